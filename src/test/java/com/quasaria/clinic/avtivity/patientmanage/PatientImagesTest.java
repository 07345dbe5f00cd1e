/*
 * Exercises the image collection of patient 周一鸣. Pictures added from the centre's menu are
 * uploaded, and one is opened enlarged and deleted. A failed download closes its dialog and leaves
 * a toast. addImagesAndOpen does the adding and opening, and returns only once the fake server
 * holds one record per picture, the centre shows the count and the collection shows that many
 * thumbnails. thumbnails gathers the visible thumbnail views by walking the screen's view tree.
 */
package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCollectionActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCollectionEnlargeActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class PatientImagesTest extends PatientTestBase {

    /**
     * Writes a blank 40×30 RGB JPEG to a temp file and returns its path, giving the pickers a real
     * file to upload. PatientImageCaseTest uses this too.
     */
    static String picture(String name) throws Exception {
        File f = File.createTempFile(name, ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f.getAbsolutePath();
    }

    /** Adds these pictures to 周一鸣 from the patient centre, then opens the image collection. */
    static ImageCollectionActivity addImagesAndOpen(String... names) throws Exception {
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        click(center, R.id.right_btn);
        tapIn(popup(), "添加图像");
        Intent pick = nextStarted(center);
        ArrayList<String> picked = new ArrayList<>();
        for (String name : names) picked.add(picture(name));
        // The picker's result goes back to the centre as a list of paths under
        // intent_selected_picture.
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("intent_selected_picture", picked));
        waitFor(() -> "图片上传成功".equals(toast()));
        // The waits run in order: the upload toast, one server record per picture, then the count
        // on the centre, e.g. "2" for two pictures, before the collection is opened.
        waitFor(() -> records("patientImages").size() == names.length);
        waitFor(() -> shows(center, String.valueOf(names.length)));

        tap(center, "图像采集");
        ImageCollectionActivity images = follow(nextStarted(center));
        waitFor(() -> thumbnails(images).size() == names.length);
        return images;
    }

    @Test
    public void addImagesViewAndDeleteOne() throws Exception {
        ImageCollectionActivity images = addImagesAndOpen("tooth1", "tooth2");

        thumbnails(images).get(0).performClick();
        Intent open = nextStarted(images);
        ImageCollectionEnlargeActivity enlarge = follow(open);
        click(enlarge, R.id.right_btn);   // delete the shown image
        waitFor(() -> "图片删除成功".equals(toast()));
        assertEquals(1, records("patientImages").size());
        click(enlarge, R.id.left_btn);
        // The enlarged screen's result is passed back to the collection so it drops the deleted
        // picture. Idling the looper lets that happen before the count is taken.
        shadowOf(images).receiveResult(open, shadowOf(enlarge).getResultCode(), shadowOf(enlarge).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, thumbnails(images).size());
    }

    @Test
    public void aFailedDownloadClosesItsDialogAndSaysSo() throws Exception {
        ImageCollectionActivity images = addImagesAndOpen("tooth1");
        thumbnails(images).get(0).performClick();
        ImageCollectionEnlargeActivity enlarge = follow(nextStarted(images));
        tap(enlarge, "下载");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Robolectric's download manager records the request instead of downloading it. Setting
        // that request's status to failed is what the screen reacts to.
        ShadowDownloadManager downloads = shadowOf(enlarge.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        shadowOf(downloads.getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);   // e.g. the server is gone
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("下载失败", toast());
        // The failure toast must still be up, not cancelled along with the dialog.
        assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
    }

    /** The thumbnails the screen shows. */
    static List<View> thumbnails(Activity a) {
        List<View> out = new ArrayList<>();
        collect(root(a), out);
        return out;
    }

    /**
     * Adds this view if it is a visible thumbnail, then walks its children depth first, so
     * thumbnails come out in layout order and get(0) is the first.
     */
    private static void collect(View v, List<View> out) {
        if (v.getId() == R.id.iv_item_image_collection_list_img_list && v.getVisibility() == View.VISIBLE) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
