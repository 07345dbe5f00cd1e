/*
 * Shows one collection row's thumbnails in a grid and opens ImageCollectionEnlargeActivity when
 * one is tapped. The launch bundle carries the whole image list as parcelables, along with the
 * tapped position, the id and the parent row's index. The activity is started for a result with
 * request code 1, so the outcome returns to ImageCollectionActivity.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCollectionActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCollectionEnlargeActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.ImageCollectionListBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;

public class ImageCollectionListforImageListAdapter extends RecyclerView.Adapter<ImageCollectionListforImageListAdapter.MyHolder> {
    /**
     * Kept as an ArrayList because putParcelableArrayList requires one.
     */
    private ArrayList<ImageCollectionListBean.ItemsBean.ImageListBean> imageList;
    private ImageCollectionActivity context;
    private String id;
    /**
     * The parent row's position in ImageCollectionListAdapter, sent along so the result can be
     * matched to that row.
     */
    private int index;

    public ImageCollectionListforImageListAdapter(ArrayList<ImageCollectionListBean.ItemsBean.ImageListBean> imageList, ImageCollectionActivity context, String id, int index) {
        this.imageList = imageList;
        this.context = context;
        this.id = id;
        this.index = index;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_image_collection_list_image_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // centerCrop fills the grid cell, cropping the thumbnail's overflowing edges.
        Glide.with(context).load(imageList.get(position).Thumbnail).centerCrop().into(holder.ivItemImageCollectionListImgList);
        holder.ivItemImageCollectionListImgList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageCollectionEnlargeActivity.class);
                Bundle bundle = new Bundle();
                // The receiving activity must read these exact keys: imageList, position, id and
                // index.
                bundle.putParcelableArrayList("imageList", imageList);
                bundle.putInt("position", position);
                bundle.putString("id", id);
                bundle.putInt("index", index);
                intent.putExtras(bundle);
                // Request code 1 comes back to the activity's onActivityResult.
                context.startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(imageList) ? 0 : imageList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivItemImageCollectionListImgList;

        public MyHolder(View itemView) {
            super(itemView);
            ivItemImageCollectionListImgList = (ImageView) itemView.findViewById(R.id.iv_item_image_collection_list_img_list);

        }
    }
}
