/*
 * Shows a server-supplied list of recommended products for one of two channels, chosen by the
 * ChannelId argument, under two header views inflated from the same layout. The list loads once in
 * initData and again on each pull-to-refresh, and every load replaces the adapter. Applying for an
 * item chains two requests, a permission check and then a clinic-limit check, before opening one
 * of two application screens. The second header's QR button runs its own check and then either
 * shows an interest-ratio picker or opens the QR screen directly. Each request first calls
 * initPostParams and then sends the shared mObjectHashMap.
 */
package com.quasaria.clinic.avtivity.golden.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.AllDoctor;
import com.quasaria.clinic.avtivity.golden.activity.ApplyForStagingFirstActivity;
import com.quasaria.clinic.avtivity.golden.activity.GoldenQrCodeActivity;
import com.quasaria.clinic.avtivity.golden.activity.OverlayingStageDetailsActivity;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplyFirstStepNewActivity;
import com.quasaria.clinic.avtivity.golden.adapter.GoldMainEggplantListAdapter;
import com.quasaria.clinic.avtivity.golden.bean.AllowSetInterestAssumeBean;
import com.quasaria.clinic.avtivity.golden.bean.GoldMainEggplantBean;
import com.quasaria.clinic.avtivity.golden.bean.HospitalLimit;
import com.quasaria.clinic.avtivity.golden.bean.InterestAssumeTypeBean;
import com.quasaria.clinic.avtivity.golden.utils.InterestRatioSettingListUtils;
import com.quasaria.clinic.avtivity.golden.views.CheckInterestRatioPicker;
import com.quasaria.clinic.avtivity.golden.views.GoldenNotificationDialog;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for adapter item and apply clicks, for list refresh, and for
 * header clicks, which onClick tells apart by view id.
 */
