/*
 * Lists TeethBean records as X-ray rows, each with a tooth label, a description and a three-column
 * grid of images. Binding a row fills the texts the same way as the plain text adapter: "无" for
 * empty fields and a description size chosen by textZoom. It then builds a new
 * TextCaseProjectXInspectImgsAdapter for that row's imgs. Image taps travel from that inner
 * adapter up through this one to whatever OnImgClickListener is set here, carrying the full image
 * list and the tapped index.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.bean.TeethBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字病历界面 X线
 */
public class TextCaseProjectXInsepectAdapter extends RecyclerView.Adapter<TextCaseProjectXInsepectAdapter.MyHolder> {

    private List<TeethBean> teeths;
    private Context context;
    private int textZoom;
    /**
     * Read at tap time, not at bind time, so setting it after rows are bound still takes effect.
     */
    private OnImgClickListener onImgClickListener;

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    /**
     * context is kept for the grid layout manager and for the inner image adapter's loading.
     */
    public TextCaseProjectXInsepectAdapter(List<TeethBean> teeths, Context context, int textZoom) {
        this.teeths = teeths;
        this.context = context;
        this.textZoom = textZoom;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(parent.getContext(), R.layout.item_text_case_x_inspect, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        if (ListUtils.isEmpty(teeths.get(position).tooths)){

            holder.tvItemTextCaseProjectXInspectName.setText("无");

        }else {

            holder.tvItemTextCaseProjectXInspectName.setText(StringUtils.getToothName(teeths.get(position).tooths));
        }

        if (TextUtils.isEmpty(teeths.get(position).Description)){

            holder.tvItemTextCaseProjectXInspectDescription.setText("无");

        }else {

            holder.tvItemTextCaseProjectXInspectDescription.setText(StringUtils.formatEmptyString(teeths.get(position).Description));
        }

        // Zoom 1 to 3 maps to 14 to 16 sp; other values leave the size as it was.
        if (textZoom == 1){

            holder.tvItemTextCaseProjectXInspectDescription.setTextSize(14);

        }else if (textZoom == 2){

            holder.tvItemTextCaseProjectXInspectDescription.setTextSize(15);

        }else if (textZoom == 3){

            holder.tvItemTextCaseProjectXInspectDescription.setTextSize(16);

        }

        // A fresh layout manager and inner adapter are made on every bind, so a recycled row never
        // shows the previous item's images.
        holder.rcvItemTextCaseProjectXInspectImgs.setLayoutManager(new GridLayoutManager(context, 3));
        TextCaseProjectXInspectImgsAdapter textCaseProjectXInspectImgsAdapter = new TextCaseProjectXInspectImgsAdapter(teeths.get(position).imgs, context);
        holder.rcvItemTextCaseProjectXInspectImgs.setAdapter(textCaseProjectXInspectImgsAdapter);
        // Forwards the inner adapter's tap unchanged and does nothing while no outer listener is
        // set.
        textCaseProjectXInspectImgsAdapter.setOnImgClickListener(new TextCaseProjectXInspectImgsAdapter.OnImgClickListener() {
            @Override
            public void OnImgClick(ArrayList<String> imgs, int positions) {

                if (onImgClickListener != null){

                    onImgClickListener.OnImgClick(imgs, positions);
                }
            }
        });

        // The grid is hidden when the item has no images. The inner adapter is still attached and
        // reports zero rows.
        if (ListUtils.isEmpty(teeths.get(position).imgs)){

            holder.rcvItemTextCaseProjectXInspectImgs.setVisibility(View.GONE);

        }else {

            holder.rcvItemTextCaseProjectXInspectImgs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {

        return ListUtils.isEmpty(teeths)?0:teeths.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_text_case_project_x_inspect_name)
        TextView tvItemTextCaseProjectXInspectName;
        @BindView(R.id.tv_item_text_case_project_x_inspect_description)
        TextView tvItemTextCaseProjectXInspectDescription;
        @BindView(R.id.rcv_item_text_case_project_x_inspect_imgs)
        RecyclerView rcvItemTextCaseProjectXInspectImgs;

        public MyHolder(View itemView) {
            super(itemView);

            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the whole image list of the tapped row and the index of the tapped image within it.
     */
    public interface OnImgClickListener{

        void OnImgClick(ArrayList<String> imgs, int position);
    }
}
