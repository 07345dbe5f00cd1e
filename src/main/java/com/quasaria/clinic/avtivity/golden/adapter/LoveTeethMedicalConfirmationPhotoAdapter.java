/*
 * Shows the upload-photo grid for an application, where an empty string in the display list marks
 * an "add photo" tile. setData copies the caller's paths into hospitalSureFileLists and appends
 * placeholders by mode: with a grin photo slot 0 is the applicant's grin photo and up to 6 tiles
 * exist, without one up to 5. onBindViewHolder shows an add tile or a photo with a delete button
 * for each entry. Delete edits the display list, notifies the listener, then re-checks the
 * caller's list to decide whether to append a new add tile.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quasaria.clinic.R;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/** 申请单上传图片的Adapter
 */

public class LoveTeethMedicalConfirmationPhotoAdapter extends RecyclerView.Adapter<LoveTeethMedicalConfirmationPhotoAdapter.MyViewHold> {

    private Context mContext;
    /**
     * The caller's list, kept by reference; the delete handler reads its size after onItemDelete
     * has run.
     */
    private List<String> hospitalSureFileList;
    /**
     * The display list: a copy of the caller's paths plus "" placeholders for add tiles.
     */
    private List<String> hospitalSureFileLists=new ArrayList<String>() ;
    /**
     * Assigned in every holder constructor, so it is null until the first holder is created.
     */
    private Typeface iconfont;
    private boolean isHaveGrinPhoto;
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    //  有露齿照：第1张是申请人露齿照，剩余5张是医生手术照，一共可以有6张
//    没有露齿照：只能上传5张医生手术照
    public LoveTeethMedicalConfirmationPhotoAdapter(Context context) {
        this.mContext = context;
    }



