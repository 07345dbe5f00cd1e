/*
 * Shows follow-up content templates in swipeable rows, each revealing edit and delete buttons.
 * Tapping edit opens NewUpdateInterViewMoldActivity with the template's fields. Tapping delete
 * asks for confirmation in a dialog, then posts the id to the server's DeleteTemplate endpoint
 * and, on success, removes that template from mListData. Tapping the row itself passes the
 * template to the OnItemOnclick listener if one is set. The base class's mItemManger tracks swipe
 * state for each row and finds each row's SwipeLayout by the id from getSwipeLayoutResourceId.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.backvisit.activity.NewGetAllInterviewMoldActivity;
import com.quasaria.clinic.avtivity.backvisit.activity.NewUpdateInterViewMoldActivity;
import com.quasaria.clinic.avtivity.backvisit.bean.AllMoldBean;
import com.quasaria.clinic.avtivity.backvisit.bean.PageMoldBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetContentMoldAdapter extends RecyclerSwipeAdapter<GetContentMoldAdapter.MyHoder> {
    private List<PageMoldBean.ItemsBean> mListData;
    public PageMoldBean.ItemsBean mAllMoldBean;
    private WeakReference<NewGetAllInterviewMoldActivity> mWeakReference;
    /**
     * The activity used to inflate rows, start the edit screen, build dialogs and issue the delete
     * request.
     */
    private NewGetAllInterviewMoldActivity mContext;
    public OnItemOnclick listenr;
    /**
     * Passed through to the edit screen as fromType; it stays empty unless setFromType is called.
     */
    private String mFromType = "";
    //提示删除取消的对话框
    private AlertDialog dialog;

    /**
     * Reads the activity out of the weak reference straight away and keeps it in mContext for
     * every later use.
     */
    public GetContentMoldAdapter(NewGetAllInterviewMoldActivity con) {
        mWeakReference = new WeakReference<NewGetAllInterviewMoldActivity>(con);
        mContext = mWeakReference.get();
        mListData = new ArrayList<>();
    }

    public void setFromType(String fromType) {
        mFromType = fromType;
    }

    public void setListenr(OnItemOnclick listenr) {
        this.listenr = listenr;
    }

    /**
     * Replaces the rows with a copy of the given items; the list must not be null.
     */
    public void setData(List<PageMoldBean.ItemsBean> list) {
        mListData.clear();
        mListData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of items; like setData, it needs a non-null list and redraws every row.
     */
    public void addMoreData(List<PageMoldBean.ItemsBean> list) {
        mListData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_content_mold, parent, false);
        final MyHoder hodelr = new MyHoder(inflate);
        hodelr.itemSwipe.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                hodelr.itemSwipe.setEnabled(false);//关闭swipe的使用
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                super.onStartClose(layout);
                hodelr.itemSwipe.setEnabled(true);//关闭结束后，再次打开
            }
        });
        return hodelr;
    }

    @Override
    public void onBindViewHolder(final MyHoder Holder, final int position) {

        Holder.itemSwipe.setShowMode(SwipeLayout.ShowMode.PullOut);//动画效果 把里面的内容全拉出来
        //修改按钮
        Holder.tvMoldModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,
                        NewUpdateInterViewMoldActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("fromType", mFromType);
                bundle.putString("Id", mListData.get(position).Id);
                bundle.putString("Name", mListData.get(position).Name);
                bundle.putString("Content", mListData.get(position).Content);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                Holder.itemSwipe.close();
            }
        });
        //删除按钮
        Holder.tvMoldDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capturing the id before the dialog opens means confirming deletes the template
                // that was tapped, not whatever occupies this position later.
                final String id_d = mListData.get(position).Id;
                //实例化
                dialog = new AlertDialog(mContext).builder();
                dialog.setTitle("提示");
                dialog.setMsg("确定删除？");
                // The negative button adds no action, so cancelling leaves both the list and the
                // server untouched.
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id was read when delete was tapped.
                        deleteBtn(id_d, position);
                    }
                });
                dialog.show();
                Holder.itemSwipe.close();
            }
        });
        PageMoldBean.ItemsBean mold = mListData.get(position);
        Holder.tvItemContent.setText(mold.Content);
        Holder.itemMoldHead.setText(mold.Name);

        Holder.itemSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenr != null) {
                    listenr.onClick(mListData.get(position), position);
                }
            }
        });

        // Hands the row to the swipe item manager, which tracks open rows by position.
        mItemManger.bindView(Holder.itemView, position);
    }


    /**
     * 删除单条数据
     *
     * @param postion
     */
    public void remove(int postion) {
        mListData.remove(postion);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear() {
        // Empties the list locally; the server is not contacted.
        mListData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * The swipe item manager uses this id to find the SwipeLayout inside each row.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.item_swipe;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * 点击事件
     */
    public interface OnItemOnclick {

        void onClick(PageMoldBean.ItemsBean item, int position);


    }

    /**
     * @describe 确认后请求接口删除模板
     */
    private void deleteBtn(final String id, final int position) {
        // The request carries only the template's Id; the success and error callbacks both report
        // to the user with a toast.
        Map<String, Object> mObjectMap = new HashMap<>();
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/DeleteTemplate";
        mObjectMap.put("Id", id);
        HttpHelper.doPost(mContext, 1456, url, mObjectMap, AllMoldBean.class, new HttpCallBack<AllMoldBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllMoldBean allMoldBean) {
                ToastUtils.showToast("删除成功");
                // Removes the item with this id from the current list.
                for (int i = 0; i < mListData.size(); i++) {
                    if (TextUtils.equals(id, mListData.get(i).Id)) {
                        deleate(i);
                        break;
                    }
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure the list is left unchanged and the server's message is shown.
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    /**
     * 删除指定位置的数据
     *
     * @param po
     */
    private void deleate(int po) {
        // Does the same as remove, but is reached only after a successful server delete.
        mListData.remove(po);
        notifyDataSetChanged();
    }

    /**
     * Holds each row's views, found once when the row is created.
     */
    public static class MyHoder extends RecyclerView.ViewHolder {
        private SwipeLayout itemSwipe;
        private TextView tvMoldModify;
        private TextView tvMoldDelete;
        private LinearLayout llItem;
        private TextView itemMoldHead;
        private TextView tvItemContent;

        public MyHoder(View itemView) {
            super(itemView);
            itemSwipe = (SwipeLayout) itemView.findViewById(R.id.item_swipe);
            tvMoldModify = (TextView) itemView.findViewById(R.id.tv_mold_modify);
            tvMoldDelete = (TextView) itemView.findViewById(R.id.tv_mold_delete);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            itemMoldHead = (TextView) itemView.findViewById(R.id.item_mold_head);
            tvItemContent = (TextView) itemView.findViewById(R.id.tv_item_content);
        }
    }
}
