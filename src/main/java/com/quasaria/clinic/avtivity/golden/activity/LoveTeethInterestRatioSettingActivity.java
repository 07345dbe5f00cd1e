/*
 * Shows the interest-assume settings as a list and lets the user change the type for a row.
 * initData fetches the settings array and hands it to the list adapter. Tapping a row builds a
 * picker from the type list supplied by InterestRatioSettingListUtils, and choosing a type posts
 * that type's Code together with the row's Num. A successful save refetches the whole list, so the
 * rows show what the server returns after the change. Both requests use the no-dialog HttpHelper
 * variants and pair showDialog with hideDialog themselves.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.adapter.LoveTeethInterestRatioSettingListAdapter;
import com.quasaria.clinic.avtivity.golden.bean.InterestAssumeSettingListBean;
import com.quasaria.clinic.avtivity.golden.bean.InterestAssumeTypeBean;
import com.quasaria.clinic.avtivity.golden.bean.SetInterestAssumeSettingDataBean;
import com.quasaria.clinic.avtivity.golden.utils.InterestRatioSettingListUtils;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoveTeethInterestRatioSettingActivity extends BaseActivity implements LoveTeethInterestRatioSettingListAdapter.OnItemClickListener {


    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.v_toolbar_line)
    View vToolbarLine;
    @BindView(R.id.yrcv_love_teeth_interest_ratio_setting)
    RecyclerView yrcvLoveTeethInterestRatioSetting;
    
    private LoveTeethInterestRatioSettingListAdapter mLoveTeethInterestRatioSettingListAdapter;
    /**
     * Created on the first row tap and reused for later taps.
     */
    private ConditionPickerView conditionPickerView1;


    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_love_teeth_interest_ratio_setting;
    }

    @Override
    protected void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(R.string.qz_01);
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setText(R.string.activity_love_teeth_interest_ratio_setting_title);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        vToolbarLine.setVisibility(View.VISIBLE);
        // The adapter is attached later, once the first response arrives.
        yrcvLoveTeethInterestRatioSetting.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        GetInterestAssumeSetting();
    }

    private void GetInterestAssumeSetting() {
        // The progress dialog is shown here because doGetNoDialog shows none; both callbacks hide
        // it.
        showDialog();
        String url = ConstantApiUrl.GETINTERESTASSUMESETTING;
        initPostParams();

        HttpHelper.doGetNoDialog(this, 100, url, mObjectMap, InterestAssumeSettingListBean[].class, new HttpCallBack<InterestAssumeSettingListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, InterestAssumeSettingListBean[] interestAssumeSettingListBeen) {
                hideDialog();
                // A null array leaves the list as it was.
                if (interestAssumeSettingListBeen !=null){
                    // Arrays.asList gives a fixed-size list backed by the response array.
                    List<InterestAssumeSettingListBean> interestAssumeSettingListBeanList = Arrays.asList(interestAssumeSettingListBeen);
                    initData2View(interestAssumeSettingListBeanList);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
            }
        });

    }

    private void initData2View(List<InterestAssumeSettingListBean> list) {
        // The adapter and its click listener are set up once. Later calls, such as the reload
        // after a save, only replace its data.
        if (mLoveTeethInterestRatioSettingListAdapter == null) {
            mLoveTeethInterestRatioSettingListAdapter = new LoveTeethInterestRatioSettingListAdapter(this);
            yrcvLoveTeethInterestRatioSetting.setAdapter(mLoveTeethInterestRatioSettingListAdapter);
            mLoveTeethInterestRatioSettingListAdapter.setOnItemClickListener(this);
        }
        mLoveTeethInterestRatioSettingListAdapter.setData(list);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            default:
                break;

        }
    }

    @Override
    public void OnItemClick(InterestAssumeSettingListBean data) {
        // The picker is rebuilt from this list on every tap.
        List<InterestAssumeTypeBean> list = InterestRatioSettingListUtils.instance().getList(this);
        showCheckedInterestRatioPicker(list,data);
    }

    private void showCheckedInterestRatioPicker(final List<InterestAssumeTypeBean> _list, final InterestAssumeSettingListBean data) {
        // Names are added in the same order as _list, so a picker position indexes _list directly:
        // picking position 2 saves _list.get(2). An empty type list yields an empty picker.
        final ArrayList<String> list = new ArrayList<>();
        if (!ListUtils.isEmpty(_list)) {
            for (InterestAssumeTypeBean item : _list) {
                list.add(item.Name);
            }
        }
        if (conditionPickerView1 == null) {
            conditionPickerView1 = new ConditionPickerView(this);
        }
        conditionPickerView1.setData(list);
        // Opening again while the picker is already showing only refreshes its data and listeners;
        // lightof runs once per opening.
        if (!conditionPickerView1.isShowing()) {
            conditionPickerView1.showAtLocation(this.setContentView());
            lightof();
        }
        // lighton runs on every dismissal, pairing with the lightof call above.
        conditionPickerView1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        // Replaced on each tap so the callback captures the row that was tapped, not an earlier
        // one.
        conditionPickerView1.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SetInterestAssumeSetting(_list.get(position), data);
            }
        });
    }

    private void SetInterestAssumeSetting(InterestAssumeTypeBean interestAssumeTypeBean, InterestAssumeSettingListBean data) {
        showDialog();
        String url = ConstantApiUrl.SETINTERESTASSUMESETTING;
        initPostParams();
        // The endpoint takes a list; its single entry carries the picked type's Code and the row's
        // Num.
        List<SetInterestAssumeSettingDataBean> request = new ArrayList<>();
        SetInterestAssumeSettingDataBean requestBean = new SetInterestAssumeSettingDataBean();
        requestBean.InterestAssumeType = interestAssumeTypeBean.Code;
        requestBean.Num = data.Num;
        request.add(requestBean);
        mObjectMap.put("InterestAssumeList", request);
        HttpHelper.doPostNoDialog(this, 100, url, mObjectMap, InterestAssumeSettingListBean[].class, new HttpCallBack<InterestAssumeSettingListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, InterestAssumeSettingListBean[] interestAssumeSettingListBeen) {
                // The response body is not used; the list is refetched instead, and
                // GetInterestAssumeSetting shows its own dialog.
                showToast("设置成功");
                hideDialog();
                GetInterestAssumeSetting();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
            }
        });
    }
}
