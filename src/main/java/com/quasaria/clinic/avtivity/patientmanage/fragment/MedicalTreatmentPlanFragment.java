/*
 * Edits the treatment-plan tooth entries of one case project, which arrives as a
 * TextCaseProjectBean with a hospital code through the fragment arguments. initData copies the
 * project's teeth into SelectedTeeths, hands that list to MedicalTreatmentPlanAdapter, and starts
 * loading entry categories. After that, adapter callbacks, tooth-location results and entry-dialog
 * picks each edit the list and set the project's IsChanged flag. setInspectData can stage teeth
 * from another project, and initViewVisibility copies them in only while the project is unchanged.
 * getSubmitData writes the list back for the caller, and a layout listener shows the bottom bar
 * while the soft keyboard seems open.
 */
package com.quasaria.clinic.avtivity.patientmanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.quasaria.clinic.avtivity.patientmanage.adapter.MedicalTreatmentPlanAdapter;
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

public class MedicalTreatmentPlanFragment extends BaseFragment implements MedicalTreatmentPlanAdapter.OnDataChangedListener, EntryDialogFragment.OnDialogItemClickListener {

    @BindView(R.id.rcv_medical_treatment_plans)
    RecyclerView rcvMedicalTreatmentPlans;
    @BindView(R.id.tv_medical_treatment_plan_add_new)
    TextView tvMedicalTreatmentPlanAddNew;
    @BindView(R.id.tv_medical_treatment_plan_entry_add)
    TextView tvMedicalTreatmentPlanEntryAdd;
    @BindView(R.id.ll_medical_treatment_plan_bottom)
    LinearLayout llMedicalTreatmentPlanBottom;
    @BindView(R.id.ll_medical_treatment_plan)
    LinearLayout llMedicalTreatmentPlan;

    /**
     * Created in initData, so it is null before the view is set up; initViewVisibility checks for
     * null because setInspectData may run earlier.
     */
    private MedicalTreatmentPlanAdapter medicalInspectAdapter;
    /**
     * Working list shown by the adapter and written back by getSubmitData; OnDataChanged(List) can
     * replace it with the adapter's own list.
     */
    private List<TeethBean> SelectedTeeths = new ArrayList<>();
    /**
     * Read in initView. Its IsChanged flag, set by each edit path here, stops initViewVisibility
     * from overwriting the list, and its SelectedPosition picks the entry that OnDialogItemClick
     * appends to.
     */
    private TextCaseProjectBean selectedProject;

    /**
     * Main categories from the server; it stays empty until the request succeeds, and the entry
     * button checks that before it opens the dialog.
     */
    private List<LemmaMainCategory> caseLemmaMain = new ArrayList<>();
    /**
     * Sub-categories of every main category in one flat list, in category order, filled by
     * getEntryData.
     */
    private List<LemmaSubCategory> caseLemmas = new ArrayList<>();
    /**
     * isViewInit tells onResume whether staged teeth were already applied; isCheckedPagers holds
     * the last isClinic given to setInspectData.
     */
    private boolean isViewInit, isCheckedPagers;
    /**
     * Teeth staged by setInspectData until initViewVisibility copies them into SelectedTeeths.
     */
    private List<TeethBean> temporaryTeeths = new ArrayList<>();
    private String HospitalCode;

    /**
     * Request code 1 comes from the add button and appends a new entry; code 2 comes from
     * OnTeethNameClick and replaces the entry at the returned position, which defaults to 0. Both
     * build the TeethBean from the same extras and leave description, time and images unset. Any
     * OK result marks the project changed before the code is checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            selectedProject.IsChanged = true;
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

    /**
     * Stores the project as a parcelable and the hospital code as a string under the keys initView
     * reads back.
     */
    public static MedicalTreatmentPlanFragment newInstance(TextCaseProjectBean selectedProject, String hospitalcode) {
        Bundle args = new Bundle();
        args.putParcelable("SelectedProject", selectedProject);
        args.putString("HospitalCode", hospitalcode);
        MedicalTreatmentPlanFragment fragment = new MedicalTreatmentPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_medical_treatment_plan;
    }


    @OnClick({R.id.tv_medical_treatment_plan_add_new, R.id.tv_medical_treatment_plan_entry_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_medical_treatment_plan_add_new:
                toActivityForResult(SignToothLocationActivity.class, 1);
                break;
            case R.id.tv_medical_treatment_plan_entry_add:
                // The dialog needs the category lists, so it opens only once getEntryData has
                // filled caseLemmaMain; until then a toast is shown instead. The listener is
                // attached after show, and "1", 5 and the hospital code are passed on as given.
                if (caseLemmaMain.size() != 0) {
                    EntryDialogFragment entryDialogFragment = EntryDialogFragment.newInstance(caseLemmaMain, caseLemmas, getActivity(), "1", 5, HospitalCode);
                    entryDialogFragment.show(getChildFragmentManager(), "entery");
                    entryDialogFragment.setOnDialogItemClickListener(this);
                    hidekeyboard();
                } else
                    showToast("正在加载数据");
                break;
        }
    }

