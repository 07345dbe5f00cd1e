/*
 * A fragment for editing the list of tooth entries (TeethBean) of one case project, shown in a
 * RecyclerView. The project's entries are copied from its arguments. The user adds or re-picks
 * tooth positions through SignToothLocationActivity (request codes 1 and 2), appends lemma text
 * from an EntryDialogFragment to the focused entry, and deletes entries. State shared between the
 * handlers is SelectedTeeths, which is also handed to the adapter, and selectedProject, whose
 * IsChanged flag records user edits and whose SelectedPosition records the focused row.
 * setInspectData may be called before or after the view exists: it stages entries in
 * temporaryTeeths and applies them at once or in onResume. getSubmitData returns the project
 * carrying the current list.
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
import com.quasaria.clinic.avtivity.patientmanage.adapter.MedicalDiagnosisAdapter;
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

public class MedicalDiagnosisFragment extends BaseFragment implements MedicalDiagnosisAdapter.OnDataChangedListener, EntryDialogFragment.OnDialogItemClickListener {
    @BindView(R.id.tv_medical_diagnosis_add_new)
    TextView tvMedicalDiagnosisAddNew;
    @BindView(R.id.tv_medical_diagnosis_entry_add)
    TextView tvMedicalDiagnosisEntryAdd;
    @BindView(R.id.rcv_medical_diagnosiss)
    RecyclerView rcvMedicalDiagnosiss;
    @BindView(R.id.ll_medical_dianosis)
    LinearLayout llMedicalDianosis;
    @BindView(R.id.ll_medical_dianosis_bottom)
    LinearLayout llMedicalDianosisBottom;
    /**
     * Read from the arguments with a default of "" and sent with the lemma request and the entry
     * dialog.
     */
    private String HospitalCode;
    private MedicalDiagnosisAdapter medicalInspectAdapter;
    /**
     * initData, OnDeleteClick and OnDialogItemClick dereference this without a null check, so the
     * "SelectedProject" argument must be supplied.
     */
    private TextCaseProjectBean selectedProject;
    /**
     * Passed to the adapter at creation. OnDataChanged(List) can replace this reference with the
     * adapter's list.
     */
    private List<TeethBean> SelectedTeeths = new ArrayList<>();
    /**
     * True once staged data has been applied to the view. While it is false, onResume applies the
     * data.
     */
    private boolean isViewInit;
    /**
     * When true, descriptions copied by setInspectData are blanked.
     */
    private boolean isCheckedPagers;
    private List<LemmaMainCategory> caseLemmaMain = new ArrayList<>();
    /**
     * All sub-categories of every main category, flattened in category order by the success
     * callback of getEntryData.
     */
    private List<LemmaSubCategory> caseLemmas = new ArrayList<>();
    /**
     * Entries staged by setInspectData until initViewVisibility merges them into SelectedTeeths.
     */
    private List<TeethBean> temporaryTeeths = new ArrayList<>();
    /**
     * Runs on every layout pass. It is registered in initData and removed in onDestroyView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isSoftShowing()) {
//                底部栏跟随软键盘显示隐藏
                llMedicalDianosisBottom.setVisibility(View.VISIBLE);
            } else {
                llMedicalDianosisBottom.setVisibility(View.GONE);
            }
        }
    };

    public MedicalDiagnosisFragment() {
    }

    /**
     * The argument keys used here must match the ones initView reads.
     */
    public static MedicalDiagnosisFragment newInstance(TextCaseProjectBean selectedProject, String hospitalcode) {
        Bundle args = new Bundle();
        args.putParcelable("SelectedProject", selectedProject);
        args.putString("HospitalCode", hospitalcode);
        MedicalDiagnosisFragment fragment = new MedicalDiagnosisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_medical_diagnosis;
    }

    @Override
    public void initView() {
        HospitalCode = getArguments().getString("HospitalCode", "");
        selectedProject = getArguments().getParcelable("SelectedProject");
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each entry is copied field by field, so edits to Description or position on a copy do
        // not change the project's own beans. The tooths and imgs lists are shared by reference,
        // not duplicated.
        if (!ListUtils.isEmpty(selectedProject.Teeths)) {
            for (TeethBean teethBean : selectedProject.Teeths) {
                TeethBean teeth = new TeethBean();
                teeth.Description = teethBean.Description;
                teeth.time = teethBean.time;
                teeth.tooths = teethBean.tooths;
                teeth.hasFocus = teethBean.hasFocus;
                teeth.imgs = teethBean.imgs;
                teeth.Name = teethBean.Name;
                teeth.position = teethBean.position;
                SelectedTeeths.add(teeth);
            }
        }
        rcvMedicalDiagnosiss.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts from the SelectedTeeths copies, and it restores focus from
        // SelectedPosition.
        medicalInspectAdapter = new MedicalDiagnosisAdapter(SelectedTeeths, selectedProject.SelectedPosition);
        rcvMedicalDiagnosiss.setAdapter(medicalInspectAdapter);
        medicalInspectAdapter.setOnDeleteClickListener(this);
        llMedicalDianosis.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // The status starts at 0, and getEntryData switches it to 1 on success or 2 on failure.
        showLayoutStatus(0);
        getEntryData();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_medical_diagnosis_add_new, R.id.tv_medical_diagnosis_entry_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_medical_diagnosis_add_new:
                // Request code 1 means a new entry; onActivityResult appends it.
                toActivityForResult(SignToothLocationActivity.class, 1);
                break;
            case R.id.tv_medical_diagnosis_entry_add:
                // caseLemmaMain stays empty until getEntryData succeeds with items. Until then
                // only a loading message is shown.
                if (caseLemmaMain.size() != 0) {
                    EntryDialogFragment entryDialogFragment = EntryDialogFragment.newInstance(caseLemmaMain, caseLemmas, getActivity(), "1", 3, HospitalCode);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result marks the project changed, before the request code is checked.
        if (resultCode == Activity.RESULT_OK) {
            selectedProject.IsChanged = true;
            // Code 1 appends a new entry. Code 2 replaces the entry at the "position" extra that
            // OnTeethNameClick sent. Missing int extras fall back to 0.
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
        // The add button is hidden at 10 or more entries. For example, size 10 hides it and size 9
        // shows it.
        if (size >= 10) {
            tvMedicalDiagnosisAddNew.setVisibility(View.GONE);
        } else {
            tvMedicalDiagnosisAddNew.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnDataChanged() {
        selectedProject.IsChanged = true;
    }

    @Override
    public void OnDataChanged(List<TeethBean> teeths) {
        // Only the reference is swapped, so getSubmitData then returns the adapter's list.
        SelectedTeeths = teeths;
    }

    public TextCaseProjectBean getSubmitData() {
        // If no project was set, an empty one is created so the caller still gets a non-null
        // result.
        if (null == selectedProject) {
            selectedProject = new TextCaseProjectBean();
        }
        selectedProject.Teeths = SelectedTeeths;
        return selectedProject;
    }

    /**
     * Copies submitData's entries into temporaryTeeths, blanking descriptions when isOther is
     * true. A non-null tvMedicalDiagnosisAddNew means the view is bound, so the staged entries are
     * applied now. Otherwise isViewInit stays false and onResume applies them.
     */
    public void setInspectData(boolean isOther, TextCaseProjectBean submitData) {
        isCheckedPagers = isOther;
        temporaryTeeths.clear();
        if (!ListUtils.isEmpty(submitData.Teeths)) {
            for (TeethBean teethBean : submitData.Teeths) {
                TeethBean teeth = new TeethBean();
                if (isCheckedPagers) {
                    teeth.Description = "";
                } else {
                    teeth.Description = teethBean.Description;
                }
                teeth.time = teethBean.time;
                teeth.tooths = teethBean.tooths;
                teeth.hasFocus = teethBean.hasFocus;
                teeth.imgs = teethBean.imgs;
                teeth.Name = teethBean.Name;
                teeth.position = teethBean.position;
                temporaryTeeths.add(teeth);
            }
        }
        if (null != tvMedicalDiagnosisAddNew) {
            initViewVisibility();
            isViewInit = true;
        } else {
            isViewInit = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies entries staged before the view existed, once.
        if (isViewInit == false) {
            isViewInit = true;
            initViewVisibility();
        }
    }

    @Override
    public void onDestroyView() {
        // The view may never have been bound, so the listener is removed only when the layout
        // exists.
        if (null != llMedicalDianosis) {
            llMedicalDianosis.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDestroyView();
    }

    private void initViewVisibility() {
//        已修改过的数据不重新添加
        if (null == selectedProject || !selectedProject.IsChanged) {
            // An empty list takes the staged entries, and a non-empty list is replaced by them.
            // When nothing is staged, SelectedTeeths is left as it is.
            if (ListUtils.isEmpty(SelectedTeeths)) {
                if (!ListUtils.isEmpty(temporaryTeeths)) {
                    SelectedTeeths.addAll(temporaryTeeths);
                    if (null != medicalInspectAdapter) {
                        medicalInspectAdapter.changeData(SelectedTeeths);
                    }
                }
            } else if (!ListUtils.isEmpty(temporaryTeeths) && !ListUtils.isEmpty(temporaryTeeths)) {
                SelectedTeeths.clear();
                SelectedTeeths.addAll(temporaryTeeths);
                if (null != medicalInspectAdapter) {
                    medicalInspectAdapter.changeData(SelectedTeeths);
                }
            }
            // This path hides the add button only when there are exactly 10 entries.
            if (!ListUtils.isEmpty(SelectedTeeths) && SelectedTeeths.size() == 10) {
                if (null != tvMedicalDiagnosisAddNew) {
                    tvMedicalDiagnosisAddNew.setVisibility(View.GONE);
                }
            } else {
                if (null != tvMedicalDiagnosisAddNew) {
                    tvMedicalDiagnosisAddNew.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void OnDeleteClick(int position) {
        // A delete counts as an edit, so initViewVisibility will no longer overwrite the list.
        selectedProject.IsChanged = true;
        medicalInspectAdapter.delete(position);
    }

    /**
     * 判断软键盘弹出还是关闭
     *
     * @return true 为弹出
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getActivity().getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        // rect.bottom is the lowest visible pixel of the window. The gap below it is compared to
        // the navigation bar height.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // A gap taller than the navigation bar means the keyboard is showing.
        int navBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // The bar height falls back to 0 when the resource is absent. For example, with a decor
        // height of 1920, rect.bottom of 1200 and a bar of 126, the gap is 720 and exceeds 126, so
        // the keyboard counts as shown. A gap of exactly 126 does not.
        int navBarHeight = navBarId > 0 ? getResources().getDimensionPixelSize(navBarId) : 0;
        return screenHeight - rect.bottom > navBarHeight;
    }

    @Override
    public void OnTeethNameClick(TeethBean teethBean, int position) {
        Bundle bundle = new Bundle();
        // The entry's index goes out as "position" and is read back from the result for request
        // code 2.
        bundle.putStringArrayList("TeethNum", teethBean.tooths);
        bundle.putInt("selectedPage", teethBean.position);
        bundle.putInt("position", position);
        toActivityForResult(SignToothLocationActivity.class, bundle, 2);
    }

    @Override
    public void OnFoucesChanged(int SelectedPosition) {
        if (null != selectedProject) {
            // OnDialogItemClick uses this index to pick which entry receives appended text.
            selectedProject.SelectedPosition = SelectedPosition;
        }
    }

    @Override
    public void OnDialogItemClick(String content) {
        selectedProject.IsChanged = true;
        if (!ListUtils.isEmpty(SelectedTeeths)) {
            // Only the entry whose index equals SelectedPosition gets the content appended after
            // its current description. If SelectedPosition is outside the list, nothing changes,
            // though the project is still marked changed.
            for (int i = 0; i < SelectedTeeths.size(); i++) {
                if (selectedProject.SelectedPosition == i) {
                    SelectedTeeths.get(i).Description = StringUtils.formatEmptyString(SelectedTeeths.get(i).Description) + content;
                    medicalInspectAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void getEntryData() {
        initPostParams();
        // The request parameters are built in mObjectHashMap, which initPostParams prepares first.
        mObjectHashMap.put("search", "");
        mObjectHashMap.put("Type", 4);
        mObjectHashMap.put("HospitalCode", HospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/LemmaCategoryList";
        // 12 is the request code handed back to the callbacks.
        HttpHelper.doGetNoDialog(getActivity(), 12, url, mObjectHashMap, EntryType.class, new
                HttpCallBack<EntryType>() {

                    @Override
                    public void onSuccess(int requestCode, String json, EntryType entryList) {
                        showLayoutStatus(1);
                        caseLemmaMain = entryList.getItems();
                        if (!ListUtils.isEmpty(caseLemmaMain)) {
                            for (int i = 0; i < caseLemmaMain.size(); i++) {
                                LemmaMainCategory parent = caseLemmaMain.get(i);
                                // childPosition is the index in caseLemmas of this category's
                                // first child. The first child stores its parent's index and every
                                // later child stores -1. For example, with categories of 2 and 3
                                // children, the childPositions are 0 and 2, and the
                                // parentPositions are 0, -1, 1, -1, -1.
                                parent.setChildPosition(caseLemmas.size());
                                for (int f = 0; f < parent.getItems().size(); f++) {
                                    LemmaSubCategory child = caseLemmaMain.get(i).getItems().get(f);
                                    if (f == 0) {
                                        child.setParentPosition(i);
                                    } else {
                                        child.setParentPosition(-1);
                                    }
                                    child.setPId(parent.getId());
                                    child.setParentName(parent.getName());
                                    caseLemmas.add(child);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, String errorMessage) {
                        // On failure caseLemmaMain stays empty, so the entry button keeps showing
                        // the loading message.
                        showLayoutStatus(2);
                    }
                });
    }
}
