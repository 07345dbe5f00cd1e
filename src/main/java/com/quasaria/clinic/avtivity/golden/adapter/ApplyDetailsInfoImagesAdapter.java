/*
 * Shows a list of images, one per ImageBean, loading each ImgUrl with Glide and falling back to an
 * error drawable when a load fails. The data arrives later through setData, which replaces the
 * list and rebinds every row. A tap on an image reports its row position to the registered
 * listener.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.bean.GoldenApplyDetailsBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ApplyDetailsInfoImagesAdapter extends RecyclerView.Adapter<ApplyDetailsInfoImagesAdapter.MyHolder> {


    /**
     * Null until setData is first called; onBindViewHolder indexes it directly.
     */
    private List<GoldenApplyDetailsBean.ImageBean> image;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * Gets the adapter position of the tapped image, so the caller can index the same list it
         * passed to setData.
         */
        public void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_apply_details_images, null);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // Glide is given the application context, so the request follows the application's
        // lifecycle rather than an activity's; a failed load shows bg_qr_code_error.
        Glide.with(QieZiApplication.getContext()).load(image.get(position).ImgUrl).error(R.drawable.bg_qr_code_error).into(holder.ivApplyDetailsImage);

        holder.ivApplyDetailsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(image) ? 0 : image.size();
    }

    /**
     * Keeps the given list by reference and asks RecyclerView to rebind every row.
     */
    public void setData(List<GoldenApplyDetailsBean.ImageBean> image) {
        this.image = image;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_apply_details_image)
        ImageView ivApplyDetailsImage;

        public MyHolder(View itemView) {
            super(itemView);
            // Applies the autolayout library's size adaptation to the row before its views are
            // looked up.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
