package config;

/** Whether privacy-sensitive collection is allowed before consent. */
public class PrivacyOption {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    public final boolean enabled;

    public PrivacyOption(boolean enabled) { this.enabled = enabled; }
}
