/*
 * Base for parameter objects that flatten into a string map or serialize to JSON. Subclasses
 * implement fillMap by calling putValue for scalars, putNested for nested Params and putArray for
 * arrays, passing dotted prefixes so nested keys compose. toJsonObject merges the extras map with
 * the fields Gson keeps under its Expose-only rule, recursing into nested Params.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public abstract class Params {
    /**
     * Copied into the JSON first, so a serialized field with the same name overwrites an extra.
     */
    public HashMap<String, Object> extras = new HashMap<>();

    public <V> void putValue(HashMap<String, String> params, String name, V value) {
        if (value != null) {
            // Upper-cases the first letter and turns underscores into dots, so "item_id" becomes
            // "Item.id"; an empty name throws from substring. Null values are skipped.
            String key = (name.substring(0, 1).toUpperCase() + name.substring(1)).replace("_", ".");
            params.put(key, String.valueOf(value));
        }
    }


    public <V extends Params> void putNested(HashMap<String, String> params, String name, V value) {
        if (value != null) {
            // The nested object fills the same map, using name as its key prefix.
            value.fillMap(params, name);
        }
    }

    public <V extends Params> void putArray(HashMap<String, String> params, String name, V[] values) {
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                // Each element gets the name, its index and a dot as prefix, so "Tag" gives
                // "Tag0." and "Tag1."; null elements are skipped.
                putNested(params, name + i + ".", values[i]);
            }
        }
    }

    public HashMap<String, byte[]> getFiles() {
        return new HashMap<>();
    }


    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public String[] getNames(){
        return new String[]{};
    }

    public static <O extends Params> JsonObject toJsonObject(O params) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObjectExtras = gson.toJsonTree(params.getExtras()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : jsonObjectExtras.entrySet()) {
            jsonObject.add(entry.getKey(), entry.getValue());
        }
        JsonObject jsonObjectOld = gson.toJsonTree(params).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : jsonObjectOld.entrySet()) {
            Object object = null;
            try {
                // Only fields declared on the runtime class are found; any other key throws, is
                // logged, and keeps its plain serialized value.
                Field field = params.getClass().getDeclaredField(entry.getKey());
                field.setAccessible(true);
                object = field.get(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nested Params are serialized again recursively so that their extras are merged as
            // well.
            if (object instanceof Params) jsonObject.add(entry.getKey(), toJsonObject((Params) object));
            else jsonObject.add(entry.getKey(), entry.getValue());
        }
        return jsonObject;
    }

    public static <O extends Params> String toJsonString(O params) {
        return toJsonObject(params).toString();
    }

    public abstract void fillMap(HashMap<String, String> hashMap, String nestedPrefix);
}
