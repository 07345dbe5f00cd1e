/*
 * Shows a full-width drop-down list of medical record tags and reports the tag the user picks. The
 * constructor inflates the layout, binds the views and immediately posts a request whose result
 * fills the RecyclerView. A synthetic, pre-checked entry for all tags is placed first in that
 * list. Picks come from the adapter through OnItemSelected, are forwarded to the registered
 * OnItemClickListener, and close the window. Tapping the backing view or outside the window also
 * dismisses it.
 */
package com.quasaria.clinic.avtivity.history.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.adapter.AllMedicalRecordTagsPopuWindowAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.CaseTagListBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.CaseTagListItemsBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AllMedicalRecordTagsPopuwindow extends PopupWindow implements AllMedicalRecordTagsPopuWindowAdapter.OnItemSelectedListener {
    @BindView(R.id.yrc_popu_all_medical_record_tags)
    RecyclerView yrcPopuAllMedicalRecordTags;

    /**
     * Request parameters for the tag list. It is public so callers can reach it, but the request
     * is sent from the constructor, so the map is still empty at that moment.
     */
    public Map<String, Object> mObjectMap = new HashMap<>();

    private Context context;
    private OnItemClickListener onItemClickListener;

    public AllMedicalRecordTagsPopuwindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_all_medical_record_tags, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗体的高
        setContentView(view);// 设置弹出窗体的布局View
        setFocusable(true);//设置可获取焦点

        setTouchable(true);//设置是否可触摸
        setOutsideTouchable(true);//设置外部触摸可关闭
        setBackgroundDrawable(new BitmapDrawable());
        // Touches reported as ACTION_OUTSIDE close the window and are consumed; every other event
        // returns false and is handled normally.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // Binding must come first because initListData writes to the bound RecyclerView when the
        // response arrives.
        initView(view);
        initListener();
        initDate();
    }

    @OnClick({R.id.v_popu_all_medical_record_tags})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_popu_all_medical_record_tags:
                dismiss();
                break;
        }
    }

    /**
     * Called by the adapter. The window closes on every pick, whether or not a listener is
     * registered.
     */
    @Override
    public void OnItemSelected(CaseTagListItemsBean caseTagListItemsBean) {
        if(onItemClickListener != null){
            onItemClickListener.OnItemClick(caseTagListItemsBean);
        }
        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initDate() {
        final String url = ConstantApiUrl.HOST_CLINIC + "/Case/CaseRelationList";
        // Request code 4 identifies this call to the callback. On success the list is built, and
        // any exception thrown while building it is printed and swallowed, so the window simply
        // stays empty.
        HttpHelper.doPost(context, 4, url, mObjectMap, CaseTagListBean.class, new HttpCallBack<CaseTagListBean>() {
            @Override
            public void onSuccess(int requestCode, String jsonStr, CaseTagListBean caseTagListBean) {
                try {
                    initListData(caseTagListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {//网络异常
                ToastUtils.showToast(errorMessage);
            }

        });
    }

    /**
     * Mutates the response by inserting a pre-checked item with code "0" at index 0, so every
     * server tag shifts by one; for example, the server's first tag ends up at adapter position 1.
     */
    private void initListData(CaseTagListBean caseTagListBean) {
        CaseTagListItemsBean caseTagListItemsBean = new CaseTagListItemsBean();
        caseTagListItemsBean.IsChecked = true;
        caseTagListItemsBean.Name = "全部标签";
        caseTagListItemsBean.Code = "0";
        caseTagListBean.Items.add(0, caseTagListItemsBean);
        final AllMedicalRecordTagsPopuWindowAdapter allMedicalRecordTagsPopuWindowAdapter = new AllMedicalRecordTagsPopuWindowAdapter(caseTagListBean.Items, context);
        yrcPopuAllMedicalRecordTags.setLayoutManager(new LinearLayoutManager(context));
        yrcPopuAllMedicalRecordTags.setAdapter(allMedicalRecordTagsPopuWindowAdapter);
        allMedicalRecordTagsPopuWindowAdapter.notifyDataSetChanged();
        // Registering this window here is what routes adapter picks to OnItemSelected.
        allMedicalRecordTagsPopuWindowAdapter.setOnItemSelectedListener(this);
    }

    private void initListener() {

    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * From API 24 on, the height is fixed to the space between the anchor's visible bottom and the
     * screen bottom, e.g. 1920 - 400 = 1520 pixels. Older versions keep the WRAP_CONTENT set in
     * the constructor.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Receives the chosen tag, which may be the synthetic all-tags item with code "0".
     */
    public interface OnItemClickListener {
        void OnItemClick(CaseTagListItemsBean caseTagListItemsBean);
    }
}
