/*
 * Reflectively copies an object's instance fields, walking from its class up to just below Object,
 * into a name-sorted map for output, and fills a new instance's fields from input of class b. It
 * supports every class, so it must stay last in both converter lists.
 */
package app.json.codec;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import lombok.SneakyThrows;

public final class BeanConverter implements ValueDeserializer, ValueSerializer{
    @Override
    @SneakyThrows
    public Object toPlain(Object value) {
        Map<String,Object> res = new TreeMap<>();
        Field[] fields = null;
        // Superclass fields are visited after subclass ones, so a non-null parent field with the
        // same name overwrites the subclass entry.
        for(Class<?> clazz = value.getClass(); !clazz.equals(Object.class) && (fields = clazz.getDeclaredFields()) != null;){
            for(Field field : fields){
                Object element = null;
                // skip the outer-instance reference of inner classes, and static fields
                if(field != null && !"this$0".equals(field.getName()) && !Modifier.isStatic(field.getModifiers())){
                    boolean accessible = field.isAccessible();
                    field.setAccessible(true);
                    Object obj = field.get(value);
                    if(obj != null){
                        field.setAccessible(accessible);
                        element = JsonSerializer.prepare(obj);
                    }
                }
                // Null fields, static fields and this$0 never appear in the map.
                if(element != null){
                    res.put(field.getName(), element);
                }
            }
            clazz = clazz.getSuperclass();
        }
        return res;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return true;
    }

    @Override
    @SneakyThrows
    public Object deserialize(Object value, Type targetType) {
        if(!value.getClass().equals(org.json.alipay.b.class)){
            return null;
        }

        org.json.alipay.b operand = (org.json.alipay.b)value;
        Class<?> clazz = (Class<?>)targetType;
        // Needs an accessible no-argument constructor; reflective exceptions escape unchecked
        // through SneakyThrows.
        Object results = clazz.newInstance();

        Field[] fields = null;
        while(!clazz.equals(Object.class) && (fields = clazz.getDeclaredFields()) != null){
            for(Field field : fields){
                String name = field.getName();
                Type type = field.getGenericType();
                // Only fields whose names pass operand.b(name) are set, and the rest keep their
                // constructor values; the generic field type lets collection fields get their
                // element type.
                if(operand.b(name) && !Modifier.isStatic(field.getModifiers())){
                    field.setAccessible(true);
                    Object fieldValue = JsonDecoder.convert(operand.a(name), type);
                    field.set(results, fieldValue);
                }
            }
            clazz = clazz.getSuperclass();
        }

        return results;
    }
}
