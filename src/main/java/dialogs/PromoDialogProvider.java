package dialogs;

import android.content.Context;

/**
 * Provides the promo dialog with the context that it and the store page open from.
 */
public final class PromoDialogProvider {
    /**
     * SettingsActivity passes itself, so the store page starts from that activity.
     */
    public final Context context;

    public PromoDialogProvider(Context context) {
        this.context = context;
    }
}
