/*
 * Seeds the fake server's statistics stores, then opens each report from the statistics home and
 * checks its figures against sums worked from that seed. The seed includes bills, bookings,
 * instalment orders, outward processing, income and expense records and stored-value records. Most
 * tests go through openStatistics, which resets the bills to two of today, so the same totals
 * recur: 680 received, 600 in cash and 80 by WeChat. Figures are mostly read by position: after
 * returns the text that follows a label in the screen's text order, so reordering a layout changes
 * what these tests read. Other tests check the exported xlsx workbook, the chart pages given to
 * WebViews, search screens, filter popups and the paging of the charge list.
 */
package com.quasaria.clinic.avtivity.newstatistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonParser;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.newstatistics.activity.StatisticsHomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import server.StatisticsActions;

public class StatisticsTest extends StatisticsTestBase {

    /**
     * Shared by the seed helpers and the assertions so seeded dates and the shown rows match.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** A paid bill of today: 治疗费 item, paid partly in cash and partly by WeChat. */
    static void bill(String id, String code, double original, double discount, double paid, double cash, double wechat) {
        // Every time field is 10:00 today, so the bill falls in the current day, month and year
        // views.
        String t = TODAY + "T10:00:00";
        // ReducedPrice and ArrearagePrice are derived: E-B2 (500, 0 off, 400 paid) gets
        // ReducedPrice 500 and ArrearagePrice 100. The cash change record is always added and the
        // WeChat one only when its amount is non-zero.
        String json = "{\"ID\":\"" + id + "\",\"Id\":\"" + id + "\",\"HospitalCode\":\"H10001\",\"BillCode\":\"" + code + "\","
                + "\"PatientID\":\"E-P1\",\"PatientName\":\"李储值\",\"PatientCode\":\"E0001\",\"DoctorCode\":\"W10001\",\"DoctorName\":\"演示医生\","
                + "\"BillTime\":\"" + t + "\",\"LastPayTime\":\"" + t + "\",\"BillStatus\":1,\"BillType\":1,\"OriginalPrice\":" + original + ","
                + "\"TotalDiscount\":" + discount + ",\"TotalReducedMoney\":0,\"ReducedPrice\":" + (original - discount) + ","
                + "\"PaidAmount\":" + paid + ",\"ArrearagePrice\":" + (original - discount - paid) + ",\"RefundedAmount\":0,"
                + "\"BillItem\":[{\"Id\":\"" + id + "-1\",\"ChargeItemTypeID\":\"2\",\"ChargeItemName\":\"洁牙\",\"Number\":\"1\",\"Unit\":\"次\",\"ReducedPrice\":" + (original - discount) + "}],"
                + "\"RecordList\":[{\"PayTime\":\"" + t + "\",\"PayeeName\":\"演示医生\",\"PayPrice\":" + paid + ",\"ChangeRecoed\":["
                + "{\"ID\":\"" + id + "-c\",\"Money\":" + cash + ",\"PayTime\":\"" + t + "\",\"PayChannelSimple\":{\"ID\":1,\"ChannelName\":\"现金\",\"Type\":0}}"
                + (wechat == 0 ? "" : ",{\"ID\":\"" + id + "-w\",\"Money\":" + wechat + ",\"PayTime\":\"" + t + "\",\"PayChannelSimple\":{\"ID\":2,\"ChannelName\":\"微信\",\"Type\":0}}") + "]}]}";
        // Parsed into a JsonObject first, so a malformed string fails here before anything is
        // stored.
        StatisticsActions.put(server, "bills", JsonParser.parseString(json).getAsJsonObject());
    }

    /** The clinic holds just two bills of today: 280 paid (200 cash, 80 WeChat) and 400 paid in cash. */
    private static StatisticsHomeActivity openStatistics() {
        // Bills are cleared first so earlier puts cannot add to the totals, which then stay:
        // original 800, discount 20, received 680, arrears 100.
        StatisticsActions.clear(server, "bills");
        bill("E-B1", "SF001", 300, 20, 280, 200, 80);
        bill("E-B2", "SF002", 500, 0, 400, 400, 0);
        // the device has its storage mounted: the charts' templates are kept there
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        MainActivity main = loginToMain();
        return openFromHome(main, "统计");
    }

    /**
     * Taps a home tile and follows the activity it starts; callers finish that activity before
     * opening another tile from the same home.
     */
    private static Activity open(StatisticsHomeActivity home, String tile) {
        tap(home, tile);
        return follow(nextStarted(home));
    }

    /**
     * Returns the text right after the label, or null when the label is absent or last. indexOf
     * takes the first match, so a label shown twice reads the figure after its first occurrence.
     */
    private static String after(Activity a, String label) {
        List<String> shown = texts(a.getWindow().getDecorView());
        int i = shown.indexOf(label);
        return i < 0 || i + 1 >= shown.size() ? null : shown.get(i + 1);
    }

