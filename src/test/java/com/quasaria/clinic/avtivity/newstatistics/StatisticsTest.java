package com.quasaria.clinic.avtivity.newstatistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.newstatistics.activity.StatisticsHomeActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.ActionsE;

public class StatisticsTest extends AreaETest {

    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** A paid bill of today: 治疗费 item, paid partly in cash and partly by WeChat. */
    static void bill(String id, String code, double original, double discount, double paid, double cash, double wechat) {
        String t = TODAY + "T10:00:00";
        String json = "{\"ID\":\"" + id + "\",\"Id\":\"" + id + "\",\"HospitalCode\":\"H10001\",\"BillCode\":\"" + code + "\","
                + "\"PatientID\":\"E-P1\",\"PatientName\":\"李储值\",\"PatientCode\":\"E0001\",\"DoctorCode\":\"W10001\",\"DoctorName\":\"演示医生\","
                + "\"BillTime\":\"" + t + "\",\"LastPayTime\":\"" + t + "\",\"BillStatus\":1,\"OriginalPrice\":" + original + ","
                + "\"TotalDiscount\":" + discount + ",\"TotalReducedMoney\":0,\"ReducedPrice\":" + (original - discount) + ","
                + "\"PaidAmount\":" + paid + ",\"ArrearagePrice\":" + (original - discount - paid) + ",\"RefundedAmount\":0,"
                + "\"BillItem\":[{\"Id\":\"" + id + "-1\",\"ChargeItemTypeID\":\"2\",\"ChargeItemName\":\"洁牙\",\"Number\":\"1\",\"Unit\":\"次\",\"ReducedPrice\":" + (original - discount) + "}],"
                + "\"RecordList\":[{\"PayTime\":\"" + t + "\",\"PayeeName\":\"演示医生\",\"PayPrice\":" + paid + ",\"ChangeRecoed\":["
                + "{\"ID\":\"" + id + "-c\",\"Money\":" + cash + ",\"PayTime\":\"" + t + "\",\"PayChannelSimple\":{\"ID\":1,\"ChannelName\":\"现金\",\"Type\":0}},"
                + "{\"ID\":\"" + id + "-w\",\"Money\":" + wechat + ",\"PayTime\":\"" + t + "\",\"PayChannelSimple\":{\"ID\":2,\"ChannelName\":\"微信\",\"Type\":0}}]}]}";
        ActionsE.put(server, "bills", JsonParser.parseString(json).getAsJsonObject());
    }

    /** The clinic holds just two bills of today: 280 paid (200 cash, 80 WeChat) and 400 paid in cash. */
    private static StatisticsHomeActivity openStatistics() {
        ActionsE.clear(server, "bills");
        bill("E-B1", "SF001", 300, 20, 280, 200, 80);
        bill("E-B2", "SF002", 500, 0, 400, 400, 0);
        // the device has its storage mounted: the charts' templates are kept there
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        MainActivity main = loginToMain();
        return openFromHome(main, "统计");
    }

    private static Activity open(StatisticsHomeActivity home, String tile) {
        tap(home, tile);
        return follow(nextStarted(home));
    }

    private static String after(Activity a, String label) {
        List<String> shown = texts(a.getWindow().getDecorView());
        int i = shown.indexOf(label);
        return i < 0 || i + 1 >= shown.size() ? null : shown.get(i + 1);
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
        assertTrue(shown.toString(), shown.contains("￥800.00") && shown.contains("￥20.00") && shown.contains("￥100.00"));
        // the chart: its template was downloaded from the clinic's settings
        waitShown(() -> new java.io.File(com.quasaria.clinic.common.config.Constant.FILEROOT, "ChartTemplate_BillChange.html").length() > 0);
    }

    @Test
    public void paymentMethodSummaryPerChannel() {
        StatisticsHomeActivity home = openStatistics();
        Activity report = open(home, "支付方式统计");
        waitText(report, "￥680.00");
        assertEquals("￥600.00", after(report, "现金"));
        assertEquals("￥80.00", after(report, "微信"));
    }

    @Test
    public void chargeItemSummaryPerType() {
        StatisticsHomeActivity home = openStatistics();
        Activity report = open(home, "收费项目统计");
        // charges of the items after discount: 280 + 500, all 治疗费
        waitText(report, "￥780.00");
        assertEquals("￥780.00", after(report, "治疗费"));
        assertEquals("￥0.00", after(report, "检查费"));
    }

    @Test
    public void chargeDetailsListTheBills() {
        StatisticsHomeActivity home = openStatistics();
        Activity list = open(home, "收费明细");
        waitText(list, "单号 SF001");
        assertEquals("￥280.00", after(list, "单号 SF001"));
        assertEquals("￥400.00", after(list, "单号 SF002"));
    }

    @Test
    public void allDoctorsWorkloadAndMainIncome() {
        StatisticsHomeActivity home = openStatistics();
        Activity work = open(home, "全部医生报表");
        waitText(work, "Dr.演示医生");
        assertEquals("￥680.00", after(work, "Dr.演示医生"));
        work.finish();
        Activity income = open(home, "主营收入统计");
        waitText(income, "已收金额");
        waitText(income, "￥680.00");
        List<String> shown = texts(income.getWindow().getDecorView());
        int total = shown.indexOf("￥680.00");
        assertEquals(java.util.Arrays.asList("￥680.00", "￥680.00", "￥0.00"), shown.subList(total, total + 3));
    }

    /** A booking of the seed patient with the demo doctor on that day. */
    static void booking(String id, String day) {
        ActionsE.put(server, "bookings", JsonParser.parseString("{\"Id\":\"" + id + "\",\"HospitalCode\":\"H10001\",\"TableType\":1,\"Status\":2,"
                + "\"Date\":\"" + day + "T00:00:00\",\"PatientId\":\"E-P1\",\"PatientName\":\"李储值\",\"DoctorCode\":\"W10001\",\"DoctorName\":\"演示医生\"}").getAsJsonObject());
    }

    @Test
    public void oneDoctorsReceptionCountsFirstAndReturnVisits() {
        ActionsE.clear(server, "bookings");
        booking("E-K1", "2025-06-01");
        booking("E-K2", TODAY);
        StatisticsHomeActivity home = openStatistics();
        Activity report = open(home, "医生个人接诊");
        // this month: one visit, a return visit (the first was in 2025)
        waitText(report, "0/1/1");
    }
}
