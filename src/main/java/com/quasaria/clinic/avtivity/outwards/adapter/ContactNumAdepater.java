package com.quasaria.clinic.avtivity.outwards.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.outwards.bean.ProcessCompanyContacterList;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays ProcessCompanyContacterList entries as swipeable rows showing ContacterName and Tel.
 * The adapter keeps its own list, which addData and addallData grow and remove shrinks, each
 * followed by a full refresh. Tapping a row's swipe layout reports the position to
 * onItemOnClickListener, and the delete button reports it to OnItemClick and closes open rows. The
 * callback must remove the entry itself, for example through remove.
 */
public class ContactNumAdepater extends RecyclerSwipeAdapter<ContactNumAdepater.NumHoder> {

    private ArrayList<ProcessCompanyContacterList> data = new ArrayList<>();
    private Context mContext;
    private OnItemClick itemClick;
    public onItemOnClickListener Listener;

    public ContactNumAdepater(Context mContext) {
        this.mContext = mContext;
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public NumHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_contact_num_adeppater, parent, false);
        final NumHoder numHoder = new NumHoder(inflate);
        // The listener is added here and not at bind time because each holder is created once,
        // which gives one listener per row view. It disables the layout while the row opens and
        // enables it again when the row starts closing.
        numHoder.swipe.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                numHoder.swipe.setEnabled(false);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                super.onStartClose(layout);
                numHoder.swipe.setEnabled(true); //当隐藏时打开
            }
        });
        return numHoder;
    }

    @Override
    public void onBindViewHolder(final NumHoder Holder, final int position) {
        Holder.swipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        // Handlers are attached again on each bind so that the captured position belongs to the
        // row now shown.
        Holder.swipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Listener != null) {
                    Listener.OnClickListenr(view, position);
                }
            }
        });
        Holder.tvdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row is closed only when a callback is set, but closeAllItems runs in either
                // case and closes any row left open.
                if (itemClick != null) {
                    itemClick.RemoveOnitemclick(view, position);
                    Holder.swipe.close();
                }
                closeAllItems();
            }
        });

        Holder.tvName.setText(data.get(position).ContacterName);
        Holder.txNum.setText(data.get(position).Tel);

        // Lets the inherited swipe item manager track this row, using the id from
        // getSwipeLayoutResourceId.
        mItemManger.bindView(Holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public void addData(ProcessCompanyContacterList da) {
        this.data.add(da);
        this.notifyDataSetChanged();
    }

    public List<ProcessCompanyContacterList> getData() {
        // Returns the live internal list, so changes made through it skip the refresh that the
        // adapter's own methods perform.
        return data;
    }

    public void addallData(List<ProcessCompanyContacterList> da) {
        // da must be non-null; its entries are appended after the existing ones.
        this.data.addAll(da);
        this.notifyDataSetChanged();
    }

    public void remove(int pos) {
        // pos must be in range; the full refresh then rebinds the later rows so their captured
        // positions shift down by one.
        this.data.remove(pos);
        this.notifyDataSetChanged();
    }


    public class NumHoder extends RecyclerView.ViewHolder {
        private View item;
        private TextView tvName;
        private TextView txNum;
        private SwipeLayout swipe;
        private TextView tvdelete;

        public NumHoder(View itemView) {
            super(itemView);
            item = itemView;

            tvName = (TextView) itemView.findViewById(R.id.txName);
            txNum = (TextView) itemView.findViewById(R.id.txNum);
            swipe = (SwipeLayout) itemView.findViewById(R.id.swipe);
            tvdelete = (TextView) itemView.findViewById(R.id.delete);
        }
    }

    public interface OnItemClick {
        void RemoveOnitemclick(View view, int pos);

    }

    public void setListener(onItemOnClickListener listener) {
        this.Listener = listener;
    }

    public interface onItemOnClickListener {
        void OnClickListenr(View view, int pos);
    }
}
