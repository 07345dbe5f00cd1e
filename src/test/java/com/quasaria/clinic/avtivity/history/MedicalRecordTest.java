package com.quasaria.clinic.avtivity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.quasaria.clinic.avtivity.history.activity.AllMedicalRecordActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.TextCaseDetailsActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MedicalRecordTest extends AppTest {

    /** Taps the text in the popup window shown last. */
    static void tapInPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        final View root = popup.getContentView();
        waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browseRecordsAndFilterByTag() {
        MainActivity main = loginToMain();
        final AllMedicalRecordActivity records = openFromHome(main, "病历");
        final View screen = records.getWindow().getDecorView();
        waitFor(() -> find(screen, "王小明") != null && find(screen, "李红") != null);
        tap(records, "全部标签");
        tapInPopup("正畸");
        waitFor(() -> find(screen, "王小明") == null);
        assertNotNull(find(screen, "李红"));
        // a row opens its case
        tap(records, "李红");
        android.content.Intent open = nextStarted(records);
        assertEquals(TextCaseDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("G-C2", open.getStringExtra("Id"));
    }

    @Test
    public void searchRecords() {
        MainActivity main = loginToMain();
        final AllMedicalRecordActivity records = openFromHome(main, "病历");
        tap(records, "⚲");
        android.app.Activity search = follow(nextStarted(records));
        type(search, com.quasaria.clinic.R.id.et_search_medical_record_content, "BL0002");
        tap(search, "搜索");
        final View screen = search.getWindow().getDecorView();
        waitFor(() -> find(screen, "李红") != null);
        assertNull(find(screen, "王小明"));
    }
}
