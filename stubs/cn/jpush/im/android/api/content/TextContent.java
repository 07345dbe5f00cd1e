// Stand-in for the JMessage SDK's cn.jpush.im.android.api.content.TextContent (not served): a text message body.
package cn.jpush.im.android.api.content;

public class TextContent extends MessageContent {

    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
