package errors;

/** An exception that may carry the line and column where it arose (-1 when unknown). */
public class PositionedException extends Exception {
    public final int line;
    public final int column;

    public PositionedException(String message) {
        // -1 for both marks an unknown position; check before showing the line or column.
        this(message, -1, -1);
    }

    public PositionedException(String message, int line, int column) {
        super(message);
        this.line = line;
        this.column = column;
    }
}
