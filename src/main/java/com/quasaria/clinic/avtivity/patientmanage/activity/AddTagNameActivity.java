/*
 * Asks for a new tag's name and refuses a name that is blank or that exactly equals one in the
 * "taglist" extra. A valid name opens the member picker with that name and an empty tag code. The
 * screen stays open underneath and finishes on the first RxAddTag event, which the picker posts
 * after saving. The subscription is released in onDestroy.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.bean.DetailsNumModel;
import com.quasaria.clinic.avtivity.patientmanage.bean.rxbean.RxAddTag;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.RxBus;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class AddTagNameActivity extends BaseActivity {
    private TextView title, txDeleteIcon, txLeft, txRight;
    private EditText editTagName;
    private Subscription subscription;
    /**
     * Existing tags from the "taglist" extra; only their Name values are compared.
     */
    private ArrayList<DetailsNumModel> tagList;

    @Override
    protected void initListener() {
        editTagName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only when the trimmed text is non-empty, so a field holding
                // only spaces hides it.
                if (!TextUtils.isEmpty(editTagName.getText().toString().trim())) {
                    txDeleteIcon.setVisibility(View.VISIBLE);
                } else {
                    txDeleteIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               hidekeyboard();
                finish();
            }
        });
        txDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTagName.setText("");
            }
        });

        txRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidekeyboard();
                // The duplicate check runs before the blank check and compares the raw, untrimmed
                // text with TextUtils.equals, so "VIP " is not treated as a copy of "VIP".
                for (DetailsNumModel detailsNumModel : tagList) {
                    if(TextUtils.equals(detailsNumModel.Name,editTagName.getText().toString())){
                        showToast("标签名不能与已有标签名称重复");
                       return;
                    }

                }
                // An empty field or a name made only of spaces is refused.
                if(!TextUtils.isEmpty(editTagName.getText().toString().trim())){
                    Intent intent = new Intent(AddTagNameActivity.this, AddPtientInTagNewActivity.class);
                    intent.putExtra("tagName", editTagName.getText().toString());
                    // An empty code is passed on and sent as Code when the picker saves.
                    intent.putExtra("tagCode", "");
                    intent.putExtra("fromActivity", "AddTagNameActivity");
                    // This activity is not finished here; the RxAddTag subscription closes it
                    // after the save.
                    startActivity(intent);
                }else {
                    showToast("请输入标签名称");
                }

            }
        });

         // Set up in initListener, so onDestroy expects this field to have been assigned.
         subscription = RxBus.getDefault().take(RxAddTag.class).subscribe(new Action1<RxAddTag>() {
            @Override
            public void call(RxAddTag rxAddTag) {
                finish();
            }
        });

    }

    @Override
    public void initBefore() {
        if(getIntent().getExtras()!=null){
            // Unchecked cast of the serialized list; tagList stays null when the intent has no
            // extras.
            tagList = (ArrayList<DetailsNumModel>) getIntent().getExtras().getSerializable("taglist");
        }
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
        title.setText("新增标签");
        txRight.setText("下一步");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