    /** The home shows each section the worker's rights allow, its tiles inside it; without 外加工 and 财务 rights those take no room. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void homeShowsTheSectionsTheRightsAllow() {
        // Both chart rights are turned off before the nurse logs in, so the processing and finance
        // lists must not show.
        server.edit("permissions", "Key", "ProcessChart", "{HasPermission:false}");
        server.edit("permissions", "Key", "FinanceChart", "{HasPermission:false}");
        StatisticsHomeActivity home = openFromHome(loginToMainAs("nurse"), "统计");
        View root = home.getWindow().getDecorView();
        // Each row holds a section's container id, then the tile texts that must sit inside that
        // container.
        Object[][] sections = {{R.id.ll_statics_home_charge, "收费月报", "收费项目明细"},
                {R.id.ll_statics_home_outpatient_department, "全部医生接诊", "医生个人接诊"},
                {R.id.ll_statics_home_achievements, "全部医生报表", "医生个人报表"},
                {R.id.ll_statics_home_instalment_list, "分期产品统计", "分期明细统计"}};
        for (Object[] section : sections) {
            View box = home.findViewById((Integer) section[0]);
            for (int i = 1; i < section.length; i++) {
                // From each shown tile the loop climbs parents until it reaches the box or runs
                // out of View parents; stopping anywhere else means the tile is outside its
                // section.
                View tile = shown(root, (String) section[i]);
                while (tile != box && tile.getParent() instanceof View) tile = (View) tile.getParent();
                assertTrue(section[i] + " stands outside its section", tile == box);
            }
        }
        for (int list : new int[]{R.id.rcv_statics_home_external_processing_list, R.id.rcv_statics_home_finance_list}) {
            // isShown is false when the list or any ancestor is not visible, so hiding either the
            // list or its section passes.
            assertTrue(!home.findViewById(list).isShown());
        }
    }

    /** A report with nothing to count says so: a clinic with no pay channels set up and no bills. */
    @Test
    public void paymentMethodSummaryWithNothingToCountSaysSo() {
        // With no pay channels and no bills, the summary has no row to list.
        StatisticsActions.clear(server, "payChannels");
        StatisticsActions.clear(server, "bills");
        Activity summary = open(openFromHome(loginToMain(), "统计"), "支付方式统计");
        waitText(summary, "暂无数据");
    }

    @Test
    public void monthlyChargeReportSumsTodaysBills() {
        StatisticsHomeActivity home = openStatistics();
        Activity report = open(home, "收费月报");
        // today's row: 280 + 400 received
        waitText(report, TODAY);
        assertEquals("￥680.00", after(report, TODAY));
        // the header shows the totals row: original 800, discount 20, arrears 100
        List<String> shown = texts(report.getWindow().getDecorView());
        // The header figures are matched as any shown texts, not by label, so their order on
        // screen does not matter.
        assertTrue(shown.toString(), shown.contains("￥800.00") && shown.contains("￥20.00") && shown.contains("￥100.00"));
        // the chart: its template was downloaded from the clinic's settings
        waitShown(() -> new java.io.File(com.quasaria.clinic.common.config.Constant.FILEROOT, "ChartTemplate_BillChange.html").length() > 0);
    }

    @Test
    public void paymentMethodSummaryPerChannel() {
        StatisticsHomeActivity home = openStatistics();
        Activity report = open(home, "支付方式统计");
        waitText(report, "￥680.00");
        // Cash is SF001's 200 plus SF002's 400; WeChat is SF001's 80 alone.
        assertEquals("￥600.00", after(report, "现金"));
        assertEquals("￥80.00", after(report, "微信"));
    }

    @Test
    public void chargeItemSummaryPerType() {
        StatisticsHomeActivity home = openStatistics();
        Activity report = open(home, "收费项目统计");
        // charges of the items after discount: 280 + 500, all 治疗费
        waitText(report, "￥780.00");
        // Item charges include the 100 still owed on SF002, which is why this reads 780 and not
        // the 680 received; 检查费 is still listed, with zero.
        assertEquals("￥780.00", after(report, "治疗费"));
        assertEquals("￥0.00", after(report, "检查费"));
    }

    @Test
    public void chargeDetailsListTheBills() {
        StatisticsHomeActivity home = openStatistics();
        Activity list = open(home, "收费明细");
        waitText(list, "单号 SF001");
        // Each bill row shows its received amount right after its number.
        assertEquals("￥280.00", after(list, "单号 SF001"));
        assertEquals("￥400.00", after(list, "单号 SF002"));
    }

