// Stand-in for the JMessage SDK's cn.jpush.im.android.api.content.MessageContent (not served):
// the body of an IM message with its extras.
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageContent {

    private final Map<String, Number> numberExtras = new HashMap<>();
    private final Map<String, String> stringExtras = new HashMap<>();

    public Map<String, Number> getNumberExtras() {
        return numberExtras;
    }

    public void setNumberExtra(String key, Number value) {
        numberExtras.put(key, value);
    }

    public String getStringExtra(String key) {
        return stringExtras.get(key);
    }

    public void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }
}
