/*
 * Shows a RecyclerView list of patient rows, one per PatientModel, and passes the tapped row's
 * position to the registered OnItemClick. The mode string given to setType decides, in
 * onBindViewHolder, whether a row shows a shortened date (from Date or AddDateTime) or a
 * ¥-prefixed amount (TotalConsumption or TotalRecharge), and which of the doctor, category and
 * amount views stay visible. The list is held by reference: the constructor, setNewData and
 * setData adopt the caller's list, and claear and addMore change it in place, each followed by a
 * full notifyDataSetChanged. Each bind sets the visibility of every optional view again, so a
 * recycled holder keeps nothing from the row it showed before.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Icon font loaded once here and applied on every bind to the two marker views, so their glyph
     * text renders as icons.
     */
    private final Typeface mIconfont;
    private List<PatientModel> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Mode key compared in onBindViewHolder; "8", "2", "12" and "13" have their own branches, and
     * any other value is handled like "8".
     */
    private String mType = "8";

    public ManagerAdapter(Context context, List<PatientModel> data) {
        mIconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        mData = data;
        mContext = context;
    }

    /**
     * Does not refresh the list itself, so rows already on screen keep the old mode until a notify
     * call rebinds them.
     */
    public void setType(String mType) {
        this.mType = mType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row layout is not given the RecyclerView's layout
        // params at inflation time.
        View view = View.inflate(mContext, R.layout.adapter_manager_patient, null);
        // An empty anonymous ViewHolder is enough because onBindViewHolder looks up every child
        // view by id on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Runs the row's views through a fixed order: name, doctor, markers, divider, category, then
     * the mode branch, which may hide views set visible earlier.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //姓名
        TextView txName = (TextView) holder.itemView.findViewById(R.id.txName);
        RelativeLayout lyAll = (RelativeLayout) holder.itemView.findViewById(R.id.lyAll);
        //标记
        TextView tvImpor = (TextView) holder.itemView.findViewById(R.id.tvImpor);
        TextView tvArrearage = (TextView) holder.itemView.findViewById(R.id.tvArrearage);
        //最后操作时间
        TextView txTime = (TextView) holder.itemView.findViewById(R.id.txTime);
        //经管医生
        TextView txDoctor = (TextView) holder.itemView.findViewById(R.id.txDoctor);
        //分类
        TextView txAim = (TextView) holder.itemView.findViewById(R.id.txAim);
        //固定费用
        TextView txFix = (TextView) holder.itemView.findViewById(R.id.txFix);
        //分割线
        View wLine = holder.itemView.findViewById(R.id.wLine);
        View v_patient_manager = holder.itemView.findViewById(R.id.v_patient_manager);


        txName.setText(mData.get(position).PatientName);

        //医生头衔
        txDoctor.setVisibility(View.GONE);
        // The doctor line stays hidden when DoctorName is null or empty; modes "2", "12" and "13"
        // hide it again further down.
        if (!TextUtils.isEmpty(mData.get(position).DoctorName)) {
            txDoctor.setVisibility(View.VISIBLE);
            txDoctor.setText("Dr. " + mData.get(position).DoctorName);
        }
        //图标字体
        tvImpor.setTypeface(mIconfont);
        tvArrearage.setTypeface(mIconfont);
        //分割线
        if (position == mData.size() - 1) {
            // Only the last row hides its divider; other rows set it visible again in case the
            // holder last showed the final row.
            wLine.setVisibility(View.GONE);
        } else {
            wLine.setVisibility(View.VISIBLE);
        }
        //重要标记
        if (mData.get(position).IsImportant) {
            tvImpor.setVisibility(View.VISIBLE);
        } else {
            tvImpor.setVisibility(View.GONE);
        }
        //欠费标记
        if (mData.get(position).IsArrearage) {
            tvArrearage.setVisibility(View.VISIBLE);
        } else {
            tvArrearage.setVisibility(View.GONE);
        }
        v_patient_manager.setVisibility(View.VISIBLE);

        final PatientModel model = mData.get(position);
        //枚举分类
        txAim.setVisibility(View.GONE);

        // The category line is built only when the Aim list is non-empty, which also guarantees
        // the trailing character removed below exists.
        if (!ListUtils.isEmpty(mData.get(position).Aim)) {
            txAim.setVisibility(View.VISIBLE);
            List<PatientModel.AimBean> aim = mData.get(position).Aim;
            //拼接所有分类
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < aim.size(); i++) {
                stringBuffer.append(aim.get(i).Name + "/");
            }
            // Each name was followed by "/", so dropping the last character leaves slashes only
            // between names: names A and B give "A/B/" and then "A/B".
            String substring = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
            txAim.setText(substring);
        }

        if (mType.equals("8")) {
            if (!TextUtils.isEmpty(mData.get(position).Date)) {
                // This year's values show characters 5 through 9; older ones show the first ten
                // characters, so Date needs at least ten characters on both paths.
                if (UIUtils.isThisYear(mData.get(position).Date)) {
                    txTime.setText(mData.get(position).Date.substring(5, 10));
                } else {
                    txTime.setText(mData.get(position).Date.substring(0, 10));

                }
            } else {
                txTime.setText("");
            }

            //固定费用
            txFix.setVisibility(View.GONE);
            txTime.setVisibility(View.VISIBLE);
        } else if (mType.equals("2")) {
            //固定费用
            txFix.setVisibility(View.GONE);
            txTime.setVisibility(View.VISIBLE);
            txDoctor.setVisibility(View.GONE);
            // Mode "2" reads AddDateTime instead of Date and cuts it with the same two substring
            // rules.
            if (!TextUtils.isEmpty(mData.get(position).AddDateTime)) {
                if (UIUtils.isThisYear(mData.get(position).AddDateTime)) {
                    txTime.setText(mData.get(position).AddDateTime.substring(5, 10));
                } else {
                    txTime.setText(mData.get(position).AddDateTime.substring(0, 10));

                }
            } else {
                txTime.setText("");
            }
        } else if (mType.equals("12")) {
            //固定费用
            txFix.setVisibility(View.VISIBLE);
            txTime.setVisibility(View.GONE);
            txAim.setVisibility(View.GONE);
            txDoctor.setVisibility(View.GONE);
            // Amount modes hide the time, category and doctor views and show only the formatted
            // TotalConsumption; mode "13" below does the same with TotalRecharge.
            txFix.setText(MoneyUtils.instance().format(MoneyUtils.instance().formartMoney(mData.get(position).TotalConsumption), "¥ ", false));
        } else if (mType.equals("13")) {
            //固定费用
            txFix.setVisibility(View.VISIBLE);
            txTime.setVisibility(View.GONE);
            txAim.setVisibility(View.GONE);
            txDoctor.setVisibility(View.GONE);
            txFix.setText(MoneyUtils.instance().format(MoneyUtils.instance().formartMoney(mData.get(position).TotalRecharge), "¥ ", false));
        } else {
            // Fallback for any other mode, identical to the "8" branch.
            if (!TextUtils.isEmpty(mData.get(position).Date)) {
                if (UIUtils.isThisYear(mData.get(position).Date)) {
                    txTime.setText(mData.get(position).Date.substring(5, 10));
                } else {
                    txTime.setText(mData.get(position).Date.substring(0, 10));

                }
            } else {
                txTime.setText("");
            }

            //固定费用
            txFix.setVisibility(View.GONE);
            txTime.setVisibility(View.VISIBLE);
        }
        // The listener is set on the whole-row layout and hands back the position captured at this
        // bind; a missing listener makes a tap do nothing.
        lyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClick) {
                    mOnItemClick.onItemClickListener(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever ListUtils.isEmpty reports true for the held list.
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }

    /**
     * clear() empties the list object held so far, which is the one handed in earlier by the
     * caller, unless it is items itself, before items is adopted without copying.
     */
    public void setNewData(List<PatientModel> items) {
        if (mData != items) {
            mData.clear();
        }
        mData=items;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, which is the same object the caller passed in.
     */
    public void claear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list in place, so the caller's list grows as well.
     */
    public void addMore(List<PatientModel> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public PatientModel getItem(int position) {
        return mData.get(position);
    }

    /**
     * Adopts items by reference without clearing the list held before.
     */
    public void setData(List<PatientModel> items) {
        if (mData == null)
            mData = new ArrayList<>();
        mData = items;
        notifyDataSetChanged();
    }

    /**
     * Receives row taps; stays null until setOnItemClickListener is called.
     */
    public OnItemClick mOnItemClick;

    public interface OnItemClick {
        public void onItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.mOnItemClick = onItemClickListener;
    }

}
