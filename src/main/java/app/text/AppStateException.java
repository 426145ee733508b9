/*
 * Unchecked AppException subtype whose constructors all take a message.
 */
package app.text;

public class AppStateException extends AppException {
    public AppStateException(String message) {
        super(message);
    }

    public AppStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