    @Override
    public MyViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_love_teeth_medical_confirmation_photo, null);
        return new MyViewHold(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHold holder, final int position) {
        // Every view is first reset to the default state of an add tile, because recycled holders
        // keep whatever the previous entry set.
        holder.tvLoveTeethApplyFirstStepAddViewCardIcon.setTypeface(iconfont);
        holder.tvDelete.setVisibility(View.GONE);
        holder.tvDelete.setTypeface(iconfont);
        holder.rlLoveTeethApplyFirstStepAddViewCardBgPic.setVisibility(View.GONE);
        holder.tvLoveTeethApplyFirstStepGrinPhotoShadowTitle.setVisibility(View.GONE);
        holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setText(holder.defaultGrinPhotoTitle);
        holder.tvLoveTeethApplyFirstStepGrinPhotoShadowTitle.setText(holder.defaultGrinPhotoShadowTitle);

        // Disk caching is turned off, so a photo replaced at the same path is not served stale
        // from disk.
        Glide.with(mContext).load(hospitalSureFileLists.get(position))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用掉Glide的磁盘缓存功能
                .into(holder.ivLoveTeethApplyFirstStepAddViewCard);
        if (isHaveGrinPhoto){
            // Identity comparison with the "" literal; the placeholders appended here and in
            // setData are that same interned literal, so they match.
            if (hospitalSureFileLists.get(position) == ""){ //空字符串为待添加的占位项
                holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setVisibility(View.VISIBLE);
                holder.rlLoveTeethApplyFirstStepAddViewCardBgPic.setVisibility(View.VISIBLE);
                    // Only the first tile gets the grin-photo caption; other add tiles keep the
                    // layout's default title restored above.
                    if (position == 0){
                        holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setText("申请人露齿照");
                    }
            }else { //已有照片
                if (position == 0){
                    holder.tvDelete.setVisibility(View.VISIBLE);
                    holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setText("申请人露齿照");
                    holder.tvLoveTeethApplyFirstStepGrinPhotoShadowTitle.setText("申请人露齿照");
                    holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setVisibility(View.VISIBLE);
                }else {
                    holder.tvDelete.setVisibility(View.VISIBLE);
                }
                // Whatever was set just above, a filled tile ends with the plain title hidden and
                // the shadow title shown over the image.
                holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setVisibility(View.GONE);
                holder.tvLoveTeethApplyFirstStepGrinPhotoShadowTitle.setVisibility(View.VISIBLE);
            }
        }else {  //没有露齿照
            if (hospitalSureFileLists.get(position) == ""){
                holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setVisibility(View.VISIBLE);
            holder.rlLoveTeethApplyFirstStepAddViewCardBgPic.setVisibility(View.VISIBLE);
            }else { //已有照片
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setVisibility(View.GONE);
                holder.tvLoveTeethApplyFirstStepGrinPhotoShadowTitle.setVisibility(View.VISIBLE);
            }
        }

        holder.rlLoveTeethApplyFirstStepAddViewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound and the full display list is passed
                // out, so the listener can tell an add tile from a photo. The listener must be set
                // before any click.
                mOnItemClickListener.onItemClick(position,hospitalSureFileLists);
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHaveGrinPhoto){
                    // Grin mode: the photo is removed, and if it was the grin photo a "" is put
                    // back at 0 so the first slot stays reserved for it.
                    hospitalSureFileLists.remove(position);
                    if (position == 0){
                        hospitalSureFileLists.add(0,"");
                    }
                    mOnItemClickListener.onItemDelete(position);
                    // Example: with 6 photos there is no placeholder; deleting one leaves 5 tiles,
                    // and if the caller's list now holds 5 with a non-empty last entry, an add
                    // tile is appended to make 6.
                    if (hospitalSureFileList.size() == 5 && hospitalSureFileList.get(hospitalSureFileList.size()-1) != ""){
                        hospitalSureFileLists.add("");
                    }
                }else {
                    hospitalSureFileLists.remove(position);
                    mOnItemClickListener.onItemDelete(position);
                    // Example: with 5 photos there are 5 tiles; deleting one leaves 4, and once
                    // the caller's list is also 4 an add tile is appended to make 5 again.
                    if (hospitalSureFileList.size() == 4){
                        hospitalSureFileLists.add("");
                    }
                }

                // A full refresh is needed because positions shift after a removal, and each click
                // handler holds the position from its last bind.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(hospitalSureFileLists)?0:hospitalSureFileLists.size();
    }



    /**
     *  准备需要上传的图片 1.有露齿照：第1张是申请人露齿照，剩余5张是医生手术照，一共可以有6张
     2.  没有露齿照：只能上传5张医生手术照。
     * @param hospitalSureFileList  当前返回的照片集合
     * @param isHaveGrinPhoto   是否包含申请人露齿照
     */
    public void setData(List<String> hospitalSureFileList,boolean isHaveGrinPhoto) {
        this.hospitalSureFileList = hospitalSureFileList;
        this.isHaveGrinPhoto = isHaveGrinPhoto;
        hospitalSureFileLists.clear();
        hospitalSureFileLists.addAll(hospitalSureFileList);
        // Grin mode example: an empty list becomes ["", ""], the grin add tile plus one surgery
        // add tile; 3 paths become 4 tiles; 6 paths get no add tile.
        if (isHaveGrinPhoto){
            if (hospitalSureFileLists.size() == 0) {
                hospitalSureFileLists.add("");
            }
            if (hospitalSureFileLists.size() < 6){
                hospitalSureFileLists.add("");
            }
        }else {
            // Without a grin photo, 2 paths become 3 tiles and 5 paths stay 5.
            if (hospitalSureFileLists.size() < 5){
                hospitalSureFileLists.add("");
            }

        }

        notifyDataSetChanged();
    }

    public class MyViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_love_teeth_apply_first_step_add_view_card)
        ImageView ivLoveTeethApplyFirstStepAddViewCard;
        @BindView(R.id.tv_love_teeth_apply_first_step_add_view_card_icon)
        TextView tvLoveTeethApplyFirstStepAddViewCardIcon;
        @BindView(R.id.rl_love_teeth_apply_first_step_add_view_card)
        RelativeLayout rlLoveTeethApplyFirstStepAddViewCard;
        @BindView(R.id.tv_love_teeth_apply_first_step_grin_photo_title)
        TextView tvLoveTeethApplyFirstStepGrinPhotoTitle;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.rl_love_teeth_apply_first_step_add_view_card_bg_pic)
        RelativeLayout rlLoveTeethApplyFirstStepAddViewCardBgPic;
        @BindView(R.id.tv_love_teeth_apply_first_step_grin_photo_shadow_title)
        TextView tvLoveTeethApplyFirstStepGrinPhotoShadowTitle;
        CharSequence defaultGrinPhotoTitle;
        CharSequence defaultGrinPhotoShadowTitle;

        public MyViewHold(View itemView) {
            super(itemView);
            // Loading the font here replaces the shared field on every holder creation, so each
            // holder's font is loaded from the asset again.
            iconfont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
            // Scales the row's dimensions to the screen before the views are bound.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
            // The layout's original titles are saved so onBindViewHolder can restore them when a
            // recycled holder is reused for an add tile.
            defaultGrinPhotoTitle = tvLoveTeethApplyFirstStepGrinPhotoTitle.getText();
            defaultGrinPhotoShadowTitle = tvLoveTeethApplyFirstStepGrinPhotoShadowTitle.getText();
        }
    }


    //点击事件
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    /**
     * Callers get clicks with the current display list and are told the position of each delete
     * before the adapter decides on placeholders.
     */
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(int position,List<String> hospitalSureFileLists);
        void onItemDelete(int position);
     }
}
