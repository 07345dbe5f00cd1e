/*
 * Lists income or expense categories in a sliding list whose rows offer delete and modify actions,
 * choosing between the two by the "CurrentItem" extra. The list is fetched from the server on each
 * onResume by getData, which refills the shared data list and builds a new adapter. Delete asks
 * for confirmation, then posts the delete request and removes the row. Modify and the add button
 * both open NewTypeActivity with a type flag, and modify also sends the chosen row's fields.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.income.adapter.SlideAdepater;
import com.quasaria.clinic.avtivity.income.bean.TypeBeen;
import com.quasaria.clinic.avtivity.income.views.SlideRecyclerView;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设置新的添加分类
 */

public class SettingNewTypeActivity extends BaseActivity {
    /**
     * tv_z is the add button, and tv_right has its text cleared in initView.
     */
    private TextView tv_left, tv_tile, tv_right, tv_z;
    private RelativeLayout rl_Layout;
    private SlideRecyclerView mSr_view;
    private SlideAdepater adepater;
    /**
     * 0 selects income; initData treats any other value as expense.
     */
    private int type =0;

    @Override
    protected void initListener() {
        tv_left.setOnClickListener(new View.OnClickListener() {//返回的点击事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_z.setOnClickListener(new View.OnClickListener() {//新增的点击事件

            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // Only 0 and 1 put a "type" extra; any other value opens NewTypeActivity without
                // one.
                switch (type){
                    case 0:
                        bundle.putInt("type",0);
                        break;
                    case 1:
                        bundle.putInt("type",1);
                        break;

                }
                toActivity(NewTypeActivity.class, bundle);
            }
        });
    }

    @Override
    public void initBefore() {
        Bundle extras=getIntent().getExtras();
        if (extras!=null){
            // getInt returns 0 when the key is absent, so a missing "CurrentItem" means income.
            type=extras.getInt("CurrentItem");

        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_setting_new_type;
    }

    @Override
    public void initView() {
        tv_left = (TextView) findViewById(R.id.left_btn);
        tv_tile = (TextView) findViewById(R.id.tx_title);
        tv_right = (TextView) findViewById(R.id.right_btn);
        tv_z = (TextView) findViewById(R.id.tv_z);
        tv_right.setText("");
        tv_left.setTypeface(QieZiApplication.ICON_FONT);
        mSr_view = (SlideRecyclerView) findViewById(R.id.sr_view);
        rl_Layout = (RelativeLayout) findViewById(R.id.title_base_backgroud);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mSr_view.setLayoutManager(linearLayoutManager);//设置布局管理器
        mSr_view.setOnItemClickListener(new SlideRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//条目的点击事件
            }

            @Override
            public void onDeleteClick(final int position) {//删除的点击事件

                AlertDialog dialog = new AlertDialog(SettingNewTypeActivity.this).builder();
                dialog.setTitle("提示");
                dialog.setMsg("确定删除？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel refetches the list, which rebuilds the adapter from the server's
                        // data.
                        getData();
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // position indexes data, the same list that was handed to the adapter when
                        // it was built.
                        String id=data.get(position).getID();
                        // The delete request is sent and the row removed at once, without waiting
                        // for the reply; a failed delete is reported and the list is refetched.
                        delate(id);
                        adepater.remove(position);
                    }
                });
                dialog.show();
            }
            @Override
            public void onModeifyClick(int position) {//修改的点击事件
                Bundle bundle = new Bundle();
                // The row's ID, name and icon URL are passed on; the flag is UP_IN for income and
                // UP_OUT for any other type.
                bundle.putString("ID",data.get(position).getID());
                bundle.putString("typeName",data.get(position).getTypeName());
                bundle.putString("typeIcon",data.get(position).getIconUrl());
                if (type==0){
                    bundle.putInt("type",NewTypeActivity.UP_IN);
                }else {
                    bundle.putInt("type",NewTypeActivity.UP_OUT);
                }

                toActivity(NewTypeActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        // 0 shows the income titles; any other value shows the expense titles.
        if (type == 0) {
            tv_tile.setText("设置收入类别");
            tv_z.setText("新增收入类别");
        } else {
            tv_tile.setText("设置支出类别");
            tv_z.setText("新增支出类别");
        }


    }

    /**
     * Shared with each adapter built in getData, so row positions from the click callbacks index
     * into this list.
     */
    ArrayList<TypeBeen> data = new ArrayList<>();
    private void getData() {
        initPostParams();
        mObjectMap.put("type", type);
        // GET with request code 1; the response is parsed as an array of categories for the
        // current type.
        HttpHelper.doGet(this, 1, ConstantApiUrl.PAY_TYPE, mObjectMap, TypeBeen[].class, new HttpCallBack<TypeBeen[]>() {
            @Override
            public void onSuccess(int requestCode, String json, TypeBeen[] typeBeen) {
                try {
                    List<TypeBeen> typeBeens = Arrays.asList(typeBeen);
                    // data is cleared and refilled instead of replaced, so the adapter and the
                    // click callbacks read the same ArrayList object.
                    data.clear();
                    data.addAll(typeBeens);
                    // A new adapter is created and attached on every successful fetch.
                    adepater = new SlideAdepater(SettingNewTypeActivity.this,data);
                    mSr_view.setAdapter(adepater);
                    adepater.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors while fetching are ignored, and the list keeps its previous contents.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }
    private void delate(String sting){
        initPostParams();
        mObjectMap.put("ID",sting);
        // POST with request code 2; on success it only shows a toast, because the row was already
        // removed locally.
        HttpHelper.doPost(this, 2, ConstantApiUrl.PAY_DELEATE_TYPE, mObjectMap, TypeBeen.class, new HttpCallBack<TypeBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, TypeBeen typeBeen) {
               showToast("删除成功");
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast("删除失败");
                // Refetching on failure brings back the row that was removed before the reply
                // arrived.
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows creation, so this also performs the first load, and it reloads after
        // returning from NewTypeActivity.
        getData();
    }
}
