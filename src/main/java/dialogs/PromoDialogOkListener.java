package dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import d.s_2;

/**
 * The promo dialog's positive button: opens the store page of the pro version.
 */
public final class PromoDialogOkListener implements DialogInterface.OnClickListener {
    public final s_2 promoDialogProvider;

    public PromoDialogOkListener(s_2 promoDialogProvider) {
        this.promoDialogProvider = promoDialogProvider;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String packageName = promoDialogProvider.b.getPackageName().replace("free", "pro");
        promoDialogProvider.b.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
