/*
 * Shows up to six image paths in a RecyclerView, with a camera tile after them while there is
 * room. getItemCount and getItemViewType decide how many rows exist and which ones are camera or
 * image rows. onCreateViewHolder inflates the matching layout, and onBindViewHolder sends each
 * holder to a binder by its class. Taps are not acted on here but forwarded through
 * OnButtonClickListener. The camera tile reports a plain click, and each delete label reports its
 * position. The adapter only reads imgs, so the owner must change the list and notify the adapter
 * itself.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class MedicalInspectXImgsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Optional; while it is unset, taps on the camera tile and on the delete labels do nothing.
     */
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Held by reference rather than copied, so changes the owner makes to this list appear once
     * the adapter is notified.
     */
    private ArrayList<String> imgs;

    public MedicalInspectXImgsAdapter(ArrayList<String> imgs, Context context) {
        this.imgs = imgs;

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType below, which only produces 1 or 2.
        if (viewType == 1) {
            View view = View.inflate(parent.getContext(), R.layout.item_medical_inspect_img_camera, null);
            holder = new CameraHolder(view);
        } else if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout.item_medical_inspect_img, null);
            holder = new ImgsHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch goes by holder class rather than by view type; this works because each view
        // type creates exactly one holder class.
        if (holder instanceof ImgsHolder) {
            bindImgsData((ImgsHolder) holder, position);
        } else if (holder instanceof CameraHolder) {
            bindCameraData((CameraHolder) holder, position);
        }

    }

    private void bindCameraData(CameraHolder holder, final int position) {
        holder.tvMedicalInspectImgCamera.setTypeface(QieZiApplication.ICON_FONT);
        holder.rlMedicalInspectImgCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.OnCameraClickListener();
                }
            }
        });
    }

    private void bindImgsData(ImgsHolder holder, final int position) {
        // Glide loads the string at this position and center-crops it into the thumbnail. Image
        // rows only occupy indices below imgs.size(), so the lookup stays in range.
        Glide.with(context).load(imgs.get(position)).centerCrop().into(holder.ivMedicalXInspectImg);
        holder.tvMedicalXInspectImgDelete.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvMedicalXInspectImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // Removing the image and refreshing the adapter are left to the listener; this
                    // class only reports the index bound to the row.
                    onButtonClickListener.OnDeleteClickListener(position);
                }
            }
        });
    }

    // A trailing camera item is shown while fewer than 6 images are present.
    @Override
    public int getItemCount() {
        // Examples: no images gives 1 row, the camera only. 3 images give 4 rows, with the camera
        // at index 3. 6 or more images give exactly imgs.size() rows and no camera.
        return ListUtils.isEmpty(imgs) ? 1 : imgs.size() >= 6 ? imgs.size() : imgs.size() + 1;
    }

    // 1 = camera item, 2 = image item
    @Override
    public int getItemViewType(int position) {

        if (ListUtils.isEmpty(imgs)) {
            return 1;
        } else {
            // With fewer than six images, the camera takes the index just past the last image,
            // e.g. position 2 when there are 2 images; from six up, every position is an image.
            if(imgs.size()<6)
            {
                if(position!=imgs.size())
                {
                    return 2;
                }else
                {
                    return 1;
                }
            }else
            {
                return 2;
            }

        }


    }

    public interface OnButtonClickListener {
        void OnCameraClickListener();

        void OnDeleteClickListener(int position);
    }

    class ImgsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_medical_x_inspect_img)
        ImageView ivMedicalXInspectImg;
        @BindView(R.id.tv_medical_x_inspect_img_delete)
        TextView tvMedicalXInspectImgDelete;

        public ImgsHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CameraHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medical_inspect_img_camera)
        TextView tvMedicalInspectImgCamera;
        @BindView(R.id.rl_medical_inspect_img_camera)
        RelativeLayout rlMedicalInspectImgCamera;

        public CameraHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
