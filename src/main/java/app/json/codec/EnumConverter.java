/*
 * Writes an enum constant as its name and reads it back with Enum.valueOf, which throws
 * IllegalArgumentException when the text matches no constant.
 */
package app.json.codec;

import java.lang.reflect.Type;

public final class EnumConverter implements ValueDeserializer, ValueSerializer{
    @Override
    public Object toPlain(Object value) {
        return ((Enum<?>)value).name();
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return Enum.class.isAssignableFrom(clazz);
    }

    @Override
    public Object deserialize(Object value, Type targetType) {
        return Enum.valueOf((Class<Enum>)targetType, value.toString());
    }
}
