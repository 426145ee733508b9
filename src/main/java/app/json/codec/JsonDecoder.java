/*
 * Turns JSON text or parsed values into objects of a requested type by asking an ordered list of
 * deserializers in turn. fromJson picks the parse step from the outer brackets, then convert
 * dispatches, and converters call convert again for nested elements and fields.
 */
package app.json.codec;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import types.TypeUtils;

public final class JsonDecoder {
    public static List<ValueDeserializer> converters;

    static {
        converters = new ArrayList<>();
        converters.add(new ScalarConverter());
        converters.add(new EnumConverter());
        converters.add(new DateConverter());
        converters.add(new MapConverter());
        converters.add(new SetConverter());
        converters.add(new CollectionConverter());
        converters.add(new ArrayConverter());
        converters.add(new BeanConverter());
    }

    public static <T> T convert(Object value, Type targetType){
        for(ValueDeserializer conv : converters){
            if(conv.supports(TypeUtils.rawType(targetType))){
                Object result = conv.deserialize(value, targetType);
                if(result != null){
                    return (T)result;
                }
            }
        }
        // Reached when every supporting converter returned null.
        return null;
    }

    public static Object fromJson(String json, Type targetType){
        if(json == null || json.length() == 0){
            return null;
        }

        json = json.trim();
        Object operand = null;
        if(json.startsWith("[") && json.endsWith("]")){
            operand = new org.json.alipay.a(json);
        } else if(json.startsWith("{") && json.endsWith("}")){
            operand = new org.json.alipay.b(json);
        } else{
            return convert(json, targetType);
        }

        return convert(operand, targetType);
    }
}
