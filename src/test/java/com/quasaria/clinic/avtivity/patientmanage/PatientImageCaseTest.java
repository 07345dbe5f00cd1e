/*
 * Covers image cases on the case list. A new case uploads its picked pictures and saves them as a
 * comma-separated CaseImage. The tests also cover the seeded image case's details, an edit that
 * adds a third picture, the doctor and nurse pickers sharing one wheel, and the cap of ten
 * pictures. Pictures are temporary JPEG files from PatientImagesTest.picture, handed to a screen
 * as the picker's result under intent_selected_picture. images counts the visible picture views
 * under a screen's root, and the tests wait on that count before going on.
 */
package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.activity.EditImageCaseActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCaseDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.NewCaseActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCaseListActivity;

import org.junit.Test;

import java.util.ArrayList;

/** Image cases: a new one with uploaded pictures, its details, and an edit (Case/SaveCase with CaseImage). */
public class PatientImageCaseTest extends PatientTestBase {

    /**
     * Builds the picker's result: one temp file path per name, in the given order, in a list under
     * intent_selected_picture.
     */
    static Intent pictures(String... names) throws Exception {
        ArrayList<String> picked = new ArrayList<>();
        for (String n : names) picked.add(PatientImagesTest.picture(n));
        return new Intent().putExtra("intent_selected_picture", picked);
    }

    /** The pictures a case screen shows. */
    static int images(Activity a) {
        return count(root(a));
    }

