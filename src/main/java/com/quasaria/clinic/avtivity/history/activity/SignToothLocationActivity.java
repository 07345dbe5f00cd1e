/*
 * Lets the user mark teeth on one of two tabbed pages, permanent and milk teeth, each a fragment
 * built from the extras this screen was started with. selectedPage follows the ViewPager through
 * onPageSelected. The save button reads the selection only from the fragment of that page, then
 * returns it with the caller's position as an OK result and closes the screen.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.history.fragment.MilkToothFragment;
import com.quasaria.clinic.avtivity.history.fragment.PermanentToothFragment;
import com.quasaria.clinic.avtivity.paybalance.adapter.OutPatientChargeTitlesAdapter;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 标记牙齿的所在位置(标识做在哪颗牙齿上面)
 */
public class SignToothLocationActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_tooth_back)
    TextView ivToothBack;
    @BindView(R.id.tv_save_tooth)
    TextView tvSaveTooth;
    @BindView(R.id.tooth_tab)
    SlidingTabLayout toothTab;
    @BindView(R.id.sign_tooth_viewPager)
    ViewPager signToothViewPager;

    private String[] titles = {"恒牙", "乳牙"};
    private List<Fragment> fragments = new ArrayList<>();
    //恒牙
    private PermanentToothFragment permanentToothFragment;
    //乳牙
    private MilkToothFragment milkToothFragment;
    /**
     * Starts at 0 and is changed only by onPageSelected.
     */
    private int selectedPage;
    private ArrayList<String> toothNum;
    private String toothNumString;
    private Bundle bundle;
    /**
     * Sent back unchanged in the result; it is 0 when there are no extras or no "position" key.
     */
    private int position;

    @Override
    public void initBefore() {
        if (getIntent().getExtras() != null) {
            // bundle stays null when the screen starts without extras, and initView passes it to
            // both fragments as it is.
            bundle = getIntent().getExtras();
            position = bundle.getInt("position");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_sign_tooth;
    }

    @Override
    public void initView() {
        ivToothBack.setTypeface(QieZiApplication.ICON_FONT);

        // bundle must already be set by initBefore here, because both fragments are created from
        // it.
        permanentToothFragment = PermanentToothFragment.newInstance(bundle);
        fragments.add(permanentToothFragment);

        milkToothFragment = MilkToothFragment.newInstance(bundle);
        fragments.add(milkToothFragment);

        toothTab.setTabSpaceEqual(true);
        OutPatientChargeTitlesAdapter adapter = new OutPatientChargeTitlesAdapter(getSupportFragmentManager());
        // The order of titles and fragments fixes the page index: 0 is permanent and 1 is milk,
        // which the save branch depends on.
        adapter.setData(titles, fragments);
        signToothViewPager.setAdapter(adapter);
        toothTab.setViewPager(signToothViewPager);
        // The listener is added before setCurrentItem, so jumping to page 1 fires onPageSelected
        // and updates selectedPage. Jumping to page 0 fires nothing, and selectedPage keeps its
        // default 0, which matches.
        signToothViewPager.addOnPageChangeListener(this);
        //设置viewPager的显示位置
        if (bundle != null) {
            signToothViewPager.setCurrentItem(bundle.getInt("selectedPage"));
        }

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_tooth_back, R.id.tv_save_tooth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tooth_back:
                onBackPressed();
                break;
            case R.id.tv_save_tooth:
                //通过判断当前处于的viewpager，然后调取相对应的接口，获取要传递的参数
                if (selectedPage == 0) {
                    //恒牙
                    toothNum = permanentToothFragment.getToothNum();
                    toothNumString = permanentToothFragment.getToothNumString();
                } else if (selectedPage == 1) {
                    //乳牙
                    toothNum = milkToothFragment.getToothNum();
                    toothNumString = milkToothFragment.getToothNumString();
                }
                //把Fragment的参数传递给前面的Activity
                Intent intent = new Intent();
                // Only the selection of the visible page is returned; teeth picked on the other
                // page are not read.
                intent.putExtra("selectedPage", selectedPage);
                intent.putExtra("toothNumString", toothNumString);
                intent.putExtra("position",position);
                intent.putStringArrayListExtra("toothNum", toothNum);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This position is the page index, not the position field that is sent back in the result.
        selectedPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
