/*
 * Robolectric tests of the daily income-and-expense screens, run against the in-process test
 * server whose stores StatisticsActions seeds and reads. Each test starts from the logged-in main
 * screen and walks a flow by tapping visible texts and view ids. It turns each intent the current
 * screen starts into the next activity with nextStarted and follow, and waits for asynchronous
 * loads. It then checks both the toast or texts shown and the records the server kept. Some tests
 * seed one entry with StatisticsActions.put before logging in. Others start with an empty
 * income-expense store, which the single-record assertions depend on.
 */
package com.quasaria.clinic.avtivity.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.income.activity.NewAddIncomeExpensesActivity;
import com.quasaria.clinic.avtivity.income.activity.NewIncomeExpensesActivity;
import com.quasaria.clinic.avtivity.newstatistics.StatisticsTestBase;

import org.junit.Test;

import java.util.List;

import server.StatisticsActions;

/**
 * Shares the login, navigation, wait and lookup helpers of StatisticsTestBase, including the
 * server field that every record check reads.
 */
public class IncomeExpensesTest extends StatisticsTestBase {

    @Test
    public void addIncomeShowsInList() {
        MainActivity main = loginToMain();
        NewIncomeExpensesActivity home = openFromHome(main, "日常收支");
        tap(home, "新增收入");
        // The add screen exists only after this pair: nextStarted yields the intent the list just
        // started, and follow brings up its activity.
        NewAddIncomeExpensesActivity add = follow(nextStarted(home));
        // The pay-way field fills in asynchronously with the cash channel, so waiting for it means
        // the form has loaded its defaults before any input.
        waitFor(() -> "现金".contentEquals(((TextView) add.findViewById(R.id.txCostWay)).getText()));
        type(add, R.id.etCost, "300");
        click(add, R.id.rlSelectType);
        // pickFirst takes the first option of the picker just opened, and the assertion below pins
        // that option to the rent income type.
        pickFirst(add);
        assertEquals("房租收入", ((TextView) add.findViewById(R.id.txCostType)).getText().toString());
        click(add, R.id.rlSelectAgent);
        pickFirst(add);
        type(add, R.id.txRemark, "十二月房租");
        click(add, R.id.txSave);
        // Saving finishes the screen on success, so waiting for isFinishing first ensures the
        // toast read next is the save's own.
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());

