package com.quasaria.clinic.avtivity.systeminfo.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The faces of the chat face panel, in panel order. Face n (from 1) has the picture "ee_n" and
 * the sign at index n - 1 of SIGNS.
 */
public class FaceList {

    private static final String[] SIGNS = {
            "[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]", "[闭嘴]", "[睡]", "[大哭]",
            "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]", "[酷]", "[冷汗]", "[抓狂]", "[吐]",
            "[偷笑]", "[愉快]", "[白眼]", "[傲慢]", "[困]", "[惊恐]", "[流汗]", "[憨笑]", "[奋斗]", "[疑问]",
            "[嘘]", "[晕]", "[再见]", "[擦汗]", "[鼓掌]", "[坏笑]", "[哈欠]", "[委屈]", "[亲亲]", "[可怜]",
            "[玫瑰]", "[凋谢]", "[爱心]", "[心碎]", "[强]", "[弱]", "[握手]", "[胜利]", "[抱拳]", "[OK]"
    };

    private static FaceList instance;

    private final List<FaceContent> list = new ArrayList<>();

    private FaceList() {
        for (int i = 0; i < SIGNS.length; i++) {
            FaceContent faceContent = new FaceContent();
            faceContent.setImage(String.valueOf(i + 1));
            faceContent.setSign(SIGNS[i]);
            list.add(faceContent);
        }
    }

    public static synchronized FaceList getInstance() {
        if (instance == null) {
            instance = new FaceList();
        }
        return instance;
    }

    /**
     * The shared list; callers copy from it.
     */
    public List<FaceContent> getList() {
        return list;
    }
}
