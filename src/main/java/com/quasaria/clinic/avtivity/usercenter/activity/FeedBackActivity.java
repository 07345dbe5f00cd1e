/*
 * Screen for sending free-text feedback. A text watcher keeps a character counter in step with the
 * input, and the right title button posts the trimmed text to the feedback endpoint. On success
 * the screen closes. On error the server's message is shown as a toast and the typed text stays
 * for another try.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.income.bean.AccountBalanceDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_feed_back_context)
    EditText etFeedBackContext;
    @BindView(R.id.tv_feed_back_length)
    TextView tvFeedBackLength;

    @Override
    public void initBefore() {
    }

    @Override
    public int setContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        // Giving the left button the icon font makes its text render as a glyph rather than as
        // letters.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("意见反馈");
        rightBtn.setText("保存");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
        etFeedBackContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter uses the trimmed length, so whitespace-only input shows 0/200 and "
                // ab " shows 2/200; it reads the EditText rather than the callback's charSequence,
                // but both hold the same text.
                if (TextUtils.isEmpty(etFeedBackContext.getText().toString().trim())) {
                    tvFeedBackLength.setText("0/200");
                } else {
                    tvFeedBackLength.setText(etFeedBackContext.getText().toString().trim().length() + "/200");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                postFeedBackData();
                break;
            default:
                break;
        }
    }

    private void postFeedBackData() {
        // Empty or whitespace-only input is stopped here with a toast, and no request is sent.
        if (TextUtils.isEmpty(etFeedBackContext.getText().toString().trim())) {
            showToast("意见反馈不能为空");
        } else {
            // Content is added to the shared mObjectMap only after initPostParams, the same order
            // every request in these screens follows.
            initPostParams();
            String url = ConstantApiUrl.HOST_CLINIC + "/User/Feedback";
            mObjectMap.put("Content", etFeedBackContext.getText().toString().trim());
            // Request code 123. The response is parsed into AccountBalanceDetailsBean, but only
            // success or failure is used.
            HttpHelper.doPost(FeedBackActivity.this, 123, url, mObjectMap, AccountBalanceDetailsBean.class, new HttpCallBack<AccountBalanceDetailsBean>() {
                @Override
                public void onSuccess(int requestCode, String json, AccountBalanceDetailsBean accountBalanceDetailsBean) {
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
