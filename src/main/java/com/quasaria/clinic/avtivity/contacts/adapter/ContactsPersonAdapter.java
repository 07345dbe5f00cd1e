/*
 * Lists ContactPersonBean rows grouped by phonetic code. When group tags are enabled, a header is
 * drawn above the first row of each run of codes that are equal when case is ignored. addata
 * replaces the whole list, clearDatas empties it, and getZimuPosition maps a code to the first row
 * that carries it. Each row shows a name, a phone number and a Glide avatar, and a tap on the row
 * layout goes to OnCheckListener with the bean and its position. The header rules compare each row
 * only with the row before it, so they rely on rows that share a code being next to each other.
 */
package com.quasaria.clinic.avtivity.contacts.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.contacts.bean.ContactPersonBean;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<ContactPersonBean> mContactPersonBean = new ArrayList<ContactPersonBean>();
    /**
     * Package-private and true by default; setShowGroupTag changes it without a notify call, so
     * visible rows keep their header state until they are rebound.
     */
    boolean isShowGroupTag = true;//是否显示组名默认是true
    private OnCheckListener Listener;
    private final Typeface iconfont;
    private Context context;

    public ContactsPersonAdapter(Context context) {
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        this.context = context;
    }

    /**
     * 设置是否显示组标签给外界调用的
     *
     * @param isShowGroupTag
     */
    public void setShowGroupTag(boolean isShowGroupTag) {
        this.isShowGroupTag = isShowGroupTag;
    }

    /**
     * 获取第一个相同字母的位置
     *
     * @param chars
     * @return
     */
    public int getZimuPosition(String chars) {
        // A linear scan that returns the index of the first row whose code matches chars when case
        // is ignored, or -1 if none does; with codes [A, A, B], "b" gives 2. A row with a null
        // code throws NullPointerException.
        int count = 0;
        for (ContactPersonBean item : mContactPersonBean) {
            if (item.getPhoneticCode().equalsIgnoreCase(chars)) {
                return count;
            }
            count++;
        }
        return -1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建一个View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_with_post, parent, false);

        // AutoUtils.auto rescales the inflated view for the autolayout library before the holder
        // looks up its child views.
        AutoUtils.auto(view);

        //创建一个ViewHolder
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Holder personHolder = (Holder) holder;
        // The header text is set even while the header is hidden, so it is ready whenever the
        // rules below show it.
        personHolder.txGroup.setText(mContactPersonBean.get(position).getPhoneticCode());

        //头部的隐藏
        personHolder.txGroup.setVisibility(View.GONE);//全部隐藏
        // Both the header and the divider are reset before the rules run because holders are
        // recycled.
        personHolder.itemLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            if (isShowGroupTag) {
                personHolder.txGroup.setVisibility(View.VISIBLE);
            }
            personHolder.itemLine.setVisibility(View.GONE);
        }
        //需要和前面item 进行比较 和后面的item不需要比较
        if (position != 0) {
            // Tracing codes [A, a, B] with tags shown: row 0 shows header "A" and hides its
            // divider, row 1 matches row 0 when case is ignored and so keeps its divider with no
            // header, and row 2 differs, so it shows header "B" and hides its divider. With tags
            // off, only row 0 hides its divider.
            if (mContactPersonBean.get(position).getPhoneticCode().equalsIgnoreCase(mContactPersonBean.get(position - 1).getPhoneticCode())) {
                personHolder.txGroup.setVisibility(View.GONE);
            } else {
                if (isShowGroupTag) {
                    personHolder.txGroup.setVisibility(View.VISIBLE);
                    personHolder.itemLine.setVisibility(View.GONE);
                }

            }
        }
        // list数据点击监听
        personHolder.rl_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is read again at click time, using the position captured at bind.
                if (Listener != null)
                    Listener.onItemClick(mContactPersonBean.get(position), position);

            }
        });
        personHolder.txName.setText(mContactPersonBean.get(position).getName());


        personHolder.tvPhone.setVisibility(View.VISIBLE);
        // A null or empty phone number hides the phone view, but formatEmptyString2 still sets its
        // text.
        if (TextUtils.isEmpty(mContactPersonBean.get(position).getTel())) {
            personHolder.tvPhone.setVisibility(View.GONE);
        }

        personHolder.tvPhone.setText(StringUtils.formatEmptyString2(mContactPersonBean.get(position).getTel()));

        // patient_sex serves as both the placeholder and the error image, and the loaded image
        // goes through GlideCircleTransform.
        Glide.with(context).load(mContactPersonBean.get(position).getImage())
                .placeholder(R.drawable.patient_sex)
                .error(R.drawable.patient_sex)
                .transform(new GlideCircleTransform(context))
                .into(personHolder.ivUserPhoto);

    }

    @Override
    public int getItemCount() {
        return mContactPersonBean.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView txName;
        private final TextView tvPhone;
        private TextView txGroup;
        private TextView tvPost;
        private RelativeLayout rl_sort;
        private ImageView ivUserPhoto;
        private View itemLine;

        public Holder(View itemView) {
            super(itemView);
            txName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tx_phone_number);
            txGroup = (TextView) itemView.findViewById(R.id.tv_group);
            tvPost = (TextView) itemView.findViewById(R.id.tv_post);
            rl_sort = (RelativeLayout) itemView.findViewById(R.id.rl_sort);
            ivUserPhoto = (ImageView) itemView.findViewById(R.id.iv_user_photo);

            itemLine = itemView.findViewById(R.id.item_line);

        }
    }

    /**
     * list数据点击接口
     */
    public interface OnCheckListener {
        void onItemClick(ContactPersonBean bean, int positon);
    }


    /**
     * Replaces the current rows rather than appending to them; passing null makes addAll throw
     * NullPointerException.
     */
    public void addata(List<ContactPersonBean> datas) {

        mContactPersonBean.clear();
        mContactPersonBean.addAll(datas);
        notifyDataSetChanged();

    }

    public void clearDatas() {
        mContactPersonBean.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list itself, so edits made through it appear only after a notify
     * call.
     */
    public List<ContactPersonBean> getListSize() {
        return mContactPersonBean;
    }


    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.Listener = onCheckListener;

    }

    public class TitleHolder extends Holder {
        public TitleHolder(View itemView) {
            super(itemView);
        }
    }
}
