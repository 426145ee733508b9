package parse;

/**
 * Base parse exception.
 */
public class BaseParseException extends errors.PositionedException {
    /**
     * @param message Description of the error.
     */
    public BaseParseException(String message) {
        super(message);
    }

    /**
     * Passes the line and column unchanged to PositionedException.
     */
    public BaseParseException(String message, int line, int column) {
        super(message, line, column);
    }
}
