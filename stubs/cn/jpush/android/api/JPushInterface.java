// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (push service; not served).
// There is no push service here: the device never gets a registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** The push registration id of this device; "" while not registered, as the SDK answers. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
