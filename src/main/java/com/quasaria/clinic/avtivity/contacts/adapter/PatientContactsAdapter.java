/*
 * Shows patients sorted by phonetic code in a RecyclerView. When the first letter of the code
 * changes from the row above, that row shows a letter header. A single flag can turn these headers
 * off. Each row also gets a phone line, a name and a round avatar, with a sex-based fallback
 * image. Taps are passed to an optional OnCheckListener.
 */
package com.quasaria.clinic.avtivity.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.bean.NewPatientModel;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class PatientContactsAdapter extends RecyclerView.Adapter<PatientContactsAdapter.TgViewHolder> {

    /**
     * Held by reference from the constructor. Headers assume it is already sorted by phonetic
     * code.
     */
    ArrayList<NewPatientModel> mDatas = null;
    /**
     * Only controls whether headers may show. It is read at bind time, so a change applies to rows
     * bound afterwards.
     */
    boolean isShowGroupTag = true;

    public void setShowGroupTag(boolean showGroupTag) {
        isShowGroupTag = showGroupTag;
    }

    public class TgViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private final TextView tvPhone;
        private TextView txGroup;
        private View itemLine;
        private RelativeLayout rl_sort;
        private TextView tvJobTitle;
        private final ImageView ivUserPhoto;

        public TgViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tx_phone_number);
            txGroup = (TextView) itemView.findViewById(R.id.tv_group);
            itemLine = itemView.findViewById(R.id.item_line);
            rl_sort = (RelativeLayout) itemView.findViewById(R.id.rl_sort);
            tvJobTitle = (TextView) itemView.findViewById(R.id.tv_job_title);
            ivUserPhoto = (ImageView) itemView.findViewById(R.id.iv_user_photo);
        }
    }

    private Context context;

    public PatientContactsAdapter(Context context, ArrayList<NewPatientModel> data) {
        this.context = context;
        mDatas = data;
    }


    @Override
    public TgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView's layout params are
        // applied to the row root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_with_post, parent, false);
        // Scales the row's dimensions through the AutoLayout library before the holder caches its
        // views.
        AutoUtils.auto(view);
        return new TgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TgViewHolder holder, final int position) {

        String strTag = mDatas.get(position).getPhoneticCode();
        String groupTag = "";

        // A null or empty code gives an empty header letter.
        if (strTag != null && !strTag.equals("") && strTag.length() > 0) {
            groupTag = strTag.substring(0, 1);
        }

        holder.txGroup.setText(groupTag.toString());

        // By default the header is hidden and the divider shown. Either may then be swapped below.
        holder.txGroup.setVisibility(View.GONE);
        holder.itemLine.setVisibility(View.VISIBLE);

        if (position == 0) {

            if (isShowGroupTag) {
                holder.txGroup.setVisibility(View.VISIBLE);
                holder.itemLine.setVisibility(View.GONE);
            }

        } else {
            //取得前一个字母
            String preStr = mDatas.get(position - 1).getPhoneticCode();
            String preCode = "";
            if (preStr != null && !preStr.equals("") && preStr.length() > 0) {
                preCode = preStr.substring(0, 1);
            }

            // A header appears only when the first letter changes from the row above. For codes
            // "Li", "Liu", "Ma", row 0 shows "L", row 1 shows no header and keeps its divider, and
            // row 2 shows "M" and hides its divider. Rows with empty codes after another empty
            // code get no header.
            if (groupTag.equals(preCode)) {
                holder.txGroup.setVisibility(View.GONE);
            } else {
                if (isShowGroupTag) {
                    holder.txGroup.setVisibility(View.VISIBLE);
                    holder.itemLine.setVisibility(View.GONE);
                }
            }
        }

        // Shown only for a non-null, non-empty number; otherwise it is hidden so a recycled value
        // cannot show through.
        holder.tvPhone.setVisibility(View.GONE);
        if (mDatas.get(position).getTel() != null && !mDatas.get(position).getTel().equals("")) {
            holder.tvPhone.setVisibility(View.VISIBLE);
            holder.tvPhone.setText(mDatas.get(position).getTel());
        }

        holder.rl_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Listener != null) {
                    Listener.onItemClick(mDatas.get(position), position);
                }
            }
        });
        holder.tvName.setText(mDatas.get(position).getPatientName());

        //选择图片
        int errDrawable = R.drawable.patient_sex;
        // A sex of 0 uses the man image and 1 the woman image. Any other value keeps the neutral
        // image.
        if (mDatas.get(position).getSex() == 0) {
            errDrawable = R.drawable.patient_man;
        } else if (mDatas.get(position).getSex() == 1) {
            errDrawable = R.drawable.patient_woman;
        }


        // The fallback drawable appears only on load error; no placeholder is set.
        Glide.with(context)
                .load(mDatas.get(position).getImage())
                .transform(new GlideCircleTransform(context))
                .error(errDrawable)
                .into(holder.ivUserPhoto);


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        Listener = onCheckListener;
    }

    /**
     * Set through setOnCheckListener and checked for null on every click.
     */
    private OnCheckListener Listener;

    public interface OnCheckListener {
        void onItemClick(NewPatientModel patient, int position);
    }
}
