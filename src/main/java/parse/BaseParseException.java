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
     * Passes both offsets unchanged to PositionedException.
     */
    public BaseParseException(String message, int offset, int offset2) {
        super(message, offset, offset2);
    }
}
