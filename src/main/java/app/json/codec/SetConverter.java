/*
 * Builds a HashSet from input of class a, converting each element to the set's declared type
 * argument, or to Object when the target is a raw Set.
 */
package app.json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;


public final class SetConverter implements ValueDeserializer{
    @Override
    public boolean supports(Class<?> clazz) {
        return Set.class.isAssignableFrom(clazz);
    }

    @Override
    public Object deserialize(Object value, Type targetType) {
        // Returning null for other inputs lets JsonDecoder.convert fall through to later
        // converters; elements equal after conversion collapse into one entry.
        if(!value.getClass().equals(org.json.alipay.a.class)){
            return null;
        }

        org.json.alipay.a operand = (org.json.alipay.a)value;

        Set<Object> res = new HashSet<>();
        Type elementType = (targetType instanceof ParameterizedType)
                ? ((ParameterizedType)targetType).getActualTypeArguments()[0] : Object.class;
        for(int i = 0; i < operand.a(); i++){
            Object obj = operand.a(i);
            res.add(JsonDecoder.convert(obj, elementType));
        }

        return res;
    }
}
