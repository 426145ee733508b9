/*
 * Passes scalar values through unchanged in both directions and is tried first; TypeUtils.isScalar
 * decides which classes count as scalar.
 */
package app.json.codec;

import java.lang.reflect.Type;

import types.TypeUtils;

public final class ScalarConverter implements ValueDeserializer, ValueSerializer {
    @Override
    public Object toPlain(Object value) {
        return value;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return TypeUtils.isScalar(clazz);
    }

    @Override
    public Object deserialize(Object value, Type targetType) {
        return value;
    }
}
