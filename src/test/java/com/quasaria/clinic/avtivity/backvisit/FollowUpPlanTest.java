/*
 * Builds follow-up plans (回访计划) on the new-plan screen. planForPatient picks 林加工 through the
 * patient search, takes the first follow-up type and returns the form. pickTemplate chooses 种植计划
 * on the template screen and hands its result back. Saving checks every line, then makes one
 * follow-up record per line on the server: a week and a month from today for that template. Other
 * tests cover the validation toasts, a template that has to be scrolled to and then confirmed a
 * second time as it stands, and every line scrolling into view on a phone-sized screen.
 */
package com.quasaria.clinic.avtivity.backvisit;

import static com.quasaria.clinic.avtivity.backvisit.FollowUpTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.backvisit.activity.InterViewHomeActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.OutwardActions;

/** Follow-up plans (回访计划) from a plan template: one follow-up per line of the plan. */
public class FollowUpPlanTest extends AppTest {

    @Before
    public void butterKnifeClicksOn() {
        // Each test starts after one nextFrame call.
        nextFrame();
    }

    /** The new-plan screen, reached from 回访's 新建回访计划, with the patient 林加工 and the first type. */
    static Activity planForPatient() {
        MainActivity main = loginToMain();
        final InterViewHomeActivity home = openFromHome(main, "回访");
        tap(home, "新建回访计划");
        final Activity plan = follow(nextStarted(home));
        // The signed-in doctor's name showing means the form has loaded.
        waitClock(() -> screen(plan).contains("演示医生"));
        tap(plan, "患者");
        Intent searchIntent = nextStarted(plan);
        final Activity search = follow(searchIntent);
        type(search, R.id.et_search_patient_content, "林加工");
        click(search, R.id.tv_search_patient_search);
        waitClock(() -> find(search.findViewById(R.id.search_patient_list), "林加工") != null);
        search.findViewById(R.id.search_patient_list).findViewById(R.id.rl_search_patient).performClick();
        // The search screen's result is handed back with its own result code, so the form receives
        // the patient it chose.
        shadowOf(plan).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        tap(plan, "回访类型");
        // The type popup may show after the tap, so the test waits until one exists.
        waitClock(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without a pick takes the first type, which the form then shows as 术后回访.
        types.getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        nextFrame();
        assertTrue(screen(plan), screen(plan).contains("林加工") && screen(plan).contains("术后回访"));
        return plan;
    }

    /** Picks the template 种植计划 on the plan's 计划模板 screen and hands it back to the plan. */
    static void pickTemplate(Activity plan) {
        tap(plan, "计划模板");
        Intent toTemplates = nextStarted(plan);
        final Activity templates = follow(toTemplates);
        waitClock(() -> screen(templates).contains("种植计划"));
        tap(templates, "种植计划");
        click(templates, R.id.right_btn);
        // The template reaches the plan only through this delivered result, which replaces the
        // plan's lines.
        shadowOf(plan).receiveResult(toTemplates, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
    }

    @Test
    public void planFromTemplateMakesOneFollowUpPerLine() {
        final Activity plan = planForPatient();
        pickTemplate(plan);
        // the lines: a week and a month from today
        final String week = LocalDate.now().plusWeeks(1).toString();
        final String month = LocalDate.now().plusMonths(1).toString();
        waitClock(() -> screen(plan).contains(week) && screen(plan).contains(month));
        String shown = screen(plan);
        assertTrue(shown, shown.contains("种植计划"));
        RecyclerView rows = plan.findViewById(R.id.rcv_new_return_visit_plan);
        assertEquals("术后一周复查", ((EditText) find(rows, "术后一周复查")).getText().toString());
        // the second line's content rewritten by hand
        EditText second = (EditText) find(rows, "术后一月复查");
        // Typed straight into the row's EditText; the stored content shows the plan takes edits
        // from the rows.
        second.setText("术后一月拍片复查");

        click(plan, R.id.right_btn);
        waitClock(plan::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> made = new ArrayList<>();
        for (JsonObject r : OutwardActions.records(server, "followUps")) {
            // Only ids above 454 are counted as made by this save, so the patient's earlier
            // follow-ups are left out.
            if ("601".equals(r.get("PatientID").getAsString()) && r.get("Id").getAsInt() > 454) made.add(r);
        }
        assertEquals(2, made.size());
        // The records come in server order, the week line first and the month line second.
        assertEquals(week, made.get(0).get("InterviewDate").getAsString());
        assertEquals("术后一周复查", made.get(0).get("Content").getAsString());
        assertEquals(month, made.get(1).get("InterviewDate").getAsString());
        assertEquals("术后一月拍片复查", made.get(1).get("Content").getAsString());
        assertEquals("1", made.get(0).get("InterviewType").getAsString());
        assertEquals("1", made.get(0).getAsJsonArray("InterviewWorkerIDList").get(0).getAsString());
    }

    @Test
    public void planChecksItsLines() {
        final Activity plan = planForPatient();
        // The count before saving lets the end of the test prove that nothing was stored.
        int before = OutwardActions.records(server, "followUps").size();
        // the empty line the screen starts with
        click(plan, R.id.right_btn);
        // The blank starting line fails first on its date.
        assertEquals("回访日期不能为空", ShadowToast.getTextOfLatestToast());
        // a template's lines replace it; a line's content cleared
        pickTemplate(plan);
        final RecyclerView rows = plan.findViewById(R.id.rcv_new_return_visit_plan);
        waitClock(() -> find(rows, "术后一周复查") != null);
        ((EditText) find(rows, "术后一周复查")).setText("");
        // A frame passes so the cleared text reaches the plan before saving.
        nextFrame();
        click(plan, R.id.right_btn);
        assertEquals("回访内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!plan.isFinishing());
        // Both rejected saves keep the screen open and store nothing.
        assertEquals(before, OutwardActions.records(server, "followUps").size());
    }

    /** A template further down the list than the screen shows, chosen, then confirmed again as the screen preselects it: its lines stay. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void thePreselectedTemplateConfirmedUntouchedKeepsItsLines() {
        // sixteen templates listed before 种植计划 (by Id), each of one line
        for (int i = 10; i <= 25; i++) {
            // Ids "310" to "325", built as "3" plus i; each template has one line of one day.
            server.put("followUpTemplates", "{\"Id\":\"3" + i + "\",\"Type\":2,\"Name\":\"计划" + i + "\",\"Content\":\"\",\"HospitalCode\":\"H10001\","
                    + "\"ContentList\":[{\"Time\":1,\"TimeType\":0,\"Content\":\"次日回访" + i + "\"}]}");
        }
        final Activity plan = planForPatient();
        final String week = LocalDate.now().plusWeeks(1).toString();
        for (int open = 0; open < 2; open++) {
            tap(plan, "计划模板");
            Intent toTemplates = nextStarted(plan);
            final Activity templates = follow(toTemplates);
            final RecyclerView list = templates.findViewById(R.id.rv_select_return_visit_plan_template);
            // At least 17 items means the sixteen added templates plus 种植计划.
            waitClock(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 17);
            // At 360x640 the template is not laid out until the list is scrolled.
            assertNull(find(list, "种植计划"));   // below the screen's end
            // Only the first visit scrolls and taps; the second confirms without touching the
            // list, relying on the screen's preselection.
            if (open == 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                waitClock(() -> find(list, "种植计划") != null);
                tap(templates, "种植计划");
            }
            click(templates, R.id.right_btn);
            shadowOf(plan).receiveResult(toTemplates, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
            // Idling the main looper runs the work the result posts before the form is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The added templates have only one-day lines, so the week date proves 种植计划's lines
            // were kept on both passes.
            assertTrue(screen(plan), screen(plan).contains(week));
        }
    }

    /** On a phone, a plan of a template's two lines and four added ones, longer than the screen: every line is laid out below the form, and each is seen when scrolled to. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void everyLineIsLaidOutOnAPhone() {
        final Activity plan = planForPatient();
        pickTemplate(plan);
        final RecyclerView rows = plan.findViewById(R.id.rcv_new_return_visit_plan);
        waitClock(() -> find(rows, "术后一周复查") != null);
        // Four added lines plus the template's two make six rows, taller than the screen.
        for (int i = 0; i < 4; i++) tap(plan, "+ 新增回访内容");
        // Every adapter item must have a child view, which means all rows are laid out below the
        // form.
        waitClock(() -> rows.getAdapter().getItemCount() == rows.getChildCount());
        View scroll = plan.findViewById(R.id.sv_new_return_visit_plan);
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            int y = 0;
            // Adds each view's top from the row up to the scroll view's direct child. For example,
            // a row at 120 inside a list at 480 gives y = 600.
            for (View v = row; v.getParent() != scroll; v = (View) v.getParent()) y += v.getTop();
            scroll.scrollTo(0, y);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The row must have height and a non-empty visible rectangle after scrolling to it.
            assertTrue("row " + i + " unseen", row.getHeight() > 0 && row.getGlobalVisibleRect(seen) && seen.height() > 0);
        }
    }
}
