/*
 * Builds a list of tooth entries for one case project, each with tooth locations, pictures and
 * description text, and hands the project back with that list through getSubmitData. initView
 * reads the arguments that newInstance stores. initData then builds the adapter from the project's
 * teeth and requests the term categories. Picker activities return results that onActivityResult
 * routes into the adapter by request code 1, 2 or 3, while the adapter's callbacks keep
 * SelectedTeeths and the project's focused position current. A layout listener shows the bottom
 * bar only while the soft keyboard seems open.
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
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.history.activity.SignToothLocationActivity;
import com.quasaria.clinic.avtivity.history.bean.EntryType;
import com.quasaria.clinic.avtivity.history.bean.LemmaMainCategory;
import com.quasaria.clinic.avtivity.history.bean.LemmaSubCategory;
import com.quasaria.clinic.avtivity.patientmanage.adapter.MedicalXInspectAdapter;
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
 * Acts as both the adapter's change listener and the term dialog's click listener, so list edits
 * and picked terms both report back into this fragment's state.
 */
public class MedicalXInspectFragment extends BaseFragment implements MedicalXInspectAdapter.OnDataChangedListener, EntryDialogFragment.OnDialogItemClickListener {
    @BindView(R.id.rcv_medical_x_inspects)
    RecyclerView rcvMedicalXInspects;
    @BindView(R.id.tv_medical_x_inspect_add_new)
    TextView tvMedicalXInspectAddNew;
    @BindView(R.id.tv_medical_x_inspect_entry_add)
    TextView tvMedicalXInspectEntryAdd;
    /**
     * Case project read from the arguments; its Teeths seed the adapter, and its SelectedPosition
     * marks which entry receives dialog text.
     */
    private TextCaseProjectBean selectedProject;
    private MedicalXInspectAdapter medicalXInspectAdapter;
    /**
     * Latest list the adapter reported through OnDataChanged(List); it stays an empty list until
     * that callback runs, and getSubmitData copies it into the project.
     */
    private List<TeethBean> SelectedTeeths = new ArrayList<>();
    private String HospitalCode;
    /**
     * Main term categories from the server; while this is empty the entry button shows a toast
     * instead of opening the dialog.
     */
    private List<LemmaMainCategory> caseLemmaMain = new ArrayList<>();
    /**
     * Flat list of every sub-category across all main categories, in server order, filled by
     * getEntryData.
     */
    private List<LemmaSubCategory> caseLemmas = new ArrayList<>();
    /**
     * Position and entry of the last camera tap, kept so the request-3 result can attach pictures
     * to the right row.
     */
    private int Cameraposition;
    private TeethBean CamerateethBean;
    @BindView(R.id.ll_medical_x_inspect_bottom)
    LinearLayout llMedicalXInspectBottom;
    @BindView(R.id.ll_medical_x_inspect)
    LinearLayout llMedicalXInspect;
    public MedicalXInspectFragment() {

    }

    /**
     * Stores the project and hospital code in the arguments bundle under the keys that initView
     * reads back, so both survive fragment recreation.
     */
    public static MedicalXInspectFragment newInstance(TextCaseProjectBean project,String hospitalcode){
        Bundle bundle=new Bundle();
        bundle.putParcelable("SelectedProject",project);
        bundle.putString("HospitalCode",hospitalcode);
        MedicalXInspectFragment medicalXInspectFragment=new MedicalXInspectFragment();
        medicalXInspectFragment.setArguments(bundle);
        return medicalXInspectFragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_medical_x_inspect;
    }

