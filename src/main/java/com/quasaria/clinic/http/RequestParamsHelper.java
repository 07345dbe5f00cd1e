/*
 * parseJSONObject converts a value by recursion, and beanToJson calls it back for each field, so
 * nested beans, lists, arrays and maps become nested JSON. The order of the type checks decides
 * the result: JSON-ready values come first, then arrays, Iterables and Maps, and only then the
 * platform-class test and the field walk over beans.
 */
package com.quasaria.clinic.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Map;

/**
 * 把请求参数的值转换为可放入 JSONObject/JSONArray 的对象：
 * 数组与集合 → JSONArray，Map 与 Bean → JSONObject（Bean 取其非静态、非 transient 的字段，含父类），
 * null → JSONObject.NULL，字符串、数字、布尔、JSON 对象原样返回，其它 java./android. 类型（如 Date）取 toString()。
 */
public class RequestParamsHelper {

    private RequestParamsHelper() {
    }

    public static Object parseJSONObject(Object value) throws JSONException {
        if (value == null) {
            // 参数值为 null 时发送 JSON null
            return JSONObject.NULL;
        }
        // Values org.json already accepts are returned unchanged, which is where the recursion
        // stops.
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray
                || value == JSONObject.NULL) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        Class<?> cls = value.getClass();
        // java.lang.reflect.Array lets int[] and Object[] take the same path. A null element is
        // kept as JSON null inside the array.
        if (cls.isArray()) {
            JSONArray array = new JSONArray();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                array.put(parseJSONObject(Array.get(value, i)));
            }
            return array;
        }
        if (value instanceof Iterable) {
            JSONArray array = new JSONArray();
            for (Object item : (Iterable<?>) value) {
                array.put(parseJSONObject(item));
            }
            return array;
        }
        // Iterable and Map are tested before isSystemClass, so a java.util ArrayList or HashMap is
        // converted instead of being turned into its toString text.
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object key = entry.getKey();
                Object v = parseJSONObject(entry.getValue());
                // Null keys and null values are left out, so the map {a=1, b=null} gives {"a":1}.
                // Arrays, by contrast, keep their nulls.
                if (key != null && v != JSONObject.NULL) {
                    object.put(key.toString(), v);
                }
            }
            return object;
        }
        if (value instanceof Date || isSystemClass(cls)) {
            return value.toString();
        }
        return beanToJson(value, cls);
    }

    /**
     * Matches on the package prefix of the class name. beanToJson also uses it to stop climbing at
     * the first platform superclass.
     */
    private static boolean isSystemClass(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("kotlin.");
    }

    /**
     * Bean 的字段（含父类的）写成 JSONObject，null 字段省略（与 Gson 默认一致）
     */
    private static JSONObject beanToJson(Object bean, Class<?> cls) throws JSONException {
        JSONObject object = new JSONObject();
        Class<?> current = cls;
        // Starts at the runtime class and climbs through superclasses. It stops at Object or at a
        // platform class, so fields inherited from a java. or android. class are never read.
        while (current != null && current != Object.class && !isSystemClass(current)) {
            for (Field field : current.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                String name = field.getName();
                if (object.has(name)) {
                    // 子类的同名字段优先
                    continue;
                }
                try {
                    // setAccessible lets private fields be read. A field that still cannot be read
                    // is printed and skipped, and the rest of the object is kept.
                    field.setAccessible(true);
                    Object v = parseJSONObject(field.get(bean));
                    if (v != JSONObject.NULL) {
                        object.put(name, v);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            current = current.getSuperclass();
        }
        return object;
    }
}
