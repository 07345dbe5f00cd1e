/*
 * Collects a reason for cancelling one follow-up visit, identified by the "id" extra, and posts it
 * to the clinic server's FollowUp/Cancel endpoint. initView stores the views that initData, the
 * listeners and the request callback later use, so it has to run before them. The text watcher
 * keeps a live character counter in step with the 200-character cap. The save button validates the
 * reason before posting. On success the reason and the current date go back to the caller as the
 * activity result.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.UIUtils;

public class NewCancelInterViewActivity extends BaseActivity {
    private TextView tvAddBack;
    private TextView tvAddTitle;
    private TextView tvAddSave;
    private EditText etContent;
    private TextView txIndex;
    private ColorStateList txIndexDefaultColor;
    private String id;

    @Override
    public void initBefore() {
        // The launching Intent must carry extras with an "id" string. When there are no extras,
        // getExtras() returns null and this line throws.
        id = getIntent().getExtras().getString("id");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_cancel_interview;
    }

    @Override
    public void initView() {
        tvAddBack = (TextView) findViewById(R.id.tv_add_back);
        tvAddBack.setTypeface(QieZiApplication.ICON_FONT);
        tvAddTitle = (TextView) findViewById(R.id.tv_add_title);
        tvAddSave = (TextView) findViewById(R.id.tv_add_save);
        etContent = (EditText) findViewById(R.id.et_content);
        txIndex = (TextView) findViewById(R.id.tx_index);
        // Keeps the counter's original colour so it can be restored after the limit's red colour
        // is cleared.
        txIndexDefaultColor = txIndex.getTextColors();
    }

    @Override
    public void initData() {
        tvAddTitle.setText("取消回访");
        etContent.setHint("请输入取消原因");
        // LengthFilter stops input at 200 characters, so afterTextChanged never sees a longer
        // text. Its two branches together cover every length that can occur.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    }

    @Override
    protected void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At exactly 200 the counter turns red. Below 200 it shows the length in the
                // original colour: 37 characters gives "37/200", and deleting one character from
                // the full text gives "199/200" with the red cleared.
                if (s.length() == 200) {
                    txIndex.setText("200/200");
                    txIndex.setTextColor(getResources().getColor(R.color.red));
                }
                if (s.length() < 200) {
                    txIndex.setText(s.length() + "/200");
                    txIndex.setTextColor(txIndexDefaultColor);
                }
            }
        });

        tvAddBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvAddSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkContent();
            }
        });
    }

    private void checkContent() {
        // An empty (or blank) reason blocks the request.
        if (android.text.TextUtils.isEmpty(UIUtils.getText(etContent))) {
            showToast("取消原因不能为空");
        } else {
            // Only a reason that passes the emptiness check reaches the server.
            postContentToService();
        }
    }

    private void postContentToService() {
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/Cancel";
        // mObjectMap comes from BaseActivity and is filled directly here. The server reads the
        // visit key "ID" and the text "Reason".
        mObjectMap.put("ID", id);
        mObjectMap.put("Reason", UIUtils.getText(etContent));
        // Request code 2 tags this call in the shared HTTP helper. The response is parsed as a
        // plain BaseBean because only success or failure matters.
        HttpHelper.doPost(this, 2, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                // Sends the submitted reason and the current date back as RESULT_OK, so the caller
                // can show the cancellation without reloading.
                Intent intent = new Intent();
                intent.putExtra("Content", UIUtils.getText(etContent));
                intent.putExtra("Date", DateUtil.getNowDate1());
                setResult(RESULT_OK, intent);
                showToast("保存成功");
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure the screen stays open with the text intact, and the user can retry.
                showToast(ErrorMessage);
            }
        });
    }

}
