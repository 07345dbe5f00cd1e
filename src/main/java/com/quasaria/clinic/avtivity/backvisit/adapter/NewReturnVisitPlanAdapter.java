/*
 * Shows an editable list of return-visit plan rows in a RecyclerView, each with a plan date, a
 * free-text content field, a template button and a delete button. The caller supplies the list
 * through setDate and a listener. The adapter never writes model fields itself. It reports each
 * tap and every text change to the listener, with the row position and the shared list, and the
 * listener may then call removeItem or notifyDataSetChange. Holders are recycled, so each bind
 * first detaches the text watcher left on the EditText by the previous row.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.bean.ReturnVisitPlanModel;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class NewReturnVisitPlanAdapter extends RecyclerView.Adapter<NewReturnVisitPlanAdapter.MyHolder> {

    /**
     * Held by reference from setDate, with no copy, so the caller, every watcher and every click
     * callback all see the same list object.
     */
    private List<ReturnVisitPlanModel> mList;
    /**
     * May stay null. Every callback site checks it before calling, so without a listener taps and
     * edits do nothing.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_new_return_visit_plan, null);
        return new MyHolder(view);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // The tag holds the watcher from this holder's last bind. Without removing it, the
        // recycled EditText would carry two watchers, and the setText below would report the new
        // row's text under the old row's position.
        if (holder.etNewReturnVisitPlanContent.getTag() instanceof TextWatcher) {
            holder.etNewReturnVisitPlanContent.removeTextChangedListener((TextWatcher) holder.etNewReturnVisitPlanContent
                    .getTag());
        }

        ReturnVisitPlanModel returnVisitPlanModel = mList.get(position);

        holder.tvNewReturnVisitPlanTimeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        //其他事项
        holder.etNewReturnVisitPlanContent.setText(returnVisitPlanModel.Content);
        // Added only after setText has filled the field from the model, so loading the row does
        // not echo back through onItemContentCallBack.
        MTextWatcher etNewBillChargeItemsBriefNameTextWatcher = new MTextWatcher
                (holder.etNewReturnVisitPlanContent, position, mList);
        holder.etNewReturnVisitPlanContent.addTextChangedListener(etNewBillChargeItemsBriefNameTextWatcher);
        // Kept in the tag so the next bind of this holder can find this watcher and remove it.
        holder.etNewReturnVisitPlanContent.setTag(etNewBillChargeItemsBriefNameTextWatcher);


        //计划时间
        holder.tvNewReturnVisitPlanTime.setText(returnVisitPlanModel.InterviewDate);


        // Each click callback reports the position captured at this bind, together with the whole
        // list.
        holder.tvNewReturnVisitPlanTemplateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, mList);
                }
            }
        });

        holder.tvNewReturnVisitPlanDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDeleteItemClick(v, position);
                }
            }
        });

        holder.rlNewReturnVisitPlanTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSelectTime(v, position, mList);
                }
            }
        });
    }


    /**
     * Only stores the list and does not refresh. The caller must trigger notifyDataSetChange
     * afterwards, and the same holds for the overload without a Context.
     */
    public void setDate(Context context, List<ReturnVisitPlanModel> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        // Anything ListUtils.isEmpty treats as empty yields zero rows, so onBindViewHolder is not
        // reached before a list is set.
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_new_return_visit_plan_time)
        TextView tvNewReturnVisitPlanTime;
        @BindView(R.id.tv_new_return_visit_plan_time_right_icon)
        TextView tvNewReturnVisitPlanTimeRightIcon;
        @BindView(R.id.rl_new_return_visit_plan_time)
        RelativeLayout rlNewReturnVisitPlanTime;
        @BindView(R.id.tv_new_return_visit_plan_template_button)
        TextView tvNewReturnVisitPlanTemplateButton;
        @BindView(R.id.et_new_return_visit_plan_content)
        EditText etNewReturnVisitPlanContent;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_new_return_visit_plan_delete)
        TextView tvNewReturnVisitPlanDelete;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onSelectTime comes from the date row, onItemClick from the template button,
     * onDeleteItemClick from the delete button, and onItemContentCallBack from each edit of the
     * content field, carrying its trimmed text.
     */
    public interface OnRecyclerViewItemClickListener {
        void onSelectTime(View view, int position, List<ReturnVisitPlanModel> mList);

        void onItemClick(View view, int position, List<ReturnVisitPlanModel> mList);

        void onDeleteItemClick(View view, int position);

        void onItemContentCallBack(int position, List<ReturnVisitPlanModel> mList, String content);
    }

    public void setDate(List<ReturnVisitPlanModel> mList) {
        this.mList = mList;
    }

    /**
     * A full refresh rebinds every visible row, so the positions captured in listeners and
     * watchers match the list again. For example, after removing index 1 of three rows, the former
     * index 2 is rebound and reports position 1.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }


    /**
     * Carries the row position and the list as they were at bind time. Only afterTextChanged does
     * anything.
     */
    class MTextWatcher implements TextWatcher {
        private EditText etNewBillChargeItemsBriefMoney;
        private int position;
        private List<ReturnVisitPlanModel> returnVisitPlanModels;

        public MTextWatcher(EditText etNewBillChargeItemsBriefMoney, int position,
                            List<ReturnVisitPlanModel> returnVisitPlanModels) {
            this.position = position;
            this.returnVisitPlanModels = returnVisitPlanModels;
            this.etNewBillChargeItemsBriefMoney = etNewBillChargeItemsBriefMoney;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed before reporting, so "  abc " is sent as "abc".
            String content = s.toString().trim();
            // A cleared field reports "" too, so the row's Content always follows the text.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemContentCallBack(position, returnVisitPlanModels, content);
            }
        }
    }

    /**
     * Lets a caller redraw every row after changing the shared list, for example from
     * onItemContentCallBack or after picking a time or template.
     */
    public void notifyDataSetChange() {
        notifyDataSetChanged();
    }
}
