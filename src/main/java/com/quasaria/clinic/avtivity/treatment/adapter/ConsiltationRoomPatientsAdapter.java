/*
 * Shows a consultation room's bookings in a RecyclerView, one row per booking, and picks each
 * row's layout and holder from the booking's Status. getItemViewType passes Status to
 * onCreateViewHolder, which inflates one of four layouts. onBindViewHolder then dispatches on the
 * holder's class to a per-status init method, and each of these first fills the shared views
 * through initBaseHolderData. The not-arrived, waiting and in-treatment holders each have a
 * SwipeLayout whose buttons close the swipe and report the booking to an OnItemButtonClickListener
 * set by the caller. Swipe open and closed state lives in mItemManger, and the
 * SwipeItemMangerInterface methods forward to it.
 */
package com.quasaria.clinic.avtivity.treatment.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.treatment.bean.ConsultationRoomPatientsBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both swipe interfaces so the swipe library can ask this adapter for the swipe layout
 * id and for the open items; mItemManger answers every such query.
 */
public class ConsiltationRoomPatientsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeItemMangerInterface, SwipeAdapterInterface {

    /**
     * Tracks which rows' SwipeLayouts are open, keyed by adapter position. Rows register with it
     * through bindView at the end of each swipe-capable init method.
     */
    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);
    private Context context;
    /**
     * Bookings in display order. The adapter keeps the caller's list reference and reads it again
     * on every bind and every click.
     */
    private List<ConsultationRoomPatientsBean.ItemsBean.BookingListBean> consultationRoomPatientsBean;
    /**
     * May stay null. Every callback site checks it first, so with no listener a button tap only
     * closes the swipe.
     */
    private OnItemButtonClickListener onItemButtonClickListener;
    /**
     * Set only by the constructor. When true, waiting rows hide their turn button, so onTurnClick
     * cannot be reached.
     */
    private boolean isOneDoctor;

    /**
     * Stores the list reference itself without copying it, together with the single-doctor flag;
     * the listener is set separately.
     */
    public ConsiltationRoomPatientsAdapter(Context context, List<ConsultationRoomPatientsBean.ItemsBean.BookingListBean> consultationRoomPatientsBean, boolean isOneDoctor) {
        this.context = context;
        this.consultationRoomPatientsBean = consultationRoomPatientsBean;
        this.isOneDoctor = isOneDoctor;
    }

    /**
     * Can be set after the adapter is attached, because click handlers read this field when
     * tapped, not when bound.
     */
    public void setOnItemButtonClickListener(OnItemButtonClickListener onItemButtonClickListener) {
        this.onItemButtonClickListener = onItemButtonClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyBaseHolder holder = null;
        View view = null;
        //状态 未到:2,等待:1,治疗:0/4,完成:3/-1
        if (viewType == 2) {
            // Status 2 maps to the not-arrived layout. Inflating with a null parent means the XML
            // layout parameters on the row root are not applied.
            view = View.inflate(parent.getContext(), R.layout.item_consiltationroompatient_notarrive, null);
            holder = new MyNotArriveHolder(view);
        } else if (viewType == 1) {
            view = View.inflate(parent.getContext(), R.layout.item_consiltationroompatient_inwatting, null);
            holder = new MyInWattingHolder(view);
        } else if (viewType == 0 || viewType == 4) {
            view = View.inflate(parent.getContext(), R.layout.item_consiltationroompatient_intreatment, null);
            holder = new MyInTreatmentHolder(view);
        } else if (viewType == 3 || viewType == -1) {
            view = View.inflate(parent.getContext(), R.layout.item_consiltationroompatient_complented, null);
            holder = new MyComplentedHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the raw Status, so RecyclerView keeps a separate recycle pool for each value. A
        // Status 0 row and a Status 4 row never swap holders, even though both use
        // MyInTreatmentHolder.
        return consultationRoomPatientsBean.get(position).Status;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder class, not the view type. Each holder class belongs to exactly
        // one layout, so this reaches the same branch onCreateViewHolder took.
        if (holder instanceof MyNotArriveHolder) {
            initNotArriveData(holder, position);
        } else if (holder instanceof MyInWattingHolder) {
            initInWattingData(holder, position);
        } else if (holder instanceof MyInTreatmentHolder) {
            initInTreatmentData(holder, position);
        } else if (holder instanceof MyComplentedHolder) {
            initMyComplentedData(holder, position);
        }

    }

    /**
     * Completed rows get only the shared views. They have no swipe buttons and are not registered
     * with mItemManger.
     */
    private void initMyComplentedData(final RecyclerView.ViewHolder holder, final int position) {
        initBaseHolderData(holder, position);

    }

    private void initInTreatmentData(final RecyclerView.ViewHolder holder, final int position) {
        // Shared views are filled first. The swipe is then closed so a recycled holder does not
        // show the previous booking's buttons still open.
        initBaseHolderData(holder, position);
        ((MyInTreatmentHolder) holder).swp_intreatment.close();
        ((MyInTreatmentHolder) holder).tvConsltationroomSigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyInTreatmentHolder) holder).swp_intreatment.close();
                // Each button closes the swipe before reporting, so the row slides back whether or
                // not a listener is set.
                if (onItemButtonClickListener != null) {
                    onItemButtonClickListener.onSignedClick(consultationRoomPatientsBean.get(position).Id);
                }
            }
        });
        ((MyInTreatmentHolder) holder).tvConsltationroomEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyInTreatmentHolder) holder).swp_intreatment.close();
                if (onItemButtonClickListener != null) {
                    onItemButtonClickListener.onEditClick(consultationRoomPatientsBean.get(position).Id);
                }
            }
        });
        ((MyInTreatmentHolder) holder).tvConsltationroomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyInTreatmentHolder) holder).swp_intreatment.close();
                if (onItemButtonClickListener != null) {
                    // TableType 1 becomes isLocal true; any other value becomes false. For
                    // example, TableType 2 yields onCancelClick(false, Id).
                    if (consultationRoomPatientsBean.get(position).TableType == 1) {
                        onItemButtonClickListener.onCancelClick(true, consultationRoomPatientsBean.get(position).Id);

                    } else {
                        onItemButtonClickListener.onCancelClick(false, consultationRoomPatientsBean.get(position).Id);
                    }
                }
            }
        });

        ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListTime.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));
        // Debug logs of the parsed start time in milliseconds and of System.currentTimeMillis(),
        // the values relevant to the check below.
        LogUtil.d("开始时间", DateUtil.parseDate2(DateUtil.getYearMonthDayHourMinutes(consultationRoomPatientsBean.get(position).StartTime)).getTime() + "");
        LogUtil.d("当期时间", System.currentTimeMillis() + "");

        // The time text colour is reset to c_999999 just above on every bind, so a recycled holder
        // loses an earlier red. When DateUtil.isbefoNowDate returns false for the start time, the
        // text turns c_fe4e74 and becomes "逾时/" plus start-end. This always shows both ends, even
        // where initBaseHolderData showed one time.
        if (!DateUtil.isbefoNowDate(DateUtil.parseDate2(DateUtil.getYearMonthDayHourMinutes(consultationRoomPatientsBean.get(position).StartTime)))) {
            ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListTime.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_fe4e74));
            ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListTime.setText("逾时/"+DateUtil.getHourMinutes(consultationRoomPatientsBean.get(position).StartTime)+"-"+DateUtil.getHourMinutes(consultationRoomPatientsBean.get(position).EndTime));
        }


        // Registers the row's swipe layout with mItemManger under its adapter position. This runs
        // last, after every other view is bound.
        mItemManger.bindView(holder.itemView, holder.getAdapterPosition());
    }

    /**
     * Waiting rows (Status 1) offer meet, turn and cancel behind the swipe.
     */
    private void initInWattingData(final RecyclerView.ViewHolder holder, final int position) {
        initBaseHolderData(holder, position);
        ((MyInWattingHolder) holder).swp_inwatting.close();
        ((MyInWattingHolder) holder).tvConsltationroomMeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyInWattingHolder) holder).swp_inwatting.close();
                if (onItemButtonClickListener != null) {
                    onItemButtonClickListener.onMeetClick(consultationRoomPatientsBean.get(position).Id);
                }
            }
        });
        // The button is hidden only when isOneDoctor is true. That flag is fixed for the adapter's
        // life, so a recycled holder never needs the button made visible again.
        if (isOneDoctor) {
            ((MyInWattingHolder) holder).tvConsltationroomTurn.setVisibility(View.GONE);
        }
        ((MyInWattingHolder) holder).tvConsltationroomTurn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyInWattingHolder) holder).swp_inwatting.close();
                if (onItemButtonClickListener != null) {
                    // This is the only callback that gets both the patient's PatientId and the
                    // booking Id.
                    onItemButtonClickListener.onTurnClick(consultationRoomPatientsBean.get(position).PatientId, consultationRoomPatientsBean.get(position).Id);
                }
            }
        });
        ((MyInWattingHolder) holder).tvConsltationroomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyInWattingHolder) holder).swp_inwatting.close();
                if (onItemButtonClickListener != null) {
                    if (consultationRoomPatientsBean.get(position).TableType == 1) {
                        onItemButtonClickListener.onCancelClick(true, consultationRoomPatientsBean.get(position).Id);

                    } else {
                        onItemButtonClickListener.onCancelClick(false, consultationRoomPatientsBean.get(position).Id);
                    }
                }
            }
        });
        mItemManger.bindView(holder.itemView, holder.getAdapterPosition());
    }

    /**
     * Not-arrived rows (Status 2) offer a single swipe action, finish.
     */
    private void initNotArriveData(final RecyclerView.ViewHolder holder, final int position) {
        initBaseHolderData(holder, position);
        ((MyNotArriveHolder) holder).swp_notarrive.close();
        ((MyNotArriveHolder) holder).tvConsltationroomFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyNotArriveHolder) holder).swp_notarrive.close();
                if (onItemButtonClickListener != null) {
                    // Passes the full PatientName, not the five-character truncation shown in the
                    // row.
                    onItemButtonClickListener.onFinishCliick(consultationRoomPatientsBean.get(position).Id, consultationRoomPatientsBean.get(position).PatientName);
                }
            }
        });
        mItemManger.bindView(holder.itemView, holder.getAdapterPosition());
    }


    /**
     * Fills the views common to all four layouts. Every visibility and paint flag is reset first
     * and then set from the booking, because holders are recycled and would otherwise keep another
     * booking's state.
     */
    private void initBaseHolderData(final RecyclerView.ViewHolder holder, final int position) {

            ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListName.getPaint().setFlags(((MyBaseHolder) holder).tvItemConsiltationRoomPatientListName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); //清除删除线
            // The strike-through flag is cleared with & ~ and set only when Enabled is non-null
            // and not 1. So Enabled 0 strikes the name, while null or 1 leaves it plain.
            if (consultationRoomPatientsBean.get(position).Enabled != null && consultationRoomPatientsBean.get(position).Enabled.intValue() != 1) {
                ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListName.getPaint().setFlags(((MyBaseHolder) holder).tvItemConsiltationRoomPatientListName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线
            }


        // TextUtils.isEmpty treats null as empty, so a missing name clears the text instead of
        // leaving a recycled one.
        if (!TextUtils.isEmpty(consultationRoomPatientsBean.get(position).PatientName)) {
            // Names longer than five characters are cut to their first five plus "...". A
            // seven-character name shows five characters and "...", while a five-character name is
            // shown whole.
            if (consultationRoomPatientsBean.get(position).PatientName.length() > 5) {
                ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListName.setText(consultationRoomPatientsBean.get(position).PatientName.substring(0, 5) + "...");
            } else {
                ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListName.setText(consultationRoomPatientsBean.get(position).PatientName);
            }
        } else {
            ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListName.setText("");
        }
        ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListDutyName.setVisibility(View.GONE);
        // The duty line is hidden unless Aim is non-empty. It then shows the aims' Name values
        // joined by ListUtils.List2String.
        if (!ListUtils.isEmpty(consultationRoomPatientsBean.get(position).Aim)) {
            ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListDutyName.setVisibility(View.VISIBLE);
            ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListDutyName.setText(ListUtils.List2String(getAimString(consultationRoomPatientsBean.get(position).Aim)));
        }
        // If start and end format to the same hour-minute string, only that one time is shown;
        // otherwise the text is start, a hyphen, then end.
        if (DateUtil.getHourMinutes(consultationRoomPatientsBean.get(position).StartTime).equals(DateUtil.getHourMinutes(consultationRoomPatientsBean.get(position).EndTime))) {
            ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListTime.setText(DateUtil.getHourMinutes(consultationRoomPatientsBean.get(position).StartTime));

        } else {
            ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListTime.setText(DateUtil.getHourMinutes(consultationRoomPatientsBean.get(position).StartTime) + "-" + DateUtil.getHourMinutes(consultationRoomPatientsBean.get(position).EndTime));

        }

        ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListIsNotPay.setTypeface(QieZiApplication.ICON_FONT);

        ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListIsImportant.setVisibility(View.GONE);
        // Both flag views use the app's icon font, so their text draws as glyphs. Each is hidden
        // first and shown only when its boolean is true.
        if (consultationRoomPatientsBean.get(position).IsImportant) {
            ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListIsImportant.setVisibility(View.VISIBLE);
        }

        ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListIsNotPay.setVisibility(View.GONE);
        // IsArrearage alone decides whether the not-paid marker shows.
        if (consultationRoomPatientsBean.get(position).IsArrearage) {
            ((MyBaseHolder) holder).tvItemConsiltationRoomPatientListIsNotPay.setVisibility(View.VISIBLE);
        }
        ((MyBaseHolder) holder).rlItemConsiltationRoomPatientList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same Enabled rule as the strike-through, so struck-out bookings ignore
                // row taps entirely.
                if (consultationRoomPatientsBean.get(position).Enabled != null && consultationRoomPatientsBean.get(position).Enabled.intValue() != 1)
                    return;
                if (onItemButtonClickListener != null) {
                    // TableType 1 gives isLocal true. The row tap reports PatientId, whereas the
                    // swipe buttons report the booking Id.
                    if (consultationRoomPatientsBean.get(position).TableType == 1) {
                        onItemButtonClickListener.onItemClick(true, consultationRoomPatientsBean.get(position).PatientId);

                    } else {
                        onItemButtonClickListener.onItemClick(false, consultationRoomPatientsBean.get(position).PatientId);

                    }
                }
            }
        });
        ((MyBaseHolder) holder).tv_item_consiltation_room_patient_list_remarks.setVisibility(View.GONE);
        // The remarks marker is visible only for a non-empty Note. Its click listener is set
        // regardless, but a GONE view receives no taps.
        if (!TextUtils.isEmpty(consultationRoomPatientsBean.get(position).Note))

            ((MyBaseHolder) holder).tv_item_consiltation_room_patient_list_remarks.setVisibility(View.VISIBLE);

        ((MyBaseHolder) holder).tv_item_consiltation_room_patient_list_remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onNoteClick receives the Note text itself rather than an id.
                if (onItemButtonClickListener != null)
                    onItemButtonClickListener.onNoteClick(consultationRoomPatientsBean.get(position).Note);
            }
        });
        ((MyBaseHolder) holder).rl_item_consiltation_room_patlogtype.setVisibility(View.GONE);
        // Only PatlogType 0 shows this marker; any other value keeps it hidden.
        if (consultationRoomPatientsBean.get(position).PatlogType==0)

            ((MyBaseHolder) holder).rl_item_consiltation_room_patlogtype.setVisibility(View.VISIBLE);

    }

    /**
     * Collects each AimBean's Name in list order. The only caller here passes a list already
     * checked as non-empty.
     */
    public List<String> getAimString(List<ConsultationRoomPatientsBean.ItemsBean.BookingListBean.AimBean> aim) {
        List<String> stringList = new ArrayList<>();
        for (ConsultationRoomPatientsBean.ItemsBean.BookingListBean.AimBean aimBean : aim) {
            stringList.add(aimBean.Name);
        }
        return stringList;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListUtils.isEmpty reports the list empty, otherwise its size.
        return ListUtils.isEmpty(consultationRoomPatientsBean) ? 0 : consultationRoomPatientsBean.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Returns the same id for every position, because each swipe-capable holder finds its
        // SwipeLayout by R.id.swp_notarrive, whichever layout it inflated.
        return R.id.swp_notarrive;
    }

    @Override
    public void openItem(int position) {
        // This and the interface methods below only forward to mItemManger, which owns all
        // open-item state.
        mItemManger.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        // The swipe library's Attributes.Mode decides whether a single item or multiple items may
        // be open at once.
        return mItemManger.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }


    /**
     * Completed rows (Status 3 or -1) use only the shared views from MyBaseHolder.
     */
    class MyComplentedHolder extends MyBaseHolder {
        public MyComplentedHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * In-treatment rows (Status 0 or 4) have signed, edit and cancel buttons under the swipe
     * surface.
     */
    class MyInTreatmentHolder extends MyBaseHolder {

        private TextView tvConsltationroomSigned;
        private TextView tvConsltationroomEdit;
        private TextView tvConsltationroomCancel;

        private final SwipeLayout swp_intreatment;

        public MyInTreatmentHolder(View itemView) {
            super(itemView);
            tvConsltationroomSigned = (TextView) itemView.findViewById(R.id.tv_consltationroom_signed);
            tvConsltationroomEdit = (TextView) itemView.findViewById(R.id.tv_consltationroom_edit);
            tvConsltationroomCancel = (TextView) itemView.findViewById(R.id.tv_consltationroom_cancel);
            swp_intreatment = (SwipeLayout) itemView.findViewById(R.id.swp_notarrive);
            // LayDown mode keeps the buttons fixed underneath while the surface slides off them;
            // the other two holders use the same mode.
            swp_intreatment.setShowMode(SwipeLayout.ShowMode.LayDown);
        }
    }


    /**
     * Waiting rows (Status 1) hold meet, turn and cancel buttons; the turn button is hidden for a
     * single doctor.
     */
    class MyInWattingHolder extends MyBaseHolder {
        private TextView tvConsltationroomMeet;
        private TextView tvConsltationroomTurn;
        private TextView tvConsltationroomCancel;
        private final SwipeLayout swp_inwatting;

        public MyInWattingHolder(View itemView) {
            super(itemView);
            tvConsltationroomMeet = (TextView) itemView.findViewById(R.id.tv_consltationroom_meet);
            tvConsltationroomTurn = (TextView) itemView.findViewById(R.id.tv_consltationroom_turn);
            tvConsltationroomCancel = (TextView) itemView.findViewById(R.id.tv_consltationroom_cancel);
            swp_inwatting = (SwipeLayout) itemView.findViewById(R.id.swp_notarrive);
            swp_inwatting.setShowMode(SwipeLayout.ShowMode.LayDown);
        }

    }


    /**
     * Not-arrived rows (Status 2) hold only the finish button under the swipe.
     */
    class MyNotArriveHolder extends MyBaseHolder {
        private TextView tvConsltationroomFinish;
        private final SwipeLayout swp_notarrive;


        public MyNotArriveHolder(View itemView) {
            super(itemView);
            tvConsltationroomFinish = (TextView) itemView.findViewById(R.id.tv_consltationroom_finish);
            swp_notarrive = (SwipeLayout) itemView.findViewById(R.id.swp_notarrive);
            swp_notarrive.setShowMode(SwipeLayout.ShowMode.LayDown);
        }

    }


    /**
     * Looks up the views that all four row layouts share. Every layout must contain these ids,
     * because initBaseHolderData uses each view without a null check.
     */
    class MyBaseHolder extends RecyclerView.ViewHolder {

        private TextView tvItemConsiltationRoomPatientListTitle;
        private RelativeLayout rlItemConsiltationRoomPatientList;

        private TextView tvItemConsiltationRoomPatientListIsImportant;
        private TextView tvItemConsiltationRoomPatientListIsNotPay;
        private TextView tvItemConsiltationRoomPatientListName;
        private TextView tvItemConsiltationRoomPatientListDutyName;
        private TextView tvItemConsiltationRoomPatientListTime;
        private final TextView tv_item_consiltation_room_patient_list_remarks;
        private final TextView rl_item_consiltation_room_patlogtype;

        public MyBaseHolder(View itemView) {
            super(itemView);
            tvItemConsiltationRoomPatientListTitle = (TextView) itemView.findViewById(R.id.tv_item_consiltation_room_patient_list_title);
            rlItemConsiltationRoomPatientList = (RelativeLayout) itemView.findViewById(R.id.rl_item_consiltation_room_patient_list);
            tvItemConsiltationRoomPatientListName = (TextView) itemView.findViewById(R.id.tv_item_consiltation_room_patient_list_name);

            tvItemConsiltationRoomPatientListIsImportant = (TextView) itemView.findViewById(R.id.tv_item_consiltation_room_patient_list_is_important);
            tvItemConsiltationRoomPatientListIsNotPay = (TextView) itemView.findViewById(R.id.tv_item_consiltation_room_patient_list_is_not_pay);
            tvItemConsiltationRoomPatientListDutyName = (TextView) itemView.findViewById(R.id.tv_item_consiltation_room_patient_list_duty_name);
            tvItemConsiltationRoomPatientListTime = (TextView) itemView.findViewById(R.id.tv_item_consiltation_room_patient_list_time);
            tv_item_consiltation_room_patient_list_remarks = (TextView) itemView.findViewById(R.id.tv_item_consiltation_room_patient_list_remarks);
            rl_item_consiltation_room_patlogtype = (TextView) itemView.findViewById(R.id.rl_item_consiltation_room_patlogtype);
        }
    }

    /**
     * Callbacks for row taps. Every identifier passed comes from the booking at the position the
     * row was bound to.
     */
    public interface OnItemButtonClickListener {

        /**
         * Fired by the not-arrived finish button with the booking Id and the full patient name.
         */
        void onFinishCliick(String id, String name);

        /**
         * Fired by the waiting row's meet button with the booking Id.
         */
        void onMeetClick(String id);

        /**
         * Fired by the waiting row's turn button, which is hidden when the adapter was built for
         * one doctor.
         */
        void onTurnClick(String patientId, String id);

        /**
         * Fired from both waiting and in-treatment rows. isLocal is true exactly when TableType is
         * 1.
         */
        void onCancelClick(boolean isLocal, String id);

        /**
         * Fired by the in-treatment row's signed button with the booking Id.
         */
        void onSignedClick(String id);

        /**
         * Fired by the in-treatment row's edit button with the booking Id.
         */
        void onEditClick(String id);

        /**
         * Fired by a tap on any enabled row. It receives the PatientId, and isLocal follows the
         * TableType rule.
         */
        void onItemClick(boolean isLocal, String id);

        /**
         * Fired by a tap on the remarks marker, which shows only when the Note is non-empty.
         */
        void onNoteClick(String data);
    }
}
