package d;

import android.content.Context;

/**
 * Provides the promo dialog with the context that it and the store page open from.
 */
public final class s_2 {
    public final Context b;

    public s_2(Context b) {
        this.b = b;
    }
}
