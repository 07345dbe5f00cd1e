/*
 * Shows a bottom dialog that lists doctor advice templates for one hospital and hands the tapped
 * template's text to a listener. newInstance stores the arguments in the bundle and onCreate reads
 * them back. onCreateView sizes the window, binds the views and calls initData. initData sets up
 * an empty list and starts the request; the request fills the list when it succeeds. The request
 * parameters live in a shared map that is cleared before each call, and the template list and the
 * adapter are filled from the same response.
 */
package com.quasaria.clinic.avtivity.patientmanage.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.history.adapter.DoctorChoseEntryAdapter;
import com.quasaria.clinic.avtivity.history.bean.rxbean.CaseTemplateListBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.interfaces.OnItemClickListener;
import com.quasaria.clinic.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EntryDialogDoctorAdviceFragment extends DialogFragment  {
    /**
     * Bundle keys under which newInstance stores the position and show type; onCreate reads the
     * values back with these same keys.
     */
    private static final String ARG_POSITION = "param1";
    private static final String ARG_SHOW_TYPE = "param2";
    @BindView(R.id.tv_edit_hand)
    TextView tvEditHand;
    @BindView(R.id.tv_add_entry)
    TextView tvAddEntry;
    @BindView(R.id.parent_medical)
    TextView parentMedical;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.detail_tab)
    LinearLayout detailTab;
    @BindView(R.id.layout_all)
    LinearLayout layoutAll;
    private int position;
    private String showType;
    /**
     * Query parameters for the template request. It is cleared and refilled on every call to
     * getDetailsEnteryList, so anything placed in it beforehand is dropped.
     */
    public Map<String, Object> hashMap = new Hashtable<>();
    /**
     * Holds the items of the last successful response. Click positions from the adapter index into
     * this list, which is the same item list handed to the adapter.
     */
    private List<CaseTemplateListBean.ItemsBean> entryList;
    private DoctorChoseEntryAdapter childEntryAdapter;
    private OnDialogItemClickListener onDialogItemClickListener;
    private Unbinder unbinder;
    private String HospitalCode;

    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }

    /**
     * Puts every value in the argument bundle rather than in fields, so the values come back
     * through onCreate when the fragment is recreated.
     */
    public static EntryDialogDoctorAdviceFragment newInstance(int position, String showType, String HospitalCode) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString(ARG_SHOW_TYPE, showType);
        args.putString("HospitalCode", HospitalCode);
        EntryDialogDoctorAdviceFragment fragment = new EntryDialogDoctorAdviceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
            showType = getArguments().getString(ARG_SHOW_TYPE);
            // Bundle.getString with a default gives an empty string instead of null when the code
            // is absent, so the request always sends the parameter.
            HospitalCode = getArguments().getString("HospitalCode", "");
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        /**
         * 调整dialog背景大小
         */
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // Anchors the window to the bottom edge. The window is then sized to the full screen width
        // and to half the screen height plus 40dp; for example, a 1920px screen where 40dp is
        // 120px gives 960 + 120 = 1080px.
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setLayout(CommonUtils.getScreenWidth(getActivity()), CommonUtils.getScreenHight(getActivity()) / 2 + CommonUtils.dip2px(getContext(), 40));
        View view = inflater.inflate(R.layout.fragment_doctor_chose_entery_dialog, container, false);
        // Views must be bound before initData runs, because initData touches them. The Unbinder is
        // kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        tvEditHand.setTypeface(QieZiApplication.ICON_FONT);
        tvAddEntry.setTypeface(QieZiApplication.ICON_FONT);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and gets rows only after the request succeeds, so an item click
        // cannot arrive before entryList is set.
        childEntryAdapter = new DoctorChoseEntryAdapter(new ArrayList<>());
        recyclerView.setAdapter(childEntryAdapter);
        childEntryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without a registered listener the click is ignored. Otherwise only the Content
                // text of the tapped template is passed on.
                if (onDialogItemClickListener != null) {
                    String itemText = entryList.get(position).Content;
                    onDialogItemClickListener.OnItemClick(itemText);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        getDetailsEnteryList();

    }


    private void getDetailsEnteryList() {
        hashMap.clear();
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetDoctorAdviceTemplateList";
        hashMap.put("HospitalCode", HospitalCode);
        // Fetches the templates without a progress dialog. On error nothing changes and the list
        // keeps whatever it showed before.
        HttpHelper.doGetNoDialog(getContext(), 145, url, hashMap, CaseTemplateListBean.class,
                new HttpCallBack<CaseTemplateListBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, CaseTemplateListBean response) {
                        // entryList and the adapter take the same list, so a clicked position
                        // refers to the same item in both.
                        entryList = response.Items;
                        childEntryAdapter.setData(response.Items);
                    }

                    @Override
                    public void onError(int requestCode, String ErrorMessage) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the click listener. The response callback uses only the
        // adapter, so a late response does not touch the released views.
        unbinder.unbind();
    }

    /**
     * Only the tv_edit_hand view is wired here, and tapping it dismisses the dialog.
     */
    @OnClick(R.id.tv_edit_hand)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_hand:
                dismiss();
                break;
        }
    }

    /**
     * Receives the chosen template text. Register it with setOnDialogItemClickListener before
     * items are tapped; otherwise taps are ignored.
     */
    public interface OnDialogItemClickListener {
        void OnItemClick(String content);
    }

}
