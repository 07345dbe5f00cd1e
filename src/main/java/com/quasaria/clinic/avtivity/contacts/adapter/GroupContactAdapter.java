/*
 * Shows a group's contacts in a RecyclerView where each row can be swiped open to reveal a delete
 * button. onBindViewHolder fills avatar, name, phone and divider from the list passed to the
 * constructor. It then hands row taps and delete taps to the registered OnItemClickListener,
 * passing the contact id. The swipe interfaces are all delegated to one
 * SwipeItemRecyclerMangerImpl. That manager tracks which rows are open, and each bind registers
 * the row with it.
 */
package com.quasaria.clinic.avtivity.contacts.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.contacts.activity.GroupContactActivity;
import com.quasaria.clinic.avtivity.contacts.bean.ContactPersonBean;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

/**
 * The list is held by reference and never replaced. The owner changes it in place and then
 * notifies the adapter.
 */
public class GroupContactAdapter extends RecyclerView.Adapter<GroupContactAdapter.MyHolder> implements SwipeItemMangerInterface, SwipeAdapterInterface {
    /**
     * Created with this adapter so it can ask getSwipeLayoutResourceId which child of each row is
     * the swipe layout.
     */
    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);
    private GroupContactActivity groupContactActivity;
    private List<ContactPersonBean> contactPersonBean;
    private OnItemClickListener onItemClickListener;

    //暴露接口
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_contact_group_avatar)
        ImageView ivContactGroupAvatar;
        @BindView(R.id.tv_contact_group_name_title)
        TextView tvContactGroupNameTitle;
        @BindView(R.id.tv_contact_group_name)
        TextView tvContactGroupName;
        @BindView(R.id.tv_contact_group_phone)
        TextView tvContactGroupPhone;
        @BindView(R.id.rl_contact_group)
        RelativeLayout rlContactGroup;
        @BindView(R.id.v_contact_group_line)
        View vContactGroupLine;
        @BindView(R.id.wep_contact_group)
        SwipeLayout wepContactGroup;
        @BindView(R.id.tv_contact_group_delete)
        TextView tvContactGroupDelete;

        /**
         * Binding runs first, because the swipe listener below needs wepContactGroup to be set
         * already.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The swipe layout is disabled as soon as it starts to open and enabled again as soon
            // as it starts to close. Its enabled flag therefore follows the open or closed state.
            wepContactGroup.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    super.onStartOpen(layout);
                    wepContactGroup.setEnabled(false);
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                    super.onStartClose(layout);
                    wepContactGroup.setEnabled(true);
                }
            });
        }

    }

    public GroupContactAdapter(GroupContactActivity groupContactActivity, List<ContactPersonBean> contactPersonBean) {
        this.groupContactActivity = groupContactActivity;
        this.contactPersonBean = contactPersonBean;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the RecyclerView supplies no layout params for
        // its root.
        View view = View.inflate(parent.getContext(), R.layout.item_group_contact, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // PullOut makes the delete view slide in with the surface instead of lying underneath it.
        holder.wepContactGroup.setShowMode(SwipeLayout.ShowMode.PullOut);
        // The placeholder and error images are the same drawable, so a missing or failed image
        // looks the same as one that is still loading. The image is drawn through the circle
        // transform.
        Glide.with(groupContactActivity)
                .load(contactPersonBean.get(position).getImage())
                .placeholder(R.drawable.patient_sex)
                .transform(new GlideCircleTransform(groupContactActivity))
                .error(R.drawable.patient_sex)
                .into(holder.ivContactGroupAvatar);
        holder.tvContactGroupName.setText(StringUtils.formatEmptyString2(contactPersonBean.get(position).getName()));
        // Visibility is reset on every bind because holders are reused. The phone line shows only
        // when getTel() is non-empty.
        holder.tvContactGroupPhone.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(contactPersonBean.get(position).getTel())) {
            holder.tvContactGroupPhone.setVisibility(View.VISIBLE);
        }
        holder.tvContactGroupPhone.setText(StringUtils.formatEmptyString2(contactPersonBean.get(position).getTel()));
        // The top row has no divider above it; every other row does.
        if (position == 0) {
            holder.vContactGroupLine.setVisibility(View.GONE);
        } else {
            holder.vContactGroupLine.setVisibility(View.VISIBLE);
        }

        holder.rlContactGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener is looked up when the click happens, so a listener set after
                    // binding still receives clicks.
                    onItemClickListener.OnItemClick(contactPersonBean.get(position).getId());
                }
            }
        });

        holder.tvContactGroupDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Sends both the id and the bound position, so the owner can remove the entry
                    // from the list and tell the adapter which row went.
                    onItemClickListener.OnDelete(contactPersonBean.get(position).getId(), position);
                }
            }
        });

        // Registers the row with the swipe manager so its open state survives recycling.
        mItemManger.bindView(holder.itemView, holder.getAdapterPosition());
    }


    @Override
    public int getItemCount() {
        // An empty or null list counts as zero rows, whatever ListUtils.isEmpty reports.
        return ListUtils.isEmpty(contactPersonBean) ? 0 : contactPersonBean.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, so the position is not used.
        return R.id.wep_contact_group;
    }

    @Override
    public void openItem(int position) {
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
        return mItemManger.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }

    /**
     * The owner receives ids rather than the contact objects.
     */
    public interface OnItemClickListener {
        void OnItemClick(String id);

        void OnDelete(String id, int position);
    }
}
