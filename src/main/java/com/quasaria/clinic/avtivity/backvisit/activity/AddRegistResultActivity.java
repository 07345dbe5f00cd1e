/*
 * Lets the user write a follow-up result of up to 200 characters for one interview, optionally
 * filled from a template chosen in another screen, and posts it to the clinic server. The
 * interview id is read from the launch extras, and a live counter below the editor tracks the text
 * length. initView must have run before initData and initListener, because both use the views it
 * looks up. On a successful save, the id and text are handed back to the calling screen with
 * RESULT_OK and this screen closes.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.UIUtils;

/**
 * 登记结果
 */

public class AddRegistResultActivity extends BaseActivity {


    private TextView tvAddBack;
    private TextView tvAddSave;

    private TextView tvAddTitle;
    private EditText etResultContent;
    private TextView tvResultAdd;
    /**
     * Id of the interview this result belongs to. It stays null when the launch intent has no
     * extras and is then posted as null.
     */
    private String InterviewId;
    private TextView tvResultIndex;

    @Override
    public void initBefore() {
        // Guards against a launch with no extras, where getExtras() returns null.
        if(getIntent().getExtras() != null){
            InterviewId = getIntent().getExtras().getString("InterviewId");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_result;
    }

    @Override
    public void initView() {
        tvAddBack = (TextView) findViewById(R.id.tv_add_back);
        tvAddBack.setTypeface(QieZiApplication.ICON_FONT);

        tvAddTitle = (TextView) findViewById(R.id.tv_add_title);
        tvAddSave = (TextView) findViewById(R.id.tv_add_save);

        tvResultAdd = (TextView) findViewById(R.id.tv_result_add);
        tvResultIndex = (TextView) findViewById(R.id.tv_result_index);
        etResultContent = (EditText) findViewById(R.id.et_result_content);

    }

    @Override
    public void initData() {
        tvAddTitle.setText("登记结果");
        tvAddSave.setText("保存");

        //这里设置允许输入的最大字符数，超过后，输入的字符将自动截取。
        etResultContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    }

    @Override
    protected void initListener() {

        tvAddBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvResultAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "NewInterViewDetailActivity");
                // Opens the template picker. Code 520 must match the requestCode checked in
                // onActivityResult, which copies the chosen "Content" into the editor.
                toActivityForResult(NewGetAllInterviewMoldActivity.class, bundle, 520);
            }
        });

        tvAddSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving goes through validation first, so empty text never reaches the server.
                initSaveData();
            }
        });


        etResultContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter on each edit. For example, 37 characters show "37/200" in
                // grey, and exactly 200 shows "200/200" in red.
                if(s.length() < 200){
                    tvResultIndex.setText(s.toString().length()+"/200");
                    tvResultIndex.setTextColor(getResources().getColor(R.color.c_999999));
                }
                if(s.length() == 200){
                    tvResultIndex.setTextColor(getResources().getColor(R.color.red));
                    tvResultIndex.setText("200/200");
                }

                LogUtil.e("afterTextChanged", "走了几次啊");

                // Longer text is cut to its first 200 characters. The setText call runs this
                // watcher again, and that pass takes the exactly-200 branch.
                if (s.length() > 200) {
                    tvResultIndex.setTextColor(getResources().getColor(R.color.red));
                    etResultContent.setText(s.toString().substring(0,200));
                    tvResultIndex.setText("200/200");
                }
            }
        });

    }


    private void initSaveData() {
        // An empty result only shows a toast and sends no request.
        if (TextUtils.isEmpty(UIUtils.getText(etResultContent))) {
            showToast("登记结果内容不能为空");
        } else {
            saveData();
        }

    }

    private void saveData() {

        // initPostParams runs first, then the id and text are added to the shared mObjectMap that
        // doPost sends.
        initPostParams();
        mObjectMap.put("InterviewId", InterviewId);
        mObjectMap.put("Result", UIUtils.getText(etResultContent));
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/AddResult";

        // Here 520 is only the request code passed back to the callback, and onSuccess does not
        // read it.
        HttpHelper.doPost(this, 520, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                showToast("登记结果成功");

                // The caller receives the interview id and the saved text together with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("InterviewId",InterviewId);
                intent.putExtra("Result",UIUtils.getText(etResultContent));
                setResult(RESULT_OK, intent); //返回给父Activity

                finish();

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // The server's message is shown and the screen stays open, so the user can edit
                // and save again.
                showToast(ErrorMessage);

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 520 is handled. A cancelled picker leaves the typed text
        // as it was.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 520:
                        if (data != null) {
                            String content = data.getExtras().getString("Content");
                            etResultContent.setText("");
                            // The template replaces whatever the user had typed. The 200-character
                            // filter also applies to setText, so a longer template is cut to 200.
                            etResultContent.setText(content);

                        }
                        break;
                }
                break;
        }
    }

}
