/*
 * Shows the "other contacts" screen: a list of contact groups below three fixed header rows, with
 * buttons to add a contact, manage groups and search. The all-contacts and important-contacts
 * counts come first from the launching Intent's extras and are drawn into the header rows when the
 * view is built. They are overwritten when the statistics request answers. The group list is
 * fetched again on every onResume and handed to OtherContactAdapter. Tapping a group or either
 * count row opens AllContactsActivity with a Bundle that says which contacts to list.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.contacts.adapter.OtherContactAdapter;
import com.quasaria.clinic.avtivity.contacts.bean.ContactGroupBean;
import com.quasaria.clinic.avtivity.contacts.bean.ContactStatisticsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.widget.TitleBar;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * @描述： 其他联系人
 */
public class OtherContactActivity extends BaseActivity implements OtherContactAdapter
        .OnRecyclerViewItemClickListener {

    /**
     * Extra keys read in initBefore; a caller puts the two starting counts under these keys.
     */
    public static final String TAG_ALL_CONTACT = "TAG_ALL_CONTACT";
    public static final String TAG_IMPORTANT_CONTACT = "TAG_IMPORTANT_CONTACT";
    @BindView(R.id.tb_main)
    TitleBar tbMain;
    @BindView(R.id.yrv_main)
    YRecycleview yrvMain;
    @BindView(R.id.tv_add_contact)
    TextView tvAddContact;
    private OtherContactAdapter adapter;
    /**
     * Both counts start at 0, are set from the Intent extras in initBefore, and are later
     * overwritten by the statistics answer.
     */
    private int mAllContact;
    private int mImportantContact;

    @Override
    protected void initListener() {
        tvAddContact.setOnClickListener(new View.OnClickListener() {//添加其他联系人
            @Override
            public void onClick(View v) {
                toActivity(AddContactActivity.class);
            }
        });
        tbMain.getTvRight1().setOnClickListener(new View.OnClickListener() {//联系人分组
            @Override
            public void onClick(View v) {
                toActivity(ContactGroupManageActivity.class);
            }
        });
        tbMain.getTvRight().setOnClickListener(new View.OnClickListener() {//搜索联系人
            @Override
            public void onClick(View v) {
                toActivity(SearchOthersActivity.class);
            }
        });
    }

    @Override
    public void initBefore() {
        Bundle extras = getIntent().getExtras();
        // With no extras both counts stay 0, and Bundle.getInt also yields 0 for a missing key, so
        // a caller that sends only one count leaves the other at 0.
        if (extras != null) {
            mAllContact = extras.getInt(TAG_ALL_CONTACT);
            mImportantContact = extras.getInt(TAG_IMPORTANT_CONTACT);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_other_contact;
    }

    @Override
    public void initView() {
        yrvMain.setLayoutManager(new LinearLayoutManager(this));
        // Both right-hand title bar buttons are shown at text size 38; the later setText with
        // qz_11 replaces this text on getTvRight, so only getTvRight1 keeps qz_48.
        tbMain.getTvRight().setVisibility(View.VISIBLE);
        tbMain.getTvRight().setText(getResources().getString(R.string.qz_48));
        tbMain.getTvRight().setTextSize(38);
        tbMain.getTvRight1().setVisibility(View.VISIBLE);
        tbMain.getTvRight1().setText(getResources().getString(R.string.qz_48));
        tbMain.getTvRight1().setTextSize(38);
        tbMain.getTvRight().setText(R.string.qz_11);//搜索
        tbMain.setTitle("其他联系人");
        // The adapter is kept in a field because getDataFromServer pushes each group list into it;
        // its item clicks come back to onItemClick.
        adapter = new OtherContactAdapter();
        adapter.setOnRecyclerViewItemClickListener(this);
        yrvMain.setAdapter(adapter);
        // Header rows are built after the adapter is set and show the counts held in the fields at
        // this moment.
        addHeads();

    }


    /**
     * 添加头部
     */
    private void addHeads() {
        // The list neither refreshes nor pages itself; its rows come only from these headers and
        // the group request.
        yrvMain.setLoadingEmptyViewGone();
        yrvMain.setReFreshEnabled(false);
        yrvMain.setLoadMoreEnabled(false);
        View allContactView  = loadAllContactView(mAllContact);
        yrvMain.addHeadView(allContactView);

        View importantView = loadImportantContactView(mImportantContact);
        yrvMain.addHeadView(importantView);

        // Third header: a full-width spacer 20 pixels high (ViewGroup.LayoutParams sizes are
        // pixels) between the count rows and the group list.
        View view = new View(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, 20);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(getResources().getColor(R.color.c_f4f7fe));
        yrvMain.addHeadView(view);

    }

    /**
     * 全部联系人
     * @param allContactSum
     * @return
     */
    private TextView tvAllSum, tvImportantSum;

    /**
     * Builds the all-contacts row and hides its divider. The count TextView is kept in tvAllSum so
     * getContactStaticsNum can update it without rebuilding the row. The click sends only a title,
     * with no filter or important flag.
     */
    private View loadAllContactView(final int allContactSum) {
        View view = View.inflate(this, R.layout.item_contact_group, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        ImageView ivUserPhoto = view.findViewById(R.id.iv_user_photo);
        TextView tvGroupSum = view.findViewById(R.id.tv_group_sum);
        View viewInLine = view.findViewById(R.id.view_in_line);
        viewInLine.setVisibility(View.GONE);
        TextView tvRight = view.findViewById(R.id.tv_arrow);
        tvRight.setTypeface(QieZiApplication.ICON_FONT);
        ivUserPhoto.setImageResource(R.drawable.all_contact_icon);
        // Concatenating with an empty string turns the int into text, e.g. 12 becomes "12";
        // passing the int to setText directly would be read as a string resource id.
        tvGroupSum.setText("" + allContactSum);
        tvAllSum = tvGroupSum;
        tvName.setText("全部联系人");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLEKEY","全部联系人");
                toActivity(AllContactsActivity.class,bundle);
            }
        });
        return view;
    }

    /**
     * Same layout as the all-contacts row, but the divider stays visible. The count view goes to
     * tvImportantSum, and the click adds IMPORTANT=true beside the title.
     */
    private View loadImportantContactView(final int importantSum) {
        View view = View.inflate(this, R.layout.item_contact_group, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvRight = view.findViewById(R.id.tv_arrow);
        tvRight.setTypeface(QieZiApplication.ICON_FONT);
        TextView tvGroupSum = view.findViewById(R.id.tv_group_sum);
        View viewInLine = view.findViewById(R.id.view_in_line);
        ImageView ivUserPhoto = view.findViewById(R.id.iv_user_photo);
        ivUserPhoto.setImageResource(R.drawable.important_contact_icon);
        tvGroupSum.setText("" + importantSum);
        tvImportantSum = tvGroupSum;
        tvName.setText("重要联系人");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IMPORTANT",true);
                bundle.putString("TITLEKEY","重要联系人");
                toActivity(AllContactsActivity.class,bundle);
            }
        });
        return view;
    }

    @Override
    public void initData() {
        getContactStaticsNum();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the first, so the group list is fetched again whenever
        // this screen returns to the front.
        getDataFromServer();
    }

    /**
     * 获取组
     */
    public void getDataFromServer() {
        String url = ConstantApiUrl.CONTACT_GROUP;
        HttpHelper.doGet(this, 0x91, url, new HashMap<>(), ContactGroupBean[].class, new
                HttpCallBack<ContactGroupBean[]>() {
                    @Override
                    public void onSuccess(int requestCode, String json, ContactGroupBean[] contactGroupBeens) {
                        // A null answer leaves the current list as it is; otherwise the array is
                        // wrapped by Arrays.asList, a fixed-size list backed by that array, and
                        // given to the adapter.
                        if (contactGroupBeens != null) {
                            List<ContactGroupBean> contactGroupBeen = Arrays.asList(contactGroupBeens);
                            if (adapter != null) {
                                adapter.setdata(contactGroupBeen);

                            }
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // On failure only a toast is shown, and the list keeps its previous rows.
                        showToast(ErrorMessage);
                    }
                });
    }

    /**
     * 查询统计数量
     */
    private void getContactStaticsNum() {
        String url = ConstantApiUrl.CONTACT_ADDRESS_STATISTICS;
        HttpHelper.doGet(this, 0xC4, url, new HashMap<>(), ContactStatisticsBean.class, new
                HttpCallBack<ContactStatisticsBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, ContactStatisticsBean countBean) {
                        // The header rows were built before this answer, so their counts are set here.
                        if (countBean != null) {
                            // Fields and header views are updated together from one answer; a null
                            // answer keeps the counts that came from the extras.
                            mImportantContact = countBean.getContactsCount_Important();
                            mAllContact = countBean.getContactsCount();
                            tvAllSum.setText("" + mAllContact);
                            tvImportantSum.setText("" + mImportantContact);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });
    }

    @Override
    public void onItemClick(ContactGroupBean item, int position) {
        // A group row sends its code as FILTERKEY and its name as TITLEKEY to the same
        // AllContactsActivity the header rows open.
        Bundle bundle = new Bundle();
        bundle.putString("FILTERKEY", item.getGroupCode() + "");
        bundle.putString("TITLEKEY", item.getGroupName());
        toActivity(AllContactsActivity.class,bundle);
    }
}
