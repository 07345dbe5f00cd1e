/*
 * Shows instalment applications in a RecyclerView, one row per ApplyListBean.ItemsBean: photo,
 * product name, amount with instalment count, customer name, date, order number, a status label
 * and a step name. The adapter keeps the list object handed to its constructor, so addData appends
 * straight into that caller-owned list and does not refresh the view itself; the caller must
 * notify the adapter afterwards. Tapping a row passes the item's OrderId, turned into a string, to
 * the registered OnItemClickListener, if there is one.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.golden.bean.ApplyListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class InstalmentApplicationAdapter extends RecyclerView.Adapter<InstalmentApplicationAdapter.MyHolder> {


    /**
     * The constructor's list object itself, not a copy, so changes the caller makes to it are seen
     * here too.
     */
    private List<ApplyListBean.ItemsBean> items;
    private OnItemClickListener onItemClickListener;

    public void addData(List<ApplyListBean.ItemsBean> items){
        // Null or empty batches are ignored.
        if(!ListUtils.isEmpty(items)){
            this.items.addAll(items);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(String orderId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public InstalmentApplicationAdapter(List<ApplyListBean.ItemsBean> items) {
        this.items = items;
    }
    @Override
    public InstalmentApplicationAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without the RecyclerView as parent; the holder then runs AutoUtils.auto on the
        // resulting root view.
        View view = View.inflate(parent.getContext(), R.layout.item_instalment_application, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        Glide.with(QieZiApplication.getContext()).load(items.get(position).PhotoUrl)
                .into(holder.tvItemInstalmentApplicationToothLeftIcon);
        holder.tvItemApplyListProductName.setText(items.get(position).ProductName);
        // Example: InstalmentsNum 12 gives the suffix " (12期)", which goes after the formatted
        // amount so one text view shows both; highlight receives the amount part, the whole string
        // and a colour resource.
        String qishu = " (" + items.get(position).InstalmentsNum +"期)";
        String money = StringUtils.formatString(items.get(position).AmountApp);
        String total = money + qishu;
        holder.tvItemApplyListLoanAmount.setText(StringUtils.highlight(money,total,R.color.c_ff4040));
        holder.tvItemApplyListWorkName.setText(items.get(position).CustomerRealName);
        holder.tvItemApplyListDate.setText(DateUtil.getYearMonthDay(items.get(position).AddTime));
        holder.tvItemApplyListCode.setText(items.get(position).OrderNo);
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; the item looked up is the one at the position captured when this row was bound.
        holder.llItemApplyList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(items.get(position).OrderId + "");
                }
            }
        });

        // Status 1, 2, 3 and 1024 each set the label text and colour; any other value leaves
        // whatever text and colour this recycled holder showed for an earlier item.
        int Status = items.get(position).Status;
        if (Status == 1) {
            holder.tvItemApplyListStatus.setText("申请中");
            holder.tvItemApplyListStatus.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_7a80fa));
        }else if (Status == 2){
            holder.tvItemApplyListStatus.setText("已通过");
            holder.tvItemApplyListStatus.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));
        }else if (Status == 3){
            holder.tvItemApplyListStepStatus.setText("");
            holder.tvItemApplyListStatus.setText("未通过");
            holder.tvItemApplyListStatus.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));
            // Status 3 rows stop here with an empty step label, so their StepsName is never shown.
            return;
        }else if (Status == 1024){
            holder.tvItemApplyListStatus.setText("已过期");
            holder.tvItemApplyListStatus.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));
        }

            // Every status other than 3, including unknown values, reaches this point and shows
            // the item's StepsName in the step label.
            holder.tvItemApplyListStepStatus.setText("");
            String StepsName = items.get(position).StepsName;
            holder.tvItemApplyListStepStatus.setText(StepsName);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return ListUtils.isEmpty(items)?0:items.size();
    }

    /**
     * Holds one row's views; AutoUtils.auto runs on the root view before ButterKnife fills the
     * annotated fields through the matching _ViewBinding class.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_instalment_application_tooth_left_icon)
        ImageView tvItemInstalmentApplicationToothLeftIcon;

        @BindView(R.id.tv_item_apply_list_product_name)
        TextView tvItemApplyListProductName;
        @BindView(R.id.tv_item_apply_list_status)
        TextView tvItemApplyListStatus;
        @BindView(R.id.tv_item_apply_list_step_status)
        TextView tvItemApplyListStepStatus;

        @BindView(R.id.tv_item_apply_list_loan_amount)
        TextView tvItemApplyListLoanAmount;
        @BindView(R.id.tv_item_apply_list_work_name)
        TextView tvItemApplyListWorkName;
        @BindView(R.id.tv_item_apply_list_date)
        TextView tvItemApplyListDate;
        @BindView(R.id.tv_item_apply_list_code)
        TextView tvItemApplyListCode;

        @BindView(R.id.ll_item_apply_list)
        LinearLayout llItemApplyList;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
