/*
 * Shows one user's profile: head image, nickname, country and sex, for the user code passed in the
 * intent extra "Id". initBefore stores that code, and initData starts a single GET request that
 * sends it as userCode. The request's callback loads the head image into ivIcon with Glide and
 * fills the other views. The @BindView fields are assigned by MessageWxInforActivity_ViewBinding.
 */
package com.quasaria.clinic.avtivity.systeminfo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageWxBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;

public class MessageWxInforActivity extends BaseActivity {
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
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_y)
    TextView tvY;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.tv_cty)
    TextView tvCty;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_nickm)
    TextView tvNickm;
    /**
     * User code from the intent extra "Id"; it stays null when there is no intent or no such
     * extra, and is then sent as null in userCode.
     */
    private String Id;

    @Override
    protected void initListener() {
    }

    @Override
    public void initBefore() {
        if (getIntent() != null) {
            Id = getIntent().getStringExtra("Id");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_message_wx_infor;
    }

    @Override
    public void initView() {
        // The title text means "detailed information"; the right button is emptied so it shows no
        // label on this screen.
        txTitle.setText("详细资料");
        // leftBtn is drawn with the application's icon font typeface rather than the default font.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("");

    }

    @Override
    public void initData() {
        getdata();

    }

    public void getdata() {
        // initPostParams prepares the inherited mObjectMap before userCode is added, and that map
        // is passed as the GET parameters.
        initPostParams();
        mObjectMap.put("userCode", Id);
        HttpHelper.doGet(MessageWxInforActivity.this, 10, ConstantApiUrl.messagewxinfor, mObjectMap, MessageWxBean.class, new HttpCallBack<MessageWxBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MessageWxBean messageWxBean) {
                // A null bean leaves every view as the layout defines it.
                if (messageWxBean != null) {
                    Glide.with(MessageWxInforActivity.this).load(messageWxBean.getHeadImgUrl()).into(ivIcon);
                    tvNickm.setText(messageWxBean.getNickName());
                    tvCty.setText(StringUtils.formatEmptyString(messageWxBean.getCountry()));
                    // A sex of 1 shows 男 (male); any other value, for example 0 or 2, shows 女
                    // (female).
                    if (messageWxBean.getSex() == 1) {
                        tvYear.setText("男");
                    } else {
                        tvYear.setText("女");
                    }
                }

            }

            // Errors are ignored: no toast is shown and the views keep their layout defaults.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }
}
