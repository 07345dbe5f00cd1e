/*
 * Shows a list of bookings as RecyclerView rows: patient name, optional doctor, a time or time
 * range, aim names, two flag marks, and a date header shown only where the day changes from the
 * row above. onCreateViewHolder inflates the row and the holder binds its views. onBindViewHolder
 * fills them from the booking at that position and reads the previous booking to decide the
 * header. A tap on the row reports the booking's Id and whether its TableType is 1 to the listener
 * set through setOnItemClickListener. When ishome is true, every header reads as today.
 */
package com.quasaria.clinic.avtivity.treatment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.treatment.bean.SearchPatientAndOrderBean.ItemsBean.AimBean;
import com.quasaria.clinic.avtivity.treatment.bean.SearchPatientAndOrderBean.ItemsBean.BookingListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPatientAndOrderNumberAdapter extends Adapter<SearchPatientAndOrderNumberAdapter.MyHolder> {
	private Context context;
	/**
	 * The list reference passed in is stored, not copied. Headers appear only where a booking's
	 * start day differs from the row above, so same-day bookings must be adjacent or their header
	 * repeats.
	 */
	private List<BookingListBean> searchPatientAndOrderBean;
	private OnItemClickListener onItemClickListener;
	/**
	 * When true, the date header text is replaced with the today label whatever the booking's
	 * date.
	 */
	private boolean ishome;

	public SearchPatientAndOrderNumberAdapter(Context context, List<BookingListBean> searchPatientAndOrderBean,boolean ishome) {
		this.context = context;
		this.searchPatientAndOrderBean = searchPatientAndOrderBean;
		this.ishome =ishome;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// With a null root, the parent's layout params are not applied to the row's root view.
		View view = View.inflate(parent.getContext(), R.layout.item_search_patient_order, null);
		return new MyHolder(view);
	}

	@Override
	public void onBindViewHolder(MyHolder holder, final int position) {
		final BookingListBean allRegisterBean = searchPatientAndOrderBean.get(position);
		holder.tvItemSearchPatientOrderName.setText(allRegisterBean.PatientName);
		// Each optional view is first set to GONE because holders are recycled; without the reset,
		// a row would keep the visibility left by the booking it showed before.
		holder.tvItemSearchPatientOrderDutyName.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(allRegisterBean.DoctorName)) {
			holder.tvItemSearchPatientOrderDutyName.setVisibility(View.VISIBLE);
			holder.tvItemSearchPatientOrderDutyName.setText("Dr." + StringUtils.formatEmptyString2(allRegisterBean.DoctorName));
		}

		// Equal start and end clock times show just the start time; otherwise the text is the
		// start and end joined by a hyphen.
		if (DateUtil.getHourMinutes(allRegisterBean.StartTime).equals(DateUtil.getHourMinutes(allRegisterBean.EndTime))) {
			holder.tvItemSearchPatientOrderTime.setText(DateUtil.getHourMinutes(allRegisterBean.StartTime));
		} else {
			holder.tvItemSearchPatientOrderTime.setText(DateUtil.getHourMinutes(allRegisterBean.StartTime) + "-" + DateUtil.getHourMinutes(allRegisterBean.EndTime));
		}

		holder.tvItemSearchPatientOrderAimString.setVisibility(View.GONE);
		if (!ListUtils.isEmpty(allRegisterBean.Aim)) {
			holder.tvItemSearchPatientOrderAimString.setVisibility(View.VISIBLE);
			holder.tvItemSearchPatientOrderAimString.setText(ListUtils.List2String(getAimString(allRegisterBean.Aim)));
		}

		holder.tvItemSearchPatientOrderIsImportant.setTypeface(QieZiApplication.ICON_FONT);
		holder.tvItemSearchPatientOrderIsNotPay.setTypeface(QieZiApplication.ICON_FONT);

		holder.tvItemSearchPatientOrderIsImportant.setVisibility(View.GONE);
		if (allRegisterBean.IsImportant) {
			holder.tvItemSearchPatientOrderIsImportant.setVisibility(View.VISIBLE);
		}

		holder.tvItemSearchPatientOrderIsNotPay.setVisibility(View.GONE);
		if (allRegisterBean.IsArrearage) {
			holder.tvItemSearchPatientOrderIsNotPay.setVisibility(View.VISIBLE);
		}

		// A new listener is made on each bind and captures this row's booking, so a recycled
		// holder reports the booking it shows now. The listener field is read at click time, so
		// one set after binding still takes effect.
		holder.rlItemSearchPatientOrdernumber.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					// TableType 1 gives true; any other value gives false.
					if (allRegisterBean.TableType == 1) {
						onItemClickListener.onItemClick(true, allRegisterBean.Id);
					} else {
						onItemClickListener.onItemClick(false, allRegisterBean.Id);
					}
				}
			}
		});

		// The start date as a year-month-day string, used both to compare with the previous row
		// and to build the header text.
		String time = DateUtil.getYearMonthDay(allRegisterBean.StartTime);
		holder.rl_item_all_register_patlogtype.setVisibility(View.GONE);
		if (allRegisterBean.PatlogType == 0) {
			holder.rl_item_all_register_patlogtype.setVisibility(View.VISIBLE);
		}

		// The first row always has a header. For a later row, the header is shown only when its
		// start day differs from the previous booking's. For example, the second of two bookings
		// on the same day hides it.
		if (position == 0) {
			holder.tvItemSearchPatientOrderDate.setVisibility(View.VISIBLE);
		} else {
			if (time.equals(DateUtil.getYearMonthDay(searchPatientAndOrderBean.get(position - 1).StartTime))) {
				holder.tvItemSearchPatientOrderDate.setVisibility(View.GONE);
			} else {
				holder.tvItemSearchPatientOrderDate.setVisibility(View.VISIBLE);
			}
		}

		// Today gives the today label plus the weekday. Another date in the current year gives
		// month-day/weekday. Any other year gives year-month-day / weekday, with spaces around the
		// slash.
		if (DateUtil.getNowYearMonthDay().equals(time)) {
			holder.tvItemSearchPatientOrderDate.setText("今日" + "/" + DateUtil.dayForWeek(time));
		} else {
			if (DateUtil.getIntyear(time) == DateUtil.getNowYear()) {
				holder.tvItemSearchPatientOrderDate
						.setText(DateUtil.getMonth(time) + "-" + DateUtil.getday(time) + "/" + DateUtil.dayForWeek(time));
			} else {
				holder.tvItemSearchPatientOrderDate.setText(DateUtil.getyear(time) + "-" + DateUtil.getMonth(time) + "-"
						+ DateUtil.getday(time) + " / " + DateUtil.dayForWeek(time));
			}
		}

		// Only the text is overridden here; visibility still follows the day-change rule above.
		if(ishome){
			holder.tvItemSearchPatientOrderDate.setText("今日" + "/" + DateUtil.dayForWeek(time));
		}
	}

	@Override
	public int getItemCount() {
		// Returns 0 when ListUtils reports the list empty.
		return ListUtils.isEmpty(searchPatientAndOrderBean) ? 0 : searchPatientAndOrderBean.size();
	}

	class MyHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_item_search_patient_order_date)
		TextView tvItemSearchPatientOrderDate;
		@BindView(R.id.tv_item_search_patient_order_name)
		TextView tvItemSearchPatientOrderName;
		@BindView(R.id.tv_item_search_patient_order_is_important)
		TextView tvItemSearchPatientOrderIsImportant;
		@BindView(R.id.tv_item_search_patient_order_is_not_pay)
		TextView tvItemSearchPatientOrderIsNotPay;
		@BindView(R.id.tv_item_search_patient_order_duty_name)
		TextView tvItemSearchPatientOrderDutyName;
		@BindView(R.id.tv_item_search_patient_order_time)
		TextView tvItemSearchPatientOrderTime;
		@BindView(R.id.tv_item_search_patient_order_aim_string)
		TextView tvItemSearchPatientOrderAimString;
		@BindView(R.id.rl_item_search_patient_ordernumber)
		RelativeLayout rlItemSearchPatientOrdernumber;
		@BindView(R.id.rl_item_all_register_patlogtype)
		TextView rl_item_all_register_patlogtype;

		public MyHolder(View itemView) {
			super(itemView);
			// The row is scaled with AutoUtils before ButterKnife binds the fields.
			AutoUtils.auto(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnItemClickListener {
		/**
		 * bookingId is the booking's Id; isTableTypeOne is true only when its TableType equals 1.
		 */
		void onItemClick(boolean isTableTypeOne, String bookingId);
	}

	/**
	 * Returns the Name of each aim, in list order, one entry per aim.
	 */
	public List<String> getAimString(List<AimBean> aim) {
		List<String> stringList = new ArrayList<>();
		for (AimBean aimBean : aim) {
			stringList.add(aimBean.Name);
		}

		return stringList;
	}
}
