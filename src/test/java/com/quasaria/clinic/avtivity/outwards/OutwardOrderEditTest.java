/*
 * Tests the outward order screens under Robolectric, from the detail's more menu through the edit
 * form, its items screen, the image, rework, take-away, search, the all-orders filter and delete.
 * Each test opens its screen through helpers (openOrder, editForm, loginToMain), drives views by
 * id or by shown text, and then checks the toast, the intent started next, and the order as stored
 * on the test server through order(). Orders 352 (林加工) and 351 (陈回访) are the fixtures. Popups and
 * dialogs are read as the latest one shown, so the click that opens one must come just before it
 * is read.
 */
package com.quasaria.clinic.avtivity.outwards;

import static com.quasaria.clinic.avtivity.outwards.OutwardsTest.order;
import static com.quasaria.clinic.avtivity.outwards.OutwardsTest.openOrder;
import static com.quasaria.clinic.avtivity.outwards.OutwardsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.outwards.activity.NewAddWorkListActivity;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkDetailActivity;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkListActivity;
import com.quasaria.clinic.testing.AppTest;
import com.quasaria.clinic.widget.picker.lib.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Outward orders (外加工): edit, the items' content and colour, the image, rework, take-away, search, delete. */
public class OutwardOrderEditTest extends AppTest {

    /** The details' more menu (更多): its row with that id. */
    static void moreMenu(OutWorkDetailActivity detail, int row) {
        // The right button must be clicked first, because the next line takes whatever popup the
        // application shadow saw last and treats it as the more menu.
        click(detail, R.id.right_btn);
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(row).performClick();
    }

    /** Opens the order of 林加工 (待派送, two teeth 36 37 of 烤瓷冠 A2) in the edit form. */
    static Activity editForm() {
        // The fixture order holds one item row, so the form waits for 共1个.
        return editForm(1);
    }

    /** The same, once the form shows the order's that many items. */
    static Activity editForm(int items) {
        OutWorkDetailActivity detail = openOrder("林加工", "待派送");
        moreMenu(detail, R.id.ll_modity);
        // The intent the details started is followed to get the running edit form.
        final Activity form = follow(nextStarted(detail));
        // The form counts as ready only once it shows both the lab name and the item count, for
        // example 共1个 for editForm(); reading earlier could see it without the order's data.
        waitClock(() -> screen(form).contains("精工义齿") && screen(form).contains("共" + items + "个"));
        return form;
    }

    /** Picks the line of that index on the wheel of the picker popup now showing. */
    static void pickLine(int line) {
        // Takes the latest popup, so the caller must have just clicked the field that opens this
        // picker.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) picker.getContentView().findViewById(R.id.wv_popu_condition_picker)).setCurrentItem(line);
        // Confirming applies the line that was just set on the wheel.
        picker.getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        nextFrame();
    }

