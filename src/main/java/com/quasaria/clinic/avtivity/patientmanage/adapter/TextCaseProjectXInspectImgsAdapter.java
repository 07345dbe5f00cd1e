/*
 * Shows a list of image strings as a grid of centre-cropped ImageViews loaded through Glide, and
 * reports taps on them. Each bound image gets a click listener. On a tap, that listener hands the
 * whole list and the image's index to the OnImgClickListener, if one is set at that moment.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class TextCaseProjectXInspectImgsAdapter extends RecyclerView.Adapter<TextCaseProjectXInspectImgsAdapter.MyHolder> {

    private ArrayList<String> imgs;
    private Context context;
    private OnImgClickListener onImgClickListener;

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public TextCaseProjectXInspectImgsAdapter(ArrayList<String> imgs, Context context) {

        this.imgs = imgs;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(parent.getContext(), R.layout.item_text_case_x_inspect_imgs, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // Loaded with the adapter's context rather than the parent's, so Glide ties the request to
        // that context.
        Glide.with(context).load(imgs.get(position)).centerCrop().into(holder.ivTextCaseXInspectImg);

        holder.ivTextCaseXInspectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onImgClickListener != null){

                    // position is the one captured when this row was bound. It is not refreshed if
                    // the list shifts without a rebind.
                    onImgClickListener.OnImgClick(imgs, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // An empty image list gives zero rows.
        return ListUtils.isEmpty(imgs)?0:imgs.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_text_case_x_inspect_img)
        ImageView ivTextCaseXInspectImg;

        public MyHolder(View itemView) {
            super(itemView);

            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnImgClickListener{

        void OnImgClick(ArrayList<String> imgs, int position);
    }
}
