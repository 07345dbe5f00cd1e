/*
 * Drives a small form screen. initBefore reads the page mode, phone type, number and list position
 * from the launching intent. initView finds the views and sets the title by mode, and initData
 * checks the radio button for the type and fills in the number when editing. initListener keeps
 * phoneType in step with the radio group and saves on the right button. save checks the number,
 * packs it into the result intent and finishes.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

/**
 * Adds (pageType 2) or edits (pageType 1) one bookable phone of the clinic: its type (0 座机,
 * 1 手机, 2 400电话) and number. Saving returns resultCode 2 with phone and phoneType for a new
 * phone, or resultCode 3 with position, phone and phoneType for an edited one.
 */
public class ClinicInfoNewReservationPhoneActivity extends BaseActivity {

    private TextView leftBtn;
    private TextView txTitle;
    private TextView rightBtn;
    private RadioGroup rgPhoneType;
    private EditText etPhoneNumber;

    /**
     * 1 means edit; any other value is handled as add.
     */
    private int pageType;
    private int phoneType;
    private String phoneNumber;
    private int position;

    @Override
    protected void initBefore() {
        Intent intent = getIntent();
        // Without extras the screen opens in add mode with type 0 and position 0, and phoneNumber
        // is null.
        pageType = intent.getIntExtra("pageType", 2);
        phoneType = intent.getIntExtra("phoneType", 0);
        phoneNumber = intent.getStringExtra("phoneNumber");
        position = intent.getIntExtra("position", 0);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_clinic_info_new_reservation_phone;
    }

    @Override
    protected void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        rgPhoneType = (RadioGroup) findViewById(R.id.rg_reservation_phone_type);
        etPhoneNumber = (EditText) findViewById(R.id.et_reservation_phone_number);

        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        // Any pageType other than 1 shows the add title, which matches save's choice of result
        // code.
        txTitle.setText(pageType == 1 ? "编辑预约电话" : "新增预约电话");
        rightBtn.setText("保存");
        rightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Types other than 1 and 2 fall back to the tel button; for example, phoneType 7 checks
        // rb_reservation_phone_tel.
        if (phoneType == 1) {
            rgPhoneType.check(R.id.rb_reservation_phone_mobile);
        } else if (phoneType == 2) {
            rgPhoneType.check(R.id.rb_reservation_phone_400);
        } else {
            rgPhoneType.check(R.id.rb_reservation_phone_tel);
        }
        // The number is prefilled only when editing and not empty; setSelection then puts the
        // cursor after its last character.
        if (pageType == 1 && !TextUtils.isEmpty(phoneNumber)) {
            etPhoneNumber.setText(phoneNumber);
            etPhoneNumber.setSelection(phoneNumber.length());
        }
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rgPhoneType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the mobile and 400 buttons maps to 0, so these ids and
                // numbers must match the mapping in initData.
                if (checkedId == R.id.rb_reservation_phone_mobile) {
                    phoneType = 1;
                } else if (checkedId == R.id.rb_reservation_phone_400) {
                    phoneType = 2;
                } else {
                    phoneType = 0;
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The input is trimmed before the check, so input of only spaces counts as empty and the
        // screen stays open with a toast.
        String phone = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("电话号码不能为空");
            return;
        }
        hidekeyboard();
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        intent.putExtra("phoneType", phoneType);
        // For example, pageType 1 with position 4 returns result code 3 carrying position 4, while
        // pageType 2 returns 2 without a position.
        if (pageType == 1) {
            intent.putExtra("position", position);
            setResult(3, intent);
        } else {
            setResult(2, intent);
        }
        finish();
    }
}
