/*
 * Shows a month's punch statistics as a flat ListView built from PunchCountBeen groups, each
 * opened by a header row and followed by PunchClockInforBeen records. getCount, getItemViewType
 * and getItem all walk the groups with the same running start index, so they agree on where each
 * group begins. getView inflates a header or record layout by view type. It formats a record row
 * from its date, its clock-in or clock-out time and its shift times, chosen by the record's
 * numeric type. setPunchcountData only swaps the list reference.
 */
package com.quasaria.clinic.avtivity.block.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.block.bean.PunchClockInforBeen;
import com.quasaria.clinic.avtivity.block.bean.PunchCountBeen;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.LogUtil;

import java.util.List;

public class PunchMonthCountAdepater extends BaseAdapter {
    /**
     * Groups in display order; the position a group starts at is treated as its header row, so
     * each getItemCount includes that header.
     */
    private List<PunchCountBeen> mListData;
    private LayoutInflater mInflater;
    private Context context ;
    /**
     * These stay 0 and 1 because ListView indexes its recycle pools by view type, below the count
     * of 2.
     */
    private static final int TYPE_CATEGORY_ITEM = 0;
    private static final int TYPE_ITEM = 1;

    public PunchMonthCountAdepater(List<PunchCountBeen>  punchcountData , Context contex) {
        this.mListData = punchcountData;
        this.context = contex;
        mInflater = LayoutInflater.from(contex);
    }

    public void setPunchcountData(List<PunchCountBeen> Data) {
        this.mListData = Data;
    }


    @Override
    public int getCount() {
        // The total is recomputed and logged through LogUtil on every call; a null or empty list
        // gives 0.
        int count = 0;
        if (mListData != null) {
            for (PunchCountBeen category : mListData) {
                count  = count + category.getItemCount();
            }
        }
        LogUtil.d("count----------------------",""+count);
        return count;
    }

    @Override
    public int getViewTypeCount () {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to getCount passes this check and falls through the loop.
        if (mListData == null || position < 0 || position > getCount()) {
            return TYPE_ITEM;
        }
        // With groups of 3 and 2 rows, positions 0 and 3 equal a group start and are headers; 1, 2
        // and 4 are records.
        int categroyFirstIndex = 0;
        for (PunchCountBeen category : mListData) {
            int size = category.getItemCount();
            int categoryIndex = position - categroyFirstIndex;
            if (categoryIndex == 0) {
                return TYPE_CATEGORY_ITEM;
            }
            categroyFirstIndex += size;
        }
        return TYPE_ITEM;
    }

