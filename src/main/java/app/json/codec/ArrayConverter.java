/*
 * Converts Java arrays to lists of prepared elements for output, and builds typed arrays from
 * input of class a by converting each element to the array's component type.
 */
package app.json.codec;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;


public final class ArrayConverter implements ValueDeserializer, ValueSerializer{
    @Override
    public Object toPlain(Object value) {
        List<Object> res = new ArrayList<>();
        // Each element goes back through JsonSerializer.prepare, so nested arrays, beans or dates
        // are reduced too; an empty array yields an empty list.
        for(int i = 0; i < Array.getLength(value); i++){
            res.add(JsonSerializer.prepare(Array.get(value, i)));
        }
        return res;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return clazz.isArray();
    }

    @Override
    public Object deserialize(Object value, Type targetType) {
        // Only an exact class match is accepted; returning null makes JsonDecoder.convert try the
        // next converter.
        if(!value.getClass().equals(org.json.alipay.a.class)){
            return null;
        }

        org.json.alipay.a operand = (org.json.alipay.a)value;
        if(targetType instanceof GenericArrayType){
            throw new IllegalArgumentException("Does not support generic array!");
        }

        // Only plain Class targets get here, so String[].class gives component String and each
        // element is converted to String.
        Class<?> clazz = (Class<?>)targetType;
        clazz = clazz.getComponentType();
        int length = operand.a();

        Object results = Array.newInstance(clazz, length);
        for(int i = 0; i < length; i++) {
            Object element = operand.a(i);
            Array.set(results, i, JsonDecoder.convert(element, clazz));
        }
        return results;
    }
}
