package settings;

/**
 * The game's settings; the ints are the raw seek-bar values.
 */
public final class Settings {
    /**
     * Stored as the count itself; its seek bar's progress is one lower.
     */
    public int ballsNumber = 10;
    public int gravity = 100;
    public int wallsRestitution = 80;
    public int ballsRestitution = 90;
    public boolean randomSpeed = true;
    public boolean randomPosition = true;
    public boolean extraEnabled;
}
