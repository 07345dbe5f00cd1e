/*
 * Runs a screen that moves money between two clinic accounts. initData fetches the account list
 * into foundHomeData, and the out and in rows each open one shared picker filled from that list,
 * minus the account already chosen on the other side. A pick stores the account ID in outId or
 * inId and shows the account name. Save checks the amount and both IDs in a fixed order, posts the
 * transfer, and closes the screen on success. The amount field is reformatted through StringUtils
 * before every picker opening and before saving.
 */
package com.quasaria.clinic.avtivity.capitalflow.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundHomeBeen;
import com.quasaria.clinic.avtivity.patientmanage.bean.SuccessRequest;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.base.IndustryModel;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FoundsOutNewTransferActivity extends BaseActivity {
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
    @BindView(R.id.tx_money)
    EditText txMoney;
    @BindView(R.id.out_account)
    TextView outAccount;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.arrow1)
    TextView arrow1;
    @BindView(R.id.layout_out)
    RelativeLayout layoutOut;
    @BindView(R.id.in_account)
    TextView inAccount;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.arrow2)
    TextView arrow2;
    @BindView(R.id.layout_in)
    RelativeLayout layoutIn;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.choice_date)
    RelativeLayout choiceDate;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.sl_appoint)
    LinearLayout slAppoint;
    /**
     * Created on first use in showPopu and reused for both directions; its data and listeners are
     * replaced each time it is opened.
     */
    private ConditionPickerView conditionPickerView;
    /**
     * Accounts returned by the list request. The list is only appended to and never cleared, so
     * each account appears once only because getAccountList runs a single time, from initData.
     */
    private ArrayList<FoundHomeBeen> foundHomeData = new ArrayList<>();
    /**
     * ID of the chosen source account. It is null until a pick is made, and choiceAccount reads
     * null as nothing to exclude.
     */
    public String outId;
    /**
     * ID of the chosen target account, set by the picker; transferAccounts refuses to post while
     * it is null or empty.
     */
    public String inId;

    @Override
    protected void initListener() {
        layoutOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Normalizes the typed amount before the picker opens. A tap does nothing while
                // the account list is empty, for example before the request returns or after it
                // fails.
                txMoney.setText(StringUtils.formatString3(StringUtils.formartMoney(UIUtils.getText(txMoney))));

                if (foundHomeData.size() > 0) {
                    choiceAccount("out");
                }
            }
        });
        layoutIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txMoney.setText(StringUtils.formatString3(StringUtils.formartMoney(UIUtils.getText(txMoney))));

                if (foundHomeData.size() > 0) {
                    choiceAccount("in");
                }

            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save first rewrites the amount field through the same formatting, so the value
                // checked and posted is the reformatted text.
                txMoney.setText(StringUtils.formatString3(StringUtils.formartMoney(UIUtils.getText(txMoney))));
                transferAccounts();
            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the bounds 9999999.99 and 0.0 through StringUtils.setMax on every edit,
                // and the returned flag is ignored. This also runs when the click handlers call
                // setText on the field.
                if (StringUtils.setMax(txMoney, 9999999.99, 0.0)) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_founds_out_new_transfer;
    }

    @Override
    public void initView() {
        // The title reads "Transfer" and the right button "Save"; the back and arrow glyphs need
        // the app's icon font.
        txTitle.setText("转账");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("保存");
        arrow1.setTypeface(QieZiApplication.ICON_FONT);
        arrow2.setTypeface(QieZiApplication.ICON_FONT);
        // The date row shows the server time rather than the device clock, formatted by DateUtils.
        day.setText(DateUtils.getDateFormatMD2(DateUtils.getServerTime()));
    }

    @Override
    public void initData() {
        getAccountList();
    }

    private void getAccountList() {
        initPostParams();
        // Asks for cash and medicare accounts only, leaving out advance, disabled and GoldEggplant
        // accounts.
        mObjectMap.put("IncludeAdvanceAccount", false);
        mObjectMap.put("IncludeDisabledAccount", false);
        mObjectMap.put("IncludeGoldEggplantAccount", false);
        mObjectMap.put("IncludeCashAccount", true);
        mObjectMap.put("IncludeMedicareAccount", true);
        String url = ConstantApiUrl.HOST_CLINIC + "/HospitalAccount/GetHospitalAccountList";
        // Request code 20 separates this call from the transfer post, which uses 10.
        HttpHelper.doGet(this, 20, url, mObjectMap, FoundHomeBeen[].class, new HttpCallBack<FoundHomeBeen[]>() {
            @Override
            public void onSuccess(int requestCode, String json, FoundHomeBeen[] foundHomeBeens) {
                try {
                    // A null array makes Arrays.asList throw. The catch then leaves foundHomeData
                    // as it was, so the account rows stay inert.
                    List<FoundHomeBeen> foundHomeBeens1 = Arrays.asList(foundHomeBeens);
                    foundHomeData.addAll(foundHomeBeens1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    //"out" 是转出  "in" 是转入
    private void choiceAccount(String type) {
        // Hides the keyboard before any picker or toast appears.
        hidekeyboard();
        if (type.equals("out")) {
            if (inId == null) {
                if (foundHomeData.size() > 0) {
                    showPopu("out", foundHomeData);
                } else {
                    showToast("没有账户");
                }
            } else {
                // Filters out the account already chosen as target so source and target differ.
                // With accounts A, B, C and inId = B, choosing "out" lists A and C. With only A
                // loaded and inId = A, the list is empty and the "no other accounts" toast shows
                // instead.
                ArrayList<FoundHomeBeen> hospitalAccounts = new ArrayList<>();
                for (FoundHomeBeen foundHomeBeen : foundHomeData) {
                    if (!foundHomeBeen.getID().equals(inId)) {
                        hospitalAccounts.add(foundHomeBeen);
                    }
                }

                if (hospitalAccounts.size() > 0) {
                    showPopu("out", hospitalAccounts);
                } else {
                    showToast("没有其他账户");
                }
            }
        } else {
            if (outId == null) {
                if (foundHomeData.size() > 0) {
                    showPopu("in", foundHomeData);
                } else {
                    showToast("没有账户");
                }
            } else {
                // Mirror of the out branch, with outId as the excluded ID.
                ArrayList<FoundHomeBeen> hospitalAccounts = new ArrayList<>();
                for (FoundHomeBeen foundHomeBeen : foundHomeData) {
                    if (!foundHomeBeen.getID().equals(outId)) {
                        hospitalAccounts.add(foundHomeBeen);
                    }
                }

                if (hospitalAccounts.size() > 0) {
                    showPopu("in", hospitalAccounts);
                } else {
                    showToast("没有其他账户");
                }
            }
        }
    }

    private void showPopu(final String type, List<FoundHomeBeen> foundHomeData) {
        // Builds two lists in the same order: the names for the picker rows, and models holding
        // name plus ID. Because the order matches, a clicked position indexes straight into
        // industryModels.
        final ArrayList<IndustryModel> industryModels = new ArrayList<>();
        final ArrayList<String> industryName = new ArrayList<>();
        for (FoundHomeBeen accountList : foundHomeData) {
            IndustryModel model = new IndustryModel();
            model.setName(accountList.getAccountName());
            industryName.add(accountList.getAccountName());
            model.setId(accountList.getID());
            industryModels.add(model);
        }

        if (conditionPickerView == null) {
            conditionPickerView = new ConditionPickerView(this);
        }

        // Shows the picker and dims the screen only when it is not already up; the dismiss
        // listener below restores the brightness.
        if (!conditionPickerView.isShowing()) {
            // setContentView() here just returns the layout resource ID, which is passed as the
            // location argument.
            conditionPickerView.showAtLocation(setContentView());
            lightof();
        }

        conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        // The rows and click listener are reset on every call, so the captured type decides
        // whether a pick fills the out side or the in side.
        conditionPickerView.setData(industryName);
        conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String data = industryModels.get(position).getName();
                String selectedId = industryModels.get(position).getId();
                if (TextUtils.equals(type, "out")) {
                    outId = selectedId;
                    outAccount.setText(data);
                    // The tag view next to an account row is hidden once that row shows a chosen
                    // name; tag2 does the same on the in side.
                    tag1.setVisibility(View.GONE);
                } else {
                    inId = selectedId;
                    inAccount.setText(data);
                    tag2.setVisibility(View.GONE);
                }

            }
        });
    }

    private void transferAccounts() {
        // Prepares the inherited mObjectMap before checking. Checks run in order: empty amount,
        // zero amount, missing source, missing target. The first failure shows its toast and
        // returns without posting.
        initPostParams();
        if (TextUtils.isEmpty(txMoney.getText().toString())) {
            ToastUtils.showToast("转账金额不能为空");
            return;
        } else if (StringUtils.formartMoney(txMoney.getText().toString()) == 0) {
            showToast("转账金额必须大于0");
            return;
        } else if (TextUtils.isEmpty(outId)) {
            ToastUtils.showToast("请选择转出账户");
            return;
        } else if (TextUtils.isEmpty(inId)) {
            ToastUtils.showToast("请选择转入账户");
            return;
        } else {
            // Money takes the value from StringUtils.formartMoney; Note is whatever the note field
            // holds, which may be empty text.
            mObjectMap.put("Money", StringUtils.formartMoney(txMoney.getText().toString()));
            mObjectMap.put("AccountFrom", outId);
            mObjectMap.put("AccountTo", inId);
            mObjectMap.put("Note", UIUtils.getText(note));

            // Request code 10. On success the screen shows a toast and closes; on error the server
            // message is shown and every field keeps its value for another attempt.
            HttpHelper.doPost(this, 10, ConstantApiUrl.FOUNDSTRANSFER, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
                @Override
                public void onSuccess(int requestCode, String json, SuccessRequest successRequest) {
                    showToast("转账成功");
                    finish();
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    showToast(ErrorMessage);
                }
            });
        }

    }

}
