/*
 * A full-screen popup that searches patients by a name keyword and shows the matches in a paged
 * list, where picking one reports it and closes the popup. setKetWordsData sends a GET to the
 * patient search endpoint for the current PageIndex. Its success callback fills or extends the
 * adapter through initData2View. The list's refresh and load-more callbacks reset or advance
 * PageIndex and run the search again with the stored keywords. Views are bound in the constructor
 * before the list is configured, so callers only set a listener and call setKetWordsData.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.adapter.SearchPatientAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.ManagerPatient;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.HashMap;
import java.util.Map;

public class ShowTipPatientnamePopuwindow extends PopupWindow implements YRecycleview.RefreshAndLoadMoreListener, SearchPatientAdapter.OnItemClickListener {

    @BindView(R.id.tv_show_tip_patient_name_close)
    TextView tvShowTipPatientNameClose;
    @BindView(R.id.rcv_show_tip_patient_name_list)
    YRecycleview rcvShowTipPatientNameList;
    private Context context;
    /**
     * 1-based page number sent with each request; the refresh, load-more and error paths all
     * change it, and initData2View reads it.
     */
    private int PageIndex = 1;
    private SearchPatientAdapter   searchPatientAdapter;
    /**
     * Last keyword given to setKetWordsData, replayed on refresh and load-more.
     */
    private String keywords;
    private OnItemClickListener onItemClickListener;
    public ShowTipPatientnamePopuwindow(Context context) {
        super(context);
        this.context = context;

        View showTipPatientNamePopuView = View.inflate(context, R.layout.popu_show_tip_patient_name, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(showTipPatientNamePopuView);

        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only ACTION_OUTSIDE is consumed, to dismiss; any other touch returns false so
                // the list and close button handle it normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // Binding must come first because initDate uses the list and close views, which stay null
        // until bind fills them.
        initView(showTipPatientNamePopuView);
        initListener();
        initDate();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initDate() {
        rcvShowTipPatientNameList.setLayoutManager(new LinearLayoutManager(context));
        rcvShowTipPatientNameList.setRefreshAndLoadMoreListener(this);
        //加载字体库
        tvShowTipPatientNameClose.setTypeface(QieZiApplication.ICON_FONT);
    }

    private void initListener() {

    }

    private void initView(View showTipPatientNamePopuView) {
        // Fills the annotated view fields and wires the close click through
        // ShowTipPatientnamePopuwindow_ViewBinding.
        ButterKnife.bind(this, showTipPatientNamePopuView);
    }


    @OnClick({R.id.tv_show_tip_patient_name_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_tip_patient_name_close:
                dismiss();
                break;
        }
    }

    /**
     * Results arrive asynchronously in the callback below; each request asks for one page of 20
     * rows, name-only matches, with isAll set.
     */
    public void setKetWordsData(String keyWords) {
        if (TextUtils.isEmpty(keyWords)) {
            dismiss();
        }
        keywords=keyWords;
        Map<String, Object> mObjectMap = new HashMap<>();
        mObjectMap.put("isAll", true);
        // pageIndex and pageSize go out as strings, while isAll and isOnlyName go out as booleans.
        mObjectMap.put("pageIndex", "" + PageIndex);
        mObjectMap.put("keyword", keyWords);
        mObjectMap.put("isOnlyName", true);
        mObjectMap.put("pageSize", "20");
        HttpHelper.doGetNoDialog(context, 2, ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch", mObjectMap, ManagerPatient.class, new HttpCallBack<ManagerPatient>() {
            @Override
            public void onSuccess(int requestCode, String json, final ManagerPatient model) {
                initData2View(model);
            }

            @Override
            public void onError(int requestCode, String errorMsg) {
                // Undo the increment from onLoadMore so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                ToastUtils.showToast(errorMsg);
                rcvShowTipPatientNameList.reSetStatus();
            }
        });

    }

    private void initData2View(final ManagerPatient model) {
        // Page 1, or no adapter yet, builds a new adapter and re-enables load-more; later pages
        // are appended. For example, after onLoadMore sets PageIndex to 2, its 20 items are added
        // after the first 20.
        if (PageIndex == 1 || searchPatientAdapter == null) {
            rcvShowTipPatientNameList.setLoadMoreEnabled(true);
            searchPatientAdapter = new SearchPatientAdapter(model.Items);
            rcvShowTipPatientNameList.setAdapter(searchPatientAdapter);
            searchPatientAdapter.setOnItemClickListener(this);
        } else {
            if (searchPatientAdapter != null) {
                searchPatientAdapter.addData(model.Items);
            }
        }
        // A page shorter than the page size of 20 means no more results, so load-more stays off
        // until the next page-1 load. For example, 7 items on page 1 disable it at once.
        if (model.Items.size() < 20) {
            rcvShowTipPatientNameList.setLoadMoreEnabled(false);
        }
        searchPatientAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        PageIndex = 1;
        setKetWordsData(keywords);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; onError steps it back if the request fails.
        PageIndex++;
        setKetWordsData(keywords);
    }

    @Override
    public void OnItemClick(String id, PatientModel patientModel) {
        if (onItemClickListener!=null){
            onItemClickListener.onItemClick(patientModel);
        }
        dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(PatientModel patientModel);
    }

}
