/*
 * Shows MyRecord groups as one flat ListView of attendance rows, where each group's first flat row
 * is a header and the rest are punch records. getCount sums the groups' getItemCount values.
 * getItemViewType and getItem both walk the groups with a running start index, so a flat position
 * maps onto a group and an index inside it. getView picks a layout by view type and fills header
 * rows from String items and record rows from MyDetailRecord items. setNewData only swaps the list
 * reference and does not call notifyDataSetChanged.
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
import com.quasaria.clinic.avtivity.block.bean.MyDetailRecord;
import com.quasaria.clinic.avtivity.block.bean.MyRecord;
import com.quasaria.clinic.utils.DateUtils;

import java.util.List;

public class AttendanceMonthAdapter extends BaseAdapter {
    /**
     * Groups in display order; the position a group starts at is treated as its header row, so
     * each getItemCount includes that header.
     */
    private List<MyRecord> mListData;
    private LayoutInflater mInflater;
    /**
     * ListView uses these view type codes as indexes into its recycle pools, so they must stay
     * below the 2 that getViewTypeCount reports.
     */
    private static final int TYPE_CATEGORY_ITEM = 0;
    private static final int TYPE_ITEM = 1;

    public AttendanceMonthAdapter(Context context, List<MyRecord> pData) {
        this.mListData = pData;
        mInflater = LayoutInflater.from(context);
    }

    public void setNewData(List<MyRecord> pData) {
        this.mListData = pData;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0; groups of 3 and 2 rows give 5.
        int count = 0;
        if (mListData != null && mListData.size() > 0) {
            for (MyRecord category : mListData) {
                count  = count + category.getItemCount();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // A position equal to getCount passes this check, and the loop below then finds no group
        // and returns null.
        if (mListData == null || mListData.size() == 0 || position < 0
                || position > getCount()) {
            return null;
        }
        // With groups of 3 and 2, position 4 is not below 3 in the first group, so the start
        // becomes 3 and the item at index 1 of the second group is returned.
        int categroyFirstIndex = 0;
        for (MyRecord category : mListData) {
            // setLast runs on each group passed on the way, before its item is read; getView later
            // reads islast from the returned record.
            category.setLast();
            int size = category.getItemCount();
            int categoryIndex = position - categroyFirstIndex;
            if (categoryIndex < size) {

                return category.getItem(categoryIndex);
            }
            categroyFirstIndex += size;
        }
        return null;
    }

    /**
     * 0是header，1是普通item
     */
    @Override
    public int getItemViewType(int position) {
        if (mListData == null || position < 0 || position > getCount()) {
            return TYPE_ITEM;
        }
        // A position is a header only when it equals a group's start index: with groups of 3 and
        // 2, positions 0 and 3 are headers. Past the matching group, categoryIndex is negative and
        // never reaches 0 again.
        int categroyFirstIndex = 0;
        for (MyRecord category : mListData) {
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
    public int getViewTypeCount() {
        // With two types, ListView only hands getView a convertView of the same type, so each
        // branch can reuse it without checking its layout.
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_CATEGORY_ITEM:
                if (convertView == null) {
                    convertView = mInflater.inflate(
                            R.layout.listview_item_header, null);
                }
                TextView tv_notes_type = (TextView) convertView
                        .findViewById(R.id.id_tv_notes_type);
                Object item = getItem(position);
                // Only a String item sets the header text; otherwise a recycled header keeps its
                // earlier text.
                if (getItem(position) instanceof String) {
                    String itemValue = (String) getItem(position);
                    tv_notes_type.setText(itemValue);
                }
                break;
            case TYPE_ITEM:
                // The holder caches the row's views in its tag, so recycled rows skip
                // findViewById.
                ViewHolder viewHolder;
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
                if (getItem(position) instanceof MyDetailRecord) {
                    final MyDetailRecord myDetailRecord = (MyDetailRecord) getItem(position);
                    // Type 3 shows the date and the missing-clock-out label, type 4 only the date
                    // with the label hidden, and types 1 and 2 append the punch's HH:mm and a rule
                    // text. A non-numeric getType makes Integer.parseInt throw
                    // NumberFormatException, and other numbers leave the recycled row's texts.
                    if (Integer.parseInt(myDetailRecord.getType()) == 3 ) {

                        // Timestamps are read by fixed positions in a yyyy-MM-ddTHH:mm:ss string:
                        // characters 0-9 are the day and 11-15 are HH:mm. A shorter string makes
                        // substring throw.
                        String newdate = myDetailRecord.getClockTime().substring(0, 10);//截取到天
                        String datetime = DateUtils.toFormat(newdate);
                        viewHolder.id_tv_clock_time.setText(datetime + "（" + myDetailRecord.getWeek() + "）");
                        viewHolder.id_tv_late_time.setVisibility(View.VISIBLE);
                        viewHolder.id_tv_late_time.setText("下班未打卡");
                    } else if( Integer.parseInt(myDetailRecord.getType()) == 4) {

                        String newdate = myDetailRecord.getWorkingBeginTime().substring(0, 10);//截取到天
                        String times = myDetailRecord.getWorkingBeginTime().substring(11,16);//截取时分
                        String datetime = DateUtils.toFormat(newdate);
                        viewHolder.id_tv_clock_time.setText(datetime + "（" + myDetailRecord.getWeek() + "）" );
                        viewHolder.id_tv_late_time.setVisibility(View.GONE);
                    }  else if(Integer.parseInt(myDetailRecord.getType()) == 1){
                        String newdate = myDetailRecord.getWorkingBeginTime().substring(0, 10);//截取到天
                        String times = myDetailRecord.getWorkingBeginTime().substring(11,16);//截取时分
                        String datetime = DateUtils.toFormat(newdate);
                        String morning = myDetailRecord.getClockTime().substring(11,16);
                        viewHolder.id_tv_clock_time.setText(datetime + "（" + myDetailRecord.getWeek() + "）" + morning);
                        //对应上班的时间
                        viewHolder.id_tv_late_time.setVisibility(View.VISIBLE);
                        // Each timestamp has its T replaced by a space and is cut to 19
                        // characters, giving yyyy-MM-dd HH:mm:ss. Rule code 1 is passed with the
                        // clock time, shift begin and shift end.
                        String   str =  DateUtils.formatDateForRule(1,myDetailRecord.getClockTime().replace("T"," ").substring(0,19),myDetailRecord.getWorkingBeginTime().replace("T"," ").substring(0,19),myDetailRecord.getWorkingEndTime().replace("T"," ").substring(0,19));
                        viewHolder.id_tv_late_time.setText(str);
                    }else if (Integer.parseInt(myDetailRecord.getType()) == 2){
                           String newdate = myDetailRecord.getWorkingBeginTime().substring(0, 10);//截取到天
                           String times = myDetailRecord.getWorkingBeginTime().substring(11,16);//截取时分
                           String datetime = DateUtils.toFormat(newdate);
                           String lat = myDetailRecord.getClockTime().substring(11,16);
                           viewHolder.id_tv_clock_time.setText(datetime + "（" + myDetailRecord.getWeek() + "）"+lat);
                           //对应下班的时间
                           viewHolder.id_tv_late_time.setVisibility(View.VISIBLE);
                           // Same conversion as the clock-in branch, with rule code 2 for the
                           // clock-out punch.
                           String   str =  DateUtils.formatDateForRule(2,myDetailRecord.getClockTime().replace("T"," ").substring(0,19),myDetailRecord.getWorkingBeginTime().replace("T"," ").substring(0,19),myDetailRecord.getWorkingEndTime().replace("T"," ").substring(0,19));
                           viewHolder.id_tv_late_time.setText(str);
                     }

                    // Both dividers are set on every bind because a recycled row may carry the
                    // other state: the last record shows mLine and the others show wLine.
                    if (myDetailRecord.islast() == true){
                        viewHolder.wLine.setVisibility(View.GONE);
                        viewHolder.mLine.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.wLine.setVisibility(View.VISIBLE);
                        viewHolder.mLine.setVisibility(View.GONE);
                    }
                }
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