    /** Whether that list of the screen has come from the server. */
    static boolean loaded(Activity screen, String list) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared on the activity's own class, not on its
        // superclasses, and throws if the name is absent; a null list would throw on isEmpty.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(list);
        f.setAccessible(true);
        return !((java.util.List<?>) f.get(screen)).isEmpty();
    }

    /** A ButterKnife click left pending by an earlier test's detached popup would block this test's clicks. */
    @Before
    public void butterKnifeClicksOn() {
        nextFrame();
    }

    @Test
    public void editOrderSavesChangesAndKeepsItsTeeth() {
        // The note and count are changed; the patient and teeth are left alone.
        final Activity form = editForm();
        assertEquals("编辑外加工", ((TextView) form.findViewById(R.id.tx_title)).getText().toString());
        type(form, R.id.et_tv_note, "改为加急");
        type(form, R.id.et_process_count, "3");
        click(form, R.id.right_btn);
        // Saving starts the details screen, which is checked after the toast.
        Intent detail = nextStarted(form);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OutWorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        JsonObject saved = order("352");
        assertEquals("改为加急", saved.get("Note").getAsString());
        assertEquals("3", saved.get("ProcessNum").getAsString());
        // PatientID and the two teeth are not touched on the form, so finding them unchanged shows
        // that the save keeps the untouched fields.
        assertEquals("601", saved.get("PatientID").getAsString());
        JsonArray teeth = saved.getAsJsonArray("ItemList").get(0).getAsJsonObject().getAsJsonArray("ToothPlace");
        assertEquals(2, teeth.size());
        // After an edit, the order's status stays 0.
        assertEquals(0, saved.get("Status").getAsInt());
    }

    @Test
    public void itemContentAndColourPickersSetPriceAndItem() {
        final Activity form = editForm();
        tap(form, "牙位及加工内容");
        final Activity items = follow(nextStarted(form));
        // Rows appear before the content and colour lists arrive, so the test waits for both
        // loaded() checks as well.
        final RecyclerView rows = items.findViewById(R.id.recycleView);
        // and the content and colour lists have come (a picker tapped before shows 没有可用数据)
        waitClock(() -> rows.getChildCount() == 1 && loaded(items, "data") && loaded(items, "dataclor"));
        String shown = screen(items);
        // the row: its teeth in the lower-right quadrant, the content and colour it has, the add line
        assertTrue(shown, shown.contains("67") && shown.contains("烤瓷冠") && shown.contains("A2") && shown.contains("+ 添加牙位"));

        rows.getChildAt(0).findViewById(R.id.selelct_process_content).performClick();
        pickLine(1);
        rows.getChildAt(0).findViewById(R.id.select_color).performClick();
        pickLine(2);
        shown = screen(items);
        assertTrue(shown, shown.contains("全瓷冠") && shown.contains("B1"));
        // Saving the items screen finishes it, and the form's amount then shows the new content's
        // price.
        click(items, R.id.right_btn);
        assertTrue(items.isFinishing());
        // two teeth of 全瓷冠 at 1500
        assertEquals("3000.0", ((TextView) form.findViewById(R.id.et_tv_money)).getText().toString());

        click(form, R.id.right_btn);
        nextStarted(form);
        // The record stores the picks as ids: ProcessContent 2 for the content and ProcessType 3
        // for the colour.
        JsonObject item = order("352").getAsJsonArray("ItemList").get(0).getAsJsonObject();
        assertEquals("2", item.get("ProcessContent").getAsString());
        assertEquals("3", item.get("ProcessType").getAsString());
        // Price is a double, compared within 0.001: 2 teeth × 1500 = 3000.0.
        assertEquals(3000.0, order("352").get("Price").getAsDouble(), 0.001);
    }

    @Test
    public void itemsScreenNeedsTeethOnEveryRow() {
        final Activity form = editForm();
        tap(form, "牙位及加工内容");
        final Activity items = follow(nextStarted(form));
        final RecyclerView rows = items.findViewById(R.id.recycleView);
        waitClock(() -> rows.getChildCount() == 1);
        // the only row deleted (swipe, 删除, confirm): nothing to save
        rows.getChildAt(0).findViewById(R.id.ll_delate).performClick();
        // The delete asks for confirmation in a dialog, and tapping 确定 there removes the row.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitClock(() -> rows.getChildCount() == 0);
        // With no rows left, saving only shows a toast, and the screen stays open.
        click(items, R.id.right_btn);
        assertEquals("请添加加工内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!items.isFinishing());
    }

    @Test
    public void imageUploadedOnOrderIsSaved() throws Exception {
        final Activity form = editForm();
        // Granting storage first lets the image click go straight to the gallery, instead of the
        // permission request that refusedImagePermissionKeepsTheForm answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, R.id.rl_new_add_work_img);
        Intent gallery = nextStarted(form);
        // The gallery is asked for at most one picture.
        assertEquals(1, gallery.getIntExtra("intent_max_num", 0));
        // A real 40×30 JPEG written to the cache directory serves as the picked picture.
        File f = new File(form.getCacheDir(), "crown.jpg");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(f.getAbsolutePath());
        // The gallery's result is fed back by hand, with the list of paths under
        // intent_selected_picture; the form then uploads it and shows 图片上传成功.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("intent_selected_picture", chosen));
        waitClock(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));

        click(form, R.id.right_btn);
        // Either the success toast or the form finishing is accepted as the end of the save.
        waitClock(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) || form.isFinishing());
        String image = order("352").get("Image").getAsString();
        // The stored Image must now hold an uploaded path rather than stay empty.
        assertTrue(image, image.contains("/Upload/2/"));
    }

    @Test
    public void reworkRegisteredWithReason() {
        // 陈回访's order, which is 351 in the checks below, is opened by its text SF1001.
        OutWorkDetailActivity detail = openOrder("陈回访", "SF1001");
        click(detail, R.id.btn_4);
        final Activity rework = follow(nextStarted(detail));
        assertEquals("登记返工", ((TextView) rework.findViewById(R.id.tx_title)).getText().toString());
        type(rework, R.id.et_tv_origin, "颜色偏暗");
        click(rework, R.id.right_btn);
        waitFor(rework::isFinishing);
        assertEquals("登记成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = order("351");
        // Rework sets the order to status 4 and appends a record; the newest record, last in
        // RecordList, carries the reason.
        assertEquals(4, saved.get("Status").getAsInt());
        JsonArray records = saved.getAsJsonArray("RecordList");
        assertEquals("颜色偏暗", records.get(records.size() - 1).getAsJsonObject().get("ReworkReason").getAsString());
    }

    @Test
    public void takeAwayEndsTheOrder() {
        final OutWorkDetailActivity detail = openOrder("陈回访", "SF1001");
        click(detail, R.id.btn_5);
        Intent started = nextStarted(detail);
        final Activity away = follow(started);
        click(away, R.id.right_btn);
        waitFor(away::isFinishing);
        // Take-away sets status 5.
        assertEquals(5, order("351").get("Status").getAsInt());
        // back on the details, reloaded: the bottom buttons are gone
        shadowOf(detail).receiveResult(started, shadowOf(away).getResultCode(), shadowOf(away).getResultIntent());
        // The button may either be gone from the layout or be hidden; both count.
        waitClock(() -> detail.findViewById(R.id.btn_1) == null || !detail.findViewById(R.id.btn_1).isShown());
    }

    @Test
    public void searchOrdersByPatient() {
        MainActivity main = loginToMain();
        final OutWorkListActivity list = openFromHome(main, "外加工");
        click(list, R.id.tv_right_alight_right_button);
        final Activity search = follow(nextStarted(list));
        type(search, R.id.et_search, "陈回");
        tap(search, "搜索");
        final View results = search.findViewById(R.id.mRecycleView);
        waitClock(() -> find(results, "陈回访") != null);
        // 陈回 matches only 陈回访, so 林加工 must be absent from the results.
        assertNull(find(results, "林加工"));
        tap(results, "陈回访");
        Intent open = nextStarted(search);
        assertEquals(OutWorkDetailActivity.class.getName(), open.getComponent().getClassName());
        // Opening a result passes the order's id under the ID extra.
        assertEquals("351", open.getStringExtra("ID"));
        tap(search, "清除");
        assertEquals("", ((TextView) search.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void allOrdersFilteredByProgress() {
        MainActivity main = loginToMain();
        final OutWorkListActivity list = openFromHome(main, "外加工");
        // The + button opens the list of all orders, which at first shows both fixtures.
        tap(list, "+");
        final Activity all = follow(nextStarted(list));
        waitClock(() -> screen(all).contains("林加工") && screen(all).contains("陈回访"));
        tap(all, "筛选");
        // In the filter popup, the 已取件 progress is chosen and then confirmed.
        tapInPopup("已取件");
        tapInPopup("确定");
        // only the order picked up (陈回访's) is left
        waitClock(() -> !screen(all).contains("林加工") && screen(all).contains("陈回访"));
    }

    @Test
    public void deleteOrderFromMoreMenu() {
        final OutWorkDetailActivity detail = openOrder("林加工", "待派送");
        // Deleting from the more menu asks for confirmation in a dialog.
        moreMenu(detail, R.id.ll_delete);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // order() gives null once the record is gone from the server.
        assertNull(order("352"));
    }

    /** Refusing the gallery permission for the order's image keeps the order form open. */
    @Test
    public void refusedImagePermissionKeepsTheForm() {
        final Activity form = editForm();
        click(form, R.id.rl_new_add_work_img);
        String[] asked = shadowOf(form).getLastRequestedPermission().requestedPermissions;
        // The form's own request is answered with a denial, using its permissions and request
        // code, and called directly on the activity. The form then shows a dialog, whose 确定 is
        // tapped before checking that the form stays open.
        form.onRequestPermissionsResult(0x34, asked, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(!form.isFinishing());
    }
}
