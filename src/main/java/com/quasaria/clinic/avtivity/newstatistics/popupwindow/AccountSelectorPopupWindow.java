/*
 * Shows a dropdown popup that lists UserPayModeBean accounts in a RecyclerView and reports the
 * tapped one through OnItemClickListener. The constructor inflates the layout, and initView builds
 * the adapter before initListener wires it, so that order must hold. Selection state is each
 * bean's isChecked flag plus oldChecked, the index of the previously chosen row. The inner adapter
 * forwards row taps by position; the popup flips flags, refreshes the list, notifies the listener
 * and dismisses itself. setData must run before any row can appear or be tapped, because the
 * adapter holds no list until then.
 */
package com.quasaria.clinic.avtivity.newstatistics.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.bean.UserPayModeBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;

public class AccountSelectorPopupWindow extends PopupWindow {
    /**
     * Index of the previously selected row. It starts at 0, so row 0 is treated as the current
     * selection until another row is tapped; -1 means no prior selection.
     */
    private int oldChecked = 0;
    private OnItemClickListener onItemClickListener;
    private DoctorAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private Context context;
    /**
     * A view from the layout whose click only dismisses the popup.
     */
    private View v_all_register_all_doctor;

    public AccountSelectorPopupWindow(Context context) {
        super(context);
        this.context = context;
        // Inflated without a parent; the popup's own width and height set below decide its size.
        View view = View.inflate(context, R.layout.popu_dor, null);
        // Full width, with wrap-content height until showAsDropDown recalculates it on API 24 and
        // above.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background, with outside touch enabled, lets the window react to touches
        // outside its bounds.
        setBackgroundDrawable(new BitmapDrawable());
        // 响应外部点击
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches dismiss the popup and are consumed; every other event returns
                // false, so the content views still receive it.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // initView must run first, because initListener dereferences mAdapter and
        // v_all_register_all_doctor.
        initView(view);
        initListener();

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Null data keeps the current list. A new list resets oldChecked to 0, so the next tap on
     * another row flips row 0.
     */
    public void setData(ArrayList<UserPayModeBean> data, int type) {
        if (data != null) {
            oldChecked = 0;
            mAdapter.setNewData(data);
        }
    }


    private void initListener() {
        v_all_register_all_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Flips both the previous row and the tapped row, so exactly one row stays checked
                // only if the row at oldChecked was checked beforehand. Example: oldChecked is 0
                // and row 2 is tapped; row 0 flips off, row 2 flips on, and oldChecked becomes 2.
                // Tapping the row already at oldChecked flips nothing but still reports it and
                // closes.
                if (oldChecked != -1) {
                    if (oldChecked != position) {
                        mAdapter.getItem(oldChecked).isChecked =
                                !mAdapter.getItem(oldChecked).isChecked;
                        oldChecked = position;
                        mAdapter.getItem(position).isChecked =
                                !mAdapter.getItem(position).isChecked;
                    }
                } else {
                    // With no prior selection, only the tapped row flips, and it becomes
                    // oldChecked.
                    mAdapter.getItem(position).isChecked =
                            !mAdapter.getItem(position).isChecked;
                    oldChecked = position;
                }
                // A full refresh, because up to two rows may have changed.
                mAdapter.notifyDataSetChanged();
                // The listener is optional; the popup dismisses whether or not one is set.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(mAdapter.getItem(position));
                }
                dismiss();
            }
        });

    }


    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecycleView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new DoctorAdapter();
        mRecyclerView.setAdapter(mAdapter);
        v_all_register_all_doctor = view.findViewById(R.id.v_all_register_all_doctor);
    }


    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the space from the anchor's bottom edge to the
        // bottom of the display. Example: a 1920 px display with the anchor bottom at 300 gives
        // 1620. Below API 24 the wrap-content height stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0以上
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * A non-static inner adapter, so it can read the outer popup's context for colors. data stays
     * null until setNewData, and getItemCount reports 0 for that case.
     */
    public class DoctorAdapter extends RecyclerView.Adapter<DoctorAdapter.MyHolder> {

        ArrayList<UserPayModeBean> data;
        private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

        public DoctorAdapter() {
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.adapter_doctor, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // Holders are recycled, so the check mark and text color are reset to the unchecked
            // look before a checked bean re-applies the highlight.
            UserPayModeBean itemBean = data.get(position);
            holder.isChecked.setVisibility(View.GONE);
            holder.txName.setTextColor(context.getResources().getColor(R.color.c_999999));

            if (itemBean.isChecked) {
                holder.isChecked.setVisibility(View.VISIBLE);
                holder.txName.setTextColor(context.getResources().getColor(R.color.c_605bf5));
            }
            holder.txName.setText(itemBean.AccountName);
            // The check mark is an icon-font glyph, so it is given the application's icon
            // typeface.
            holder.isChecked.setTypeface(QieZiApplication.ICON_FONT);
            // The click captures the position at bind time; notifyDataSetChanged rebinds the rows,
            // which refreshes that captured value.
            holder.all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onRecyclerViewItemClickListener != null) {
                        onRecyclerViewItemClickListener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.isEmpty(data) ? 0 : data.size();
        }

        public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
            this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
        }

        public void setNewData(ArrayList<UserPayModeBean> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside the list, and
         * NullPointerException before any setNewData call.
         */
        public UserPayModeBean getItem(int position) {
            return data.get(position);
        }

        class MyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txName)
            TextView txName;
            @BindView(R.id.isChecked)
            TextView isChecked;
            @BindView(R.id.popup_line)
            View popupLine;
            @BindView(R.id.all)
            LinearLayout all;

            public MyHolder(View itemView) {
                super(itemView);
                // Fills the four @BindView fields from itemView; a missing id makes the binding
                // fail here.
                ButterKnife.bind(this, itemView);
            }

        }
    }

    /**
     * Carries only the adapter position; the popup resolves the bean and handles selection.
     */
    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Receives the selected bean itself, after its isChecked flag has been updated.
     */
    public interface OnItemClickListener {
        public void OnItemClick(UserPayModeBean itemBean);
    }
}
