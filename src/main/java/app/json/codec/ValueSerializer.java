/*
 * Encoder contract; toPlain returns null to defer to the next serializer.
 */
package app.json.codec;

public interface ValueSerializer {
    Object toPlain(Object value);
    boolean supports(Class<?> clazz);
}
