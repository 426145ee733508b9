/*
 * Callback interface through which one Payload result is delivered.
 */
package app.callback;

public interface ResultListener {
    public void onResult(Payload payload);
}
