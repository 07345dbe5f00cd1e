/*
 * Shows a full-width drop-down list of InterviewDrBean entries, each labelled by its worker name,
 * and reports the tapped entry back to the caller. The constructor inflates the layout and wires
 * the RecyclerView and its adapter before installing click handlers, so the adapter exists before
 * any handler uses it. setData hands a list to the adapter. A row tap flips check flags through
 * oldChecked, redraws the list, calls the caller's listener and closes the popup. Touches outside
 * the window and taps on one extra view also close it.
 */
package com.quasaria.clinic.avtivity.backvisit.view;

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
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewDrBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;

public class VisitPopupWindow extends PopupWindow {
/**
 * Index of the row treated as checked. It starts at 0, so the first tap on another row flips the
 * first row's flag as though that row had been checked.
 */
private int oldChecked = 0;
    private View v_all_register_all_doctor;
    private DoctorAdapter mAdapter;
    private RecyclerView mRecyclerView;
	private Context context;
	private OnItemClickListener onItemClickListener;
    public VisitPopupWindow(Context context) {
    	super(context);
        this.context=context;
        View view = View.inflate(context, R.layout.popu_dor, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Focusable, outside-touchable popups only receive outside touches and the back key on
        // older platform levels when a background is set, so an empty drawable is supplied.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches are consumed and close the window. Every other event returns
                // false, so the popup handles it normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        initView(view);
        initListener();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener= onItemClickListener;
		
	}
	 /**
	  * A null or empty list is ignored and the earlier rows stay on screen. Otherwise the adapter
	  * keeps the caller's list itself, not a copy.
	  */
	 public void setData(ArrayList<InterviewDrBean> listData,int type) {
	         if(!ListUtils.isEmpty(listData)){
		         mAdapter.setNewData(listData);
	         }
    }

    
    
    
    private void initListener() {
        v_all_register_all_doctor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            public void onItemClick(int position) {
                // Example: with oldChecked 0 and a tap on row 2, row 0's flag flips, oldChecked
                // becomes 2 and row 2's flag flips. Tapping row 2 again flips nothing, but the
                // popup still notifies the listener and closes.
                if (oldChecked != -1) {
                    if (oldChecked != position) {
                    	mAdapter.getItem(oldChecked).isChecked = !mAdapter.getItem(oldChecked).isChecked;
                        oldChecked = position;
                        mAdapter.getItem(position).isChecked = mAdapter.getItem(position).isChecked?false:true;
                    }
                } else {
                    oldChecked = position;
                    mAdapter.getItem(position).isChecked =  mAdapter.getItem(position).isChecked?false:true;
                }
                // Both changed rows must redraw, so the whole list is refreshed rather than a
                // single item.
                mAdapter.notifyDataSetChanged();
                if (onItemClickListener!= null) {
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
        // On API 24+ the popup is sized to fill the screen below the anchor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Example: on a screen 1920 pixels high with the anchor's visible bottom at 400, the
            // height becomes 1520.
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
    
    /**
     * ButterKnife.bind fills the annotated fields from the row's layout.
     */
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
            ButterKnife.bind(this, itemView);
        }
    }

	public interface OnItemClickListener {
		void OnItemClick(InterviewDrBean doctor);
	}
	
	public class DoctorAdapter extends RecyclerView.Adapter<MyHolder> {
        private ArrayList<InterviewDrBean> newData;
        private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
        
        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.adapter_doctor, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
        	// Holders are recycled, so the divider is shown again on every bind and then hidden
        	// only for the last row.
        	holder.popupLine.setVisibility(View.VISIBLE);
            if (position == newData.size() - 1) {
                holder.popupLine.setVisibility(View.GONE);
            }
            InterviewDrBean interviewDrBean = newData.get(position);
            // For the same recycling reason, the mark is first reset to hidden and gray. It is
            // then shown in the accent color when the entry's flag is set.
            holder.isChecked.setVisibility(View.GONE);
            holder.isChecked.setTextColor(context.getResources().getColor(R.color.c_999999));
            if (interviewDrBean.isChecked) {
            	 holder.isChecked.setVisibility(View.VISIBLE);
                 holder.isChecked.setTextColor(context.getResources().getColor(R.color.c_605bf5));
            }
            holder.txName.setText(interviewDrBean.getWorkerName());
            holder.isChecked.setTypeface(QieZiApplication.ICON_FONT);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (onRecyclerViewItemClickListener != null) {
                        // The position captured at bind time is passed on. It is only as current
                        // as the last notifyDataSetChanged.
                        onRecyclerViewItemClickListener.onItemClick(position);
                    }
                }
            });
        }
        @Override
        public int getItemCount() {
            return ListUtils.isEmpty(newData)?0:newData.size();
        }
        public void setNewData(ArrayList<InterviewDrBean> newData) {
            this.newData = newData;
            notifyDataSetChanged();
        }
        
        public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
            this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
        }
        /**
         * With no list, a fresh bean is returned so callers never get null, but changes made to it
         * are not kept.
         */
        public InterviewDrBean getItem(int position) {
          if(!ListUtils.isEmpty(newData)){
              return newData.get(position);
          }
           return new InterviewDrBean();
        }

    }
	
	 public interface OnRecyclerViewItemClickListener {
	        void onItemClick(int position);
	    }
}
