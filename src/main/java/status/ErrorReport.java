package status;

/** One recorded error: its message, the object that reported it and the cause. */
public class ErrorReport {
    public final String message;
    public final Object origin;
    public final Throwable cause;

    /**
     * No checks are made; any field may be null.
     */
    public ErrorReport(String message, Object origin, Throwable cause) {
        this.message = message;
        this.origin = origin;
        this.cause = cause;
    }
}
