/*
 * Edits a project's list of tooth entries, each with a text description, and hands the edited
 * project back through getSubmitData. The arguments carry the project and a hospital code.
 * initData gives the project's tooth list to the adapter, attaches a layout listener and loads a
 * category list over HTTP, which is flattened into main and sub lists for an entry dialog. Picked
 * teeth come back through onActivityResult: request 1 adds a row and request 2 replaces one. The
 * adapter callbacks keep SelectedTeeths and the project's SelectedPosition current, and dialog
 * text is appended to the row at that position.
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
import com.quasaria.clinic.avtivity.patientmanage.adapter.MedicalInspectAdapter;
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

/**
 * 专科检查
 */
public class MedicalInspectFragment extends BaseFragment
        implements MedicalInspectAdapter.OnDataChangedListener, EntryDialogFragment.OnDialogItemClickListener {
    @BindView(R.id.rcv_medical_inspects)
    RecyclerView rcvMedicalInspects;
    @BindView(R.id.ll_medical_inspect_bottom)
    LinearLayout llMedicalInspectBottom;
    private MedicalInspectAdapter medicalInspectAdapter;
    private String HospitalCode;
    /**
     * Read from the arguments. Its SelectedPosition picks the row that dialog text is added to,
     * and getSubmitData writes SelectedTeeths back into its Teeths.
     */
    private TextCaseProjectBean selectedProject;
    /**
     * Starts empty, then refers to the project's own list from initData and to whatever list
     * OnDataChanged receives after that.
     */
    private List<TeethBean> SelectedTeeths = new ArrayList<>();
    @BindView(R.id.ll_medical_inspect)
    LinearLayout llMedicalInspect;
    @BindView(R.id.tv_medical_inspect_add_new)
    TextView tvMedicalInspectAddNew;
    /**
     * Filled by getEntryData. A non-empty list is how onViewClicked tells that loading has
     * finished.
     */
    private List<LemmaMainCategory> caseLemmaMain = new ArrayList<>();
    /**
     * Flat list of every sub-category, grouped by main category in order, built once the category
     * request succeeds.
     */
    private List<LemmaSubCategory> caseLemmas = new ArrayList<>();


    /**
     * Appends the chosen text to the description of the row whose index equals SelectedPosition.
     * For example, with SelectedPosition 1 and description "Caries", content " mild" gives "Caries
     * mild". It then re-runs OnDataChanged and redraws the list. An empty list or an out-of-range
     * position leaves everything unchanged.
     */
    @Override
    public void OnDialogItemClick(String content) {
        if (!ListUtils.isEmpty(SelectedTeeths)) {
            for (int i = 0; i < SelectedTeeths.size(); i++) {
                if (selectedProject.SelectedPosition == i) {
                    SelectedTeeths.get(i).Description =
                            StringUtils.formatEmptyString(SelectedTeeths.get(i).Description) + content;
                    OnDataChanged(SelectedTeeths.size(), SelectedTeeths);
                    medicalInspectAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * These argument keys must match the ones initView reads.
     */
    public static MedicalInspectFragment newInstance(TextCaseProjectBean mTextCaseProjectBean, String HosptialCode) {
        Bundle args = new Bundle();
        args.putParcelable("SelectedProject", mTextCaseProjectBean);
        args.putString("HospitalCode", HosptialCode);
        MedicalInspectFragment fragment = new MedicalInspectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_medical_inspect;
    }

    @Override
    public void initView() {
        // If no hospital code was supplied, it defaults to an empty string.
        HospitalCode = getArguments().getString("HospitalCode", "");
        selectedProject = getArguments().getParcelable("SelectedProject");
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Needs selectedProject already set by initView, because it is dereferenced here. The same
        // list reference goes to both SelectedTeeths and the adapter.
        SelectedTeeths = selectedProject.Teeths;
        rcvMedicalInspects.setLayoutManager(new LinearLayoutManager(getActivity()));
        medicalInspectAdapter = new MedicalInspectAdapter(selectedProject.Teeths, selectedProject.SelectedPosition);
        rcvMedicalInspects.setAdapter(medicalInspectAdapter);
        // Makes this fragment the receiver of the adapter's callbacks handled below: delete, data
        // change, name click and focus.
        medicalInspectAdapter.setOnDeleteClickListener(this);
        // Removed again in onDestroyView.
        llMedicalInspect.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // State 0 is shown while loading; the request callbacks switch it to 1 on success or 2 on
        // error.
        showLayoutStatus(0);
        getEntryData();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onDestroyView() {
        if (llMedicalInspect != null) {
            llMedicalInspect.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        }
        super.onDestroyView();
    }

    /**
     * 检查的数据
     */
    private void getEntryData() {
        // initPostParams prepares the shared mObjectHashMap before the query values are put into
        // it.
        initPostParams();
        mObjectHashMap.put("search", "");
        mObjectHashMap.put("Type", 2);
        mObjectHashMap.put("HospitalCode", HospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/LemmaCategoryList";
        HttpHelper.doGetNoDialog(getActivity(), 2, url, mObjectHashMap, EntryType.class, new HttpCallBack<EntryType>() {
            @Override
            public void onSuccess(int requestCode, String json, EntryType entryList) {
                showLayoutStatus(1);
                caseLemmaMain = entryList.getItems();
                if (!ListUtils.isEmpty(caseLemmaMain)) {
                    for (int i = 0; i < caseLemmaMain.size(); i++) {
                        LemmaMainCategory EntryMainData = caseLemmaMain.get(i);
                        // Each main category records the index in caseLemmas where its first child
                        // will be placed. The first child gets its parent's index and later
                        // children get -1. For example, with A holding two subs and B holding one,
                        // A gets 0 and B gets 2, and the result is A1(parent 0), A2(-1), B1(parent
                        // 1).
                        EntryMainData.setChildPosition(caseLemmas.size());
                        for (int f = 0; f < caseLemmaMain.get(i).getItems().size(); f++) {
                            LemmaSubCategory EntrySubData = caseLemmaMain.get(i).getItems().get(f);
                            if (f == 0) {
                                EntrySubData.setParentPosition(i);
                            } else {
                                EntrySubData.setParentPosition(-1);
                            }
                            EntrySubData.setPId(EntryMainData.getId());
                            EntrySubData.setParentName(EntryMainData.getName());
                            caseLemmas.add(EntrySubData);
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


    @OnClick({R.id.tv_medical_inspect_add_new, R.id.tv_medical_inspect_entry_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_medical_inspect_add_new:
                toActivityForResult(SignToothLocationActivity.class, 1);
                break;
            case R.id.tv_medical_inspect_entry_add:
                // The dialog opens only after the categories have loaded; until then a toast is
                // shown.
                if (caseLemmaMain.size() != 0) {
                    EntryDialogFragment dialog = EntryDialogFragment.newInstance(caseLemmaMain, caseLemmas, getActivity(), "1", 2, HospitalCode);
                    dialog.show(getChildFragmentManager(), "entery");
                    dialog.setOnDialogItemClickListener(this);
                    hidekeyboard();
                } else {
                    showToast("正在加载数据");
                }
                break;
        }
    }

    /**
     * Request 1 appends a new row; request 2 replaces the row at the returned "position", which
     * defaults to 0. The extra keys must match the ones the tooth picker returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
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
                // This is the row index that OnTeethNameClick sent to the picker.
                int position = data.getIntExtra("position", 0);
                medicalInspectAdapter.changeData(teethBean, position);
            }
        }
    }


    @Override
    public void OnDeleteClick(int position) {
        medicalInspectAdapter.delete(position);

    }

    /**
     * Hides the add button once there are 10 or more rows. For example, a count of 9 shows it and
     * 10 hides it.
     */
    @Override
    public void OnDataChanged(int AddCount, List<TeethBean> SelectedTeeth) {
        SelectedTeeths = SelectedTeeth;
        if (AddCount >= 10) {
            tvMedicalInspectAddNew.setVisibility(View.GONE);
        } else {
            tvMedicalInspectAddNew.setVisibility(View.VISIBLE);
        }
    }


    //输入法弹出时显示底部栏，收起时隐藏
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                // Runs on every layout pass of llMedicalInspect, so the bottom bar follows the
                // keyboard state.
                @Override
                public void onGlobalLayout() {
                    if (isSoftShowing()) {
                        llMedicalInspectBottom.setVisibility(View.VISIBLE);
                    } else {
                        llMedicalInspectBottom.setVisibility(View.GONE);
                    }
                }
            };

    /**
     * Counts the keyboard as shown when the visible frame ends above the decor view bottom by more
     * than the navigation bar. For example, height 1920 and bottom 1920 gives false; bottom 1100
     * gives true.
     */
    private boolean isSoftShowing() {
        int screenHeight = getActivity().getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int navBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // If the system has no such dimension, it falls back to 0, and then any gap at the bottom
        // counts as the keyboard being shown.
        int navBarHeight = navBarId > 0 ? getResources().getDimensionPixelSize(navBarId) : 0;
        return screenHeight - rect.bottom > navBarHeight;
    }

    /**
     * Reopens the picker with the row's current teeth and page, plus the row index, under request
     * code 2.
     */
    @Override
    public void OnTeethNameClick(TeethBean teethBean, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("TeethNum", teethBean.tooths);
        bundle.putInt("selectedPage", teethBean.position);
        bundle.putInt("position", position);
        toActivityForResult(SignToothLocationActivity.class, bundle, 2);
    }

    @Override
    public void OnFoucesChanged(int selectedPosition) {
        // Guards the case where no project was passed in the arguments.
        if (selectedProject != null) {
            selectedProject.SelectedPosition = selectedPosition;
        }
    }

    /**
     * 获取要提交的数据
     */
    public TextCaseProjectBean getSubmitData() {
        // Returns an empty bean when there is no project. Otherwise it first writes the latest
        // tooth list back into the project.
        if (selectedProject == null) {
            return new TextCaseProjectBean();
        } else {
            selectedProject.Teeths = SelectedTeeths;
            return selectedProject;
        }
    }
}
