/*
 * Writes dates as epoch milliseconds from getTime and rebuilds a Date from that count; input must
 * be a Long, or the cast throws.
 */
package app.json.codec;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateConverter implements ValueDeserializer, ValueSerializer {
    @Override
    public Object toPlain(Object value) {
        return ((Date)value).getTime();
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return Date.class.isAssignableFrom(clazz);
    }

    @Override
    public Object deserialize(Object value, Type targetType) {
        return new Date((Long)value);
    }
}
