/*
 * Edits the list of tooth entries for one treatment project, seeded from the project passed in
 * through the fragment arguments. Each entry is copied into SelectedTeeths, which the adapter
 * displays. SignToothLocationActivity adds an entry through request code 1 and edits one through
 * request code 2, and the results go back to the adapter. Adapter callbacks keep SelectedTeeths
 * and the project's IsChanged flag current, and getSubmitData writes the list back into the
 * project. Text picked in the entry dialog, whose categories are fetched once in initData, is
 * appended to the description of the entry at the project's SelectedPosition, and a layout
 * listener shows the bottom bar only while the soft keyboard is up.
 */
package com.quasaria.clinic.avtivity.patientmanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.activity.SignToothLocationActivity;
import com.quasaria.clinic.avtivity.history.bean.EntryType;
import com.quasaria.clinic.avtivity.history.bean.LemmaMainCategory;
import com.quasaria.clinic.avtivity.history.bean.LemmaSubCategory;
import com.quasaria.clinic.avtivity.patientmanage.adapter.MedicalTreatmentAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.TeethBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseProjectBean;
import com.quasaria.clinic.avtivity.patientmanage.views.EntryDialogFragment;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicalTreatmentFragment extends BaseFragment implements MedicalTreatmentAdapter.OnDataChangedListener, EntryDialogFragment.OnDialogItemClickListener {

    @BindView(R.id.rcv_medical_treatments)
    RecyclerView rcvMedicalTreatments;
    @BindView(R.id.tv_medical_treatment_add_new)
    TextView tvMedicalTreatmentAddNew;
    @BindView(R.id.tv_medical_treatment_entry_add)
    TextView tvMedicalTreatmentEntryAdd;
    @BindView(R.id.ll_medical_treatment_bottom)
    LinearLayout llMedicalTreatmentBottom;
    @BindView(R.id.ll_medical_treatment)
    LinearLayout llMedicalTreatment;
    /**
     * Last isOther value passed to setInspectData; when true, the staged copies get empty
     * descriptions.
     */
    private boolean isCheckedPagers;
    private TextCaseProjectBean selectedProject;
    /**
     * Starts as the same list object the adapter was built with and is later replaced by the list
     * the adapter reports; getSubmitData stores whatever list this holds at that moment.
     */
    private List<TeethBean> SelectedTeeths = new ArrayList<>();
    /**
     * Stays empty until the category request succeeds, so the entry button checks its size to know
     * whether loading has finished.
     */
    private List<LemmaMainCategory> caseLemmaMain = new ArrayList<>();
    /**
     * Every sub-category of every main category in a single flat list, filled in server order by
     * the request callback.
     */
    private List<LemmaSubCategory> caseLemmas = new ArrayList<>();
    private String HospitalCode;
    private MedicalTreatmentAdapter medicalInspectAdapter;
    /**
     * Copies staged by setInspectData until initViewVisibility moves them into SelectedTeeths.
     */
    private List<TeethBean> temporaryTeeths = new ArrayList<>();
    /**
     * False when setInspectData ran before the views were bound, so onResume applies the staged
     * copies once.
     */
    private boolean isViewInit;

    @Override
    public void onResume() {
        super.onResume();
        // apply data handed over before the views were bound
        if (!isViewInit) {
            isViewInit = true;
            initViewVisibility();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the listener added in initData so it is not called for a destroyed hierarchy;
        // skipped when the layout field is null.
        if (llMedicalTreatment != null) {
            llMedicalTreatment.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDestroyView();
    }

    /**
     * Stores the project and hospital code as arguments, which initView reads back under the same
     * keys.
     */
    public static MedicalTreatmentFragment newInstance(TextCaseProjectBean selectedProject, String hospitalcode) {
        Bundle args = new Bundle();
        args.putParcelable("SelectedProject", selectedProject);
        args.putString("HospitalCode", hospitalcode);
        MedicalTreatmentFragment fragment = new MedicalTreatmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_medical_treatment;
    }

    @Override
    public void initView() {
        // initData uses selectedProject, so this must run before it; a missing hospital code
        // becomes an empty string and is sent as is.
        selectedProject = getArguments().getParcelable("SelectedProject");
        HospitalCode = getArguments().getString("HospitalCode", "");
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // These copies are new TeethBean objects, but tooths and imgs still point to the original
        // lists. The adapter shows these copies. SelectedTeeths is replaced when the adapter
        // reports its list through OnDataChanged(List).
        if (!ListUtils.isEmpty(selectedProject.Teeths)) {
            for (TeethBean teethBean : selectedProject.Teeths) {
                TeethBean teethBeanNew = new TeethBean();
                teethBeanNew.Description = teethBean.Description;
                teethBeanNew.time = teethBean.time;
                teethBeanNew.tooths = teethBean.tooths;
                teethBeanNew.hasFocus = teethBean.hasFocus;
                teethBeanNew.imgs = teethBean.imgs;
                teethBeanNew.Name = teethBean.Name;
                teethBeanNew.position = teethBean.position;
                SelectedTeeths.add(teethBeanNew);
            }
        }
        rcvMedicalTreatments.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the project's SelectedPosition along with the list.
        medicalInspectAdapter = new MedicalTreatmentAdapter(SelectedTeeths, selectedProject.SelectedPosition);
        rcvMedicalTreatments.setAdapter(medicalInspectAdapter);
        medicalInspectAdapter.setOnDeleteClickListener(this);
        // Runs on every global layout pass, so the bottom bar follows the keyboard each time the
        // window resizes.
        llMedicalTreatment.getViewTreeObserver()
                .addOnGlobalLayoutListener(globalLayoutListener);
        // Status 0 is set before the request; the callbacks switch it to 1 on success and 2 on
        // error.
        showLayoutStatus(0);
        getEntryData();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_medical_treatment_add_new, R.id.tv_medical_treatment_entry_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_medical_treatment_add_new:
                toActivityForResult(SignToothLocationActivity.class, 1);
                break;
            case R.id.tv_medical_treatment_entry_add:
                // The dialog needs loaded categories; until the request succeeds the list is empty
                // and only a toast is shown.
                if (caseLemmaMain.size() != 0) {
                    // The 6 and the hospital code match the Type and HospitalCode sent in
                    // getEntryData.
                    EntryDialogFragment entryDialogFragment = EntryDialogFragment.newInstance(caseLemmaMain, caseLemmas, getActivity(), "1", 6, HospitalCode);
                    entryDialogFragment.show(getChildFragmentManager(), "entery");
                    entryDialogFragment.setOnDialogItemClickListener(this);
                    hidekeyboard();
                } else {
                    showToast("正在加载数据");
                }
                break;
        }
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result marks the project changed before the request code is checked; a cancelled
        // picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            selectedProject.IsChanged = true;
            // Request 1 appends a new entry, and request 2 replaces the row whose index
            // OnTeethNameClick sent out; a missing "position" extra falls back to row 0.
            if (requestCode == 1) {
                TeethBean teethBean = new TeethBean();
                teethBean.Name = data.getStringExtra("toothNumString");
                teethBean.position = data.getIntExtra("selectedPage", 0);
                teethBean.tooths = data.getStringArrayListExtra("toothNum");
                medicalInspectAdapter.addData(teethBean);
            } else if (requestCode == 2) {
                TeethBean teethBean = new TeethBean();
                teethBean.Name = data.getStringExtra("toothNumString");
                teethBean.position = data.getIntExtra("selectedPage", 0);
                teethBean.tooths = data.getStringArrayListExtra("toothNum");
                int position = data.getIntExtra("position", 0);
                medicalInspectAdapter.changeData(teethBean, position);
            }
        }
    }

    @Override
    public void OnDataChanged(int size) {
        // Size 9 keeps the add button visible and size 10 or more hides it.
        if (size >= 10) {
            tvMedicalTreatmentAddNew.setVisibility(View.GONE);
        } else {
            tvMedicalTreatmentAddNew.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnDataChanged() {
        selectedProject.IsChanged = true;
    }

    @Override
    public void OnDataChanged(List<TeethBean> teeths) {
        // Adopts the adapter's list so later description edits and getSubmitData work on the rows
        // actually shown.
        SelectedTeeths = teeths;
    }

    /**
     * Returns the same project object rather than a copy, with its Teeths field now pointing at
     * the current list.
     */
    public TextCaseProjectBean getSubmitData() {
        selectedProject.Teeths = SelectedTeeths;
        return selectedProject;
    }

    /**
     * Builds fresh beans whose tooths and imgs lists are shared with submitData, and blanks the
     * descriptions when isOther is true. If the views are bound, the copies are applied at once;
     * otherwise onResume applies them later.
     */
    public void setInspectData(boolean isOther, TextCaseProjectBean submitData) {
        isCheckedPagers = isOther;
        // Clearing first keeps repeated calls from piling up copies of earlier data.
        temporaryTeeths.clear();
        if (!ListUtils.isEmpty(submitData.Teeths)) {
            for (TeethBean teethBean : submitData.Teeths) {
                TeethBean teethBeanNew = new TeethBean();
                if (isCheckedPagers) {
                    teethBeanNew.Description = "";
                } else {
                    teethBeanNew.Description = teethBean.Description;
                }
                teethBeanNew.time = teethBean.time;
                teethBeanNew.tooths = teethBean.tooths;
                teethBeanNew.hasFocus = teethBean.hasFocus;
                teethBeanNew.imgs = teethBean.imgs;
                teethBeanNew.Name = teethBean.Name;
                teethBeanNew.position = teethBean.position;
                temporaryTeeths.add(teethBeanNew);
            }
        }
        if (tvMedicalTreatmentAddNew != null) {
            initViewVisibility();
            isViewInit = true;
        } else {
            isViewInit = false;
        }
    }

    /**
     * Does nothing once the project is marked changed, so staged data cannot overwrite the user's
     * edits. An empty current list takes all staged copies; a non-empty one is replaced only when
     * the staged list is not empty. The add button is then hidden only at exactly 10 entries; for
     * example, 10 staged copies into an empty list hide it.
     */
    private void initViewVisibility() {
        if (selectedProject == null || !selectedProject.IsChanged) {
            if (ListUtils.isEmpty(SelectedTeeths)) {
                SelectedTeeths.addAll(temporaryTeeths);
                if (medicalInspectAdapter != null) {
                    medicalInspectAdapter.changeData(SelectedTeeths);
                }
            } else {
                if (!ListUtils.isEmpty(temporaryTeeths)) {
                    SelectedTeeths.clear();
                    SelectedTeeths.addAll(temporaryTeeths);
                    if (medicalInspectAdapter != null) {
                        medicalInspectAdapter.changeData(SelectedTeeths);
                    }
                }
            }
            if (ListUtils.isEmpty(SelectedTeeths) || SelectedTeeths.size() != 10) {
                if (tvMedicalTreatmentAddNew != null) {
                    tvMedicalTreatmentAddNew.setVisibility(View.VISIBLE);
                }
            } else {
                if (tvMedicalTreatmentAddNew != null) {
                    tvMedicalTreatmentAddNew.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void OnDeleteClick(int position) {
        // Marks the project changed before the adapter removes the row.
        selectedProject.IsChanged = true;
        medicalInspectAdapter.delete(position);
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isSoftShowing()) {
                llMedicalTreatmentBottom.setVisibility(View.VISIBLE);
            } else {
                llMedicalTreatmentBottom.setVisibility(View.GONE);
            }
        }
    };

    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getActivity().getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Any gap beyond the navigation bar counts as the keyboard showing. For example, decor
        // height 1920 and visible bottom 1100 gives 820, less the bar height, so this returns true.
        return screenHeight - rect.bottom - getSoftButtonsBarHeight() > 0;
    }

    /**
     * Treats the gap between the real display height and the usable height as the navigation bar.
     * For example, real 1920 and usable 1794 give 126, and equal heights give 0.
     */
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        return realHeight > usableHeight ? realHeight - usableHeight : 0;
    }

    @Override
    public void OnTeethNameClick(TeethBean teethBean, int position) {
        // The row index goes out with the intent, and onActivityResult reads a "position" extra
        // for request 2 to choose which row changeData replaces.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("TeethNum", teethBean.tooths);
        bundle.putInt("selectedPage", teethBean.position);
        bundle.putInt("position", position);
        toActivityForResult(SignToothLocationActivity.class, bundle, 2);
    }

    @Override
    public void OnFoucesChanged(int SelectedPosition) {
        // Records the row that last reported focus; OnDialogItemClick uses it as the target for
        // appended text.
        if (selectedProject != null) {
            selectedProject.SelectedPosition = SelectedPosition;
        }
    }

    @Override
    public void OnDialogItemClick(String content) {
        // IsChanged is set even when no row matches SelectedPosition, for example when the list is
        // empty or the index is out of range, in which case no description changes.
        selectedProject.IsChanged = true;
        if (!ListUtils.isEmpty(SelectedTeeths)) {
            for (int i = 0; i < SelectedTeeths.size(); i++) {
                if (selectedProject.SelectedPosition == i) {
                    SelectedTeeths.get(i).Description = StringUtils.formatEmptyString(SelectedTeeths.get(i).Description) + content;
                    medicalInspectAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * GET with an empty search, Type 6 and the hospital code under request code 12, without a
     * progress dialog.
     */
    private void getEntryData() {
        initPostParams();
        mObjectHashMap.put("search", "");
        mObjectHashMap.put("Type", 6);
        mObjectHashMap.put("HospitalCode", HospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/LemmaCategoryList";
        HttpHelper.doGetNoDialog(getActivity(), 12, url, mObjectHashMap, EntryType.class, new HttpCallBack<EntryType>() {
            @Override
            public void onSuccess(int requestCode, String json, EntryType entryList) {
                showLayoutStatus(1);
                // Replaces the main list with the server's items, while each sub-category is
                // appended to caseLemmas.
                caseLemmaMain = entryList.getItems();
                if (!ListUtils.isEmpty(caseLemmaMain)) {
                    for (int i = 0; i < caseLemmaMain.size(); i++) {
                        LemmaMainCategory lemmaMain = caseLemmaMain.get(i);
                        // Records where this category's children begin in the flat list; if the
                        // first category has 3 items, the second gets 3.
                        lemmaMain.setChildPosition(caseLemmas.size());
                        for (int f = 0; f < caseLemmaMain.get(i).getItems().size(); f++) {
                            LemmaSubCategory lemmas = caseLemmaMain.get(i).getItems().get(f);
                            // Only the first child of each category carries its category index,
                            // and the rest get -1; for example, category 1's first child gets 1.
                            if (f == 0) {
                                lemmas.setParentPosition(i);
                            } else {
                                lemmas.setParentPosition(-1);
                            }
                            lemmas.setPId(lemmaMain.getId());
                            lemmas.setParentName(lemmaMain.getName());
                            caseLemmas.add(lemmas);
                        }
                    }
                }
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                // On failure the main list stays empty, so the entry button keeps showing the
                // toast.
                showLayoutStatus(2);
            }
        });
    }
}
