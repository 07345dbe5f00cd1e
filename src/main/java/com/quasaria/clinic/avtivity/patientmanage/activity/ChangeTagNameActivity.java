/*
 * Edits the name of one patient tag and reports the change to the rest of the app. The tag's
 * current name, code and list position arrive as extras, and the name is placed in the text field.
 * Either the save button or the "否" answer of the leave dialog calls saveTagName. saveTagName
 * sends the code and the new name to the server and, once that succeeds, posts the name with the
 * position on the RxBus and closes; on failure the screen stays open with a toast.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.bean.SuccessRequest;
import com.quasaria.clinic.avtivity.patientmanage.bean.rxbean.RxTagName;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.RxBus;

public class ChangeTagNameActivity extends BaseActivity {


    private TextView title;
    private TextView txDeleteIcon;
    private TextView txLeft;
    private TextView txRight;
    private EditText editTagName;

    /**
     * Name as it was on entry; leaving compares the field against it to decide whether to ask.
     */
    private String tagName;
    private String tagCode;//标签编码
    /**
     * Row index carried through to the RxBus event; it is -1 when the caller sent none, which
     * blocks saving.
     */
    private int position;


    @Override
    protected void initListener() {
        //关闭页面
        txLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without asking when there is nothing to save: empty or blank text, an unchanged
                // name, no tag code, or no position (-1).
                if (TextUtils.isEmpty(editTagName.getText().toString().trim()) || TextUtils.equals(tagName, editTagName.getText().toString()) ||
                        TextUtils.isEmpty(tagCode) || position == -1) {
                    finish();
                } else {
                    // Reached only with a non-blank name that differs from the original. The
                    // comparison uses the untrimmed text, so adding only a trailing space counts
                    // as a change. "是" discards the edit and closes; "否" saves it instead of
                    // returning to the editor.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(ChangeTagNameActivity.this);
                    dialog.setMessage("是否放弃修改？");
                    dialog.setTitle("温馨提示");
                    dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    dialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveTagName(editTagName.getText().toString());
                        }
                    });
                    dialog.show();
                }
            }
        });
        //删除标签名称
        txDeleteIcon.setOnClickListener(v ->
                editTagName.setText(""));

        //保存
        txRight.setOnClickListener(v ->
        {
            // The same toast is shown when the name is blank and when the code or position is
            // missing.
            if (TextUtils.isEmpty(editTagName.getText().toString().trim()) ||
                    TextUtils.isEmpty(tagCode) || position == -1) {
                showToast("标签名称不能为空");
            } else {
                // The untrimmed text is sent, so leading or trailing spaces stay in the saved
                // name.
                saveTagName(editTagName.getText().toString());
            }
        });
    }

    @Override
    public void initBefore() {
        // Missing keys fall back to "" and -1, which the save and leave checks treat as nothing to
        // save.
        tagName = getIntent().getExtras().getString("tagName", "");
        tagCode = getIntent().getExtras().getString("tagCode", "");
        position = getIntent().getExtras().getInt("position", -1);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_change_tag_name;
    }

    @Override
    public void initView() {
        txDeleteIcon = (TextView) findViewById(R.id.icon_clean);
        title = (TextView) findViewById(R.id.title);
        txLeft = (TextView) findViewById(R.id.tx_left);
        txRight = (TextView) findViewById(R.id.tx_right);
        editTagName = (EditText) findViewById(R.id.edit_tag_name);

        txLeft.setTypeface(QieZiApplication.ICON_FONT);
        txDeleteIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        title.setText("修改标签");
        txRight.setText("保存");
        editTagName.setText(tagName);
        // Puts the cursor after the existing name; tagName is not null here because getString with
        // a default returns the default for a missing or null value.
        editTagName.setSelection(tagName.length());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 保存名称
     *
     * @param Name 新的标签名称
     */
    public void saveTagName(String Name) {
        initPostParams();
        mObjectMap.put("Code", tagCode);
        mObjectMap.put("Name", Name);
        hidekeyboard();
        HttpHelper.doPost(ChangeTagNameActivity.this, 114, ConstantApiUrl.HOST_CLINIC + "/Patient/EditRelation", mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
            @Override
            public void onSuccess(int requestCode, String json, SuccessRequest e) {
                // Carries the name just saved and the position received on entry; the event goes
                // out only after the server accepts the change.
                RxTagName rxTagName = new RxTagName(Name, position);
                RxBus.getDefault().post(rxTagName);
                showToast("修改成功");
                finish();
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                // Keeps the screen open with the typed name, so the user can try again.
                showToast(ChangeTagNameActivity.this.getString(R.string.change_fail));
            }
        });
    }

}
