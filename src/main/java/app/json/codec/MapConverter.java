/*
 * Converts maps both ways for the JSON codec. toPlain makes a HashMap with every key turned into a
 * string and every value prepared. deserialize builds a HashMap whose values JsonDecoder converts
 * to the target's second type argument, or to Object for a raw type.
 */
package app.json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MapConverter implements ValueDeserializer, ValueSerializer {
    @Override
    public Object toPlain(Object value) {
        Map<String, Object> res = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
            res.put(String.valueOf(e.getKey()), JsonSerializer.prepare(e.getValue()));
        return res;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return Map.class.isAssignableFrom(clazz);
    }

    @Override
    public Object deserialize(Object value, Type targetType) {
        if (!value.getClass().equals(org.json.alipay.b.class)) return null;
        org.json.alipay.b operand = (org.json.alipay.b) value;
        Type valueType = (targetType instanceof ParameterizedType)
                ? ((ParameterizedType) targetType).getActualTypeArguments()[1] : Object.class;
        Map<String, Object> res = new HashMap<>();
        for (Iterator<?> it = operand.a(); it.hasNext(); ) {
            String key = (String) it.next();
            res.put(key, JsonDecoder.convert(operand.a(key), valueType));
        }
        return res;
    }
}
