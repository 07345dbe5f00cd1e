/*
 * Robolectric tests of the user centre. They drive the personal and clinic editors, the screen
 * behind rl_user_setting_safe_setting with its password check, phone and email binding, feedback,
 * workload, shifts, certification and logout through the UI, then read the test server's records.
 * Helpers chain the screens in the order the app needs them: openMine logs in and waits for the
 * mine tab, openEditor goes from a row to its info screen and edit form, and openPasswordCheck
 * leads to the password check that passPasswordCheck passes. Results that a started screen sets
 * are handed back with receiveResult, and openOffline opens a screen whose first requests fail.
 */
package com.quasaria.clinic.avtivity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.home.db.AppSettingNewDataUtils;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ContactActions;

public class UserCenterTest extends AppTest {

    /**
     * Package-visible so the phone-sized tests can reuse it. On a timeout the AssertionError is
     * replaced by one that names the activity and lists the texts it shows, so the failure says
     * what was on screen.
     */
    static void waitShows(Activity a, String text) {
        try {
            waitFor(() -> {
                // delayed posts (the fragment shows its content 30 ms after the answer) need the clock
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return find(a.getWindow().getDecorView(), text) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " does not show " + text + ": " + texts(a.getWindow().getDecorView()));
        }
    }

    private MainActivity openMine() {
        MainActivity main = loginToMain();
        // Selects the mine tab, then waits for the user's name so the tab's content has arrived
        // from the server.
        click(main, R.id.rb_main_mine);
        waitShows(main, "演示医生");
        return main;
    }

    private Activity openRow(MainActivity main, int row) {
        click(main, row);
        // Clicks the row on the main screen and starts the activity its intent names.
        return follow(nextStarted(main));
    }

    private static String toast() {
        // This is the latest toast of the whole run, so tests read it straight after the action
        // they check.
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Mine > this info row > its edit button, once the edit form has loaded (the field has text). */
    private Activity openEditor(int row, String shown, int field) {
        MainActivity main = openMine();
        Activity info = openRow(main, row);
        waitShows(info, shown);
        click(info, R.id.right_btn);
        Activity edit = follow(nextStarted(info));
        // The form is returned only once the given field has text. Anything typed before the data
        // arrives could be replaced when the data fills the form.
        waitFor(() -> ((android.widget.TextView) edit.findViewById(field)).getText().length() > 0);
        return edit;
    }

    /** Saves the form and waits until it closes; if it does not, says the toast. */
    private static void save(Activity edit) {
        click(edit, R.id.right_btn);
        try {
            waitFor(edit::isFinishing);
        } catch (AssertionError e) {
            // Replaces a bare timeout with the latest toast, which usually gives the form's reason
            // for refusing to save.
            throw new AssertionError("not saved: " + toast());
        }
    }

    /** Mine > settings > safe setting, once it shows the bound phone. */
    private Activity openSafeSetting() {
        MainActivity main = openMine();
        Activity settings = openRow(main, R.id.rl_user_center_clinic_setting);
        click(settings, R.id.rl_user_setting_safe_setting);
        Activity safe = follow(nextStarted(settings));
        // The bound phone number shows once the screen's data has arrived; the row clicks that
        // follow rely on it.
        waitShows(safe, "13800000001");
        return safe;
    }

    /** Safe setting > this row > its change button: the password check. */
    private Activity openPasswordCheck(int row) {
        Activity safe = openSafeSetting();
        click(safe, row);
        Activity bindOrShow = follow(nextStarted(safe));
        click(bindOrShow, R.id.tv_bind_phone_or_email_todo);
        return follow(nextStarted(bindOrShow));
    }

    /** Types the right password into the check and follows to the screen it opens. */
    private static Activity passPasswordCheck(Activity verify) {
        // This is the demo user's password; bindAnEmailAfterCheckingThePassword tries a wrong one
        // first.
        type(verify, R.id.et_safe_verification_pwd, "123456");
        click(verify, R.id.right_btn);
        return follow(nextStarted(verify));
    }

    @Test
    public void myInformationAndEditingIt() {
        Activity edit = openEditor(R.id.rl_user_center_user_avatar, "13800000001", R.id.tv_edit_user_info_name);
        type(edit, R.id.tv_edit_user_info_name, "王医生");
        click(edit, R.id.right_btn);
        waitFor(edit::isFinishing);
        // The new name is read back from the server's worker record with Id 1, the logged-in user.
        assertEquals("王医生", ContactActions.record(server, "workers", "Id", "1").get("WorkerName").getAsString());
    }

    @Test
    public void clinicInformationAndEditingIt() {
        Activity edit = openEditor(R.id.rl_user_center_clinic_info, "演示口腔诊所", R.id.et_clinic_name);
        type(edit, R.id.et_clinic_name, "新名字口腔");
        type(edit, R.id.et_clinic_email, "clinic@example.com");
        // the phone field holds 11 characters: a longer landline is cut and refused, one of 11 is saved
        type(edit, R.id.et_clinic_phone, "0755-88880000");
        tap(edit, "保存");
        // Asserted right after the tap with no wait, so this check runs in the form before any
        // request is sent.
        assertEquals("请输入正确的诊所电话", toast());
        type(edit, R.id.et_clinic_phone, "01088886666");
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        JsonObject h = ContactActions.record(server, "hospitals", "HospitalCode", "H10001");
        // The landline of exactly 11 characters is stored as typed, along with the new name and
        // email.
        assertEquals("01088886666", h.get("Tel").getAsString());
        assertEquals("新名字口腔", h.get("HospitalName").getAsString());
        assertEquals("clinic@example.com", h.get("Email").getAsString());
    }

    @Test
    public void feedback() {
        MainActivity main = openMine();
        Activity fb = openRow(main, R.id.rl_user_center_clinic_feed_back);
        assertEquals("请输入您的意见或建议", ((TextView) fb.findViewById(R.id.et_feed_back_context)).getHint().toString());
        click(fb, R.id.right_btn);
        // An empty feedback is refused with a toast and the screen stays open; the text typed next
        // is sent as the first feedback record.
        assertEquals("意见反馈不能为空", toast());
        type(fb, R.id.et_feed_back_context, "预约页面希望能按医生筛选");
        click(fb, R.id.right_btn);
        waitFor(fb::isFinishing);
        assertEquals("预约页面希望能按医生筛选", ContactActions.records(server, "feedbacks").get(0).get("Content").getAsString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void changeThePassword() {
        Activity safe = openSafeSetting();
        click(safe, R.id.rl_safe_setting_pwd);
        Activity pwd = follow(nextStarted(safe));
        assertEquals("请输入原密码", String.valueOf(((TextView) pwd.findViewById(R.id.et_update_pwd_old_pwd)).getHint()));
        assertEquals("请输入新密码", ((TextView) pwd.findViewById(R.id.et_update_pwd_new_pwd)).getHint().toString());
        assertEquals("请输入确认密码", ((TextView) pwd.findViewById(R.id.et_update_pwd_new_pwd_second)).getHint().toString());
        type(pwd, R.id.et_update_pwd_old_pwd, "123456");
        type(pwd, R.id.et_update_pwd_new_pwd, "654321");
        type(pwd, R.id.et_update_pwd_new_pwd_second, "654320");
        click(pwd, R.id.right_btn);
        // The two new passwords differ in their last digit, so the form refuses them with a toast
        // and sends nothing.
        assertEquals("前后两次密码不一致", toast());
        type(pwd, R.id.et_update_pwd_new_pwd_second, "654321");
        click(pwd, R.id.right_btn);
        waitFor(pwd::isFinishing);
        // The first user named demo must hold this exact _Password value once the change has been
        // saved.
        assertEquals("c33367701511b4f6020ec61ded352059",
                ContactActions.records(server, "users").stream().filter(u -> "demo".equals(u.get("UserName").getAsString())).findFirst().get().get("_Password").getAsString());
    }

    @Test
    public void myShiftsAndWorkload() {
        MainActivity main = openMine();
        Activity shifts = openRow(main, R.id.rl_user_center_clinic_scheduling);
        waitShows(shifts, "早班");
        // The workload and clinic rows are opened from the same main screen. 返回 on each of them
        // must finish that screen.
        Activity work = openRow(main, R.id.rl_user_center_clinic_workload);
        waitShows(work, "收费");
        tap(work, "返回");
        Activity clinic = openRow(main, R.id.rl_user_center_clinic_info);
        waitShows(clinic, "演示口腔诊所");
        tap(clinic, "返回");
        assertTrue(work.isFinishing() && clinic.isFinishing());
    }

    @Test
    public void bindAnEmailAfterCheckingThePassword() {
        Activity verify = openPasswordCheck(R.id.rl_safe_setting_email);
        type(verify, R.id.et_safe_verification_pwd, "000000");
        click(verify, R.id.right_btn);
        waitFor(() -> "密码错误,请重新输入".equals(toast()));
        Activity email = passPasswordCheck(verify);
        type(email, R.id.et_bind_email_email, "demo@example.com");
        click(email, R.id.right_btn);
        waitFor(email::isFinishing);
        assertEquals("demo@example.com", ContactActions.record(server, "users", "UserName", "demo").get("Email").getAsString());
    }

    @Test
    public void aboutPagesComeFromTheServer() throws Exception {
        MainActivity main = openMine();
        Activity settings = openRow(main, R.id.rl_user_center_clinic_setting);
        for (int row : new int[]{R.id.rl_user_setting_about_me, R.id.rl_user_setting_service_agreement}) {
            click(settings, row);
            android.content.Intent page = nextStarted(settings);
            String url = page.getStringExtra("Url");
            // Everything up to the last slash must be the server's StaticPages/ path. The page is
            // then fetched over a real HTTP connection and must answer 200.
            assertEquals(server.url() + "StaticPages/", url.substring(0, url.lastIndexOf('/') + 1));
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            assertEquals(200, c.getResponseCode());
        }
    }

    @Test
    public void clinicCertificationIsSubmitted() throws Exception {
        MainActivity main = openMine();
        // An uncertified clinic shows 未认证; after the submit below it shows 认证中.
        waitShows(main, "未认证");
        click(main, R.id.rl_user_center_clinic_certification);
        android.content.Intent open = nextStarted(main);
        Activity cert = follow(open);
        // the saved certification fills the form when it comes (its 所在地区 reads "  " when there is none): type after it
        waitFor(() -> ((android.widget.TextView) cert.findViewById(R.id.tv_clinic_certification_licence_province)).getText().length() > 0);
        type(cert, R.id.et_clinic_certification_licence_name, "演示口腔诊所");
        type(cert, R.id.et_clinic_certification_licence_number, "MA12345678");
        type(cert, R.id.et_clinic_certification_licence_contacts, "张院长");
        type(cert, R.id.et_clinic_certification_licence_phone, "13912345678");
        type(cert, R.id.et_clinic_certification_licence_email, "clinic@example.com");
        type(cert, R.id.et_clinic_certification_licence_address, "人民路1号");
        click(cert, R.id.right_btn);
        // With every text filled but no licence photo, the form refuses at once with a toast.
        assertEquals("请选择执照照片", toast());
        pick(cert, R.id.rl_clinic_certification_licence_img);
        click(cert, R.id.right_btn);
        // With the photo picked, the next refusal is for the empty region; this one is awaited
        // because it comes later.
        waitFor(() -> "所在地区不能为空".equals(toast()));
        click(cert, R.id.rl_clinic_certification_licence_province);
        // The private addressPickerView popup is read by reflection. Its submit button is pressed
        // without turning any wheel, and the 广东省 asserted below comes from that choice.
        java.lang.reflect.Field f = cert.getClass().getDeclaredField("addressPickerView");
        f.setAccessible(true);
        ((android.widget.PopupWindow) f.get(cert)).getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        // Idles the looper so the work posted by the picker's confirm is done before the form is
        // submitted.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        click(cert, R.id.right_btn);
        waitFor(cert::isFinishing);
        // Hands the certification screen's result back to the main screen by hand; the 认证中 label
        // is awaited after that.
        org.robolectric.Shadows.shadowOf(main).receiveResult(open, org.robolectric.Shadows.shadowOf(cert).getResultCode(),
                org.robolectric.Shadows.shadowOf(cert).getResultIntent());
        waitShows(main, "认证中");
        JsonObject a = ContactActions.record(server, "authentications", "HospitalCode", "H10001");
        assertEquals("张院长", a.get("ProposerName").getAsString());
        assertTrue(a.get("BusinessLicenseImage").getAsString().contains("/Upload/2/"));
        assertEquals("广东省", a.get("Province").getAsString());
        // The submission leaves the hospital's State at 0. Tapping the row again then gives only
        // the waiting toast.
        assertEquals(0, ContactActions.record(server, "hospitals", "HospitalCode", "H10001").get("State").getAsInt());
        click(main, R.id.rl_user_center_clinic_certification);
        assertEquals("认证中,请耐心等待", toast());
    }
    @Test
    public void changeTheBoundPhone() {
        Activity phone = passPasswordCheck(openPasswordCheck(R.id.rl_safe_setting_phone));
        waitShows(phone, "更换手机号");
        android.widget.ImageView captcha = phone.findViewById(R.id.iv_bind_phone_get_img_code);
        // Waits until the captcha image has loaded, so the server has issued the captcha that is
        // read next.
        waitFor(() -> captcha.getDrawable() != null);
        type(phone, R.id.et_bind_phone_first_phone, "13900000123");
        // Takes the captcha code the server last issued; no phone number is given for captchas.
        type(phone, R.id.et_bind_phone_img_code, server.issuedCode("captchas", null));
        click(phone, R.id.iv_bind_phone_get_code);
        waitFor(() -> "验证码发送成功".equals(toast()));
        String code = server.issuedCode("smsCodes", "13900000123");
        // Picks a code that is sure to differ from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        type(phone, R.id.et_bind_phone_code, code.equals("000000") ? "111111" : "000000");
        click(phone, R.id.right_btn);
        waitFor(() -> "验证码错误".equals(toast()));
        // The wrong code leaves the user's Tel unchanged on the server.
        assertEquals("13800000001", ContactActions.record(server, "users", "UserName", "demo").get("Tel").getAsString());
        // a number another account is bound to is refused
        type(phone, R.id.et_bind_phone_first_phone, "13800000002");
        click(phone, R.id.right_btn);
        waitFor(() -> "该手机号已被绑定".equals(toast()));
        type(phone, R.id.et_bind_phone_first_phone, "13900000123");
        // With the first number and the right code, the change must go through.
        type(phone, R.id.et_bind_phone_code, code);
        click(phone, R.id.right_btn);
        waitFor(phone::isFinishing);
        assertEquals("13900000123", ContactActions.record(server, "users", "UserName", "demo").get("Tel").getAsString());
        // The new number is also stored locally under the Phone key.
        assertEquals("13900000123", com.quasaria.clinic.utils.SPUtil.getString("Phone"));
    }

    @Test
    public void myWorkloadIsComputedFromTheRecords() {
        MainActivity main = openMine();
        Activity work = openRow(main, R.id.rl_user_center_clinic_workload);
        android.widget.TextView total = work.findViewById(R.id.tv_totial_income_rmb);
        waitFor(() -> total.getText().length() > 0);
        // The total is read before the bills are added, so the expected value does not depend on
        // the data already there.
        double before = Double.parseDouble(total.getText().toString());

        // a bill of mine paid today counts, another doctor's does not
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        server.put("bills", bill("H-B1", "W10001", today, 456.5));
        server.put("bills", bill("H-B2", "W10002", today, 800));
        tap(work, "收费");
        // Only W10001's bill is counted. A total of 1000.0 before would be expected as
        // formatString(1456.5).
        waitShows(work, com.quasaria.clinic.utils.StringUtils.formatString(before + 456.5));

        tap(work, "接诊");
        // After 接诊, the total shows three counts split by slashes. They are read before the
        // bookings are added.
        waitFor(() -> total.getText().toString().matches("\\d+/\\d+/\\d+"));
        String[] visits = total.getText().toString().split("/");
        // 张备患 came last year too (a return visit today); 李会员 comes for the first time
        server.put("bookings", booking("H-BK1", "H-P1", "2025-01-05"));
        server.put("bookings", booking("H-BK2", "H-P1", today));
        server.put("bookings", booking("H-BK3", "H-P2", today));
        tap(work, "接诊");
        // The third count grows by the two bookings today and the other two counts by one each;
        // 3/1/5 would become 4/2/7.
        waitShows(work, (Integer.parseInt(visits[0]) + 1) + "/" + (Integer.parseInt(visits[1]) + 1) + "/" + (Integer.parseInt(visits[2]) + 2));
    }

    @Test
    public void myWorkloadChartGetsNoFileAccess() {
        // the chart template is kept on the storage card, mounted as on a phone
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity work = openRow(openMine(), R.id.rl_user_center_clinic_workload);
        android.webkit.WebView chart = work.findViewById(R.id.webview_tag);
        // Waits until the chart page has been loaded as data.
        waitFor(() -> org.robolectric.Shadows.shadowOf(chart).getLastLoadDataWithBaseURL() != null);
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = org.robolectric.Shadows.shadowOf(chart).getLastLoadDataWithBaseURL();
        assertTrue(page.data, page.data.contains("<div id=\"chart\">"));
        // The page must load with no base URL and with file access switched off in the WebView's
        // settings.
        assertNull(page.baseUrl);
        assertFalse(chart.getSettings().getAllowFileAccess());
    }

    @Test
    public void myWorkloadWithoutAChartTemplateSaysSo() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        MainActivity main = openMine();
        // nothing cached yet, and the app holds no setting row naming the workload's chart template
        new java.io.File(com.quasaria.clinic.common.config.Constant.FILEROOT, "ChartTemplate_PersonWorkload.html").delete();
        java.util.List<com.quasaria.clinic.avtivity.home.bean.AppSettingModel> rows = AppSettingNewDataUtils.instance(main).getAppSettingModel("ChartTemplate_PersonWorkload");
        com.quasaria.clinic.avtivity.home.bean.AppSettingModelDao settings = AppSettingNewDataUtils.sDaoSession.getAppSettingModelDao();
        // The template rows are deleted in one transaction and kept in rows, so the finally block
        // can put them back.
        settings.deleteInTx(rows);
        try {
            openRow(main, R.id.rl_user_center_clinic_workload);
            // Without the cached file or a setting row, the screen reports 加载失败 in a toast.
            waitFor(() -> "加载失败".equals(toast()));
        } finally {
            settings.insertOrReplaceInTx(rows);   // the rows stay with the app's database for the next cases
        }
    }

    private static String bill(String id, String doctor, String day, double paid) {
        // The bill is fully paid: original, reduced and paid amounts are all equal, nothing is
        // refunded or owed, and BillStatus is 2. It is billed at 09:00 and last paid at 09:30 on
        // the given day.
        return "{\"Id\":\"" + id + "\",\"HospitalCode\":\"H10001\",\"DoctorCode\":\"" + doctor + "\",\"PatientID\":\"H-P1\",\"BillTime\":\""
                + day + "T09:00:00\",\"LastPayTime\":\"" + day + "T09:30:00\",\"OriginalPrice\":" + paid + ",\"ReducedPrice\":" + paid
                + ",\"PaidAmount\":" + paid + ",\"RefundedAmount\":0,\"ArrearagePrice\":0,\"BillStatus\":2}";
    }

    private static String booking(String id, String patient, String day) {
        // The booking is for doctor W10001, from 10:00 to 10:30 on the given day, with Status 1.
        return "{\"Id\":\"" + id + "\",\"HospitalCode\":\"H10001\",\"DoctorCode\":\"W10001\",\"PatientId\":\"" + patient
                + "\",\"Date\":\"" + day + "T00:00:00\",\"StartTime\":\"10:00\",\"EndTime\":\"10:30\",\"Status\":1}";
    }

    @Test
    public void aBookingPhoneAddedToTheClinic() {
        Activity edit = openEditor(R.id.rl_user_center_clinic_info, "演示口腔诊所", R.id.et_clinic_name);
        addBookingPhone(edit, "13912340000");
        waitShows(edit, "13912340000");
        save(edit);
        com.google.gson.JsonArray tels = ContactActions.record(server, "hospitals", "HospitalCode", "H10001").getAsJsonArray("ReserveTel");
        // Exactly one ReserveTel entry is stored, holding the typed number.
        assertEquals(1, tels.size());
        assertEquals("13912340000", tels.get(0).getAsJsonObject().get("Tel").getAsString());
        // TelType 1 is what the 手机 choice made in addBookingPhone stores here.
        assertEquals(1, tels.get(0).getAsJsonObject().get("TelType").getAsInt());
    }

    /** Taps the picture row, picks a picture in the gallery and takes the system crop's answer. */
    private static void pickAndCrop(Activity edit, int row) throws Exception {
        pick(edit, row);
        // the system crop screen is a hand-off: it answers the cropped bitmap
        android.content.Intent crop = nextStarted(edit);
        // The intent's action must be the system crop screen's.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop is answered with a 100×100 bitmap under the data extra, as that screen would
        // return it.
        org.robolectric.Shadows.shadowOf(edit).receiveResult(crop, Activity.RESULT_OK,
                new android.content.Intent().putExtra("data", android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Taps the picture row and picks a picture in the gallery. */
    private static void pick(Activity edit, int row) throws Exception {
        click(edit, row);
        android.content.Intent gallery = nextStarted(edit);
        // the gallery hands back the path of a picture the user picked
        java.io.File picked = java.io.File.createTempFile("picked", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        paths.add(picked.getAbsolutePath());
        // The path list goes back under the intent_selected_picture extra of a RESULT_OK result.
        org.robolectric.Shadows.shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK,
                new android.content.Intent().putExtra("intent_selected_picture", paths));
    }

    @Test
    public void myAvatarPickedCroppedAndUploaded() throws Exception {
        Activity edit = openEditor(R.id.rl_user_center_user_avatar, "13800000001", R.id.tv_edit_user_info_name);
        pickAndCrop(edit, R.id.rl_edit_user_info_avatar);
        save(edit);
        String url = ContactActions.record(server, "workers", "Id", "1").get("HeadImageUrl").getAsString();
        // The stored HeadImageUrl must point under /Upload/2/, the path the test server gives to
        // uploads.
        assertTrue(url, url.contains("/Upload/2/"));
    }

    @Test
    public void theClinicLogoPickedCroppedAndUploaded() throws Exception {
        Activity edit = openEditor(R.id.rl_user_center_clinic_info, "演示口腔诊所", R.id.et_clinic_name);
        pickAndCrop(edit, R.id.rl_edit_clinic_info_pic);
        type(edit, R.id.et_clinic_phone, "13912345678");
        save(edit);
        String url = ContactActions.record(server, "hospitals", "HospitalCode", "H10001").get("HospitalLogo").getAsString();
        assertTrue(url, url.contains("/Upload/2/"));
    }

    @Test
    public void logOut() {
        MainActivity main = openMine();
        Activity settings = openRow(main, R.id.rl_user_center_clinic_setting);
        // Sessions are counted before logout; exactly one must be gone afterwards.
        int sessions = ContactActions.records(server, "sessions").size();
        click(settings, R.id.tv_user_setting_about_logout);
        // Confirms the logout dialog with its 确定 button.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        android.content.Intent login = nextStarted(settings);
        assertEquals(com.quasaria.clinic.avtivity.login.activity.LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("退出登录成功", toast());
        assertEquals(sessions - 1, ContactActions.records(server, "sessions").size());
    }

    @Test
    public void clinicCertificationDetails() {
        // State 1 on the hospital makes the mine tab show 已认证, and the row then opens the details
        // screen holding the stored certification.
        server.edit("hospitals", "HospitalCode", "H10001", "{\"State\":1}");
        server.put("authentications", "{\"Id\":\"H-A1\",\"HospitalCode\":\"H10001\",\"BusinessLicenseName\":\"演示口腔诊所\","
                + "\"BusinessLicenseNumber\":\"MA12345678\",\"ProposerName\":\"张院长\",\"Tel\":\"13912345678\"}");
        MainActivity main = openMine();
        waitShows(main, "已认证");
        click(main, R.id.rl_user_center_clinic_certification);
        Activity details = follow(nextStarted(main));
        waitShows(details, "张院长");
        waitShows(details, "MA12345678");
    }

    @Test
    public void theClinicInformationSavesUnchanged() {
        save(openEditor(R.id.rl_user_center_clinic_info, "演示口腔诊所", R.id.et_clinic_name));
        // Saving without edits keeps the stored Tel as it was.
        assertEquals("13800000000", ContactActions.record(server, "hospitals", "HospitalCode", "H10001").get("Tel").getAsString());
    }

    @Test
    public void myShiftsOfAMonthWithSingleDigitDays() {
        Activity shifts = openRow(openMine(), R.id.rl_user_center_clinic_scheduling);
        android.widget.TextView title = shifts.findViewById(R.id.tv_my_scheduing_date);
        while (!title.getText().toString().equals("2026-12")) {
            // Clicks left while the title is later than the target month and right while it is
            // earlier. Zero-padded yyyy-MM strings sort in the same order as the months they name.
            click(shifts, title.getText().toString().compareTo("2026-12") > 0 ? R.id.tv_my_scheduing_date_left : R.id.tv_my_scheduing_date_right);
        }
        // Reads the shifts map of the current month view by reflection. Its keys are day numbers,
        // so the single-digit first day must be keyed as 1.
        java.util.Map<Integer, com.quasaria.clinic.avtivity.usercenter.bean.MySchduingListBean.TypeModelBean> drawn = field(
                ((com.quasaria.clinic.avtivity.usercenter.views.MonthCalendarView) shifts.findViewById(R.id.mcv_my_scheduing_month)).getCurrentMonthView(), "shifts");
        waitFor(() -> drawn.keySet().equals(java.util.Set.of(1, 15)));
        assertEquals("早班", drawn.get(1).Name);
    }

    @Test
    public void theClinicLogoStaysWhenTheCropIsCancelled() throws Exception {
        Activity edit = openEditor(R.id.rl_user_center_clinic_info, "演示口腔诊所", R.id.et_clinic_name);
        pick(edit, R.id.rl_edit_clinic_info_pic);
        android.content.Intent crop = nextStarted(edit);
        // The crop is cancelled with no data. The stored HospitalLogo must stay empty after the
        // save.
        org.robolectric.Shadows.shadowOf(edit).receiveResult(crop, Activity.RESULT_CANCELED, null);
        save(edit);
        assertEquals("", ContactActions.record(server, "hospitals", "HospitalCode", "H10001").get("HospitalLogo").getAsString());
    }

    @Test
    public void aBookingPhoneAddedAfterTheClinicFailedToLoad() throws Exception {
        Activity clinic = openRow(openMine(), R.id.rl_user_center_clinic_info);
        waitShows(clinic, "演示口腔诊所");
        Activity edit = openOffline(clinic, R.id.right_btn);
        addBookingPhone(edit, "13912340000");
        // The booking phone is added to the editor that failed to load, and the editor stays open
        // afterwards.
        org.junit.Assert.assertFalse(edit.isFinishing());
    }

    @Test
    public void myInformationSavedAfterItFailedToLoad() throws Exception {
        Activity info = openRow(openMine(), R.id.rl_user_center_user_avatar);
        waitShows(info, "13800000001");
        Activity edit = openOffline(info, R.id.right_btn);
        // The failed first request shows the network error toast.
        assertEquals("连接似乎有问题，请检查手机网络~", toast());
        type(edit, R.id.tv_edit_user_info_name, "王医生");
        click(edit, R.id.right_btn);
        org.junit.Assert.assertFalse(edit.isFinishing());
        // The save does not close the editor, and the server keeps the old name.
        assertEquals("演示医生", ContactActions.record(server, "workers", "Id", "1").get("WorkerName").getAsString());
    }

    @Test
    public void safeSettingRowsBeforeTheirAnswer() throws Exception {
        Activity settings = openRow(openMine(), R.id.rl_user_center_clinic_setting);
        Activity safe = openOffline(settings, R.id.rl_user_setting_safe_setting);
        click(safe, R.id.rl_safe_setting_phone);
        click(safe, R.id.rl_safe_setting_email);
        // Rows tapped before their data has arrived start no activity.
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(safe).getNextStartedActivity());
    }

    @Test
    public void noSecondCodeIsSentWhileTheFirstCountsDown() {
        Activity phone = passPasswordCheck(openPasswordCheck(R.id.rl_safe_setting_phone));
        android.widget.ImageView captcha = phone.findViewById(R.id.iv_bind_phone_get_img_code);
        waitFor(() -> captcha.getDrawable() != null);
        type(phone, R.id.et_bind_phone_first_phone, "13900000123");
        type(phone, R.id.et_bind_phone_img_code, server.issuedCode("captchas", null));
        click(phone, R.id.iv_bind_phone_get_code);
        waitFor(() -> "验证码发送成功".equals(toast()));
        String code = server.issuedCode("smsCodes", "13900000123");
        // a new captcha typed in, and the send button tapped again while it counts down
        android.graphics.drawable.Drawable first = captcha.getDrawable();
        click(phone, R.id.iv_bind_phone_get_img_code);
        waitFor(() -> captcha.getDrawable() != first);
        type(phone, R.id.et_bind_phone_img_code, server.issuedCode("captchas", null));
        click(phone, R.id.iv_bind_phone_get_code);
        // Waits until the HTTP dispatcher has no running calls, so any second send request would
        // already have been answered.
        waitFor(() -> com.quasaria.clinic.http.HttpHelper.getInstance().dispatcher().runningCallsCount() == 0);
        // The issued SMS code is still the first one, so no second code was sent.
        assertEquals(code, server.issuedCode("smsCodes", "13900000123"));
    }

    /** Taps the view while the network is down and returns the screen it opens, its first requests failed. */
    private static Activity openOffline(Activity from, int id) throws Exception {
        // The activity is passed out of the lambda through a one-element array, because a lambda
        // can only capture effectively final locals.
        Activity[] opened = new Activity[1];
        offline(() -> {
            click(from, id);
            opened[0] = follow(nextStarted(from));
        });
        return opened[0];
    }

    /** 预约电话 on the clinic editor: a mobile number typed on the phone screen and handed back to the editor. */
    private static void addBookingPhone(Activity edit, String number) {
        click(edit, R.id.tv_reservation_phone);
        android.content.Intent asked = nextStarted(edit);
        Activity phone = follow(asked);
        tap(phone, "手机");
        type(phone, R.id.et_reservation_phone_number, number);
        click(phone, R.id.right_btn);
        waitFor(phone::isFinishing);
        // Hands the phone screen's result back to the editor, which then shows the number.
        org.robolectric.Shadows.shadowOf(edit).receiveResult(asked, org.robolectric.Shadows.shadowOf(phone).getResultCode(),
                org.robolectric.Shadows.shadowOf(phone).getResultIntent());
    }
}
