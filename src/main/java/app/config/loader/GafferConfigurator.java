package app.config.loader;

import java.net.URL;

/** A configurator that ConfiguratorLoader loads by name: it applies the configuration file at a URL. */
public interface GafferConfigurator {
    /**
     * Implementations receive the file's location, not its content.
     */
    void doConfigure(URL configUrl);
}
