/*
 * initView finds the tab group and badge, and initData restores or creates the home and message
 * pages and then shows home. initListener maps each radio button to a tab index, and showTab adds
 * the discover or mine page the first time it is chosen. initData uses rgMainTab, so initView must
 * have run before it. currentIndex records the visible tab and is what stops a switch from being
 * redone. The message page reports its conversation list through OnMessageNumCallBack, which
 * refreshes the badge.
 */
package com.quasaria.clinic.avtivity.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.discover.DiscoverFragment;
import com.quasaria.clinic.avtivity.home.fragment.HomeFragment;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageBean;
import com.quasaria.clinic.avtivity.systeminfo.fragment.NewsMessageFragment;
import com.quasaria.clinic.avtivity.usercenter.fragment.UserCenterFragment;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

/**
 * Main screen: a bottom tab bar over four pages (首页, 消息, 发现, 我的). Pages are kept alive and
 * switched with show/hide. The message page is added at once, so its unread count shows on the
 * tab badge before it is opened.
 */
public class MainActivity extends BaseActivity implements NewsMessageFragment.MessageNumCallback {

    /**
     * Tags are indexed like the tabs, 0 home, 1 message, 2 discover, 3 mine; getTab and showTab
     * use the same numbering.
     */
    private static final String[] TAGS = {"tab_home", "tab_message", "tab_discover", "tab_mine"};

    private RadioGroup rgMainTab;
    private TextView tvMainMessageNum;

    private HomeFragment homeFragment;
    private NewsMessageFragment newsMessageFragment;
    private DiscoverFragment discoverFragment;
    private UserCenterFragment userCenterFragment;

    /**
     * -1 means no tab is shown yet, so the first showTab(0) in initData is not skipped.
     */
    private int currentIndex = -1;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        rgMainTab = (RadioGroup) findViewById(R.id.rg_main_tab);
        tvMainMessageNum = (TextView) findViewById(R.id.tv_main_message_num);
        // Hidden until OnMessageNumCallBack reports a count above zero.
        tvMainMessageNum.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        FragmentManager fm = getSupportFragmentManager();
        // After a restart the FragmentManager brings the pages back by tag.
        homeFragment = (HomeFragment) fm.findFragmentByTag(TAGS[0]);
        newsMessageFragment = (NewsMessageFragment) fm.findFragmentByTag(TAGS[1]);
        discoverFragment = (DiscoverFragment) fm.findFragmentByTag(TAGS[2]);
        userCenterFragment = (UserCenterFragment) fm.findFragmentByTag(TAGS[3]);

        // One transaction adds whichever of home and message is missing; discover and mine are
        // never created here, only hidden if restored.
        FragmentTransaction ft = fm.beginTransaction();
        if (homeFragment == null) {
            homeFragment = HomeFragment.getInstance();
            ft.add(R.id.fl_main_content, homeFragment, TAGS[0]);
        }
        if (newsMessageFragment == null) {
            newsMessageFragment = NewsMessageFragment.getInstance();
            ft.add(R.id.fl_main_content, newsMessageFragment, TAGS[1]);
        }
        // The message page calls back on every load, so the callback is set before it first loads.
        newsMessageFragment.setMessageCallBack(this);
        // Added but hidden, so only home is seen while the message page still exists and can
        // report counts.
        ft.hide(newsMessageFragment);
        if (discoverFragment != null) {
            ft.hide(discoverFragment);
        }
        if (userCenterFragment != null) {
            ft.hide(userCenterFragment);
        }
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // cost that this transaction may be lost on restore.
        ft.commitAllowingStateLoss();
        // showTab hides every page but home; any checked-change event from the check() below calls
        // showTab(0) again, which returns at once because currentIndex is already 0.
        showTab(0);
        rgMainTab.check(R.id.rb_main_home);
    }

    @Override
    protected void initListener() {
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_main_home:
                        showTab(0);
                        break;
                    case R.id.rb_main_message:
                        showTab(1);
                        break;
                    case R.id.rb_main_discover:
                        showTab(2);
                        break;
                    case R.id.rb_main_mine:
                        showTab(3);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showTab(int index) {
        // Reselecting the visible tab builds no transaction.
        if (index == currentIndex) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment target = getTab(index);
        // A null page here is discover or mine, since initData always creates home and message;
        // index 2 builds discover, any other index builds mine, and it is added under its tag so a
        // restart finds it.
        if (target == null) {
            if (index == 2) {
                discoverFragment = DiscoverFragment.newInstance();
                target = discoverFragment;
            } else {
                userCenterFragment = UserCenterFragment.newInstance();
                target = userCenterFragment;
            }
            ft.add(R.id.fl_main_content, target, TAGS[index]);
        }
        // Hides every other existing page; e.g. opening mine for the first time from home hides
        // home and message, while a never-opened discover is null and skipped.
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = getTab(i);
            if (fragment != null && fragment != target) {
                ft.hide(fragment);
            }
        }
        ft.show(target);
        ft.commitAllowingStateLoss();
        // Set once the commit is scheduled; the commit itself runs later on the main thread.
        currentIndex = index;
    }

    /**
     * Maps a tab index to its page field; returns null for a page not yet created or an index
     * outside 0 to 3.
     */
    private Fragment getTab(int index) {
        switch (index) {
            case 0:
                return homeFragment;
            case 1:
                return newsMessageFragment;
            case 2:
                return discoverFragment;
            case 3:
                return userCenterFragment;
            default:
                return null;
        }
    }

    /**
     * 未读消息数: the sum of the unread counts of all conversations.
     */
    @Override
    public void OnMessageNumCallBack(List<MessageBean> beanList) {
        // Example: unread counts 3, 0 and 120 sum to 123 and show 99+; counts 2 and 5 show 7; a
        // list that ListUtils reports empty leaves the count at 0 and hides the badge.
        int count = 0;
        if (!ListUtils.isEmpty(beanList)) {
            for (MessageBean messageBean : beanList) {
                count += messageBean.getUnReadCount();
            }
        }
        if (count > 0) {
            tvMainMessageNum.setVisibility(View.VISIBLE);
            tvMainMessageNum.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            tvMainMessageNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // On the discover page Back first steps back in its web page.
        if (currentIndex == 2 && discoverFragment != null && discoverFragment.canGoBack()) {
            discoverFragment.goBack();
            return;
        }
        super.onBackPressed();
    }
}
