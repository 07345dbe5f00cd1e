/*
 * Renders the consultation-room screen as one row per status group in
 * consultationRoomPatientsBean.Items. Each row shows a title with a booking count. Below the title
 * it shows either an empty-state message or a nested list driven by
 * ConsiltationRoomPatientsAdapter. Every button event from the nested lists is relayed to the one
 * listener given to setOnItemButtonClickListener. That field is read at click time, so the
 * listener may be set before or after rows bind. IsOneDoctor is never used for layout here; it is
 * only handed to each nested adapter.
 */
package com.quasaria.clinic.avtivity.treatment.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.treatment.bean.ConsultationRoomPatientsBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

public class ConsultationRoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ConsultationRoomPatientsBean consultationRoomPatientsBean;
    private Context context;
    private OnItemButtonClickListener onItemButtonClickListener;
    public void setOnItemButtonClickListener(OnItemButtonClickListener onItemButtonClickListener) {
        this.onItemButtonClickListener = onItemButtonClickListener;
    }
    public ConsultationRoomListAdapter(Context context,ConsultationRoomPatientsBean consultationRoomPatientsBean,boolean IsOneDoctor){
        this.consultationRoomPatientsBean=consultationRoomPatientsBean;
        this.context=context;
        this.IsOneDoctor=IsOneDoctor;
    }
    /**
     * Set once by the constructor and only forwarded to the nested adapters built in
     * onBindViewHolder.
     */
    private boolean IsOneDoctor;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item layout has no parent for its root layout attributes, so those
        // attributes are not applied as the parent's layout params.
        View view=View.inflate(parent.getContext(), R.layout.item_consulation_room_list,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {
        // getItemCount returns 0 for a null bean, so this runs only when the bean and its Items
        // list exist.
        ConsultationRoomPatientsBean.ItemsBean itemsBean = consultationRoomPatientsBean.Items.get(position);
        // Status values 0 to 4 each choose a label and an empty message, and the count is the
        // BookingList size; for example, Status 1 with 3 bookings gives the waiting label followed
        // by "  (3)". Any other Status leaves both texts unset, so a recycled holder keeps the
        // previous row's text.
        if(itemsBean.Status==0) {
            if (ListUtils.isEmpty(itemsBean.BookingList)) {
                ((MyHolder) holder).tvItemConsulationRoomTitle.setText("未到达" + "  (0)");
            } else {
                ((MyHolder) holder).tvItemConsulationRoomTitle.setText("未到达" + "  (" + itemsBean.BookingList.size() + ")");
            }
            ((MyHolder) holder).tvItemConsulationRoomEmpty.setText("今日无预约患者");
        }else if(itemsBean.Status==1) {
            if (ListUtils.isEmpty(itemsBean.BookingList)) {
                ((MyHolder) holder).tvItemConsulationRoomTitle.setText("候诊中" + "  (0)");
            } else {
                ((MyHolder) holder).tvItemConsulationRoomTitle.setText("候诊中" + "  (" + itemsBean.BookingList.size() + ")");
            }
            ((MyHolder) holder).tvItemConsulationRoomEmpty.setText("暂无候诊中患者");
        }else if(itemsBean.Status==2) {
            if (ListUtils.isEmpty(itemsBean.BookingList)) {
                ((MyHolder) holder).tvItemConsulationRoomTitle.setText("治疗中" + "  (0)");
            } else {
                ((MyHolder) holder).tvItemConsulationRoomTitle.setText("治疗中" + "  (" + itemsBean.BookingList.size() + ")");
            }
            ((MyHolder) holder).tvItemConsulationRoomEmpty.setText("暂无治疗中患者");
        }else if(itemsBean.Status==3) {
            if (ListUtils.isEmpty(itemsBean.BookingList)) {
                ((MyHolder) holder).tvItemConsulationRoomTitle.setText("已完成" + "  (0)");
            } else {
                ((MyHolder) holder).tvItemConsulationRoomTitle.setText("已完成" + "  (" + itemsBean.BookingList.size() + ")");
            }
            ((MyHolder) holder).tvItemConsulationRoomEmpty.setText("暂无治疗完成患者");
        }else if(itemsBean.Status==4) {
            if (ListUtils.isEmpty(itemsBean.BookingList)) {
                ((MyHolder) holder).tvItemConsulationRoomTitle.setText("已确认" + "  (0)");
            } else {
                ((MyHolder) holder).tvItemConsulationRoomTitle.setText("已确认" + "  (" + itemsBean.BookingList.size() + ")");
            }
            ((MyHolder) holder).tvItemConsulationRoomEmpty.setText("暂无已确认患者");
        }

        // Both branches set both views' visibility, so a recycled holder never shows the empty
        // text and a stale nested list together.
        if(ListUtils.isEmpty(itemsBean.BookingList)){
            ((MyHolder) holder).tvItemConsulationRoomEmpty.setVisibility(View.VISIBLE);
            ((MyHolder) holder).rcvItemConsulationRoomListList.setVisibility(View.GONE);
        }else {
            ((MyHolder) holder).tvItemConsulationRoomEmpty.setVisibility(View.GONE);
            ((MyHolder) holder).rcvItemConsulationRoomListList.setVisibility(View.VISIBLE);
            ((MyHolder) holder).rcvItemConsulationRoomListList.setLayoutManager(new LinearLayoutManager(context));
            // A fresh layout manager and nested adapter are created on every bind, so the nested
            // list is rebuilt from this item's BookingList each time the row is bound.
            ConsiltationRoomPatientsAdapter consiltationRoomPatientsAdapter = new ConsiltationRoomPatientsAdapter(context, itemsBean.BookingList,IsOneDoctor);
            ((MyHolder) holder).rcvItemConsulationRoomListList.setAdapter(consiltationRoomPatientsAdapter);
            // Each callback passes its arguments through unchanged and is dropped when no outer
            // listener is set.
            consiltationRoomPatientsAdapter.setOnItemButtonClickListener(new ConsiltationRoomPatientsAdapter.OnItemButtonClickListener() {
                @Override
                public void onItemClick(boolean BeLaunch, String RegId) {
                    if (onItemButtonClickListener != null) {
                        onItemButtonClickListener.onItemClick(BeLaunch,RegId);
                    }
                }

                @Override
                public void onCancelClick(boolean IsLaunch, String RegId) {
                    if (onItemButtonClickListener != null) {
                        onItemButtonClickListener.onCancelClick(IsLaunch,RegId);
                    }
                }

                @Override
                public void onFinishCliick(String RegId,String UpdateTime) {
                    if (onItemButtonClickListener != null) {
                        onItemButtonClickListener.onFinishCliick(RegId,UpdateTime);
                    }
                }

                @Override
                public void onTurnClick(String workId, String RegId) {
                    // The outer interface declares these two parameters under other names; the
                    // values pass through by position, so the first argument stays first.
                    if (onItemButtonClickListener != null) {
                        onItemButtonClickListener.onTurnClick(workId,RegId);
                    }
                }

                @Override
                public void onMeetClick(String id) {
                    if (onItemButtonClickListener != null) {
                        onItemButtonClickListener.onMeetClick(id);
                    }
                }

                @Override
                public void onEditClick(String patientyCode) {
                    if (onItemButtonClickListener != null) {
                        onItemButtonClickListener.onEditClick(patientyCode);
                    }
                }

                @Override
                public void onSignedClick(String regId) {
                    if (onItemButtonClickListener != null) {
                        onItemButtonClickListener.onSignedClick(regId);
                    }
                }

                @Override
                public void onNoteClick(String note) {
                    if (onItemButtonClickListener != null) {
                        onItemButtonClickListener.onNoteClick(note);
                    }
                }
            });
            consiltationRoomPatientsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        // A null bean gives zero rows; Items itself must not be null when the bean is set.
        return consultationRoomPatientsBean==null?0:consultationRoomPatientsBean.Items.size();
    }

    /**
     * Each method mirrors the ConsiltationRoomPatientsAdapter callback of the same name, so
     * whoever implements it receives events from every nested list.
     */
    public interface OnItemButtonClickListener {
        void onItemClick(boolean BeLaunch,String RegId);
        void onCancelClick(boolean IsLaunch,String RegId);
        void onFinishCliick(String RegId,String UpdateTime);
        void onTurnClick(String RegistrationId, String patientName);
        void onMeetClick(String id);
        void onEditClick(String patientyCode);

        void onSignedClick(String regId);

        void onNoteClick(String note);
    }
    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_consulation_room_title)
        TextView tvItemConsulationRoomTitle;
        @BindView(R.id.rcv_item_consulation_room_list_list)
        RecyclerView rcvItemConsulationRoomListList;
        @BindView(R.id.tv_item_consulation_room_empty)
        TextView tvItemConsulationRoomEmpty;
        /**
         * The holder is built by onCreateViewHolder for each inflated row and keeps no state
         * beyond the three bound views.
         */
        public MyHolder(View itemView) {
            super(itemView);
            // AutoUtils adjusts the inflated views first, then ButterKnife fills the three
            // annotated fields.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
