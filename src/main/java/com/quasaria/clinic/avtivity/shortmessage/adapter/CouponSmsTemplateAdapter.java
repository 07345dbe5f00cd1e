/*
 * Shows coupon SMS templates as rows with a title and body, and reports a row tap to
 * OnItemClicklistener with the template's text and Id. The holder's view fields are filled by
 * ButterKnife.bind in MyHolder through the matching _ViewBinding class.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.golden.bean.CouponSmsTemplateBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

/**
 * @描述：借券消息模板
 */
public class CouponSmsTemplateAdapter extends RecyclerView.Adapter<CouponSmsTemplateAdapter.MyHolder> {

    /**
     * The caller's list kept by reference; changes to it appear after the caller notifies the
     * adapter.
     */
    private List<CouponSmsTemplateBean> couponSmsTemplateBeanList;

    private OnItemClicklistener onItemClicklistener;

    public CouponSmsTemplateAdapter(List<CouponSmsTemplateBean> couponSmsTemplateBeanList) {
        this.couponSmsTemplateBeanList = couponSmsTemplateBeanList;
    }

    public void setOnItemClicklistener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout attributes from the XML are not turned
        // into layout params.
        View view = View.inflate(parent.getContext(), R.layout.item_sms_template_coupon, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        holder.tvItemSmsTemplateTitle.setText(StringUtils.formatEmptyString(couponSmsTemplateBeanList.get(position).SMSName));
        holder.tvItemSmsTemplateContent.setText(StringUtils.formatEmptyString(couponSmsTemplateBeanList.get(position).SMSContext));


        // Only the row layout gets the handler; position is the index captured at bind time.
        holder.rlItemSmsTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener set is ignored.
                if (null != onItemClicklistener)
                    onItemClicklistener.OnItemClick(couponSmsTemplateBeanList.get(position).SMSContext, couponSmsTemplateBeanList.get(position).Id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 whenever ListUtils.isEmpty says the list is empty, without reading its size.
        return ListUtils.isEmpty(couponSmsTemplateBeanList) ? 0 : couponSmsTemplateBeanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_sms_template_title)
        TextView tvItemSmsTemplateTitle;
        @BindView(R.id.tv_item_sms_template_content)
        TextView tvItemSmsTemplateContent;
        @BindView(R.id.rl_item_sms_template)
        RelativeLayout rlItemSmsTemplate;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView; they must not be read before this
            // line.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClicklistener {
        void OnItemClick(String SMSContext, String SMSID);
    }
}
