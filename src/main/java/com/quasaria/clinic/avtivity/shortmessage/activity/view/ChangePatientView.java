/*
 * Shows a set of chosen patients either as a row of name tags or, when there are three or more, as
 * a one-line summary with the first three names and a head count. init inflates the layout and
 * wires a FlowTagAdapter to mPatientModels, the same list that setData fills, getPatientModels
 * hands out and a tag deletion trims, so changes to that list are drawn once notifyDataChanged
 * runs. Tapping the count in the summary switches to the full tag row. Tags can only be deleted
 * after addItemDelEvent has been called: a tag tap marks that tag checked and opens a popup above
 * it, a tap on the popup removes the patient, and closing the popup clears every checked mark.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.shortmessage.adapter.FlowTagAdapter;
import com.quasaria.clinic.utils.CommonUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class ChangePatientView extends LinearLayout implements
        View.OnClickListener {


    /**
     * Live list shared with mAdapter; getPatientModels returns this same object, so callers read
     * and can change the current selection directly.
     */
    ArrayList<PatientModel> mPatientModels = new ArrayList<PatientModel>();
    public TagFlowLayout boxTagFlowlayout;
    public TextView tvRightIcon, tvTx1, tvTx2, tvTx3;
    public FlowTagAdapter mAdapter;
    public LinearLayout boxItemlayout;

    Context mContext;

    public ChangePatientView(Context context) {
        super(context);
        init(context);
    }

    public ChangePatientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ArrayList<PatientModel> getPatientModels() {
        return mPatientModels;
    }

    public void init(Context context) {
        this.mContext = context;
        // Inflated without a parent, which drops the root's layout attributes, so explicit
        // match-parent/wrap-content params are set on it before it is added.
        View boxChagePatientLayout = LayoutInflater.from(context).inflate(
                R.layout.activity_send_message_view_chang_patient, null, false);

        boxChagePatientLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(boxChagePatientLayout);

        android.widget.LinearLayout.LayoutParams plp = new android.widget.LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(plp);
        // Keeps at least 30dp of height, converted to pixels, even when no tags are shown.
        setMinimumHeight(CommonUtils.dip2px(context, 30));

        tvRightIcon = (TextView) boxChagePatientLayout.findViewById(R.id.tv_add_contacts);
        boxTagFlowlayout = (TagFlowLayout) boxChagePatientLayout.findViewById(R.id.id_flowlayout);
        // The adapter holds a reference to mPatientModels itself, so later changes to this list
        // reach the adapter without being passed in again.
        mAdapter = new FlowTagAdapter(context, mPatientModels);
        boxTagFlowlayout.setAdapter(mAdapter);


        // Looked up through this view's own tree, which only contains lltBox after the inflated
        // layout was added above.
        boxItemlayout = (LinearLayout) findViewById(R.id.lltBox);
        tvTx1 = (TextView) boxChagePatientLayout.findViewById(R.id.tvTx1);
        tvTx2 = (TextView) boxChagePatientLayout.findViewById(R.id.tvTx2);
        tvTx3 = (TextView) boxChagePatientLayout.findViewById(R.id.tvTx3);
        // tvTx3 expands the summary into the tag row in onClick.
        tvTx2.setOnClickListener(this);
        tvTx3.setOnClickListener(this);


    }

    /**
     * Must run after init for tags to be deletable; until it is called, tag taps have no handler
     * installed here.
     */
    public void addItemDelEvent() {

        boxTagFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Single selection: only the tapped index is marked checked, so the adapter draws
                // just that tag filled while its popup is open.
                for (int i = 0; i < mPatientModels.size(); i++) {
                    mPatientModels.get(i).isChecked = i == position;
                }
                showPopwindow(view, position);
                mAdapter.notifyDataChanged();
                return false;
            }
        });
    }

    /**
     * Replaces the selection with data and resets isChecked on the passed beans themselves. For 0
     * to 2 items the tag row is shown, for 3 or more the summary row, e.g. names A, B, C, D give
     * "A，B，C" and "共4人".
     */
    public void setData(ArrayList<PatientModel> data) {
        mPatientModels.clear();
        // For an empty list both rows are hidden here, but the size check further down then takes
        // its else branch and shows the empty tag row.
        if (data.size() <= 0) {
            boxItemlayout.setVisibility(View.GONE);
            boxTagFlowlayout.setVisibility(View.GONE);
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isChecked = false;
            // Only the first three names go into the summary, each followed by a full-width comma.
            if (i < 3) {
                sb.append(data.get(i).PatientName + "，");
            }
            mPatientModels.add(data.get(i));
        }
        // Drops the trailing comma, e.g. "A，B，C，" becomes "A，B，C"; an empty builder is left as it
        // is.
        if (sb.length() > 1)
            sb.delete(sb.length() - 1, sb.length());

        if (data.size() >= 3) {
            this.tvTx2.setText(sb.toString());
            tvTx3.setText("共" + data.size() + "人");
            boxItemlayout.setVisibility(View.VISIBLE);
            boxTagFlowlayout.setVisibility(View.GONE);
        } else {
            boxItemlayout.setVisibility(View.GONE);
            boxTagFlowlayout.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataChanged();

    }

    @Override
    public void onClick(View v) {
        if (v == tvTx2) {

        }
        // Expands the summary into the full tag row; only a later setData call switches back to
        // the summary.
        if (v == tvTx3) {
            boxItemlayout.setVisibility(View.GONE);
            boxTagFlowlayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 弹出 删除患者的 view
     *
     * @param anchor
     */
    private void showPopwindow(View anchor, final int position) {
        int width, height;
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.popu_delete_patient_tag, null, false);
        // The tag index is stored on the popup view and read back from it in the click handler
        // below.
        view.setTag(position);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        AutoUtils.auto(view);
        width = LayoutParams.WRAP_CONTENT;
        height = LayoutParams.WRAP_CONTENT;


        final PopupWindow popWindow = new PopupWindow(view, width, height, true);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        ColorDrawable dw = new ColorDrawable(000000000);
        // 设置显示的菜单，获取焦点
        popWindow.setBackgroundDrawable(dw);
        popWindow.setFocusable(true);
        popWindow.setTouchable(true);
        // With a background set and outside touches enabled, a tap outside dismisses the popup and
        // so runs the dismiss listener.
        popWindow.setOutsideTouchable(true);
        // 设置pop的位置
        view.measure(0, 0);
        // measure(0, 0) uses unspecified specs, giving the popup's natural size, which is needed
        // to place it before it is shown.
        int popupHeight = view.getMeasuredHeight();
        int popupWidth = view.getMeasuredWidth();
        // Centred horizontally over the anchor and placed just above it: anchor at (100, 500), 80
        // wide, popup 60x40 gives x = 100 + 40 - 30 = 110, y = 500 - 40 = 460.
        popWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0]
                + anchor.getWidth() / 2 - popupWidth / 2, location[1]
                - popupHeight);
        // Runs after both a deletion and an outside tap, so no tag stays highlighted once the
        // popup is gone.
        popWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        for (PatientModel patientModel : mPatientModels) {
                            patientModel.isChecked = false;
                        }
                        mAdapter.notifyDataChanged();


                    }
                });
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                // Removes from the list shared with the adapter, so the tag disappears on the
                // refresh; dismiss then clears the remaining checked marks.
                mPatientModels.remove(position);
                mAdapter.notifyDataChanged();
                popWindow.dismiss();
            }
        });
    }

}
