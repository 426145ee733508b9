package xml;

/**
 * Exception for XML errors, carrying an error code.
 */
public class XmlException extends Exception {

    /**
     * The error code.
     */
    final public int code;

    /**
     * Creates a new instance of XmlException.
     *
     * @param code    The error code.
     * @param message The error message.
     */
    public XmlException(int code, String message) {
        super(message);

        // Fixed at construction; callers read it as a public final field.
        this.code = code;
    }

    /**
     * Creates a new instance of XmlException with a default error code of -1.
     *
     * @param message The error message.
     */
    public XmlException(String message) {
        // Uses -1 as the code for errors raised without one.
        this(-1, message);
    }
}
