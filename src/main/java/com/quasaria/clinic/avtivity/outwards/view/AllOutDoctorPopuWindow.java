/*
 * A drop-down popup that lists strings in a vertical RecyclerView and reports which row was
 * tapped. The caller fills it with setdata and registers an OnItemClickListener. A row tap travels
 * from the inner adapter's OnClickListener to that listener and then closes the popup. A touch
 * outside the popup or a tap on the mask view also closes it, without reporting a row. On Android
 * N and later, showAsDropDown stretches the height down to the bottom of the screen.
 */
package com.quasaria.clinic.avtivity.outwards.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasaria.clinic.R;

import java.util.ArrayList;
import java.util.List;

public class AllOutDoctorPopuWindow extends PopupWindow {
    private View vAllRegisterAllDoctor;
    /**
     * Rows shown by the adapter; setdata appends to this list, so it only grows.
     */
    private List<String> data = new ArrayList<>();
    private Adepater adpater;
    private Context mContext;
    private RecyclerView mRecycleView;
    private OnItemClickListener onItemClickListener;
    public AllOutDoctorPopuWindow(Context context) {
        super(context);
        this.mContext = context;
        View inflate = View.inflate(mContext, R.layout.dorctor_popup_window, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(inflate);
        setFocusable(true);
        setTouchable(true);
        // With outside touches enabled, the interceptor below receives ACTION_OUTSIDE, closes the
        // popup and consumes the event; every other touch returns false and goes on to normal
        // handling.
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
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
        initView(inflate);
        initListener();
    }
    public interface OnItemClickListener{
        void OnItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initListener() {
        // The mask view in the layout closes the popup without reporting a row.
        vAllRegisterAllDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView(View inflate) {

        mRecycleView = (RecyclerView)inflate. findViewById(R.id.mRecycleView);
        vAllRegisterAllDoctor = inflate.findViewById(R.id.v_all_register_all_doctor);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(linearLayoutManager);


    }

    /**
     * Appends to the existing rows instead of replacing them and installs a new adapter on each
     * call, so two calls with lists of 3 and 2 strings show 5 rows. The row callback calls the
     * caller's listener only if one is set, but always dismisses.
     */
    public void setdata(List<String> dat) {
        data.addAll(dat);
        adpater = new Adepater();
        mRecycleView.setAdapter(adpater);
        adpater.setLinster(new OnClickListener() {
            @Override
            public void OnItemClick(int pos) {
                if (onItemClickListener!=null){
                    onItemClickListener.OnItemClick(pos);
                }
                dismiss();
            }
        });
    }

    /**
     * Reads the popup's data list directly, so the row count always equals data.size().
     */
    class Adepater extends RecyclerView.Adapter<Adepater.Myhodler> {

        private OnClickListener Linster;

        public void setLinster(OnClickListener linster) {
            Linster = linster;
        }

        @Override
        public Myhodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_popup_all_out_doctor, parent, false);
            return new Myhodler(inflate);
        }

        @Override
        public void onBindViewHolder(Myhodler holder, final int position) {
            // Both text views get the same string.
            holder.txName.setText(data.get(position));
            holder.txChecked.setText(data.get(position));
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Linster != null) {
                        // The position passed on is the one captured when this row was bound.
                        Linster.OnItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class Myhodler extends RecyclerView.ViewHolder {
            private TextView txName;
            private TextView txChecked;
            private View view;
            public Myhodler(View itemView) {
                super(itemView);
                view=itemView;
                txName = (TextView) itemView.findViewById(R.id.txName);
                txChecked = (TextView) itemView.findViewById(R.id.isChecked);

            }
        }

    }
    /**
     * Internal callback from the adapter to the popup, separate from the public
     * OnItemClickListener that callers register.
     */
    public interface OnClickListener {
        void OnItemClick(int position);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height is the screen height minus the anchor's visible bottom edge; for a
            // 1920-pixel screen and an anchor ending at 400, the popup gets 1520 pixels. Before N,
            // the WRAP_CONTENT height set in the constructor is kept.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

}
