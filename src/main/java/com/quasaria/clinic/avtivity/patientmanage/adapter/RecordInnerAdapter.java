/*
 * Shows a patient's mixed list of case-record rows and charge rows in a RecyclerView, with the
 * doctor's name above the first row. onBindViewHolder first resets every recycled view, then fills
 * type, status and amount from the row's Flog and BillStatus, and sets a click listener that opens
 * the matching detail activity. MineHolder caches the row views and the amount's default colors;
 * its staged-charge tag is bound by ButterKnife through the generated binding class, and the rest
 * by findViewById.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCaseDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.TextCaseDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.CostAndCaseModels;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能( 内部病历adapter)
 */

public class RecordInnerAdapter extends RecyclerView.Adapter<RecordInnerAdapter.MineHolder> {
    private Context mContext;
    private String mDoctorName = "";
    /**
     * Replaced by the caller's list in the constructor, so later changes to that list show here
     * once the adapter is notified.
     */
    private List<CostAndCaseModels.ItemsBean.ListBean> mData = new ArrayList<>();
    /**
     * Created once per adapter; its CaseOperation value decides whether case rows get their
     * labels.
     */
    private PermissionInfromation mPermissionInfromation;

    /**
     * Keeps a reference to the given list rather than a copy.
     */
    public RecordInnerAdapter(Context context, List<CostAndCaseModels.ItemsBean.ListBean> data) {
        mContext = context;
        mData.clear();
        mData = data;
        mPermissionInfromation = new PermissionInfromation();
    }

