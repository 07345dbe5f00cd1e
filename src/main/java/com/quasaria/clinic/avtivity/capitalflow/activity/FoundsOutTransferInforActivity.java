/*
 * Shows the details of one income or expense record fetched from the server by its id. initBefore
 * reads the "ID" and "pay" intent extras, initView sets up the toolbar, and initData starts a GET
 * request whose success callback fills the type, serial number, amount, account, operator and time
 * rows. Since the request sends id and the callback reads pay, initBefore has to run before
 * initData. pay decides whether the amount is shown as plain or negative. A failed request only
 * shows a toast.
 */
package com.quasaria.clinic.avtivity.capitalflow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListInforBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;

public class FoundsOutTransferInforActivity extends BaseActivity{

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
    @BindView(R.id.tv_record_details_type)
    TextView tvRecordDetailsType;
    @BindView(R.id.tv_record_details_code)
    TextView tvRecordDetailsCode;
    @BindView(R.id.tv_record_details_money)
    TextView tvRecordDetailsMoney;
    @BindView(R.id.tv_record_details_pay_mode)
    TextView tvRecordDetailsPayMode;
    @BindView(R.id.tv_record_details_operation_name)
    TextView tvRecordDetailsOperationName;
    @BindView(R.id.tv_record_details_operation_time)
    TextView tvRecordDetailsOperationTime;
    @BindView(R.id.titlelayout)
    LinearLayout titlelayout;
    /**
     * Record id sent as the "id" request parameter; it stays null when the intent carries no
     * extras.
     */
    private String id;
    /**
     * Only the value "1" shows the amount without a minus sign; every other value shows it as "- ¥
     * ".
     */
    private String pay;
    /**
     * Holds the bean from the most recent non-null successful response.
     */
    FoundsListInforBean foundsListInfor;

    @Override
    protected void initListener() {
        // The left toolbar button simply closes this screen.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initBefore() {
        Intent intent = getIntent();
        // With no extras bundle, neither field is assigned and both keep their null default.
        if (intent.getExtras()!=null){
            id = intent.getExtras().getString("ID");
            pay = intent.getExtras().getString("pay");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_founds_out_transfer_infor;
    }

    @Override
    public void initView() {
        txTitle.setText("收支详情");
        // leftBtn's text is drawn with the application's icon font instead of the default
        // typeface.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        // Clearing the right button's text leaves that toolbar slot blank on this screen.
        rightBtn.setText("");
    }

    @Override
    public void initData() {
        getHeadData();
    }
    private void getHeadData() {
        // initPostParams prepares mObjectMap before the id is put into it, so the map carries this
        // record's id.
        initPostParams();
        mObjectMap.put("id",id);
        // The response is parsed into a FoundsListInforBean before the callback; 10 is passed as
        // the request code the callback receives.
        HttpHelper.doGet(this,10, ConstantApiUrl.FOUNDLISTINFOR, mObjectMap, FoundsListInforBean.class, new HttpCallBack<FoundsListInforBean>() {
            @Override
            public void onSuccess(int requestCode, String json, FoundsListInforBean foundsListInforBean) {
                if(foundsListInforBean!= null) {
                    foundsListInfor = foundsListInforBean;
                    // String concatenation turns the serial number, whatever its type, into text
                    // before formatEmptyString handles empty values.
                    tvRecordDetailsCode.setText(StringUtils.formatEmptyString(""+foundsListInforBean.getSerialNumber()));
                    tvRecordDetailsPayMode.setText(StringUtils.formatEmptyString(foundsListInforBean.getAccountName()));
                    tvRecordDetailsOperationName.setText(StringUtils.formatEmptyString(foundsListInforBean.getCreatorName()));
                    tvRecordDetailsType.setText(StringUtils.formatEmptyString(foundsListInforBean.getTypeDescription()));
                    // The time row is set only when a pay time exists; otherwise it keeps its
                    // layout text. When present it shows the date, a space, then hours and
                    // minutes.
                    if (foundsListInforBean.getPayTime()!=null){
                        tvRecordDetailsOperationTime.setText(DateUtil.getYearMonthDay(foundsListInforBean.getPayTime())+" "+DateUtil.getHourMinutes(foundsListInforBean.getPayTime()));
                    }
                    if (pay.equals("1")){
                            tvRecordDetailsMoney.setText("¥ "+StringUtils.formatString(foundsListInforBean.getMoney()));
                    }else {
                        // drop the minus sign, if any, of the formatted amount before prefixing "- ¥ "
                        String s = StringUtils.formatString(foundsListInforBean.getMoney());
                        String substring = s.startsWith("-") ? s.substring(1) : s;
                        // For example, a formatted amount of "-12.50" and one of "12.50" both
                        // display as "- ¥ 12.50", so the sign comes only from pay and never from
                        // the server value.
                        tvRecordDetailsMoney.setText("- ¥ "+substring);
                    }
                }

            }

            // A failure shows the error as a toast, and the rows keep their layout text.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }
}
