/*
 * Holds the app's settings in fields that subclasses can set. The flags default to false, channel
 * and build type to "", and the config objects to null.
 */
package config;

/** The app's build-time settings: channel, debug and ad switches, and the settings store. */
public class AppConfig {
    protected boolean debug;
    protected boolean showAd;
    protected boolean sandbox;
    protected String channel = "";
    protected String buildType = "";
    protected LogConfig logConfig;
    protected PrivacyOption privacyOption;
    private SettingsStore settingsStore;

    public String getChannel() { return channel; }

    public boolean isShowAd() { return showAd; }

    public boolean isSandbox() { return sandbox; }

    public SettingsStore getSettingsStore() {
        // getSettingsStore makes one SettingsStore on its first call and returns that same
        // instance afterward.
        if (settingsStore == null) settingsStore = new SettingsStore();
        return settingsStore;
    }
}
