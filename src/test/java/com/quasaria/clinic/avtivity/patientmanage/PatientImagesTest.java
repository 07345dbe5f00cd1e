package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCollectionActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCollectionEnlargeActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class PatientImagesTest extends PatientTestBase {

    static String picture(String name) throws Exception {
        File f = File.createTempFile(name, ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f.getAbsolutePath();
    }

    @Test
    public void addImagesViewAndDeleteOne() throws Exception {
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        click(center, R.id.right_btn);
        tapIn(popup(), "添加图像");
        Intent pick = nextStarted(center);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture("tooth1"));
        picked.add(picture("tooth2"));
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("intent_selected_picture", picked));
        waitFor(() -> "图片上传成功".equals(toast()));
        waitFor(() -> records("patientImages").size() == 2);
        waitFor(() -> shows(center, "2"));

        tap(center, "图像采集");
        ImageCollectionActivity images = follow(nextStarted(center));
        waitFor(() -> thumbnails(images).size() == 2);

        thumbnails(images).get(0).performClick();
        Intent open = nextStarted(images);
        ImageCollectionEnlargeActivity enlarge = follow(open);
        click(enlarge, R.id.right_btn);   // delete the shown image
        waitFor(() -> "图片删除成功".equals(toast()));
        assertEquals(1, records("patientImages").size());
        click(enlarge, R.id.left_btn);
        shadowOf(images).receiveResult(open, shadowOf(enlarge).getResultCode(), shadowOf(enlarge).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, thumbnails(images).size());
    }

    /** The thumbnails the screen shows. */
    static List<View> thumbnails(Activity a) {
        List<View> out = new ArrayList<>();
        collect(root(a), out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (v.getId() == R.id.iv_item_image_collection_list_img_list && v.getVisibility() == View.VISIBLE) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
