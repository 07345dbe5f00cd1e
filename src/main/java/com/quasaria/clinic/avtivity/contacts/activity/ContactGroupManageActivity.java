/*
 * Lists contact groups and lets the user open a group or start adding one. Views are injected into
 * the @BindView fields by ContactGroupManageActivity_ViewBinding. initView sets up the toolbar and
 * builds the list, and initListener attaches handlers, including one on the adapter, so it needs
 * initView to have created that adapter. Every onResume and every pull-to-refresh calls loadGroup,
 * which fetches the groups and replaces the adapter's rows. Tapping a row passes its name and code
 * to GroupContactActivity.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.contacts.adapter.ContactsGroupManagerAdapter;
import com.quasaria.clinic.avtivity.contacts.bean.ContactGroupBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.Arrays;
import java.util.List;

public class ContactGroupManageActivity extends BaseActivity implements View.OnClickListener, YRecycleview.RefreshAndLoadMoreListener {


    /**
     * The bound fields are not private so that ContactGroupManageActivity_ViewBinding, in the same
     * package, can assign them directly.
     */
    @BindView(R.id.rv_main)
    YRecycleview recycleCharge;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.titlelayout)
    LinearLayout titlelayout;
    @BindView(R.id.tv_add_group)
    TextView tvAddGroup;
    @BindView(R.id.activity_contact_group_manage)
    LinearLayout activityContactGroupManage;



    private ContactsGroupManagerAdapter adapter;

    private AnimationDrawable rocketAnimation;


    @Override
    protected void initListener() {
        tvAddGroup.setOnClickListener(this);
        // Both the back area and its icon close the screen.
        rlLeftFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // adapter is created in initRefresh, so this line needs initView to have run already.
        adapter.setOnRecyclerViewItemClickListener(new ContactsGroupManagerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Bundle bundle = new Bundle();

                // position is used directly as an index into the adapter's data list, and the name
                // and code go out under the keys "GroupName" and "GroupCode".
                ContactGroupBean c = adapter.getData().get(position);
                bundle.putString("GroupName",c.getGroupName());
                bundle.putString("GroupCode",c.getGroupCode());
                toActivity(GroupContactActivity.class,bundle);

            }
        });
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_contact_group_manage;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        // INVISIBLE hides the right-side buttons while keeping their space in the toolbar layout.
        rightBtn.setVisibility(View.INVISIBLE);
        txTitle.setText("群组管理");
        tvRightAlightRightButton.setVisibility(View.INVISIBLE);

        initRefresh();
    }

    private void initRefresh() {
        recycleCharge.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactsGroupManagerAdapter(this);
        recycleCharge.setAdapter(adapter);
        recycleCharge.setRefreshAndLoadMoreListener(this);
        // Only pull-to-refresh is wired; onLoadMore below is empty.
        recycleCharge.setLoadMoreEnabled(false);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Groups reload on every resume, not just on the first start.
        loadGroup();
    }

    private void loadGroup() {

        // initPostParams runs before mObjectMap is passed as the request's parameters.
        initPostParams();
        String url = ConstantApiUrl.CONTACT_GROUP;

        HttpHelper.doGet(this, 145, url, mObjectMap, ContactGroupBean[].class, new HttpCallBack<ContactGroupBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, ContactGroupBean[] lists) {


               List<ContactGroupBean> list = Arrays.asList(lists);



                // The refresh state is reset before the rows are swapped, on success as well as in
                // onError.
                recycleCharge.reSetStatus();

                // An empty result clears the previous rows.
                adapter.setListData(list);
                // The guard keeps get(0) from running on an empty list.
                if (! ListUtils.isEmpty(list)){

                     LogUtil.e("tag--------------",  list.get(0).getGroupName());
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                recycleCharge.reSetStatus();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_group:
                // Opens AddGroupSettingGroupNameActivity without any extras.
                toActivity(AddGroupSettingGroupNameActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadGroup();
    }

    @Override
    public void onLoadMore() {

    }
}
