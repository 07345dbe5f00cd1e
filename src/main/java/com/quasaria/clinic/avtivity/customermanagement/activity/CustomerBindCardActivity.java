/*
 * Screen for binding a membership card to a patient. The patient is either typed as a new name or
 * chosen as an existing one. An existing patient can come from the live suggestion list, which is
 * paged and filled as the name is typed, or from the search screen. Choosing one stores
 * patientmodel, shows the name in a read-only label and fills the phone field. The two bottom
 * buttons run the same validation and POST and differ only in isRecharge. After a successful bind,
 * plain save closes the screen, and save-and-recharge opens the recharge screen with the new ID
 * and then closes.
 */
package com.quasaria.clinic.avtivity.customermanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.adapter.SearchPatientAdapter;
import com.quasaria.clinic.avtivity.customermanagement.bean.BindCardBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.income.activity.NewRechargeActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.ManagerPatient;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.HashMap;
import java.util.Map;

public class CustomerBindCardActivity extends BaseActivity implements TextWatcher, YRecycleview.RefreshAndLoadMoreListener, SearchPatientAdapter.OnItemClickListener, View.OnKeyListener {


    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.v_toolbar_line)
    View vToolbarLine;
    @BindView(R.id.et_customers_bind_card_patient_name)
    EditText etCustomersBindCardPatientName;
    @BindView(R.id.tv_customers_bind_card_name_right_icon)
    TextView tvCustomersBindCardNameRightIcon;
    @BindView(R.id.tv_customers_bind_old_patient_name)
    TextView tvCustomersBindOldPatientName;
    @BindView(R.id.et_customers_bind_card_phone)
    EditText etCustomersBindCardPhone;
    @BindView(R.id.tv_customers_bind_card_phone_show)
    TextView tvCustomersBindCardPhoneShow;
    @BindView(R.id.et_customers_bind_card_code)
    EditText etCustomersBindCardCode;
    @BindView(R.id.tv_customers_bind_card_bottom_left_button)
    TextView tvCustomersBindCardBottomLeftButton;
    @BindView(R.id.tv_medical_reservation_details_bottom_right_button)
    TextView tvMedicalReservationDetailsBottomRightButton;
    @BindView(R.id.tv_show_tip_patient_name_close)
    TextView tvShowTipPatientNameClose;
    @BindView(R.id.yrcv_tip_patient_name_list)
    YRecycleview yrcvTipPatientNameList;
    @BindView(R.id.ll_tip_list_patient)
    LinearLayout llTipListPatient;
    @BindView(R.id.ll_tip_botom_context)
    LinearLayout llTipBotomContext;
    /**
     * Set when a patient is picked from the list or from the search screen, and cleared by Delete
     * on an empty name field. When it is non-null, postData sends its Id and takes the name from
     * the label instead of the edit field.
     */
    private PatientModel patientmodel;
    private String patientName;
    private PermissionInfromation mPermissionInfromation;
    private boolean isOtherpatient;
    private SearchPatientAdapter searchPatientAdapter;
    /**
     * Page of the suggestion search, starting at 1. Typing and refresh reset it to 1, load-more
     * increments it before the request, and a failed later page decrements it.
     */
    private int PageIndex=1;
    /**
     * Holds the ID returned by the bind call. It is passed to the recharge screen as "Id".
     */
    private String patientCode;
    /**
     * The save-and-recharge button sets this and the plain save button clears it. When set, a
     * successful save opens the recharge screen.
     */
    private boolean isRecharge;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_customer_bind_card;
    }

    @Override
    protected void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(getResources().getText(R.string.qz_01));
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setText("客户绑卡");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        vToolbarLine.setVisibility(View.VISIBLE);
        tvCustomersBindCardNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    protected void initData() {
        // Its SeePatientContactWay value is checked in three places: validation, the posted Tel
        // source, and which phone view is shown.
        mPermissionInfromation = new PermissionInfromation();
    }

    @Override
    protected void initListener() {
        // The watcher drives the suggestion search. The key listener handles Delete on an empty
        // field, which deselects the chosen patient.
        etCustomersBindCardPatientName.addTextChangedListener(this);
        etCustomersBindCardPatientName.setOnKeyListener(this);
    }

    @Override
    protected void initFormDaraSetting() {
        super.initFormDaraSetting();
        // Hints and maximum lengths come from RegexUtils, keyed by form name and field name. The
        // name field uses the Patient keys, while the phone and card fields use
        // BindMemberShipCard.
        RegexUtils.instance().setHint("Patient","PatientName",etCustomersBindCardPatientName);
        RegexUtils.instance().setMaxLength("Patient","PatientName",etCustomersBindCardPatientName);
        RegexUtils.instance().setHint("BindMemberShipCard","Tel",etCustomersBindCardPhone);
        RegexUtils.instance().setMaxLength("BindMemberShipCard","Tel",etCustomersBindCardPhone);
        RegexUtils.instance().setHint("BindMemberShipCard","MembershipCardNumber",etCustomersBindCardCode);
        RegexUtils.instance().setMaxLength("BindMemberShipCard","MembershipCardNumber",etCustomersBindCardCode);
    }

    @OnClick({R.id.tv_toolbar_left, R.id.tv_customers_bind_card_name_right_icon,
            R.id.tv_customers_bind_card_bottom_left_button,
            R.id.tv_medical_reservation_details_bottom_right_button, R.id.tv_show_tip_patient_name_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_customers_bind_card_name_right_icon:
                Bundle bundle1=new Bundle();
                bundle1.putString("fromType", "CustomerBindCardActivity");
                bundle1.putString("hint", "姓名/病历号/手机号");
                // Request code 2 is the one onActivityResult accepts for a chosen patient.
                toActivityForResult(SearchPatientActivity.class, bundle1, 2);
                break;
            case R.id.tv_customers_bind_card_bottom_left_button:
                //保存
                isRecharge =false;
                checkFormDara();
                break;
            case R.id.tv_medical_reservation_details_bottom_right_button:
                //保存并充值
                isRecharge =true;
                checkFormDara();

                break;
            case R.id.tv_show_tip_patient_name_close:
                llTipListPatient.setVisibility(View.GONE);
                llTipBotomContext.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A chain of early returns. Any check that fails stops the submission, and only a form that
     * passes every check reaches postData. For the name, a chosen patient means the label is
     * checked. Without one, the edit field is checked while the label is empty, and the label
     * otherwise.
     */
    private void checkFormDara(){
        if (patientmodel != null){
            if (RegexUtils.instance().isEmptyParmaeters("BindMemberShipCard","PatientName",tvCustomersBindOldPatientName)){ return;}
        }else {
            if (TextUtils.isEmpty(tvCustomersBindOldPatientName.getText().toString().trim())){
                if (RegexUtils.instance().isEmptyParmaeters("BindMemberShipCard","PatientName",etCustomersBindCardPatientName)){
                    return;
                }
            }else {
                if (RegexUtils.instance().isEmptyParmaeters("BindMemberShipCard","PatientName",tvCustomersBindOldPatientName)){
                    return;
                }
            }
        }

        // With contact permission, an empty phone stops submission. A non-empty phone for which
        // isMathches returns true also stops it.
        if (PermissionAcquire.checkPermission(mPermissionInfromation.SeePatientContactWay)){
            if (!RegexUtils.instance().isEmptyParmaeters("BindMemberShipCard","Tel",etCustomersBindCardPhone)){
                if (!TextUtils.isEmpty(etCustomersBindCardPhone.getText().toString().trim())){
                    if (RegexUtils.instance().isMathches("BindMemberShipCard","Tel",etCustomersBindCardPhone)){
                        return;
                    }
                }
            }else {
                return;
            }
        }
        // A masked number ("*") is accepted without a format check
        if (!TextUtils.isEmpty(etCustomersBindCardPhone.getText().toString().trim())) {
            if (!etCustomersBindCardPhone.getText().toString().trim().contains("*")
                    && RegexUtils.instance().isMathches("BindMemberShipCard","Tel",etCustomersBindCardPhone)){
                return;
            }
        }
        // Card number is the last required field. An empty value according to RegexUtils stops
        // before postData.
        if (RegexUtils.instance().isEmptyParmaeters("BindMemberShipCard","MembershipCardNumber",etCustomersBindCardCode)){
            return;
        }

        postData();
    }

    /**
     * Sends an empty Id for a typed new name and the model's Id for a chosen patient. Tel comes
     * from the edit field with permission, and otherwise from the read-only view that
     * initPatinetData2View filled from the patient record.
     */
    private void postData() {
        initPostParams();
        String urlHeader = ConstantApiUrl.BIND_MEMBER_SHIP_CARD;
        if (patientmodel == null){
            mObjectMap.put("Id","");
        }else {
            mObjectMap.put("Id", patientmodel.Id);
        }
        if(patientmodel!=null){
            mObjectMap.put("PatientName", tvCustomersBindOldPatientName.getText().toString().trim());
        }else {
            mObjectMap.put("PatientName", etCustomersBindCardPatientName.getText().toString().trim());
        }
        if (PermissionAcquire.checkPermission(mPermissionInfromation.SeePatientContactWay)){
            mObjectMap.put("Tel", etCustomersBindCardPhone.getText().toString().trim());
        }else {
            mObjectMap.put("Tel", tvCustomersBindCardPhoneShow.getText().toString().trim());
        }
        mObjectMap.put("MembershipCardNumber", etCustomersBindCardCode.getText().toString().trim());
        HttpHelper.doPost(this,150,urlHeader,mObjectMap, BindCardBean.class, new HttpCallBack<BindCardBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BindCardBean bindCardBean) {
                patientCode = bindCardBean.ID;
                if (isRecharge) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", patientCode);
                    // The name is picked with the same rule as the posted PatientName, so the
                    // recharge screen gets the name that was bound.
                    bundle.putString("PatientName", (patientmodel != null ? tvCustomersBindOldPatientName : etCustomersBindCardPatientName).getText().toString().trim());
                    bundle.putString("PatientCardNumber", etCustomersBindCardCode.getText().toString().trim());
                    bundle.putInt("Type", 1);
                    toActivity(NewRechargeActivity.class, bundle);
                    // Closing here removes the bind form from the back stack, so leaving the
                    // recharge screen does not return to it.
                    finish();
                    return;
                }
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // The form keeps its input and isRecharge keeps its value, so pressing a button
                // again retries with whichever mode that button sets.
                showToast(ErrorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen patient is accepted only for request code 2 with RESULT_OK and non-null data.
        // It is read from the parcelable extra "date".
        if (RESULT_OK==resultCode&&requestCode==2&&data!=null){
            patientmodel = data.getParcelableExtra("date");
            isOtherpatient =true;
            initPatinetData2View(patientmodel);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field hides the suggestions. Typing while a patient label is showing wipes
        // the input. That setText("") fires this method again, which then takes the empty branch
        // and hides the list.
        if (TextUtils.isEmpty(etCustomersBindCardPatientName.getText().toString().trim())){
            llTipListPatient.setVisibility(View.GONE);
            llTipBotomContext.setVisibility(View.VISIBLE);
        }else {
            if (!TextUtils.isEmpty(tvCustomersBindOldPatientName.getText().toString().trim())){
                etCustomersBindCardPatientName.setText("");
            }else {
                // Every keystroke re-sets these listeners and queries from the first page.
                // Typing resets PageIndex.
                yrcvTipPatientNameList.setReFreshEnabled(false);
                yrcvTipPatientNameList.setLayoutManager(new LinearLayoutManager(CustomerBindCardActivity.this));
                yrcvTipPatientNameList.setRefreshAndLoadMoreListener(this);
                tvShowTipPatientNameClose.setTypeface(QieZiApplication.ICON_FONT);
                PageIndex=1;
                setKetWordsData(etCustomersBindCardPatientName.getText().toString().trim());
            }
        }
    }

    /**
     * Searches by name only, 20 per page. On error the list keeps its previous contents, and a
     * failed later page is requested again on the next load-more.
     */
    public void setKetWordsData(String ketWord) {
        // This local map shadows the mObjectMap used by postData, so a search never disturbs the
        // bind parameters.
        Map<String, Object> mObjectMap = new HashMap<>();
        mObjectMap.put("isAll", true);
        mObjectMap.put("pageIndex", "" + PageIndex);
        mObjectMap.put("keyword", ketWord);
        // With isOnlyName set, matching is by name only, and results come 20 per page as the
        // pageSize string.
        mObjectMap.put("isOnlyName", true);
        mObjectMap.put("pageSize", "20");
        mObjectMap.put("patientKind", 1);
        HttpHelper.doGetNoDialog(CustomerBindCardActivity.this, 2, ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch", mObjectMap, ManagerPatient.class, new HttpCallBack<ManagerPatient>() {
            @Override
            public void onSuccess(int requestCode, String json, ManagerPatient managerPatient) {
                initData2View(managerPatient);
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                // A failed first page leaves PageIndex at 1 and shows no toast. A later page steps
                // back, so the next load-more requests the same page again.
                if (PageIndex > 1) {
                    PageIndex--;
                    showToast(errorMessage);
                }
            }
        });
    }

    /**
     * Page 1, or a missing adapter, replaces the list with a new adapter and turns load-more back
     * on. Later pages are appended. For example, a first page of 20 items keeps load-more on and
     * the next page is 2; a page of 7 turns it off.
     */
    private void initData2View(ManagerPatient managerPatient) {
        if (PageIndex != 1 && searchPatientAdapter != null) {
            if (searchPatientAdapter != null) {
                searchPatientAdapter.addData(managerPatient.Items);
            }
        } else {
            yrcvTipPatientNameList.setLoadMoreEnabled(true);
            searchPatientAdapter = new SearchPatientAdapter(managerPatient.Items);
            yrcvTipPatientNameList.setAdapter(searchPatientAdapter);
            searchPatientAdapter.setOnItemClickListener(CustomerBindCardActivity.this);
        }
        if (managerPatient.Items.size() < 20) {
            yrcvTipPatientNameList.setLoadMoreEnabled(false);
        }
        searchPatientAdapter.notifyDataSetChanged();
        llTipListPatient.setVisibility(View.VISIBLE);
        llTipBotomContext.setVisibility(View.GONE);
        // An empty first page hides the list that was just shown, and the bottom form comes back.
        if (PageIndex == 1 && ListUtils.isEmpty(managerPatient.Items)) {
            llTipListPatient.setVisibility(View.GONE);
            llTipBotomContext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean onKey = false;
        // Delete on an already empty field clears the selected-patient label and consumes the key.
        // patientmodel is cleared as well.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Only the key-down event is handled, so each press clears the selection once. Every
            // other key returns false and keeps its normal handling.
            if (event.getAction()==KeyEvent.ACTION_DOWN)
                if (TextUtils.isEmpty(etCustomersBindCardPatientName.getText().toString().trim())) {
                    tvCustomersBindOldPatientName.setText("");
                    tvCustomersBindOldPatientName.setVisibility(View.GONE);
                    patientmodel = null;
                    onKey = true;
                }
        }
        return onKey;
    }

    @Override
    public void OnItemClick(String Id, PatientModel patientModel) {
        patientmodel = patientModel;
        llTipListPatient.setVisibility(View.GONE);
        llTipBotomContext.setVisibility(View.VISIBLE);
        initPatinetData2View(patientModel);
    }

    private void initPatinetData2View(PatientModel patientModel) {
        tvCustomersBindOldPatientName.setText(patientModel.PatientName);
        tvCustomersBindOldPatientName.setVisibility(View.VISIBLE);
        // Emptying the field triggers afterTextChanged, which takes the empty branch and keeps the
        // suggestion list hidden.
        etCustomersBindCardPatientName.setText("");
        // The hint stays empty while a patient is chosen. onKey clears the selection without
        // restoring it.
        etCustomersBindCardPatientName.setHint("");
        // With permission, the phone is shown in the editable field and can be changed before
        // saving. Without it, the phone goes to a read-only view whose text becomes the posted
        // Tel.
        if (PermissionAcquire.checkPermission(mPermissionInfromation.SeePatientContactWay)){
            etCustomersBindCardPhone.setVisibility(View.VISIBLE);
            tvCustomersBindCardPhoneShow.setVisibility(View.GONE);
            etCustomersBindCardPhone.setText(StringUtils.formatEmptyString(patientModel.Tel));
        }else {
            etCustomersBindCardPhone.setVisibility(View.GONE);
            tvCustomersBindCardPhoneShow.setVisibility(View.VISIBLE);
            tvCustomersBindCardPhoneShow.setText(StringUtils.formatEmptyString(patientModel.Tel));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is turned off when the list is set up, but a refresh that does arrive
        // reloads page 1 for the current text.
        PageIndex=1;
        setKetWordsData(etCustomersBindCardPatientName.getText().toString().trim());
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request. If it fails, setKetWordsData's error branch
        // rolls it back.
        PageIndex++;
        setKetWordsData(etCustomersBindCardPatientName.getText().toString().trim());
    }
}
