/*
 * Checked exception carrying only a message, thrown by ITag.modifyTag.
 */
package tagapi;

public class TagException extends Exception {
    public TagException(String message) {
        super(message);
    }
}
