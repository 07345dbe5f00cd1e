/*
 * Shows a list of patient tags as swipeable rows, each with a name, a patient count and a hidden
 * delete/edit bar. Taps on a row, or on its delete or edit button, read the tag at the holder's
 * current adapter position. Rows open PatientListByTagActivity, edit opens ChangeTagNameActivity,
 * and delete asks for confirmation and then posts to the server through deleate. The shared
 * mObjectMap holds the request parameters, and the base swipe adapter's mItemManger tracks which
 * rows are open.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.activity.ChangeTagNameActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientListByTagActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.DetailsNumModel;
import com.quasaria.clinic.avtivity.patientmanage.bean.rxbean.RxAddTag;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 标签列表
 */

public class TagAdapter extends RecyclerSwipeAdapter<TagAdapter.ViewHolder> {
    /**
     * Never null after construction, because the constructor substitutes an empty list. setData
     * stores whatever list it is given.
     */
    private ArrayList<DetailsNumModel> doctorRelations;
    /**
     * Request parameters reused for every delete request; deleate clears it before adding new
     * values.
     */
    public Map<String, Object> mObjectMap = new HashMap<>();
    private Context context;
    /**
     * Loaded once from assets and set on every row's arrow1 text.
     */
    private final Typeface mIconfont;

