/*
 * Shows TextCaseProjectBean items as tappable rows whose check mark follows each bean's IsChecked
 * flag. The adapter keeps the caller's list by reference. Tapping a row flips IsChecked in that
 * same list, redraws every row and passes the list to the registered OnDataChangedListener. The
 * first row hides its top divider, and the check mark is drawn with the application icon font.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseProjectBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class EditTextCaseProjectListAdapter extends RecyclerView.Adapter<EditTextCaseProjectListAdapter.MyHolder> {
    /**
     * Caller-owned list whose IsChecked flags are edited in place; anything ListUtils.isEmpty
     * reports as empty yields zero rows.
     */
    private List<TextCaseProjectBean> projectBeanList;
    /**
     * Optional; when it is unset, taps still toggle the flags but no one is told.
     */
    private OnDataChangedListener onDataChangedListener;

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    public EditTextCaseProjectListAdapter(List<TextCaseProjectBean> projectBeanList) {
        this.projectBeanList = projectBeanList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the XML root's layout params are not applied at this
        // point.
        View view = View.inflate(parent.getContext(), R.layout.item_edit_text_case_project, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Only row 0 hides its divider; for rows 0, 1 and 2, rows 1 and 2 show it. Both branches
        // are needed because a recycled holder keeps its last visibility.
        if (position==0){
            holder.vItemEditTextCaseProjectLine.setVisibility(View.GONE);
        }else {
            holder.vItemEditTextCaseProjectLine.setVisibility(View.VISIBLE);
        }
        holder.tvItemEditTextCaseProjectNameStatus.setTypeface(QieZiApplication.ICON_FONT);
        // The listener captures the bind-time position. notifyDataSetChanged after each tap
        // rebinds every row, so every listener is set again.
        holder.rlItemEditTextCaseProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (projectBeanList.get(position).IsChecked){
                    // Setting visibility here gives immediate feedback, though the rebind that
                    // follows sets it again from the flag.
                    holder.tvItemEditTextCaseProjectNameStatus.setVisibility(View.GONE);
                    projectBeanList.get(position).IsChecked=false;
                }else {
                    holder.tvItemEditTextCaseProjectNameStatus.setVisibility(View.VISIBLE);
                    projectBeanList.get(position).IsChecked=true;
                }
                notifyDataSetChanged();
                // The listener receives the whole list, not just the bean that was toggled.
                if (onDataChangedListener!=null){
                    onDataChangedListener.OnDataChanged(projectBeanList);
                }
            }
        });
        holder.tvItemEditTextCaseProjectName.setText(projectBeanList.get(position).Name);
        // The check mark reflects the stored flag, so a recycled row does not show the previous
        // item's state.
        if (projectBeanList.get(position).IsChecked){
            holder.tvItemEditTextCaseProjectNameStatus.setVisibility(View.VISIBLE);
        }else {
            holder.tvItemEditTextCaseProjectNameStatus.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(projectBeanList) ? 0 : projectBeanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_item_edit_text_case_project_line)
        View vItemEditTextCaseProjectLine;
        @BindView(R.id.tv_item_edit_text_case_project_name)
        TextView tvItemEditTextCaseProjectName;
        @BindView(R.id.tv_item_edit_text_case_project_name_status)
        TextView tvItemEditTextCaseProjectNameStatus;
        @BindView(R.id.rl_item_edit_text_case_project)
        RelativeLayout rlItemEditTextCaseProject;

        public MyHolder(View itemView) {
            super(itemView);
            // AutoUtils sizes the inflated views before ButterKnife fills the @BindView fields
            // through the holder's _ViewBinding class.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after every toggle with the adapter's full list.
     */
    public interface OnDataChangedListener {
        void OnDataChanged(List<TextCaseProjectBean> projectBeanList);
    }
}
