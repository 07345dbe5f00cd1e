/*
 * Draws the steps of an application as a vertical progress list, one row per OrderStepsListBean.
 * Each row has an icon, a title, a description, a connecting line and an optional action button.
 * setData supplies the step list together with a single order-level orderSteps code, then redraws
 * all rows; before setData is called the list is empty. Each bind sets the icon and colors from
 * the step's Status and the button's visibility and label from its ButtonFunction, with orderSteps
 * able to override the label. Button taps report both codes to the listener set through
 * setOnButtonClickListener.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.bean.GoldenApplyDetailsBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 金医申请单进程
 */
public class GoldenProgressAdapter extends RecyclerView.Adapter<GoldenProgressAdapter.MyHolder> {

    /**
     * Optional. While it is null, button taps do nothing.
     */
    private OnButtonClickListener onButtonClickListener;

    /**
     * Null until setData is first called.
     */
    private List<GoldenApplyDetailsBean.OrderStepsListBean> data;
    /**
     * One code shared by every row, not a per-step value. It is read both when binding and when a
     * button is tapped.
     */
    private int orderSteps;

    @Override
    public GoldenProgressAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_golden_progress_list, null);
        return new GoldenProgressAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final GoldenApplyDetailsBean.OrderStepsListBean orderStepsListBean = data.get(position);
        // The button is hidden first so a recycled row does not keep it. It is shown again only
        // for ButtonFunction 1 through 6; for example, 0 or 7 leaves it hidden.
        holder.tvGoldenApplyDetailsApplyProgressInterviewBt.setVisibility(View.GONE);
        // The icon's text is drawn in the application's ICON_FONT typeface.
        holder.tvGoldenApplyDetailsApplyProgressInterviewIcon.setTypeface(QieZiApplication.ICON_FONT);
        if (orderStepsListBean.ButtonFunction==1 || orderStepsListBean.ButtonFunction==2 ||
                orderStepsListBean.ButtonFunction==3 || orderStepsListBean.ButtonFunction==4 ||
                orderStepsListBean.ButtonFunction==5 || orderStepsListBean.ButtonFunction==6){
            holder.tvGoldenApplyDetailsApplyProgressInterviewBt.setVisibility(View.VISIBLE);
        }
        // Status chooses the icon string and three colors. Statuses 0 and 3 share qz_234, but 0
        // tints the icon grey (c_dbdbdb) and 3 tints it c_7a80fa. Status 1 uses qz_235, and 2 or 6
        // use qz_236 with c_f56060 text and a grey line. Any other Status sets none of these, so a
        // recycled row keeps the icon and colors of the row it showed before.
        if (orderStepsListBean.Status == 0) {
            holder.tvGoldenApplyDetailsApplyProgressInterviewTip.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));
            holder.tvGoldenApplyDetailsApplyProgressInterviewIcon.setText(QieZiApplication.getContext().getResources().getString(R.string.qz_234));
            holder.tvGoldenApplyDetailsApplyProgressInterviewIcon.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_dbdbdb));
            holder.vGoldenApplyDetailsApplyProgressInterviewLine.setBackgroundColor(QieZiApplication.getContext().getResources().getColor(R.color.c_dbdbdb));
        } else if (orderStepsListBean.Status == 1) {
            holder.tvGoldenApplyDetailsApplyProgressInterviewTip.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));
            holder.tvGoldenApplyDetailsApplyProgressInterviewIcon.setText(QieZiApplication.getContext().getResources().getString(R.string.qz_235));
            holder.tvGoldenApplyDetailsApplyProgressInterviewIcon.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_7a80fa));
            holder.vGoldenApplyDetailsApplyProgressInterviewLine.setBackgroundColor(QieZiApplication.getContext().getResources().getColor(R.color.c_7a80fa));
        } else if (orderStepsListBean.Status == 2 || orderStepsListBean.Status==6) {
            holder.tvGoldenApplyDetailsApplyProgressInterviewTip.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_f56060));
            holder.tvGoldenApplyDetailsApplyProgressInterviewIcon.setText(QieZiApplication.getContext().getResources().getString(R.string.qz_236));
            holder.tvGoldenApplyDetailsApplyProgressInterviewIcon.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_f56060));
            holder.vGoldenApplyDetailsApplyProgressInterviewLine.setBackgroundColor(QieZiApplication.getContext().getResources().getColor(R.color.c_dbdbdb));
        } else if (orderStepsListBean.Status == 3) {
            holder.tvGoldenApplyDetailsApplyProgressInterviewTip.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));
            holder.tvGoldenApplyDetailsApplyProgressInterviewIcon.setText(QieZiApplication.getContext().getResources().getString(R.string.qz_234));
            holder.tvGoldenApplyDetailsApplyProgressInterviewIcon.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_7a80fa));
            holder.vGoldenApplyDetailsApplyProgressInterviewLine.setBackgroundColor(QieZiApplication.getContext().getResources().getColor(R.color.c_7a80fa));
        }
        // Title and Content both pass through StringUtils.formatEmptyString before display.
        holder.tvGoldenApplyDetailsApplyProgressInterviewName.setText(StringUtils.formatEmptyString(orderStepsListBean.Title));
        holder.tvGoldenApplyDetailsApplyProgressInterviewTip.setText(StringUtils.formatEmptyString(orderStepsListBean.Content));

        // Functions 3 and 4 share one label, 2 and 5 share another, and 6 has its own. Function 1
        // shows the button but sets no label here, so it keeps the layout's text or the text left
        // by a recycled row.
        if (orderStepsListBean.ButtonFunction == 3 || orderStepsListBean.ButtonFunction == 4) {
            holder.tvGoldenApplyDetailsApplyProgressInterviewBt.setText("上传凭证");
        }
        if (orderStepsListBean.ButtonFunction== 2 || orderStepsListBean.ButtonFunction==5){
            holder.tvGoldenApplyDetailsApplyProgressInterviewBt.setText("继续填写");
        }
        if (orderStepsListBean.ButtonFunction == 6) {
            holder.tvGoldenApplyDetailsApplyProgressInterviewBt.setText("补充资料");
        }
        // orderSteps 303 or 304 overrides whatever label the step chose, on every row. For
        // example, a step with ButtonFunction 6 under orderSteps 303 shows the 303 label. The
        // override has an effect only where the button was made visible above.
        if(orderSteps==303){
            holder.tvGoldenApplyDetailsApplyProgressInterviewBt.setText("发起面签");
        }else if(orderSteps==304){
            holder.tvGoldenApplyDetailsApplyProgressInterviewBt.setText("重新发起");
        }
        // The tap reports the captured step's ButtonFunction and the adapter's current orderSteps
        // field. A setData call made after this bind therefore changes the reported orderSteps
        // even before the row is rebound.
        holder.tvGoldenApplyDetailsApplyProgressInterviewBt
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onButtonClickListener != null) {
                            onButtonClickListener.onButtonClick(orderStepsListBean.ButtonFunction,orderSteps);
                        }
                    }
                });

        // The line is reset to visible and then hidden only on the last row, so recycling cannot
        // leave it in the wrong state. With four steps, only position 3 hides its line.
        holder.vGoldenApplyDetailsApplyProgressInterviewLine.setVisibility(View.VISIBLE);
        if (position == getItemCount() - 1) {
            holder.vGoldenApplyDetailsApplyProgressInterviewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // data.size() is read only when ListUtils.isEmpty reports the list as non-empty; otherwise
        // the list has zero rows.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    /**
     * Replaces the list reference and the order code together, then notifyDataSetChanged rebinds
     * every visible row with the new pair.
     */
    public void setData(List<GoldenApplyDetailsBean.OrderStepsListBean> data, int orderSteps) {
        this.data = data;
        this.orderSteps = orderSteps;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_golden_apply_details_apply_progress_interview_line)
        View vGoldenApplyDetailsApplyProgressInterviewLine;
        @BindView(R.id.tv_golden_apply_details_apply_progress_interview_icon)
        TextView tvGoldenApplyDetailsApplyProgressInterviewIcon;
        @BindView(R.id.tv_golden_apply_details_apply_progress_interview_name)
        TextView tvGoldenApplyDetailsApplyProgressInterviewName;
        @BindView(R.id.tv_golden_apply_details_apply_progress_interview_tip)
        TextView tvGoldenApplyDetailsApplyProgressInterviewTip;
        @BindView(R.id.tv_golden_apply_details_apply_progress_interview_bt)
        TextView tvGoldenApplyDetailsApplyProgressInterviewBt;

        public MyHolder(View itemView) {
            super(itemView);
            // The row passes through AutoUtils.auto before ButterKnife binds its child views to
            // the fields.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Receives the raw ButtonFunction and orderSteps codes. Deciding what each pair means is left
     * to the listener.
     */
    public interface OnButtonClickListener {
        void onButtonClick(int buttonFunction, int orderSteps);
    }
}