    @Override
    public void initView() {
        // A missing hospital code becomes an empty string; the project is cast without a null
        // check, so the arguments must come from newInstance.
        HospitalCode = getArguments().getString("HospitalCode", "");
        selectedProject = (TextCaseProjectBean) getArguments().getParcelable("SelectedProject");
    }

    @Override
    protected void bindPresenter() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Field-by-field copies keep list edits off the project's own TeethBean objects until
        // getSubmitData, but tooths and imgs are assigned by reference and so stay shared.
        if (!ListUtils.isEmpty(selectedProject.Teeths)) {
            for (TeethBean teethBean : selectedProject.Teeths) {
                TeethBean temporaryTeeth = new TeethBean();
                temporaryTeeth.Description = teethBean.Description;
                temporaryTeeth.time = teethBean.time;
                temporaryTeeth.tooths = teethBean.tooths;
                temporaryTeeth.hasFocus = teethBean.hasFocus;
                temporaryTeeth.imgs = teethBean.imgs;
                temporaryTeeth.Name = teethBean.Name;
                temporaryTeeth.position = teethBean.position;
                SelectedTeeths.add(temporaryTeeth);
            }
        }

        rcvMedicalTreatmentPlans.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given the SelectedTeeths copies.
        medicalInspectAdapter = new MedicalTreatmentPlanAdapter(SelectedTeeths, selectedProject.SelectedPosition);
        rcvMedicalTreatmentPlans.setAdapter(medicalInspectAdapter);
        medicalInspectAdapter.setOnDeleteClickListener(this);

