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
     * Passes both offsets to the base class unchanged, like the other constructor.
     */
    public ParseException(String message, int offset, int offset2) {
        super(message, offset, offset2);
    }
}
