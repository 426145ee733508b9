package reward;

/** Hidden texts of the task module. Their key is not part of the project, so they are not decoded: the text is returned as given. */
public final class StringDecoder {
    /**
     * Identity: s comes back unchanged, null included.
     */
    public static String decode(String s) {
        return s;
    }
}
