/*
 * Edits the history items of a case as a list. Each item's text can be extended with phrases from
 * a categorized entry dialog. initView reads the hospital code and the items from the arguments.
 * initData keeps the items whose Code is 1, 2 or 3, shows them through MedicalHistoryListAdapter
 * and starts loading the phrase categories. The adapter reports edits through OnDataChanged and
 * the focused row through OnFocusChaned, and a dialog pick is appended to the focused row's text.
 * As on the doctor-advice screen, a global layout listener shows the bottom entry bar only while
 * the keyboard is open.
 */
package com.quasaria.clinic.avtivity.patientmanage.fragment;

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
import com.quasaria.clinic.avtivity.history.bean.EntryType;
import com.quasaria.clinic.avtivity.history.bean.LemmaMainCategory;
import com.quasaria.clinic.avtivity.history.bean.LemmaSubCategory;
import com.quasaria.clinic.avtivity.patientmanage.adapter.MedicalHistoryListAdapter;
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

public class MedicalHistoryFragment extends BaseFragment implements MedicalHistoryListAdapter.OnDataChangedListener, EntryDialogFragment.OnDialogItemClickListener {
    /**
     * The full list from the arguments. It is read only to filter items into CheckedProject.
     */
    private ArrayList<TextCaseProjectBean> selectedProject;
    //用来存储已选择的细项
    private ArrayList<TextCaseProjectBean> CheckedProject = new ArrayList<>();
    @BindView(R.id.tv_medical_history_manual_add)
    TextView tvMedicalHistoryManualAdd;
    @BindView(R.id.tv_medical_history_entry_add)
    TextView tvMedicalHistoryEntryAdd;
    @BindView(R.id.ll_medical_history)
    LinearLayout llMedicalHistory;
    @BindView(R.id.ll_medical_history_bottom_entry)
    LinearLayout llMedicalHistoryBottomEntry;
    @BindView(R.id.rcv_medical_history)
    RecyclerView rcvMedicalHistory;
    private MedicalHistoryListAdapter medicalHistoryListAdapter;
    private String HospitalCode;
    /**
     * Row that has focus, as reported by the adapter. It starts at 0, is handed to the adapter at
     * construction, and serves as the index in OnDialogItemClick.
     */
    private int SelectedPosition;

    /**
     * Top-level categories from the server. The list stays empty until the request succeeds, and
     * onViewClicked uses that as its check that data is ready.
     */
    private List<LemmaMainCategory> caseLemmaMain = new ArrayList<LemmaMainCategory>();
    /**
     * Every subcategory of every category, flattened in server order by getEntryData.
     */
    private List<LemmaSubCategory> caseLemmas = new ArrayList<>();

