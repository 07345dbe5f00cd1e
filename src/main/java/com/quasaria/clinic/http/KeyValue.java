/*
 * Holds one request parameter as a final key and value, where the value keeps whatever type it was
 * given.
 */
package com.quasaria.clinic.http;

/**
 * 请求参数的一个键值对
 */
public class KeyValue {

    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getValueStr() {
        // A null value stays null here instead of becoming the text "null".
        return value == null ? null : value.toString();
    }

    @Override
    public String toString() {
        return "KeyValue{" + "key='" + key + '\'' + ", value=" + value + '}';
    }
}
