/*
 * Shows a demo screen for the app's popup menu and dialog widgets, where each button in the layout
 * opens one kind of dialog or popup. initView styles the action bar, and the bound onClick method
 * switches on the clicked view's id to drive the two action bar tabs, the more-menu popup and five
 * sample dialogs. The coupon tip dialog, the time picker and the more-menu popup are kept in
 * fields and built on first use, so later clicks reuse the same instance. The price-edit, ad and
 * alert dialogs are built new on every click.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CommonMorePopuBean;
import com.quasaria.clinic.avtivity.coupon.view.UsedCouponTipDialog;
import com.quasaria.clinic.avtivity.home.bean.IndexADBean;
import com.quasaria.clinic.avtivity.home.view.IndexAdDialog;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListItemListBean;
import com.quasaria.clinic.avtivity.paybalance.views.EditChageItemPriceDialog;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.widget.CommonMorePopuWindow;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Popu/Dialog
 */

public class UiStandardPopuAndDialogActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_left)                   //返回按钮
            TextView tvActionbarLeft;
    @BindView(R.id.ll_actionbar_title_tag)           //actionBar的左右tab
            LinearLayout llActionbarTitleTag;
    @BindView(R.id.tv_actionbar_title_tag_left)           //左tab
            TextView tvActionbarTitleTagLeft;
    @BindView(R.id.tv_actionbar_title_tag_right)           //右tab
            TextView tvActionbarTitleTagRight;
    @BindView(R.id.tv_actionbar_title)                   //actionBar的title
            TextView tvActionbarTitle;
    @BindView(R.id.tv_actionbar_right)                   //actionBar的右侧文字
            TextView tvActionbarRight;
    @BindView(R.id.v_actionbar_line)                      //分隔线
            View vActionbarLine;
    @BindView(R.id.tv_actionbar_right_left)
            TextView tvActionbarRightLeft;
    /**
     * Built lazily by showMorePopu and kept for the activity's lifetime, so its isShowing check
     * can stop a second showAsDropDown while the menu is already open.
     */
    private CommonMorePopuWindow billDetailsMorePopuWindow;
    /**
     * Built on the first click of the fourth demo button and reused after that; null means the
     * picker has not been opened yet.
     */
    private TimePickerView mTimePickerView1;
    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ui_standard_popu_dialog;
    }

    @Override
    protected void initView() {
        // Sets the icon font on the three action bar text views so glyph strings set on them, such
        // as R.string.qz_41 below, draw as icons rather than plain text.
        tvActionbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRight.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRightLeft.setTypeface(QieZiApplication.ICON_FONT);

        // Makes the back button, the two-tab title, both right-side items and the divider visible
        // for this screen; the single-text title is left as the layout sets it.
        tvActionbarLeft.setVisibility(View.VISIBLE);
        llActionbarTitleTag.setVisibility(View.VISIBLE);
        tvActionbarRight.setVisibility(View.VISIBLE);
        tvActionbarRightLeft.setVisibility(View.VISIBLE);
        vActionbarLine.setVisibility(View.VISIBLE);
        tvActionbarTitleTagLeft.setText("左边");
        tvActionbarTitleTagRight.setText("右边");

        tvActionbarRight.setText(R.string.qz_41);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Created on the first click of the first demo button and reused after that, so repeated
     * clicks show the same dialog object.
     */
    private UsedCouponTipDialog usedCouponTipDialog;

    /**
     * ButterKnife routes clicks on each listed id to this method; a view whose id is not in this
     * list never reaches the switch, even if a case for it were added.
     */
    @OnClick({R.id.tv_actionbar_left,
            R.id.tv_actionbar_right,
            R.id.tv_ui_standard_main_1,
            R.id.tv_ui_standard_main_2,
            R.id.tv_ui_standard_main_3,
            R.id.tv_ui_standard_main_4,
            R.id.tv_ui_standard_main_5,
            R.id.tv_actionbar_title_tag_left,
            R.id.tv_actionbar_title_tag_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_actionbar_left:        //返回按钮
                onBackPressed();
                break;

            // The two tab cases mirror each other: the tapped tab gets the pressed background and
            // color c_3, the other gets the gray background and c_1, so after any tap exactly one
            // tab looks selected. initView marks neither, so both keep the layout's look until the
            // first tap.
            case R.id.tv_actionbar_title_tag_left://左tab
                tvActionbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
                tvActionbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
                tvActionbarTitleTagLeft.setTextColor(getResources().getColor(R.color.c_3));
                tvActionbarTitleTagRight.setTextColor(getResources().getColor(R.color.c_1));
                break;
            case R.id.tv_actionbar_title_tag_right://右tab
                tvActionbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
                tvActionbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
                tvActionbarTitleTagLeft.setTextColor(getResources().getColor(R.color.c_1));
                tvActionbarTitleTagRight.setTextColor(getResources().getColor(R.color.c_3));
                break;
            case R.id.tv_actionbar_right://打开更多菜单

                showMorePopu();
                break;
            case R.id.tv_ui_standard_main_1://使用优惠券提示
                if (usedCouponTipDialog == null) {
                    usedCouponTipDialog = new UsedCouponTipDialog(this);
                }
                usedCouponTipDialog.show();
                break;
            case R.id.tv_ui_standard_main_2://收退费-收费--编辑价格dialog
                // A fresh bean goes into each new dialog, so the dialog opens with the bean's
                // default values and nothing from an earlier edit carries over.
                AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBeans = new AddChargingItemsDetailsListItemListBean();
                EditChageItemPriceDialog editChageItemPriceDialog = new EditChageItemPriceDialog(this);
                editChageItemPriceDialog.builder(addChargingItemsDetailsListItemListBeans).setPositiveButton(
                        new EditChageItemPriceDialog.OnButtonClickListener() {
                            @Override
                            public void onOkClick(AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean) {

                            }
                        }
                ).show();
                break;

            case R.id.tv_ui_standard_main_3://首页广告的弹框
                // Only the Image field is filled; the bean is handed to the constructor, so it has
                // to be set up before that call.
                IndexADBean indexADBean = new IndexADBean();
                indexADBean.Image = "http://img2.imgtn.bdimg.com/it/u=972929291,3805225381&fm=27&gp=0.jpg";
                IndexAdDialog indexAdDialog = new IndexAdDialog(this, indexADBean);
                indexAdDialog.show();
                indexAdDialog.setOnIndexAdContextClickListener(new IndexAdDialog.OnIndexAdContextClickListener() {
                    @Override
                    public void onIndexContextClick(String url) {

                    }
                });

                break;
            case R.id.tv_ui_standard_main_4://选择时间dialog

                if (mTimePickerView1 == null) {
                    mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                }
                // The isShowing guard stops a second showAtLocation while the picker is open; the
                // select listener below is still set on every click, replacing the one from the
                // previous click.
                if (!mTimePickerView1.isShowing()) {
                    // This showAtLocation takes a layout resource id rather than an anchor view.
                    mTimePickerView1.showAtLocation(R.layout.popu_screen_allregister);
                }
                mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {

                    }
                });
                break;
            case R.id.tv_ui_standard_main_5://ios  dialog

                // A new alert is built on every click; builder() runs first, the title, message,
                // cancelable flag and both buttons chain on its result, and show() is then called
                // on the dialog object itself.
                AlertDialog alertDialog = new AlertDialog(this);
                alertDialog.builder()
                        .setTitle("提示")
                        .setMsg("修改后的账单金额等于已收,保存后,此单直接付清")
                        .setCancelable(false)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                    }
                });
                alertDialog.show();

                break;

        }
    }


    /**
     * 显示更多按钮选择栏
     */
    private void showMorePopu() {
        // lightof runs before the popup shows and lighton runs from its dismiss listener, so the
        // two calls pair up around the time the menu is open.
        lightof();
        if (billDetailsMorePopuWindow == null) {
            billDetailsMorePopuWindow = new CommonMorePopuWindow(this);
        }
        // The guard prevents a second showAsDropDown while the menu is already open; the menu
        // drops down from the right action bar text view.
        if (!billDetailsMorePopuWindow.isShowing()) {
            billDetailsMorePopuWindow.showAsDropDown(tvActionbarRight);
        }
        // The item list is rebuilt and passed on every call, after showing, and the dismiss
        // listener is set again each time, replacing the earlier one.
        billDetailsMorePopuWindow.setListData(getbillDetailsMorePopuListData(),0);
        billDetailsMorePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
    }

    /**
     * 填入账单弹出菜单数据
     */
    private List<CommonMorePopuBean> getbillDetailsMorePopuListData() {
        // Builds three menu items in display order with buttonType 0, 1 and 2 matching each item's
        // position; for example the third item, 删除, has buttonType 2 and icon R.string.qz_112.
        List<CommonMorePopuBean> commonMorePopuBeanList = new ArrayList<>();
        //修改--
        CommonMorePopuBean commonMorePopuBean = new CommonMorePopuBean();
        commonMorePopuBean.buttonIcon = R.string.qz_59;
        commonMorePopuBean.buttonName = "修改";
        commonMorePopuBean.buttonType = 0;
        commonMorePopuBeanList.add(commonMorePopuBean);

        //取消
        CommonMorePopuBean commonMorePopuBean2 = new CommonMorePopuBean();
        commonMorePopuBean2.buttonIcon = R.string.qz_52f;
        commonMorePopuBean2.buttonName = "取消";
        commonMorePopuBean2.buttonType = 1;
        commonMorePopuBeanList.add(commonMorePopuBean2);

        //删除--
        CommonMorePopuBean commonMorePopuBean3 = new CommonMorePopuBean();
        commonMorePopuBean3.buttonIcon = R.string.qz_112;
        commonMorePopuBean3.buttonName = "删除";
        commonMorePopuBean3.buttonType = 2;
        commonMorePopuBeanList.add(commonMorePopuBean3);
        return commonMorePopuBeanList;
    }
}
