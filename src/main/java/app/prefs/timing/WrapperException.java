/*
 * Unchecked exception built from either a message or a cause.
 */
package app.prefs.timing;

public class WrapperException extends RuntimeException {
    public WrapperException(String s) {
        super(s);
    }

    public WrapperException(Throwable t) {
        super(t);
    }
}
