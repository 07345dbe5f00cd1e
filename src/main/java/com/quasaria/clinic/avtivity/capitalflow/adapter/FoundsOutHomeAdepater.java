/*
 * Shows a swipeable list of fund accounts, each with an icon, a name and a signed balance. Swiping
 * a row reveals two actions: one opens the account's settings screen and the other asks for
 * confirmation and then deletes the account on the server. Tapping the row itself opens the
 * account's pay screen. The list comes in through setNewData. A delete removes the row locally
 * only after the server's success callback, through deleatedata and then deleate. The account
 * named "现金" is refused both actions with a toast.
 */
package com.quasaria.clinic.avtivity.capitalflow.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutNewActivity;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutPayActivity;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundHomeBeen;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoundsOutHomeAdepater extends RecyclerSwipeAdapter<FoundsOutHomeAdepater.MyHoder> {
    private Context context;
    /**
     * Starts empty so that getItemCount returns 0 until setNewData supplies the list.
     */
    private List<FoundHomeBeen> foundHomeBeens1 = new ArrayList<>();
    /**
     * Request parameters for the delete call; the same map is reused, and each delete overwrites
     * its "ID" entry.
     */
    public Map<String, Object> mObjectMap = new HashMap<>();
    /**
     * Holds the most recently built confirmation dialog; each cancel-button tap replaces it.
     */
    private AlertDialog dialog;
    public FoundsOutHomeAdepater(Context cont) {
        this.context = cont;
    }
    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so that the layout params resolve.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_founds_outhomeadepater, parent, false);
        final MyHoder viewHolder = new MyHoder(inflate);
        // Added once per holder, not per bind. While the row is opening it is disabled, and it is
        // re-enabled when it starts to close.
        viewHolder.swipe.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                viewHolder.swipe.setEnabled(false);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                super.onStartClose(layout);
                viewHolder.swipe.setEnabled(true);
            }
        });
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final MyHoder viewHolder, final int position) {
        // Holders are recycled, so a row left open on an earlier item is closed here, and the
        // pull-out mode is set again on each bind.
        viewHolder.swipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        viewHolder.swipe.close();

        if (foundHomeBeens1.get(position).getImage() != null) {
            Glide.with(context).load(foundHomeBeens1.get(position).getImage()).into(viewHolder.tvIcon);
        }
        // Listeners are set again on each bind so the position they capture matches the item now
        // shown.
        viewHolder.tvConsltationroomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new AlertDialog(context).builder();
                dialog.setTitle("提示");
                dialog.setMsg("确定删除？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //不做操作
                    }
                });

                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//请求数据
                        // The cash account is refused deletion even after confirmation; the row is
                        // closed so the actions are hidden again.
                        if (foundHomeBeens1.get(position).getAccountName().equals("现金")){
                            ToastUtils.showToast("现金账户不能删除");
                            viewHolder.swipe.close();
                        }else {
                            String id = foundHomeBeens1.get(position).getID();
                            deleatedata(id, position);
                        }

                    }
                });
                dialog.show();
                // Closes the swipe row as soon as the dialog shows, so the row is not left open
                // behind the dialog.
                viewHolder.swipe.close();
            }
        });

        viewHolder.tvConsltationroomMeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (foundHomeBeens1.get(position).getAccountName().equals("现金")){
                    ToastUtils.showToast("现金不能进行设置");
                    viewHolder.swipe.close();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("ID", foundHomeBeens1.get(position).getID());
                    intent.setClass(context, FoundsOutNewActivity.class);
                    context.startActivity(intent);
                }

            }
        });
        // For a negative balance the first character of the formatted text is dropped, taken to be
        // the minus sign, and "-￥" is put in front. For example, if formatString gives "-8.00",
        // the row shows "-￥8.00".
        if (foundHomeBeens1.get(position).getBalance() >= 0) {
            viewHolder.tvMoney.setText(StringUtils.formatEmptyString("￥" + StringUtils.formatString(foundHomeBeens1.get(position).getBalance())));
        } else {
            String ss = StringUtils.formatString(foundHomeBeens1.get(position).getBalance());
            String substring = ss.substring(1, ss.length());
            viewHolder.tvMoney.setText(StringUtils.formatEmptyString("-￥" + substring));

        }
        viewHolder.txName.setText(StringUtils.formatEmptyString(foundHomeBeens1.get(position).getAccountName()));

        // A tap on the row body, rather than on a revealed action, opens the pay screen with the
        // account's ID and its name as the title.
        viewHolder.swipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, FoundsOutPayActivity.class);
                intent.putExtra("ID",foundHomeBeens1.get(position).getID() );
                intent.putExtra("title",foundHomeBeens1.get(position).getAccountName() );
                context.startActivity(intent);
            }
        });
        // lin is made visible first because a recycled holder may come from the last row, where it
        // was hidden.
        viewHolder.lin.setVisibility(View.VISIBLE);
        if (position==foundHomeBeens1.size()-1){
            viewHolder.lin.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return foundHomeBeens1.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe container id, which RecyclerSwipeAdapter uses to find each
        // row's SwipeLayout.
        return R.id.swipe;
    }

    public class MyHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_consltationroom_meet)
        TextView tvConsltationroomMeet;
        @BindView(R.id.tv_consltationroom_cancel)
        TextView tvConsltationroomCancel;
        @BindView(R.id.tv_icon)
        ImageView tvIcon;
        @BindView(R.id.txName)
        TextView txName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.swipe)
        SwipeLayout swipe;
        @BindView(R.id.id)
        View lin;

        public MyHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list reference and redraws every row; later removals through deleate act on
     * this same list.
     */
    public void setNewData(List<FoundHomeBeen> data) {
        this.foundHomeBeens1 = data;
        notifyDataSetChanged();
    }

    /**
     * 移除条目   po为点击的序列
     *
     * @param po
     */
    public void deleate(int po) {
        // notifyItemRangeChanged makes the rows after po bind again, so their click listeners
        // capture their new, shifted positions instead of the old ones.
        foundHomeBeens1.remove(po);
        notifyItemRemoved(po);
        notifyItemRangeChanged(po, getItemCount());
    }

    /**
     * 这是删除功能
     *
     * @param id
     * @param postion
     */
    public void deleatedata(String id, final int postion) {
        // Only the local row removal waits for onSuccess; on error nothing is removed and the
        // server's message is shown.
        mObjectMap.put("ID", id);
        HttpHelper.doPost(context, 1, ConstantApiUrl.FOUNDDELEATE, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean outList) {

                deleate(postion);
                ToastUtils.showToast("删除成功");
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }
}
