/*
 * Shows photo slots in a RecyclerView: each slot holds a string that Glide loads, and an empty
 * string is a tile for adding a new photo. setData copies the caller's list into an internal
 * display list and appends add-slots while there is room; with isHaveGrinPhoto set, position 0 is
 * reserved for the applicant's grin photo and one more entry is allowed. Taps and deletes are
 * reported to an OnRecyclerViewItemClickListener; a delete also edits the display list itself and
 * then refreshes everything. The listener must be set before any row is tapped, since both click
 * handlers call it directly.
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

public class LoveTeethFillInPhotoAdapter extends RecyclerView.Adapter<LoveTeethFillInPhotoAdapter.MyViewHold> {
    private Context mContext;
    public LoveTeethFillInPhotoAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * The caller's own list as last given to setData; the delete handler reads its size after
     * onItemDelete, so it sees whatever the listener did to that list.
     */
    private List<String> hospitalSureFileList;
    private boolean isHaveGrinPhoto;
    /**
     * Display copy that rows and getItemCount use: the caller's entries plus the add-slots
     * appended by setData or by the delete handler.
     */
    private List<String> hospitalSureFileLists = new ArrayList<>();
    /**
     * Created from assets by every holder constructor and shared by all rows.
     */
    private Typeface iconfont;
    public LoveTeethFillInPhotoAdapter(Context context) {
        mContext = context;
    }

    /**
     * 父类activity实现该内部接口，达到点击item子项传递数据到activity中使用的效果
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position ,List<String> stringList);
        void onItemDelete(int position);
    }
    @Override
    public LoveTeethFillInPhotoAdapter.MyViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_love_teeth_medical_confirmation_photo, null);
        return new MyViewHold(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHold holder, final int position) {
        holder.tvLoveTeethApplyFirstStepAddViewCardIcon.setTypeface(iconfont);
        // Visibility and both titles are reset first because holders are recycled; the branches
        // below then turn on only what this slot needs.
        holder.tvDelete.setVisibility(View.GONE);
        holder.tvDelete.setTypeface(iconfont);
        holder.rlLoveTeethApplyFirstStepAddViewCardBgPic.setVisibility(View.GONE);
        holder.tvLoveTeethApplyFirstStepGrinPhotoShadowTitle.setVisibility(View.GONE);
        // Restores the titles captured from the layout at holder creation, undoing text set for
        // position 0 in an earlier bind.
        holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setText(holder.defaultGrinPhotoTitle);
        holder.tvLoveTeethApplyFirstStepGrinPhotoShadowTitle.setText(holder.defaultGrinPhotoShadowTitle);
        // Add-slots go to Glide as well; disk caching is off while the memory cache stays on.
        Glide.with(mContext).load(hospitalSureFileLists.get(position))
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.ivLoveTeethApplyFirstStepAddViewCard);

        // "" marks the empty slot used for adding a new photo
        if (isHaveGrinPhoto == true) {
            if (hospitalSureFileLists.get(position) == "") {
                holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setVisibility(View.VISIBLE);
                holder.rlLoveTeethApplyFirstStepAddViewCardBgPic.setVisibility(View.VISIBLE);
                // In grin-photo mode the first slot is the applicant's grin photo, so its title
                // changes even while the slot is empty.
                if (position == 0) {
                    holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setText("申请人露齿照");
                }
            } else {
                // With a photo at position 0 the title text is set and shown, but the lines below
                // hide it again, so only the shadow title displays that text.
                if (position == 0) {
                    holder.tvDelete.setVisibility(View.VISIBLE);
                    holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setText("申请人露齿照");
                    holder.tvLoveTeethApplyFirstStepGrinPhotoShadowTitle.setText("申请人露齿照");
                    holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setVisibility(View.VISIBLE);
                }else{
                    holder.tvDelete.setVisibility(View.VISIBLE);
                }
                holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setVisibility(View.GONE);
                holder.tvLoveTeethApplyFirstStepGrinPhotoShadowTitle.setVisibility(View.VISIBLE);
            }
        } else {
            if (hospitalSureFileLists.get(position) == "") {
                holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setVisibility(View.VISIBLE);
                holder.rlLoveTeethApplyFirstStepAddViewCardBgPic.setVisibility(View.VISIBLE);
            } else {
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvLoveTeethApplyFirstStepGrinPhotoTitle.setVisibility(View.GONE);
                holder.tvLoveTeethApplyFirstStepGrinPhotoShadowTitle.setVisibility(View.VISIBLE);
            }
        }

        // Passes the position captured at bind time and the display list itself, add-slots
        // included.
        holder.rlLoveTeethApplyFirstStepAddViewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position,hospitalSureFileLists);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing slot 0 in grin-photo mode puts an add-slot back at 0, so position 0
                // stays reserved for the grin photo.
                if (isHaveGrinPhoto == true) {
                    hospitalSureFileLists.remove(position);
                    if (position == 0) {
                        hospitalSureFileLists.add(0, "");
                    }

                    mOnItemClickListener.onItemDelete(position);
                    // Runs after onItemDelete: if the caller's list then holds 5 entries and the
                    // last is not "", an add-slot is appended to the display list.
                    if (hospitalSureFileList.size() == 5 && hospitalSureFileList.get(hospitalSureFileList.size() - 1) != "") {
                        hospitalSureFileLists.add("");
                    }
                } else {

                    hospitalSureFileLists.remove(position);
                    mOnItemClickListener.onItemDelete(position);
                    // Example: setData with 5 photos adds no slot, because 5 is not below 5; after
                    // a delete, if the listener has shrunk its list to 4, an add-slot appears at
                    // the end again.
                    if (hospitalSureFileList.size() == 4) {
                        hospitalSureFileLists.add("");
                    }
                }
                // A full refresh rebinds every row, which also renews the positions captured by
                // the click handlers.
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(hospitalSureFileLists) ? 0 : hospitalSureFileLists.size();
    }

    /**
     * Example without grin-photo mode: 3 photos give 4 rows, the last one an add-slot, and 5
     * photos give 5 rows. With grin-photo mode, an empty list becomes two add-slots, one at 0 and
     * one at 1, and 6 entries get none.
     */
    public void setData(List<String> hospitalSureFileLists, boolean isHaveGrinPhoto) {
        hospitalSureFileList = hospitalSureFileLists;
        this.isHaveGrinPhoto = isHaveGrinPhoto;
        this.hospitalSureFileLists.clear();
        this.hospitalSureFileLists.addAll(hospitalSureFileLists);
        if (isHaveGrinPhoto == true) {
            if (this.hospitalSureFileLists.size() == 0) {
                this.hospitalSureFileLists.add("");
            }

            if (this.hospitalSureFileLists.size() < 6) {
                this.hospitalSureFileLists.add("");
            }

        } else {
            if (this.hospitalSureFileLists.size() < 5) {
                this.hospitalSureFileLists.add("");
            }
        }

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(LoveTeethFillInPhotoAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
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
        private CharSequence defaultGrinPhotoTitle;
        private CharSequence defaultGrinPhotoShadowTitle;


        public MyViewHold(View itemView) {
            super(itemView);
            // Each new holder loads the font again and replaces the adapter-wide field, so rows
            // use whichever instance was created last.
            iconfont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
            // Read after binding, while the titles still hold their inflated text, so
            // onBindViewHolder can restore them on recycled holders.
            defaultGrinPhotoTitle = tvLoveTeethApplyFirstStepGrinPhotoTitle.getText();
            defaultGrinPhotoShadowTitle = tvLoveTeethApplyFirstStepGrinPhotoShadowTitle.getText();

        }

    }
}