    /** 收费明细 for a period with no charges says so in the list's empty view. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void chargeDetailsWithNothingToCountSaySo() {
        // With the bills cleared, the list has no rows and only its empty view carries text.
        StatisticsActions.clear(server, "bills");
        Activity list = open(openFromHome(loginToMain(), "统计"), "收费明细");
        waitText(list, "暂无数据");
        shown(list.getWindow().getDecorView(), "暂无数据");
    }

    @Test
    public void allDoctorsWorkloadAndMainIncome() {
        StatisticsHomeActivity home = openStatistics();
        Activity work = open(home, "全部医生报表");
        waitText(work, "Dr.演示医生");
        // Both bills name doctor W10001, so the demo doctor's row holds the whole 680.
        assertEquals("￥680.00", after(work, "Dr.演示医生"));
        // Finished so the next tile is opened from the statistics home again.
        work.finish();
        Activity income = open(home, "主营收入统计");
        // The label is waited on first, then the amount, since the figures arrive after the screen
        // is laid out.
        waitText(income, "已收金额");
        waitText(income, "￥680.00");
        // Total and received both equal the 680; every seeded bill has RefundedAmount 0, so
        // refunds are zero.
        assertEquals(Arrays.asList("￥680.00", "￥680.00", "￥0.00"), afterEach(income, "总收入", "已收金额", "已退金额"));
        // the profit's income and expense rows are the profit screen's
        assertTrue(!income.findViewById(R.id.rl_profit_income_layout).isShown());
    }

    /** A booking of the seed patient with the demo doctor on that day. */
    static void booking(String id, String day) {
        // Puts a status 2 booking for the seed patient with doctor W10001. Only the date varies,
        // so an earlier booking makes a later one a return visit.
        StatisticsActions.put(server, "bookings", JsonParser.parseString("{\"Id\":\"" + id + "\",\"HospitalCode\":\"H10001\",\"TableType\":1,\"Status\":2,"
                + "\"Date\":\"" + day + "T00:00:00\",\"PatientId\":\"E-P1\",\"PatientName\":\"李储值\",\"DoctorCode\":\"W10001\",\"DoctorName\":\"演示医生\"}").getAsJsonObject());
    }

    @Test
    public void oneDoctorsReceptionCountsFirstAndReturnVisits() {
        StatisticsActions.clear(server, "bookings");
        booking("E-K1", "2025-06-01");
        booking("E-K2", TODAY);
        // openStatistics clears only the bills, so the two bookings put above survive it.
        StatisticsHomeActivity home = openStatistics();
        Activity report = open(home, "医生个人接诊");
        // this month: one visit, a return visit (the first was in 2025)
        waitText(report, "0/1/1");
    }

    @Test
    public void monthlyReportRowOpensTheDaysBills() {
        StatisticsHomeActivity home = openStatistics();
        Activity report = open(home, "收费月报");
        waitText(report, TODAY);
        // Tapping the day's row opens that day's bill details.
        tap(report, TODAY);
        Activity details = follow(nextStarted(report));
        waitText(details, "单号 SF002");
        List<String> shown = texts(details.getWindow().getDecorView());
        // The details header repeats the day's original total (800) and arrears (100).
        assertTrue(shown.toString(), shown.contains("统计时间: " + TODAY) && shown.contains("￥800.00") && shown.contains("￥100.00"));
        assertEquals("￥280.00", after(details, "单号 SF001"));
        assertEquals("￥400.00", after(details, "单号 SF002"));
    }

