/*
 * Lets the user create a new outgoing funds account or edit an existing one, depending on whether
 * an "ID" extra arrived with the launching intent. initBefore reads that id. initData then either
 * loads the account from the server and fills the form, or only titles the screen for adding. The
 * save button routes to upateAcount or addAccount on the same id condition. The account type code
 * comes from FoundsOutAccountActiviy through onActivityResult or from the loaded account, and the
 * on/off toggle feeds the Disabled flag; both are kept in fields and read only when the save
 * request is built.
 */
package com.quasaria.clinic.avtivity.capitalflow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsAccountbean;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsInforbean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.togglebutton.ToggleButton;

/**
 * 出账账户
 */
public class FoundsOutNewActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.lin)
    View lin;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tx_name)
    EditText txName;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.tx_balance)
    EditText txBalance;
    @BindView(R.id.pay_type_name)
    TextView payTypeName;
    @BindView(R.id.pay_type_tag)
    ImageView payTypeTag;
    @BindView(R.id.arrow)
    TextView arrow;
    @BindView(R.id.layout_chose_type)
    RelativeLayout layoutChoseType;
    @BindView(R.id.toggle_button)
    ToggleButton toggleButton;
    /**
     * Account type code sent as AccountType; it is set either by the type picker result or from a
     * loaded account, and is null until one of those happens.
     */
    private String mCode;
    /**
     * Server id of the account being edited; null means add mode, and both initData and the save
     * button branch on it.
     */
    private String id;
    /**
     * Sent as the Disabled parameter and kept as the inverse of the toggle, so on means in use and
     * gives false. It stays true until the toggle fires or an account is loaded, so an account
     * saved without touching the toggle goes out with Disabled true.
     */
    private boolean Disabled=true;//是否停用

    @Override
    protected void initListener() {
        layoutChoseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(FoundsOutNewActivity.this, FoundsOutAccountActiviy.class);
                // Request code 20 is the value onActivityResult matches to accept the picked type.
                startActivityForResult(intent, 20);
            }
        });
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                Disabled=!on;
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null id means the screen was opened for an existing account, so saving
                // updates that account instead of creating a new one.
                if (id != null) {
                    upateAcount();
                } else {
                    addAccount();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                // Only result code 10 carries a picked type; any other result leaves the current
                // label and mCode as they were.
                if (resultCode == 10) {
                    String mName = data.getStringExtra("name");
                    mCode = data.getStringExtra("code");
                    data.getStringExtra("icon");
                    payTypeName.setText(mName);
                }
                break;
        }

    }

    @Override
    public void initBefore() {
        // getExtras returns null when the activity is started with no extras, hence the check; id
        // then stays null and the screen works in add mode.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("ID");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_founds_out_new;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("保存");
        arrow.setTypeface(QieZiApplication.ICON_FONT);
    }


    @Override
    public void initData() {
        // Relies on id having been read from the intent already; with id null nothing is fetched
        // and only the add title is shown.
        if (id != null) {
            getInfordata(id);
            txTitle.setText("设置账户");
        } else {
            txTitle.setText("新增账户");
        }

    }
     /**
     * 查询账户
     */
    private void getInfordata(String id) {
        initPostParams();
        mObjectMap.put("id", id);
        HttpHelper.doGet(this, 20, ConstantApiUrl.FOUNDSINFOR, mObjectMap, FoundsInforbean.class, new HttpCallBack<FoundsInforbean>() {
            @Override
            public void onSuccess(int requestCode, String json, FoundsInforbean foundsAccountbean) {
                // The balance and type code are turned into strings by concatenation with an empty
                // string, e.g. a type of 3 becomes "3", the same string form the picker hands back
                // for mCode.
                if (foundsAccountbean != null) {
                    txName.setText(foundsAccountbean.getAccountName());
                    txBalance.setText("" + foundsAccountbean.getBalance());
                    payTypeName.setText(foundsAccountbean.getAccountTypeName());
                    mCode = "" + foundsAccountbean.getAccountType();
                   // Disabled accounts show the toggle off and enabled ones on, and the field is
                   // assigned here as well as the toggle so the value sent on save matches the
                   // loaded account.
                   if (foundsAccountbean.isDisabled()==true){
                       toggleButton.setToggleOff();
                       Disabled=true;
                   }else {
                       toggleButton.setToggleOn();
                       Disabled=false;
                   }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
                // The screen closes on a load failure rather than leaving an empty form open for
                // an existing id.
                finish();
            }
        });
    }

    /**
     * 新增账户
     */
    public void addAccount() {
        initPostParams();
        // Validation stops at the first missing field, name first, then type. A non-empty type
        // label stands for a chosen type, since the label is filled in the same places that set
        // mCode.
        if (TextUtils.isEmpty(UIUtils.getText(txName))) {
            showToast("请输入账户名称");
        } else if (TextUtils.isEmpty(UIUtils.getText(payTypeName))) {
            showToast("请选择账户类型");
        } else {
            // An empty balance is sent as "0"; any other text is sent exactly as typed, with no
            // number check here.
            if (TextUtils.isEmpty(txBalance.getText().toString())) {
                mObjectMap.put("Balance", "0");
            } else {
                mObjectMap.put("Balance", txBalance.getText().toString());
            }
            // The balance field is locked while the add request is in flight and unlocked again
            // only on error; on success the screen finishes instead.
            txBalance.setEnabled(false);
            mObjectMap.put("AccountName", txName.getText().toString().trim());
            mObjectMap.put("AccountType", mCode);
            // Disabled goes in as a boolean, unlike the string-valued entries above.
            mObjectMap.put("Disabled",Disabled);
            HttpHelper.doPost(this, 20, ConstantApiUrl.FOUNDSADD, mObjectMap,
                    FoundsAccountbean.class, new HttpCallBack<FoundsAccountbean>() {
                        @Override
                        public void onSuccess(int requestCode, String json, FoundsAccountbean foundsAccountbean) {
                            finish();
                            ToastUtils.showToast("添加成功");
                        }

                        @Override
                        public void onError(int ErrorCode, String ErrorMessage) {
                            txBalance.setEnabled(true);
                            ToastUtils.showToast(ErrorMessage);
                        }
                    });
        }
    }


    /**
     * 编辑账户
     */
    public void upateAcount() {
        initPostParams();
        if (TextUtils.isEmpty(UIUtils.getText(txName))) {
            showToast("请输入账户名称");
        } else if (TextUtils.isEmpty(UIUtils.getText(payTypeName))) {
            showToast("请选择账户类型");
        } else {
            // Same checks and balance default as addAccount, but the balance field is not locked
            // here and the ID is added so the server knows which account to change.
            if (TextUtils.isEmpty(txBalance.getText().toString())) {
                mObjectMap.put("Balance", "0");
            } else {
                mObjectMap.put("Balance", txBalance.getText().toString());
            }
            mObjectMap.put("AccountName", txName.getText().toString().trim());
            mObjectMap.put("AccountType", mCode);
            mObjectMap.put("ID", id);
            mObjectMap.put("Disabled",Disabled);
            HttpHelper.doPost(this, 20, ConstantApiUrl.FOUNDSUPDATE,
                    mObjectMap, FoundsAccountbean.class, new HttpCallBack <FoundsAccountbean>() {
                        @Override
                        public void onSuccess(int requestCode, String json, FoundsAccountbean foundsAccountbean) {
                            finish();
                            ToastUtils.showToast("修改成功");
                        }

                        @Override
                        public void onError(int ErrorCode, String ErrorMessage) {
                            // On failure the screen stays open with the entered values so the user
                            // can try saving again.
                            ToastUtils.showToast(ErrorMessage);
                        }
                    });
        }
    }
}
