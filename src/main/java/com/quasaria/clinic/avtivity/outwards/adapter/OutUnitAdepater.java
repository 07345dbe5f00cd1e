/*
 * Lists units in a RecyclerView whose rows swipe open to reveal two actions. The adapter owns its
 * list, which addData fills and clear empties. onBindViewHolder wires each row to its bound
 * position: one action opens NewAddUnitActivity with the whole unit under "UNIT". The other asks
 * for confirmation, then posts the unit id through HttpHelper and removes the row only after the
 * request succeeds. A tap on the swipe layout goes to the listener set through setListenr, if one
 * is set.
 */
package com.quasaria.clinic.avtivity.outwards.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.outwards.activity.NewAddUnitActivity;
import com.quasaria.clinic.avtivity.outwards.bean.OutUnitListBeen;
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

public class OutUnitAdepater extends RecyclerSwipeAdapter<OutUnitAdepater.MyHoder> {

    private Context mContext;
    private List<OutUnitListBeen> data = new ArrayList<>();
    private OnItemOnclick listenr;
    /**
     * Request parameters for deletion; the map is reused, so each delete overwrites ID and any
     * other entry a caller put here is sent too.
     */
    public Map<String, Object> mObjectMap = new HashMap<>();
    /**
     * Holds the most recent confirmation dialog; each delete tap builds and stores a new one.
     */
    private AlertDialog dialog;

    public OutUnitAdepater(Context context) {
        this.mContext = context;
    }

    public void setListenr(OnItemOnclick listenr) {
        this.listenr = listenr;
    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View inflate = mInflater.inflate(R.layout.item_out_unit_adepater, parent, false);
        final MyHoder myHoder = new MyHoder(inflate);
        // The layout is disabled while it opens and enabled again when it starts to close, once per holder.
        myHoder.swipe.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                myHoder.swipe.setEnabled(false);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                super.onStartClose(layout);
                myHoder.swipe.setEnabled(true);
            }
        });
        return myHoder;
    }

    @Override
    public void onBindViewHolder(final MyHoder Holder, final int position) {

        // In PullOut mode the hidden actions slide in along with the row surface.
        Holder.swipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        Holder.tvConsltationroomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new AlertDialog(mContext).builder();
                dialog.setTitle("提示");
                dialog.setMsg("确定删除？");
                // The negative listener is empty, so cancelling does only what the dialog itself
                // does on a button press.
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read when the user confirms, using the position captured at
                        // bind time.
                        String id = data.get(position).getId();
                        deleatedata(id, position);

                    }
                });
                dialog.show();
                // The row closes as soon as the dialog is shown, before the user answers.
                Holder.swipe.close();
            }
        });
        Holder.tvConsltationroomMeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OutUnitListBeen unitBean = data.get(position);
                Intent intent = new Intent(); // 意图
                Bundle bundle = new Bundle(); // 创建储存器
                bundle.putSerializable("UNIT", unitBean);
                intent.putExtras(bundle);
                intent.setClass(mContext, NewAddUnitActivity.class);
                mContext.startActivity(intent);
                Holder.swipe.close();
            }
        });

        Holder.txName.setText(data.get(position).getName());
        // This must run on every bind so the swipe library restores the open or closed state of a
        // recycled row for this position.
        mItemManger.bindView(Holder.itemView, position);
        Holder.swipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the row are ignored.
                if (listenr != null) {
                    listenr.onClick(v, position);
                }
            }
        });

        // Hides the divider under the last row only. With 3 units, position 2 hides it and
        // positions 0 and 1 show it. Both branches are needed because holders are recycled.
        if (position == (data.size() - 1)) {
            Holder.lin.setVisibility(View.GONE);
        } else {
            Holder.lin.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public OutUnitListBeen getItem(int postion) {
        return data.get(postion);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The same id is returned for every position; the library uses it to find the SwipeLayout
        // in each row.
        return R.id.swipe;
    }

    //更新list集合
    public void addData(List<OutUnitListBeen> items) {
        this.data.addAll(items);
        notifyDataSetChanged();
    }

    //清除集合
    public void clear() {
        this.data.clear();
        notifyDataSetChanged();
    }

    //删除单位
    public void deleatedata(String id, final int postion) {
        // Request code 1 is passed to HttpHelper; the success handler ignores the response body
        // and removes the row at the position given here.
        mObjectMap.put("ID", id);
        HttpHelper.doPost(mContext, 1, ConstantApiUrl.OUTDEALETEUNIT, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean data) {
                deleate(postion);
                ToastUtils.showToast("删除成功");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * notifyItemRemoved animates the removal, and notifyItemRangeChanged rebinds the rows from
     * postion onward. That rebind refreshes the positions their click handlers captured and the
     * last-row divider. For example, deleting row 1 of 4 rebinds the rows that moved from 2 and 3
     * to 1 and 2.
     */
    public void deleate(int postion) {
        data.remove(postion);
        notifyItemRemoved(postion);
        notifyItemRangeChanged(postion, getItemCount());
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class.
     */
    public class MyHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_consltationroom_meet)
        TextView tvConsltationroomMeet;
        @BindView(R.id.tv_consltationroom_cancel)
        TextView tvConsltationroomCancel;
        @BindView(R.id.txName)
        TextView txName;
        @BindView(R.id.swipe)
        SwipeLayout swipe;
        @BindView(R.id.view)
        View lin;

        public MyHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped swipe layout and the position the row was bound at.
     */
    public interface OnItemOnclick {
        void onClick(View view, int position);
    }
}
