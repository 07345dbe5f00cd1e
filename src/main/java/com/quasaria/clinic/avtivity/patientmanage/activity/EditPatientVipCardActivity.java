/*
 * A screen that edits a patient's membership card number and saves it to the server. The current
 * number and the record id come from intent extras, read in initBefore and initData. initView
 * fills the field with the current number, and RegexUtils supplies the field's hint and maximum
 * length under the "BindMemberShipCard" rules. Saving checks that the field is not empty, then
 * posts Id and the new number. On success it returns RESULT_OK and closes the screen; on error it
 * shows a toast and stays open.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.UIUtils;

/**
 * 修改会员卡
 */
public class EditPatientVipCardActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.et_patient_edit_vip_card)
    EditText etPatientEditVipCard;

    /**
     * Holds null when the intent has no extras; otherwise it holds the passed number, or "" when
     * the key is missing.
     */
    private String MembershipCardNumber;

    @Override
    protected void initBefore() {
        Bundle bnd = getIntent().getExtras();
        if (bnd!=null){
            String MembershipCardNumber = bnd.getString("MembershipCardNumber","");
            this.MembershipCardNumber = MembershipCardNumber;
        }
    }

    @Override
    protected void initFormDaraSetting() {
        super.initFormDaraSetting();
        // Rules are looked up by form name and field name, so the same pair must be used in the
        // empty check on save.
        RegexUtils.instance().setHint("BindMemberShipCard","MembershipCardNumber",etPatientEditVipCard);
        RegexUtils.instance().setMaxLength("BindMemberShipCard","MembershipCardNumber",etPatientEditVipCard);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_patient_edit_vip_card;
    }

    @Override
    protected void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setText("修改会员卡");
        tvToolbarRight.setText("保存");
        // Relies on initBefore having already stored the number; a null value leaves the field
        // empty.
        etPatientEditVipCard.setText(MembershipCardNumber);
    }

    @Override
    protected void initData() {
        Bundle bnd = getIntent().getExtras();
        if (bnd!=null){
            String id = bnd.getString("id","");
            // If there are no extras, id stays null and that null is what gets posted as "Id".
            this.id = id;
        }
    }
    private String id;
    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_toolbar_left, R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                //保存会员卡
                EditVipCard();
                break;
            default:
                break;
        }
    }

    private void EditVipCard() {
        // Stops before building the request when the check reports the field as empty.
        if (RegexUtils.instance().isEmptyParmaeters("BindMemberShipCard", "MembershipCardNumber", etPatientEditVipCard)){
            return;
        }
        // Prepares the inherited mObjectMap before the two keys are put into it.
        initPostParams();
        String url = ConstantApiUrl.UPDATEMEMBERSHIPCARD;
        mObjectMap.put("Id", id);
        mObjectMap.put("MembershipCardNumber", UIUtils.getText(etPatientEditVipCard));
        // 145 is the request code that comes back in onSuccess's requestCode argument.
        HttpHelper.doPost(this, 145, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean bean) {
                //保存成功
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // The screen stays open with the typed number, so the user can try again.
                showToast(ErrorMessage);
            }
        });
    }
}
