/*
 * Edits a coupon's list of image-and-text entries. Each row loads an entry's Image with Glide and
 * shows its Content in an EditText. When the list is null or empty, a single placeholder row is
 * shown, and tapping it asks the listener to add an entry. Otherwise each row reports delete and
 * image taps by position. Typed text flows back into the beans through one TextSwitcher per
 * holder, which finds its bean through the position kept in the EditText's tag. Adding, removing
 * and opening entries are left to the OnItemClickListener the caller sets.
 */
package com.quasaria.clinic.avtivity.coupon.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.activity.CouponDiscountDetailsActivity;
import com.quasaria.clinic.avtivity.coupon.entity.CouponDetailsBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

public class CouponDiscountGraphicIntroductionAdapter extends RecyclerView.Adapter<CouponDiscountGraphicIntroductionAdapter.MyHolder> {
    /**
     * Used only as the Glide context, so image loads are tied to this activity's lifecycle.
     */
    private CouponDiscountDetailsActivity couponDiscountDetailsActivity;
    /**
     * Kept by reference, and TextSwitcher writes Content into these beans in place, so the caller
     * reads edited text straight from its own list.
     */
    private List<CouponDetailsBean.CouponImageTextBean> couponImageText;
    /**
     * May stay null; every click handler checks it before calling.
     */
    private CouponDiscountGraphicIntroductionAdapter.OnItemClickListener onItmClickListener;

    public void setOnItmClickListener(CouponDiscountGraphicIntroductionAdapter.OnItemClickListener onItmClickListener) {
        this.onItmClickListener = onItmClickListener;
    }

