/*
 * Opens the Ui规范 entry from the home screen with Constant.isRelase switched off and checks each
 * sample screen it leads to. The 按钮, 弹窗 and 标签栏 screens must show both the 左边 and 右边 title tags.
 * The 内容 screen must instead hide both tag views and show its own title and the multi-line input's
 * hint. The finally block restores the flag, so later tests see it as true again.
 */
package com.quasaria.clinic.avtivity.uistandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.quasaria.clinic.R;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;

/** The UI standard screens (Ui规范, on the home of a debug build). */
public class UiStandardTest extends AppTest {

    /** The 左边/右边 title tags show where the screen shows them; 内容 shows its title instead. */
    @Test
    public void titleTagsShowWhereTheScreenShowsThem() {
        // Cleared before logging in so the home screen offers the Ui规范 entry; the finally block
        // sets it back even when an assertion fails.
        Constant.isRelase = false;
        try {
            Activity ui = openFromHome(loginToMain(), "Ui规范");
            for (String screen : new String[]{"按钮", "弹窗", "标签栏"}) {
                tap(ui, screen);
                Activity a = follow(nextStarted(ui));
                View root = a.getWindow().getDecorView();
                assertNotNull(screen, find(root, "左边"));
                assertNotNull(screen, find(root, "右边"));
                // Each sample screen is finished before the next tap, so the loop leaves no screen
                // open behind the list.
                a.finish();
            }
            tap(ui, "内容");
            Activity content = follow(nextStarted(ui));
            assertNotNull(find(content.getWindow().getDecorView(), "多行输入/列表/无线分割内容"));
            assertTrue(!content.findViewById(R.id.tv_actionbar_title_tag_left).isShown());
            assertTrue(!content.findViewById(R.id.tv_actionbar_title_tag_right).isShown());
            assertEquals("请输入内容", ((android.widget.TextView) content.findViewById(R.id.et_common_multi_line_content)).getHint().toString());
        } finally {
            Constant.isRelase = true;
        }
    }
}
