/*
 * Exercises follow-ups (回访) from the home screen against the test server's follow-up records.
 * Search, the full list filtered by type, edit, and delete from the detail's more menu each start
 * at 回访. A visit record is opened from the 已完成 tab and deleted. Menus and confirm dialogs are
 * reached through Robolectric's latest popup window and latest dialog. Results are checked through
 * toasts and through followUp, imported from FollowUpTest, which returns the stored record or null
 * once it is gone. Dates in the search list go through searchDate, because that list shortens
 * dates relative to today.
 */
package com.quasaria.clinic.avtivity.backvisit;

import static com.quasaria.clinic.avtivity.backvisit.FollowUpTest.followUp;
import static com.quasaria.clinic.avtivity.backvisit.FollowUpTest.openFollowUp;
import static com.quasaria.clinic.avtivity.backvisit.FollowUpTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.backvisit.activity.InterViewHomeActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.testing.AppTest;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.OutwardActions;

/** Follow-ups (回访): search, all with filters, edit, delete, the record of a visit. */
public class FollowUpMoreTest extends AppTest {

    @Test
    public void searchFollowUpsByPatient() {
        MainActivity main = loginToMain();
        // openFromHome returns the typed InterViewHomeActivity, which later taps and fragment
        // lookups use.
        final InterViewHomeActivity home = openFromHome(main, "回访");
        click(home, R.id.tx_icon_search);
        final Activity search = follow(nextStarted(home));
        type(search, R.id.et_search_patient_content, "林加工");
        click(search, R.id.tv_search_patient_search);
        final android.view.View list = search.findViewById(R.id.search_patient_list);
        // Waits for the older follow-up, in the form the list shows it.
        waitClock(() -> texts(list).contains(searchDate("2026-12-05")));
        // both follow-ups of that patient, the newest first, and none of another's
        java.util.List<String> rows = texts(list);
        String shown = rows.toString();
        // indexOf gives -1 for a missing row, so the first half also requires the 12-22 row to be
        // there.
        assertTrue(shown, rows.indexOf(searchDate("2026-12-22")) >= 0 && rows.indexOf(searchDate("2026-12-22")) < rows.indexOf(searchDate("2026-12-05")));
        assertFalse(shown, shown.contains("陈回访"));
        // findViewById returns the first row, the newest follow-up, whose detail shows 种植术后复查提醒.
        search.findViewById(R.id.search_patient_list).findViewById(R.id.rl_search_patient).performClick();
        final Activity detail = follow(nextStarted(search));
        waitClock(() -> screen(detail).contains("种植术后复查提醒"));
    }

    /** A date as the search list shows it: the day in this month, MM-dd in this year, else yyyy-MM-dd. */
    private static String searchDate(String date) {
        // With today 2026-12-10, for example, the prefix "2026-12-" turns "2026-12-05" into "05".
        // The prefix "2026-" turns "2026-11-03" into "11-03". Other years stay in full.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        return date.startsWith(today.substring(0, 8)) ? date.substring(8)
                : date.startsWith(today.substring(0, 5)) ? date.substring(5) : date;
    }

    @Test
    public void editFollowUpContentAndNote() {
        final Activity detail = openFollowUp("陈回访", "询问补牙后情况");
        click(detail, R.id.iv_show_more);
        // The more menu is a PopupWindow, found as the latest one the application shadow recorded.
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_modity).performClick();
        final Activity form = follow(nextStarted(detail));
        // The form opens filled with the follow-up's current content.
        assertEquals("询问补牙后情况", ((android.widget.TextView) form.findViewById(R.id.et_content)).getText().toString());
        // the edited form is titled 修改回访 and leaves the result (结果模板) out
        assertTrue(screen(form), screen(form).contains("修改回访") && !screen(form).contains("结果模板"));
        type(form, R.id.et_content, "询问补牙后是否敏感");
        type(form, R.id.new_add_interview_remark_content, "下午来电");
        click(form, R.id.tv_add_save);
        waitClock(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("询问补牙后是否敏感", followUp("451").get("Content").getAsString());
        assertEquals("下午来电", followUp("451").get("Note").getAsString());
        // Only the yyyy-MM-dd part is compared; editing must leave the date as it was.
        assertEquals("2026-12-20", followUp("451").get("InterviewDate").getAsString().substring(0, 10));
    }

    @Test
    public void deleteFollowUpFromMoreMenu() {
        final Activity detail = openFollowUp("陈回访", "询问补牙后情况");
        click(detail, R.id.iv_show_more);
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_delete).performClick();
        // The confirmation is the latest dialog, and its text is checked before 确定 is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定删除？"));
        tap(dialog.getWindow().getDecorView(), "确定");
        waitClock(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // followUp returns null once record 451 is gone from the server.
        assertNull(followUp("451"));
    }

    @Test
    public void visitRecordShowsAndDeletes() {
        MainActivity main = loginToMain();
        final InterViewHomeActivity home = openFromHome(main, "回访");
        tap(home, "已完成");
        android.view.View done = null;
        // The 已完成 tab's list lives in CompleteFragment's view; if several match, the last one
        // wins, and the view stays null if none does.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.quasaria.clinic.avtivity.backvisit.fragment.CompleteFragment) done = f.getView();
        }
        // A final copy is needed for the lambdas below.
        final android.view.View completed = done;
        waitClock(() -> find(completed, "陈回访") != null);
        tap(completed, "陈回访");
        final Activity visit = follow(nextStarted(home));
        waitClock(() -> screen(visit).contains("咨询牙齿矫正方案"));
        String shown = screen(visit);
        assertTrue(shown, shown.contains("来访详情") && shown.contains("李护士") && shown.contains("初诊")
                && shown.contains("2026-12-08") && shown.contains("No.P602"));
        tap(visit, "陈回访");
        // Tapping the patient's name only starts PatientCenterActivity; the intent's target is
        // checked and not followed.
        assertEquals(PatientCenterActivity.class.getName(), nextStarted(visit).getComponent().getClassName());
        // right_btn on the visit record asks to delete it, and 确定 removes record 455.
        click(visit, R.id.right_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "确定");
        waitClock(visit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(followUp("455"));
    }

    @Test
    public void allFollowUpsFilteredByType() {
        MainActivity main = loginToMain();
        final InterViewHomeActivity home = openFromHome(main, "回访");
        click(home, R.id.tx_icon_list);
        final Activity all = follow(nextStarted(home));
        final android.view.View list = all.findViewById(R.id.yrcv_all_intertview_list);
        waitClock(() -> find(list, "陈回访") != null && find(list, "林加工") != null);
        click(all, R.id.tv_interview_type);
        android.widget.PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Waits until 复诊提醒 can be found in the popup's laid-out content.
        waitClock(() -> find(laidOut(types.getContentView()), "复诊提醒") != null);
        tap(types.getContentView(), "复诊提醒");
        // Filtering is seen through 陈回访's rows leaving the list.
        waitClock(() -> find(list, "陈回访") == null);
        assertEquals("复诊提醒", ((android.widget.TextView) all.findViewById(R.id.tv_interview_type)).getText().toString());
        String shown = texts(list).toString();
        assertTrue(shown, shown.contains("林加工") && shown.contains("12-22") && shown.contains("12-05"));
        // Tapping the 12-22 row opens the follow-up whose detail reads 种植术后复查提醒.
        tap(list, "12-22");
        final Activity detail = follow(nextStarted(all));
        waitClock(() -> screen(detail).contains("种植术后复查提醒"));
    }
}
