/*
 * Shows contact groups in swipeable rows, each of which reveals modify and delete actions, and
 * builds on the daimajia RecyclerSwipeAdapter. Modify opens AddGroupSettingGroupNameActivity with
 * the group's name and code. Delete asks for confirmation, posts the group code to the clinic
 * server and, on success, removes the row that has the same code. A tap on the swipe layout goes
 * to the OnRecyclerViewItemClickListener with the bound position. The inherited swipe item manager
 * tracks rows through bindView and getSwipeLayoutResourceId, so both must refer to the same
 * SwipeLayout.
 */
package com.quasaria.clinic.avtivity.contacts.adapter;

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
import com.quasaria.clinic.avtivity.contacts.activity.AddGroupSettingGroupNameActivity;
import com.quasaria.clinic.avtivity.contacts.bean.ContactGroupBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactsGroupManagerAdapter extends RecyclerSwipeAdapter<ContactsGroupManagerAdapter.ContactsGroupManagerViewHolder> {
    private Context mContext;
    private List<ContactGroupBean> mListData;
    /**
     * Holds only the most recently built confirmation dialog, and each delete tap replaces it.
     */
    private AlertDialog dialog;
/**
 * Loaded once from the app's assets in the constructor and reused for the arrow glyph on every
 * bind.
 */
private Typeface iconfont;

    /**
     * Optional; while it is null, taps on a row's swipe layout do nothing.
     */
    private OnRecyclerViewItemClickListener mLisner;
    public  void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener lisner){
        this.mLisner=lisner;
    };
    public ContactsGroupManagerAdapter(Context context) {
        this.mContext = context;
        mListData = new ArrayList<ContactGroupBean>();
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
    }

    public void setListData(List<ContactGroupBean> _listData) {
        mListData.clear();
        if (!ListUtils.isEmpty(_listData)) {
            mListData.addAll(_listData);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public ContactsGroupManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_contact_group_manager, parent, false);
        final ContactsGroupManagerViewHolder holder = new ContactsGroupManagerViewHolder(view);
        // Added once per holder, not per bind.
        holder.itemMsgSwipe.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                // The layout is disabled from the moment it starts opening and enabled again when
                // it starts closing, so its enabled state follows whether the row is opening or
                // closing.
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
        // Set on every bind because holders are recycled; PullOut makes the hidden action views
        // slide in with the surface rather than lie beneath it.
        holder.tvArrowFlag.setTypeface(iconfont);
        holder.itemMsgSwipe.setShowMode(SwipeLayout.ShowMode.PullOut);

        // Reset before the first-row check so a recycled holder does not keep a divider hidden
        // that was hidden at position 0.
        holder.viewGroupLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.viewGroupLine.setVisibility(View.GONE);
        }

        final ContactGroupBean bean = mListData.get(position);
        // A null or blank group name is shown as "--".
        if (!TextUtils.isEmpty(bean.getGroupName())) {
            holder.tvGroupName.setText(bean.getGroupName());
        } else {
            holder.tvGroupName.setText("--");
        }

        // The member count is shown as its decimal text, so a count of 3 becomes "3".
        if (!TextUtils.isEmpty(String.valueOf(bean.getNum()))) {
            holder.tvGroupSumNum.setText(bean.getNum() + "");
        } else {
            holder.tvGroupSumNum.setText("0");
        }

        holder.itemModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name and code travel as the extras "groupName" and "groupCode", and the row
                // is closed once the activity has been launched.
                Intent intent=new Intent(mContext, AddGroupSettingGroupNameActivity.class);
                intent.putExtra("groupName",bean.getGroupName());
                intent.putExtra("groupCode",bean.getGroupCode());
                mContext.startActivity(intent);
                holder.itemMsgSwipe.close();
            }
        });
        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each tap, and the negative handler does nothing, so
                // cancelling sends no request.
                dialog = new AlertDialog(mContext).builder();
                dialog.setTitle("提示");
                dialog.setMsg("确定删除？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View s) {


                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View s) {


                        // The row is located again by group code when the server replies.
                        delete(bean.getGroupCode(), position);
                    }
                });
                dialog.show();
                // The row is closed while the dialog is still showing, so it returns to its
                // surface whichever button is chosen.
                holder.itemMsgSwipe.close();
            }
        });

        holder.itemMsgSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLisner != null) {
                    // The position is the one captured at this bind; remove calls
                    // notifyDataSetChanged, so visible rows are rebound with current positions.
                    mLisner.onItemClick(v, position);
                }
            }
        });

        //绑定view
        mItemManger.bindView(holder.itemView, position);
    }

    /**
     * POSTs a map of {"GroupCode": groupCode} to HOST_CLINIC + "/Contacts/DeleteGroup" with
     * request code 44 and parses the reply as a ContactGroupBean. On success it shows a toast and
     * removes the row; on error it toasts the server's message and leaves the list as it was.
     */
    private void delete(final String groupCode, final int position) {
        String url = ConstantApiUrl.HOST_CLINIC + "/Contacts/DeleteGroup";
        HashMap<String, Object> mObjectMap = new HashMap();
        mObjectMap.put("GroupCode", groupCode);
        HttpHelper.doPost(mContext, 44, url, mObjectMap, ContactGroupBean.class, new HttpCallBack<ContactGroupBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ContactGroupBean contactGroupBean) {
                ToastUtils.showToast("删除成功");
                // Only the first row with an equal code is removed, and TextUtils.equals also
                // treats two nulls as equal; if no row matches, the list stays as it is.
                for (int i = 0; i < mListData.size(); i++) {
                    if (TextUtils.equals(mListData.get(i).getGroupCode(), groupCode)) {
                        remove(i);
                        break;
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException, and the full
     * notifyDataSetChanged redraws every row instead of animating a single removal.
     */
    public void remove(int pos) {
        mListData.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row reports the same SwipeLayout id, which the inherited item manager uses to find
        // the swipe view inside itemView.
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

    //获取item中的所有数据
    public List<ContactGroupBean> getData() {
        // Returns the adapter's own list rather than a copy, so changes made through it reach the
        // rows only after a notify call.
        return mListData;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
