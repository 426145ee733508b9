package types;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {
    /** The class behind a type: List for List<String>, Object for a type variable. */
    public static Class<?> rawType(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return rawType(((ParameterizedType) type).getRawType());
        // Every generic array maps to Object[]: List<String>[] gives Object[], not List[].
        if (type instanceof GenericArrayType) return Object[].class;
        // Type variables and wildcards fall back to Object.
        return Object.class;
    }

    /** Primitives, their boxes, strings and characters: written as one JSON value. */
    public static boolean isScalar(Class<?> clazz) {
        // Any Number subclass counts, BigDecimal and AtomicInteger included.
        return clazz.isPrimitive() || Number.class.isAssignableFrom(clazz) || clazz == String.class
                || clazz == Boolean.class || clazz == Character.class;
    }
}
