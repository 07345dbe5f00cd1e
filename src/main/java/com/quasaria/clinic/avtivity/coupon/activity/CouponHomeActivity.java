/*
 * Coupon home screen with three tabbed coupon pages in a ViewPager, plus buttons to leave, scan a
 * QR code or create a coupon. initView looks up the views into fields, and initListener attaches
 * click handlers to those fields, so initView has to run before initListener. initData builds the
 * three fragments and connects the pager to the sliding tab strip. The scan button opens
 * CaptureActivity at once when the camera can be used; otherwise it asks for CAMERA, and
 * onRequestPermissionsResult opens the scanner once the permission is granted.
 */
package com.quasaria.clinic.avtivity.coupon.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.adapter.CouponHomeAdapter;
import com.quasaria.clinic.avtivity.coupon.fragment.CouponHomeFragment;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.qrcode.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponHomeActivity extends BaseActivity {
    /**
     * Titles are matched to pages by position, and the fragments added in initData take the
     * arguments 1, 0 and 2 in that order, so a tab's title index is not the fragment's argument.
     */
    private String[] titles = {"进行中", "未开始", "已结束"};
    private List<Fragment> listFragment = new ArrayList<Fragment>();
    private CouponHomeAdapter adapter = null;
    private SlidingTabLayout mVipAccountTab;
    private ViewPager mVipAccountViewpager;
    private TextView tv_back_coupon;
    private TextView tv_titile_coupon;
    private TextView mDestroyIcon;
    private TextView mNewAddIcon;
    private LinearLayout destroyCoupon;
    private LinearLayout mNewAddCoupon;
    private RelativeLayout rl_left_finish;
    /**
     * Request code shared by both requestPermissions calls; onRequestPermissionsResult reacts only
     * to this code.
     */
    private static final int REQUEST_CAMERA = 0;

    @Override
    protected void initListener() {
        // This back view and rl_left_finish below both just close the activity.
        tv_back_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponHomeActivity.this.finish();
            }
        });
        destroyCoupon.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {


                // checkPermission starts the scanner itself when it returns true, so the only
                // thing left to do here is request the permission when it returns false.
                if (!checkPermission()) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                }
            }
        });
        mNewAddCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(CouponNewAddActivity.class);
            }
        });

        rl_left_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponHomeActivity.this.finish();
            }
        });
    }

    /**
     * Returns true only after it has started CaptureActivity. It returns false without side
     * effects when the camera permission is still missing on API 23 or later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkPermission() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.M) {  //6.0才用动态权限
            // Below API 23 the permission is granted at install time, so the scanner opens with no
            // check.
            Intent intent1 = new Intent(CouponHomeActivity.this, CaptureActivity.class);
            startActivity(intent1);
            return true;
        } else {
            int checkCallPhonePermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                Intent intent1 = new Intent(CouponHomeActivity.this, CaptureActivity.class);
                startActivity(intent1);
                return true;

            }
            // Nothing was started; the caller has to request the permission.
            return false;

        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // An empty grantResults (the request was interrupted) requests the permission
                // again; a denial is respected and the user may tap the button again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent1 = new Intent(CouponHomeActivity.this, CaptureActivity.class);
                    // Reached only when the first result is a grant; with a single permission
                    // requested, index 0 is CAMERA.
                    startActivity(intent1);
                } else if (grantResults.length == 0) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                }
                break;
        } }

    @Override
    public void initBefore() {
    }

    @Override
    public int setContentView() {
        return R.layout.activity_couponhome_layout;
    }

    @Override
    public void initView() {
        tv_back_coupon = (TextView) findViewById(R.id.tv_back_coupon);
        tv_titile_coupon = (TextView) findViewById(R.id.tv_titile_coupon);
        tv_titile_coupon.setText("优惠券");
        mVipAccountTab = (SlidingTabLayout) findViewById(R.id.vip_account_tab);
        mVipAccountViewpager = (ViewPager) findViewById(R.id.vip_account_viewpager);
        destroyCoupon = (LinearLayout) findViewById(R.id.destroy_coupon);
        mDestroyIcon = (TextView) findViewById(R.id.destroy_icon);
        mDestroyIcon.setTypeface(QieZiApplication.ICON_FONT);
        mNewAddCoupon = (LinearLayout) findViewById(R.id.new_add_coupon);
        mNewAddIcon = (TextView) findViewById(R.id.new_add_icon);
        mNewAddIcon.setTypeface(QieZiApplication.ICON_FONT);
        tv_back_coupon.setTypeface(QieZiApplication.ICON_FONT);
        rl_left_finish = (RelativeLayout) findViewById(R.id.rl_left_finish);
    }

    @Override
    public void initData() {
        // Fragments are added to the field list in a fixed order, and that order decides which
        // page sits under each title.
        adapter = new CouponHomeAdapter(getSupportFragmentManager());
        listFragment.add(CouponHomeFragment.newInstance(1));
        listFragment.add(CouponHomeFragment.newInstance(0));
        listFragment.add(CouponHomeFragment.newInstance(2));
        adapter.setData(titles, listFragment);
        mVipAccountTab.setTabSpaceEqual(true);
        mVipAccountViewpager.setAdapter(adapter);
        // A limit of 3 is at least as large as the three pages, so every page stays alive and
        // switching tabs does not recreate the fragments.
        mVipAccountViewpager.setOffscreenPageLimit(3);
        // The tab strip builds its tabs from the pager's adapter, so setAdapter has to be called
        // first.
        mVipAccountTab.setViewPager(mVipAccountViewpager);
    }


}
