package network;

/** A failed call of the app's API, with the code the server or HTTP gave. */
public class ApiException extends RuntimeException {
    /**
     * A RuntimeException, so calls can throw it without declaring it.
     */
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
