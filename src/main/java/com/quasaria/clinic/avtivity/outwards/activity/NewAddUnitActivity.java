/*
 * Lets the user create a processing unit, or edit one passed in the "UNIT" extra, and posts the
 * form to the server. In edit mode, initData fills the name and splits the stored phone, then two
 * GET requests load the address and the contact list. The address picker and the contact screen
 * (request code 909) then update the same fields and lists. mContact, the adapter rows and phones
 * are changed together, so an adapter position indexes mContact and phones holds the numbers of
 * the listed contacts. save() checks the fields against rules read from FormValidateNewDataUtils
 * for the form "ProcessCompany" before filling mObjectMap.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.OnError;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.outwards.adapter.ContactNumAdepater;
import com.quasaria.clinic.avtivity.outwards.bean.OutUnitListBeen;
import com.quasaria.clinic.avtivity.outwards.bean.ProcessCompanyContacterList;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.AddressPickerView;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class NewAddUnitActivity extends BaseActivity {
    private TextView tvleftBtn, tx_title, right_btn;
    private String cachedName, cachedPhone, cachedDetail;
    private String Code = "";
    public String mPC = "";
    public String mCC = "";
    public String mDC = "";
    private LinearLayout titlelayout;
    private RelativeLayout titleBaseBackgroud, rlSelectAddr, rlSelectPerson;
    private RecyclerView mRecycleView;
    private TextView txAddress;
    private AddressPickerView addressPickerView;
    private RelativeLayout relativeLayout;
    private TextView leftBtn, leftBtn01, txTitle, tvToolbarTitleTagLeft, tvToolbarTitleTagRight, tvRightAlightRightButton, rightBtn, rightBtnFufei, txType, tvRight1;
    private LinearLayout llToolbarTitleTag;
    private RelativeLayout rlLeftFinish;
    private EditText exName, exAddress, exRegion, exMobile;
    /**
     * Unit being edited; null means a new unit is created. It is replaced by the server's record
     * once getoutcDetails succeeds.
     */
    private OutUnitListBeen unit;
    private TextView tv, tv3;
    private Bundle mBundle;
    /**
     * Province, city and area last chosen in the picker or loaded from the server; save() sends
     * them as three separate values.
     */
    private String mProvince, mCity, mArea;
    /**
     * Contacts shown in the list, in the order they were added.
     */
    private ArrayList<ProcessCompanyContacterList> mContact = new ArrayList<>();
    /**
     * Rebuilt from mContact on each save and sent as ContactList.
     */
    private ArrayList<ProcessCompanyContacterList> mContactNum = new ArrayList<>();
    private ContactNumAdepater adepater;
    /**
     * Phone numbers of the contacts in mContact, one per contact. It is passed to the contact
     * screen and updated on every add, edit and remove.
     */
    private ArrayList<String> phones = new ArrayList<>();

    /**
     * Registers listeners on adepater, so initView must have created the adapter before this runs.
     */
    @Override
    protected void initListener() {
        tvleftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // Tapping a row opens the contact screen in edit mode with the row's name, phone and
        // position as a string. The reply arrives in onActivityResult under request code 909.
        adepater.setListener(new ContactNumAdepater.onItemOnClickListener() {
            @Override
            public void OnClickListenr(View v, int postion) {
                ProcessCompanyContacterList processCompanyContacterList = adepater.getData().get(postion);
                Bundle b = new Bundle();

                b.putString("NAME", processCompanyContacterList.getContacterName());
                b.putString("PHONE", processCompanyContacterList.getTel());
                b.putString("POSTION", String.valueOf(postion));
                b.putStringArrayList("Phones", phones);
                b.putBoolean("IS_UPDATE_PAGE", true);
                toActivityForResult(CreateContactActivity.class, b, 909);
            }
        });
        rlSelectAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidekeyboard();
                selectAddress();
            }
        });
        // Opens the contact screen with no name, phone or position, for adding a new contact.
        rlSelectPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                hidekeyboard();
                b.putStringArrayList("Phones", phones);
                toActivityForResult(CreateContactActivity.class, b, 909);
            }
        });
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidekeyboard();
                save();
            }
        });
        adepater.setItemClick(new ContactNumAdepater.OnItemClick() {
            @Override
            public void RemoveOnitemclick(View vie, int postion) {
                // Removes from mContact and the adapter at the same position to keep both lists
                // aligned; its number leaves phones, so it may be added again.
                phones.remove(mContact.get(postion).getTel());
                mContact.remove(postion);
                adepater.remove(postion);
                ToastUtils.showToast("删除成功");
            }
        });
    }

    /**
     * Creates the picker once and reuses it on later calls. It is shown only if it is not already
     * up, with lightof() called on show and lighton() called when it is dismissed.
     */
    private void selectAddress() {
        if (addressPickerView == null) {
            addressPickerView = new AddressPickerView(this);
        }
        if (!addressPickerView.isShowing()) {

            addressPickerView.showAtLocation(setContentView());
            lightof();
        }
        addressPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        addressPickerView.setOnAddressCheckedListener(new AddressPickerView.OnAddressCheckedListener() {
            @Override
            public void onItemChecked(String province, String city, String area) {
                mProvince = province;
                mCity = city;
                mArea = area;
                txAddress.setText(province + city + area);
                txAddress.setGravity(Gravity.LEFT);
            }
        });
    }

    /**
     * Reads the unit to edit from the "UNIT" extra. With no extras, unit stays null and the screen
     * creates a new unit.
     */
    @Override
    public void initBefore() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            unit = (OutUnitListBeen) bundle.get("UNIT");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_add_unit;
    }

    /**
     * Besides looking up views, this creates the adapter and attaches it with a vertical
     * LinearLayoutManager; initListener relies on the adapter existing.
     */
    @Override
    public void initView() {
        tvleftBtn = findViewById(R.id.left_btn);
        tx_title = findViewById(R.id.tx_title);
        right_btn = findViewById(R.id.right_btn);
        right_btn.setText("保存");
        tvleftBtn.setTypeface(QieZiApplication.ICON_FONT);
        relativeLayout = findViewById(R.id.title_base_backgroud);
        titlelayout = findViewById(R.id.titlelayout);
        titleBaseBackgroud = findViewById(R.id.title_base_backgroud);
        rlLeftFinish = findViewById(R.id.rl_left_finish);
        leftBtn = findViewById(R.id.left_btn);
        leftBtn01 = findViewById(R.id.left_btn_01);
        txTitle = findViewById(R.id.tx_title);
        llToolbarTitleTag = findViewById(R.id.ll_toolbar_title_tag);
        tvToolbarTitleTagLeft = findViewById(R.id.tv_toolbar_title_tag_left);
        tvToolbarTitleTagRight = findViewById(R.id.tv_toolbar_title_tag_right);
        tvRightAlightRightButton = findViewById(R.id.tv_right_alight_right_button);
        rightBtn = findViewById(R.id.right_btn);
        rightBtnFufei = findViewById(R.id.right_btn_fufei);
        txType = findViewById(R.id.txType);
        exName = findViewById(R.id.exName);
        rlSelectAddr = findViewById(R.id.rlSelectAddr);
        tvRight1 = findViewById(R.id.tvRight_1);
        txAddress = findViewById(R.id.txAddress);
        exAddress = findViewById(R.id.exAddress);
        exRegion = findViewById(R.id.exRegion);
        exMobile = findViewById(R.id.exMobile);
        mRecycleView = findViewById(R.id.mRecycleView);
        rlSelectPerson = findViewById(R.id.rlSelectPerson);
        tv = findViewById(R.id.tv);
        tv3 = findViewById(R.id.tv3);

        tvRight1.setTypeface(QieZiApplication.ICON_FONT);
        tv.setTypeface(QieZiApplication.ICON_FONT);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adepater = new ContactNumAdepater(this);
        mRecycleView.setAdapter(adepater);
    }

    /**
     * setView runs first so the configured length limits also apply to the text filled in below.
     */
    @Override
    public void initData() {
        setView();
        if (unit != null) {
            tx_title.setText("编辑加工单位");
            exName.setText(unit.getName() + "");
            String tel = unit.getTel();
            String id = unit.getId();
            // Loads the address fields; getDetails below loads the contacts. Both requests use
            // request code 90 and fill different parts of the form.
            getoutcDetails(unit.getId());
            if (!TextUtils.isEmpty(tel)) {
                // A stored tel such as "010-12345678" splits into area code "010" and number
                // "12345678". Without a dash, the whole value goes into the number field.
                if (unit.getTel().contains("-")) {
                    String[] phone = unit.getTel().split("-");
                    // A value made only of dashes splits into an empty array, so neither field is
                    // set. With more than two parts, only the first two are used.
                    if (phone.length == 0) {

                    } else if (phone.length == 1) {
                        exMobile.setText(StringUtils.formatEmptyString(phone[0]));
                    } else {
                        exRegion.setText(StringUtils.formatEmptyString(phone[0]));
                        exMobile.setText(StringUtils.formatEmptyString(phone[1]));
                    }
                } else {
                    exMobile.setText(StringUtils.formatEmptyString(tel));
                }

            } else {
                exMobile.setText("");
                exRegion.setText("");
            }

            getDetails(id);
        } else {
            tx_title.setText("新增加工单位");
        }
    }

    /**
     * Stops at the first failed check, and each check shows its own toast, so no request is sent.
     * The order is: required checks for Name, Area, Address and Tel, then format checks for area
     * code and number, then the contact list must be non-empty.
     */
    private void save() {
        initPostParams();
        if (isEmptyParmaeters("Name", exName) || isEmptyParmaeters("Area", txAddress) || isEmptyParmaeters("Address", exAddress)
                || isEmptyParmaeters("Tel", exMobile)) {
            return;
        }
        // An empty Id marks a new unit; when editing, the existing unit's Id is sent.
        if (unit != null) {
            mObjectMap.put("Id", unit.getId());

        } else {
            mObjectMap.put("Id", "");

        }
        if (unit != null) {
            mObjectMap.put("Name", exName.getText().toString().trim());
        } else {
            mObjectMap.put("Name", exName.getText().toString().trim());

        }
        mObjectMap.put("Province", mProvince);
        mObjectMap.put("City", mCity);
        mObjectMap.put("Area", mArea);
        mObjectMap.put("Address", exAddress.getText().toString().trim());
        mObjectMap.put("Note", "");
        // The area code is checked against its regex only when something is entered, so an
        // optional empty field passes. A required empty field already fails in isEmptyParmaeter.
        if (isEmptyParmaeter("AreaCode", exRegion) || ((!TextUtils.isEmpty(exRegion.getText().toString().trim())) && (isMathches("AreaCode", exRegion)))) {
            return;
        }
        if (isEmptyParmaeter("Phone", exMobile) || ((!TextUtils.isEmpty(exMobile.getText().toString().trim())) && (isMathches("Phone", exMobile)))) {
            return;
        }
        // An area code with no number is refused even when Phone is not marked required.
        if (!TextUtils.isEmpty(exRegion.getText().toString().trim()) && TextUtils.isEmpty(exMobile.getText().toString().trim())) {
            showToast("座机号码不能为空");
            return;
        }
        String s = exRegion.getText().toString().trim() + "-" + exMobile.getText().toString().trim();
        String regionPn = exRegion.getText().toString().trim();
        String numberPh = exMobile.getText().toString().trim();

        // Builds Tel: both parts empty gives "", a number alone is sent as is, and both parts give
        // e.g. "010" + "-" + "12345678" = "010-12345678", the same form initData splits.
        if (TextUtils.isEmpty(UIUtils.getText(exRegion)) && TextUtils.isEmpty(UIUtils.getText(exMobile))) {
            mObjectMap.put("Tel", "");
        } else {
            if (TextUtils.isEmpty(UIUtils.getText(exRegion))) {
                mObjectMap.put("Tel", UIUtils.getText(exMobile));
            } else {
                mObjectMap.put("Tel", UIUtils.getText(exRegion) + "-" + UIUtils.getText(exMobile));
            }
        }


        // Copies only the name and tel, with Id and Note blank, into mContactNum. The list is
        // cleared first so a repeated save does not send duplicates.
        if (mContact.size() > 0) {
            mContactNum.clear();
            for (int i = 0; i < mContact.size(); i++) {
                ProcessCompanyContacterList contactCopy = new ProcessCompanyContacterList();
                contactCopy.Id = "";
                contactCopy.Note = "";
                contactCopy.ContacterName = mContact.get(i).ContacterName;
                contactCopy.Tel = mContact.get(i).Tel;
                mContactNum.add(contactCopy);
            }
            mObjectMap.put("ContactList", mContactNum);

        } else {
            showToast("联系人不能为空");
            return;
        }
        // On success the screen closes. On error the server message is shown and the form stays
        // open for another attempt.
        HttpHelper.doPost(this, 900, ConstantApiUrl.OUTNEWWORK, mObjectMap, OnError.class, new HttpCallBack<OnError>() {
            @Override
            public void onSuccess(int requestCode, String json, OnError unit) {
                ToastUtils.showToast("保存成功");
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    /**
     * Appends each returned contact to mContact and its tel to phones, in the same order, then
     * hands mContact to the adapter.
     */
    private void getDetails(String id) {
        initPostParams();
        mObjectMap.put("ID", id);
        HttpHelper.doGet(this, 90, ConstantApiUrl.OUTCONTTSCTLIST, mObjectMap, ProcessCompanyContacterList[].class, new HttpCallBack<ProcessCompanyContacterList[]>() {
            @Override
            public void onSuccess(int requestCode, String json, ProcessCompanyContacterList[] processCompanyContacterLists) {
                for (int i = 0; i < processCompanyContacterLists.length; i++) {
                    mContact.add(processCompanyContacterLists[i]);
                    phones.add(processCompanyContacterLists[i].getTel());
                }
                adepater.addallData(mContact);
                adepater.notifyDataSetChanged();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    /**
     * Replaces unit with the server's full record. If province, city or area is empty, only the
     * hint is set and mProvince, mCity and mArea keep their values. Otherwise they are filled, so
     * an unchanged address is sent back on save.
     */
    private void getoutcDetails(String id) {
        initPostParams();
        mObjectMap.put("id", id);
        HttpHelper.doGet(this, 90, ConstantApiUrl.OUTCONTTSCT, mObjectMap, OutUnitListBeen.class, new HttpCallBack<OutUnitListBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, OutUnitListBeen outUnitListBeen) {

                unit = outUnitListBeen;
                exAddress.setText(StringUtils.formatEmptyString(unit.getAddress()));
                if (TextUtils.isEmpty(unit.getProvince()) || TextUtils.isEmpty(unit.getCity()) || TextUtils.isEmpty(unit.getArea())) {
                    txAddress.setHint("请选择");
                } else {
                    txAddress.setText(unit.getProvince() + unit.getCity() + unit.getArea());
                    mProvince = unit.getProvince();
                    mCity = unit.getCity();
                    mArea = unit.getArea();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    /**
     * Handles only request 909 with result 908 and non-null data. An empty "int" extra adds the
     * returned contact to mContact, the adapter and phones. Otherwise "int" is parsed as an index
     * into mContact: the old tel in phones is swapped for the new one, and the name and tel are
     * updated in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 909 && resultCode == 908) {
            if (data != null) {
                ProcessCompanyContacterList contact = (ProcessCompanyContacterList) data.getSerializableExtra("Contact");
                if (TextUtils.isEmpty(data.getStringExtra("int"))) {
                    mContact.add(contact);
                    adepater.addData(contact);
                    phones.add(contact.getTel());
                } else {
                    String positionText = data.getStringExtra("int");
                    phones.remove(mContact.get(Integer.parseInt(positionText)).getTel());
                    phones.add(contact.getTel());
                    mContact.get(Integer.parseInt(positionText)).setContacterName(contact.getContacterName());
                    mContact.get(Integer.parseInt(positionText)).setTel(contact.getTel());

                }
                mRecycleView.requestFocus();
                adepater.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns true, after showing the configured empty-field toast, only when the field is marked
     * required and its trimmed text is empty. A field not marked required never fails here. Java
     * picks the EditText overload for EditText arguments, so this one serves txAddress.
     */
    private boolean isEmptyParmaeters(String filecode, TextView textView) {
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("ProcessCompany", filecode)) {
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("ProcessCompany", filecode));
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Same rule as the TextView overload; Java chooses it for EditText arguments such as exName
     * and exAddress.
     */
    private boolean isEmptyParmaeters(String filecode, EditText textView) {
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("ProcessCompany", filecode)) {
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("ProcessCompany", filecode));
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Applies maximum lengths and hints from the "ProcessCompany" rules. setFilters replaces any
     * filters these fields already had, including a length set in the layout.
     */
    public void setView() {
        //设置字符长度
        exName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("ProcessCompany", "Name"))});
        exAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("ProcessCompany", "Address"))});
        exRegion.setHint(FormValidateNewDataUtils.instance(this).queryForHint("ProcessCompany", "AreaCode"));
        exRegion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("ProcessCompany", "AreaCode"))});
        exMobile.setHint(FormValidateNewDataUtils.instance(this).queryForHint("ProcessCompany", "Phone"));
        exMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("ProcessCompany", "Phone"))});
    }

    /**
     * Same required-and-empty rule; save() uses it for AreaCode and Phone before their regex
     * checks.
     */
    private boolean isEmptyParmaeter(String filecode, EditText editText) {
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("ProcessCompany", filecode)) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("ProcessCompany", filecode));
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns true, after the configured format toast, when the trimmed text does not match the
     * configured regex. Pattern.matches needs the whole input to match, so "0101" fails a pattern
     * of exactly three digits.
     */
    public boolean isMathches(String filecode, EditText editText) {
        if (Pattern.matches(FormValidateNewDataUtils.instance(this).queryForRegx("ProcessCompany", filecode), editText.getText().toString().trim())) {
            return false;
        } else {
            showToast(FormValidateNewDataUtils.instance(this).queryForRegxToast("ProcessCompany", filecode));
            return true;
        }
    }

    public boolean isMathches(String filecode, String editText) {
        if (editText.matches(FormValidateNewDataUtils.instance(this).queryForRegx("ProcessCompany", filecode))) {
            showToast(FormValidateNewDataUtils.instance(this).queryForRegxToast("ProcessCompany", filecode));
            return true;
        } else {
            return false;
        }
    }
}