    /** The rows of a downloaded sheet, each as its cells' texts. */
    private static List<List<String>> sheetRows(File xlsx) throws Exception {
        // every part reads whole with its size and CRC-32 checked
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.FileInputStream(xlsx))) {
            int parts = 0;
            for (java.util.zip.ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry(), parts++) {
                // The bytes are discarded; the loop only drives the stream to the end of each
                // entry.
                while (in.read(new byte[4096]) >= 0) { }
            }
            // Exactly five parts are expected, so an extra or missing part fails here.
            assertEquals(5, parts);
        }
        // Reopened as a ZipFile to reach named parts directly.
        try (ZipFile zip = new ZipFile(xlsx)) {
            assertNotNull(zip.getEntry("[Content_Types].xml"));
            assertNotNull(zip.getEntry("xl/workbook.xml"));
            Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")));
            List<List<String>> rows = new ArrayList<>();
            // getElementsByTagName walks the document in order, so rows come top to bottom and
            // cells left to right. A cell's text is its whole text content.
            NodeList rowNodes = d.getElementsByTagName("row");
            for (int r = 0; r < rowNodes.getLength(); r++) {
                List<String> cells = new ArrayList<>();
                NodeList cs = ((Element) rowNodes.item(r)).getElementsByTagName("c");
                for (int c = 0; c < cs.getLength(); c++) cells.add(cs.item(c).getTextContent());
                rows.add(cells);
            }
            return rows;
        }
    }

    @Test
    public void monthlyReportExportsAnXlsxWorkbook() throws Exception {
        StatisticsHomeActivity home = openStatistics();
        Activity report = open(home, "收费月报");
        waitText(report, TODAY);
        tap(report, "导出");
        // Polled until the success toast shows; the DCIM folder must then hold exactly one xlsx.
        waitShown(() -> "下载成功".equals(toast()));
        File[] files = report.getExternalFilesDir(Environment.DIRECTORY_DCIM).listFiles((dir, name) -> name.endsWith(".xlsx"));
        assertEquals(1, files.length);
        List<List<String>> rows = sheetRows(files[0]);
        assertEquals(Arrays.asList("日期", "原价", "优惠", "减免", "应收", "实收", "欠费", "人次", "患者数"), rows.get(0));
        // Today's row: 800 original, 20 off, 0 reduced, 780 due, 680 received, 100 owed, 2 visits
        // for the two bills, and 1 patient, since both bills are E-P1's.
        assertEquals(Arrays.asList(TODAY, "800.0", "20.0", "0.0", "780.0", "680.0", "100.0", "2", "1"), rows.get(1));
        assertEquals("合计", rows.get(2).get(0));
        // Only the header, today's row and the total row, as no other day has data.
        assertEquals(3, rows.size());
    }

    @Test
    public void paymentMethodDetailsListEachPaymentAndFilterByChannel() {
        StatisticsHomeActivity home = openStatistics();
        Activity list = open(home, "支付方式明细");
        waitText(list, "￥80.00");
        // Each payment line is followed by its channel; SF001's two parts appear as separate
        // lines, and the WeChat one reads 微信支付.
        assertEquals("现金", after(list, "￥200.00"));
        assertEquals("微信支付", after(list, "￥80.00"));
        assertEquals("现金", after(list, "￥400.00"));
        // only the WeChat payments
        tap(list, "筛选");
        PopupWindow filter = shownPopup(list);
        // the channels come with the popup's own request
        waitShown(() -> find(laidOut(filter.getContentView()), "微信") != null);
        tap(filter.getContentView(), "微信");
        // Clicking the popup's OK view applies the picked channel.
        filter.getContentView().findViewById(R.id.tv_all_recharge_screen_ok).performClick();
        // The 200 cash line vanishing shows the filtered answer has arrived before the remaining
        // rows are checked.
        waitShown(() -> find(list.getWindow().getDecorView(), "￥200.00") == null);
        assertEquals("微信支付", after(list, "￥80.00"));
        assertEquals(null, find(list.getWindow().getDecorView(), "￥400.00"));
        // a payment opens its bill
        tap(list, "￥80.00");
        // The payment passes its bill's ID, E-B1, in the started intent's extras.
        assertEquals("E-B1", nextStarted(list).getExtras().getString("ID"));
    }

    @Test
    public void chargeItemDetailsListTheItemLines() {
        StatisticsHomeActivity home = openStatistics();
        Activity list = open(home, "收费项目明细");
        waitText(list, "单号 SF002");
        // Number 1 and Unit 次 are shown together as ×1次.
        assertEquals("×1次", after(list, "洁牙"));
        assertEquals("￥280.00", after(list, "单号 SF001"));
        // Item lines show the price after discount, so SF002 reads 500 here though 400 was
        // received.
        assertEquals("￥500.00", after(list, "单号 SF002"));
        tap(list, "￥500.00");
        assertEquals("E-B2", nextStarted(list).getExtras().getString("ID"));
        // filtered to 检查费 (both lines are 治疗费): none left
        tap(list, "筛选");
        PopupWindow filter = shownPopup(list);
        // The types arrive with the popup's own answer, so the wait comes before the tap.
        waitShown(() -> find(filter.getContentView(), "检查费") != null);
        tap(filter.getContentView(), "检查费");
        filter.getContentView().findViewById(R.id.tv_all_recharge_screen_ok).performClick();
        // Once SF002 is gone, neither bill's line is left, as both items are 治疗费.
        waitShown(() -> find(list.getWindow().getDecorView(), "单号 SF002") == null);
        assertEquals(null, find(list.getWindow().getDecorView(), "单号 SF001"));
    }

    static void order(int id, String product, int productId, double total) {
        StatisticsActions.put(server, "goldOrders", JsonParser.parseString("{\"OrderId\":" + id + ",\"OrderNo\":\"AY" + id + "\",\"HospitalCode\":\"H10001\","
                + "\"ProductId\":" + productId + ",\"ProductName\":\"" + product + "\",\"CustomerRealName\":\"李储值\",\"AmountTotal\":" + total + ","
                + "\"AddTime\":\"" + TODAY + "T11:0" + (id % 10) + ":00\"}").getAsJsonObject());
    }

    @Test
    public void instalmentSummaryPerProductAndOrderList() {
        StatisticsActions.clear(server, "goldOrders");
        order(9001, "种植牙分期", 101, 9600);
        order(9002, "种植牙分期", 101, 4800);
        order(9003, "正畸分期", 102, 6000);
        StatisticsHomeActivity home = openStatistics();
        Activity summary = open(home, "分期产品统计");
        waitText(summary, "正畸分期");
        // per product: its orders' money, then their count
        waitText(summary, "￥20400.00");
        // Implant orders are 9600 + 4800 = 14400 over two orders and braces 6000 over one;
        // together they make the 20400 waited on above.
        assertEquals(Arrays.asList("种植牙分期", "￥14400.00", "2"), figures(summary, "种植牙分期"));
        assertEquals(Arrays.asList("正畸分期", "￥6000.00", "1"), figures(summary, "正畸分期"));
        summary.finish();
        Activity orders = open(home, "分期明细统计");
        waitText(orders, "单号 AY9003");
        tap(orders, "单号 AY9001");
        // Instalment orders pass their id under the key Id, unlike the bills' ID.
        assertEquals("9001", nextStarted(orders).getExtras().getString("Id"));
    }

    @Test
    public void cashFlowSumsMoneyInAndOutPerAccount() throws Exception {
        // besides the bills (680 in: 600 cash, 80 WeChat): a cash expense of 120 and a cash recharge of 500
        StatisticsActions.put(server, "incomeExpenses", JsonParser.parseString("{\"ID\":\"E-X1\",\"HospitalCode\":\"H10001\",\"Type\":1,"
                + "\"TypeID\":\"E-T3\",\"Amount\":-120,\"PayChannelID\":1,\"CreateTime\":\"" + TODAY + "T08:00:00\",\"Disabled\":false}").getAsJsonObject());
        StatisticsActions.put(server, "advanceRecords", JsonParser.parseString("{\"ID\":\"E-A1\",\"HospitalCode\":\"H10001\",\"PatientID\":\"E-P1\","
                + "\"RecordType\":\"充值\",\"Money\":500,\"RealMoney\":500,\"PayChannelID\":1,\"RecordTime\":\"" + TODAY + "T09:00:00\"}").getAsJsonObject());
        StatisticsHomeActivity home = openStatistics();
        Activity flow = open(home, "资金流水统计");
        waitText(flow, "￥1,060.00");
        // In is 680 from the bills plus the 500 recharge, 1180; out is the 120 expense; the total
        // is their difference, 1,060, shown grouped while the others are not.
        assertEquals(Arrays.asList("￥1,060.00", "￥1180.00", "￥120.00"), afterEach(flow, "流水总额", "流入金额", "流出金额"));
        // the WeChat account alone: 80 in
        tap(flow, "全部账户");
        PopupWindow accounts = (PopupWindow) field(flow, "mAccountSelectorPopupWindow");
        assertTrue(accounts.isShowing());
        android.support.v7.widget.RecyclerView rows = accounts.getContentView().findViewById(R.id.mRecycleView);
        // Five accounts are expected in the popup before 微信 is picked.
        waitShown(() -> rows.getAdapter().getItemCount() == 5);
        waitShown(() -> find(rows, "微信") != null);
        tap(accounts.getContentView(), "微信");
        waitText(flow, "￥80.00");
        // Only SF001's 80 went through WeChat, and no outflow did.
        assertEquals(Arrays.asList("￥80.00", "￥80.00", "￥0.00"), afterEach(flow, "流水总额", "流入金额", "流出金额"));
    }

    /**
     * Returns the label and the two texts after it. A missing label gives index -1, so subList
     * throws instead of returning wrong figures.
     */
    private static List<String> figures(Activity a, String total) {
        List<String> shown = texts(a.getWindow().getDecorView());
        int i = shown.indexOf(total);
        return shown.subList(i, i + 3);
    }

    /** The figure that follows each label, as a user reads them. */
    private static List<String> afterEach(Activity a, String... labels) {
        List<String> out = new ArrayList<>();
        // Each label is looked up on its own, so a missing one puts null in its place without
        // shortening the list.
        for (String label : labels) out.add(after(a, label));
        return out;
    }

    @Test
    public void advanceAccountReportRechargedConsumedAndBalance() {
        // recharged 500, withdrew 50, and paid a bill of 120 from the stored value (channel 预存款)
        StatisticsActions.put(server, "advanceRecords", JsonParser.parseString("{\"ID\":\"E-A1\",\"HospitalCode\":\"H10001\",\"PatientID\":\"E-P1\","
                + "\"RecordType\":\"充值\",\"Money\":500,\"RealMoney\":500,\"PayChannelID\":1,\"RecordTime\":\"" + TODAY + "T09:00:00\"}").getAsJsonObject());
        StatisticsActions.put(server, "advanceRecords", JsonParser.parseString("{\"ID\":\"E-A2\",\"HospitalCode\":\"H10001\",\"PatientID\":\"E-P1\","
                + "\"RecordType\":\"提现\",\"Money\":-50,\"RealMoney\":-50,\"PayChannelID\":1,\"RecordTime\":\"" + TODAY + "T09:30:00\"}").getAsJsonObject());
        // The usual bills are replaced by one bill of 120 paid wholly from the stored value,
        // channel type 1.
        StatisticsActions.clear(server, "bills");
        String t = TODAY + "T10:00:00";
        StatisticsActions.put(server, "bills", JsonParser.parseString("{\"ID\":\"E-B9\",\"HospitalCode\":\"H10001\",\"BillCode\":\"SF009\",\"PatientID\":\"E-P1\","
                + "\"BillTime\":\"" + t + "\",\"BillStatus\":1,\"OriginalPrice\":120,\"PaidAmount\":120,\"RecordList\":[{\"PayTime\":\"" + t + "\",\"ChangeRecoed\":["
                + "{\"ID\":\"E-B9-a\",\"Money\":120,\"PayTime\":\"" + t + "\",\"PayChannelSimple\":{\"ID\":5,\"ChannelName\":\"预存款\",\"Type\":1}}]}]}").getAsJsonObject());
        // The home is opened directly, because openStatistics would clear this bill and seed the
        // two usual ones.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        StatisticsHomeActivity home = openFromHome(loginToMain(), "统计");
        Activity advance = open(home, "预存款统计");
        waitText(advance, "当期结余");
        waitText(advance, "￥330.00");
        // The balance works out as 500 recharged, less 50 withdrawn, less 120 consumed, which is
        // 330.
        assertEquals(Arrays.asList("￥330.00", "￥500.00", "￥120.00"), afterEach(advance, "当期结余", "充值金额", "消费金额"));
    }

    @Test
    public void billsThatChargedNothingAreLeftOut() {
        // Runs first and seeds the usual two bills; the two added next must change none of the
        // totals.
        StatisticsHomeActivity home = openStatistics();
        // a pending bill (nothing charged yet) and a cancelled one, both of today
        bill("E-B3", "SF003", 900, 0, 0, 0, 0);
        server.edit("bills", "ID", "E-B3", "{\"BillStatus\":0}");
        // E-B4 carries 700 in cash, so leaving it out keeps the cash total at 600 below.
        bill("E-B4", "SF004", 700, 0, 700, 700, 0);
        server.edit("bills", "ID", "E-B4", "{\"BillStatus\":4}");
        Activity report = open(home, "收费月报");
        waitText(report, TODAY);
        assertEquals("￥680.00", after(report, TODAY));
        // An original total still at 800 shows neither the 900 nor the 700 bill was counted.
        assertTrue(texts(report.getWindow().getDecorView()).contains("￥800.00"));
        report.finish();
        Activity payments = open(home, "支付方式统计");
        waitText(payments, "￥680.00");
        assertEquals("￥600.00", after(payments, "现金"));
    }

    @Test
    public void paymentDetailsSearchByBillNumber() {
        StatisticsHomeActivity home = openStatistics();
        Activity list = open(home, "支付方式明细");
        waitText(list, "单号 SF002");
        // The toolbar's right-hand action opens the search screen.
        click(list, R.id.tv_toolbar_right);
        Activity search = follow(nextStarted(list));
        type(search, R.id.et_search_content, "SF002");
        click(search, R.id.tv_search);
        waitText(search, "单号 SF002");
        assertEquals("￥400.00", after(search, "单号 SF002"));
        assertEquals(null, find(search.getWindow().getDecorView(), "单号 SF001"));
    }

    /** The page the report's WebView was last given. */
    private static String chart(Activity a) {
        // Returns null while the tree has no WebView or the WebView has no page yet, so callers
        // can poll on it.
        android.webkit.WebView web = webView(a.getWindow().getDecorView());
        if (web == null) return null;   // the list binds its header (the chart) after its answer
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL();
        return page == null ? null : page.data;
    }

    /**
     * Depth-first, returning the first WebView found, whether visible or not.
     */
    private static android.webkit.WebView webView(android.view.View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void chartsAreDrawnFromTheDownloadedTemplates() {
        StatisticsHomeActivity home = openStatistics();
        Activity report = open(home, "收费月报");
        waitShown(() -> chart(report) != null);
        // the template with this month's rows (but the totals row) and the period type (month) put in
        String page = chart(report);
        assertTrue(page, page.contains("var data=[{") && page.contains("var type=\"1\"") && page.contains("680"));
        // No {data} placeholder left means the template was filled; no 合计 means the totals row
        // stayed out of the chart data.
        assertTrue(page, !page.contains("{data}") && !page.contains("合计"));
        report.finish();
        Activity work = open(home, "全部医生报表");
        waitShown(() -> chart(work) != null);
        // The doctor report's page must carry the doctor's name inside its data.
        assertTrue(chart(work), chart(work).contains("演示医生") && chart(work).contains("var data="));
    }

    /** An outward order of today by the demo doctor. */
    static void process(String id, double price, int pieces) {
        // An outward processing record with State 1 for doctor W10001; only the price and piece
        // count vary between calls.
        StatisticsActions.put(server, "outsideProcesses", JsonParser.parseString("{\"ID\":\"" + id + "\",\"HospitalCode\":\"H10001\",\"DoctorCode\":\"W10001\","
                + "\"PatientID\":\"E-P1\",\"Price\":" + price + ",\"ProcessNum\":" + pieces + ",\"State\":1,\"VisitingTime\":\"" + TODAY + "T09:00:00\"}").getAsJsonObject());
    }

    @Test
    public void oneDoctorsReportSumsTheDoctorsBills() {
        StatisticsHomeActivity home = openStatistics();
        Activity report = open(home, "医生个人报表");
        // the logged-in doctor's bills of this month, then a row per day
        waitText(report, "￥680.00");
        // The name right after 选择时间 is the logged-in doctor's, chosen by default.
        assertEquals("演示医生", after(report, "选择时间"));
        // The chart title is read from its view and used as the label, so the test does not depend
        // on its wording.
        String chartTitle = ((android.widget.TextView) report.findViewById(R.id.tv_webview_title)).getText().toString();
        assertEquals("￥680.00", after(report, chartTitle));
        // the fee/pieces switch is the outward processing report's alone
        assertEquals(null, find(report.getWindow().getDecorView(), "件数"));
    }

    /** 按年: a row per month, headed by the month's first day, in the report and in the reception report. */
    @Test
    public void oneDoctorsReportsByYearShowAMonthARow() {
        StatisticsActions.clear(server, "bookings");
        booking("E-K2", TODAY);
        StatisticsHomeActivity home = openStatistics();
        // The month's first day as yyyy-MM-01, the date that heads the month's row in the year
        // view.
        final String month = TODAY.substring(0, 8) + "01";
        // Both reports run the same steps with the figure each shows for the month: 680 received,
        // and 1/0/1 visits, since today's booking is the patient's only one.
        for (String[] tile : new String[][]{{"医生个人报表", "￥680.00"}, {"医生个人接诊", "1/0/1"}}) {
            final Activity report = open(home, tile[0]);
            waitText(report, tile[1]);
            tap(report, "选择时间");
            tapInPopup("按年");
            // the month's row sums the month (in the month view, its first day's row holds only that day)
            waitFor(() -> find(report.getWindow().getDecorView(), TODAY.substring(0, 4)) != null
                    && showsRow(report.getWindow().getDecorView(), month) && tile[1].equals(after(report, month)));
        }
    }

    @Test
    public void allDoctorsReceptionCountsFirstAndReturnVisits() {
        StatisticsActions.clear(server, "bookings");
        booking("E-K1", "2025-06-01");
        booking("E-K2", TODAY);
        StatisticsHomeActivity home = openStatistics();
        Activity report = open(home, "全部医生接诊");
        // first/return/total visits: the clinic's, then each doctor's
        waitText(report, "Dr.演示医生");
        // Clinic totals come first, after the 总次数： label.
        assertEquals("0/1/1", after(report, "总次数："));
        assertEquals("0/1/1", after(report, "Dr.演示医生"));
        // The second doctor has no bookings, so all three counts are zero.
        assertEquals("0/0/0", after(report, "Dr.连锁院长"));
    }

    @Test
    public void clinicAndDoctorProcessingSumFeesAndPieces() throws Exception {
        StatisticsActions.clear(server, "outsideProcesses");
        process("E-O1", 300, 2);
        process("E-O2", 200, 1);
        StatisticsHomeActivity home = openStatistics();
        Activity all = open(home, "诊所统计");
        waitText(all, "Dr.演示医生");
        // Fees are 300 + 200 = 500, all the demo doctor's.
        assertEquals("￥500.00", after(all, "总收入:"));
        assertEquals("￥500.00", after(all, "Dr.演示医生"));
        assertEquals("￥0.00", after(all, "Dr.连锁院长"));
        // the pieces
        tap(all, "件数");
        waitText(all, "总件数:");
        // Pieces are 2 + 1 = 3.
        assertEquals("3", after(all, "总件数:"));
        assertEquals("3", after(all, "Dr.演示医生"));
        all.finish();
        Activity one = open(home, "医生统计");
        waitText(one, "￥500.00");
        assertEquals("演示医生", after(one, "选择时间"));
        // The one-doctor view defaults to the logged-in doctor and shows the same 500.
        assertEquals("￥500.00", after(one, "总收入:"));
    }

    @Test
    public void monthlyReportStepsToThePreviousMonthAndBack() {
        StatisticsHomeActivity home = openStatistics();
        Activity report = open(home, "收费月报");
        waitText(report, TODAY);
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Set to day 1 before stepping back, so the result is the previous month whatever today's
        // date.
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        c.add(java.util.Calendar.MONTH, -1);
        String lastMonth = new SimpleDateFormat("yyyy-MM").format(c.getTime());
        click(report, R.id.tv_head_statistics_monthly_fee_reduce_time);
        // last month: no bills, so no day rows and nothing received
        waitText(report, lastMonth);
        // Waiting for today's row to vanish shows the previous month's answer has replaced this
        // month's.
        waitShown(() -> find(report.getWindow().getDecorView(), TODAY) == null);
        assertTrue(!texts(report.getWindow().getDecorView()).contains("￥680.00"));
        // the month's answer has come: the list's loading view is gone
        assertEquals(null, find(report.getWindow().getDecorView(), "正在加载..."));
        click(report, R.id.tv_head_statistics_monthly_fee_plus_time);
        waitText(report, TODAY);
        // Stepping forward again brings back this month's row and its 680.
        assertEquals("￥680.00", after(report, TODAY));
    }

    /** Searches a detail list by bill number: only that bill is listed. */
    private static Activity searchBill(Activity list, String code) {
        // The toolbar's right-hand action opens the search screen, where the bill number is typed
        // and searched.
        click(list, R.id.tv_toolbar_right);
        Activity search = follow(nextStarted(list));
        type(search, R.id.et_search_content, code);
        click(search, R.id.tv_search);
        return search;
    }

    @Test
    public void chargeDetailsAndChargeItemDetailsSearchByBillNumber() {
        StatisticsHomeActivity home = openStatistics();
        Activity bills = open(home, "收费明细");
        waitText(bills, "单号 SF001");
        Activity found = searchBill(bills, "SF001");
        waitText(found, "单号 SF001");
        // Search rows show the same figure as the list: the received 280.
        assertEquals("￥280.00", after(found, "单号 SF001"));
        assertEquals(null, find(found.getWindow().getDecorView(), "单号 SF002"));
        found.finish();
        bills.finish();
        Activity items = open(home, "收费项目明细");
        waitText(items, "单号 SF002");
        Activity foundItems = searchBill(items, "SF002");
        waitText(foundItems, "单号 SF002");
        // In the item search the row shows the item price, 500.
        assertEquals("￥500.00", after(foundItems, "单号 SF002"));
        assertEquals(null, find(foundItems.getWindow().getDecorView(), "单号 SF001"));
    }

    @Test
    public void profitIsIncomeLessExpenses() {
        // besides the bills (680 received): a utilities bill of 120 paid in cash
        StatisticsActions.put(server, "incomeExpenses", JsonParser.parseString("{\"ID\":\"E-X1\",\"HospitalCode\":\"H10001\",\"Type\":1,"
                + "\"TypeID\":\"E-T3\",\"Amount\":-120,\"PayChannelID\":1,\"CreateTime\":\"" + TODAY + "T08:00:00\",\"Disabled\":false}").getAsJsonObject());
        // Profit here is received money less expenses: 680 - 120 = 560.
        Activity profit = open(openStatistics(), "利润统计");
        waitText(profit, "利润合计");
        waitText(profit, "￥560.00");
        assertEquals(Arrays.asList("￥560.00", "￥680.00", "￥120.00"), afterEach(profit, "利润合计", "收入金额", "支出金额"));
    }

    /** Month steps past December go to January of the next year, written "01" like every other month. */
    @Test
    public void mainIncomeStepsFromDecemberToJanuary() {
        Activity income = open(openStatistics(), "主营收入统计");
        waitText(income, "已收金额");
        // Steps right until the period ends in -12, then once more; the text is in yyyy-MM form,
        // so the first four characters are the year.
        android.widget.TextView period = income.findViewById(R.id.txRangeTime);
        while (!period.getText().toString().endsWith("-12")) click(income, R.id.txToRight);
        int year = Integer.parseInt(period.getText().toString().substring(0, 4));
        click(income, R.id.txToRight);
        assertEquals((year + 1) + "-01", period.getText().toString());
    }

    /** A year picked, then 件数: the processing chart's title names the year, not this month. */
    @Test
    public void clinicProcessingPiecesOfAPickedYear() {
        Activity all = open(openStatistics(), "诊所统计");
        waitText(all, "Dr.演示医生");
        tap(all, "选择时间");
        tapInPopup("按年");
        String year = new SimpleDateFormat("yyyy").format(new Date());
        // The title follows the picked year in the fee view, then again in the pieces view.
        waitText(all, year + "年外加工费统计");
        tap(all, "件数");
        waitText(all, year + "年外加工件数统计");
    }

    private static int rows(Activity list, String adapter) {
        // Reads the adapter by field name; -1 while it is still null lets polling go on instead of
        // failing.
        android.support.v7.widget.RecyclerView.Adapter<?> a = field(list, adapter);
        return a == null ? -1 : a.getItemCount();
    }

    /** Back from a bill after a second page was loaded: the list starts again at page 1 and shows no row twice. */
    @Test
    public void chargeDetailsReloadFromTheFirstPageOnReturn() {
        StatisticsHomeActivity home = openStatistics();
        // Nineteen more bills of 100 (E-B10 to E-B28) make 21 with the two seeded, so a first page
        // of 20 leaves one for page 2.
        for (int i = 10; i < 29; i++) bill("E-B" + i, "SF0" + i, 100, 0, 100, 100, 0);
        Activity bills = open(home, "收费明细");
        waitShown(() -> rows(bills, "statisticsChargeListAdapter") == 20);
        ((com.quasaria.clinic.widget.recycleview.YRecycleview.RefreshAndLoadMoreListener) bills).onLoadMore();
        // The onLoadMore call above fetches page 2, which adds the 21st row.
        waitShown(() -> rows(bills, "statisticsChargeListAdapter") == 21);
        // Pausing and resuming the activity is what returning from a bill does to it; the list
        // must then reload to exactly page 1's 20 rows.
        android.app.Instrumentation back = new android.app.Instrumentation();
        back.callActivityOnPause(bills);
        back.callActivityOnResume(bills);
        waitShown(() -> rows(bills, "statisticsChargeListAdapter") == 20);
    }
}