    @Override
    public Object getItem(int position) {
        if (mListData == null || mListData.size() == 0 || position < 0
                || position > getCount()) {
            return null;
        }
        // With groups of 3 and 2, position 4 skips the first group (4 is not below 3), the start
        // becomes 3, and index 1 of the second group is returned. A position equal to getCount
        // ends in null.
        int categroyFirstIndex = 0;
        for (PunchCountBeen category : mListData) {
            int size = category.getItemCount();
            // setLast runs on each group passed before its item is read; getView later reads
            // islast from the returned record.
            category.setLast();
            int categoryIndex = position - categroyFirstIndex;
            if (categoryIndex < size) {
                return category.getItem(categoryIndex);
            }
            categroyFirstIndex += size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_CATEGORY_ITEM:
                // View type 0 only ever receives a recycled header view, because getViewTypeCount
                // keeps the two layouts in separate pools.
                if (convertView == null) {
                    convertView = mInflater.inflate(
                            R.layout.listview_item_header, null);
                }
                TextView tv_notes_type = (TextView) convertView
                        .findViewById(R.id.id_tv_notes_type);
                // A non-String header item leaves the recycled header's earlier text.
                if (getItem(position) instanceof String) {
                    String itemValue = (String) getItem(position);
                    tv_notes_type.setText(itemValue);
                }
                break;
            case TYPE_ITEM:
                    ViewHolder viewHolder;
                    // The holder caches the row's views in its tag, so rebinding skips
                    // findViewById.
                    if (convertView == null) {
                        convertView = mInflater.inflate(
                                R.layout.item_attendancemonth, null);
                        viewHolder = new ViewHolder();
                        viewHolder.id_tv_clock_time = (TextView) convertView.findViewById(R.id.id_tv_clock_time);
                        viewHolder.id_tv_late_time = (TextView) convertView.findViewById(R.id.id_tv_late_time);
                        viewHolder.id_more = (TextView) convertView.findViewById(R.id.id_more);
                        viewHolder.wLine = convertView.findViewById(R.id.wLine);
                        viewHolder.mLine = convertView.findViewById(R.id.mLine);

                        convertView.setTag(viewHolder);
                    } else {
                        viewHolder = (ViewHolder) convertView.getTag();
                    }
                    if (getItem(position) instanceof PunchClockInforBeen) {
                        PunchClockInforBeen     item_new =   ( PunchClockInforBeen) getItem(position);
                        // getTyep 4 shows the date with an empty label, 3 the date with the
                        // missing-clock-out label, 1 the clock-in time with rule text, and 2 the
                        // clock-out time with rule text. Any other value leaves the recycled row's
                        // texts untouched.
                        switch (item_new.getTyep()){
                            case 4 :
                                // The first 10 characters of getDate are the day. The label is
                                // toFormat's result followed by dayForWeekTwo's in parentheses; if
                                // either throws, the stack trace is printed and the clock-time
                                // text keeps its earlier value.
                                String  da =   item_new.getDate().substring(0,10);
                                try {
                                    viewHolder.id_tv_clock_time.setText(DateUtils.toFormat(da) + "("+ DateUtils.dayForWeekTwo(da) +")");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Clearing the text while keeping the view visible removes a label
                                // left by a recycled row.
                                viewHolder.id_tv_late_time.setText("");
                                viewHolder.id_tv_late_time.setVisibility(View.VISIBLE);
                                break;
                            case 3 :
                                String da3 =   item_new.getDate().substring(0,10);
                                try {
                                    viewHolder.id_tv_clock_time.setText(DateUtils.toFormat(da3) + "("+ DateUtils.dayForWeekTwo(da3) +")");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                viewHolder.id_tv_late_time.setVisibility(View.VISIBLE);
                                viewHolder.id_tv_late_time.setText("下班未打卡");
                                break;
                            case 1    :
                                String datee  = item_new.getDate().substring(0,10);
                                // HH:mm sits at characters 11-15 of the clock-in timestamp. The
                                // three strings for formatDateForRule swap T for a space and keep
                                // 19 characters, giving yyyy-MM-dd HH:mm:ss. These lines run
                                // outside the try, so a short string throws from getView.
                                String  substring =   item_new.getClock().getClockIn().getClockTime().substring(11,16);
                                String clock =  item_new.getClock().getClockIn().getClockTime().replace("T"," ").substring(0,19);
                                String scheduling =   item_new.getScheduling().getBeginTime().replace("T"," ").substring(0,19);
                                String  endtime =  item_new.getScheduling().getEndTime().replace("T"," ").substring(0,19);
                                try {
                                    viewHolder.id_tv_clock_time.setText( DateUtils.toFormat(datee)  + "("+DateUtils.dayForWeekTwo(datee)+")"+  substring);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                viewHolder.id_tv_late_time.setVisibility(View.VISIBLE);
                                // Rule code 1 pairs the clock-in time with the shift begin and end
                                // times.
                                viewHolder.id_tv_late_time.setText(DateUtils.formatDateForRule(1,clock,scheduling,endtime));
                                break;
                            case 2   :
                                String da2  =    item_new.getDate().substring(0,10);
                                // Same fixed positions as the clock-in branch, read from the
                                // clock-out punch, with rule code 2 below.
                                String subs = item_new.getClock().getClockOut().getClockTime().substring(11,16);
                                String  cloc =    item_new.getClock().getClockOut().getClockTime().replace("T"," ").substring(0,19);
                                String begintime =  item_new.getScheduling().getBeginTime().replace("T"," ").substring(0,19);
                                String endtimes =  item_new.getScheduling().getEndTime().replace("T"," ").substring(0,19);
                                try {
                                    viewHolder.id_tv_clock_time.setText(  DateUtils.toFormat( da2) + "("+DateUtils.dayForWeekTwo(da2)+")"  + subs);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                viewHolder.id_tv_late_time.setVisibility(View.VISIBLE);
                                viewHolder.id_tv_late_time.setText(DateUtils.formatDateForRule(2,cloc,begintime,endtimes));
                                break;
                                default:
                                    break;
                        }


                        // Only mLine is toggled here: it is hidden for the group's last record and
                        // shown otherwise. wLine keeps whatever state the inflated or recycled
                        // view already had.
                        if (item_new .islast() == true){
                            viewHolder.mLine.setVisibility(View.GONE);
                        }else {
                            viewHolder.mLine.setVisibility(View.VISIBLE);
                        }

                    }
                    // The icon typeface is set on every record bind, whatever the record type.
                    viewHolder.id_more.setTypeface(QieZiApplication.ICON_FONT);
                    break;
                }
         return convertView;
            }


    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView ask isEnabled for each position.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        int type = getItemViewType(position);
        return type != TYPE_CATEGORY_ITEM;
    }// 这里的Enable指的是，是否可以点击，如果我们的分组上没有点击操作的话，我们可以让它不可以点击


    private class ViewHolder { //显示内容
        TextView id_tv_clock_time, id_tv_late_time,id_more;
        View wLine, mLine;

    }
}