        // A single record proves the save added exactly one entry to an empty store; the typed 300
        // stays positive for income, and the first type has ID E-T1.
        List<JsonObject> all = StatisticsActions.records(server, "incomeExpenses");
        assertEquals(1, all.size());
        assertEquals(300.0, all.get(0).get("Amount").getAsDouble(), 0.001);
        assertEquals("E-T1", all.get(0).get("TypeID").getAsString());
        // A fresh launch of the list reloads from the server, so seeing the type name shows the
        // new entry is listed.
        NewIncomeExpensesActivity again = launch(NewIncomeExpensesActivity.class);
        waitText(again, "房租收入");
        System.out.println("IE " + texts(again.getWindow().getDecorView()));
    }

    @Test
    public void voidAnExpenseFromItsDetails() {
        // A local-time stamp in the server's date format places the seeded expense in the current
        // period that the list opens on.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date());
        // Type 1 with Amount -120 is a standing expense, Disabled false, whose code ZC0001 is what
        // the details are first opened by.
        StatisticsActions.put(server, "incomeExpenses", com.google.gson.JsonParser.parseString("{\"ID\":\"E-X1\",\"HospitalCode\":\"H10001\","
                + "\"Code\":\"ZC0001\",\"Type\":1,\"TypeID\":\"E-T3\",\"Amount\":-120,\"PayChannelID\":1,\"HandlerID\":\"1\","
                + "\"HandlerName\":\"演示医生\",\"Note\":\"电费\",\"Image\":\"\",\"CreateTime\":\"" + now + "\",\"Disabled\":false,"
                + "\"LastOperatorCode\":\"W10001\",\"LastOperationTime\":\"" + now + "\"}").getAsJsonObject());
        MainActivity main = loginToMain();
        android.app.Activity details = openExpense(main, "ZC0001");
        assertEquals("支出单详情", ((TextView) details.findViewById(R.id.txTitle)).getText().toString());
        // no void's time, reason and person on an entry that stands
        assertTrue(!details.findViewById(R.id.tv_obsolete_reason).isShown());
        tap(details, "作废");
        android.app.Activity discard = follow(nextStarted(details));
        // Confirming with an empty reason is refused with a toast and the screen stays open, so
        // the reason is typed only after that check.
        click(discard, R.id.tv_obsolete_save);
        assertEquals("作废原因不能为空", toast());
        type(discard, R.id.et_content, "重复录入");
        click(discard, R.id.tv_obsolete_save);
        waitFor(discard::isFinishing);
        // get(0) is the seeded expense, the only record in the store, and voiding keeps it while
        // setting Disabled and CancelReason.
        JsonObject r = StatisticsActions.records(server, "incomeExpenses").get(0);
        assertEquals(true, r.get("Disabled").getAsBoolean());
        assertEquals("重复录入", r.get("CancelReason").getAsString());
        // the voided expense's details show why
        android.app.Activity voided = openExpense(main, "重复录入");
        List<String> shown = texts(voided.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("作废时间", "作废原因", "重复录入", "操作人")));
    }

    /** 日常收支 → 支出 → the 水电费 entry: its details, once they show the text. */
    private static android.app.Activity openExpense(MainActivity main, String shows) {
        // Each call goes back through the home entry, so it works again after earlier screens have
        // finished.
        NewIncomeExpensesActivity home = openFromHome(main, "日常收支");
        tap(home, "支出");
        // The list loads asynchronously, and a tap before the row is shown would find no text to
        // tap.
        waitText(home, "水电费");
        tap(home, "水电费");
        android.app.Activity details = follow(nextStarted(home));
        waitText(details, shows);
        return details;
    }

    @Test
    public void addAndDeleteCategories() {
        MainActivity main = loginToMain();
        NewIncomeExpensesActivity home = openFromHome(main, "日常收支");
        tap(home, "类别设置");
        android.app.Activity settings = follow(nextStarted(home));
        // A seeded income type showing means the settings list has loaded before its add button is
        // used.
        waitText(settings, "其他收入");
        tap(settings, "新增收入类别");
        android.app.Activity add = follow(nextStarted(settings));
        type(add, R.id.txName, "诊所外收入");
        waitShown(() -> !StatisticsActions.records(server, "incomeExpenseTypes").isEmpty());
        // the icon: its row opens the icon grid, where the second icon is picked
        waitShown(() -> field(add, "iconUrl") != null);
        // The icon the add screen set on its own is kept, so the check below can prove the picked
        // one replaced it.
        String shown = field(add, "iconUrl");
        tap(add, "选择图标");
        // The intent is kept because receiveResult needs the request that started the icon grid.
        android.content.Intent toIcons = nextStarted(add);
        android.app.Activity icons = follow(toIcons);
        android.support.v7.widget.RecyclerView grid = icons.findViewById(R.id.mRecycleView);
        // At least two cells are needed since the second one is the one picked.
        waitShown(() -> grid.getChildCount() > 1);
        grid.getChildAt(1).findViewById(R.id.rl_bg).performClick();
        tap(icons, "确定");
        // The picked icon is read back from the result the icon screen set when confirmed.
        String icon = org.robolectric.Shadows.shadowOf(icons).getResultIntent().getStringExtra("Icon");
        // Robolectric does not carry a finished activity's result back on its own, so the add
        // screen is handed it as the answer to request code 2.
        org.robolectric.Shadows.shadowOf(add).receiveResult(toIcons, 2, org.robolectric.Shadows.shadowOf(icons).getResultIntent());
        click(add, R.id.right_btn);
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());
        // Index 4 puts the new type after four records already in the store, so the seed must hold
        // exactly four types before the save.
        JsonObject created = StatisticsActions.records(server, "incomeExpenseTypes").get(4);
        assertEquals("诊所外收入", created.get("TypeName").getAsString());
        // Type 0 marks an income category, matching the income add button used above.
        assertEquals(0, created.get("Type").getAsInt());
        assertEquals(icon, created.get("IconUrl").getAsString());
        // The saved icon differs from the default the screen showed, so the grid pick reached the
        // saved record.
        assertTrue(icon, !icon.equals(shown));

        // delete 其他收入: touch its row, tap its delete button, confirm
        android.support.v7.widget.RecyclerView list = settings.findViewById(R.id.sr_view);
        TextView row = find(list, "其他收入");
        int[] at = new int[2];
        row.getLocationInWindow(at);
        int[] origin = new int[2];
        list.getLocationInWindow(origin);
        // Window coordinates become the list's own by subtracting its origin, plus 5 px to land
        // inside the row: a row at (40,300) in a list at (0,200) gives (45,105).
        float x = at[0] - origin[0] + 5, y = at[1] - origin[1] + 5;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and up pair sent through the list reaches its touch handling, which a
        // performClick on the row would skip.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // findChildViewUnder takes the same list coordinates and returns the row item, whose
        // delete control is then clicked.
        android.view.View rowView = list.findChildViewUnder(x, y);
        rowView.findViewById(R.id.rl_deleate).performClick();
        // Idling the main looper lets the confirmation dialog posted by the click show before
        // getLatestDialog fetches it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "确定");
        // The deletion is checked on the server: no remaining type record carries the deleted
        // name.
        waitShown(() -> StatisticsActions.records(server, "incomeExpenseTypes").stream().noneMatch(r -> "其他收入".equals(r.get("TypeName").getAsString())));
    }

    @Test
    public void expenseWithPhotoKeepsTheUploadedImage() throws Exception {
        MainActivity main = loginToMain();
        NewIncomeExpensesActivity home = openFromHome(main, "日常收支");
        // The expense tab is chosen first so the add button opens an expense form rather than an
        // income one.
        tap(home, "支出");
        tap(home, "新增支出");
        NewAddIncomeExpensesActivity add = follow(nextStarted(home));
        waitFor(() -> "现金".contentEquals(((TextView) add.findViewById(R.id.txCostWay)).getText()));
        type(add, R.id.etCost, "86.5");
        click(add, R.id.rlSelectType);
        pickFirst(add);
        click(add, R.id.rlSelectAgent);
        pickFirst(add);
        // the photo: picked from the gallery, then uploaded
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add, R.id.imgPicture);
        android.content.Intent gallery = nextStarted(add);
        // The gallery request caps the pick at one picture.
        assertEquals(1, gallery.getIntExtra("intent_max_num", 0));
        // A real 40×30 JPEG in the cache directory gives the upload actual image bytes to send.
        java.io.File f = new java.io.File(add.getCacheDir(), "receipt.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        java.util.ArrayList<String> chosen = new java.util.ArrayList<>();
        chosen.add(f.getAbsolutePath());
        // The gallery's answer is handed back by hand as RESULT_OK with the list of chosen paths.
        org.robolectric.Shadows.shadowOf(add).receiveResult(gallery, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("intent_selected_picture", chosen));
        // Saving waits for the upload toast because the entry stores the address the upload
        // returns.
        waitShown(() -> "图片上传成功".equals(toast()));
        click(add, R.id.txSave);
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());

        JsonObject saved = StatisticsActions.records(server, "incomeExpenses").get(0);
        // The typed 86.5 is stored as -86.5, since an expense keeps a negative amount.
        assertEquals(-86.5, saved.get("Amount").getAsDouble(), 0.001);
        String image = saved.get("Image").getAsString();
        assertTrue(image, image.contains("/Upload/2/"));
        // the uploaded photo is served back under that address
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(image).openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();
        // the entry's details show it; tapping it opens it large
        NewIncomeExpensesActivity again = launch(NewIncomeExpensesActivity.class);
        tap(again, "支出");
        waitText(again, "水电费");
        tap(again, "水电费");
        android.app.Activity details = follow(nextStarted(again));
        // The details show the amount with two decimals, so 86.5 reads as 86.50.
        waitText(details, "86.50");
        click(details, R.id.imgPic);
        // Tapping the picture starts a viewer whose extras hold the stored address as the only
        // item of imageList2.
        assertEquals(java.util.Collections.singletonList(image),
                nextStarted(details).getExtras().getStringArrayList("imageList2"));
    }

    @Test
    public void dayModeListsOnlyTheChosenDay() {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date());
        // Seeds one income dated now, so it falls on today in day mode and not on the day before.
        StatisticsActions.put(server, "incomeExpenses", com.google.gson.JsonParser.parseString("{\"ID\":\"E-X2\",\"HospitalCode\":\"H10001\","
                + "\"Code\":\"SR0001\",\"Type\":0,\"TypeID\":\"E-T1\",\"Amount\":300,\"PayChannelID\":1,\"HandlerID\":\"1\","
                + "\"CreateTime\":\"" + now + "\",\"Disabled\":false}").getAsJsonObject());
        NewIncomeExpensesActivity home = openFromHome(loginToMain(), "日常收支");
        waitText(home, "房租收入");
        android.view.View income = null;
        // The income tab's view is taken from the NewIncomeFragment among the screen's fragments;
        // if several matched, the last one would be used.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.quasaria.clinic.avtivity.income.fragment.NewIncomeFragment) income = f.getView();
        }
        // A final copy lets the lambdas below capture the view, since income is reassigned in the
        // loop.
        final android.view.View list = income;
        list.findViewById(R.id.txRangeTime).performClick();
        // Day mode starts on today, so the seeded entry must still be listed right after
        // switching.
        tapInPopup("按日");
        waitShown(() -> find(list, "房租收入") != null);
        // the day before today: today's entry leaves the list
        list.findViewById(R.id.txToLeft).performClick();
        waitShown(() -> find(list, "房租收入") == null);
    }

    @Test
    public void anEmptyEntryEndsInTheScreensMessage() {
        NewIncomeExpensesActivity home = openFromHome(loginToMain(), "日常收支");
        tap(home, "新增收入");
        NewAddIncomeExpensesActivity add = follow(nextStarted(home));
        // An empty form is refused: the screen stays open and the server store gets no record.
        click(add, R.id.txSave);
        assertEquals("金额不能为空", toast());
        assertTrue(!add.isFinishing() && StatisticsActions.records(server, "incomeExpenses").isEmpty());
    }
}