    public void setDoctorName(String doctorName) {
        mDoctorName = doctorName;
    }

    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.adapter_adapter_inner_record, null);
        return new MineHolder(view);
    }

    @Override
    public void onBindViewHolder(MineHolder holder, final int position) {
        // Holders are recycled, so strike-through left by a voided row and the primary color left
        // by an arrears row are cleared first. mMoneyColors restores the color captured when the
        // holder was built.
        holder.txStatus.getPaint().setFlags(holder.txStatus.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.txMoney.getPaint().setFlags(holder.txMoney.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.txMoney.setTextColor(holder.mMoneyColors);
        holder.txType.setText("");
        holder.txStatus.setText("");
        holder.txMoney.setText("");
        // Only the first row shows the header. The name passes through formatEmptyString2 and then
        // formatName with 5 before "Dr." is put in front.
        if (position == 0) {
            holder.txDoctorName.setVisibility(View.VISIBLE);
            holder.txDoctorName.setText("Dr." + StringUtils.formatName(StringUtils.formatEmptyString2(mDoctorName), 5));
        } else {
            holder.txDoctorName.setVisibility(View.GONE);
        }
        // Flog 1 is a case row. Without the CaseOperation permission its type and status stay
        // blank from the reset above.
        if (mData.get(position).Flog == 1) {
            if (PermissionAcquire.checkPermission(mPermissionInfromation.CaseOperation)) {
                holder.txType.setText("病历");
                holder.txStatus.setText(StringUtils.formatEmptyString2(ListUtils.List2String(StringUtils.text2List(mData.get(position).RelationName))));
            }
        } else if (mData.get(position).Flog == 2) {
            holder.txType.setText("收费");
            holder.txMoney.setText(StringUtils.formatString(mData.get(position).Price));
            if (mData.get(position).BillStatus == 0) {
                holder.txStatus.setText("待收费: ¥");
            } else if (mData.get(position).BillStatus == 1) {
                holder.txStatus.setText("已付清: ¥");
            } else if (mData.get(position).BillStatus == 2) {
                holder.txStatus.setText("欠费: ¥");
                holder.txMoney.setTextColor(mContext.getResources().getColor(R.color.primary));
            } else if (mData.get(position).BillStatus == 3) {
                holder.txStatus.setText("已退费: -¥");
            } else if (mData.get(position).BillStatus == 4) {
                // setFlags replaces the whole flag set, so after the second call the paint holds
                // only strike-through and anti-alias. The reset at the top of the method removes
                // the strike-through on the next bind.
                holder.txMoney.getPaint().setFlags(
                        Paint.STRIKE_THRU_TEXT_FLAG); //中划线：
                holder.txMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//抗锯齿
                holder.txStatus.setText("已作废: ¥");
            } else if (mData.get(position).BillStatus == 5) {       //已关闭
                holder.txStatus.setText("已关闭:");
            } else if (mData.get(position).BillStatus == 6) {
                holder.txStatus.setText("待收费: ¥");
            } else {
                holder.txStatus.setText("--");
            }
        }
        // The last row hides its separator line.
        if (position == mData.size() - 1) {
            holder.vLine_1.setVisibility(View.GONE);
        } else {
            holder.vLine_1.setVisibility(View.VISIBLE);
        }
        // Rows with a Flog other than 1 or 2 do nothing when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData.get(position) != null) {
                    if (mData.get(position).Flog == 1) {
                        // Image cases open even when Id is empty. Text cases and charge rows open
                        // only when Id is non-empty.
                        if (mData.get(position).IsImageCase) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("Id", mData.get(position).Id);
                            LogUtil.e("图片病历ID-------", mData.get(position).Id + "");
                            i.putExtras(bundle);
                            i.setClass(mContext, ImageCaseDetailsActivity.class);
                            mContext.startActivity(i);
                        } else {
                            if (!TextUtils.isEmpty(mData.get(position).Id)) {
                                Intent i = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("Id", mData.get(position).Id);
                                LogUtil.e("跳转文字病历ID-------", mData.get(position).Id + "");
                                i.putExtras(bundle);
                                i.setClass(mContext, TextCaseDetailsActivity.class);
                                mContext.startActivity(i);
                            }

                        }

                    } else if (mData.get(position).Flog == 2) {
                        if (!TextUtils.isEmpty(mData.get(position).Id)) {
                            Intent intent = new Intent();
                            // The charge detail screen gets the bill status, the id under "ID",
                            // and isPermission set to true.
                            intent.putExtra("billStatus", mData.get(position).BillStatus);
                            intent.putExtra("ID", mData.get(position).Id);
                            intent.putExtra("isPermission", true);
                            LogUtil.e("billStatus-------", mData.get(position).BillStatus + "");
                            LogUtil.e("ID-------", mData.get(position).Id + "");
                            intent.setClass(mContext, ChargingOrderDetailsActivity.class);
                            mContext.startActivity(intent);
                        }
                    }
                }

            }
        });
        //处理是否按阶段收费热点标签
        holder.tvItemPendingChargeSheetIsByStages.setVisibility(View.GONE);
        // The tag is hidden above and shown again only for BussinesType 2, so a recycled holder
        // never keeps it from an earlier row.
        int BussinesType = mData.get(position).BussinesType;
        if (BussinesType == 2) {
            holder.tvItemPendingChargeSheetIsByStages.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Sets the same field as setDoctorName. Neither setter notifies, so the first row shows the
     * new name only after the caller refreshes the adapter.
     */
    public void setDorName(String doctorName) {
        mDoctorName = doctorName;
    }

    class MineHolder extends RecyclerView.ViewHolder {
        TextView txType, txStatus, txMoney;
        View vLine_1;
        TextView txDoctorName;
        /**
         * The amount's default colors, read when the holder is built, before any bind changes
         * them.
         */
        ColorStateList mMoneyColors;
        @BindView(R.id.tv_item_pending_charge_sheet_is_by_stages)
        TextView tvItemPendingChargeSheetIsByStages;


        public MineHolder(View itemView) {
            super(itemView);
            txType = (TextView) itemView.findViewById(R.id.txType);
            txStatus = (TextView) itemView.findViewById(R.id.txStatus);
            txMoney = (TextView) itemView.findViewById(R.id.txMoney);
            mMoneyColors = txMoney.getTextColors();
            vLine_1 = itemView.findViewById(R.id.vLine_1);
            txDoctorName = (TextView) itemView.findViewById(R.id.txDoctorName);
            // Fills tvItemPendingChargeSheetIsByStages through the generated binding. The other
            // fields are already looked up above.
            ButterKnife.bind(this, itemView);

        }
    }
}
