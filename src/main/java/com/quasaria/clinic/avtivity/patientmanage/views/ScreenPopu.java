/*
 * Shows a drop-down filter panel for the patient list, with a date range, two patient options, and
 * two collapsible grids of visit-content and tag codes. Callers fill the grids through setPoupdata
 * and setPoupdataTag. They can restore an earlier filter through setData, which parses saved
 * values back into the code lists and check flags. Taps on grid items keep mNewContent and mNewTag
 * in step with each item's isChecked flag. The confirm button hands the two flags, both date texts
 * and both code lists to the IScreenChanged callback and closes the window, and the clear button
 * resets all of that state.
 */
package com.quasaria.clinic.avtivity.patientmanage.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.bean.DictDetailModel;
import com.quasaria.clinic.avtivity.appointment.bean.VisitContents;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.patientmanage.adapter.DxAdePater;
import com.quasaria.clinic.avtivity.patientmanage.adapter.PatientMatterAdepater;
import com.quasaria.clinic.avtivity.patientmanage.adapter.PatientTagAdepater;
import com.quasaria.clinic.avtivity.patientmanage.bean.DaxuanBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.DetailsNumModel;
import com.quasaria.clinic.avtivity.patientmanage.bean.Tagss;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenPopu extends PopupWindow {
    /**
     * Raw strings kept from the last setData call. Aim and tagList keep their wrapped list form,
     * with one enclosing character at each end.
     */
    String Aim;
    String EndTime;
    String SatrtTime;
    String tagList;
    View view;
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    private final Typeface mIconfont;
    private Context context;
    private TextView txStartTime;
    private TextView txEndTime;
    private TextView tvSelectContent;
    private RecyclerView contentRecyclerView;
    private TextView tvSelectTag;
    private RecyclerView TagRecyclerView;
    private View bLine;
    private TextView txClear;
    private TextView txConfirm;
    private TextView txImpor;
    private TextView txArrearage;
    public Map<String, Object> mObjectMap = new HashMap<>();
    private PatientTagAdepater patientTagAdepater;
    private PatientMatterAdepater patientMatterAdepater;
    private List<DictDetailModel> items;
    /**
     * Codes of the checked tag and visit-content items. These are the lists passed to
     * IScreenChanged on confirm, and they are matched against grid data in setData, setPoupdata
     * and setPoupdataTag.
     */
    ArrayList<String> mNewTag = new ArrayList<>();
    ArrayList<String> mNewContent = new ArrayList<>();
    /**
     * Flags for the two patient options. The option click handler clears the other flag whenever
     * one is chosen.
     */
    private boolean isImChack = false;
    private boolean isqfChack = false;
    HashMap<String, Object> mTagData = new HashMap<>();
    /**
     * Whether the content and tag grids are expanded. Both start collapsed and are flipped by taps
     * on their headers.
     */
    private boolean isContent = false;
    private boolean isTag = false;
    long TmpDateStart = 0;
    long TmpDateEnd = 0;
    private TimeOnOkClickListener listener;


    private LinearLayout mLyBottom;
    private LinearLayout mLyBottom_1;
    private TextView mTxClear_1;
    private TextView mTxConfirm_1;
    private ScrollView scrollView;
    private ScrollView mScrollView;
    private RecyclerView rl_dx;
    /**
     * Backing list of the two option beans, shared with dxAdePater. setData refills this same list
     * rather than replacing it, so the adapter sees the change.
     */
    private List<DaxuanBean> data;
    private DxAdePater dxAdePater;
    DaxuanBean daxuanBean1;
    DaxuanBean daxuanBean2;


    public ScreenPopu(Context context) {
        super(context);
        this.context = context;
        // The layout is inflated once here, and initView looks up every view field from it.
        view = View.inflate(context, R.layout.popu_screen, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置PopWindow的View
        setContentView(view);
        // 设置PopWindow弹出窗体是可点击的
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        // Touches outside the window dismiss it and return true, so the event counts as handled.
        // All other touches pass through to normal handling.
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

        // The icon font must be loaded before initView, which applies it to the two
        // expand/collapse headers.
        mIconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");

        initView(view);
        // initListener runs after initView because it attaches to the adapters and views that
        // initView creates.
        initListener();
    }


    /**
     * Restores a saved filter. It first clears every grid check and both code lists, then reads
     * the keys SatrtTime, EndTime, IsArrearage, IsImportant, Aim and RelationCode when the map is
     * non-empty. A null or empty map only leaves everything cleared. The two boolean keys are cast
     * directly, so they must hold Boolean values.
     */
    public void setData(HashMap<String, Object> mTagData) {

        //清空选中状态

        for (DetailsNumModel dat : patientTagAdepater.getData()) {
            dat.isChecked = false;
        }
        for (DictDetailModel dat : patientMatterAdepater.getData()) {
            dat.isChecked = false;
        }

        patientTagAdepater.notifyDataSetChanged();
        patientMatterAdepater.notifyDataSetChanged();

        mNewContent.clear();
        mNewTag.clear();

        if (mTagData != null && !mTagData.isEmpty()) {

            // An empty date string leaves the current text in place instead of blanking it.
            if (mTagData.get("SatrtTime") != null) {
                SatrtTime = mTagData.get("SatrtTime").toString();
                if (SatrtTime.length() > 0) {
                    txStartTime.setText(SatrtTime);
                }
            }
            if (mTagData.get("EndTime") != null) {
                EndTime = mTagData.get("EndTime").toString();
                if (EndTime.length() > 0) {
                    txEndTime.setText(EndTime);
                }
            }
            if (mTagData.get("IsArrearage") != null) {
                isqfChack = (boolean) mTagData.get("IsArrearage");

            }
            if (mTagData.get("IsImportant") != null) {
                isImChack = (boolean) mTagData.get("IsImportant");

            }

            // The option beans are rebuilt from the flags and written into the shared list, so the
            // option grid redraws the restored state.
            if (isImChack) {
                daxuanBean1 = new DaxuanBean(true, "重要患者");
            } else {
                daxuanBean1 = new DaxuanBean(false, "重要患者");
            }
            if (isqfChack) {
                daxuanBean2 = new DaxuanBean(true, "欠费患者");
            } else {
                daxuanBean2 = new DaxuanBean(false, "欠费患者");
            }
            data.clear();
            data.add(daxuanBean1);
            data.add(daxuanBean2);
            if (dxAdePater != null) {
                dxAdePater.notifyDataSetChanged();
            }


            // Aim is parsed by dropping its first and last character and splitting on commas.
            // "[A1, B2]" gives inner text "A1, B2", which yields codes "A1" and "B2" after trim.
            // "[X]" gives "X", and anything shorter than three characters, such as "[]", adds
            // nothing.
            if (mTagData.get("Aim") != null) {
                Aim = mTagData.get("Aim").toString();
                if (Aim.length() >= 3) {
                    String aimS = Aim.substring(1, Aim.length() - 1);
                    if (aimS.contains(",")) {
                        String[] aimNum = aimS.split(",");
                        mNewContent.clear();
                        for (int i = 0; i < aimNum.length; i++) {
                            mNewContent.add(aimNum[i].trim());
                        }

                    } else {
                        mNewContent.add(aimS);
                    }
                }
            }
            // RelationCode is parsed the same way into mNewTag.
            if (mTagData.get("RelationCode") != null) {
                tagList = mTagData.get("RelationCode").toString();
                if (tagList.length() >= 3) {
                    String tags = tagList.substring(1, tagList.length() - 1);
                    if (tags.contains(",")) {
                        String[] tagNum = tags.split(",");
                        mNewTag.clear();
                        for (int i = 0; i < tagNum.length; i++) {
                            mNewTag.add(tagNum[i].trim());

                        }
                    } else {
                        mNewTag.add(tags);
                    }
                }
            }
            //数据回显
            List<DictDetailModel> datas = patientMatterAdepater.getData();
            // Echo step: checks each loaded grid item whose trimmed Code is in the restored lists.
            // Items that arrive later are matched by setPoupdata and setPoupdataTag instead.
            for (int i = 0; i < datas.size(); i++) {
                if (mNewContent.contains(datas.get(i).Code.trim())) {
                    datas.get(i).isChecked = true;
                }

            }
            List<DetailsNumModel> data = patientTagAdepater.getData();
            for (int i = 0; i < data.size(); i++) {
                if (mNewTag.contains(data.get(i).Code.trim())) {
                    data.get(i).isChecked = true;
                }
            }
            if (patientMatterAdepater != null) {
                patientMatterAdepater.notifyDataSetChanged();
            }
            if (patientTagAdepater != null) {
                patientTagAdepater.notifyDataSetChanged();
            }
        }

    }

    /**
     * Accepts a picked start date only if no end date is shown or the date is not after it.
     * Otherwise it shows a toast and keeps the old text. The end text is parsed back with
     * DateUtil, so both fields must stay in the format DateUtil.getDate writes.
     */
    public void setStartTime(Date date) {
        if (date != null) {
            if (!TextUtils.isEmpty(txEndTime.getText().toString().trim()) && date.getTime() > DateUtil.parseDate(txEndTime.getText().toString().trim()).getTime()) {
                ToastUtils.showToast("开始时间不能大于结束时间");
            } else {
                txStartTime.setText(DateUtil.getDate(date));
            }
        }
    }

    /**
     * Mirror of setStartTime: it rejects an end date earlier than the shown start date.
     */
    public void setEndTime(Date date) {
        if (date != null) {
            if (!TextUtils.isEmpty(txStartTime.getText().toString().trim()) && date.getTime() < DateUtil.parseDate(txStartTime.getText().toString().trim()).getTime()) {
                ToastUtils.showToast("结束时间不能小于开始时间");
            } else {
                txEndTime.setText(DateUtil.getDate(date));
            }
        }
    }

    /**
     * Binds the layout views and creates the three grid adapters, each on a three-column
     * GridLayoutManager. Both code grids start empty and collapsed, and their items arrive through
     * setPoupdata and setPoupdataTag.
     */
    private void initView(View view) {
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        txStartTime = (TextView) view.findViewById(R.id.txStartTime);
        txEndTime = (TextView) view.findViewById(R.id.txEndTime);
        tvSelectContent = (TextView) view.findViewById(R.id.tvSelectContent);
        tvSelectContent.setTypeface(mIconfont);
        contentRecyclerView = (RecyclerView) view.findViewById(R.id.contentRecyclerView);
        tvSelectTag = (TextView) view.findViewById(R.id.tvSelectTag);
        tvSelectTag.setTypeface(mIconfont);
        TagRecyclerView = (RecyclerView) view.findViewById(R.id.TagRecyclerView);
        bLine = view.findViewById(R.id.bLine);
        txClear = (TextView) view.findViewById(R.id.txClear);
        txConfirm = (TextView) view.findViewById(R.id.txConfirm);
        txImpor = view.findViewById(R.id.txImpor);
        txArrearage = view.findViewById(R.id.txArrearage);


        TagRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        patientTagAdepater = new PatientTagAdepater(context, new ArrayList<>());
        TagRecyclerView.setAdapter(patientTagAdepater);
        patientTagAdepater.setVisibility(isTag);

        contentRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        patientMatterAdepater = new PatientMatterAdepater(context, new ArrayList<>());
        contentRecyclerView.setAdapter(patientMatterAdepater);
        patientMatterAdepater.setVisibility(isContent);


        mLyBottom = (LinearLayout) view.findViewById(R.id.lyBottom);
        mLyBottom_1 = (LinearLayout) view.findViewById(R.id.lyBottom_1);
        mTxClear_1 = (TextView) view.findViewById(R.id.txClear_1);
        mTxConfirm_1 = (TextView) view.findViewById(R.id.txConfirm_1);

        mScrollView = (ScrollView) view.findViewById(R.id.scrollView);
        rl_dx = (RecyclerView) view.findViewById(R.id.rl_dx);
        // The option list must exist before the beans are added to it and before dxAdePater is
        // built on it.
        data = new ArrayList<>();
        // 恢复子项的选中状态
        if (!mTagData.isEmpty()) {
            setData(mTagData);
        }
        if (isImChack) {
            daxuanBean1 = new DaxuanBean(true, "重要患者");
        } else {
            daxuanBean1 = new DaxuanBean(false, "重要患者");
        }
        if (isqfChack) {
            daxuanBean2 = new DaxuanBean(true, "欠费患者");
        } else {
            daxuanBean2 = new DaxuanBean(false, "欠费患者");
        }

        data.add(daxuanBean1);
        data.add(daxuanBean2);

        dxAdePater = new DxAdePater(context, data);
        rl_dx.setLayoutManager(new GridLayoutManager(context, 3));
        rl_dx.setAdapter(dxAdePater);


        if (!mTagData.isEmpty()) {
            setData(mTagData);
        }


        // Re-applies date strings already held in the fields, if any.
        if (!TextUtils.isEmpty(SatrtTime)) {
            txStartTime.setText(SatrtTime);
        }
        if (!TextUtils.isEmpty(EndTime)) {
            txEndTime.setText(EndTime);
        }

    }


    private void initListener() {


        // Choosing either option sets its flag from the bean's check state and clears the other
        // flag.
        dxAdePater.setOnCheckListener(new DxAdePater.OnCheckListener() {
            @Override
            public void onItemClick(DaxuanBean object, int position) {
                if (object.getName().equals("重要患者")) {
                    isImChack = object.isCheck();
                    isqfChack = false;
                } else if (object.getName().equals("欠费患者")) {
                    isqfChack = object.isCheck();
                    isImChack = false;
                }
            }
        });


        txStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker is built on the first tap and reused afterwards. Its select listener
                // is set again on every tap.
                if (mTimePickerView1 == null) {
                    mTimePickerView1 = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
                }

                if (!mTimePickerView1.isShowing()) {
                    mTimePickerView1.showAtLocation(R.layout.popu_screen_allrecharge);
                }
                mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        setStartTime(date);
                    }
                });
            }

        });


        txEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimePickerView2 == null) {
                    mTimePickerView2 = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
                }
                if (!mTimePickerView2.isShowing()) {
                    mTimePickerView2.showAtLocation(R.layout.popu_screen_allrecharge);
                }
                mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        setEndTime(date);
                    }
                });
            }
        });


        // A header tap expands or collapses its grid and swaps the header's icon-font glyph text.
        tvSelectContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isContent) {
                    isContent = false;
                    patientMatterAdepater.setVisibility(false);
                    tvSelectContent.setText(context.getString(R.string.qz_67d));
                } else {
                    isContent = true;
                    patientMatterAdepater.setVisibility(true);
                    tvSelectContent.setText(context.getString(R.string.qz_67f));
                }

            }
        });
        tvSelectTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isTag) {
                    isTag = false;
                    patientTagAdepater.setVisibility(false);
                    tvSelectTag.setText(context.getString(R.string.qz_67d));
                } else {
                    isTag = true;
                    patientTagAdepater.setVisibility(true);
                    tvSelectTag.setText(context.getString(R.string.qz_67f));
                }

            }
        });


        // Toggles the tapped item, then rescans the whole grid. Each checked code not yet listed
        // is added, and each unchecked code that is listed is removed. Restored codes that have no
        // item in the grid stay in the list.
        patientMatterAdepater.setListener(new PatientMatterAdepater.OnClickItemListener() {
            @Override
            public void OnClikListenner(View v, int postion) {
                patientMatterAdepater.getItem(postion).isChecked = !patientMatterAdepater.getItem(postion).isChecked;
                List<DictDetailModel> data = patientMatterAdepater.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked) {
                        if (!mNewContent.contains(data.get(i).Code)) {
                            mNewContent.add(data.get(i).Code);
                        }
                    } else {
                        if (!ListUtils.isEmpty(mNewContent)) {
                            if (mNewContent.contains(data.get(i).Code)) {
                                mNewContent.remove(data.get(i).Code);
                            }
                        }
                    }
                }
                patientMatterAdepater.notifyDataSetChanged();

            }
        });

        // Same rescan for tags, keeping mNewTag in step with the checked tag items.
        patientTagAdepater.setListener(new PatientTagAdepater.OnClickItemListener() {
            @Override
            public void OnClikListenner(View v, int postion) {
                patientTagAdepater.getItem(postion).isChecked = !patientTagAdepater.getItem(postion).isChecked;
                List<DetailsNumModel> data = patientTagAdepater.getData();
                //找到重复的就跳过，没有就加入集合
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked) {
                        if (!mNewTag.contains(data.get(i).Code)) {
                            mNewTag.add(data.get(i).Code);
                        }
                    } else {
                        if (!ListUtils.isEmpty(mNewTag)) {
                            if (mNewTag.contains(data.get(i).Code)) {
                                mNewTag.remove(data.get(i).Code);
                                data.get(i).isChecked = false;
                            }
                        }
                    }
                }
                patientTagAdepater.notifyDataSetChanged();
            }
        });


        // Passes the current flags, the two date texts and the code lists themselves, not copies,
        // to the callback, then closes the window. A later clearAll or setData clears those same
        // list objects.
        mTxConfirm_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIScreenChanged != null) {

                    mIScreenChanged.onScreenChanged(isImChack, isqfChack, UIUtils.getText(txStartTime), UIUtils.getText(txEndTime), mNewContent, mNewTag);
                }
                dismiss();
            }
        });
        // Clear resets the panel but leaves it open and does not notify the callback.
        mTxClear_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAll();
            }
        });

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Returns every control to its unselected state: option flags and beans, both code lists, the
     * grid checks, the date texts with their hints restored, and the styling of txImpor and
     * txArrearage.
     */
    public void clearAll() {
        TmpDateStart = 0;
        TmpDateEnd = 0;
        isImChack = false;
        isqfChack = false;
        List<DaxuanBean> getdata = dxAdePater.getdata();
        for (DaxuanBean da : getdata) {
            da.setCheck(false);
        }
        dxAdePater.notifyDataSetChanged();

        mNewContent.clear();
        mNewTag.clear();
        for (DetailsNumModel dat : patientTagAdepater.getData()) {
            dat.isChecked = false;
        }
        patientTagAdepater.notifyDataSetChanged();

        for (DictDetailModel dat : patientMatterAdepater.getData()) {
            dat.isChecked = false;
        }
        patientMatterAdepater.notifyDataSetChanged();

        txStartTime.setHint("开始时间");
        txEndTime.setHint("结束时间");
        txStartTime.setText("");
        txEndTime.setText("");


        txImpor.setBackgroundResource(R.drawable.radio_normal);
        txArrearage.setBackgroundResource(R.drawable.radio_normal);
        txImpor.setTextColor(context.getResources().getColor(R.color.c_666666));
        txArrearage.setTextColor(context.getResources().getColor(R.color.c_666666));
    }

    /**
     * Loads the visit-content items into the grid, pre-checking each item whose code matches a
     * selection already in mNewContent. This lets a filter restored before the data arrived still
     * show. Unlike setPoupdataTag, it replaces the adapter data even when the item list is empty.
     */
    public void setPoupdata(VisitContents visitContent) {

        if (patientMatterAdepater != null) {
            List<DictDetailModel> items = visitContent.Items;
            if (!ListUtils.isEmpty(items)) {
                for (int i = 0; i < items.size(); i++) {
                    if (!ListUtils.isEmpty(mNewContent)) {
                        for (int j = 0; j < mNewContent.size(); j++) {
                            if (items.get(i).getCode().equals(mNewContent.get(j).trim())) {
                                items.get(i).isChecked = true;
                            }
                        }
                    }
                }
            }


            patientMatterAdepater.setdata((ArrayList) items);
        }
    }

    /**
     * Loads tag items the same way against mNewTag. An empty or null tag list leaves the grid
     * unchanged.
     */
    public void setPoupdataTag(Tagss tas) {
        if (patientTagAdepater != null) {
            if (!ListUtils.isEmpty(tas.Items)) {

                List<DetailsNumModel> items = tas.Items;
                for (int i = 0; i < items.size(); i++) {
                    if (!ListUtils.isEmpty(mNewTag)) {
                        for (int z = 0; z < mNewTag.size(); z++) {
                            if (items.get(i).Code.equals(mNewTag.get(z).trim())) {
                                items.get(i).isChecked = true;
                            }
                        }

                    }
                }
                patientTagAdepater.setData(items);
            }
        }
    }

    /**
     * On API 24 and above, the height is set to the space below the anchor: screen height minus
     * the anchor's bottom edge in screen coordinates. With a 1920-pixel screen and an anchor
     * ending at 300, the window is 1620 pixels tall. Earlier versions keep WRAP_CONTENT.
     */
    @Override
    public void showAsDropDown(View anchor) {
        //获取View在整个屏幕内的矩形坐标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            //设置popWindow的显示的高度
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public IScreenChanged mIScreenChanged;
    public void setOnScreenChanged(IScreenChanged onScreenChanged) {
        mIScreenChanged = onScreenChanged;
    }

    /**
     * Receives the chosen filter when the confirm button is tapped.
     */
    public interface IScreenChanged {
        void onScreenChanged(boolean isImportant, boolean isArrearage, String startTime, String endTime, ArrayList<String> contents, ArrayList<String> tags);
    }

    public void setListener(TimeOnOkClickListener listener) {
        this.listener = listener;
    }

    public interface TimeOnOkClickListener {
        void onStartTime();

        void onEndTime();
    }


}
