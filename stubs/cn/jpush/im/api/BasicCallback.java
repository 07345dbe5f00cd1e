// Stand-in for the JMessage SDK's cn.jpush.im.api.BasicCallback (IM service; not served).
package cn.jpush.im.api;

public abstract class BasicCallback {
    /** The outcome of a call: responseCode 0 is success. */
    public abstract void gotResult(int responseCode, String responseMessage);
}
