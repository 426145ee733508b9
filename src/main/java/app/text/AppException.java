/*
 * Unchecked base exception for the app, with an optional message and cause.
 */
package app.text;

public class AppException extends RuntimeException {
    public AppException() {
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