        // The listener is removed again in onDestroyView; getEntryData later calls
        // showLayoutStatus with 1 on success or 2 on error.
        llMedicalTreatmentPlan.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        showLayoutStatus(0);
        getEntryData();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void OnDataChanged(int size) {
        // Hides the add button once the adapter reports 10 or more entries.
        if (size >= 10)
            tvMedicalTreatmentPlanAddNew.setVisibility(View.GONE);
        else
            tvMedicalTreatmentPlanAddNew.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnDataChanged() {
        selectedProject.IsChanged = true;
    }

    @Override
    public void OnDataChanged(List<TeethBean> teeths) {
        // Replaces the field rather than copying, so later edits and getSubmitData work on the
        // adapter's list.
        SelectedTeeths = teeths;
    }

    public TextCaseProjectBean getSubmitData() {
        // The project then holds the working list itself, not a copy, so call this once editing is
        // done.
        selectedProject.Teeths = SelectedTeeths;
        return selectedProject;
    }

    /**
     * Stages copies of another project's teeth, blanking each description when isClinic is true.
     * If the view is bound, shown by a non-null add button, they are applied now; otherwise
     * isViewInit stays false and onResume applies them later.
     */
    public void setInspectData(boolean isClinic, TextCaseProjectBean submitData) {
        isCheckedPagers = isClinic;
        temporaryTeeths.clear();
        if (!ListUtils.isEmpty(submitData.Teeths)) {
            for (TeethBean teethBean : submitData.Teeths) {
                TeethBean temporaryTeeth = new TeethBean();
                if (isCheckedPagers)//选中就隐藏
                    temporaryTeeth.Description = "";
                else {
                    temporaryTeeth.Description = teethBean.Description;
                }
                temporaryTeeth.time = teethBean.time;
                temporaryTeeth.tooths = teethBean.tooths;
                temporaryTeeth.hasFocus = teethBean.hasFocus;
                temporaryTeeth.imgs = teethBean.imgs;
                temporaryTeeth.Name = teethBean.Name;
                temporaryTeeth.position = teethBean.position;
                temporaryTeeths.add(temporaryTeeth);
            }
        }
        if (tvMedicalTreatmentPlanAddNew != null) {
            initViewVisibility();
            isViewInit = true;
        } else
            isViewInit = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies teeth that setInspectData staged before the view existed, at most once until
        // setInspectData resets the flag.
        if (!isViewInit) {
            isViewInit = true;
            initViewVisibility();
        }
    }

    @Override
    public void onDestroyView() {
        if (llMedicalTreatmentPlan != null) {
            llMedicalTreatmentPlan.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDestroyView();
    }

    private void initViewVisibility() {
        // Staged teeth are applied only when there is no project or it has no edits. An empty
        // working list takes them; a non-empty list is replaced only when staged teeth exist, so
        // an empty stage never wipes entries. For example, 3 current entries and 0 staged leave
        // the 3 in place.
        if (selectedProject == null || !selectedProject.IsChanged) {
            if (ListUtils.isEmpty(SelectedTeeths)) {
                SelectedTeeths.addAll(temporaryTeeths);
                if (medicalInspectAdapter != null)
                    medicalInspectAdapter.changeData(SelectedTeeths);
            } else if (!ListUtils.isEmpty(temporaryTeeths)) {
                SelectedTeeths.clear();
                SelectedTeeths.addAll(temporaryTeeths);
                if (medicalInspectAdapter != null)
                    medicalInspectAdapter.changeData(SelectedTeeths);
            }
            // Unlike OnDataChanged, which hides the add button at 10 or more, this hides it only
            // at exactly 10.
            if (ListUtils.isEmpty(SelectedTeeths) || SelectedTeeths.size() != 10) {
                if (tvMedicalTreatmentPlanAddNew != null)
                    tvMedicalTreatmentPlanAddNew.setVisibility(View.VISIBLE);
            } else {
                if (tvMedicalTreatmentPlanAddNew != null)
                    tvMedicalTreatmentPlanAddNew.setVisibility(View.GONE);
            }
        }

    }

    //获取词条分类数据
    private void getEntryData() {
        // Parameters go through the shared mObjectHashMap after initPostParams: an empty search,
        // Type 5 and the hospital code.
        initPostParams();
        mObjectHashMap.put("search", "");
        mObjectHashMap.put("Type", 5);
        mObjectHashMap.put("HospitalCode", HospitalCode);
        String DIAGNOSE_ISBASE = ConstantApiUrl.HOST_CLINIC + "/Case/LemmaCategoryList";
        HttpHelper.doGetNoDialog(getActivity(), 12, DIAGNOSE_ISBASE, mObjectHashMap, EntryType.class, new HttpCallBack<EntryType>() {
            @Override
            public void onSuccess(int requestCode, String json, EntryType baseEntity) {
                showLayoutStatus(1);
                // Each main category records where its children start in caseLemmas; only its
                // first child gets the category index, the rest get -1, and each child gets the
                // parent id and name. For example, categories with 2 and 3 children give start
                // positions 0 and 2, and parent positions 0, -1, 1, -1, -1.
                caseLemmaMain = baseEntity.getItems();
                if (!ListUtils.isEmpty(caseLemmaMain)) {
                    for (int i = 0; i < caseLemmaMain.size(); i++) {
                        LemmaMainCategory lemmaMainCategory = caseLemmaMain.get(i);
                        lemmaMainCategory.setChildPosition(caseLemmas.size());
                        for (int f = 0; f < lemmaMainCategory.getItems().size(); f++) {
                            LemmaSubCategory entryChildEntity = caseLemmaMain.get(i).getItems().get(f);
                            if (f == 0) entryChildEntity.setParentPosition(i);
                            else entryChildEntity.setParentPosition(-1);
                            entryChildEntity.setPId(lemmaMainCategory.getId());
                            entryChildEntity.setParentName(lemmaMainCategory.getName());
                            caseLemmas.add(entryChildEntity);
                        }
                    }
                }
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                showLayoutStatus(2);
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void OnDeleteClick(int position) {
        // Marks the project changed before the adapter removes the entry.
        selectedProject.IsChanged = true;
        medicalInspectAdapter.delete(position);
    }

    /**
     * Runs on every layout pass of the root layout, so the bottom bar follows each keyboard
     * change.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isSoftShowing()) {
                llMedicalTreatmentPlanBottom.setVisibility(View.VISIBLE);
            } else {
                llMedicalTreatmentPlanBottom.setVisibility(View.GONE);
            }
        }
    };

    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getActivity().getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // A gap between the decor height and the visible bottom that is taller than the
        // navigation bar counts as the keyboard. For example, 1920 minus 1100 gives 820, so this
        // returns true.
        int navBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // With no such resource the height is 0, so any gap at all counts as the keyboard.
        int navBarHeight = navBarId > 0 ? getResources().getDimensionPixelSize(navBarId) : 0;
        return screenHeight - rect.bottom > navBarHeight;
    }

    @Override
    public void OnTeethNameClick(TeethBean teethBean, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("TeethNum", teethBean.tooths);
        bundle.putInt("selectedPage", teethBean.position);
        bundle.putInt("position",position);
        toActivityForResult(SignToothLocationActivity.class,bundle,2);
    }

    @Override
    public void OnFoucesChanged(int SelectedPosition) {
        // Keeps the adapter's focused index on the project, where OnDialogItemClick reads it.
        if (selectedProject != null)
            selectedProject.SelectedPosition = SelectedPosition;
    }

    @Override
    public void OnDialogItemClick(String content) {
        selectedProject.IsChanged = true;
        if (!ListUtils.isEmpty(SelectedTeeths))
            for (int i = 0; i < SelectedTeeths.size(); i++) {
                if (selectedProject.SelectedPosition == i) {
                    SelectedTeeths.get(i).Description = StringUtils.formatEmptyString(SelectedTeeths.get(i).Description) + content;
                    medicalInspectAdapter.notifyDataSetChanged();
                }
            }
    }
}