    public static MedicalHistoryFragment newInstance(ArrayList<TextCaseProjectBean> selectedProject, String HospitalCode) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("SelectedProject", selectedProject);
        args.putString("HospitalCode", HospitalCode);
        MedicalHistoryFragment medicalHistoryFragment = new MedicalHistoryFragment();
        medicalHistoryFragment.setArguments(args);
        return medicalHistoryFragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_medical_history;
    }

    @Override
    public void initView() {
        // Falls back to an empty string when no hospital code was passed.
        HospitalCode = getArguments().getString("HospitalCode", "");
        selectedProject = getArguments().getParcelableArrayList("SelectedProject");
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!ListUtils.isEmpty(selectedProject)) {
            for (TextCaseProjectBean textCaseProjectBean : selectedProject) {
                // Only items with Code 1, 2 or 3 are shown and submitted. For example, Codes 1, 4
                // and 3 keep the first and the third item.
                if (textCaseProjectBean.Code == 1 || textCaseProjectBean.Code == 2 || textCaseProjectBean.Code == 3) {
                    CheckedProject.add(textCaseProjectBean);
                }
            }
        }
        llMedicalHistory.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        rcvMedicalHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the current CheckedProject list and the starting focus index.
        medicalHistoryListAdapter = new MedicalHistoryListAdapter(CheckedProject, SelectedPosition);
        rcvMedicalHistory.setAdapter(medicalHistoryListAdapter);
        medicalHistoryListAdapter.setOnDataChangedListener(this);
        // Status 0 while the categories load. The callback sets 1 on success and 2 on error.
        showLayoutStatus(0);
        getEntryData();
    }

    @Override
    protected void refreshData() {

    }

    private void getEntryData() {
        initPostParams();
        mObjectHashMap.put("search", "");
        // Type 1 selects which category list the server returns. The same value 1 is passed to the
        // dialog.
        mObjectHashMap.put("Type", 1);
        mObjectHashMap.put("HospitalCode", HospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/LemmaCategoryList";
        HttpHelper.doGetNoDialog(getActivity(), 12, url, mObjectHashMap, EntryType.class, new HttpCallBack<EntryType>() {

            @Override
            public void onSuccess(int requestCode, String json, EntryType entryList) {
                showLayoutStatus(1);
                caseLemmaMain = entryList.getItems();
                if (!ListUtils.isEmpty(caseLemmaMain)) {
                    // 组装数据，把子数据放在父数据下
                    for (int i = 0; i < caseLemmaMain.size(); i++) {
                        LemmaMainCategory lemmaMain = caseLemmaMain.get(i);
                        // Each category records the index its first subcategory will have in the
                        // flat list. For categories with 3 and 2 subcategories, the first gets 0
                        // and the second gets 3.
                        lemmaMain.setChildPosition(caseLemmas.size());
                        for (int f = 0; f < lemmaMain.getItems().size(); f++) {
                            LemmaSubCategory lemmaSub = caseLemmaMain.get(i).getItems().get(f);
                            // Only the first subcategory of each category carries that category's
                            // index; the rest get -1. In the example above, the five entries get
                            // 0, -1, -1, 1, -1.
                            if (f == 0) {
                                lemmaSub.setParentPosition(i);
                            } else {
                                lemmaSub.setParentPosition(-1);
                            }
                            // Each subcategory is tagged with its parent's id and name, so it can
                            // be shown without the category list.
                            lemmaSub.setPId(lemmaMain.getId());
                            lemmaSub.setParentName(lemmaMain.getName());
                            caseLemmas.add(lemmaSub);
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
    public void onDestroyView() {
        // Guards against the layout field being null before the listener is removed.
        if (llMedicalHistory != null) {
            llMedicalHistory.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDestroyView();
    }


    @OnClick({R.id.tv_medical_history_entry_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_medical_history_entry_add:
                //如果数据没有返回先别去请求，加个限制
                if (caseLemmaMain.size() != 0) {
                    // The dialog gets both the category list and the flat subcategory list from
                    // getEntryData, plus "1", type 1 and the hospital code.
                    EntryDialogFragment entryDialogFragment = EntryDialogFragment.newInstance(caseLemmaMain, caseLemmas, getActivity(), "1", 1, HospitalCode);
                    entryDialogFragment.show(getChildFragmentManager(), "entery");
                    entryDialogFragment.setOnDialogItemClickListener(this);
                    hidekeyboard();
                } else {
                    // Shown while the category request has not yet filled caseLemmaMain.
                    showToast("正在加载数据");
                }
                break;
        }
    }

    public ArrayList<TextCaseProjectBean> getSubmitData() {
        // Returns the current list object itself, holding whatever text the adapter and dialog
        // picks have written into it.
        return CheckedProject;
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isSoftShowing()) {
                llMedicalHistoryBottomEntry.setVisibility(View.VISIBLE);
            } else {
                llMedicalHistoryBottomEntry.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Same keyboard test as the doctor-advice screen: a gap between the decor height and the
     * visible frame bottom taller than the navigation bar counts as the keyboard being open.
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getActivity().getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        //DecorView即为activity的顶级view
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int navBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navBarHeight = navBarId > 0 ? getResources().getDimensionPixelSize(navBarId) : 0;
        return screenHeight - rect.bottom > navBarHeight;
    }

    @Override
    public void OnDataChanged(ArrayList<TextCaseProjectBean> textCaseProjectBeans) {
        // Replaces the field with the list the adapter passes. Later dialog picks and
        // getSubmitData work on that list.
        CheckedProject = textCaseProjectBeans;
    }

    @Override
    public void OnFocusChaned(int SelectedPosition) {
        // Only stored here. OnDialogItemClick reads it when the next pick arrives.
        this.SelectedPosition = SelectedPosition;
    }

    @Override
    public void OnDialogItemClick(String content) {
        // SelectedPosition must be a valid index into CheckedProject; with an empty list the entry
        // is ignored. The entry is appended to the existing text, with null treated via
        // formatEmptyString.
        if (ListUtils.isEmpty(CheckedProject)) {
            return;
        }
        // For example, a focused row with "cough" and a pick of " for 3 days" gives "cough for 3
        // days".
        CheckedProject.get(SelectedPosition).context = StringUtils.formatEmptyString(CheckedProject.get(SelectedPosition).context) + content;
        if (medicalHistoryListAdapter != null) {
            // The adapter is null until initData has created it. Otherwise every row is rebound,
            // so the changed row shows its new text.
            medicalHistoryListAdapter.notifyDataSetChanged();
        }
    }

}
