/*
 * Repeats home-screen and title-bar checks on a 411 by 891 dp screen set through the Config
 * qualifiers, so labels must still fit and respond at phone size. Labels are checked with shown
 * and, where a screen should open, tapped and matched by the class name of the next started
 * activity.
 */
package com.quasaria.clinic.avtivity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.contacts.activity.ContactGroupManageActivity;
import com.quasaria.clinic.avtivity.contacts.activity.SearchOthersActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchManagerActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.OutPatientChargesActivity;
import com.quasaria.clinic.avtivity.shortmessage.activity.SelectorMsgCategoryActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The home screen and the title bar on a phone-sized screen: their words take room and work when tapped. */
@Config(qualifiers = "w411dp-h891dp")
public class PhoneHomeTest extends AppTest {

    /**
     * Returns only the class name of the next intent started from the given activity, the one
     * value these tests compare.
     */
    private static String started(Activity from) {
        return nextStarted(from).getComponent().getClassName();
    }

    @Test
    public void todaysFiguresShowAndOpenTheCharges() {
        MainActivity main = loginToMain();
        View screen = main.getWindow().getDecorView();
        waitFor(() -> find(screen, "今日患者") != null);
        shown(screen, "今日患者");
        shown(screen, "预约挂号");
        shown(screen, "门诊挂号");
        // a swipe to the bills' page
        ViewPager banner = main.findViewById(R.id.vp_head_banner);
        // The banner's next page is selected without smooth scrolling, so the bills page is
        // current at once; the received figure then opens the charges screen with Type 2.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        waitFor(() -> find(screen, "今日已收（元）") != null);
        shown(screen, "今日已收（元）");
        tap(main, "今日已收（元）");
        Intent charges = nextStarted(main);
        assertEquals(OutPatientChargesActivity.class.getName(), charges.getComponent().getClassName());
        assertEquals(2, charges.getIntExtra("Type", 0));
    }

    @Test
    public void searchBarShowsItsWordAndOpensThePatientSearch() {
        MainActivity main = loginToMain();
        View screen = main.getWindow().getDecorView();
        // The search bar must show both its qz_11 text and the name, case number or phone hint.
        shown(screen, main.getString(R.string.qz_11));
        shown(screen, "姓名/病历号/手机号");
        tap(main, "姓名/病历号/手机号");
        assertEquals(SearchManagerActivity.class.getName(), started(main));
    }

    @Test
    public void titleBarShowsTitleAndRightControls() {
        MainActivity main = loginToMain();
        // 短信 is reached from the home grid, then 发送短信 and 模板 lead to the template list, whose 设置
        // control opens the category selector.
        Activity sms = openFromHome(main, "短信");
        shown(sms.getWindow().getDecorView(), "短信");
        tap(sms, "发送短信");
        Activity send = follow(nextStarted(sms));
        tap(send, "模板");
        Activity templates = follow(nextStarted(send));
        shown(templates.getWindow().getDecorView(), "短信模板");
        shown(templates.getWindow().getDecorView(), "设置");
        tap(templates, "设置");
        assertEquals(SelectorMsgCategoryActivity.class.getName(), started(templates));

        Activity contacts = openFromHome(main, "通讯录");
        waitFor(() -> find(contacts.getWindow().getDecorView(), "其他联系人") != null);
        tap(contacts, "其他联系人");
        Activity other = follow(nextStarted(contacts));
        // Only the tb_main bar of the other-contacts screen is searched, so its title and both qz
        // texts must sit in the bar itself.
        View bar = other.findViewById(R.id.tb_main);
        shown(bar, "其他联系人");
        shown(bar, main.getString(R.string.qz_11));
        shown(bar, main.getString(R.string.qz_48));
        // The qz_11 control opens the other-contacts search and qz_48 the group management; each
        // started intent is read in turn.
        tap(bar, main.getString(R.string.qz_11));
        assertEquals(SearchOthersActivity.class.getName(), started(other));
        tap(bar, main.getString(R.string.qz_48));
        assertEquals(ContactGroupManageActivity.class.getName(), started(other));
    }
}
