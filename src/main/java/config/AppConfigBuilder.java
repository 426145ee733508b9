/*
 * Fills the config's inherited fields in place, each setter returning the builder so calls can be
 * chained. setDebugMode and setChannel only delegate to isDebug and channel, so each pair writes
 * the same field.
 */
package config;

/** Fills an AppConfig in place; the builder is itself the config it builds. */
public class AppConfigBuilder extends AppConfig {
    public AppConfigBuilder isDebug(boolean debug) { this.debug = debug; return this; }

    public AppConfigBuilder setDebugMode(boolean debug) { return isDebug(debug); }

    public AppConfigBuilder logConfig(LogConfig logConfig) { this.logConfig = logConfig; return this; }

    public AppConfigBuilder setPrivacyOption(PrivacyOption privacyOption) { this.privacyOption = privacyOption; return this; }

    public AppConfigBuilder channel(String channel) { this.channel = channel; return this; }

    public AppConfigBuilder setChannel(String channel) { return channel(channel); }

    public AppConfigBuilder setBuildType(String buildType) { this.buildType = buildType; return this; }
}
