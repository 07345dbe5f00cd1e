/*
 * Shows a full-height dropdown for picking a reporting period: day, month, year or a custom range.
 * The current choice is the string name, one of the four P constants, month by default. setName or
 * setdata change it, and showAsDropDown applies it through checked(), which marks that row with an
 * icon-font flag and the highlight color. Row taps are forwarded to the OnItemSelectorClickLisner
 * registered with addPopupWindowItemSelectLisner, and the popup then closes. The popup does not
 * change name on a tap, so the caller must set it again for the next show to mark a different row.
 */
package com.quasaria.clinic.avtivity.newstatistics.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;

/**
 * 时间选择
 */


public class DateTimeSelectorPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Keys compared against name in checked(); only these four values change what is marked.
     */
    public static final String PDAY = "day";
    public static final String PMONTH = "month";
    public static final String PYEAR = "year";
    public static final String PRANGE = "range";
    /**
     * Row labels, recolored by checked() to mark the current choice.
     */
    private TextView tvSelectDay;
    private TextView tvSelectMonth;
    private TextView tvSelectYear;
    private TextView tvSelectUserDefined;
    /**
     * Flag glyphs, one per row; checked() leaves exactly one visible when name matches a key.
     */
    private TextView tvDayFlag;
    private TextView tvMonthFlag;
    private TextView tvYearFlag;
    private TextView tvDefinedFlag;
    private OnItemSelectorClickLisner popupItemClickLisner;
    /**
     * Current period key; a value equal to none of the four keys makes checked() change nothing,
     * so the views keep their previous state.
     */
    private String name = PMONTH;
    /**
     * Tappable rows, routed to onClick by view id.
     */
    private RelativeLayout rlSelectDay;
    private RelativeLayout rlSelectMonth;
    private RelativeLayout rlSelectYear;
    private RelativeLayout rlSelectRanger;
    /**
     * The area around the rows; clicking it only dismisses the popup.
     */
    private View tvEmpty;
    /**
     * Icon font for the four flag glyphs.
     */
    private Typeface iconfont;
    private Context mContext;
    private View viewById;


    public DateTimeSelectorPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        // Loaded from the assets on each construction, before initView applies it to the flags.
        iconfont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
        View view = View.inflate(context, R.layout.popup_date_select, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT here; on API 24 and above, showAsDropDown replaces it with the space below
        // the anchor.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background plus outside touch lets taps outside the window close it.
        setBackgroundDrawable(new BitmapDrawable());
        // 响应外部点击
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches dismiss the popup and are consumed; other events return false
                // and pass on to the content.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        initView(view);
    }

    public void addPopupWindowItemSelectLisner(OnItemSelectorClickLisner lisner) {
        this.popupItemClickLisner = lisner;
    }

    /**
     * invalidate only redraws the view. The flags and colors for the new name are set by checked()
     * on the next showAsDropDown, so a change made while the popup is showing is not reflected.
     */
    public void setName(String name) {
        this.name = name;
        getContentView().invalidate();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Height becomes the display height minus the anchor's bottom edge. Example: a 2000 px
        // display with the anchor bottom at 450 gives 1550.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0以上
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        // checked() runs on every show, so the rows match name as it stands at that moment, and it
        // runs before the window is displayed.
        checked();
        super.showAsDropDown(anchor);
    }

    private void initView(View view) {
        tvSelectDay = (TextView) view.findViewById(R.id.tv_select_day);
        tvSelectMonth = (TextView) view.findViewById(R.id.tv_select_month);
        tvSelectYear = (TextView) view.findViewById(R.id.tv_select_year);
        tvSelectUserDefined = (TextView) view.findViewById(R.id.tv_select_user_defined);
        rlSelectDay = (RelativeLayout) view.findViewById(R.id.rl_select_day);
        tvDayFlag = (TextView) view.findViewById(R.id.tv_day_flag);
        rlSelectMonth = (RelativeLayout) view.findViewById(R.id.rl_select_month);
        tvMonthFlag = (TextView) view.findViewById(R.id.tv_month_flag);
        rlSelectYear = (RelativeLayout) view.findViewById(R.id.rl_select_year);
        tvYearFlag = (TextView) view.findViewById(R.id.tv_year_flag);
        rlSelectRanger = (RelativeLayout) view.findViewById(R.id.rl_select_ranger);
        tvDefinedFlag = (TextView) view.findViewById(R.id.tv_defined_flag);
        tvEmpty = view.findViewById(R.id.tv_empty);
        // The flag glyphs are icon-font characters, so they need this typeface to render.
        tvDefinedFlag.setTypeface(iconfont);
        tvYearFlag.setTypeface(iconfont);
        tvMonthFlag.setTypeface(iconfont);
        tvDayFlag.setTypeface(iconfont);
        // The four rows and the empty area all route to onClick, which switches on the view id.
        rlSelectDay.setOnClickListener(this);
        rlSelectMonth.setOnClickListener(this);
        rlSelectYear.setOnClickListener(this);
        rlSelectRanger.setOnClickListener(this);
        tvEmpty.setOnClickListener(this);
        // The lin view is only touched again by setVisble.
        viewById = view.findViewById(R.id.lin);
    }


    @Override
    public void onClick(View v) {
        // Each row calls the listener before dismissing. The listener is dereferenced without a
        // null check, so it must be registered before the popup can be tapped. The empty area
        // dismisses without any callback.
        switch (v.getId()) {
            case R.id.rl_select_day:
                popupItemClickLisner.onDayClickLisner(v);
                dismiss();
                break;
            case R.id.rl_select_month:
                popupItemClickLisner.onMonthClickLisner(v);
                dismiss();
                break;
            case R.id.rl_select_year:
                popupItemClickLisner.onYearClickLisner(v);
                dismiss();
                break;
            case R.id.rl_select_ranger:
                popupItemClickLisner.onUserDefinedClickLisner(v);
                dismiss();
                break;
            case R.id.tv_empty:
                dismiss();
                break;
        }
    }


    /**
     * The keys differ, so at most one branch matches. It shows that row's flag and colors its
     * label c_605bf5, and hides the other flags and colors their labels c_666666. INVISIBLE keeps
     * the hidden flags' space, so the rows do not shift. Example: name "year" shows tvYearFlag and
     * highlights tvSelectYear.
     */
    private void checked() {
        if (PDAY.equals(name)) {
            tvDayFlag.setVisibility(View.VISIBLE);
            tvDefinedFlag.setVisibility(View.INVISIBLE);
            tvMonthFlag.setVisibility(View.INVISIBLE);
            tvYearFlag.setVisibility(View.INVISIBLE);
            tvSelectDay.setTextColor(mContext.getResources().getColor(R.color.c_605bf5));
            tvSelectMonth.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            tvSelectYear.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            tvSelectUserDefined.setTextColor(mContext.getResources().getColor(R.color.c_666666));
        }

        if (PMONTH.equals(name)) {
            tvMonthFlag.setVisibility(View.VISIBLE);
            tvDayFlag.setVisibility(View.INVISIBLE);
            tvDefinedFlag.setVisibility(View.INVISIBLE);
            tvYearFlag.setVisibility(View.INVISIBLE);
            tvSelectDay.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            tvSelectMonth.setTextColor(mContext.getResources().getColor(R.color.c_605bf5));
            tvSelectYear.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            tvSelectUserDefined.setTextColor(mContext.getResources().getColor(R.color.c_666666));
        }

        if (PYEAR.equals(name)) {
            tvYearFlag.setVisibility(View.VISIBLE);
            tvDayFlag.setVisibility(View.INVISIBLE);
            tvDefinedFlag.setVisibility(View.INVISIBLE);
            tvMonthFlag.setVisibility(View.INVISIBLE);
            tvSelectDay.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            tvSelectMonth.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            tvSelectYear.setTextColor(mContext.getResources().getColor(R.color.c_605bf5));
            tvSelectUserDefined.setTextColor(mContext.getResources().getColor(R.color.c_666666));
        }

        if (PRANGE.equals(name)) {
            tvDefinedFlag.setVisibility(View.VISIBLE);
            tvDayFlag.setVisibility(View.INVISIBLE);
            tvMonthFlag.setVisibility(View.INVISIBLE);
            tvYearFlag.setVisibility(View.INVISIBLE);
            tvSelectDay.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            tvSelectMonth.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            tvSelectYear.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            tvSelectUserDefined.setTextColor(mContext.getResources().getColor(R.color.c_605bf5));

        }
    }


    /**
     * Makes the day row and the lin view visible; it neither changes name nor hides anything.
     */
    public void setVisble() {
        rlSelectDay.setVisibility(View.VISIBLE);
        viewById.setVisibility(View.VISIBLE);
    }

    /**
     * Maps 1 to year, 2 to month and 3 to day; 0, negative numbers and values above 3 leave name
     * unchanged. No value selects the range key, and nothing is redrawn until the next show.
     */
    public void setdata(int ty) {
        switch (ty) {
            case 1:
                name = PYEAR;
                break;
            case 2:
                name = PMONTH;
                break;
            case 3:
                name = PDAY;
                break;
            default:
                break;
        }
    }


    /**
     * 定义回掉接口监听
     */
    public interface OnItemSelectorClickLisner {
        /**
         * 日
         */
        void onDayClickLisner(View v);

        /**
         * 月
         */
        void onMonthClickLisner(View v);

        /**
         * 年
         */
        void onYearClickLisner(View v);

        /**
         * 自定义范围
         */
        void onUserDefinedClickLisner(View v);
    }
}
