/*
 * Empty marker interface that types the values passed to result listeners.
 */
package app.callback;

public interface Payload {
}