    /**
     * Counts this view if it is a visible case picture, then adds the counts of all its children,
     * so hidden picture views are not counted.
     */
    private static int count(View v) {
        int n = v.getId() == R.id.iv_item_img_case_img && v.getVisibility() == View.VISIBLE ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i));
        }
        return n;
    }

    /**
     * Opens 吴二妹's case list, taps her case by its doctor line, and returns only once its two
     * seeded pictures show. The details and edit tests start from here.
     */
    static ImageCaseDetailsActivity openImageCase() {
        PatientCaseListActivity cases = PatientCaseTest.openCases("吴二妹");
        waitFor(() -> shows(cases, "Dr.演示医生"));
        tap(cases, "Dr.演示医生");
        ImageCaseDetailsActivity details = follow(nextStarted(cases));
        waitFor(() -> images(details) == 2);
        return details;
    }

    @Test
    public void newImageCaseUploadsItsPictures() throws Exception {
        PatientCaseListActivity cases = PatientCaseTest.openCases("周一鸣");
        click(cases, R.id.tv_history_list_new_history);
        Intent open = nextStarted(cases);
        NewCaseActivity form = follow(open);
        tap(form, "图片病历");
        waitFor(() -> shows(form, "添加图片"));
        tap(form, "添加图片");
        Intent pick = nextStarted(form);
        // Hands back two pictures as if they had been picked; the form must show both before the
        // save.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, pictures("case1", "case2"));
        waitFor(() -> images(form) == 2);
        click(form, R.id.right_btn);
        waitFor(form::isFinishing);

        JsonObject saved = record("cases", "PatientCode", "P501");
        assertTrue(saved.get("IsImageCase").getAsBoolean());
        // CaseImage is a single string of URLs joined by commas, so two pictures split into two
        // parts, each an upload path.
        String[] urls = saved.get("CaseImage").getAsString().split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[0], urls[0].contains("/Upload/"));
        assertEquals("W10001", saved.get("DoctorCode").getAsString());
        // An image case is saved with an empty CaseItemList.
        assertEquals(0, saved.getAsJsonArray("CaseItemList").size());
    }

    @Test
    public void imageCaseDetails() {
        ImageCaseDetailsActivity details = openImageCase();
        for (String s : new String[]{"吴二妹", "初诊", "演示医生", "正畸", "2026-11-20"}) {
            assertTrue(s + " in " + texts(root(details)), shows(details, s));
        }
    }

    @Test
    public void editImageCaseAddsAPicture() throws Exception {
        ImageCaseDetailsActivity details = openImageCase();
        tap(details, "编辑");
        Intent toEdit = nextStarted(details);
        EditImageCaseActivity edit = follow(toEdit);
        waitFor(() -> images(edit) == 2);
        // Switching to 复诊 makes the saved CaseType 1.
        tap(edit, "复诊");
        tap(edit, "添加图片");
        Intent pick = nextStarted(edit);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, pictures("case3"));
        waitFor(() -> images(edit) == 3);
        click(edit, R.id.right_btn);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        // Every loading dialog shown during the save must be closed once the save is done.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertTrue("a loading dialog stays up", !(d instanceof com.quasaria.clinic.widget.LoadingDialog) || !d.isShowing());
        }

        JsonObject saved = record("cases", "Id", "A-C2");
        String[] urls = saved.get("CaseImage").getAsString().split(",");
        assertEquals(3, urls.length);
        // The first URL is the seeded picture, kept as it was, and the third is the new upload: 2
        // seeded + 1 picked = 3.
        assertEquals("https://server.example/Upload/2/case-a2-1.jpg", urls[0]);
        assertTrue(urls[2], urls[2].contains("/Upload/"));
        assertEquals(1, saved.get("CaseType").getAsInt());
        // The tags come through the edit unchanged.
        assertEquals("[\"正畸\"]", saved.get("RelationName").toString());
        // With the edit's result fed back, the details must show the third picture and the new
        // visit type.
        shadowOf(details).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> images(details) == 3 && shows(details, "复诊"));
    }

    /** The worker picker is reused: after the doctors it shows the nurses (with "--"), not the doctors again. */
    @Test
    public void nursePickerAfterDoctorPickerListsNurses() {
        PatientCaseListActivity cases = PatientCaseTest.openCases("周一鸣");
        click(cases, R.id.tv_history_list_new_history);
        NewCaseActivity form = follow(nextStarted(cases));
        tap(form, "图片病历");
        waitFor(() -> shows(form, "添加图片"));
        click(form, R.id.rl_add_image_case_doctor_name);
        // Waits until the doctor wheel is filled, with the demo doctor as its first row.
        waitFor(() -> wheel().getItemsCount() > 0 && "演示医生".equals(wheel().getItemText(0)));
        click(form, R.id.rl_add_image_case_nurse_name);
        // The same wheel then holds the nurses, led by a "--" row, so the demo nurse is at row 1.
        waitFor(() -> "--".equals(wheel().getItemText(0)));
        assertEquals("演示护士", wheel().getItemText(1));
    }

    /** The items of the picker now up (an empty one while none is). */
    static com.quasaria.clinic.widget.picker.adapter.ArrayWheelAdapter<?> wheel() {
        // The wheel lives in the application's latest popup window, and only while that window is
        // showing. Otherwise an empty adapter is returned, so callers see no items.
        android.widget.PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View w = p == null || !p.isShowing() ? null : p.getContentView().findViewById(R.id.wv_popu_condition_picker);
        return w == null ? new com.quasaria.clinic.widget.picker.adapter.ArrayWheelAdapter<>(new ArrayList<String>())
                : ((com.quasaria.clinic.widget.picker.lib.WheelView) w).getAdapter();
    }

    /** Ten pictures are the most: the add button goes once the tenth is picked. */
    @Test
    public void addButtonGoesAtTenPictures() throws Exception {
        PatientCaseListActivity cases = PatientCaseTest.openCases("周一鸣");
        click(cases, R.id.tv_history_list_new_history);
        NewCaseActivity form = follow(nextStarted(cases));
        tap(form, "图片病历");
        waitFor(() -> shows(form, "添加图片"));
        tap(form, "添加图片");
        Intent pick = nextStarted(form);
        // The picker is asked for at most 10 pictures.
        assertEquals(10, pick.getIntExtra("intent_max_num", 0));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, pictures("pic1", "pic2", "pic3", "pic4", "pic5", "pic6", "pic7", "pic8", "pic9", "pic10"));
        waitFor(() -> images(form) == 10);
        // With ten pictures shown, the add button's text no longer appears.
        assertTrue(!shows(form, "添加图片"));
    }
}
