/*
 * Shows a dropdown list of clinic workers fetched from the server, with a synthetic "全部推荐人" entry
 * placed first, and passes the tapped entry to a caller-supplied listener before closing. The
 * constructor finds the views, wires the backdrop click and starts the GET request. The response
 * callback later builds the adapter. Touches outside the window or on the backdrop view close it.
 * On Android 7.0 and later, showAsDropDown first stretches the height so the window reaches the
 * bottom of the screen.
 */
package com.quasaria.clinic.avtivity.income.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.treatment.adapter.AllDoctorListAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AllReferencePoPuWindow extends PopupWindow implements View.OnClickListener {


    /**
     * Query parameters for the worker-list request; initPicker clears and refills them before
     * sending.
     */
    public Map<String, Object> mObjectMap = new HashMap<>();

    private View vAllReference;
    private ListView yrcPopuAllReference;
    private OnItemClickListener onItemClickListener;
    /**
     * Stays null until the first response with a non-empty Items list arrives.
     */
    private AllDoctorListAdapter allDoctorListAdapter;


    private Context context;

    public AllReferencePoPuWindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_allreference, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background is set together with setOutsideTouchable; on older Android
        // releases, closing on an outside touch depends on it.
        setBackgroundDrawable(new BitmapDrawable());
        this.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    //点击外部区域时关闭弹窗
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // initView must run first, because initListener and the response callback both use the
        // views it looks up.
        initView(view);
        initListener();
        initData();
    }

    /**
     * The listener is read only when an item is tapped, so it can be set after the constructor has
     * already started the request.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    private void initData() {
        initPicker();
    }


    private void initPicker() {

        mObjectMap.clear();
        mObjectMap.put("WorkerType", "");
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";

        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", "");
        mObjectMap.put("keywords", "");
        // The request is asynchronous. An exception inside initData2View is printed and swallowed,
        // which leaves the list empty. On error a toast is shown and the popup stays open.
        HttpHelper.doGet(context, 4, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int RequestCode, String TAG, AllDoctorBean allDoctorBeen) {
                try {
                    initData2View(allDoctorBeen);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });

    }


    /**
     * Example: a response with 3 workers becomes 4 rows, and row 0 is the checked "全部推荐人" entry
     * with only its name and isChecked set. The entry is inserted into the response's own list. A
     * null or empty Items list leaves the ListView without an adapter.
     */
    private void initData2View(AllDoctorBean allDoctorBeen) {
        if (!ListUtils.isEmpty(allDoctorBeen.Items)) {
            AllDoctorBean.ListBean listBean2 = new AllDoctorBean.ListBean();
            listBean2.isChecked = true;
            listBean2.WorkerName = "全部推荐人";
            allDoctorBeen.Items.add(0, listBean2);

            // The constructor issues the only request, so this branch builds and attaches the
            // adapter once per popup.
            if (allDoctorListAdapter == null) {
                allDoctorListAdapter = new AllDoctorListAdapter(context, allDoctorBeen);
                yrcPopuAllReference.setAdapter(allDoctorListAdapter);
                allDoctorListAdapter.setItemClickListener(new AllDoctorListAdapter.OnClickListener() {
                    @Override
                    public void OnItemClick(AllDoctorBean.ListBean Bean) {
                        // If no listener is set, a tap only closes the popup.
                        if (onItemClickListener != null)
                            onItemClickListener.OnItemClick(Bean);
                        dismiss();
                    }
                });
            }
        }


    }

    private void initListener() {
        vAllReference.setOnClickListener(this);

    }


    private void initView(View view) {
        yrcPopuAllReference = (ListView) view.findViewById(R.id.yrc_popu_all_reference);
        vAllReference = view.findViewById(R.id.v_all_reference);
    }


    /**
     * Only the backdrop view is registered with this handler; any other id falls through.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_all_reference:
                dismiss();
                break;
            default:
                break;
        }

    }

    public interface OnItemClickListener {

        void OnItemClick(AllDoctorBean.ListBean listBean3);

    }


    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0以上的系统
            // 先根据 anchor 获取它的底部的 Y 坐标
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: with a screen height of 1920 px and the anchor's visible bottom at 400 px,
            // the height becomes 1520 px, filling the space below the anchor. Before 7.0 the
            // height stays WRAP_CONTENT.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
