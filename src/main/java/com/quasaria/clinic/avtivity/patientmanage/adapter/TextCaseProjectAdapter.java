/*
 * Shows TextCaseProjectBean records as rows whose layout depends on each record's Code. Codes 1,
 * 2, 3 and 9 give a titled text row; Code 6 gives an X-ray row with a nested image list; Codes 4,
 * 5, 7 and 8 give a titled row with a nested list built from Teeths. getItemViewType maps the Code
 * to a view type, onCreateViewHolder builds the matching holder, and onBindViewHolder sends it to
 * one bind method per holder class. setData and settextZoom change shared state and rebind every
 * row.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseProjectBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class TextCaseProjectAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read on every bind and every click, so a tap uses whatever record sits at the captured
     * position when the tap happens.
     */
    private ArrayList<TextCaseProjectBean> selectedProjectSecond;
    private OnItemClickListener onItemClickListener;
    /**
     * Zoom steps 1, 2 and 3 set the text-row details to 14, 15 and 16 sp, and any other value
     * leaves the size unchanged. The value is also handed to each nested adapter when its row is
     * bound.
     */
    private int textZoom = 1;
    /**
     * When true, every row type hides its right-side icon; when false the icon is shown.
     */
    private boolean IsDetails;

    public TextCaseProjectAdapter(Context context, boolean isDetails) {
        this.context = context;
        this.IsDetails = isDetails;
    }

    /**
     * The zoom is read only during binding, including when nested adapters are created, so the
     * rows must all be rebound to pick it up.
     */
    public void settextZoom(int textZoom) {
        this.textZoom = textZoom;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<TextCaseProjectBean> selectedProjectFirst) {
        // Keeps the caller's list itself, so later edits to it appear only after another notify
        // call.
        this.selectedProjectSecond = selectedProjectFirst;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(TextCaseProjectAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than 1, 2 or 3.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == 1) {
            view = View.inflate(parent.getContext(), R.layout.item_text_case_project_text, null);
            holder = new TextHolder(view);
        } else if (viewType == 2) {
            view = View.inflate(parent.getContext(), R.layout.item_text_case_project_image, null);
            holder = new ImageHolder(view);
        } else if (viewType == 3) {
            view = View.inflate(parent.getContext(), R.layout.item_text_case_project_texts, null);
            holder = new TextsHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, so each bind method gets the holder that was built for
        // that row's Code.
        if (holder instanceof TextHolder) {
            bindTextHolderData((TextHolder) holder, position);
        } else if (holder instanceof ImageHolder) {
            bindImageHolderData((ImageHolder) holder, position);
        } else if (holder instanceof TextsHolder) {
            bindTextsHolderData((TextsHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0 rows, so getItemViewType and the bind methods, which index the
        // list directly, run only while it holds records.
        return ListUtils.isEmpty(selectedProjectSecond) ? 0 : selectedProjectSecond.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a record with Code 6 returns 2, which leads to an ImageHolder and
        // bindImageHolderData. Code 5 returns 3, which leads to a TextsHolder and
        // bindTextsHolderData.
        if (selectedProjectSecond.get(position).Code == 1 || selectedProjectSecond.get(position).Code == 2
                || selectedProjectSecond.get(position).Code == 3 || selectedProjectSecond.get(position).Code == 9) {
            return 1;
        } else if (selectedProjectSecond.get(position).Code == 6) {
            return 2;
        } else if (selectedProjectSecond.get(position).Code == 4 || selectedProjectSecond.get(position).Code == 5
                || selectedProjectSecond.get(position).Code == 7 || selectedProjectSecond.get(position).Code == 8) {
            return 3;
        }
        // Any other Code gets RecyclerView's default type 0, which onCreateViewHolder has no
        // branch for.
        return super.getItemViewType(position);
    }

    /**
     * Texts Code=4,5,7,8
     */
    private void bindTextsHolderData(TextsHolder holder, int position) {
        // Only Codes 4, 5, 7 and 8 map to this holder, so one of these titles is always set and a
        // recycled holder never keeps a stale title.
        if (selectedProjectSecond.get(position).Code == 4) {
            holder.tvItemTextCaseProjectTextsName.setText("检查");
        } else if (selectedProjectSecond.get(position).Code == 5) {
            holder.tvItemTextCaseProjectTextsName.setText("诊断");
        } else if (selectedProjectSecond.get(position).Code == 7) {
            holder.tvItemTextCaseProjectTextsName.setText("治疗计划");
        } else if (selectedProjectSecond.get(position).Code == 8) {
            holder.tvItemTextCaseProjectTextsName.setText("治疗");
        }
        if (IsDetails) {
            holder.tvItemTextCaseProjectTextsNameRightIcon.setVisibility(View.GONE);
        } else {
            holder.tvItemTextCaseProjectTextsNameRightIcon.setVisibility(View.VISIBLE);
        }
        // The icon's glyph comes from the application's icon font, which is set again on every
        // bind.
        holder.tvItemTextCaseProjectTextsNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        // The divider is hidden only under the final row. With five records, position 4 hides it
        // and positions 0 to 3 show it.
        if (position == selectedProjectSecond.size() - 1) {
            holder.vItemTextCaseProjectTextsLine.setVisibility(View.GONE);
        } else {
            holder.vItemTextCaseProjectTextsLine.setVisibility(View.VISIBLE);
        }
        // The listener captures the bind-time position and reports the Code of the record found
        // there, not the position.
        holder.llItemTextCaseProjectTexts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(selectedProjectSecond.get(position).Code);
                }
            }
        });
        // A new nested adapter and layout manager are created on every bind from the record's
        // Teeths and the current textZoom. A zoom change therefore reaches the nested rows only
        // through a full rebind.
        TextCaseProjectTextsAdapter textCaseProjectTextsAdapter = new TextCaseProjectTextsAdapter(selectedProjectSecond.get(position).Teeths, textZoom);
        holder.rcvItemTextCaseProjectTextsList.setLayoutManager(new LinearLayoutManager(context));
        holder.rcvItemTextCaseProjectTextsList.setAdapter(textCaseProjectTextsAdapter);
        textCaseProjectTextsAdapter.notifyDataSetChanged();
        if (selectedProjectSecond.get(position).Code == 4 || selectedProjectSecond.get(position).IsChanged) {
        } else {
        }
    }

    /**
     * X光检查 Code=6
     */
    private void bindImageHolderData(ImageHolder holder, int position) {
        // Code 6 is the only Code mapped to this holder, so the title is fixed.
        holder.tvItemTextCaseProjectImageName.setText("X光检查");
        if (IsDetails) {
            holder.tvItemTextCaseProjectImageNameRightIcon.setVisibility(View.GONE);
        } else {
            holder.tvItemTextCaseProjectImageNameRightIcon.setVisibility(View.VISIBLE);
        }
        holder.tvItemTextCaseProjectImageNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        if (position == selectedProjectSecond.size() - 1) {
            holder.vItemTextCaseProjectImageLine.setVisibility(View.GONE);
        } else {
            holder.vItemTextCaseProjectImageLine.setVisibility(View.VISIBLE);
        }
        holder.llItemTextCaseProjectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(selectedProjectSecond.get(position).Code);
                }
            }
        });
        holder.rcvItemTextCaseProjectImageList.setLayoutManager(new LinearLayoutManager(context));
        // Unlike the multi-text rows, this nested adapter also receives the context along with the
        // record's Teeths and the zoom.
        TextCaseProjectXInsepectAdapter textCaseProjectXInsepectAdapter = new TextCaseProjectXInsepectAdapter(selectedProjectSecond.get(position).Teeths, context, textZoom);
        holder.rcvItemTextCaseProjectImageList.setAdapter(textCaseProjectXInsepectAdapter);
        // Image taps in the nested list pass through unchanged as the image string list and the
        // tapped index; nothing happens while no outer listener is set.
        textCaseProjectXInsepectAdapter.setOnImgClickListener(new TextCaseProjectXInsepectAdapter.OnImgClickListener() {
            @Override
            public void OnImgClick(ArrayList<String> imgs, int positions) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnImgClick(imgs, positions);
                }
            }
        });
    }

    /**
     * Text部分 主诉 现病史 既往史 医嘱
     */
    private void bindTextHolderData(TextHolder holder, int position) {
        // Reached only for Codes 1, 2, 3 and 9, so exactly one title branch runs.
        if (selectedProjectSecond.get(position).Code == 1) {
            holder.tvItemTextCaseProjectTextName.setText("主诉");
        } else if (selectedProjectSecond.get(position).Code == 2) {
            holder.tvItemTextCaseProjectTextName.setText("现病史");
        } else if (selectedProjectSecond.get(position).Code == 3) {
            holder.tvItemTextCaseProjectTextName.setText("既往史");
        } else if (selectedProjectSecond.get(position).Code == 9) {
            holder.tvItemTextCaseProjectTextName.setText("医嘱");
        }
        // TextUtils.isEmpty treats null and an empty string alike, so a record with no text shows
        // only its title.
        if (TextUtils.isEmpty(selectedProjectSecond.get(position).context)) {
            holder.tvItemTextCaseProjectTextDetails.setVisibility(View.GONE);
        } else {
            holder.tvItemTextCaseProjectTextDetails.setVisibility(View.VISIBLE);
        }
        holder.tvItemTextCaseProjectTextDetails.setText(selectedProjectSecond.get(position).context);
        // Example: textZoom 2 sets the details to 15 sp, while a textZoom of 0 keeps whatever size
        // the view last had.
        if (textZoom == 1) {
            holder.tvItemTextCaseProjectTextDetails.setTextSize(14);
        } else if (textZoom == 2) {
            holder.tvItemTextCaseProjectTextDetails.setTextSize(15);
        } else if (textZoom == 3) {
            holder.tvItemTextCaseProjectTextDetails.setTextSize(16);
        }
        if (IsDetails) {
            holder.tvItemTextCaseProjectTextNameRightIcon.setVisibility(View.GONE);
        } else {
            holder.tvItemTextCaseProjectTextNameRightIcon.setVisibility(View.VISIBLE);
        }
        holder.tvItemTextCaseProjectTextNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        if (position == selectedProjectSecond.size() - 1) {
            holder.vItemTextCaseProjectTextLine.setVisibility(View.GONE);
        } else {
            holder.vItemTextCaseProjectTextLine.setVisibility(View.VISIBLE);
        }
        // As in the other rows, the tap reports the record's Code read at click time.
        holder.llItemTextCaseProjectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(selectedProjectSecond.get(position).Code);
                }
            }
        });
    }

    class TextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_text_case_project_text_name)
        TextView tvItemTextCaseProjectTextName;
        @BindView(R.id.tv_item_text_case_project_text_details)
        TextView tvItemTextCaseProjectTextDetails;
        @BindView(R.id.tv_item_text_case_project_text_name_right_icon)
        TextView tvItemTextCaseProjectTextNameRightIcon;
        @BindView(R.id.v_item_text_case_project_text_line)
        View vItemTextCaseProjectTextLine;
        @BindView(R.id.ll_item_text_case_project_text)
        LinearLayout llItemTextCaseProjectText;

        public TextHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            // ButterKnife.bind fills the @BindView fields from the inflated row and fails if the
            // layout lacks any of the five ids.
            ButterKnife.bind(this, itemView);
        }
    }

    class ImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_text_case_project_image_name)
        TextView tvItemTextCaseProjectImageName;
        @BindView(R.id.tv_item_text_case_project_image_name_right_icon)
        TextView tvItemTextCaseProjectImageNameRightIcon;
        @BindView(R.id.rcv_item_text_case_project_image_list)
        RecyclerView rcvItemTextCaseProjectImageList;
        @BindView(R.id.v_item_text_case_project_image_line)
        View vItemTextCaseProjectImageLine;
        @BindView(R.id.ll_item_text_case_project_image)
        LinearLayout llItemTextCaseProjectImage;

        public ImageHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            // The same binding step as in TextHolder, here also requiring the nested RecyclerView
            // id in the image layout.
            ButterKnife.bind(this, itemView);
        }
    }

    class TextsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_text_case_project_texts_name)
        TextView tvItemTextCaseProjectTextsName;
        @BindView(R.id.tv_item_text_case_project_texts_name_right_icon)
        TextView tvItemTextCaseProjectTextsNameRightIcon;
        @BindView(R.id.rcv_item_text_case_project_texts_list)
        RecyclerView rcvItemTextCaseProjectTextsList;
        @BindView(R.id.v_item_text_case_project_texts_line)
        View vItemTextCaseProjectTextsLine;
        @BindView(R.id.ll_item_text_case_project_texts)
        LinearLayout llItemTextCaseProjectTexts;

        public TextsHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            // The fields bound here, including the nested list, are used only after this
            // constructor has returned.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * OnItemClick receives the tapped record's Code, despite its parameter name. OnImgClick
     * receives the image list and index from the nested X-ray adapter.
     */
    public interface OnItemClickListener {
        void OnItemClick(int itemPosition);

        void OnImgClick(ArrayList<String> data, int itemPosition);
    }
}
