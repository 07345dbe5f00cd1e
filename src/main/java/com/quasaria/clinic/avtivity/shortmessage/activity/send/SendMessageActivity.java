/*
 * Lets the user write an SMS and send it to chosen patients or to a whole filtered group, then
 * posts it to the server. initBefore reads the launch extras. initView needs the recipient list
 * from initBefore, and initData needs the views bound by initView. Three pieces of state are
 * shared and rewritten by the recipient picker and template screens through onActivityResult: the
 * recipient list, the group flag mIsSendAllPatient and the extra request parameters. Sending first
 * checks the form-required rules, then builds the request map; a low-balance error offers a
 * recharge screen.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.send;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.outwards.view.SetMaxInputEdit;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.shortmessage.activity.ShortMessageAddandUpdateMoldActivity;
import com.quasaria.clinic.avtivity.shortmessage.activity.ShortMessageTemplateActivity;
import com.quasaria.clinic.avtivity.shortmessage.activity.recharge.BuySMSActivity;
import com.quasaria.clinic.avtivity.shortmessage.activity.view.ChangePatientView;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.TitleBar;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 短信发送页面
 */
public class SendMessageActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar tbMain;
    private TextView tvSaveMold;
    private TextView tvSmsTemplate;
    private EditText etSmsContent;
    private TextView tvStatistics;
    ChangePatientView mChangePatientView; // 接收人显示

    /**
     * Key with the same text as the literal read in initBefore for the preselected recipients.
     */
    public static final String PARAMS_CONTACNT_LIST = "contact_list";
    /**
     * Recipients handed to the picker as its preselection; refreshed by slideChangePatientView and
     * by a group-send result.
     */
    ArrayList<PatientModel> pms = null;

    /**
     * Extra fields merged into the send request. Launch extras and picker results replace this
     * map, and it can become null, which is why sendMessage checks it.
     */
    HashMap<String, Object> mReqHttpOtherParams = mReqHttpOtherParams = new HashMap<>();
    ArrayList<PatientModel> mParamsPatient = null;

    boolean mIsSendAllPatient = false; // 是否是全部组合发送
    TextView tvSysMsgTip;

    // 全部发送人数与短信类型
    private int allPatientCount;
    /**
     * A value of 1 puts the screen in coupon mode: the save-as-template button stays hidden and
     * the template button opens the coupon template screen.
     */
    private int Type;
    // 是否是选择的模板
    boolean mEditContentIsTemplate = false;
    /**
     * Created in initDbToView and queried by the send button to decide which fields are required.
     */
    private FormValidateNewDataUtils mDataUtils;

    private String CouponId; // 优惠券ID

    @Override
    public void initBefore() {
        // Without extras every field keeps its default: no recipients, count 0, type 0 and the
        // empty params map.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // 默认选择的接收人
            mParamsPatient = extras.getParcelableArrayList("contact_list");

            allPatientCount = extras.getInt("all_patients_count", 0);
            Type = extras.getInt("Type", 0);

            // Replaces the initial empty map; if the extra is absent the field becomes null.
            mReqHttpOtherParams = (HashMap<String, Object>) extras.getSerializable("others_params");
            // Falls back to an empty string when no coupon id was passed.
            CouponId = extras.getString("CouponId","");

        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_send_message;
    }

    @Override
    public void initView() {
        tbMain = (TitleBar) findViewById(R.id.tb_main);
        tvSaveMold = (TextView) findViewById(R.id.tv_save_mold);
        tvSmsTemplate = (TextView) findViewById(R.id.tv_sms_template);
        etSmsContent = (EditText) findViewById(R.id.et_sms_content);
        tvStatistics = (TextView) findViewById(R.id.tv_statistics);
        mChangePatientView = (ChangePatientView) findViewById(R.id.changPatientView);

        mChangePatientView.tvRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        mChangePatientView.tvRightIcon.setTextColor(getResources().getColor(R.color.c_605bf5)); //设置编辑按钮字体颜色
        mChangePatientView.addItemDelEvent(); //增加点击删除联系人事件响应
        ////隐藏标签
        mChangePatientView.boxTagFlowlayout.setVisibility(View.GONE);

        tbMain.setTitle("发短信");
        tbMain.getTvRight().setVisibility(View.VISIBLE);
        tbMain.getTvRight().setText("发送");
        tvSaveMold.setOnClickListener(this);
        tvSmsTemplate.setOnClickListener(this);
        tvSysMsgTip = (TextView) findViewById(R.id.tvSysMsgTip);
        tvSysMsgTip.setVisibility(View.GONE);

        // An empty or missing list hides the recipient box; initData may show it again in group
        // mode.
        if (mParamsPatient != null && mParamsPatient.size() > 0) {
            mChangePatientView.setData(mParamsPatient);
        } else {
            // 没有接收人时隐藏接收人列表
            mChangePatientView.boxItemlayout.setVisibility(View.GONE);

        }

        // Caps input at 350 characters, the same limit shown as the counter's denominator.
        etSmsContent.addTextChangedListener(new SetMaxInputEdit(etSmsContent,
                350));
        initDbToView();
    }

    private void initDbToView() {
        mDataUtils = FormValidateNewDataUtils.instance(this);

    }

    @Override
    public void initData() {

        // 判断是否是群体发送
        if (allPatientCount > 0) {
            mIsSendAllPatient = true;
            ////隐藏标签
            mChangePatientView.boxItemlayout.setVisibility(View.VISIBLE);
            mChangePatientView.boxTagFlowlayout.setVisibility(View.GONE);
            mChangePatientView.tvTx2.setText("组合发送共" + allPatientCount + "人");
            mChangePatientView.tvTx3.setVisibility(View.GONE);
            mChangePatientView.postInvalidate();
        }

    }

    @Override
    protected void initListener() {
        tbMain.getRlLeftFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 发送按钮
        tbMain.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty recipient list blocks sending only when this form field is configured
                // as required and group mode is off. Group mode needs no individual recipients.
                String FORM_CODE = "ProcessCompany";
                String FIELD_CODE = "ContactList";
                if (mDataUtils.queryForIsRequired(FORM_CODE, FIELD_CODE)
                        && mChangePatientView.getPatientModels().size() <= 0 && !mIsSendAllPatient) {
                    showToast("收件人不能为空");
                } else {
                    FORM_CODE = "MessageSendLog";
                    FIELD_CODE = "MessageContent";
                    // 若短信内容为必填项
                    if (mDataUtils.queryForIsRequired(FORM_CODE,FIELD_CODE) && TextUtils.isEmpty(UIUtils
                            .getText(etSmsContent))) {
                        showToast(mDataUtils.queryForEmptyToast(FORM_CODE, FIELD_CODE));
                    } else {
                        sendMessage();
                    }
                }
            }
        });

        // 监听短信内容输入框
        etSmsContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means whitespace-only text also hides the save button.
                if (etSmsContent.getText().toString().trim().length() <= 0) {
                    tvSaveMold.setVisibility(View.GONE);
                } else {
                    // 类型为1时不显示保存为模板
                    if (Type != 1) {
                        tvSaveMold.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label shows the message count that StringUtils.stringToNum returns for the
                // text with 70, then the raw length out of 350.
                int num = StringUtils.stringToNum(s.toString(), 70);
                tvStatistics.setText("（按" + num + "条计算） " + s.length() + "/350");
            }
        });

        // 编辑接收人事件响应
        mChangePatientView.tvRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // pms is re-read and each entry marked checked only when both the view and pms
                // already hold entries. Otherwise pms is passed as it stands, which may be null.
                if (mChangePatientView != null && mChangePatientView.getPatientModels().size() > 0) {
                    // 编辑接收人前 默认传入已选择的人
                    if (pms != null && pms.size() > 0) {
                        pms = mChangePatientView.getPatientModels();
                        for (int i = 0; i < pms.size(); i++) {
                            pms.get(i).isChecked = true;
                        }
                    }
                }
                if (mReqHttpOtherParams != null) {
                    bundle.putSerializable("tag_data", mReqHttpOtherParams);
                }
                bundle.putParcelableArrayList("check_list_data", pms); //准备待选中的集合列表
                // Request code 2. The picker's answer is handled in onActivityResult under result
                // code 52 or 53.
                toActivityForResult(SelectAddresseeActivity.class, bundle, 2);
                // 复原接收人控件
                slideChangePatientView();
            }
        });

        // 点击编辑框时 若内容来自模板则显示系统短信提示
        etSmsContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is set only by a template result and is never cleared here, so later
                // clicks keep showing the tip.
                if (mEditContentIsTemplate) {
                    tvSysMsgTip.setVisibility(View.VISIBLE);
                }
                // 复原接收人控件
                slideChangePatientView();
            }
        });
    }

    /**
     * 发送群体消息 主接口
     */
    private void sendMessage() {
        // Called before mObjectMap is filled below.
        initPostParams();

        ArrayList<String> mPatientId = new ArrayList<>();
        // Only the Id of each displayed patient is sent.
        ArrayList<PatientModel> ps = mChangePatientView.getPatientModels();

        for (PatientModel m : ps) {
            mPatientId.add(m.Id);
        }

        String content = UIUtils.getText(etSmsContent);

        // 设置发送短信其他的参数
        if (mReqHttpOtherParams != null) {
            // The request map becomes the same object as mReqHttpOtherParams, so the PatientId and
            // Content entries below are written into that map as well.
            mObjectMap = mReqHttpOtherParams;
        }
        // 若为全部发送时收件人ID数据不传送
        if (!mIsSendAllPatient) {
            mObjectMap.put("PatientId", mPatientId);
        }
        mObjectMap.put("Content", content);

        // Request code 354. On success the screen closes; on failure it stays open for another
        // try.
        HttpHelper.doPost(this, 354, ConstantApiUrl.SEND_GROUP_SMS, mObjectMap, BaseBean.class,
                new HttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, BaseBean o) {
                        LogUtil.d("短信模块",
                                "发送短信服务端响应：" + json);
                        ToastUtils.showToast("发送成功");
                        finish();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        LogUtil.d("短信模块", "发送短信服务端响应：CODE:" + ErrorCode + " MSG:" + ErrorMessage);
                        // 复原接收人控件
                        slideChangePatientView();
                        // The literal includes the double-quote characters, so it matches only an
                        // error message that arrives wrapped in quotes. Any other error is shown
                        // as a toast.
                        if ("\"短信条数不够\"".equals(ErrorMessage)) {
                            final AlertDialog dialog = new AlertDialog(SendMessageActivity.this).builder();
                            dialog.setTitle("提示");
                            dialog.setMsg("系统短信条数不足，请先进行充值！");
                            dialog.setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                            // Opens the SMS purchase screen with a fixed "sms" value; this screen
                            // stays open underneath.
                            dialog.setPositiveButton("去充值", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sms", 10000);
                                    toActivity(BuySMSActivity.class, bundle);

                                }
                            });
                            dialog.show();
                        } else {
                            showToast(ErrorMessage);
                        }

                    }
                });
    }

    /**
     * 复原接收人控件
     */
    private void slideChangePatientView() {
        // Group mode restores the count-only header. Otherwise the view is given a fresh copy of
        // its own list, so it rebuilds from a list separate from the one kept in pms.
        if (mIsSendAllPatient) {
            mChangePatientView.boxItemlayout.setVisibility(View.VISIBLE);
            mChangePatientView.boxTagFlowlayout.setVisibility(View.GONE);
        } else {
            pms = mChangePatientView.getPatientModels();
            ArrayList<PatientModel> patientsCopy = new ArrayList<>();
            patientsCopy.addAll(pms);
            mChangePatientView.setData(patientsCopy);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on the result code, not the request code. 52 comes back from the picker with an
        // individual selection.
        if (resultCode == 52) { // 从编辑接收人获取
            ArrayList<PatientModel> patients = data.getParcelableArrayListExtra("patients_change_ed");
            if (patients != null) {

                // Leaves group mode and shows tvTx3 again, which group mode had hidden.
                mIsSendAllPatient = false; //配置选择后的状态

                mChangePatientView.setData(patients);
                mChangePatientView.tvTx3.setVisibility(View.VISIBLE);
                // Replaced even when the extra is missing, which leaves the field null.
                mReqHttpOtherParams = (HashMap<String, Object>) data.getSerializableExtra("others_params");
            }
        }
        // 选择了全部组合发送
        else if (resultCode == 53) {
            // 53 means the user picked a whole group. The returned list becomes the next
            // preselection.
            allPatientCount = data.getIntExtra("all_patients_count", 0);
            pms = data.getParcelableArrayListExtra("patients_change_ed");
            mIsSendAllPatient = true;

            mChangePatientView.boxItemlayout.setVisibility(View.VISIBLE);
            mChangePatientView.boxTagFlowlayout.setVisibility(View.GONE);
            mChangePatientView.tvTx2.setText("组合发送共" + allPatientCount + "人");
            mChangePatientView.tvTx3.setVisibility(View.GONE);
            mReqHttpOtherParams = (HashMap<String, Object>) data.getSerializableExtra("others_params");
        }
        // 选择模板后 把模板内容设置到短信编辑框中
        else if (resultCode == 4) {
            mEditContentIsTemplate = true;
            Bundle extras = data.getExtras();
            String result = extras.getString("RESULT_KEY");
            etSmsContent.setText(result);
            // This puts the cursor at the end of text set from a template.
            etSmsContent.setSelection(etSmsContent.getText().length());
        }
    }

    @Override
    protected void onResume() {
        // onActivityResult runs before onResume, so each return from another screen rebuilds the
        // recipient view after any new data has been set.
        super.onResume();
        slideChangePatientView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 保存到模板
            case R.id.tv_save_mold:
                Bundle bundle = new Bundle();
                bundle.putString("typeFrom", "msgContentAddMold");
                bundle.putString("msgContent", UIUtils.getText(etSmsContent));
                toActivity(ShortMessageAddandUpdateMoldActivity.class, bundle);

                break;
            // 短信模板
            case R.id.tv_sms_template:
                // 类型为1时使用优惠券短信模板
                if (Type == 1) {
                    Bundle couponBundle = new Bundle();
                    couponBundle.putString("CouponId",CouponId);
                    toActivityForResult(CouponSMSTemplateActivity.class,couponBundle, 1);
                } else {
                    toActivityForResult(ShortMessageTemplateActivity.class, 1);
                }

                break;
            default:
                break;
        }
    }
}
