/*
 * Reduces an object to plain values such as scalars, lists and maps through an ordered serializer
 * list, then toJson wraps the result in an a or b instance to render text. Array and bean
 * converters call prepare recursively on their parts.
 */
package app.json.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import types.TypeUtils;

public final class JsonSerializer{
    public static List<ValueSerializer> serializers;

    static {
        serializers = new ArrayList<>();
        serializers.add(new ScalarConverter());
        serializers.add(new EnumConverter());
        serializers.add(new DateConverter());
        serializers.add(new MapConverter());
        serializers.add(new CollectionConverter());
        serializers.add(new ArrayConverter());
        serializers.add(new BeanConverter());
    }

    public static String toJson(Object value){
        if(value == null){
            return null;
        }

        value = prepare(value);
        // A scalar is passed as its toString text to the static b.d instead of building a
        // container.
        if(TypeUtils.isScalar(value.getClass())){
            return org.json.alipay.b.d(value.toString());
        }
        if(Collection.class.isAssignableFrom(value.getClass())){
            return new org.json.alipay.a((List<Object>)value).toString();
        }
        if(Map.class.isAssignableFrom(value.getClass())){
            return new org.json.alipay.b((Map<String, Object>)value).toString();
        }
        // Reached only if prepare returns something neither scalar, collection nor map.
        throw new IllegalArgumentException("Unsupported Class : " + value.getClass());
    }

    public static Object prepare(Object value){
        if(value == null){
            return null;
        }

        for(ValueSerializer conv : serializers){
            if(conv.supports(value.getClass())){
                Object result = conv.toPlain(value);
                if(result != null){
                    return result;
                }
            }
        }
        throw new IllegalArgumentException("Unsupported Class : " + value.getClass());
    }
}
