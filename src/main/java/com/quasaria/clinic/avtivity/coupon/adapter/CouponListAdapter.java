/*
 * Shows a list of clinic coupons in a RecyclerView, using one of three row layouts chosen by each
 * coupon's State string. getItemViewType turns State into 0, 1 or 2, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder then routes by holder class to a fill
 * method that writes names, counts and dates into the row. Every button tap and row tap is passed,
 * with the coupon bound to that row, to the single OnButtonClickListener if one is set. The coupon
 * list is shared with the caller: setData keeps the given list and addData appends into it.
 */
package com.quasaria.clinic.avtivity.coupon.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.entity.CouponHomeEntity;
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list given to setData, kept by reference; null until then.
     */
    private List<CouponHomeEntity.ClinicCouponList> items;
    /**
     * Read when a tap happens, not when a row is bound, so setting or replacing it later affects
     * rows already on screen.
     */
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    // The coupon state is the view type: 0 not started, 1 running, 2 finished
    @Override
    public int getItemViewType(int position) {
        // Integer.parseInt throws NumberFormatException for a State such as null or " 1"; "2"
        // yields view type 2.
        return Integer.parseInt(items.get(position).State);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0, 1 or 2.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            // Inflated with no parent; RecyclerView attaches the row itself.
            View view = View.inflate(parent.getContext(), R.layout.item_all_coupon_list_not_start, null);
            holder = new MyNotStartHolder(view);
        } else if (viewType == 1) {
            View view = View.inflate(parent.getContext(), R.layout.item_all_coupon_list_doing, null);
            holder = new MyDoingHolder(view);
        } else if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout.item_all_coupon_list_finish, null);
            holder = new MyFinishingHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The three holder classes are unrelated, so at most one branch matches; a holder of any
        // other class is left unfilled.
        if (holder instanceof MyDoingHolder) {
            initDoingCouponData((MyDoingHolder) holder, position);
        } else if (holder instanceof MyNotStartHolder) {
            initNOtStartCoupinData((MyNotStartHolder) holder, position);
        } else if (holder instanceof MyFinishingHolder) {
            initFinishCoupinData((MyFinishingHolder) holder, position);
        }
    }

    /**
     * Fills a finished-coupon row: a fixed grey stripe regardless of the coupon's own color, then
     * the name, the three counts and the date range.
     */
    private void initFinishCoupinData(MyFinishingHolder holder, int position) {
        final CouponHomeEntity.ClinicCouponList itemsBean = items.get(position);
        holder.vCouponListFinishColors.setBackgroundColor(Color.parseColor("#adadad"));
        holder.tvAllCouponListFinishTitle.setText(itemsBean.CouponName);
        holder.tvAllCouponListFinishGetCount.setText(String.valueOf(itemsBean.GetCount));
        holder.tvAllCouponListFinishUseCount.setText(String.valueOf(itemsBean.UseCount));
        holder.tvAllCouponListFinishLookCount.setText(String.valueOf(itemsBean.VisitCount));
        // Both ends pass through DateUtils.getYearMonthDay and are joined by "至", giving text of
        // the form "<begin>至<end>".
        String time = DateUtils.instance().getYearMonthDay(itemsBean.CouponBeginTime) + "至"
                + DateUtils.instance().getYearMonthDay(itemsBean.CouponEndTime);
        holder.tvAllCouponListFinishDate.setText(time);
        // itemsBean is final and captured, so the tap reports the coupon this row was bound to.
        // Rebinding the holder replaces the listener with one for the new coupon.
        holder.tvAllCouponListFinishCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onCopyButtonClick(itemsBean);
                }
            }
        });
        // Hidden first because recycled holders keep the visibility set for an earlier coupon. It
        // is shown only when CouponNumber equals GetCount: 50 issued and 50 received shows it,
        // while 50 issued and 49 received hides it.
        holder.ivAllCouponListFinishIsNoHave.setVisibility(View.GONE);
        if (itemsBean.CouponNumber == itemsBean.GetCount) {
            holder.ivAllCouponListFinishIsNoHave.setVisibility(View.VISIBLE);
        }
        holder.llCouponListFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onItemClickListener(itemsBean);
                }
            }
        });
    }

    /**
     * Fills a not-started row: the coupon's own CouponColor for the stripe, its name and date
     * range, and CouponNumber as the total.
     */
    private void initNOtStartCoupinData(MyNotStartHolder holder, int position) {
        final CouponHomeEntity.ClinicCouponList itemsBean = items.get(position);

        // Color.parseColor throws IllegalArgumentException when CouponColor is not a color string
        // it accepts, so a bad value fails while binding.
        holder.vCouponListNotStartColors.setBackgroundColor(Color.parseColor(itemsBean.CouponColor));
        holder.tvAllCouponListNotStartTitle.setText(itemsBean.CouponName);
        String time = DateUtils.instance().getYearMonthDay(itemsBean.CouponBeginTime) + "至"
                + DateUtils.instance().getYearMonthDay(itemsBean.CouponEndTime);
        holder.tvAllCouponListNotStartDate.setText(time);
        holder.tvAllCouponListNotStartTotalCount.setText(String.valueOf(itemsBean.CouponNumber));

        // The start button and the whole row report to different callbacks; both pass the same
        // coupon.
        holder.tvAllCouponListNotStartStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onStartButtonClick(itemsBean);
                }
            }
        });
        holder.llCouponListNotStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onItemClickListener(itemsBean);
                }
            }
        });
    }

    /**
     * Fills a running row: coupon color, name, received, used and visit counts, the end date
     * followed by "到期", the remaining-days text and the sold-out marker.
     */
    private void initDoingCouponData(MyDoingHolder holder, int position) {
        final CouponHomeEntity.ClinicCouponList itemsBean = items.get(position);
        holder.vCouponListDoingColors.setBackgroundColor(Color.parseColor(itemsBean.CouponColor));
        holder.tvAllCouponListDoingTitle.setText(itemsBean.CouponName);
        holder.tvAllCouponListDoingGetCount.setText(String.valueOf(itemsBean.GetCount));
        holder.tvAllCouponListDoingUseCount.setText(String.valueOf(itemsBean.UseCount));
        holder.tvAllCouponListDoingLookCount.setText(String.valueOf(itemsBean.VisitCount));
        // The end time is cut to its year-month-day text and parsed back with "yyyy-MM-dd", and
        // today is taken in the same pattern, so both sides go through that pattern before
        // getHowManyDays compares them.
        String days = "" + DateUtils.instance().getHowManyDays(DateUtils.instance().parseDate(DateUtils.instance().getYearMonthDay(itemsBean.CouponEndTime), "yyyy-MM-dd"), DateUtils.instance().getNowDatesTime("yyyy-MM-dd"));
        // The count is placed inside "还剩…天" text, and both the bare count and the full text are
        // passed to StringUtils.highlight with color resource c_fe4e74.
        String surplusdays = "  还剩" + days + "天";
        String time = DateUtils.instance().getYearMonthDay(itemsBean.CouponEndTime) + "到期";
        holder.tvAllCouponListDoingDate.setText(time);
        holder.tvAllCouponListDoingDateSurplus.setText(StringUtils.highlight(days, surplusdays, R.color.c_fe4e74));
        // Reset before the check, for the same recycling reason as in finished rows.
        holder.ivAllCouponListDoingIsNoHave.setVisibility(View.GONE);
        if (itemsBean.CouponNumber == itemsBean.GetCount) {
            holder.ivAllCouponListDoingIsNoHave.setVisibility(View.VISIBLE);
        }
        holder.tvAllCouponListDoingShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onShareButtonClick(itemsBean);
                }
            }
        });
        holder.tvAllCouponListDoingSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onSmsButtonClick(itemsBean);
                }
            }
        });
        holder.llCouponListDoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onItemClickListener(itemsBean);
                }
            }
        });
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row; a null list is accepted
     * and shows nothing.
     */
    public void setData(List<CouponHomeEntity.ClinicCouponList> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list stored by setData, which must therefore have been called with a
     * non-null, modifiable list. A null or empty batch is ignored, with no refresh.
     */
    public void addData(List<CouponHomeEntity.ClinicCouponList> items) {
        if (!ListUtils.isEmpty(items)) {
            // This also changes the list the caller passed to setData, since both refer to the
            // same object.
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Holder for running rows; CouponListAdapter$MyDoingHolder_ViewBinding fills its fields
     * through ButterKnife.bind.
     */
    class MyDoingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_coupon_list_doing_colors)
        View vCouponListDoingColors;
        @BindView(R.id.tv_all_coupon_list_doing_title)
        TextView tvAllCouponListDoingTitle;
        @BindView(R.id.tv_all_coupon_list_doing_date)
        TextView tvAllCouponListDoingDate;
        @BindView(R.id.tv_all_coupon_list_doing_date_surplus)
        TextView tvAllCouponListDoingDateSurplus;
        @BindView(R.id.tv_all_coupon_list_doing_get_count)
        TextView tvAllCouponListDoingGetCount;
        @BindView(R.id.tv_all_coupon_list_doing_use_count)
        TextView tvAllCouponListDoingUseCount;
        @BindView(R.id.tv_all_coupon_list_doing_look_count)
        TextView tvAllCouponListDoingLookCount;
        @BindView(R.id.tv_all_coupon_list_doing_share)
        TextView tvAllCouponListDoingShare;
        @BindView(R.id.tv_all_coupon_list_doing_sms)
        TextView tvAllCouponListDoingSms;
        @BindView(R.id.iv_all_coupon_list_doing_is_no_have)
        ImageView ivAllCouponListDoingIsNoHave;
        @BindView(R.id.ll_coupon_list_doing)
        LinearLayout llCouponListDoing;

        public MyDoingHolder(View itemView) {
            super(itemView);
            // Scaling and binding run once per holder, not on each bind.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for finished rows, bound the same way as MyDoingHolder, but with a copy button and no
     * share, SMS or remaining-days views.
     */
    class MyFinishingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_coupon_list_finish_colors)
        View vCouponListFinishColors;
        @BindView(R.id.tv_all_coupon_list_finish_title)
        TextView tvAllCouponListFinishTitle;
        @BindView(R.id.tv_all_coupon_list_finish_date)
        TextView tvAllCouponListFinishDate;
        @BindView(R.id.tv_all_coupon_list_finish_get_count)
        TextView tvAllCouponListFinishGetCount;
        @BindView(R.id.tv_all_coupon_list_finish_use_count)
        TextView tvAllCouponListFinishUseCount;
        @BindView(R.id.tv_all_coupon_list_finish_look_count)
        TextView tvAllCouponListFinishLookCount;
        @BindView(R.id.tv_all_coupon_list_finish_copy)
        TextView tvAllCouponListFinishCopy;
        @BindView(R.id.iv_all_coupon_list_finish_is_no_have)
        ImageView ivAllCouponListFinishIsNoHave;
        @BindView(R.id.ll_coupon_list_finish)
        LinearLayout llCouponListFinish;

        public MyFinishingHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for not-started rows, which have a total count and a start button but no received,
     * used or visit counts and no sold-out marker.
     */
    class MyNotStartHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_coupon_list_not_start_colors)
        View vCouponListNotStartColors;
        @BindView(R.id.tv_all_coupon_list_not_start_title)
        TextView tvAllCouponListNotStartTitle;
        @BindView(R.id.tv_all_coupon_list_not_start_date)
        TextView tvAllCouponListNotStartDate;
        @BindView(R.id.tv_all_coupon_list_not_start_total_count)
        TextView tvAllCouponListNotStartTotalCount;
        @BindView(R.id.tv_all_coupon_list_not_start_start)
        TextView tvAllCouponListNotStartStart;
        @BindView(R.id.ll_coupon_list_not_start)
        LinearLayout llCouponListNotStart;

        public MyNotStartHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives taps from all three row kinds. Row taps go to onItemClickListener; copy comes only
     * from finished rows, start only from not-started rows, and SMS and share only from running
     * rows.
     */
    public interface OnButtonClickListener {
        void onItemClickListener(CouponHomeEntity.ClinicCouponList item);

        void onCopyButtonClick(CouponHomeEntity.ClinicCouponList item);

        void onStartButtonClick(CouponHomeEntity.ClinicCouponList item);

        void onSmsButtonClick(CouponHomeEntity.ClinicCouponList item);

        void onShareButtonClick(CouponHomeEntity.ClinicCouponList item);
    }
}
