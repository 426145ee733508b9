package config;

/** Whether the app writes its logs. */
public class LogConfig {
    /**
     * Fixed at construction; changing it needs a new LogConfig.
     */
    public final boolean enabled;

    public LogConfig(boolean enabled) { this.enabled = enabled; }
}
