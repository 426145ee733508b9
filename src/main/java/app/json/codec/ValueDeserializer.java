/*
 * Decoder contract; deserialize returns null to let the next converter try.
 */
package app.json.codec;

import java.lang.reflect.Type;

public interface ValueDeserializer{
    boolean supports(Class<?> clazz);
    Object deserialize(Object value, Type targetType);
}