    public TagAdapter(Context context, ArrayList<DetailsNumModel> doctorRelations) {
        this.doctorRelations = doctorRelations == null ? new ArrayList<DetailsNumModel>() : doctorRelations;
        this.context = context;
        mIconfont = Typeface.createFromAsset(context.getAssets(),"iconfont/iconfont.ttf");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_patient_tag, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.txDelete.setOnClickListener(new View.OnClickListener() {//右侧编辑（删除）按钮点击事件
            @Override
            public void onClick(View v) {
                // A new dialog is built for each delete tap and stored in the shared dialog field.
                // The swipe bar closes right after the dialog is shown.
                dialog = new AlertDialog(context).builder();
                dialog.setTitle("提示");
                dialog.setMsg("确定删除？");
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The position is read when the user confirms, so the tag still matches
                        // the row even if rows shifted since binding.
                        DetailsNumModel detailsNumModel = doctorRelations.get(holder.getAdapterPosition());
                        deleate(detailsNumModel,position);
                    }
                });
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                dialog.show();
                holder.swipeLayout.close();//手动关闭删除工具条
            }
        });
        holder.txChange.setOnClickListener(new View.OnClickListener() {//右侧编辑（编辑）按钮点击事件
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChangeTagNameActivity.class);
                intent.putExtra("tagName", doctorRelations.get(holder.getAdapterPosition()).Name);
                intent.putExtra("tagCode", doctorRelations.get(holder.getAdapterPosition()).Code);
                // The edit screen gets the tag's name, its code and the row's current adapter
                // position.
                intent.putExtra("position", holder.getAdapterPosition());
                context.startActivity(intent);
                holder.swipeLayout.close();//手动关闭删除工具条
            }
        });
        holder.swipeLayout.setOnDoubleClickListener(new SwipeLayout.DoubleClickListener() {//item双击点击事件
            @Override
            public void onDoubleClick(SwipeLayout layout, boolean surface) {
                holder.swipeLayout.close();//手动关闭删除工具条
            }
        });
        holder.swipeLayout.setOnClickListener(new View.OnClickListener() {//item单击点击事件
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("RelationCode", doctorRelations.get(holder.getAdapterPosition()).Code);
                bundle.putString("RelationName", doctorRelations.get(holder.getAdapterPosition()).Name);
                Intent i = new Intent(context, PatientListByTagActivity.class);
                i.putExtras(bundle);
                // All open swipe bars are closed before leaving for the tag's patient list.
                mItemManger.closeAllItems();//关闭所有项目
                context.startActivity(i);
                holder.swipeLayout.close();//手动关闭删除工具条
            }
        });


        holder.txTagName.setText(doctorRelations.get(position).Name);
        holder.txCount.setText(doctorRelations.get(position).Num + "");

        holder.arrow1.setTypeface(mIconfont);
        // The last row hides its divider.
        if (holder.getAdapterPosition() == getItemCount() -1) {
            holder.wLine.setVisibility(View.GONE);
        } else {
            holder.wLine.setVisibility(View.VISIBLE);
        }
        // Lets the base swipe adapter restore or record this row's open state at its position.
        mItemManger.bindView(holder.itemView, holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return doctorRelations.size();

    }

    /**
     * Tells the base swipe adapter which child of the row is the SwipeLayout; it is the same id
     * for every position.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    private AlertDialog dialog;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txTagName, txDelete, txChange;
        private SwipeLayout swipeLayout;


        TextView txCount;
        TextView arrow1;

        View wLine;

        public ViewHolder(View view) {
            super(view);
            txTagName = (TextView) view.findViewById(R.id.tx_tag_name);
            txDelete = (TextView) view.findViewById(R.id.delete);
            txChange = (TextView) view.findViewById(R.id.archive);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            // The layout is disabled from when a bar starts to open until it starts to close.
            swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    super.onStartOpen(layout);
                    swipeLayout.setEnabled(false);//当左滑或者右滑开始打开的时候
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                    super.onStartClose(layout);
                    swipeLayout.setEnabled(true);
                }
            });

            txCount = (TextView) view.findViewById(R.id.txCount);
            arrow1 = (TextView) view.findViewById(R.id.arrow1);

            wLine = view.findViewById(R.id.wLine);
        }
    }

    public void add(int pos, DetailsNumModel item) {
        // pos must lie between 0 and the list size, otherwise ArrayList.add throws.
        doctorRelations.add(pos, item);
        notifyItemInserted(pos);
    }

    public void delete(int pos) {
        doctorRelations.remove(pos);
        // Rebinds every row rather than only the removed one, so positions and the last-row
        // divider are refreshed.
        notifyDataSetChanged();
    }

    /**
     * 添加更多数据
     *
     * @param moreDoctorRelations
     */
    public void addMoreData(ArrayList<DetailsNumModel> moreDoctorRelations) {
        // Taken before addAll so that it is the first new index. For example, 10 existing tags
        // plus 5 new ones notify the range starting at 10 with a count of 5.
        int startPos = doctorRelations.size();
        doctorRelations.addAll(moreDoctorRelations);
        notifyItemRangeInserted(startPos, moreDoctorRelations.size());

    }


    /**
     * Returns the live list, so changes the caller makes show only after a notify.
     */
    public ArrayList<DetailsNumModel> getData() {
        return doctorRelations;
    }

    public void setData(ArrayList<DetailsNumModel> doctorRelations) {
        this.doctorRelations = doctorRelations;
        notifyDataSetChanged();
    }

    public void initPostParams() {
        mObjectMap.clear();
        notifyDataSetChanged();
    }

    /**
     * The position argument is not used to find the row. On success the tag is found again with
     * indexOf, so rows added or removed while the request runs do not remove the wrong tag.
     */
    public void deleate(final DetailsNumModel code, final int position) {
        initPostParams();
        mObjectMap.put("Code", code.Code);
        mObjectMap.put("Name", code.Name);
        mObjectMap.put("Id", code.Id);
        // Posts Code, Name and Id with request code 113. Success removes the row holding this tag, and
        // an error leaves the list unchanged and shows the message.
        HttpHelper.doPost(context, 113, ConstantApiUrl.HOST_CLINIC + "/Patient/DelRelation", mObjectMap, RxAddTag.class, new HttpCallBack<RxAddTag>() {
            @Override
            public void onSuccess(int requestCode, String responseDetail, RxAddTag content) {
                ToastUtils.showToast("删除成功");
                int index = doctorRelations.indexOf(code);
                if (index >= 0) {
                    delete(index);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }
}
