/*
 * Converts collections both ways for the JSON codec. toPlain turns any Collection into an
 * ArrayList of prepared elements. deserialize builds an ArrayList whose elements JsonDecoder
 * converts to the target's first type argument, or to Object for a raw type.
 */
package app.json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionConverter implements ValueDeserializer, ValueSerializer {
    @Override
    public Object toPlain(Object value) {
        List<Object> res = new ArrayList<>();
        for (Object it : (Collection<?>) value) res.add(JsonSerializer.prepare(it));
        return res;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

    @Override
    public Object deserialize(Object value, Type targetType) {
        // Only a value whose class is exactly the one cast to below is read; anything else, a
        // subclass included, gives null.
        if (!value.getClass().equals(org.json.alipay.a.class)) return null;
        org.json.alipay.a operand = (org.json.alipay.a) value;
        Type elementType = (targetType instanceof ParameterizedType)
                ? ((ParameterizedType) targetType).getActualTypeArguments()[0] : Object.class;
        List<Object> res = new ArrayList<>();
        for (int i = 0; i < operand.a(); i++) res.add(JsonDecoder.convert(operand.a(i), elementType));
        return res;
    }
}
