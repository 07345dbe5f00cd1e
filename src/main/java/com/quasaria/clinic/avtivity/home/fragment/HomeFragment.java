/*
 * Runs the clinic app's home screen: a pull-to-refresh list headed by a two-page statistics
 * banner, followed by feature shortcuts grouped into categories that depend on the user's
 * permissions. Startup and each refresh chain two statistics requests that fill a shared banner
 * list in a fixed order, and separately fetch the clinic's payment status to decide whether to
 * show a non-cancelable notice. A permission request saves the returned JSON and then rebuilds the
 * category list, where each shortcut's Sort value sets both its position and the screen opened
 * when it is tapped. Switching clinic from the header popup saves the new clinic code and name,
 * then re-runs both the permission load and the refresh.
 */
package com.quasaria.clinic.avtivity.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.advancemoneys.activiy.AdvanceMoneyActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.BookingManagementActivity;
import com.quasaria.clinic.avtivity.backvisit.activity.InterViewHomeActivity;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutHomeActivity;
import com.quasaria.clinic.avtivity.contacts.activity.ConstactMainActivity;
import com.quasaria.clinic.avtivity.coupon.activity.CouponHomeActivity;
import com.quasaria.clinic.avtivity.customermanagement.activity.CustomerManagementMainActivity;
import com.quasaria.clinic.avtivity.golden.activity.GoldEggplantMainActivity;
import com.quasaria.clinic.avtivity.history.activity.AllMedicalRecordActivity;
import com.quasaria.clinic.avtivity.home.adapter.BanerFragmentAdapter;
import com.quasaria.clinic.avtivity.home.adapter.HomeFragmentListAdapter;
import com.quasaria.clinic.avtivity.home.bean.HomeBannerDataBean;
import com.quasaria.clinic.avtivity.home.bean.HomeClassIficationBean;
import com.quasaria.clinic.avtivity.home.bean.HomeIconBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.view.EndGradientTextView;
import com.quasaria.clinic.avtivity.home.view.SelectClinicPopuWindow;
import com.quasaria.clinic.avtivity.income.activity.AllRechargeActivity;
import com.quasaria.clinic.avtivity.income.activity.NewIncomeExpensesActivity;
import com.quasaria.clinic.avtivity.inquiries.activity.InquiriesMainActivity;
import com.quasaria.clinic.avtivity.liabilityinsurance.activitys.LiabilityInsuranceMainActivity;
import com.quasaria.clinic.avtivity.login.bean.HospitalListBean;
import com.quasaria.clinic.avtivity.medicare.activity.MedicalInsuranceReservationActivity;
import com.quasaria.clinic.avtivity.newprofit.activity.ProfitMainActivity;
import com.quasaria.clinic.avtivity.newstatistics.activity.StatisticsHomeActivity;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkListActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.NewManagerActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchManagerActivity;
import com.quasaria.clinic.avtivity.patientpreparation.activitys.PatientPreparationMainActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.OutPatientChargesActivity;
import com.quasaria.clinic.avtivity.salesclues.activity.SalesCluesMainActivity;
import com.quasaria.clinic.avtivity.shortmessage.activity.ShortMessageMainActivity;
import com.quasaria.clinic.avtivity.treatment.activity.ConsultationRoomActivity;
import com.quasaria.clinic.avtivity.treatment.activity.ConsultationRoomForOneDoctorActivity;
import com.quasaria.clinic.avtivity.treatment.activity.TreatmentActivity;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.bean.DoctorBookingList;
import com.quasaria.clinic.avtivity.uistandard.activitys.UiStandardMainActivity;
import com.quasaria.clinic.avtivity.usercenter.bean.ClinicInformationBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.HospitalListUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.recycleview.HomeYRecycleview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home page fragment that is also the click listener for its header views, the list's refresh
 * listener, the clinic popup's listener and the shortcut adapter's listener. The two onItemClick
 * overloads are told apart only by parameter type: HospitalListBean for a clinic pick,
 * HomeIconBean for a shortcut tap.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, HomeYRecycleview.RefreshAndLoadMoreListener, SelectClinicPopuWindow.OnItemClicListener, HomeFragmentListAdapter.SetRecyclerviewOnItemClickLisner {
    private RelativeLayout llSearchHome;
    /**
     * Shows a glyph from the application's icon font rather than an image; the typeface is applied
     * in initView before the view is used.
     */
    private TextView tvSearchIconfont;
    private HomeYRecycleview mYRecyclerView;

    /**
     * Banner pager. Its two page dots below are TextViews whose background drawable marks the
     * current page, and tapping a dot also moves the pager.
     */
    private ViewPager mViewPager;
    private TextView ivWhiteShape1;
    private TextView ivWhiteShape2;


    private BanerFragmentAdapter mAdapter;  //Baner
    /**
     * Once a bill response has been merged, this holds at most two entries: patient statistics at
     * index 0 and bill statistics after it. It is created in initData before any request can add
     * to it.
     */
    private List<HomeBannerDataBean> mBannerDataList;  //BanerList
    /**
     * Rebuilt in place by addListData each time permissions arrive. A category with no visible
     * shortcut is never added.
     */
    private List<HomeClassIficationBean> mHomeClassIficationBeanList; //ListData ALL
    private HomeFragmentListAdapter mListAdapter;

    /**
     * Query map used only by the clinic payment status request; the other requests use the
     * inherited mObjectHashMap. The hospitalCode entry is overwritten on every refresh, so after a
     * clinic switch the newly saved code is the one sent.
     */
    public Map<String, Object> mObjectMap = new HashMap<>();


    private LinearLayout mLayout;
    private EndGradientTextView tvClinicHomeName;
    private TextView tvClinicHomeNameSelectIcon;
    /**
     * Created on the first tap of the clinic name and reused on later taps.
     */
    private SelectClinicPopuWindow selectClinicPopuWindow;

    @Override
    public int setContentView() {
        // Layout id of the fragment. onClick also passes this same value to the popup's
        // showAtLocation.
        return R.layout.fragment_home_page;
    }


    /**
     * Binds the fixed views, builds the banner header and list adapter, and wires the listeners.
     * No data is requested here; loading starts in initData.
     */
    @Override
    public void initView() {
        llSearchHome = (RelativeLayout) rootView.findViewById(R.id.ll_search_home);
        tvSearchIconfont = (TextView) rootView.findViewById(R.id.tv_search_iconfont);
        // The search icon is a font glyph, so it needs the icon typeface to render.
        tvSearchIconfont.setTypeface(QieZiApplication.ICON_FONT);

        // The list that carries the banner header and the category sections; it also reports
        // pull-to-refresh back to this fragment.
        mYRecyclerView = (HomeYRecycleview) rootView.findViewById(R.id.yrc_home_list);
        mLayout = (LinearLayout) rootView.findViewById(R.id.ll_container);
        tvClinicHomeName = (EndGradientTextView) rootView.findViewById(R.id.tv_clinic_home_name);
        tvClinicHomeNameSelectIcon = (TextView) rootView.findViewById(R.id.tv_clinic_home_name_select_icon);
        tvClinicHomeName.setOnClickListener(this);
        // The clinic switch arrow is also a font glyph.
        tvClinicHomeNameSelectIcon.setTypeface(QieZiApplication.ICON_FONT);
        // 只有一个诊所时隐藏切换图标且不可点击
        List<HospitalListBean> hospitalListBeanList = HospitalListUtils.instance().getAllHospital();
        // If there is no hospital list at all, or there is more than one hospital, the arrow stays
        // visible and the name stays tappable.
        if (!ListUtils.isEmpty(hospitalListBeanList)) {
            if (hospitalListBeanList.size() == 1) {
                tvClinicHomeNameSelectIcon.setVisibility(View.GONE);
                // setOnClickListener above makes the view clickable again, so this call has to
                // come after it for the single-clinic case to stay non-clickable.
                tvClinicHomeName.setClickable(false);
            }
        }
        initHeader();
        llSearchHome.setOnClickListener(this);
        mYRecyclerView.setRefreshAndLoadMoreListener(this);
        // Only pull-to-refresh is used. onLoadMore is empty, so load-more is switched off here.
        mYRecyclerView.setLoadMoreEnabled(false);
    }

    /**
     * Inflates the banner header, links its dots to the pager, adds it above the list, and
     * attaches the shortcut adapter once.
     */
    private void initHeader() {
        // Inflated with no parent; HomeYRecycleview.addHeadView places it in the list.
        View view = View.inflate(getActivity(), R.layout.fragment_home_page_head, null);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_head_banner);

        ivWhiteShape1 = (TextView) view.findViewById(R.id.iv_white_shape1);
        ivWhiteShape2 = (TextView) view.findViewById(R.id.iv_white_shape2);
        ivWhiteShape1.setOnClickListener(this);
        ivWhiteShape2.setOnClickListener(this);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Parity rule for two pages: even positions highlight the first dot and odd ones
                // the second. For example, 200000 highlights the first dot and 200001 the second.
                if (position % 2 == 0) {
                    ivWhiteShape1.setBackgroundResource(R.drawable.baner_ovel_shape_point);
                    ivWhiteShape2.setBackgroundResource(R.drawable.baner_ovel_shape_point_nomal);
                } else {
                    ivWhiteShape2.setBackgroundResource(R.drawable.baner_ovel_shape_point);
                    ivWhiteShape1.setBackgroundResource(R.drawable.baner_ovel_shape_point_nomal);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mYRecyclerView.addHeadView(view);
        mYRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The guard keeps one adapter per fragment, so the item click listener below is always set
        // on that same instance.
        if (mListAdapter == null) {
            mListAdapter = new HomeFragmentListAdapter(getActivity());
            mYRecyclerView.setAdapter(mListAdapter);
        }
        mListAdapter.setItemClickLisner(this);

        // Read from SPUtil with an empty default; onItemClick writes the same key when the clinic
        // changes.
        String hospitalName = SPUtil.getString("HospitalName", "");
        // The name is passed through StringUtils.formatLength with a limit of 6 before display;
        // onItemClick uses the same call.
        tvClinicHomeName.setText(StringUtils.formatLength(hospitalName, "", 6));

    }

    /**
     * Creates the fragment with an empty argument Bundle attached.
     */
    public static HomeFragment getInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows a dialog with a single acknowledge button whose handler does nothing of its own. It is
     * used for shortcuts the server marks as closed, showing the title and message that came with
     * that permission.
     */
    public void showTipDialog(String Title, String msg) {
        AlertDialog dialog = new AlertDialog(getActivity()).builder();
        dialog.setMsg(msg);
        dialog.setTitle(Title);
        dialog.setPositiveButton("知道了", v -> {
        }).show();
    }

    @Override
    protected void bindPresenter() {

    }

    /**
     * The banner list must exist before refreshData runs, because the statistics callbacks add to
     * it. The permission request and the refresh are started together, so their responses can
     * arrive in either order.
     */
    @Override
    protected void initData(Bundle extras) {
        mBannerDataList = new ArrayList<>();
        // Status 0 is set before loading. addListData later sets 1, and a permission failure sets
        // 2.
        showLayoutStatus(0);
        getCheckPermission();
        refreshData();
    }


    /**
     * Starts the banner chain (patient statistics, then bill statistics) and, alongside it,
     * requests the clinic's payment status with request code 113. Called from initData, from
     * pull-to-refresh, and after a clinic switch.
     */
    @Override
    protected void refreshData() {
        getPatientStatisticsData();
        initPostParams();
        String url = ConstantApiUrl.CLINIC_NUMBER;
        // Read from SPUtil on every call, so it picks up the code saved by a clinic switch.
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGet(getContext(), 113, url, mObjectMap, ClinicInformationBean.class, new HttpCallBack<ClinicInformationBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ClinicInformationBean clinicInformationBean) {
                // Any failure, such as an unparsable or null expiry time, is caught and printed,
                // and that response shows no notice.
                try {
                    // 对日期的处理
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    // The input must match the yyyy-MM-dd'T'HH:mm:ss pattern. Only the day part is
                    // kept, in strDate, for the message texts.
                    Date date = format.parse(clinicInformationBean.getPayExpirationTime());
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String strDate = formatter.format(date);
                    //TODO 过期不能使用
                    isShowDialog = false;
                    // First sets a general trial notice with a button whenever the clinic is not
                    // fully paid or either expiry flag is set; the branches below then replace it
                    // for three specific states. For example, isPay 0 with both flags 0 keeps this
                    // notice, while isPay 1 with soon 1 switches to the expiring-soon text.
                    if (clinicInformationBean.getIsPay() != 1 || clinicInformationBean.getIsPayExpiration() != 0 || clinicInformationBean.getIsPayExpiringSoon() != 0) {
                        msg = " 亲爱的用户（诊所编号：" + clinicInformationBean.getHospitalCode() + "），" + "系统将进行收费，体验期至" + strDate + "，如果后续继续使用系统请进行购买，加微信demo_support相关咨询。";
                        type = true;
                        isShowDialog = true;
                    }
                    // Unpaid and expired gives the ended notice without a button. This branch is
                    // tested first, and the two branches after it require isPay 1, so with isPay 0
                    // neither of them can apply.
                    if (clinicInformationBean.getIsPay() == 0 && clinicInformationBean.getIsPayExpiration() == 1) {
                        msg = "亲爱的用户（诊所编号：" + clinicInformationBean.getHospitalCode() + "），" + "您的账号体验期已结束，请进行购买后继续使用云诊所管理系统，加微信demo_support进行相关咨询。";
                        type = false;
                        isShowDialog = true;
                    } else if (clinicInformationBean.getIsPayExpiringSoon() == 1 && clinicInformationBean.getIsPay() == 1) {
                        msg = "亲爱的用户（诊所编号：" + clinicInformationBean.getHospitalCode() + "），" + "你的账号将于" + strDate + "到期，为了避免影响你的正常使用，请尽快续费，加微信demo_support进行相关咨询。";
                        type = true;
                        isShowDialog = true;
                    } else if (clinicInformationBean.getIsPayExpiration() == 1 && clinicInformationBean.getIsPay() == 1) {
                        msg = "亲爱的用户（诊所编号：" + clinicInformationBean.getHospitalCode() + "），" + "你的账号已于" + strDate + "到期，如需继续使用请续费，加微信demo_support进行相关咨询。";
                        type = false;
                        isShowDialog = true;
                    }
                    // Example: isPay 1 with both flags 0 leaves isShowDialog false. No dialog is
                    // built, and a notice from an earlier response is left as it is.
                    if (isShowDialog) {
                        // One notice at a time: a refresh replaces the one still showing.
                        if (noticeDialog != null) {
                            noticeDialog.dismiss();
                        }
                        // The new dialog is kept in noticeDialog so the next notice can dismiss
                        // it. It cannot be cancelled, and type goes to setIsShowBtn: true for the
                        // trial and expiring-soon texts, false for the ended and expired ones.
                        AlertDialog alertDialog = noticeDialog = new AlertDialog(getContext());
                        alertDialog.builder().setTitle("提示").setMsg(msg).setCancelable(false).setIsShowBtn(type);
                        alertDialog.show();
                    }

                } catch (Exception e) {
                    // The exception is only printed; the refresh state and the banner are not
                    // affected by this callback.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });

    }

    /**
     * Shared by the payment status callback: each response sets these and then reads them within
     * the same call to build the notice. Only noticeDialog carries meaning from one response to
     * the next.
     */
    boolean type = true;
    String msg = "";
    boolean isShowDialog = false;
    private AlertDialog noticeDialog;

    /**
     * Second link of the banner chain: fetches today's bill statistics with code 320, merges them
     * into mBannerDataList, and binds the list to the pager. It runs only from the
     * getPatientStatisticsData callbacks, so the patient entry, if there is one, is already at
     * index 0.
     */
    private void getDataFromServiceToVp() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/TodayBillStatistics";
        initPostParams();
        // Uses the inherited mObjectHashMap after initPostParams, not mObjectMap.
        HttpHelper.doGetNoDialog(getContext(), 320, url, mObjectHashMap, HomeBannerDataBean.class, new HttpCallBack<HomeBannerDataBean>() {
            @Override
            public void onSuccess(int requestCode, String json, HomeBannerDataBean baseBean) {
                // The reset comes before the activity check, so the list's refresh state ends even
                // when the fragment has lost its activity.
                mYRecyclerView.reSetStatus();
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // Insert index example: after a successful patient request the list holds one
                // item, so min(1, 1) = 1 and this bill page comes second. After a failed one the
                // list is empty, so min(1, 0) = 0 and it comes first. A null body adds nothing.
                // Only the first two entries are shown, so those left from an earlier load are
                // dropped.
                if (baseBean != null) {
                    // 患者统计请求失败时列表为空，只能追加到末尾
                    mBannerDataList.add(Math.min(1, mBannerDataList.size()), baseBean);
                    // Refresh trace: old [P, B] plus new patient P2 at index 0 gives [P2, P, B].
                    // New bill B2 then goes in at min(1, 3) = 1, giving [P2, B2, P, B]. Removing
                    // index 2 twice leaves [P2, B2].
                    while (mBannerDataList.size() > 2) {
                        mBannerDataList.remove(2);
                    }
                }
                // The adapter is created once and reused; setData then gives it the current list
                // on every response.
                if (mAdapter == null) {
                    mAdapter = new BanerFragmentAdapter(getActivity());
                    mViewPager.setAdapter(mAdapter);
                }
                mAdapter.setData(mBannerDataList);
                // The listener is set again on every bill response. A booking click takes the same
                // path as the reception shortcut, and a charge click passes its int as Type to
                // OutPatientChargesActivity.
                mAdapter.setOnItemClickListener(new BanerFragmentAdapter.OnItemClickListener() {
                    @Override
                    public void onBookingItemClick() {
                        getDataList(false);
                    }

                    @Override
                    public void onOutPatientCharge(int i) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Type", i);
                        toActivity(OutPatientChargesActivity.class, bundle);
                    }
                });
                // 200000 is even, so under the parity rule in onPageSelected the first dot is the
                // one highlighted.
                mViewPager.setCurrentItem(200000);
            }


            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure the pager is not rebound; only the refresh state is reset.
                mYRecyclerView.reSetStatus();
            }
        });

    }

    /**
     * First link of the banner chain: request code 321 for today's patient statistics. Either
     * callback hands over to getDataFromServiceToVp, so the bill request follows whether or not
     * this one succeeds.
     */
    private void getPatientStatisticsData() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/TodayPatientStatistics";
        initPostParams();
        HttpHelper.doGetNoDialog(getContext(), 321, url, mObjectHashMap, HomeBannerDataBean.class, new HttpCallBack<HomeBannerDataBean>() {
            @Override
            public void onSuccess(int requestCode, String json, HomeBannerDataBean homeBannerDataBean) {
                if (homeBannerDataBean != null) {
                    // Index 0 keeps patient statistics as the first banner page.
                    mBannerDataList.add(0, homeBannerDataBean);
                }
                getDataFromServiceToVp();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // A failed patient request still continues the chain, so the bill page can appear
                // on its own.
                getDataFromServiceToVp();
            }
        });
    }


    /**
     * Loads the permission list with code 111. A non-empty result is saved under the PERMISSION
     * key, and addListData then rebuilds the shortcuts through PermissionAcquire rather than from
     * the array received here.
     */
    public void getCheckPermission() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Permission/GetList";
        initPostParams();
        HttpHelper.doGetNoDialog(getActivity(), 111, url, mObjectHashMap, PermissionBean[].class, new HttpCallBack<PermissionBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, PermissionBean[] permissionBeen) {
                try {
                    // A null body makes Arrays.asList throw, which the catch turns into status 2.
                    // An empty array changes nothing, not even the layout status.
                    List<PermissionBean> list = Arrays.asList(permissionBeen);
                    if (!ListUtils.isEmpty(list)) {
                        // The key is cleared and then rewritten with the raw JSON; the stored
                        // value ends up the same as with a single write.
                        SPUtil.putString("PERMISSION", "");
                        SPUtil.putString("PERMISSION", json);
                        addListData();
                    }
                } catch (Exception e) {
                    showLayoutStatus(2);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // A request error sets status 2 and shows the server's message as a toast.
                showLayoutStatus(2);
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Builds up to five categories in a fixed order: clinical, booking, customers, marketing,
     * finance. Each category gets one icon per granted permission key it knows, and a category
     * with no icons is skipped. Each icon copies Closed, Title and Message so that tapping a
     * closed one shows that message instead.
     */
    public void addListData() {
        PermissionInfromation permissionInfromation = new PermissionInfromation();
        List<PermissionBean> sPermissionBeen = PermissionAcquire.getDBPermissionList();
        // Reuses the existing list by clearing it when it has items, and makes a new one
        // otherwise; either way, the adapter receives the rebuilt list at the end.
        if (ListUtils.isEmpty(mHomeClassIficationBeanList)) {
            mHomeClassIficationBeanList = new ArrayList<>();
        } else {
            mHomeClassIficationBeanList.clear();
        }
        // An empty permission list skips every category. The adapter then gets an empty list, but
        // status 1 is still set.
        if (!ListUtils.isEmpty(sPermissionBeen)) {
            HomeClassIficationBean homeClassIficationBean = new HomeClassIficationBean();
            homeClassIficationBean.ClassIficationName = "诊疗管理";
            homeClassIficationBean.mHomeIconBeanList = new ArrayList<>();
            for (PermissionBean bean : sPermissionBeen) {
                // Permissions without HasPermission add nothing. Matching is by Key against fields
                // of the PermissionInfromation created above.
                if (bean.HasPermission) {
                    if (permissionInfromation.ReceptionDesk.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "挂号/接诊";
                        homeIconBean.icon = R.drawable.home_reception_desk;
                        // Sort doubles as the route in onItemClick(HomeIconBean): here 0 starts
                        // reception through getDataList(false). A new shortcut needs a Sort value
                        // not used anywhere else, plus a matching case there.
                        homeIconBean.Sort = 0;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }

                    if (permissionInfromation.CashierDesk.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "门诊收费";
                        homeIconBean.icon = R.drawable.home_cashier_desk;
                        homeIconBean.Sort = 2;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;

                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }

                    if (permissionInfromation.PatientManage.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "患者管理";
                        homeIconBean.icon = R.drawable.home_patient_manager;
                        homeIconBean.Sort = 3;

                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;

                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                    if (permissionInfromation.CaseHistory.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "病历";
                        homeIconBean.icon = R.drawable.home_casehistory;
                        homeIconBean.Sort = 4;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;

                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                    if (permissionInfromation.Process.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "外加工";
                        homeIconBean.icon = R.drawable.home_processing;
                        homeIconBean.Sort = 5;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                }
            }
            // The outpatient doctor icon (Sort 1) depends only on the stored WorkerType being 0,
            // not on a permission. It copies no closed state, title or message.
            if (SPUtil.getString("WorkerType", "").equals("0")) {
                HomeIconBean homeIconBean = new HomeIconBean();
                homeIconBean.Name = "门诊医生";
                homeIconBean.icon = R.drawable.home_hospital_dot;
                homeIconBean.Sort = 1;
                homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
            }
            // Sorts ascending by Sort, so for example icons with Sort 2, 0, 1 become 0, 1, 2,
            // which places the doctor icon right after reception.
            Collections.sort(homeClassIficationBean.mHomeIconBeanList, (lhs, rhs) -> lhs.Sort > rhs.Sort ? 1 : -1);
            if (!ListUtils.isEmpty(homeClassIficationBean.mHomeIconBeanList)) {
                // The clinical category is added only when at least one icon survived the checks.
                mHomeClassIficationBeanList.add(homeClassIficationBean);
            }
        }


        //TODO 预约管理
        if (!ListUtils.isEmpty(sPermissionBeen)) {
            HomeClassIficationBean homeClassIficationBean = new HomeClassIficationBean();
            homeClassIficationBean.ClassIficationName = "预约管理";
            homeClassIficationBean.mHomeIconBeanList = new ArrayList<>();


            for (PermissionBean bean : sPermissionBeen) {
                if (bean.HasPermission) {
                    // This loop stops at the first booking match, so a repeated key cannot add a
                    // second booking icon; the loops in the other categories do not stop early.
                    if (permissionInfromation.BookingManage.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "预约管理";
                        homeIconBean.icon = R.drawable.home_appointment;
                        homeIconBean.Sort = 6;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;

                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                        break;
                    }
                }
            }

            // The booking category holds at most one icon, so it needs no sort.
            if (!ListUtils.isEmpty(homeClassIficationBean.mHomeIconBeanList)) {
                mHomeClassIficationBeanList.add(homeClassIficationBean);
            }
        }

//TODO 客户管理
        if (!ListUtils.isEmpty(sPermissionBeen)) {
            HomeClassIficationBean homeClassIficationBean = new HomeClassIficationBean();
            homeClassIficationBean.ClassIficationName = "客户管理";
            homeClassIficationBean.mHomeIconBeanList = new ArrayList<>();

            for (PermissionBean bean : sPermissionBeen) {
                if (bean.HasPermission) {
                    // Customers (Sort 7) and stored value (Sort 8) are the only two keys this
                    // category knows.
                    if (permissionInfromation.Customers.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "客户管理";
                        homeIconBean.icon = R.drawable.home_customer_manage;
                        homeIconBean.Sort = 7;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;

                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }

                    if (permissionInfromation.Recharge.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "储值管理";
                        homeIconBean.icon = R.drawable.home_recharge;
                        homeIconBean.Sort = 8;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                }
            }
            Collections.sort(homeClassIficationBean.mHomeIconBeanList, (lhs, rhs) -> lhs.Sort > rhs.Sort ? 1 : -1);
            if (!ListUtils.isEmpty(homeClassIficationBean.mHomeIconBeanList)) {
                mHomeClassIficationBeanList.add(homeClassIficationBean);
            }
        }


//TODO 营销管理
        if (!ListUtils.isEmpty(sPermissionBeen)) {
            HomeClassIficationBean homeClassIficationBean = new HomeClassIficationBean();
            homeClassIficationBean.ClassIficationName = "营销管理";
            homeClassIficationBean.mHomeIconBeanList = new ArrayList<>();

            // Ten keys map to Sort 9 through 17 and to 24. Sorting happens within this category
            // only, so 24 ends up last here even though finance uses 18 to 23.
            for (PermissionBean bean : sPermissionBeen) {
                if (bean.HasPermission) {
                    if (permissionInfromation.PatientPreparation.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "备患管理";
                        homeIconBean.icon = R.drawable.home_patient_preparation;
                        homeIconBean.Sort = 9;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }


                    if (permissionInfromation.SalesLead.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "销售线索";
                        homeIconBean.icon = R.drawable.home_sales_lead;
                        homeIconBean.Sort = 10;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                    if (permissionInfromation.FollowUp.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "回访";
                        homeIconBean.icon = R.drawable.home_visit;
                        homeIconBean.Sort = 11;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                    if (permissionInfromation.PatientPreparationQuery.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "备患查询";
                        homeIconBean.icon = R.drawable.home_patient_preparation_query;
                        homeIconBean.Sort = 12;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                    if (permissionInfromation.SMSParent.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "短信";
                        homeIconBean.icon = R.drawable.home_sms;
                        homeIconBean.Sort = 13;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                    if (permissionInfromation.Contacts.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "通讯录";
                        homeIconBean.icon = R.drawable.home_contacts;
                        homeIconBean.Sort = 14;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                    if (permissionInfromation.Coupon.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "优惠券";
                        homeIconBean.icon = R.drawable.home_coupon;
                        homeIconBean.Sort = 15;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                    if (permissionInfromation.ToothInstallment.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "爱牙分期";
                        homeIconBean.icon = R.drawable.love_tooth;
                        homeIconBean.Sort = 16;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                    if (permissionInfromation.InsuranceBooking.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        // Sort 17 opens MedicalInsuranceReservationActivity in onItemClick.
                        homeIconBean.Name = "微保预约";
                        homeIconBean.icon = R.drawable.home_wx_medicare;
                        homeIconBean.Sort = 17;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                    if (permissionInfromation.MedicalLiabilityInsurance.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "医生责任险";
                        homeIconBean.icon = R.drawable.home_doctor_liability_insurance;
                        homeIconBean.Sort = 24;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                }
            }
            Collections.sort(homeClassIficationBean.mHomeIconBeanList, (lhs, rhs) -> lhs.Sort > rhs.Sort ? 1 : -1);
            if (!ListUtils.isEmpty(homeClassIficationBean.mHomeIconBeanList)) {
                mHomeClassIficationBeanList.add(homeClassIficationBean);
            }
        }


//TODO 财务管理
        if (!ListUtils.isEmpty(sPermissionBeen)) {
            HomeClassIficationBean homeClassIficationBean = new HomeClassIficationBean();
            homeClassIficationBean.ClassIficationName = "财务管理";
            homeClassIficationBean.mHomeIconBeanList = new ArrayList<>();

            // Five keys map to Sort 18 through 22, in the order income, cash flow, advance money,
            // profit, statistics.
            for (PermissionBean bean : sPermissionBeen) {
                if (bean.HasPermission) {
                    if (permissionInfromation.IncomeAndExpenses.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "日常收支";
                        homeIconBean.icon = R.drawable.home_incomeout;
                        homeIconBean.Sort = 18;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);

                    }
                    if (permissionInfromation.GeneralJournal.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "资金流水";
                        homeIconBean.icon = R.drawable.home_general_journal;
                        homeIconBean.Sort = 19;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                    if (permissionInfromation.AdvanceMoney.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "预存款";
                        homeIconBean.icon = R.drawable.home_pro_money;
                        homeIconBean.Sort = 20;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }


                    if (permissionInfromation.Profit.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "利润";
                        homeIconBean.icon = R.drawable.home_profit;
                        homeIconBean.Sort = 21;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }

                    if (permissionInfromation.StatisticsParent.equals(bean.Key)) {
                        HomeIconBean homeIconBean = new HomeIconBean();
                        homeIconBean.Name = "统计";
                        homeIconBean.icon = R.drawable.home_statistics;
                        homeIconBean.Sort = 22;
                        homeIconBean.isClosed = bean.Closed;
                        homeIconBean.CloseTitile = bean.Title;
                        homeIconBean.CloseMsg = bean.Message;
                        homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
                    }
                }
            }

            //TODO 添加UI规范
            if (!Constant.isRelase) {
                HomeIconBean homeIconBean = new HomeIconBean();
                homeIconBean.Name = "Ui规范";
                homeIconBean.icon = R.drawable.home_statistics;
                homeIconBean.Sort = 23;
                homeClassIficationBean.mHomeIconBeanList.add(homeIconBean);
            }


            // Because of the extra icon above, the finance category can be non-empty even with
            // none of its permissions granted.
            Collections.sort(homeClassIficationBean.mHomeIconBeanList, (lhs, rhs) -> lhs.Sort > rhs.Sort ? 1 : -1);
            if (!ListUtils.isEmpty(homeClassIficationBean.mHomeIconBeanList)) {
                mHomeClassIficationBeanList.add(homeClassIficationBean);
            }
        }


        // The adapter gets the full list only after every category is built; reSetStatus and
        // status 1 follow.
        mListAdapter.setData(mHomeClassIficationBeanList);
        mYRecyclerView.reSetStatus();
        showLayoutStatus(1);
    }


    @Override
    protected void initListener() {

    }

    /**
     * Handles the header dot taps, the search bar, and the clinic name.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_white_shape1:
                ivWhiteShape1.setBackgroundResource(R.drawable.baner_ovel_shape_point);
                ivWhiteShape2.setBackgroundResource(R.drawable.baner_ovel_shape_point_nomal);
                // Moves the pager one page back from its current position, for example from 200000
                // to 199999.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.iv_white_shape2:
                ivWhiteShape2.setBackgroundResource(R.drawable.baner_ovel_shape_point);
                ivWhiteShape1.setBackgroundResource(R.drawable.baner_ovel_shape_point_nomal);
                // Moves the pager one page forward from its current position.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
            case R.id.ll_search_home:  //患者搜索
                Bundle bundle = new Bundle();
                // The hint string is passed under the key hint to the search screen.
                bundle.putString("hint", "姓名/病历号/手机号");
                toActivity(SearchManagerActivity.class, bundle);
                break;

            //TODO 切换诊所
            case R.id.tv_clinic_home_name:
                // The popup is created once. The listener is registered each time the popup is
                // shown, and a tap while it is already showing does nothing.
                if (selectClinicPopuWindow == null) {
                    selectClinicPopuWindow = new SelectClinicPopuWindow(getActivity());
                }
                if (!selectClinicPopuWindow.isShowing()) {
                    selectClinicPopuWindow.showAtLocation(setContentView());
                    selectClinicPopuWindow.setOnItemClicListener(this);
                }
                break;
        }
    }


    /**
     * 接诊：请求医生预约列表，isPermision 为 true 时进入当前医生的诊室
     */
    private void getDataList(boolean isPermision) {
        showDialog();
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + ConstantApiUrl.DOCTORBOOKINGLIST;
        HttpHelper.doPostNoDialog(getActivity(), 2, url, mObjectHashMap, DoctorBookingList.class, new HttpCallBack<DoctorBookingList>() {
            @Override
            public void onSuccess(int requestCode, String json, DoctorBookingList doctorBookingList) {
                hideDialog();
                try {
                    // Errors while routing, such as a booking entry with a null Id, are caught and
                    // printed, so the tap opens nothing.
                    initAdapterData(doctorBookingList, isPermision);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                hideDialog();
                // On failure, the server's message is shown as a toast.
                showToast(errorMessage);
            }
        });
    }

    /**
     * Does nothing for a null or empty booking list.
     */
    private void initAdapterData(DoctorBookingList doctorBookingList, boolean isPermision) {
        if (doctorBookingList != null && !ListUtils.isEmpty(doctorBookingList.Items)) {
            if (isPermision) {
                DoctorBookingList.ListBean listBean = null;
                // Scans every entry, so with duplicate Ids the last match wins. If no entry
                // matches the stored WorkerID, no screen opens.
                for (DoctorBookingList.ListBean listBean1 : doctorBookingList.Items) {
                    if (listBean1.Id.equals(SPUtil.getString("WorkerID"))) {
                        listBean = listBean1;
                    }
                }
                if (listBean != null) {
                    // Copies the matched booking entry's doctor code, name, job title, photo and
                    // Id into the doctor bean the consultation room receives.
                    AllDoctorBean.ListBean checkeddoctorbean = new AllDoctorBean.ListBean();
                    checkeddoctorbean.WorkerCode = listBean.DoctorCode;
                    checkeddoctorbean.WorkerName = listBean.DoctorName;
                    checkeddoctorbean.dutyName = listBean.JobTitle;
                    checkeddoctorbean.HeadImageUrl = listBean.HeadImageUrl;
                    checkeddoctorbean.WorkerId = listBean.Id;
                    Bundle bundle = new Bundle();
                    bundle.putInt("TreatmentActivity", 20);
                    bundle.putSerializable("checkeddoctorbean", checkeddoctorbean);
                    // Opened for a result with request code 7, together with the int extra
                    // TreatmentActivity set to 20.
                    toActivityForResult(ConsultationRoomActivity.class, bundle, 7);
                }
            } else {
                // On this path isPermision is false. Exactly one doctor opens the single-doctor
                // room for that doctor; two or more open the general treatment screen.
                if (doctorBookingList.Items.size() == 1) {
                    Intent intent = new Intent(getActivity(), ConsultationRoomForOneDoctorActivity.class);
                    AllDoctorBean.ListBean checkeddoctorbean = new AllDoctorBean.ListBean();
                    checkeddoctorbean.WorkerCode = doctorBookingList.Items.get(0).DoctorCode;
                    checkeddoctorbean.isChecked = false;
                    checkeddoctorbean.WorkerName = doctorBookingList.Items.get(0).DoctorName;
                    checkeddoctorbean.HeadImageUrl = doctorBookingList.Items.get(0).HeadImageUrl;
                    // Here dutyName takes WorkerType, whereas the branch above uses JobTitle.
                    checkeddoctorbean.dutyName = doctorBookingList.Items.get(0).WorkerType;
                    intent.putExtra("isPermision", isPermision);
                    intent.putExtra("checkeddoctorbean", checkeddoctorbean);
                    startActivity(intent);
                } else {
                    toActivity(TreatmentActivity.class);
                }
            }
        }
    }


    /**
     * Pull-to-refresh reloads the banner and payment status only; permissions are reloaded only on
     * a clinic switch or at startup.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Ignores null picks and picks without a name. The code is saved before the reloads because
     * refreshData reads HospitalCode from SPUtil.
     */
    @Override
    public void onItemClick(HospitalListBean hospitalListBean) {
        if (hospitalListBean != null && !TextUtils.isEmpty(hospitalListBean.HospitalName)) {
            tvClinicHomeName.setText(StringUtils.formatLength(hospitalListBean.HospitalName, "", 6));
            SPUtil.putString("HospitalCode", hospitalListBean.HospitalCode);
            SPUtil.putString("HospitalName", hospitalListBean.HospitalName);
            // Permissions are reloaded first and then the refresh starts; their responses can
            // still arrive in either order.
            getCheckPermission();
            onRefresh();
        }
    }

    /**
     * A closed shortcut shows its server title and message instead of opening. Otherwise Sort
     * selects the target screen, and values with no case do nothing.
     */
    @Override
    public void onItemClick(HomeIconBean homeIconBean) {
        if (homeIconBean.isClosed) {
            showTipDialog(homeIconBean.CloseTitile, homeIconBean.CloseMsg);
        } else {
            switch (homeIconBean.Sort) {
                case 0:
                    // Sort 0 (reception) and Sort 1 (outpatient doctor) both fetch the booking
                    // list, but route differently in initAdapterData.
                    getDataList(false);
                    break;
                case 1:
                    getDataList(true);
                    break;
                case 2:
                    toActivity(OutPatientChargesActivity.class);
                    break;
                case 3:
                    toActivity(NewManagerActivity.class);
                    break;
                case 4:
                    toActivity(AllMedicalRecordActivity.class);
                    break;
                case 5:
                    toActivity(OutWorkListActivity.class);
                    break;
                case 6:
                    toActivity(BookingManagementActivity.class);
                    break;
                case 7:
                    toActivity(CustomerManagementMainActivity.class);
                    break;
                case 8:
                    toActivity(AllRechargeActivity.class);
                    break;
                case 9:
                    toActivity(PatientPreparationMainActivity.class);
                    break;
                case 10:
                    toActivity(SalesCluesMainActivity.class);
                    break;
                case 11:
                    toActivity(InterViewHomeActivity.class);
                    break;
                case 12:
                    toActivity(InquiriesMainActivity.class);
                    break;
                case 13:
                    toActivity(ShortMessageMainActivity.class);
                    break;
                case 14:
                    toActivity(ConstactMainActivity.class);
                    break;
                case 15:
                    toActivity(CouponHomeActivity.class);
                    break;
                case 16:
                    Bundle bundle2 = new Bundle();
                    // ChannelId 1000005 is put both in the Bundle as an int and into SPUtil as a
                    // string.
                    bundle2.putInt("ChannelId", 1000005);
                    SPUtil.putString("ChannelId", String.valueOf(1000005));
                    toActivity(GoldEggplantMainActivity.class, bundle2);
                    break;
                case 17:
                    toActivity(MedicalInsuranceReservationActivity.class);
                    break;
                case 18:
                    toActivity(NewIncomeExpensesActivity.class);
                    break;
                case 19:
                    toActivity(FoundsOutHomeActivity.class);
                    break;
                case 20:
                    toActivity(AdvanceMoneyActivity.class);
                    break;
                case 21:
                    toActivity(ProfitMainActivity.class);
                    break;
                case 22:
                    toActivity(StatisticsHomeActivity.class);
                    break;
                case 23:
                    toActivity(UiStandardMainActivity.class);
                    // Sort 23 exists only when the UI standards icon was added in addListData.
                    break;
                case 24:
                    // Sort 24 is the last marketing icon, even though its number is higher than
                    // the finance ones.
                    toActivity(LiabilityInsuranceMainActivity.class);
                    break;
                default:
                    break;
            }
        }
    }
}
