/*
 * Builds a statistics menu screen of six sections (charge, reception, external processing,
 * workload, finance and instalment), each a three-column grid of entries. initData checks one
 * permission per section. When the permission is granted, it fills the grid from the matching
 * get...List method and attaches a click handler. That handler routes on the entry's numeric type
 * to a report screen, sometimes passing an int "type" extra. When the permission is denied, it
 * hides that section's whole container. The view fields are assigned by
 * StatisticsHomeActivity_ViewBinding, so binding must happen before initView and initData touch
 * them.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.newstatistics.adapter.StatisticsHomeAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticsHomeBean;
import com.quasaria.clinic.avtivity.newstatistics.interfaces.IStatisticsHomeView;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.PermissionAcquire;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IStatisticsHomeView through the six get...List methods below. Each returns a fixed
 * list built here, with no remote data involved.
 */
public class StatisticsHomeActivity extends BaseActivity implements IStatisticsHomeView {


    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * The six rcv fields are the section grids. Each grid pairs with one ll container below, and
     * that container, not the grid, is hidden when the permission is missing.
     */
    @BindView(R.id.rcv_statics_home_charge_list)
    RecyclerView rcvStaticsHomeChargeList;
    @BindView(R.id.rcv_statics_home_outpatient_department_list)
    RecyclerView rcvStaticsHomeOutpatientDepartmentList;
    @BindView(R.id.rcv_statics_home_external_processing_list)
    RecyclerView rcvStaticsHomeExternalProcessingList;
    @BindView(R.id.rcv_statics_home_achievements_list)
    RecyclerView rcvStaticsHomeAchievementsList;
    @BindView(R.id.rcv_statics_home_finance_list)
    RecyclerView rcvStaticsHomeFinanceList;
    /**
     * The section containers are hidden as a whole, so a section's header or other children inside
     * the container disappear together with its grid.
     */
    @BindView(R.id.ll_statics_home_charge)
    LinearLayout llStaticsHomeCharge;
    @BindView(R.id.rcv_statics_home_instalment_list)
    RecyclerView rcvStaticsHomeInstalmentList;
    @BindView(R.id.ll_statics_home_instalment_list)
    LinearLayout llStaticsHomeInstalmentList;
    @BindView(R.id.ll_statics_home_outpatient_department)
    LinearLayout llStaticsHomeOutpatientDepartment;
    @BindView(R.id.ll_statics_home_external_processing)
    LinearLayout llStaticsHomeExternalProcessing;
    @BindView(R.id.ll_statics_home_achievements)
    LinearLayout llStaticsHomeAchievements;
    @BindView(R.id.ll_statics_home_finance)
    LinearLayout llStaticsHomeFinance;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        // Every id bound in the binding class must exist in this layout, because the binding uses
        // required lookups that throw when an id is absent.
        return R.layout.activity_statistics_home;
    }

    @Override
    public void initView() {

        // Both toolbar labels are made visible here rather than relying on the layout's default
        // visibility.
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        // The left label is drawn with the application's icon typeface and acts as the back button
        // through onViewClicked.
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        // Sets the title to the Chinese word for "Statistics".
        tvToolbarTitle.setText("统计");
    }

    @Override
    public void initData() {
        // Layout managers are set on all six grids, even for sections that get hidden later; a
        // hidden grid keeps its manager but never receives an adapter. With three columns, the six
        // charge entries fill two full rows, while the two-entry sections leave the third cell of
        // their single row empty.
        rcvStaticsHomeChargeList.setLayoutManager(new GridLayoutManager(this, 3));
        rcvStaticsHomeOutpatientDepartmentList.setLayoutManager(new GridLayoutManager(this, 3));
        rcvStaticsHomeExternalProcessingList.setLayoutManager(new GridLayoutManager(this, 3));
        rcvStaticsHomeAchievementsList.setLayoutManager(new GridLayoutManager(this, 3));
        rcvStaticsHomeFinanceList.setLayoutManager(new GridLayoutManager(this, 3));
        rcvStaticsHomeInstalmentList.setLayoutManager(new GridLayoutManager(this, 3));
        // A new PermissionInfromation is created only to read the ChargeChart value that is passed
        // to the permission check. Each section below repeats this with its own field.
        if (PermissionAcquire.checkPermission(
                new PermissionInfromation().ChargeChart
        )) {
            // Each section gets its own adapter instance, so the lists and click handlers of
            // different sections never mix.
            StatisticsHomeAdapter statisticsHomeAdapter1 = new StatisticsHomeAdapter();
            statisticsHomeAdapter1.setData(getStaticsHomeChargeList());
            rcvStaticsHomeChargeList.setAdapter(statisticsHomeAdapter1);
            // Routing goes by the entry's type, not its grid position. The charge list is built in
            // the order 1, 2, 5, 6, 3, 4, so the third cell is type 5 and opens payment-method
            // statistics. A type with no branch does nothing.
            statisticsHomeAdapter1.setOnItemClickListener(statisticsHomeBean -> {
                if (statisticsHomeBean.type == 1) {
                    //打开对应界面(收费月报)
                    toActivity(MonthlyFeeActivity.class);
                } else if (statisticsHomeBean.type == 2) {
                    //打开对应界面(收费明细)
                    toActivity(StatisticsChargeListActivity.class);
                } else if (statisticsHomeBean.type == 3) {
                    //打开对应界面(收费项目统计)
                    Bundle bundle = new Bundle();
                    // PaymentAndChargeStatisticsActivity serves types 3, 5 and 17, told apart only
                    // by the "type" extra. A new entry for that screen needs its own constant
                    // here.
                    bundle.putInt("type", PaymentAndChargeStatisticsActivity.CHARGEITEMSTATISTICS);
                    toActivity(PaymentAndChargeStatisticsActivity.class, bundle);
                } else if (statisticsHomeBean.type == 4) {
                    //打开对应界面(收费项目明细)
                    toActivity(ChargeProjectDetailsActivity.class);
                } else if (statisticsHomeBean.type == 5) {
                    //打开对应界面(支付方式统计)
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", PaymentAndChargeStatisticsActivity.PAYWAYSTATISTICS);
                    toActivity(PaymentAndChargeStatisticsActivity.class, bundle);
                } else if (statisticsHomeBean.type == 6) {
                    // Type 6 opens its screen without extras.
                    toActivity(StatisticsPaymentListActivity.class);
                }
            });
        } else {
            // GONE removes the container from layout, so the following sections move up instead of
            // leaving a gap.
            llStaticsHomeCharge.setVisibility(View.GONE);
        }


        if (PermissionAcquire.checkPermission(
                new PermissionInfromation().ReceptionChart
        )) {

            StatisticsHomeAdapter statisticsHomeAdapter2 = new StatisticsHomeAdapter();
            statisticsHomeAdapter2.setData(getStaticsHomeOutpatientDepartmentList());
            rcvStaticsHomeOutpatientDepartmentList.setAdapter(statisticsHomeAdapter2);
            statisticsHomeAdapter2.setOnItemClickListener(statisticsHomeBean -> {

                // The bundle is created before the type check, so an unmatched type just discards
                // it.
                Bundle bundle = new Bundle();
                // The same pair of screens, AllDoctorStatisticsActivity and
                // OneselfStatisticsActivity, also serves the external-processing and workload
                // sections. Only the constant passed under "type" decides which report each shows.
                if (statisticsHomeBean.type == 7) {
                    //打开对应界面(全部医生接诊)
                    bundle.putInt("type", AllDoctorStatisticsActivity.RECEPTION);
                    toActivity(AllDoctorStatisticsActivity.class, bundle);
                } else if (statisticsHomeBean.type == 8) {
                    //打开对应界面(医生个人接诊)
                    bundle.putInt("type", OneselfStatisticsActivity.SELF_RECEPTION);
                    toActivity(OneselfStatisticsActivity.class, bundle);
                }

            });


        } else {
            // Hides the reception section when the ReceptionChart permission is missing.
            llStaticsHomeOutpatientDepartment.setVisibility(View.GONE);
        }

        if (PermissionAcquire.checkPermission(
                new PermissionInfromation().ProcessChart
        )) {
            StatisticsHomeAdapter statisticsHomeAdapter3 = new StatisticsHomeAdapter();
            statisticsHomeAdapter3.setData(getStaticsHomeExternalProcessingList());
            rcvStaticsHomeExternalProcessingList.setAdapter(statisticsHomeAdapter3);
            statisticsHomeAdapter3.setOnItemClickListener(statisticsHomeBean -> {
                Bundle bundle = new Bundle();
                // Types 9 and 10 reuse the all-doctor and self screens with the OUTSIDE and
                // SELF_OUTSIDE constants.
                if (statisticsHomeBean.type == 9) {
                    //打开对应界面(诊所统计)
                    bundle.putInt("type", AllDoctorStatisticsActivity.OUTSIDE);
                    toActivity(AllDoctorStatisticsActivity.class, bundle);
                } else if (statisticsHomeBean.type == 10) {
                    //打开对应界面(医生统计)
                    bundle.putInt("type", OneselfStatisticsActivity.SELF_OUTSIDE);
                    toActivity(OneselfStatisticsActivity.class, bundle);
                }
            });

        } else {
            // Hides the external-processing section when the ProcessChart permission is missing.
            llStaticsHomeExternalProcessing.setVisibility(View.GONE);

        }

        if (PermissionAcquire.checkPermission(
                new PermissionInfromation().WorkloadChart
        )) {
            StatisticsHomeAdapter statisticsHomeAdapter4 = new StatisticsHomeAdapter();
            statisticsHomeAdapter4.setData(getStaticsHomeAchievementsList());
            rcvStaticsHomeAchievementsList.setAdapter(statisticsHomeAdapter4);
            statisticsHomeAdapter4.setOnItemClickListener(
                    statisticsHomeBean -> {
                        Bundle bundle = new Bundle();
                        // Types 11 and 12 reuse the same two screens with the WORKLOAD and
                        // SELF_WORKLOAD constants.
                        if (statisticsHomeBean.type == 11) {
                            //打开对应界面(全部医生报表)
                            bundle.putInt("type", AllDoctorStatisticsActivity.WORKLOAD);
                            toActivity(AllDoctorStatisticsActivity.class, bundle);
                        } else if (statisticsHomeBean.type == 12) {
                            //打开对应界面(医生个人报表)
                            bundle.putInt("type", OneselfStatisticsActivity.SELF_WORKLOAD);
                            toActivity(OneselfStatisticsActivity.class, bundle);

                        }
                    });

        } else {
            // Hides the workload section when the WorkloadChart permission is missing.
            llStaticsHomeAchievements.setVisibility(View.GONE);
        }

        if (PermissionAcquire.checkPermission(
                new PermissionInfromation().FinanceChart
        )) {
            StatisticsHomeAdapter statisticsHomeAdapter5 = new StatisticsHomeAdapter();
            statisticsHomeAdapter5.setData(getStaticsHomeFinanceList());
            rcvStaticsHomeFinanceList.setAdapter(statisticsHomeAdapter5);
            statisticsHomeAdapter5.setOnItemClickListener(statisticsHomeBean -> {
                Bundle bundle = new Bundle();
                // All four finance entries (types 13 to 16) open MainRevenueStatisticsActivity,
                // differing only in the constant put under "type".
                if (statisticsHomeBean.type == 13) {
                    //打开对应界面(主营收入统计)
                    bundle.putInt("type", MainRevenueStatisticsActivity.MAINREVENUE);
                    toActivity(MainRevenueStatisticsActivity.class, bundle);
                } else if (statisticsHomeBean.type == 14) {
                    //打开对应界面(资金流水统计)
                    bundle.putInt("type", MainRevenueStatisticsActivity.CAPITAL);
                    toActivity(MainRevenueStatisticsActivity.class, bundle);
                } else if (statisticsHomeBean.type == 15) {
                    //打开对应界面(预存款统计)
                    bundle.putInt("type", MainRevenueStatisticsActivity.PREPAID_DEPOSIT);
                    toActivity(MainRevenueStatisticsActivity.class, bundle);
                } else if (statisticsHomeBean.type == 16) {
                    //打开对应界面(利润统计)
                    bundle.putInt("type", MainRevenueStatisticsActivity.PROFITS);
                    toActivity(MainRevenueStatisticsActivity.class, bundle);
                }
            });

        } else {
            // Hides the finance section when the FinanceChart permission is missing.
            llStaticsHomeFinance.setVisibility(View.GONE);
        }


        if (PermissionAcquire.checkPermission(
                new PermissionInfromation().ToothInstallment
        )) {
            StatisticsHomeAdapter statisticsHomeAdapter6 = new StatisticsHomeAdapter();
            statisticsHomeAdapter6.setData(getStaticsHomeInstalmenttList());
            rcvStaticsHomeInstalmentList.setAdapter(statisticsHomeAdapter6);
            statisticsHomeAdapter6.setOnItemClickListener(statisticsHomeBean -> {
                Bundle bundle = new Bundle();
                if (statisticsHomeBean.type == 17) {
                    // Type 17 uses the STAGINGPRODUCTSTATISTICS constant of the shared payment and
                    // charge screen.
                    bundle.putInt("type", PaymentAndChargeStatisticsActivity.STAGINGPRODUCTSTATISTICS);
                    toActivity(PaymentAndChargeStatisticsActivity.class, bundle);
                } else if (statisticsHomeBean.type == 18) {
                    //打开对应界面(分期明细统计)
                    toActivity(StagingDetailStatisticsActivity.class, bundle);
                }
            });
        } else {
            // Hides the instalment section when the ToothInstallment permission is missing.
            llStaticsHomeInstalmentList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }


    /**
     * The binding class wires this handler through a debounced click listener on the left toolbar
     * label. Only that id is handled, and it behaves like the system back button.
     */
    @OnClick(R.id.tv_toolbar_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new list on every call. Insertion order is the grid order, and each type value must
     * match a branch in the charge click handler in initData. Icons come from string resources
     * rather than drawables.
     */
    @Override
    public List<StatisticsHomeBean> getStaticsHomeChargeList() {
        List<StatisticsHomeBean> statisticsHomeBeanList = new ArrayList<>();
        // Entries are appended as types 1, 2, 5, 6, 3, 4. The variable suffixes follow the type,
        // not the position.
        StatisticsHomeBean statisticsHomeBean1 = new StatisticsHomeBean();
        statisticsHomeBean1.icon = getResources().getString(R.string.qz_400);
        statisticsHomeBean1.Name = "收费月报";
        statisticsHomeBean1.type = 1;
        statisticsHomeBeanList.add(statisticsHomeBean1);
        StatisticsHomeBean statisticsHomeBean2 = new StatisticsHomeBean();
        statisticsHomeBean2.icon = getResources().getString(R.string.qz_401);
        statisticsHomeBean2.Name = "收费明细";
        statisticsHomeBean2.type = 2;
        statisticsHomeBeanList.add(statisticsHomeBean2);
        StatisticsHomeBean statisticsHomeBean5 = new StatisticsHomeBean();
        statisticsHomeBean5.icon = getResources().getString(R.string.qz_404);
        statisticsHomeBean5.Name = "支付方式统计";
        statisticsHomeBean5.type = 5;
        statisticsHomeBeanList.add(statisticsHomeBean5);
        StatisticsHomeBean statisticsHomeBean6 = new StatisticsHomeBean();
        statisticsHomeBean6.icon = getResources().getString(R.string.qz_405);
        statisticsHomeBean6.Name = "支付方式明细";
        statisticsHomeBean6.type = 6;
        statisticsHomeBeanList.add(statisticsHomeBean6);
        StatisticsHomeBean statisticsHomeBean3 = new StatisticsHomeBean();
        statisticsHomeBean3.icon = getResources().getString(R.string.qz_402);
        statisticsHomeBean3.Name = "收费项目统计";
        statisticsHomeBean3.type = 3;
        statisticsHomeBeanList.add(statisticsHomeBean3);
        StatisticsHomeBean statisticsHomeBean4 = new StatisticsHomeBean();
        statisticsHomeBean4.icon = getResources().getString(R.string.qz_403);
        statisticsHomeBean4.Name = "收费项目明细";
        statisticsHomeBean4.type = 4;
        statisticsHomeBeanList.add(statisticsHomeBean4);
        return statisticsHomeBeanList;
    }

    /**
     * Returns the reception entries, types 7 and 8, which are routed in the second section's click
     * handler.
     */
    @Override
    public List<StatisticsHomeBean> getStaticsHomeOutpatientDepartmentList() {
        List<StatisticsHomeBean> statisticsHomeBeanList = new ArrayList<>();
        StatisticsHomeBean statisticsHomeBean1 = new StatisticsHomeBean();
        statisticsHomeBean1.icon = getResources().getString(R.string.qz_406);
        statisticsHomeBean1.Name = "全部医生接诊";
        statisticsHomeBean1.type = 7;
        statisticsHomeBeanList.add(statisticsHomeBean1);
        StatisticsHomeBean statisticsHomeBean2 = new StatisticsHomeBean();
        statisticsHomeBean2.icon = getResources().getString(R.string.qz_407);
        statisticsHomeBean2.Name = "医生个人接诊";
        statisticsHomeBean2.type = 8;
        statisticsHomeBeanList.add(statisticsHomeBean2);
        return statisticsHomeBeanList;
    }

    /**
     * Returns the external-processing entries, types 9 and 10.
     */
    @Override
    public List<StatisticsHomeBean> getStaticsHomeExternalProcessingList() {
        List<StatisticsHomeBean> statisticsHomeBeanList = new ArrayList<>();
        StatisticsHomeBean statisticsHomeBean1 = new StatisticsHomeBean();
        statisticsHomeBean1.icon = getResources().getString(R.string.qz_408);
        statisticsHomeBean1.Name = "诊所统计";
        statisticsHomeBean1.type = 9;
        statisticsHomeBeanList.add(statisticsHomeBean1);
        StatisticsHomeBean statisticsHomeBean2 = new StatisticsHomeBean();
        statisticsHomeBean2.icon = getResources().getString(R.string.qz_409);
        statisticsHomeBean2.Name = "医生统计";
        statisticsHomeBean2.type = 10;
        statisticsHomeBeanList.add(statisticsHomeBean2);
        return statisticsHomeBeanList;
    }

    /**
     * Returns the workload entries, types 11 and 12.
     */
    @Override
    public List<StatisticsHomeBean> getStaticsHomeAchievementsList() {
        List<StatisticsHomeBean> statisticsHomeBeanList = new ArrayList<>();
        StatisticsHomeBean statisticsHomeBean1 = new StatisticsHomeBean();
        statisticsHomeBean1.icon = getResources().getString(R.string.qz_410);
        statisticsHomeBean1.Name = "全部医生报表";
        statisticsHomeBean1.type = 11;
        statisticsHomeBeanList.add(statisticsHomeBean1);
        StatisticsHomeBean statisticsHomeBean2 = new StatisticsHomeBean();
        statisticsHomeBean2.icon = getResources().getString(R.string.qz_411);
        statisticsHomeBean2.Name = "医生个人报表";
        statisticsHomeBean2.type = 12;
        statisticsHomeBeanList.add(statisticsHomeBean2);
        return statisticsHomeBeanList;
    }

    /**
     * Returns the four finance entries, types 13 to 16, in grid order.
     */
    @Override
    public List<StatisticsHomeBean> getStaticsHomeFinanceList() {
        List<StatisticsHomeBean> statisticsHomeBeanList = new ArrayList<>();
        StatisticsHomeBean statisticsHomeBean1 = new StatisticsHomeBean();
        statisticsHomeBean1.icon = getResources().getString(R.string.qz_412);
        statisticsHomeBean1.Name = "主营收入统计";
        statisticsHomeBean1.type = 13;
        statisticsHomeBeanList.add(statisticsHomeBean1);
        StatisticsHomeBean statisticsHomeBean2 = new StatisticsHomeBean();
        statisticsHomeBean2.icon = getResources().getString(R.string.qz_413);
        statisticsHomeBean2.Name = "资金流水统计";
        statisticsHomeBean2.type = 14;
        statisticsHomeBeanList.add(statisticsHomeBean2);
        StatisticsHomeBean statisticsHomeBean3 = new StatisticsHomeBean();
        statisticsHomeBean3.icon = getResources().getString(R.string.qz_414);
        statisticsHomeBean3.Name = "预存款统计";
        statisticsHomeBean3.type = 15;
        statisticsHomeBeanList.add(statisticsHomeBean3);
        StatisticsHomeBean statisticsHomeBean4 = new StatisticsHomeBean();
        statisticsHomeBean4.icon = getResources().getString(R.string.qz_415);
        statisticsHomeBean4.Name = "利润统计";
        statisticsHomeBean4.type = 16;
        statisticsHomeBeanList.add(statisticsHomeBean4);
        return statisticsHomeBeanList;
    }

    /**
     * Returns the instalment entries, types 17 and 18. The icon resources used here skip ahead of
     * those used by the other sections.
     */
    @Override
    public List<StatisticsHomeBean> getStaticsHomeInstalmenttList() {
        List<StatisticsHomeBean> statisticsHomeBeanList = new ArrayList<>();
        StatisticsHomeBean statisticsHomeBean1 = new StatisticsHomeBean();
        statisticsHomeBean1.icon = getResources().getString(R.string.qz_422);
        statisticsHomeBean1.Name = "分期产品统计";
        statisticsHomeBean1.type = 17;
        statisticsHomeBeanList.add(statisticsHomeBean1);
        StatisticsHomeBean statisticsHomeBean2 = new StatisticsHomeBean();
        statisticsHomeBean2.icon = getResources().getString(R.string.qz_423);
        statisticsHomeBean2.Name = "分期明细统计";
        statisticsHomeBean2.type = 18;
        statisticsHomeBeanList.add(statisticsHomeBean2);
        return statisticsHomeBeanList;
    }
}