public class GoldMainEggplantFragment extends BaseFragment implements GoldMainEggplantListAdapter.OnItemClickListener,
        YRecycleview.RefreshAndLoadMoreListener, View.OnClickListener {
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;

    @BindView(R.id.yrcv_gold_main_eggplant_list)
    YRecycleview yrcvGoldMainEggplantList;
    private ImageView ivGoldMainEggplantFirst;
    private TextView tvGoldMainEggplantFirstNotification;
    private RelativeLayout rlGoldMainEggplantFirstNotification;
    private TextView tvGoldMainEggplantFirstNotificationRightIcon;
    /**
     * Set to the second header's QR container. The local of the same name in initData refers to
     * the first header's copy, which is the one hidden there.
     */
    private LinearLayout llFragmentGoldMainEggplanHeadHospitalQrcode;
    private ImageView iv_gold_main_eggplant_Second;
    /**
     * Read from the arguments in initData. For the title, 1000004 picks the first text and any
     * other value the second, while at apply time only 1000005 picks the love-teeth flow.
     */
    private int ChannelId;

    /**
     * Stores the channel under the "ChannelId" key that initData reads back.
     */
    public static GoldMainEggplantFragment newInstance(int ChannelId) {
        Bundle args = new Bundle();
        args.putInt("ChannelId", ChannelId);
        GoldMainEggplantFragment fragment = new GoldMainEggplantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_gold_main_eggplant;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle bundle) {
        // A missing key falls back to 1000004. A null bundle leaves ChannelId at its field default
        // of 0, so the title takes the else branch.
        if (bundle != null) {
            this.ChannelId = bundle.getInt("ChannelId", 1000004);
        }
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setVisibility(View.GONE);

        if (ChannelId == 1000004) {
            txTitle.setText("金茄子");
        } else {
            txTitle.setText("爱牙分期");
        }

        // Status 0 is used before loading, 1 after a successful load and 2 after an error.
        showLayoutStatus(0);

        yrcvGoldMainEggplantList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Paging is off and onLoadMore is empty, because each response carries the whole list.
        yrcvGoldMainEggplantList.setLoadMoreEnabled(false);
        yrcvGoldMainEggplantList.setRefreshAndLoadMoreListener(this);

        // The first copy of the header layout supplies the top image and the notification row, and
        // its QR container is hidden.
        View topHeadView = View.inflate(getActivity(), R.layout.head_gold_main_eggplant_top, null);

        LinearLayout llFragmentGoldMainEggplanHeadHospitalQrcode = topHeadView.findViewById(R.id.ll_fragment_gold_main_eggplan_head_hospital_qrcode);
        llFragmentGoldMainEggplanHeadHospitalQrcode.setVisibility(View.GONE);

        ivGoldMainEggplantFirst = topHeadView.findViewById(R.id.iv_gold_main_eggplant_first);
        rlGoldMainEggplantFirstNotification = topHeadView.findViewById(R.id.rl_gold_main_eggplant_first_notification);
        tvGoldMainEggplantFirstNotification = topHeadView.findViewById(R.id.tv_gold_main_eggplant_first_notification);

        tvGoldMainEggplantFirstNotificationRightIcon = topHeadView.findViewById(R.id.tv_gold_main_eggplant_first_notification_right_icon);
        tvGoldMainEggplantFirstNotificationRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        yrcvGoldMainEggplantList.addHeadView(topHeadView);

        // The row stays hidden until a non-empty InformTitle arrives. Its click opens the
        // notification dialog through onClick.
        rlGoldMainEggplantFirstNotification.setOnClickListener(this);


        // The second copy keeps its QR container and shows HomeImage2 in the same image slot. Its
        // QR text starts isAllowSetInterestAssume.
        View centerHeadView = View.inflate(getActivity(), R.layout.head_gold_main_eggplant_top, null);

        iv_gold_main_eggplant_Second = centerHeadView.findViewById(R.id.iv_gold_main_eggplant_first);
        llFragmentGoldMainEggplanHeadHospitalQrcode = centerHeadView.findViewById(R.id.ll_fragment_gold_main_eggplan_head_hospital_qrcode);
        TextView tv_fragment_gold_main_eggplan_head_hospital_qrcode = centerHeadView.findViewById(R.id.tv_fragment_gold_main_eggplan_head_hospital_qrcode);

        tv_fragment_gold_main_eggplan_head_hospital_qrcode.setOnClickListener(this);
        yrcvGoldMainEggplantList.addHeadView(centerHeadView);

        refreshData();
    }


    @Override
    protected void refreshData() {
        getListData();
    }

    private void getListData() {
        initPostParams();

        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/RecommendProductList";

        // The no-dialog variant keeps the list load from blocking the screen. Tag 129 marks this
        // request.
        HttpHelper.doGetNoDialog(getActivity(), 129, url, mObjectHashMap, GoldMainEggplantBean.class, new HttpCallBack<GoldMainEggplantBean>() {
            @Override
            public void onSuccess(int tag, String code, GoldMainEggplantBean result) {

                // The status becomes shown before binding. reSetStatus ends the refresh indicator,
                // and any exception from binding, such as a missing result field, is only printed.
                showLayoutStatus(1);
                try {
                    yrcvGoldMainEggplantList.reSetStatus();
                    initData2View(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                // Status 2 marks the failed load. The refresh indicator is reset here as well, so
                // a failed pull does not keep spinning.
                showLayoutStatus(2);
                yrcvGoldMainEggplantList.reSetStatus();
            }
        });
    }

    /**
     * The notification row is only ever made visible here and never hidden again, so a later
     * response with an empty title leaves the previous text showing.
     */
    private void initData2View(GoldMainEggplantBean jsonToBean) {
        if (!TextUtils.isEmpty(jsonToBean.InformTitle)) {
            rlGoldMainEggplantFirstNotification.setVisibility(View.VISIBLE);

            tvGoldMainEggplantFirstNotification.setText(jsonToBean.InformTitle);
        }
        // Only the first image gets a placeholder. Both images fall back to default_head on error.
        Glide.with(GoldMainEggplantFragment.this).load(jsonToBean.HomeImage)
                .placeholder(R.drawable.default_head).error(R.drawable.default_head)
                .into(ivGoldMainEggplantFirst);

        Glide.with(GoldMainEggplantFragment.this).load(jsonToBean.HomeImage2)
                .error(R.drawable.default_head)
                .into(iv_gold_main_eggplant_Second);

        // A new adapter per response replaces the whole list. The click listener is attached to
        // each new adapter.
        GoldMainEggplantListAdapter goldMainEggplantListAdapter = new GoldMainEggplantListAdapter(jsonToBean.List);

        yrcvGoldMainEggplantList.setAdapter(goldMainEggplantListAdapter);
        goldMainEggplantListAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getActivity().finish();
            }
        });
    }

    /**
     * 点击申请
     */
    @Override
    public void OnApplyClickListener(GoldMainEggplantBean.ListBean listBean) {
        // The progress dialog opened here stays up through the second request. It is closed in
        // this onError or in either callback of IsQuotaApply.
        showDialog();
        initPostParams();

        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/AllowToApply";

        // Only success matters: the AllDoctor body is ignored and the flow moves on to the limit
        // check. Tag 146 is shared with the other two requests.
        HttpHelper.doGetNoDialog(getActivity(), 146, url, mObjectHashMap, AllDoctor.class, new HttpCallBack<AllDoctor>() {
            @Override
            public void onSuccess(int tag, String code, AllDoctor result) {
                IsQuotaApply(listBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                hideDialog();
                // A 403 gets a modal dialog with the server's message, and any other error only a
                // toast.
                if (ErrorCode == 403) {
                    showNotAllowDialog(ErrorMessage);
                } else {
                    showToast(ErrorMessage);
                }
            }
        });


    }

    private void showNotAllowDialog(String str) {
        AlertDialog mAlertDialog = new AlertDialog(getActivity()).builder();

        mAlertDialog.setTitle("提示");
        mAlertDialog.setMsg(str);

        // The click handler adds no action of its own, so the button only acknowledges the
        // message.
        mAlertDialog.setNegativeButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        mAlertDialog.show();
    }

    /**
     * 判断是否超过医院的可申请额度
     */
    private void IsQuotaApply(GoldMainEggplantBean.ListBean listBean) {
        // The parameters are rebuilt before reuse, since the previous request filled the same map.
        initPostParams();

        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/GetHospitalLimit";

        HttpHelper.doGetNoDialog(getActivity(), 146, url, mObjectHashMap, HospitalLimit.class, new HttpCallBack<HospitalLimit>() {
            @Override
            public void onSuccess(int tag, String code, HospitalLimit result) {

                hideDialog();
                // The comparison is strict. With RemainLimit 5000 and AllowMinCost 8000 a toast
                // appears and nothing opens; with RemainLimit 8000 and AllowMinCost 8000 the flow
                // continues.
                if (result.RemainLimit < listBean.AllowMinCost) {
                    showToast("诊所额度不足");
                    return;
                } else {
                    // The next screen receives the item, the remaining limit, Type 1 and the
                    // channel.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("listBean", listBean);
                    bundle.putDouble("RemainLimit", result.RemainLimit);
                    bundle.putInt("Type", 1);
                    bundle.putInt("ChannelId", ChannelId);

                    // Only 1000005 opens the love-teeth flow, and every other value, including the
                    // default 0, opens the staging flow.
                    if (ChannelId == 1000005) {
                        //爱牙分期
                        toActivity(LoveTeethApplyFirstStepNewActivity.class, bundle);

                    } else {
                        //金茄子
                        toActivity(ApplyForStagingFirstActivity.class, bundle);
                    }

                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

                hideDialog();
                showToast(ErrorMessage);
            }
        });


    }


    /**
     * 点击查看详情
     */
    @Override
    public void OnItemClickListener(GoldMainEggplantBean.ListBean listBean) {

        // Unlike the apply path, the details screen gets no limit or Type, only the item and the
        // channel.
        Bundle bundle = new Bundle();
        bundle.putSerializable("listBean", listBean);
        bundle.putInt("ChannelId", ChannelId);
        toActivity(OverlayingStageDetailsActivity.class, bundle);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the initial load, so the adapter is rebuilt with fresh data.
        refreshData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        // Both ids belong to views in the headers, and other views fall through to the default
        // case.
        switch (v.getId()) {
            case R.id.rl_gold_main_eggplant_first_notification:
                GoldenNotificationDialog goldenNotificationDialog = new GoldenNotificationDialog(getActivity());
                goldenNotificationDialog.show();
                break;
            case R.id.tv_fragment_gold_main_eggplan_head_hospital_qrcode:
                isAllowSetInterestAssume();
                break;
            default:
                break;
        }
    }

    /**
     * Created on first use and then reused, so later calls only swap its data.
     */
    private CheckInterestRatioPicker conditionPickerView1;

    private void showCheckedInterestRatioPicker(final List<InterestAssumeTypeBean> interestAssumeTypeBeanList) {
        final ArrayList<String> list = new ArrayList<>();
        // The names are added in the same order as the beans, so a picker position indexes
        // straight back into interestAssumeTypeBeanList.
        if (!ListUtils.isEmpty(interestAssumeTypeBeanList)) {
            for (InterestAssumeTypeBean interestAssumeTypeBean : interestAssumeTypeBeanList) {
                list.add(interestAssumeTypeBean.Name);
            }
        }
        if (conditionPickerView1 == null)
            conditionPickerView1 = new CheckInterestRatioPicker(getActivity(), "选择利息承担比例");
        conditionPickerView1.setData(list);

        // Dimming via lightof happens only when the picker was not already showing, and the
        // dismiss listener undoes it with lighton. The layout id from setContentView is what
        // showAtLocation receives.
        if (!conditionPickerView1.isShowing()) {
            conditionPickerView1.showAtLocation(setContentView());
            lightof();
        }
        // The listeners are reassigned on every call, so the click lambda uses the bean list from
        // the latest call.
        conditionPickerView1.setOnDismissListener(() -> lighton());
        conditionPickerView1
                .setOnItemClickListener((position) -> {
                    Bundle bundle = new Bundle();
                    // TYPE 2 sends the chosen ratio code. The not-allowed branch below sends TYPE
                    // 1 with no code.
                    bundle.putInt("TYPE", 2);
                    bundle.putString("INTERESTRATIOCODE", interestAssumeTypeBeanList.get(position).Code);
                    toActivity(GoldenQrCodeActivity.class, bundle);
                });
    }


    /**
     * 判断是否可以设置
     */
    private void isAllowSetInterestAssume() {
        showDialog();
        initPostParams();

        // This address comes whole from a constant rather than being built from HOST_CLINIC like
        // the others.
        String url = ConstantApiUrl.ALLOWSETINTERESTASSUME;

        HttpHelper.doGetNoDialog(getActivity(), 146, url, mObjectHashMap, AllowSetInterestAssumeBean.class, new HttpCallBack<AllowSetInterestAssumeBean>() {
            @Override
            public void onSuccess(int tag, String code, AllowSetInterestAssumeBean result) {
                hideDialog();
                // When setting is allowed, the ratio options come from
                // InterestRatioSettingListUtils rather than from this response.
                if (result.Result) {
                    List<InterestAssumeTypeBean> list = InterestRatioSettingListUtils.instance().getList(getActivity());

                    showCheckedInterestRatioPicker(list);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE", 1);
                    toActivity(GoldenQrCodeActivity.class, bundle);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
            }
        });


    }
}
