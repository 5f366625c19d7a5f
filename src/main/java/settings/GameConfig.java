package settings;

/**
 * Holds the one Settings the app uses.
 */
public final class GameConfig {
    /**
     * One instance shared by both screens and every new Stone; tests change it directly.
     */
    public static final Settings settings = new Settings();
}
