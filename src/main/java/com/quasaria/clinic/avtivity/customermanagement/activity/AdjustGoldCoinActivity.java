/*
 * Screen that shows a patient's current points and posts a new balance for that patient. The
 * current value and the patient id arrive as intent extras. The value is shown as a whole number,
 * and the input field gets its hint from RegexUtils under the ChangePointBalance/NewBalance keys.
 * Tapping save runs the form checks and then a POST. On success the screen closes; on failure it
 * shows the server's message and stays open.
 */
package com.quasaria.clinic.avtivity.customermanagement.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.bean.LoveTeethStepsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.RegexUtils;

public class AdjustGoldCoinActivity extends BaseActivity{


    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.v_toolbar_line)
    View vToolbarLine;
    @BindView(R.id.tv_adjust_gold_number)
    TextView tvAdjustGoldNumber;
    @BindView(R.id.et_input_adjust_gold_number)
    EditText etInputAdjustGoldNumber;
    /**
     * Read from the "GoldCoin" extra. It stays 0.0 when there are no extras, because that is the
     * field's default.
     */
    private double goldCoin;
    /**
     * Patient id sent as PatientID. It is null if the activity starts without extras.
     */
    private String id;

    @Override
    protected void initBefore() {
        // Bundle.getDouble returns 0.0 and getString returns null for missing keys, so a bundle
        // without these entries leaves the same values as no bundle.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            goldCoin = bundle.getDouble("GoldCoin");
            id = bundle.getString("id");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_adjust_gold_coin;
    }

    @Override
    protected void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(getResources().getText(R.string.qz_01));
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setText("调整积分");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getResources().getText(R.string.save));
        vToolbarLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // goldCoin + "" concatenates a double, which gives text such as "0.0" or "12.5", so the
        // shown value comes from double2int.
        if(TextUtils.isEmpty(goldCoin+"")){
            tvAdjustGoldNumber.setText("0");
        }else {
            tvAdjustGoldNumber.setText(double2int(goldCoin));
        }

    }

    /**
     * Drops the fractional part by truncating toward zero, not by rounding. For example, 12.9
     * gives "12" and -3.7 gives "-3".
     */
    private String double2int(double b) {
        return ""+new Double(b).intValue();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initFormDaraSetting() {
        super.initFormDaraSetting();
        RegexUtils.instance().setHint("ChangePointBalance","NewBalance",etInputAdjustGoldNumber);
    }

    @OnClick({R.id.tv_toolbar_left, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                //提交
                checkFormDara();
                break;
        }
    }

    /**
     * Three outcomes. If the current-points label is empty, a toast is shown. If RegexUtils
     * reports the new balance as empty, nothing happens here. Otherwise the minimum check decides
     * between the RegexUtils toast and the POST.
     */
    private void checkFormDara(){
        if (TextUtils.isEmpty(tvAdjustGoldNumber.getText().toString().trim())){
            showToast("当前积分不能为空");
        }else if (!RegexUtils.instance().isEmptyParmaeters("ChangePointBalance","NewBalance",etInputAdjustGoldNumber)){
            if (RegexUtils.instance().isMinLength("ChangePointBalance","NewBalance",etInputAdjustGoldNumber)){
                showToast(RegexUtils.instance().getMinValueForToast("ChangePointBalance","NewBalance"));
            }else {
                postData();
            }
        }
    }

    private void postData() {
        initPostParams();
        String urlHeader = ConstantApiUrl.UPDATE_CHANGE_POINT_BALANCE;
        mObjectMap.put("PatientID",id);
        // The new balance is sent as the trimmed text, not parsed as a number, so the server
        // receives it exactly as typed.
        mObjectMap.put("NewBalance",etInputAdjustGoldNumber.getText().toString().trim());
        HttpHelper.doPost(this,136,urlHeader,mObjectMap, LoveTeethStepsBean.class, new HttpCallBack<LoveTeethStepsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, LoveTeethStepsBean loveTeethStepsBean) {
                // The screen closes without setting a result, so the caller gets no result data
                // from this screen.
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }
}