    public CouponDiscountGraphicIntroductionAdapter(CouponDiscountDetailsActivity couponDiscountDetailsActivity, List<CouponDetailsBean.CouponImageTextBean> couponImageText) {
        this.couponDiscountDetailsActivity = couponDiscountDetailsActivity;
        this.couponImageText = couponImageText;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_coupon_discount_graphic_introduction, null);
        MyHolder holder = new MyHolder(view);
        // The watcher is attached once per holder, not on each bind, so recycled holders don't
        // pile up listeners. Because of that it can't capture a position and reads the tag
        // instead.
        holder.etItemCouponDiscountGraphicIntroductionText.addTextChangedListener(new TextSwitcher(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvItemCouponDiscountGraphicIntroductionDelete.setTypeface(QieZiApplication.ICON_FONT);
        // Only the first row hides its divider. With rows 0, 1 and 2, the line shows above rows 1
        // and 2.
        if (position == 0) {
            holder.vItemCouponDiscountGraphicIntroductionLine.setVisibility(View.GONE);
        } else {
            holder.vItemCouponDiscountGraphicIntroductionLine.setVisibility(View.VISIBLE);
        }
        // With a null or empty list, getItemCount reports 1, so this branch binds a placeholder
        // row that has no bean behind it.
        if (ListUtils.isEmpty(couponImageText)) {
            Glide.with(couponDiscountDetailsActivity).load("").centerCrop()
                    .into(holder.ivItemCouponDiscountGraphicIntroductionImg);
            // Clears text left over from a recycled row. The watcher fired by this setText returns
            // early because the list is empty.
            holder.etItemCouponDiscountGraphicIntroductionText.setText("");
            // INVISIBLE rather than GONE keeps the text field's space in the row layout.
            holder.etItemCouponDiscountGraphicIntroductionText.setVisibility(View.INVISIBLE);
            holder.tvItemCouponDiscountGraphicIntroductionIcon.setVisibility(View.VISIBLE);
            holder.tvItemCouponDiscountGraphicIntroductionDelete.setVisibility(View.GONE);
            // In placeholder mode the whole image area acts as the add button.
            holder.rlItemCouponDiscountGraphicIntroductionAddImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItmClickListener != null) {
                        onItmClickListener.onAddItemClick();
                    }
                }

            });
        } else {
            // Restores visibility, because a holder last bound as the placeholder would still have
            // the text field hidden.
            holder.etItemCouponDiscountGraphicIntroductionText.setVisibility(View.VISIBLE);
            Glide.with(couponDiscountDetailsActivity).load(couponImageText.get(position).Image).centerCrop()
                    .into(holder.ivItemCouponDiscountGraphicIntroductionImg);
            // The tag must point at the bound item before setText fires the text watchers
            holder.etItemCouponDiscountGraphicIntroductionText.setTag(position);
            holder.etItemCouponDiscountGraphicIntroductionText.setText(couponImageText.get(position).Content);
            holder.tvItemCouponDiscountGraphicIntroductionIcon.setVisibility(View.GONE);
            holder.tvItemCouponDiscountGraphicIntroductionDelete.setVisibility(View.VISIBLE);
            holder.tvItemCouponDiscountGraphicIntroductionDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItmClickListener != null) {
                        // Passes the bound position; the listener decides how to remove the entry
                        // and refresh the list.
                        onItmClickListener.onDeleteClick(position);
                    }
                }
            });
            // Outside placeholder mode, the same image area reports the bean and its index instead
            // of asking to add.
            holder.rlItemCouponDiscountGraphicIntroductionAddImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItmClickListener != null) {
                        onItmClickListener.onItemClick(couponImageText.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one placeholder row: 0 beans give 1 row, 3 beans give
        // 3 rows.
        return ListUtils.isEmpty(couponImageText) ? 1 : couponImageText.size();
    }

    class TextSwitcher implements TextWatcher {

        private MyHolder mHolder;

        public TextSwitcher(MyHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Needed for the placeholder row, where no bean exists and a fresh holder's tag was
            // never set.
            if (ListUtils.isEmpty(couponImageText)) {
                return;
            }
            // Reads the field's current text and trims it, so "  hi " is stored as "hi".
            if (TextUtils.isEmpty(mHolder.etItemCouponDiscountGraphicIntroductionText.getText().toString().trim())) {
                // The tag holds the Integer position set at bind time; toString and parseInt turn
                // it back into the list index.
                couponImageText.get(Integer.parseInt(mHolder.etItemCouponDiscountGraphicIntroductionText.getTag().toString())).Content = "";
            } else {
                couponImageText.get(Integer.parseInt(mHolder.etItemCouponDiscountGraphicIntroductionText.getTag().toString())).Content =
                        mHolder.etItemCouponDiscountGraphicIntroductionText.getText().toString().trim();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Caches the row's views by id once, so binding does no lookups.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private LinearLayout containerLayout;
        private View vItemCouponDiscountGraphicIntroductionLine;
        private RelativeLayout rlItemCouponDiscountGraphicIntroductionAddImg;
        private ImageView ivItemCouponDiscountGraphicIntroductionImg;
        private TextView tvItemCouponDiscountGraphicIntroductionIcon;
        private TextView tvItemCouponDiscountGraphicIntroductionDelete;
        private EditText etItemCouponDiscountGraphicIntroductionText;

        public MyHolder(View itemView) {
            super(itemView);
            containerLayout = (LinearLayout) itemView.findViewById(R.id.container_layout);
            vItemCouponDiscountGraphicIntroductionLine = itemView.findViewById(R.id.v_item_coupon_discount_graphic_introduction_line);
            rlItemCouponDiscountGraphicIntroductionAddImg = (RelativeLayout) itemView.findViewById(R.id.rl_item_coupon_discount_graphic_introduction_add_img);
            ivItemCouponDiscountGraphicIntroductionImg = (ImageView) itemView.findViewById(R.id.iv_item_coupon_discount_graphic_introduction_img);
            tvItemCouponDiscountGraphicIntroductionIcon = (TextView) itemView.findViewById(R.id.tv_item_coupon_discount_graphic_introduction_icon);
            tvItemCouponDiscountGraphicIntroductionDelete = (TextView) itemView.findViewById(R.id.tv_item_coupon_discount_graphic_introduction_delete);
            etItemCouponDiscountGraphicIntroductionText = (EditText) itemView.findViewById(R.id.et_item_coupon_discount_graphic_introduction_text);
        }
    }

    /**
     * onItemClick and onDeleteClick receive the bound position, while onAddItemClick fires only
     * from the placeholder row.
     */
    public interface OnItemClickListener {
        void onItemClick(CouponDetailsBean.CouponImageTextBean couponImageTextBean, int item);

        void onDeleteClick(int item);

        void onAddItemClick();
    }

}
