/*
 * Edits a coupon's claim settings (per-person claim limit, redemption code, SMS switch and usage
 * notes) and hands them back to the screen that opened it. initBefore reads the current values
 * from Intent extras, initView binds the views, and initData copies the values into them, so
 * initBefore must run before initData and initView before both. The limit picker and the toggle
 * write into the LimitCount and Disabled fields, while the code and notes are read straight from
 * their EditTexts on save. Saving checks each field against rules looked up under the "Coupon"
 * form and returns the values under the same extra keys it reads.
 */
package com.quasaria.clinic.avtivity.coupon.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.view.UsedCouponTipDialog;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.DaoUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.togglebutton.ToggleButton;

import java.util.ArrayList;

/**
 *  领用设置
 */

public class CouponReceiveSettingActivity extends BaseActivity implements View.OnClickListener{
    //左侧返回按钮
    private TextView mLeftBtn;
    //中间标题
    private TextView mTodayPatientPublicTitleText;
    //右侧确认按钮
    private TextView mRightBtn;
    //头部背景
    private RelativeLayout mTitleBaseBackgroud;
    //领用编辑文本框
    private TextView mCouponReceiverEdit;
    //领用控件
    private RelativeLayout mCouponReceiver;
    //领用图标
    private TextView mCouponReceiverIcon;
    //核销编辑文本框
    private EditText mCouponWriteoffEdit;
    //核销图标
    private TextView mCouponWriteoffIcon;
    //核销控件
    private RelativeLayout mCouponWriteoff;
    //自定义切换控件
    private ToggleButton mToggleButton ;
    //关闭开启状态
    private int Disabled = 0 ;
    //使用须知
    private EditText mCouponTitleEdit;
    //提醒窗
    private UsedCouponTipDialog usedCouponTipDialog ;

    /**
     * 传递的数据
     */
    //领用张数
    private String LimitCount = "" ;
    //核销码
    private String CouponPwd = "" ;
    //是否发送短信
    private String IsSendSMS = "" ;
    //优惠券须知
    private String CouponInstruction = "";

