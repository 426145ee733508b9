package parse;

/**
 * Exception thrown when a parsing error occurs.
 */
public class ParseException extends BaseParseException {
    /**
     * @param message Description of the error.
     */
    public ParseException(String message) {
        super(message);
    }

    /**
     * Passes the line and column to the base class unchanged, like the other constructor.
     */
    public ParseException(String message, int line, int column) {
        super(message, line, column);
    }
}
