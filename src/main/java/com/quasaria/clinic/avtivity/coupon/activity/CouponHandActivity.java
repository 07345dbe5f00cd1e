/*
 * Redeems a coupon by typing its code by hand. A tap on the button posts the entered code as
 * SNCode to the clinic host's /Coupon/UseCouponSN. Success shows a toast and closes the screen. On
 * error the server's message is shown and the screen stays open, so the code can be corrected and
 * sent again.
 */
package com.quasaria.clinic.avtivity.coupon.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.entity.CouponNewAddColor;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ToastUtils;

public class CouponHandActivity extends BaseActivity implements View.OnClickListener {
    private TextView left_btn;
    private TextView today_patient_public_title_text;
    private TextView right_btn;
    private Button id_hand_bu;
    private EditText id_edit;

    @Override
    protected void initListener() {
        left_btn.setOnClickListener(this);
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_coupon_hand_layout;
    }

    @Override
    public void initView() {
        left_btn = (TextView) findViewById(R.id.left_btn);
        // The back button uses the app's icon font.
        left_btn.setTypeface(QieZiApplication.ICON_FONT);
        today_patient_public_title_text = (TextView) findViewById(R.id.tx_title);
        right_btn = (TextView) findViewById(R.id.right_btn);
        // The right title button is not used on this screen.
        right_btn.setVisibility(View.GONE);

        today_patient_public_title_text.setText("手动销券");
        id_hand_bu = (Button) findViewById(R.id.id_hand_bu);
        id_edit = (EditText) findViewById(R.id.id_edit);
        // The submit button's listener is set here and the back button's in initListener; both
        // lead to onClick.
        id_hand_bu.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.id_hand_bu:
                // The text is not trimmed: only an empty field is rejected, and the code is sent
                // as typed.
                if (!TextUtils.isEmpty(id_edit.getText().toString())) {
                    //手动核销
                    checkCode(id_edit.getText().toString());

                } else
                    ToastUtils.showToast("优惠券码不能为空！");
                break;
        }
    }


    /**
     * 手动核销
     */
    public void checkCode(String scannerStr) {
        // initPostParams comes before the put into mObjectMap; keep that order.
        initPostParams();
        mObjectMap.put("SNCode", scannerStr);
        // The reply is parsed as CouponNewAddColor, but onSuccess does not use the parsed object.
        HttpHelper.doPost(this, 1199, ConstantApiUrl.HOST_CLINIC + "/Coupon/UseCouponSN", mObjectMap, CouponNewAddColor.class, new HttpCallBack<CouponNewAddColor>() {
            @Override
            public void onSuccess(int requestCode, String json, CouponNewAddColor o) {
                ToastUtils.showToast("优惠券核销成功!");
                // The qualified this is needed inside the anonymous callback to close the activity
                // rather than the callback.
                CouponHandActivity.this.finish();

            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // The screen stays open after a failure, with the typed code kept for another try.
                ToastUtils.showToast(errorMessage);
            }
        });
    }
}
