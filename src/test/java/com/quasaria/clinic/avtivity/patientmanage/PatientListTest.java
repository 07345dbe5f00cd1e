package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.quasaria.clinic.avtivity.appointment.activity.NewPatientsActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.NewManagerActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class PatientListTest extends AppTest {

    /** Taps the view showing this text inside a popup's content, as tap() does on a screen. */
    static void tapIn(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Patient names in the order the list shows them. */
    static List<String> names(Activity a) {
        List<String> out = new ArrayList<>();
        for (String t : texts(a.getWindow().getDecorView())) {
            if (t.equals("张三") || t.equals("李四") || t.equals("王五")) out.add(t);
        }
        return out;
    }

    @Test
    public void listSortsAndFiltersAndOpensPatient() {
        MainActivity main = loginToMain();
        NewManagerActivity list = openFromHome(main, "患者管理");
        waitFor(() -> find(list.getWindow().getDecorView(), "患者共有3人") != null);
        assertEquals(List.of("张三", "李四", "王五"), names(list));   // recent visit first

        tap(list, "最近就诊");
        tapIn(latestPopup().getContentView(), "消费最多");
        waitFor(() -> names(list).equals(List.of("王五", "张三", "李四")));

        tap(list, "筛选");
        View screen = latestPopup().getContentView();
        tapIn(screen, "欠费患者");
        tapIn(screen, "确定");
        waitFor(() -> find(list.getWindow().getDecorView(), "患者共有1人") != null);
        assertEquals(List.of("李四"), names(list));

        tap(list, "李四");
        PatientCenterActivity center = follow(nextStarted(list));
        waitFor(() -> find(center.getWindow().getDecorView(), "李四") != null);
        List<String> shown = texts(center.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("欠费") && shown.contains("No.P502") && shown.contains("￥300.00"));
    }
}
