/*
 * Lets the user pick which hospital to enter. It loads the stored hospital list, marks the entry
 * whose code matches the saved HospitalCode, and shows the list. A tap saves that hospital's code
 * and name, opens MainActivity and closes this screen. The back key is disabled, so the only way
 * out is to choose a hospital.
 */
package com.quasaria.clinic.avtivity.login.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.login.adapter.CheckedHospitalListAdapter;
import com.quasaria.clinic.avtivity.login.bean.HospitalListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.HospitalListUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;

import java.util.List;

public class CheckedHospitalActivity extends BaseActivity implements CheckedHospitalListAdapter.OnItemClicListener {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.rcv_checked_hospital_list)
    RecyclerView rcvCheckedHospitalList;

    private CheckedHospitalListAdapter checkedHospitalListAdapter;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_checked_hospital;
    }

    @Override
    public void initView() {
        // The title bar's side buttons are hidden, leaving only the title.
        leftBtn.setVisibility(View.GONE);
        txTitle.setText("选择进入门诊");
        rightBtn.setVisibility(View.GONE);
    }

    /**
     * Empty on purpose: pressing back does nothing here.
     */
    @Override
    public void onBackPressed() {
/**
 * 禁用返回键
 **/
    }

    @Override
    public void initData() {
        List<HospitalListBean> hospitalListBeanList = HospitalListUtils.instance().getAllHospital();
        rcvCheckedHospitalList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter and its click listener are set up only once.
        if (checkedHospitalListAdapter == null) {
            checkedHospitalListAdapter = new CheckedHospitalListAdapter();
            rcvCheckedHospitalList.setAdapter(checkedHospitalListAdapter);
            checkedHospitalListAdapter.setOnItemClicListener(this);
        }

        if (!ListUtils.isEmpty(hospitalListBeanList)) {
            for (HospitalListBean hospitalListBean : hospitalListBeanList) {
                // If no code is saved, the whole list is shown with nothing marked and the method
                // returns early.
                String hospitalCode = SPUtil.getString("HospitalCode", "");
                if (TextUtils.isEmpty(hospitalCode)) {
                    checkedHospitalListAdapter.setData(hospitalListBeanList);
                    return;
                } else {
                    // Only the first match is marked before the loop stops. For example, with a
                    // saved code H2 and the list H1, H2, H3, only H2 gets isChecked. If nothing
                    // matches, nothing is marked.
                    if (hospitalListBean.HospitalCode.equals(hospitalCode)) {
                        hospitalListBean.isChecked = true;
                        break;
                    }
                }
            }
        }

        // Reached when the list is empty or after the loop has finished.
        checkedHospitalListAdapter.setData(hospitalListBeanList);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 保存所选门诊并进入主页
     */
    @Override
    public void onItemClick(HospitalListBean hospitalListBean) {
        // Saving the code means this hospital comes up marked the next time this screen loads.
        SPUtil.putString("HospitalCode", hospitalListBean.HospitalCode);
        SPUtil.putString("HospitalName", hospitalListBean.HospitalName);
        toActivity(MainActivity.class);
        // Finishing means back from MainActivity does not return to this screen.
        finish();
    }
}