    //数据选中控件
    private ConditionPickerView conditionPickerView;
    //是否复制
    private boolean IS_COPY_DATA = false;
    //左侧完成按钮
    private RelativeLayout rl_left_finish;
    /**
     * Registers the toggle and notes listeners on mToggleButton and mCouponTitleEdit, so it needs
     * initView to have bound those views first.
     */
    protected void initListener() {
        //切换状态
        mToggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Disabled mirrors the toggle as 1 for on and 0 for off; its string form, "1" or
                // "0", is what the save path sends as IsSendSMS.
                if(on) {
                    //开启状态
                    Disabled = 1;
                }else {
                    Disabled = 0;
                }
            }
        });

        mCouponTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns once the text reaches 500 characters; nothing here trims or blocks
                // further input, so the toast repeats on every edit at or past that length.
                if (s != null && s.toString().length() >= 500) {
                    showToast("使用须知最多可输入500字");
                }
            }
        });

    }
    /**
     * A missing String extra leaves its field null rather than the empty-string default; initData
     * deals with null for the limit and the SMS flag.
     */
    public void initBefore() {
        if (getIntent()!=null) {
            //是否复制
            IS_COPY_DATA = getIntent().getBooleanExtra("IS_COPY_DATA",false);
            //获取传递过来的数据 领用张书
            LimitCount = getIntent().getStringExtra("LimitCount");
            //核销密码
            CouponPwd = getIntent().getStringExtra("CouponPwd");
            //发送短信
            IsSendSMS = getIntent().getStringExtra("IsSendSMS");
            //使用须知
            CouponInstruction = getIntent().getStringExtra("CouponInstruction");

        }

    }

    public int setContentView() {
        return R.layout.activity_coupon_recset_layout ;
    }

    public void initView() {
        mLeftBtn = (TextView) findViewById(R.id.left_btn);
        mLeftBtn.setOnClickListener(this);
        mLeftBtn.setTypeface(QieZiApplication.ICON_FONT);

        mTodayPatientPublicTitleText = (TextView) findViewById(R.id.tx_title);
        mTodayPatientPublicTitleText.setOnClickListener(this);
        mTodayPatientPublicTitleText.setText("领用设置");

        mRightBtn = (TextView) findViewById(R.id.right_btn);
        mRightBtn.setOnClickListener(this);

        mTitleBaseBackgroud = (RelativeLayout) findViewById(R.id.title_base_backgroud);
        
        mCouponReceiverEdit = (TextView) findViewById(R.id.coupon_receiver_edit);

        mCouponReceiverIcon = (TextView) findViewById(R.id.coupon_receiver_icon);
        
        mCouponReceiver = (RelativeLayout) findViewById(R.id.coupon_receiver);
        mCouponReceiver.setOnClickListener(this);
        
        mCouponWriteoffEdit = (EditText) findViewById(R.id.coupon_Writeoff_edit);

        mCouponWriteoffIcon = (TextView) findViewById(R.id.coupon_Writeoff_icon);
        mCouponWriteoffIcon.setOnClickListener(this);

        //核销码
        mCouponWriteoff = (RelativeLayout) findViewById(R.id.coupon_Writeoff);
        mCouponWriteoff.setOnClickListener(this);

        //是否发布短信
        mToggleButton = (ToggleButton) findViewById(R.id.toggle_button) ;
        mCouponTitleEdit = (EditText) findViewById(R.id.coupon_title_edit);

        rl_left_finish = (RelativeLayout) findViewById(R.id.rl_left_finish);
        rl_left_finish.setOnClickListener(this);
        mRightBtn.setText("保存");

        mCouponReceiverIcon.setTypeface(QieZiApplication.ICON_FONT);
        mCouponWriteoffIcon.setTypeface(QieZiApplication.ICON_FONT);
        // Starts the toggle on; initData later sets its final state from IsSendSMS.
        mToggleButton.setToggleOn();
        //提醒窗
        alertDialog();
        //复制则隐藏掉选择条件
        if(IS_COPY_DATA){
            mCouponReceiverIcon.setVisibility(View.GONE);
        } else{
            DaoUtils.setHint(mCouponWriteoffEdit,"Coupon","核销码");
            DaoUtils.setHint(mCouponTitleEdit,"Coupon","使用须知");

        }
    }

    public void initData() {
        // An absent or empty limit defaults to "1", so saving without opening the picker still
        // returns a limit of 1.
        if(TextUtils.isEmpty(LimitCount)){
            LimitCount = "1";
            mCouponReceiverEdit.setText("每人限领1张");
        }else{
            mCouponReceiverEdit.setText("每人限领"+LimitCount+"张");
        }
        mCouponWriteoffEdit.setText(CouponPwd);
        // Only the exact string "0" switches SMS off; null, "1" or any other value leaves it on
        // with Disabled = 1.
        if(TextUtils.equals(IsSendSMS,"0")){
            mToggleButton.setToggleOff();
            Disabled = 0 ;
        }else {
            mToggleButton.setToggleOn();
            Disabled = 1 ;
        }
        mCouponTitleEdit.setText(CouponInstruction);
    }

    /**
     * The code icon shows the tip dialog, the claim row opens the limit picker unless copying,
     * either back control closes without setting a result, and save validates and then returns the
     * values.
     */
    public void onClick(View v) {
        switch (v.getId()){
            //说明
            case R.id.coupon_Writeoff_icon:
                if (usedCouponTipDialog!=null){
                    usedCouponTipDialog.show();
                }
                break;
            //每人限领
            case R.id.coupon_receiver :
                //隐藏输入法
                hidekeyboard();
                if(!IS_COPY_DATA){
                //领用
                receiveCountDialog();
                }
                break;

            //左侧取消
            case R.id.left_btn:
                //完成
            case R.id.rl_left_finish:
                finish();
                break;
            //右侧保存
            case R.id.right_btn :
                //领用张数
                if (FormValidateNewDataUtils.instance(CouponReceiveSettingActivity.this).queryForIsRequired("Coupon", "LimitCount")){
                    if (TextUtils.isEmpty(LimitCount)){
                        showToast(FormValidateNewDataUtils.instance(CouponReceiveSettingActivity.this).queryForEmptyToast("Coupon", "LimitCount"));
                        return;
                    }
                }
                //核销码
                if (FormValidateNewDataUtils.instance(CouponReceiveSettingActivity.this).queryForIsRequired("Coupon", "CouponPwd")){
                    // The code is checked after trimming: "  " counts as empty, and with a
                    // configured minimum of 6 a 4-character code shows the minimum-length message.
                    if (TextUtils.isEmpty(mCouponWriteoffEdit.getText().toString().trim())){
                        showToast(FormValidateNewDataUtils.instance(CouponReceiveSettingActivity.this).queryForEmptyToast("Coupon", "CouponPwd"));
                        return;
                    } else if (mCouponWriteoffEdit.getText().toString().trim().length()<FormValidateNewDataUtils.instance(CouponReceiveSettingActivity.this).queryForMinLength("Coupon", "CouponPwd")){
                        showToast(FormValidateNewDataUtils.instance(CouponReceiveSettingActivity.this).queryForMinLengthToast("Coupon", "CouponPwd"));
                        return;
                    }
                }
                //发送短信
                if (FormValidateNewDataUtils.instance(CouponReceiveSettingActivity.this).queryForIsRequired("Coupon", "IsSendSMS")){
                    if (TextUtils.isEmpty(Disabled+"")){
                        showToast(FormValidateNewDataUtils.instance(CouponReceiveSettingActivity.this).queryForEmptyToast("Coupon", "IsSendSMS"));
                        return;
                    }
                }
                //优惠券使用须知
                if (FormValidateNewDataUtils.instance(CouponReceiveSettingActivity.this).queryForIsRequired("Coupon", "CouponContent")){
                    if (TextUtils.isEmpty(mCouponTitleEdit.getText().toString().trim())){
                        showToast(FormValidateNewDataUtils.instance(CouponReceiveSettingActivity.this).queryForEmptyToast("Coupon", "CouponContent"));
                        return;
                    }
                }
                // The extra keys match those read in initBefore, so values round-trip between the
                // two; the code and notes are returned trimmed.
                Intent intent = new Intent(this, CouponNewAddActivity.class);
                intent.putExtra("LimitCount",LimitCount);
                intent.putExtra("CouponPwd",mCouponWriteoffEdit.getText().toString().trim());
                intent.putExtra("IsSendSMS",Disabled+"");
                intent.putExtra("CouponInstruction",mCouponTitleEdit.getText().toString().trim());
                // Result code 100 is what the caller has to match when it handles the result; the
                // Intent is not used to start CouponNewAddActivity, only to carry the extras.
                setResult(100,intent);
                finish();
                break;
            default:break;
        }
    }
    /**
     * 领用张数
     *
     */
    public void receiveCountDialog() {
        // Builds six entries: "每人限领1张" through "每人限领5张" for i = 1 to 5, then at i = 6 the loop
        // adds "每人限领10张" and breaks.
        ArrayList<String> payNameList = new ArrayList<String>(6);
        /**
         * 每人限领可选1-5张或10张
         */
        for (int i = 1;i<7;i++){
            if (i<=5){
                payNameList.add("每人限领"+i+"张");
            } else {
                payNameList.add("每人限领10张");
                break;
            }
        }
        // 设置弹出窗体
        if (conditionPickerView == null) {
            conditionPickerView = new ConditionPickerView(this,payNameList);
        }
        if (!conditionPickerView.isShowing()) {
            conditionPickerView.showAtLocation(this.setContentView());
            // lightof is paired with lighton in the dismiss listener below, so each showing is
            // undone when the picker closes.
            lightof();
        }
        conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mCouponReceiverEdit.setText(payNameList.get(position));
                // Position maps to the count: index 5 is the 10-sheet entry and every other index
                // gives index + 1, so position 2 sets LimitCount to "3".
                if(position == 5){
                    LimitCount = "10";
                }else{
                    LimitCount = (position+1)+"";
                }
            }
        });
    }
    public void alertDialog(){
        usedCouponTipDialog = new UsedCouponTipDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        usedCouponTipDialog.dismiss();
    }
}
