/*
 * Lists template types as swipeable rows, each showing the type name and its use count, with edit
 * and delete actions revealed by a swipe. setListData copies incoming data into the adapter's own
 * list. Deleting a type asks for confirmation, warning that its templates go too, and then posts
 * the type id to the server. On success the matching row is removed locally by id and topDelete()
 * is called. Tapping a row body reports the type through onItemTopClick, and the swipe library's
 * item manager tracks which row is open.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.contacts.bean.ContactGroupBean;
import com.quasaria.clinic.avtivity.history.activity.AddAndUpdateClassificationActivity;
import com.quasaria.clinic.avtivity.history.bean.CommonTemplateTypeListBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTemplateTopManagerAdapter extends RecyclerSwipeAdapter<MyTemplateTopManagerAdapter.ContactsGroupManagerViewHolder> {
    private Context mContext;
    private List<CommonTemplateTypeListBean> mListData;
    private OnRecyclerViewItemClickListener mLisner;
    private AlertDialog dialog;
    private Typeface iconfont;


    /**
     * Callbacks to the owning screen: a tap on a type row, and topDelete after a type has been
     * deleted on the server and removed from this list.
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * item整体点击接口
         */
        void onItemTopClick(View view, int position, CommonTemplateTypeListBean templateBean);
        void topDelete();

    }


    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener lisner) {
        this.mLisner = lisner;
    }

    /**
     * The list starts empty, and the icon font is loaded from assets once for all rows.
     */
    public MyTemplateTopManagerAdapter(Context context) {
        mContext = context;
        mListData = new ArrayList<>();
        iconfont = Typeface.createFromAsset(mContext.getAssets(),
                "iconfont/iconfont.ttf");
    }

    /**
     * The adapter keeps its own list. It is cleared and then filled from hpTList unless
     * ListUtils.isEmpty reports it empty, in which case the list stays empty. Later changes to
     * hpTList are not seen here.
     */
    public void setListData(List<CommonTemplateTypeListBean> hpTList) {
        mListData.clear();
        if (!ListUtils.isEmpty(hpTList)) {
            mListData.addAll(hpTList);
        }
        notifyDataSetChanged();
    }


    @Override
    public ContactsGroupManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_contact_group_manager, parent, false);
        final ContactsGroupManagerViewHolder holder = new ContactsGroupManagerViewHolder(view);
        //监听滑动事件
        holder.itemMsgSwipe.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                holder.itemMsgSwipe.setEnabled(false);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                super.onStartClose(layout);
                holder.itemMsgSwipe.setEnabled(true);
            }
        });
        return holder;
    }


    @Override
    public void onBindViewHolder(final ContactsGroupManagerViewHolder holder, final int position) {
        holder.tvArrowFlag.setTypeface(iconfont);
        //滑动属性
        holder.itemMsgSwipe.setShowMode(SwipeLayout.ShowMode.PullOut);


        // The divider is reset to visible because holders are reused, then hidden for position 0
        // only.
        holder.viewGroupLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.viewGroupLine.setVisibility(View.GONE);
        }

        final CommonTemplateTypeListBean bean = mListData.get(position);
        // A null or empty type name shows "--".
        if (!TextUtils.isEmpty(bean.TypeName)) {
            holder.tvGroupName.setText(bean.TypeName);
        } else {
            holder.tvGroupName.setText("--");
        }
        // The use count is shown as text, so a count of 7 shows "7".
        if (!TextUtils.isEmpty(String.valueOf(bean.UseCount))) {
            holder.tvGroupSumNum.setText(bean.UseCount + "");
        } else {
            holder.tvGroupSumNum.setText("0");
        }

        holder.itemModify.setOnClickListener(new View.OnClickListener() {//修改
            @Override
            public void onClick(View v) {
                // Opens the classification editor with this type's name, its Id under the key
                // "ID", and "type" fixed at 0.
                Intent intent = new Intent(mContext, AddAndUpdateClassificationActivity.class);
                intent.putExtra("TypeName", bean.TypeName);
                intent.putExtra("ID", bean.Id);
                intent.putExtra("type", 0);
                mContext.startActivity(intent);
                holder.itemMsgSwipe.close();
            }
        });
        holder.itemDelete.setOnClickListener(new View.OnClickListener() {//删除

            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each tap and stored in the dialog field, replacing
                // any earlier one.
                dialog = new AlertDialog(mContext).builder();
                dialog.setTitle("提示");
                // The prompt warns that the templates under this type are deleted together with
                // it.
                dialog.setMsg("确定删除？\n此分类下的模板将一同进行删除");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });

                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming sends this row's type Id to the server.
                        delete(bean.Id,position);
                        LogUtil.i("删除了");
                    }
                });
                dialog.show();
                // The row is swiped shut as soon as the dialog is shown, before the user answers.
                holder.itemMsgSwipe.close();
            }
        });

        holder.itemMsgSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLisner != null) {
                    // position is the index captured at bind time, and the bean is read at that
                    // index when the tap happens.
                    mLisner.onItemTopClick(v, position, mListData.get(position));
                }
            }
        });

        // Hands the row to the swipe library's item manager, which keeps each position's open or
        // closed state as views are recycled.
        mItemManger.bindView(holder.itemView, position);

    }

    /**
     * Posts {"ID": id} to the DelTemplateType endpoint with request code 44 and parses the reply
     * as ContactGroupBean. On success it removes the row locally and calls topDelete() with no
     * null check, so a listener must be set first. On error the server's message is shown as a
     * toast.
     */
    private void delete(final String groupCode, final int position) {
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/DelTemplateType";
        HashMap<String, Object> mObjectMap = new HashMap<String, Object>();
        mObjectMap.put("ID", groupCode);
        HttpHelper.doPost(mContext, 44, url,
                mObjectMap, ContactGroupBean.class, new HttpCallBack<ContactGroupBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, ContactGroupBean contactGroupBean) {
                        ToastUtils.showToast("删除成功");
                        // The row is found by matching Id rather than by the captured position,
                        // because rows may have shifted since this one was bound. For example,
                        // with ids [a, b, c], deleting b removes index 1. Only the first match is
                        // removed, and TextUtils.equals also compares null ids.
                        for (int i = 0; i < mListData.size(); i++) {
                            if (TextUtils.equals(groupCode, mListData.get(i).Id)) {
                                remove(i);
                                break;
                            }
                        }
                        mLisner.topDelete();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        ToastUtils.showToast(ErrorMessage);
                    }
                });

    }

    /**
     * Removes the row at position, which must be in range, and redraws the whole list.
     */
    public void remove(int position) {
        mListData.remove(position);
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.item_msg_swipe;
    }

    public static class ContactsGroupManagerViewHolder extends RecyclerView.ViewHolder {
        private SwipeLayout itemMsgSwipe;
        private TextView itemModify;
        private TextView itemDelete;
        private ImageView ivUserPic;
        private TextView tvGroupName;
        private TextView tvArrowFlag;
        private TextView tvGroupSumNum;
        private View viewGroupLine;

        public ContactsGroupManagerViewHolder(View itemView) {
            super(itemView);
            itemMsgSwipe = (SwipeLayout) itemView.findViewById(R.id.item_msg_swipe);
            itemModify = (TextView) itemView.findViewById(R.id.item_modify);
            itemDelete = (TextView) itemView.findViewById(R.id.item_delete);
            ivUserPic = (ImageView) itemView.findViewById(R.id.iv_user_pic);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            tvArrowFlag = (TextView) itemView.findViewById(R.id.tv_arrow_flag);
            tvGroupSumNum = (TextView) itemView.findViewById(R.id.tv_group_sum_num);
            viewGroupLine = itemView.findViewById(R.id.view_group_line);
        }
    }
    /**
     * Returns the adapter's own backing list itself, so changes made to it affect what the adapter
     * shows after the next notify.
     */
    public List<CommonTemplateTypeListBean> getData(){
        return mListData;

    }

}
