/*
 * Shows system messages in a RecyclerView, one row per MessageSystemBeen.ItemsBean, from a list it
 * shares with its caller. Each bind fills the header and date, then parses the item's ObjContent
 * JSON. That JSON becomes a GoldenLoanBean when the title equals the loan-notice literal, or a
 * GoldenApplyBean otherwise. Rows are recycled, so each branch resets the visibility and text of
 * the views it uses. Detail clicks and long-presses go to one optional OnlongClickLinster, and
 * every list change is followed by a full refresh.
 */
package com.quasaria.clinic.avtivity.systeminfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.systeminfo.bean.GoldenApplyBean;
import com.quasaria.clinic.avtivity.systeminfo.bean.GoldenLoanBean;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageSystemBeen;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class MessagejinQzAdepater extends RecyclerView.Adapter<MessagejinQzAdepater.MyHoder> {
    private Context context;
    /**
     * This is the caller's list itself, not a copy: sedata, clearAllData and remove mutate it, so
     * the caller sees those changes.
     */
    private List<MessageSystemBeen.ItemsBean> mData;

    public void setOnlongClickLinster(OnlongClickLinster onlongClickLinster) {
        this.onlongClickLinster = onlongClickLinster;
    }

    /**
     * Optional; every use checks for null, so rows work with no listener set.
     */
    private OnlongClickLinster onlongClickLinster;

    public MessagejinQzAdepater(Context context, List<MessageSystemBeen.ItemsBean> mDa) {
        this.context = context;
        this.mData = mDa;
    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the root's layout parameters are applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.message_item_adepater, parent, false);
        return new MyHoder(inflate);
    }

    public List<MessageSystemBeen.ItemsBean> getData() {
        return mData;
    }

    @Override
    public void onBindViewHolder(MyHoder holder, final int position) {
        // Applied on each bind, so the icon text uses ICON_FONT whatever state the recycled row
        // had.
        holder.tvMsgBottomLeftTipRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        final MessageSystemBeen.ItemsBean bean = mData.get(position);
        holder.infoCatigory.setText(StringUtils.formatEmptyString(bean.getTitle()));//标题
        holder.time.setText(DateUtil.getYearMonthDay(bean.getAddDateTime()));//时间
        // Only an exact title match takes the loan path; a null title or any other text takes the
        // apply path. Calling equals on the literal means a null title cannot throw.
        if ("放款通知".equals(bean.getTitle())) {
            try {

                holder.infoCatigory.setText("分期放款通知");
                // Any exception thrown while parsing or binding is caught below, which clears the
                // row's content and hides the details link.
                final GoldenLoanBean loanBean = new Gson().fromJson(bean.getObjContent(), GoldenLoanBean.class);
                // A null parse result is turned into an exception so it reaches the same clearing
                // code as a JSON error.
                if (loanBean == null) throw new IllegalStateException("empty loan content");
                holder.notifycationName.setVisibility(View.VISIBLE);
                holder.notifycationName.setText("【" + loanBean.CustomerRealName + "】 的分期申请已经放款了");
                holder.tvName.setText("申请人:");
                holder.tvNameContent.setText(StringUtils.formatEmptyString2(loanBean.CustomerRealName));
                holder.notifycationCpPhone.setText("申请产品:");
                holder.tvCpPhone.setText(StringUtils.formatEmptyString2(loanBean.ProductName));
                holder.notifycationNoteMoney.setText("贷款金额:");
                holder.tvNoteMoney.setText(StringUtils.formatString(StringUtils.formartMoney(loanBean.AmountApp)));
                holder.contentContainer.setVisibility(View.VISIBLE);
                // Attached on every loan bind and captures this item's OrderId, replacing whatever
                // a recycled row held.
                holder.rlGotoDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onlongClickLinster != null) {
                            onlongClickLinster.onClickListener(loanBean.OrderId);
                        }
                    }
                });
                holder.rlGotoDetails.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                // The header keeps the loan title set above, but everything else is blanked, so a
                // recycled row shows none of the previous item's data.
                clearLoanRow(holder);
            }
        } else {
            // A parse failure leaves applyBean null, and the row is then filled from an empty
            // GoldenApplyBean instead of being blanked.
            GoldenApplyBean applyBean = null;
            try {
                applyBean = new Gson().fromJson(bean.getObjContent(), GoldenApplyBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // messages without content parse to null; treat them as empty
            if (applyBean == null) applyBean = new GoldenApplyBean();
            // Hides the loan-only line, the container and the details link so a recycled loan row
            // shows none of them.
            holder.notifycationName.setVisibility(View.GONE);
            holder.notifycationName.setText("");
            holder.tvName.setText("申请人:");
            holder.tvCpPhone.setText(StringUtils.formatEmptyString2(applyBean.Tel));
            holder.notifycationCpPhone.setText("手机号:");
            holder.tvNameContent.setText(StringUtils.formatEmptyString2(applyBean.Name));
            holder.notifycationNoteMoney.setText("备注:");
            holder.tvNoteMoney.setText(StringUtils.formatEmptyString2(applyBean.Content));
            holder.contentContainer.setVisibility(View.GONE);
            holder.rlGotoDetails.setVisibility(View.GONE);
        }
        // Runs after either branch and blanks the label texts for an item with no content, leaving
        // the value views as the branch set them.
        if (bean.getObjContent() == null) {
            holder.tvName.setText("");
            holder.notifycationCpPhone.setText("");
            holder.notifycationNoteMoney.setText("");
            holder.notifycationName.setText("");
        }

        // position is captured at bind time, so it stays correct only while every list change is
        // followed by a full rebind, as sedata, clearAllData and remove do.
        holder.layoutAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onlongClickLinster != null) {
                    onlongClickLinster.OnLongClickList(view, mData.get(position).getId(), position);
                }
                // Returning false leaves the long press unconsumed, so the view's other long-press
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * Blanks every loan-specific view and detaches the details click listener; the header and date
     * are left as set.
     */
    private void clearLoanRow(MyHoder holder) {
        holder.notifycationName.setVisibility(View.GONE);
        holder.notifycationName.setText("");
        holder.tvName.setText("");
        holder.tvNameContent.setText("");
        holder.notifycationCpPhone.setText("");
        holder.tvCpPhone.setText("");
        holder.notifycationNoteMoney.setText("");
        holder.tvNoteMoney.setText("");
        holder.contentContainer.setVisibility(View.GONE);
        holder.rlGotoDetails.setOnClickListener(null);
        holder.rlGotoDetails.setVisibility(View.GONE);
    }

    /**
     * Appends to the end of the shared list and redraws every row; a null argument makes addAll
     * throw.
     */
    public void sedata(List<MessageSystemBeen.ItemsBean> mDa1) {
        mData.addAll(mDa1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void clearAllData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the id of the item at index 0, the first in the list, or an empty string when
     * ListUtils reports the list empty.
     */
    public String getlastid() {
        return ListUtils.isEmpty(mData) ? "" : mData.get(0).getId();
    }


    public class MyHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.info_catigory)
        TextView infoCatigory;//类型
        @BindView(R.id.time)
        TextView time;//时间
        @BindView(R.id.notifycation_name)
        TextView notifycationName;//标题
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_name_content)
        TextView tvNameContent;
        @BindView(R.id.notifycation_cp_phone)
        TextView notifycationCpPhone;
        @BindView(R.id.tv_cp_phone)
        TextView tvCpPhone;
        @BindView(R.id.notifycation_note_money)
        TextView notifycationNoteMoney;
        @BindView(R.id.tv_note_money)
        TextView tvNoteMoney;
        @BindView(R.id.lin)
        View lin;
        @BindView(R.id.content_layout)
        RelativeLayout contentLayout;
        @BindView(R.id.content_container)
        LinearLayout contentContainer;
        @BindView(R.id.layout_all)
        LinearLayout layoutAll;
        @BindView(R.id.rl_goto_details)
        RelativeLayout rlGotoDetails;
        @BindView(R.id.tv_msg_bottom_left_tip_right_icon)
        TextView tvMsgBottomLeftTipRightIcon;


        public MyHoder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through MessagejinQzAdepater$MyHoder_ViewBinding; the
            // inflated row must contain every listed id.
            ButterKnife.bind(this, itemView);
        }
    }


    interface OnClickLinster {
        void OnClickList(View view, String id, int postion);
    }

    /**
     * OnLongClickList gets the row view, the item's Id and its bind-time position; onClickListener
     * gets the loan OrderId from the details link.
     */
    public interface OnlongClickLinster {
        void OnLongClickList(View view, String id, int postion);

        void onClickListener(String orderId);
    }

    /**
     * postion must be a valid index; the int argument selects List.remove(int), so removal is by
     * position rather than by value.
     */
    public void remove(int postion) {
        mData.remove(postion);
        notifyDataSetChanged();
    }


}
