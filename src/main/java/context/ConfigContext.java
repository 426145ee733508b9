package context;

import status.StatusRegistry;

/** What a configuration step runs in: where its errors are recorded (none when null). */
public class ConfigContext {
    private final StatusRegistry statusManager;

    public ConfigContext(StatusRegistry statusManager) {
        this.statusManager = statusManager;
    }

    /**
     * May return null; callers then skip recording errors.
     */
    public StatusRegistry getStatusManager() {
        return statusManager;
    }
}
