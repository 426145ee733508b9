/*
 * Adds a raw-text parsing entry point to the ResultListener callback.
 */
package app.callback;

public interface TextParser extends ResultListener {
    void parse(String text);
}
