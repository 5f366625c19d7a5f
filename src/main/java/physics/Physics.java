package physics;

/**
 * Scale applied to gravity in the physics step.
 */
public final class Physics {
    /**
     * Static, so one value is shared by every box; 1 leaves gravity unscaled.
     */
    public static float scale = 1.0f;
}
