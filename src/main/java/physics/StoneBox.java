package physics;

import java.util.ArrayList;

/**
 * The box the stones bounce in, and the stones in it.
 */
public final class StoneBox {
    /**
     * Edges in view coordinates; after Start, bottom equals the draw view's height, as the tests
     * check.
     */
    public final float top;
    public final float bottom;
    public final float left;
    public final float right;
    public final ArrayList<Stone> stones = new ArrayList<>();

    public StoneBox(float top, float bottom, float left, float right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }
}
