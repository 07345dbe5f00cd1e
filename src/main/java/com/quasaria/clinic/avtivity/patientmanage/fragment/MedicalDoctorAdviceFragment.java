/*
 * Edits the doctor's-advice text of one case item and hands the edited text back through
 * getSubmitData. The user can also append phrases picked in an entry dialog. initData fills the
 * text field from the item. initFormDaraSetting applies a hint and a maximum length looked up
 * under the form keys "Case" and "DoctorAdvice". A global layout listener on the root layout shows
 * the bottom bar only while isSoftShowing reports the keyboard as open. The listener is added in
 * initData and removed in onDestroyView. The dialog calls back into OnItemClick, which appends the
 * picked text to the field.
 */
package com.quasaria.clinic.avtivity.patientmanage.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseProjectBean;
import com.quasaria.clinic.avtivity.patientmanage.views.EntryDialogDoctorAdviceFragment;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.utils.StringUtils;

public class MedicalDoctorAdviceFragment extends BaseFragment implements EntryDialogDoctorAdviceFragment.OnDialogItemClickListener {

    @BindView(R.id.tv_medical_doctor_advice_name)
    TextView tvMedicalDoctorAdviceName;
    @BindView(R.id.et_medical_doctor_advice_context)
    EditText etMedicalDoctorAdviceContext;
    @BindView(R.id.tv_medical_doctor_advice_entry_add)
    TextView tvMedicalDoctorAdviceEntryAdd;
    @BindView(R.id.ll_medical_doctor_advice_bottom)
    LinearLayout llMedicalDoctorAdviceBottom;
    @BindView(R.id.ll_medical_doctor_advice)
    LinearLayout llMedicalDoctorAdvice;
    /**
     * The item being edited. getSubmitData writes the field's text into its context and returns
     * this same object.
     */
    private TextCaseProjectBean selectedProject;
    /**
     * Passed to the entry dialog in onViewClicked.
     */
    private String HospitalCode;

    /**
     * Stores the item and the hospital code under the keys "SelectedProject" and "HospitalCode".
     * initData reads the same keys back from savedInstanceState.
     */
    public static MedicalDoctorAdviceFragment newInstance(TextCaseProjectBean selectedProject, String HospitalCode) {
        Bundle args = new Bundle();
        args.putParcelable("SelectedProject", selectedProject);
        args.putString("HospitalCode", HospitalCode);
        MedicalDoctorAdviceFragment doctoradviceFragment = new MedicalDoctorAdviceFragment();
        doctoradviceFragment.setArguments(args);
        return doctoradviceFragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_medical_doctor_advice;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Status 1 is the value the history screen also sets once its data has loaded.
        showLayoutStatus(1);
        // Both fields are restored only when a saved state exists. selectedProject must be
        // non-null by the next lines, because its context is read without a check.
        if (savedInstanceState != null) {
            selectedProject = savedInstanceState.getParcelable("SelectedProject");
            // Falls back to an empty string when the key is absent.
            HospitalCode = savedInstanceState.getString("HospitalCode", "");
        }
        tvMedicalDoctorAdviceName.setText(("医嘱"));
        // The item's context goes through formatEmptyString before display, the same helper used
        // when the text is read back.
        etMedicalDoctorAdviceContext.setText(StringUtils.formatEmptyString(selectedProject.context));
        // Registered after the views are bound, and removed again in onDestroyView.
        llMedicalDoctorAdvice.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onDestroyView() {
        // Removed before super.onDestroyView, while the root layout field still holds its view.
        llMedicalDoctorAdvice.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDestroyView();
    }

    @Override
    protected void initListener() {
    }

    // 初始化表单配置
    @Override
    protected void initFormDaraSetting() {
        super.initFormDaraSetting();
        // Hint and limit come from the form configuration under "Case" and "DoctorAdvice". The new
        // filter array replaces any filters already set on the field.
        etMedicalDoctorAdviceContext.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Case", "DoctorAdvice"));
        etMedicalDoctorAdviceContext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(getActivity()).queryForMaxLength("Case", "DoctorAdvice"))});
    }

    @OnClick({R.id.tv_medical_doctor_advice_entry_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_medical_doctor_advice_entry_add:
                // The listener is set just after show(). The show call only commits a fragment
                // transaction, so the dialog is not yet running at that point.
                EntryDialogDoctorAdviceFragment entryDialogDoctorAdviceFragment = EntryDialogDoctorAdviceFragment.newInstance(7,"1", HospitalCode);
                entryDialogDoctorAdviceFragment.show(getChildFragmentManager(), "entery");
                entryDialogDoctorAdviceFragment.setOnDialogItemClickListener(this);
                hidekeyboard();
                break;
        }
    }

    public TextCaseProjectBean getSubmitData() {
        // The text is trimmed and written back into the same item, which is returned in place.
        selectedProject.context = StringUtils.formatEmptyString(etMedicalDoctorAdviceContext.getText().toString().trim());
        return selectedProject;
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Runs on every layout pass of the root layout, so the bar's visibility follows the
            // keyboard as it opens and closes.
            if (isSoftShowing()) {
                llMedicalDoctorAdviceBottom.setVisibility(View.VISIBLE);
            } else {
                llMedicalDoctorAdviceBottom.setVisibility(View.GONE);
            }
        }
    };


    /**
     * The keyboard counts as open when the visible frame ends above the decor view bottom by more
     * than the navigation bar. For example, decor height 1920 and visible bottom 1200 gives 720,
     * so it returns true.
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getActivity().getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        //DecorView即为activity的顶级view
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int navBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // If the platform has no navigation_bar_height resource, the identifier is 0 and the
        // height counts as 0. Then any gap at all means the keyboard is open.
        int navBarHeight = navBarId > 0 ? getResources().getDimensionPixelSize(navBarId) : 0;
        return screenHeight - rect.bottom > navBarHeight;
    }

    /**
     * 条目监听
     */
    @Override
    public void OnItemClick(String content) {
        // Appends the pick to the trimmed current text. For example, "Rest " plus "drink water"
        // gives "Restdrink water", because the trailing space is trimmed first.
        etMedicalDoctorAdviceContext.setText(StringUtils.formatEmptyString(etMedicalDoctorAdviceContext.getText().toString().trim()) + content);
        // Moves the cursor to the end. The length is taken from the trimmed text, so if the pick
        // ends in whitespace the cursor stops before that whitespace.
        etMedicalDoctorAdviceContext.setSelection(StringUtils.formatEmptyString(etMedicalDoctorAdviceContext.getText().toString().trim()).length());
    }


}
