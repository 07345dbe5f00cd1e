// Stand-in for the JMessage SDK's cn.jpush.im.android.api.JMessageClient (IM service; not served).
// A plain local stand-in: login succeeds and answers through its callback on the main thread, logout
// forgets the user, and event receivers are kept until unregistered (no IM server sends events here).
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    private static final List<Object> sReceivers = new ArrayList<>();
    private static String sUserName;

    public static void login(final String userName, String password, final BasicCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sUserName = userName;
                if (callback != null) {
                    callback.gotResult(0, "Success");
                }
            }
        });
    }

    public static void logout() {
        sUserName = null;
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (receiver != null && !sReceivers.contains(receiver)) {
            sReceivers.add(receiver);
        }
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        sReceivers.remove(receiver);
    }
}
