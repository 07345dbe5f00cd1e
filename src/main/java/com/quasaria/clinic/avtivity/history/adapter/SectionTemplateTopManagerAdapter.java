/*
 * Lists common template categories in swipeable rows, each showing a type name and a use count,
 * with edit and delete actions pulled out by swiping. Edit opens
 * AddAndUpdateClassificationActivity with the row's name and id. Delete asks for confirmation,
 * posts the id to the server, and on success removes the matching row and calls the listener's
 * topDelete. Tapping a row reports its position and bean through onItemTopClick. All rows come
 * from one internal list, which setListData refills and getData hands out directly.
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

public class SectionTemplateTopManagerAdapter extends RecyclerSwipeAdapter<SectionTemplateTopManagerAdapter.ContactsGroupManagerViewHolder> {
    private Context mContext;
    private List<CommonTemplateTypeListBean> mListData;
    /**
     * Loaded once per adapter from the app's assets and applied to every row's arrow glyph.
     */
    private Typeface iconfont;
    private OnRecyclerViewItemClickListener mLisner;
    /**
     * Holds the most recent confirmation dialog, since each delete tap builds a new one.
     */
    private AlertDialog dialog;

    public SectionTemplateTopManagerAdapter(Context context) {
        mContext = context;
        mListData = new ArrayList<>();
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
    }

    public void setListData(List<CommonTemplateTypeListBean> listData) {
        // The items are copied into the adapter's own list, so later changes to the passed list do
        // not reach the rows. Null or empty input leaves the adapter with no rows.
        mListData.clear();
        if (!ListUtils.isEmpty(listData)) {
            mListData.addAll(listData);
        }
        notifyDataSetChanged();
    }

    @Override
    public ContactsGroupManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_contact_group_manager, parent, false);
        final ContactsGroupManagerViewHolder holder = new ContactsGroupManagerViewHolder(view);
        // While a row is starting to open, its swipe layout is disabled. It is enabled again once
        // the row starts closing.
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
        holder.itemMsgSwipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        // The divider is first reset to visible and then hidden only for position 0. This undoes a
        // GONE left on a recycled holder.
        holder.viewGroupLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.viewGroupLine.setVisibility(View.GONE);
        }
        final CommonTemplateTypeListBean bean = mListData.get(position);
        // A category without a name is shown as "--".
        if (!TextUtils.isEmpty(bean.TypeName)) {
            holder.tvGroupName.setText(bean.TypeName);
        } else {
            holder.tvGroupName.setText("--");
        }
        if (!TextUtils.isEmpty(String.valueOf(bean.UseCount))) {
            holder.tvGroupSumNum.setText(bean.UseCount + "");
        } else {
            holder.tvGroupSumNum.setText("0");
        }
        holder.itemModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddAndUpdateClassificationActivity.class);
                intent.putExtra("TypeName", bean.TypeName);
                intent.putExtra("ID", bean.Id);
                // The extras carry the category name and id, plus type 0 for the opened screen,
                // which the comment below marks as the modify page.
                intent.putExtra("type", 0);
                mContext.startActivity(intent);//修改页面

                // The swiped row is closed right after the screen launches, so it is not left open
                // behind it.
                holder.itemMsgSwipe.close();
            }
        });
        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap. The cancel handler is empty, so only the
                // confirm button acts.
                dialog = new AlertDialog(mContext).builder();
                dialog.setTitle("提示");
                dialog.setMsg("确定删除？\n此分类下的模板将一同进行删除");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bound position is passed along, but delete finds the row to remove
                        // by matching Id after the server replies.
                        delete(bean.Id, position);
                        LogUtil.i("删除了");
                    }
                });
                dialog.show();
                // The row closes as soon as the dialog appears, before the user chooses either
                // button.
                holder.itemMsgSwipe.close();
            }
        });

        // 设置子 item 点击事件
        holder.itemMsgSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLisner != null) {
                    // Reports the position captured at bind time, and looks up the bean from the
                    // current list when the row is tapped.
                    mLisner.onItemTopClick(v, position, mListData.get(position));
                }
            }
        });
        //绑定位置
        mItemManger.bindView(holder.itemView, position);
    }

    private void delete(final String groupCode, final int position) {
        // The request is a POST to the clinic host's /Case/DelTemplateType path, with the category
        // id under the key "ID" and 44 as its request code.
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/DelTemplateType";
        HashMap<String, Object> mObjectMap = new HashMap<String, Object>();

        mObjectMap.put("ID", groupCode);


        // The reply is parsed as ContactGroupBean, but the success branch uses only the fact that
        // the request succeeded.
        HttpHelper.doPost(mContext, 44, url, mObjectMap, ContactGroupBean.class, new HttpCallBack<ContactGroupBean>() {

            @Override
            public void onSuccess(int requestCode, String json, ContactGroupBean contactGroupBean) {
                ToastUtils.showToast("删除成功");
                // Removes the first row whose Id equals the deleted id. For example, with ids [a,
                // b, c], deleting b removes index 1 and leaves [a, c]. If no id matches, nothing
                // is removed, but topDelete is still called.
                for (int i = 0; i < mListData.size(); i++) {
                    if (TextUtils.equals(mListData.get(i).Id, groupCode)) {
                        remove(i);
                        break;
                    }
                }
                mLisner.topDelete();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure the server's message is shown and the list stays as it was.
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    /**
     * Removes the item by index, then redraws the whole list instead of notifying a single
     * removal.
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
        // Every row uses the same swipe layout id, whatever its position.
        return R.id.item_msg_swipe;
    }

    /**
     * Caches each row's views, found once with findViewById when the holder is created.
     */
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

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener lisner) {
        mLisner = lisner;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemTopClick(View view, int position, CommonTemplateTypeListBean bean);

        void topDelete();
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter the adapter's rows
     * without any redraw being notified.
     */
    public List<CommonTemplateTypeListBean> getData() {
        return mListData;
    }

}
