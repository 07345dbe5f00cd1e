package com.quasaria.clinic.avtivity.backvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.backvisit.activity.InterViewHomeActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ActionsF;

/** Follow-ups (回访): the lists by state, a new follow-up, complete and cancel. */
public class FollowUpTest extends AppTest {

    static JsonObject followUp(String id) {
        for (JsonObject r : ActionsF.records(server, "followUps")) {
            if (id.equals(r.get("Id").getAsString())) return r;
        }
        return null;
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    /** Opens the open follow-up of that patient from the 待回访 list. */
    static Activity openFollowUp(String patient, String content) {
        MainActivity main = loginToMain();
        final InterViewHomeActivity home = openFromHome(main, "回访");
        waitClock(() -> find(home.getWindow().getDecorView(), patient) != null);
        tap(home, patient);
        final Activity detail = follow(nextStarted(home));
        waitClock(() -> screen(detail).contains(content));
        return detail;
    }

    @Test
    public void listsByStateThenComplete() {
        Activity detail = openFollowUp("陈回访", "询问补牙后情况");
        String shown = screen(detail);
        assertTrue(shown, shown.contains("术后回访") && shown.contains("2026-12-20") && shown.contains("No.P602"));
        click(detail, R.id.tv_bottom_complete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确认完成回访？"));
        tap(dialog.getWindow().getDecorView(), "确定");
        waitClock(() -> followUp("451").get("State").getAsInt() == 2);
        waitClock(() -> screen(detail).contains("已完成"));
        assertEquals(View_GONE, detail.findViewById(R.id.tv_bottom_complete).getVisibility());
    }

    private static final int View_GONE = android.view.View.GONE;

    @Test
    public void cancelNeedsReason() {
        final Activity detail = openFollowUp("林加工", "种植术后复查提醒");
        click(detail, R.id.tv_bottom_cancel);
        final Activity cancel = follow(nextStarted(detail));
        click(cancel, R.id.tv_add_save);
        assertEquals("取消原因不能为空", ShadowToast.getTextOfLatestToast());
        type(cancel, R.id.et_content, "患者已在外院复查");
        click(cancel, R.id.tv_add_save);
        waitFor(cancel::isFinishing);
        JsonObject saved = followUp("454");
        assertEquals(1, saved.get("State").getAsInt());
        assertEquals("患者已在外院复查", saved.get("Reason").getAsString());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newFollowUpForPatient() {
        MainActivity main = loginToMain();
        final InterViewHomeActivity home = openFromHome(main, "回访");
        tap(home, "新增回访");
        final Activity form = follow(nextStarted(home));
        // the doctor is the logged-in one; the follow-up person is the clinic's default
        waitClock(() -> screen(form).contains("演示医生"));
        // a new content template is refused without its name
        tap(form, "内容模板");
        Activity templates = follow(nextStarted(form));
        tap(templates, "新增回访模板");
        Activity template = follow(nextStarted(templates));
        tap(template, "保存");
        assertEquals("模板名称不能为空", ShadowToast.getTextOfLatestToast());
        click(form, R.id.ll_back_visit_user);
        Intent searchIntent = nextStarted(form);
        final Activity search = follow(searchIntent);
        type(search, R.id.et_search_patient_content, "林加工");
        click(search, R.id.tv_search_patient_search);
        waitClock(() -> find(search.findViewById(R.id.search_patient_list), "林加工") != null);
        // the row (item_appoint_popu, appointments' layout) does not hold its texts yet: tap the row itself
        search.findViewById(R.id.search_patient_list).findViewById(R.id.rl_search_patient).performClick();
        shadowOf(form).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        click(form, R.id.ll_back_visit_mold);
        waitClock(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        types.getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        type(form, R.id.et_content, "牙冠佩戴后是否不适");
        type(form, R.id.et_return_visit_content, "无不适");
        click(form, R.id.tv_add_save);
        waitClock(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> all = ActionsF.records(server, "followUps");
        JsonObject saved = all.get(all.size() - 1);
        assertEquals("601", saved.get("PatientID").getAsString());
        assertEquals("1", saved.get("InterviewType").getAsString());
        assertEquals("牙冠佩戴后是否不适", saved.get("Content").getAsString());
        assertEquals("1", saved.getAsJsonArray("InterviewWorkerIDList").get(0).getAsString());
        assertEquals("无不适", saved.getAsJsonArray("InterviewResultList").get(0).getAsJsonObject().get("Result").getAsString());
    }
}
