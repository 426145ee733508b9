package callback;

/**
 * A functional interface for accepting a single String argument and returning nothing.
 */
public interface StringCallback {
    /**
     * Receives one string and returns nothing.
     */
    void accept(String str);
}