    @Override
    public void initView() {
        // Arguments must come from newInstance, because this line reads them without a null check.
        selectedProject = getArguments().getParcelable("SelectedProject");
        HospitalCode = getArguments().getString("HospitalCode", "");
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Status 0 is set before loading; getEntryData later switches it to 1 on success or 2 on
        // error.
        showLayoutStatus(0);
        rcvMedicalXInspects.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts from the project's saved teeth and its focused position.
        medicalXInspectAdapter = new MedicalXInspectAdapter(selectedProject.Teeths, selectedProject.SelectedPosition, getActivity());
        rcvMedicalXInspects.setAdapter(medicalXInspectAdapter);
        medicalXInspectAdapter.setOnDeleteClickListener(this);
        // The observer calls this listener on every layout pass, which is how keyboard open and
        // close are noticed; onDestroyView removes it.
        llMedicalXInspect.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        getEntryData();
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Requests Type 3 term categories for this hospital with an empty search and no loading
     * dialog, then flattens them so that each sub-category carries its parent's id and name.
     */
    private void getEntryData() {
        initPostParams();
        mObjectHashMap.put("search", "");
        mObjectHashMap.put("Type", 3);
        mObjectHashMap.put("HospitalCode", HospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/LemmaCategoryList";
        HttpHelper.doGetNoDialog(getActivity(), 12, url, mObjectHashMap, EntryType.class, new HttpCallBack<EntryType>() {
            @Override
            public void onSuccess(int requestCode, String json, EntryType entryList) {
                showLayoutStatus(1);
                caseLemmaMain = entryList.getItems();
                // An empty or missing result leaves caseLemmas untouched, so the entry dialog
                // keeps refusing to open.
                if (!ListUtils.isEmpty(caseLemmaMain)) {
                    for (int i = 0; i < caseLemmaMain.size(); i++) {
                        LemmaMainCategory lemmaMainCategory = caseLemmaMain.get(i);
                        // childPosition records the index in caseLemmas where this category's
                        // sub-items begin; for example, if the first category has 3 items, the
                        // second gets 3.
                        lemmaMainCategory.setChildPosition(caseLemmas.size());
                        for (int f = 0; f < lemmaMainCategory.getItems().size(); f++) {
                            LemmaSubCategory lemmaSubCategory = caseLemmaMain.get(i).getItems().get(f);
                            // Only the first sub-item of each category stores the parent index and
                            // the rest get -1, which marks where each group starts in the flat
                            // list.
                            if (f == 0) {
                                lemmaSubCategory.setParentPosition(i);
                            } else {
                                lemmaSubCategory.setParentPosition(-1);
                            }
                            lemmaSubCategory.setPId(lemmaMainCategory.getId());
                            lemmaSubCategory.setParentName(lemmaMainCategory.getName());
                            caseLemmas.add(lemmaSubCategory);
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

    /**
     * Puts the adapter's last reported list into Teeths and returns the same project object, so
     * callers receive it modified in place.
     */
    public TextCaseProjectBean getSubmitData() {
        selectedProject.Teeths = SelectedTeeths;
        return selectedProject;
    }

    /**
     * A gap between the decor view height and the bottom of the visible frame that is larger than
     * the navigation bar height counts as the keyboard showing. For example, 1920 - 1200 = 720 means it is showing.
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getActivity().getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // Stays 0 when the platform has no navigation_bar_height dimen, so that any gap above 0
        // then counts as the keyboard.
        int navigationBarHeight = 0;
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return screenHeight - rect.bottom > navigationBarHeight;
    }

    /**
     * Runs on every layout pass of llMedicalXInspect; the bottom bar is visible only while
     * isSoftShowing reports a keyboard, and is otherwise GONE.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isSoftShowing()) {
                llMedicalXInspectBottom.setVisibility(View.VISIBLE);
            } else {
                llMedicalXInspectBottom.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never bound; removing the listener here keeps it
        // from outliving the view it was added to.
        if (llMedicalXInspect != null) {
            llMedicalXInspect.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDestroyView();
    }

    @OnClick({R.id.tv_medical_x_inspect_add_new, R.id.tv_medical_x_inspect_entry_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_medical_x_inspect_add_new:
                // Request code 1 adds a new entry in onActivityResult.
                toActivityForResult(SignToothLocationActivity.class, 1);
                break;
            case R.id.tv_medical_x_inspect_entry_add:
                // caseLemmaMain stays empty until getEntryData succeeds, so the user gets a toast
                // instead of an empty dialog.
                if (caseLemmaMain.size() != 0) {
                    EntryDialogFragment entryDialogFragment = EntryDialogFragment.newInstance(caseLemmaMain, caseLemmas, getActivity(), "1", 3, HospitalCode);
                    entryDialogFragment.show(getChildFragmentManager(), "entery");
                    // Registering this fragment as the item listener routes each picked term to
                    // OnDialogItemClick.
                    entryDialogFragment.setOnDialogItemClickListener(this);
                    hidekeyboard();
                } else {
                    showToast("正在加载数据");
                }
                break;
        }
    }

    @Override
    public void OnDeleteClick(int position) {
        // Removal is delegated to the adapter by list position.
        medicalXInspectAdapter.delete(position);
    }

    @Override
    public void OnDataChanged(int size) {
        // Ten entries is the cap: at 10 or more the add button is hidden, and at 9 it shows again.
        if (size >= 10) {
            tvMedicalXInspectAddNew.setVisibility(View.GONE);
        } else {
            tvMedicalXInspectAddNew.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnDataChanged(List<TeethBean> teethBeans) {
        // Keeps the adapter's list reference, not a copy, so OnDialogItemClick edits the same
        // entry objects.
        SelectedTeeths = teethBeans;
    }

    @Override
    public void OnTeethNameClick(TeethBean teethBean, int position) {
        // Opens the tooth picker preloaded with this entry's teeth and page; the request-2 result
        // reads the row position back from the returned data and defaults to 0.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("TeethNum", teethBean.tooths);
        bundle.putInt("selectedPage", teethBean.position);
        bundle.putInt("position", position);
        toActivityForResult(SignToothLocationActivity.class, bundle, 2);
    }

    @Override
    public void OnFoucesChanged(int SelectedPosition) {
        // Records which entry has focus; OnDialogItemClick appends dialog text to the entry at
        // this index.
        if (selectedProject != null) {
            selectedProject.SelectedPosition = SelectedPosition;
        }
    }

    @Override
    public void OnCameraClickListener(TeethBean teethBean, int position) {
        // Caps pictures per entry at 6: an entry with 4 images lets the picker choose 2 more, and
        // an entry with none allows 6.
        if (ListUtils.isEmpty(teethBean.imgs)) {
            Intent StoreActivity = new Intent(getActivity(), SelectPictureActivity.class);
            StoreActivity.putExtra("intent_max_num", 6);
            startActivityForResult(StoreActivity, 3);
        } else {
            Intent StoreActivity = new Intent(getActivity(), SelectPictureActivity.class);
            StoreActivity.putExtra("intent_max_num", 6 - teethBean.imgs.size());
            startActivityForResult(StoreActivity, 3);
        }
        // Remembered because the picked images arrive later in onActivityResult under request code
        // 3.
        CamerateethBean = teethBean;
        Cameraposition = position;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                TeethBean teethBean = new TeethBean();
                teethBean.Name = data.getStringExtra("toothNumString");
                teethBean.position = data.getIntExtra("selectedPage", 0);
                teethBean.tooths = data.getStringArrayListExtra("toothNum");
                // New entries are stamped with the current time in milliseconds.
                teethBean.time = System.currentTimeMillis();
                medicalXInspectAdapter.addData(teethBean);
            } else if (requestCode == 2) {
                TeethBean teethBean = new TeethBean();
                teethBean.Name = data.getStringExtra("toothNumString");
                teethBean.position = data.getIntExtra("selectedPage", 0);
                teethBean.tooths = data.getStringArrayListExtra("toothNum");
                // Row index to replace, taken from the returned data; it is 0 when absent.
                int position = data.getIntExtra("position", 0);
                medicalXInspectAdapter.changeData(teethBean, position);
            } else if (requestCode == 3) {
                // Selected picture paths arrive as a serializable ArrayList of strings.
                ArrayList<String> SelectedPictureList = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                if (CamerateethBean != null) {
                    // An entry with no images takes the returned list itself; otherwise the new
                    // paths are appended after the existing ones.
                    if (ListUtils.isEmpty(CamerateethBean.imgs)) {
                        CamerateethBean.imgs = SelectedPictureList;
                    } else {
                        CamerateethBean.imgs.addAll(SelectedPictureList);
                    }
                    medicalXInspectAdapter.setImgsData(CamerateethBean, Cameraposition);
                }
            }
        }
    }

    @Override
    public void OnDialogItemClick(String content) {
        if (!ListUtils.isEmpty(SelectedTeeths)) {
            for (int i = 0; i < SelectedTeeths.size(); i++) {
                if (selectedProject.SelectedPosition == i) {
                    SelectedTeeths.get(i).Description = StringUtils.formatEmptyString(SelectedTeeths.get(i).Description) + content;
                    medicalXInspectAdapter.notifyDataSetChanged();
                    OnDataChanged(SelectedTeeths);
                }
            }
        }
    }

}
