/*
 * Supplies the pages of a home-screen banner pager that can be swiped on almost without end.
 * getCount reports Integer.MAX_VALUE, and instantiateItem folds each position onto one of two
 * pages with position % 2. Both pages inflate the same layout, which has three captioned figures.
 * Page 0 shows counts from the first list entry and page 1 shows formatted amounts from the
 * second, each only when PermissionAcquire grants the matching desk permission. Taps on any of the
 * three blocks go to the OnItemClickListener set by the caller, again only under that permission.
 */
package com.quasaria.clinic.avtivity.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.bean.HomeBannerDataBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BanerFragmentAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Starts as an empty list, so before setData the pages get their captions but the value labels
     * are left unset even when permission is granted.
     */
    private List<HomeBannerDataBean> mListData = new ArrayList<>();
    /**
     * Source of the permission keys ReceptionDesk and CashierDesk that are passed to
     * PermissionAcquire.checkPermission; each constructor makes its own instance.
     */
    private PermissionInfromation mPermissionInfromation;
    /**
     * Optional: every click path checks it for null, so taps before setOnItemClickListener do
     * nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BanerFragmentAdapter(Context mContext) {
        this.mContext = mContext;
        this.mPermissionInfromation = new PermissionInfromation();
    }

    public BanerFragmentAdapter(Context mContext, List<HomeBannerDataBean> listData) {
        this.mContext = mContext;
        // Keeps the given list reference itself, so figures come from whatever that list holds
        // when a page is built.
        this.mListData = listData;
        this.mPermissionInfromation = new PermissionInfromation();
    }

    private void initView() {
    }

    /**
     * Figures are read from mListData only inside instantiateItem, at the moment a page is built.
     */
    public void setData(List<HomeBannerDataBean> listData) {
        this.mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A near-unbounded count lets the pager keep moving forward without reaching an end. Every
        // position maps to one of only two real pages, so position 7 gives 7 % 2 = 1, the charge
        // page.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page object is the inflated View that instantiateItem returns, so an identity check
        // is enough.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the same View that instantiateItem added to this container.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Even positions get the outpatient page (case 0) and odd positions get the charge page
        // (case 1).
        int newPosition = position % 2;
        // A fresh view is inflated for every position, so two positions with the same parity still
        // get separate views.
        View view = View.inflate(mContext, R.layout.baner_first_page, null);
        TextView tv_bill_price = (TextView) view.findViewById(R.id.tv_bill_price);
        TextView tv_bill_text = (TextView) view.findViewById(R.id.tv_bill_text);
        TextView tv_today_receiver_money = (TextView) view.findViewById(R.id.tv_today_receiver_money);
        TextView tv_today_receiver_text = (TextView) view.findViewById(R.id.tv_today_receiver_text);
        TextView tv_today_follow_money = (TextView) view.findViewById(R.id.tv_today_follow_money);
        TextView tv_today_follow_text = (TextView) view.findViewById(R.id.tv_today_follow_text);

        LinearLayout llHomeBannerFirst = (LinearLayout) view.findViewById(R.id.ll_home_banner_first);
        LinearLayout llHomeBannerSecond = (LinearLayout) view.findViewById(R.id.ll_home_banner_second);
        LinearLayout llHomeBannerThird = (LinearLayout) view.findViewById(R.id.ll_home_banner_third);

        switch (newPosition) {
            case 0:
                //门诊
                tv_bill_text.setText("今日患者");
                tv_today_receiver_text.setText("预约挂号");
                tv_today_follow_text.setText("门诊挂号");

                // Without the reception-desk permission the three figures show a dash placeholder
                // instead of data.
                if (PermissionAcquire.checkPermission(mPermissionInfromation.ReceptionDesk)) {
                    if (!ListUtils.isEmpty(mListData)) {
                        // The outpatient page always reads patient, booking and register counts
                        // from index 0.
                        tv_bill_price.setText("" + mListData.get(0).PatientCount);
                        tv_today_receiver_money.setText("" + mListData.get(0).BookingCount);
                        tv_today_follow_money.setText("" + mListData.get(0).RegisterCount);
                    }
                } else {
                    tv_bill_price.setText("- -");
                    tv_today_receiver_money.setText("- -");
                    tv_today_follow_money.setText("- -");
                }


                // All three blocks on this page lead to the same booking callback. Each tap checks
                // the permission again, so the check reflects the permission at click time rather
                // than when the page was built.
                llHomeBannerFirst.setOnClickListener((v) -> {
                    if (PermissionAcquire.checkPermission(mPermissionInfromation.ReceptionDesk)) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onBookingItemClick();
                        }
                    }
                });

                llHomeBannerSecond.setOnClickListener((v) -> {
                    if (PermissionAcquire.checkPermission(mPermissionInfromation.ReceptionDesk)) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onBookingItemClick();
                        }
                    }
                });

                llHomeBannerThird.setOnClickListener((v) -> {
                    if (PermissionAcquire.checkPermission(mPermissionInfromation.ReceptionDesk)) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onBookingItemClick();
                        }
                    }
                });

                break;
            case 1:
                //收费
                tv_today_receiver_text.setText("今日已收（元）");
                tv_bill_text.setText("帐单金额（元）");
                tv_today_follow_text.setText("今日退费（元）");
                // The charge page is gated on the cashier-desk permission instead of the
                // reception-desk one.
                if (PermissionAcquire.checkPermission(mPermissionInfromation.CashierDesk)) {
                    if (!ListUtils.isEmpty(mListData)) {
                        // Amounts come from index 1 and pass through StringUtils.formatPrice2
                        // before display.
                        tv_bill_price.setText("" + StringUtils.formatPrice2(mListData.get(1).BillAmount));
                        tv_today_receiver_money.setText("" + StringUtils.formatPrice2(mListData.get(1).PaidAmount));
                        tv_today_follow_money.setText("" + StringUtils.formatPrice2(mListData.get(1).RefundedAmount));
                    }
                } else {
                    tv_bill_price.setText("- -");
                    tv_today_receiver_money.setText("- -");
                    tv_today_follow_money.setText("- -");
                }


                // Each block sends its own code to onOutPatientCharge: 1 for the first block, 2
                // for the second and 3 for the third.
                llHomeBannerFirst.setOnClickListener((v) -> {
                    if (PermissionAcquire.checkPermission(mPermissionInfromation.CashierDesk)) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onOutPatientCharge(1);
                        }
                    }
                });

                llHomeBannerSecond.setOnClickListener((v) -> {
                    if (PermissionAcquire.checkPermission(mPermissionInfromation.CashierDesk)) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onOutPatientCharge(2);
                        }
                    }
                });


                llHomeBannerThird.setOnClickListener((v) -> {
                    if (PermissionAcquire.checkPermission(mPermissionInfromation.CashierDesk)) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onOutPatientCharge(3);
                        }
                    }
                });

                break;
        }

        // The view must be in the container before it is returned, because destroyItem later
        // removes it from there.
        container.addView(view);
        return view;
    }


    /**
     * onBookingItemClick serves the outpatient page. onOutPatientCharge serves the charge page and
     * receives the block code 1 to 3.
     */
    public interface OnItemClickListener {

        void onBookingItemClick();

        void onOutPatientCharge(int ide);
    }
}
