package physics;

/**
 * A mutable vector; add and subtract change it in place.
 */
public final class Vector2D {
    public float x;
    public float y;
    /**
     * z is carried by add and subtract but left alone by rotateBack.
     */
    public float z;

    public Vector2D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void add(Vector2D v) {
        x += v.x;
        y += v.y;
        z += v.z;
    }

    public void subtract(Vector2D v) {
        x -= v.x;
        y -= v.y;
        z -= v.z;
    }

    /**
     * Undoes the updater's rotation of x onto the line between two centres.
     */
    public void rotateBack(float cos, float sin) {
        // x is saved because it is overwritten before y is computed; with cos 0 and sin 1, (1, 0)
        // becomes (0, -1).
        float oldX = x;
        x = (oldX * cos) + (y * sin);
        y = (y * cos) - (oldX * sin);
    }
}
