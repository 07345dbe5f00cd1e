/*
 * Shows SMS template categories in a swipeable list, where each row has a name, a count, and
 * pull-out modify and delete actions. setListData fills the adapter's own list, which
 * onBindViewHolder, getItemCount and remove all read. Modify opens AddAndUpdateCategoryActivity
 * with the row's fields. Delete asks for confirmation, posts the category code to the server, and
 * drops the matching row only when the request succeeds. A tap on the row itself goes to the
 * listener set through SetOnItemClickLisner.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.shortmessage.activity.AddAndUpdateCategoryActivity;
import com.quasaria.clinic.avtivity.shortmessage.bean.MoldCategoryBean;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoldManagerAdapter extends RecyclerSwipeAdapter<MoldManagerAdapter.MoldViewHolder> {
    /**
     * The adapter's own list is never replaced, only cleared and refilled, so a caller holding
     * getDatas() sees later changes.
     */
    private List<MoldCategoryBean> mListData;
    private Context mContext;
    /**
     * The icon font is loaded once from assets in the constructor and applied to each row's
     * itemInto view on every bind.
     */
    private Typeface iconfont;
    private OnItemClickLisner setOnClickLisner;
    /**
     * Holds the most recently built delete confirmation; each delete tap builds a new one.
     */
    private AlertDialog dialog;

    public MoldManagerAdapter(Context context) {
        this.mContext = context;
        mListData = new ArrayList<>();
        iconfont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to data do not reach
     * the adapter; data must not be null, and an empty list clears all rows.
     */
    public void setListData(List<MoldCategoryBean> data) {
        mListData.clear();
        mListData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, so changing it directly does not notify the view.
     */
    public List<MoldCategoryBean> getDatas() {
        return mListData;
    }

    public void SetOnItemClickLisner(OnItemClickLisner setOnClickLisner) {
        this.setOnClickLisner = setOnClickLisner;
    }


    /**
     * Receives the row's fields in the order name, id, count, code, which is not the order
     * modifyCategory takes them.
     */
    public interface OnItemClickLisner {
        void onItemClickLisner(String categoryName, String moldId, String moldNum, String code);
    }

    @Override
    public MoldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_mold_category, parent, false);
        final MoldViewHolder hodelr = new MoldViewHolder(inflate);
        // The swipe listener is added once per holder here rather than in onBindViewHolder, so
        // rebinding a recycled holder does not stack more listeners. The swipe layout is disabled
        // while a row is opening and enabled again as it starts to close.
        hodelr.itemMsgSwipe.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                hodelr.itemMsgSwipe.setEnabled(false);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                super.onStartClose(layout);
                hodelr.itemMsgSwipe.setEnabled(true);
            }
        });
        return hodelr;
    }

    @Override
    public void onBindViewHolder(final MoldViewHolder holder, final int position) {
        holder.itemInto.setTypeface(iconfont);
        holder.itemMsgSwipe.setShowMode(SwipeLayout.ShowMode.PullOut);

        // The bean is captured as final so the click handlers below act on the item bound at this
        // moment.
        final MoldCategoryBean moldBean = mListData.get(position);
        if (moldBean != null) {
            holder.tvItemCategory.setText(moldBean.getName());
            holder.itemNum.setText(moldBean.getNum() + "");
        }

        //修改
        holder.itemModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the pulled-out actions before opening the edit screen; the count is
                // passed on as text.
                holder.itemMsgSwipe.close();
                modifyCategory(moldBean.getCode(), moldBean.getNum() + "", moldBean.getId(), moldBean.getName());
            }
        });
        //删除
        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new AlertDialog(mContext).builder();
                dialog.setTitle("提示");
                dialog.setMsg("确定删除？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is removed by its code, and only after the server
                        // confirms the delete.
                        deletebtn(moldBean.getCode(), position);
                    }
                });
                dialog.show();
                // The row is closed right after the dialog is shown, before either button is
                // chosen.
                holder.itemMsgSwipe.close();
            }
        });
        //分类整体点击
        holder.itemMsgSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still takes effect;
                // with none set, a tap does nothing and the row stays as it is.
                if (setOnClickLisner != null) {
                    holder.itemMsgSwipe.close();
                    setOnClickLisner.onItemClickLisner(moldBean.getName(), moldBean.getId(), moldBean.getNum() + "", moldBean.getCode());
                }

            }
        });

        // Hides the divider only under the last row: with 3 items, position 2 gets INVISIBLE and
        // positions 0 and 1 get VISIBLE. The else branch is needed because holders are reused.
        if (getItemCount() - 1 == position) {
            holder.itemLineFlag.setVisibility(View.INVISIBLE);
        } else {
            holder.itemLineFlag.setVisibility(View.VISIBLE);
        }
        // Registers this view and position with the swipe library's item manager, so the open or
        // closed state follows the item when views are recycled.
        mItemManger.bindView(holder.itemView, position);
    }

    /**
     * Starts AddAndUpdateCategoryActivity in update mode, with fromType "updateMold" plus code,
     * num, id and name as string extras.
     */
    private void modifyCategory(String code, String num, String id, String name) {
        Intent intent = new Intent(mContext, AddAndUpdateCategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fromType", "updateMold");
        bundle.putString("code", code);
        bundle.putString("num", num);
        bundle.putString("id", id);
        bundle.putString("name", name);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Posts TypeCode to the template-type delete endpoint on HOST_CLINIC. The position argument is
     * not used to pick the row.
     */
    private void deletebtn(final String code, final int position) {
        String url = ConstantApiUrl.HOST_CLINIC + "/SMS/DelTemplateType";
        Map<String, Object> mObjectMap = new HashMap<>();
        mObjectMap.clear();
        mObjectMap.put("TypeCode", code);

        HttpHelper.doPost(mContext, 78, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean msgDetailRecoredBean) {
                ToastUtils.showToast("删除成功");
                // Matching by code stays correct even if rows shifted while the request ran. For
                // example, a row tapped at position 2 sits at 1 after an earlier row is removed,
                // and it is still found. If no row matches, nothing is removed.
                for (int i = 0; i < mListData.size(); i++) {
                    MoldCategoryBean bean = mListData.get(i);
                    if (bean != null && TextUtils.equals(bean.getCode(), code)) {
                        remove(i);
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
     * Redraws every row rather than only the removed one, which also refreshes the divider on the
     * new last row. A position out of range throws from List.remove.
     */
    public void remove(int position) {
        mListData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Gives the swipe library the id of the SwipeLayout inside each row, which is the same id
     * MoldViewHolder looks up.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.item_msg_swipe;
    }

    /**
     * Looks up each row view once, when the row is inflated; every later bind reuses these
     * references.
     */
    public static class MoldViewHolder extends RecyclerView.ViewHolder {
        private TextView tvItemCategory;
        private TextView itemModify;
        private TextView itemDelete;
        private TextView itemInto;
        private TextView itemNum;
        private TextView itemLineFlag;
        private SwipeLayout itemMsgSwipe;

        public MoldViewHolder(View itemView) {
            super(itemView);
            itemMsgSwipe = (SwipeLayout) itemView.findViewById(R.id.item_msg_swipe);
            itemModify = (TextView) itemView.findViewById(R.id.item_modify);
            itemDelete = (TextView) itemView.findViewById(R.id.item_delete);
            tvItemCategory = (TextView) itemView.findViewById(R.id.tv_item_category);
            itemNum = (TextView) itemView.findViewById(R.id.item_num);
            itemInto = (TextView) itemView.findViewById(R.id.item_into);
            itemLineFlag = (TextView) itemView.findViewById(R.id.item_line_flag);
        }
    }
}
