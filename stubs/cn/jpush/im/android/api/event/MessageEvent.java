// Stand-in for the JMessage SDK's cn.jpush.im.android.api.event.MessageEvent (not served): an incoming IM message,
// handed to a registered receiver's onEvent(MessageEvent).
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {

    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
