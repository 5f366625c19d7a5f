package physics;

import settings.GameConfig;

/**
 * A stone with its scratch vectors and the restitution factors taken from the settings when it is
 * made. The collision factors split the velocity along the centre line between two stones of equal
 * mass, the other one at rest.
 */
public final class Stone {
    public final Vector2D position;
    public final Vector2D velocity;
    public final Vector2D delta = new Vector2D(0.0f, 0.0f, 0.0f);
    public final Vector2D frameVelocity = new Vector2D(0.0f, 0.0f, 0.0f);
    public final Vector2D offset = new Vector2D(0.0f, 0.0f, 0.0f);
    /**
     * Read once per stone: setting 80 gives 0.8, and later changes reach only stones made
     * afterwards.
     */
    public final float wallRestitution = GameConfig.settings.wallsRestitution / 100.0f;
    /**
     * With e = ballsRestitution / 100 these are (1 + e) / 2 and (1 - e) / 2; e = 0.5 gives 0.75
     * and 0.25.
     */
    public final float transferFactor = (1.0f + GameConfig.settings.ballsRestitution / 100.0f) / 2.0f;
    public final float retainFactor = (1.0f - GameConfig.settings.ballsRestitution / 100.0f) / 2.0f;
    // Zero until the first physics step.
    public long lastUpdateTime;

    public Stone(Vector2D position, Vector2D velocity) {
        this.position = position;
        this.velocity = velocity;
    }
}
