/*
 * Positive-button handler of the promo dialog. It builds a store link from the app's own package
 * name and starts a view intent from the provider's context.
 */
package dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The promo dialog's positive button: opens the store page of the pro version.
 */
public final class PromoDialogOkListener implements DialogInterface.OnClickListener {
    public final PromoDialogProvider promoDialogProvider;

    public PromoDialogOkListener(PromoDialogProvider promoDialogProvider) {
        this.promoDialogProvider = promoDialogProvider;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // replace swaps every occurrence of "free", so a package a.b.free becomes a.b.pro; a name
        // without "free" is used unchanged.
        String packageName = promoDialogProvider.context.getPackageName().replace("free", "pro");
        promoDialogProvider.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
