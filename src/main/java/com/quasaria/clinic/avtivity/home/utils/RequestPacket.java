/*
 * Serializable request description holding a URL plus argument and header maps that callers fill
 * through the add methods and read back by key; putting the same key twice keeps only the later
 * value.
 */
package com.quasaria.clinic.avtivity.home.utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RequestPacket implements Serializable {
    /**
     * Method codes exposed as constants; no field of this class records which one a packet uses.
     */
    public static final int GET = 1001;
    public static final int POST = 1000;
    public String url;
    public Map<String, Object> arguments = new HashMap<>();
    public Map<String, String> headers = new HashMap<>();

    public void addArgument(String key, Object value) {
        arguments.put(key, value);
    }
    public void addHeader(String key, String value) {
        headers.put(key, value);
    }
    public Object getArgument(String key) {
        return arguments.get(key);
    }

    public String getHeader(String key) {
        return headers.get(key);
    }
}
