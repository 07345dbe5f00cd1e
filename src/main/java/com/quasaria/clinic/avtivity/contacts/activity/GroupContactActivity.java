/*
 * Lists the members of one contact group and lets the user open a member, remove one, or go to a
 * screen that adds members. The group name and code arrive as extras; the name becomes the title
 * and the code filters every request. Each onResume fetches the group's contacts and builds a
 * fresh adapter whose callbacks open ContactsDetailActivity or post a removal. A successful
 * removal fetches the list again. The latest members are also copied into a field so they can be
 * handed to the add screen.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.contacts.adapter.GroupContactAdapter;
import com.quasaria.clinic.avtivity.contacts.bean.ContactPersonBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分组联系人 列表
 */
public class GroupContactActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.yrcv_contact_group)
    YRecycleview yrcvContactGroup;
    private String groupName;
    private String groupCode;
    /**
     * Kept so the current members can be handed to the add screen. It is replaced whenever a load
     * returns a list, including an empty one.
     */
    private ArrayList<ContactPersonBean> contactPersonBean = new ArrayList<>();//分组联系人列表

    @Override
    public void initBefore() {
        // With no extras both fields stay null; with extras, a missing key gives an empty string.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groupName = bundle.getString("GroupName", "");
            groupCode = bundle.getString("GroupCode", "");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_contact_group;
    }

    @Override
    public void initView() {
        // The back button's glyph comes from the application's icon font, so its text is an icon
        // code rather than a word.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);

        txTitle.setText(groupName);

        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        yrcvContactGroup.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh and load-more are both off, so the list is refreshed only by onResume or
        // after a deletion.
        yrcvContactGroup.setReFreshEnabled(false);
        yrcvContactGroup.setLoadMoreEnabled(false);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume also shows members added on the add-members screen once the user
        // returns.
        getData();
    }

    /**
     * 分组联系人列表适配
     *
     * @param contactPersonBean
     */
    private void setNewTagData(List<ContactPersonBean> contactPersonBean) {

        // An empty result clears the cached copy, so the add screen receives no previous members.
        this.contactPersonBean.clear();
        // Guards against a null or empty list before copying, so the cache is left empty in that
        // case.
        if (!ListUtils.isEmpty(contactPersonBean)) {
            this.contactPersonBean.addAll(contactPersonBean);
        }
        // A new adapter is created and attached on every load, replacing the previous one together
        // with its listeners; it is given the incoming list rather than the cached copy.
        GroupContactAdapter groupContactAdapter = new GroupContactAdapter(this, contactPersonBean);
        yrcvContactGroup.setAdapter(groupContactAdapter);
        groupContactAdapter.setOnItemClickListener(new GroupContactAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id) {
                Bundle bundle = new Bundle();
                bundle.putString("CONTACT_ID_KEY",id);
                // Opens the contact's detail screen, passing the contact id under
                // "CONTACT_ID_KEY".
                toActivity(ContactsDetailActivity.class,bundle);
            }
            @Override
            public void OnDelete(String id,int position) {
                DeleteCOnatact(id,position);
            }

        });

        // An empty result shows the shared empty view; otherwise that view is hidden and the new
        // adapter is refreshed.
        if (ListUtils.isEmpty(contactPersonBean)) {
            yrcvContactGroup.setLoadingEmptyView(UIUtils.getEmptyView());
        } else {
            yrcvContactGroup.setLoadingEmptyViewGone();
            groupContactAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes one contact from this group by posting the group code and the contact id.
     */
    private void DeleteCOnatact(String id, int position) {
        initPostParams();
        mObjectMap.put("GroupCode",groupCode);
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add(id);
        mObjectMap.put("ContactsID",id);
        String url = ConstantApiUrl.HOST_CLINIC + "/Contacts/DeleteContactsFromGroup";
        HttpHelper.doPost(this, 144, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean baseBean) {
                showToast("删除成功");
                // After a successful removal the whole list is fetched again, so the row
                // disappears through a full reload rather than a local update.
                getData();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData(){
        initPostParams();
        // The list request is not limited to important contacts, uses no keyword, and is filtered
        // by this group's code.
        mObjectMap.put("isImportant", false);
        mObjectMap.put("keyword", "");
        mObjectMap.put("groupCode",groupCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/Contacts/GetList";
        HttpHelper.doGet(this, 116, url, mObjectMap, ContactPersonBean[].class, new HttpCallBack<ContactPersonBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, ContactPersonBean[] contactpersonbean) {
                try {
                    // A null response array makes Arrays.asList throw; the catch below only prints
                    // the error, leaving the previous rows and cache unchanged.
                    List<ContactPersonBean> conlist = Arrays.asList(contactpersonbean);
                    setNewTagData(conlist);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Load failures only show the server message, and the current list stays as it
                // was.
                showToast(ErrorMessage);
            }
        });
    }


    @OnClick({R.id.left_btn, R.id.tv_contact_group_add_new_friends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_contact_group_add_new_friends:
                Bundle bundle = new Bundle();
                // The add screen receives the cached current members as a parcelable list together
                // with the group code.
                bundle.putParcelableArrayList("contactPersonBean",contactPersonBean);
                bundle.putString("GroupCode",groupCode);
                toActivity(AddGroupSelectContactPersonActivity.class,bundle);
                break;
            default:
                break;
        }
    }

}
