/*
 * Shows a five-column grid of icon URLs fetched from the PAY_ICON_TYPE endpoint for the type
 * passed in the launching intent, and returns the chosen icon's URL to the caller. initBefore
 * stores the type, and getData sends it as the query parameter. getData wraps each returned string
 * in an Iconben and hands the list to a SecledAdepater, whose check listener records the chosen
 * item. The confirm button finishes with result code 2 and an "Icon" extra, but only after an item
 * has been chosen.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.income.adapter.SecledAdepater;
import com.quasaria.clinic.avtivity.income.bean.Iconben;
import com.quasaria.clinic.avtivity.income.bean.TypeBeen;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class NewSelectIconActivity extends BaseActivity {

    private SecledAdepater adepater;
    private RecyclerView mRecyclerview;
    /**
     * Null until the adapter reports a check; the confirm handler will not finish while it stays
     * null.
     */
    private Iconben icon;

    private TextView tv_left;
    private TextView tv_tile;
    private RelativeLayout rl_Layout;
    private TextView tv_right;

    public static final int IN = 0;
    public static final int OUT = 1;
    private int type;

    /**
     * Backing list for the adapter; getData appends to it rather than replacing it.
     */
    ArrayList<Iconben> data = new ArrayList<>();

    @Override
    protected void initListener() {
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Without a chosen icon a toast asks for one and the activity stays open.
                 if(icon != null){
                     Intent intent = new Intent();
                     intent.putExtra("Icon",icon.getUrl());
                     // The caller reads the "Icon" extra; NewTypeActivity checks only its request
                     // code and a non-null intent, not this result code of 2.
                     setResult(2,intent);
                     finish();
                 }else{
                     ToastUtils.showToast("图标不能为空");
                 }
            }
        });

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with a null data intent, so no
                // icon is applied there.
                finish();
            }
        });
    }

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, type stays 0, the same value as IN, and that is what getData sends.
        if(bundle != null){
            type = bundle.getInt("type");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_select_icon;
    }

    @Override
    public void initView() {
        tv_left = (TextView) findViewById(R.id.left_btn);
        tv_tile = (TextView) findViewById(R.id.tx_title);
        tv_right = (TextView) findViewById(R.id.right_btn);
        tv_right.setText("确定");
        tv_right.setTextColor(getResources().getColor(R.color.bg_black));
        tv_left.setTypeface(QieZiApplication.ICON_FONT);
        tv_left.setTextColor(getResources().getColor(R.color.bg_black));
        rl_Layout = (RelativeLayout) findViewById(R.id.title_base_backgroud);
        mRecyclerview = (RecyclerView) findViewById(R.id.mRecycleView);
        // Five icons per row.
        GridLayoutManager manager = new GridLayoutManager(this,5);
        mRecyclerview.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        tv_tile.setTextColor(getResources().getColor(R.color.bg_black));
        tv_tile.setText("选择图标");
        getData();
    }

    public void getData() {
        initPostParams();
        mObjectMap.put("type", type);
        HttpHelper.doGet(this, 1, ConstantApiUrl.PAY_ICON_TYPE, mObjectMap, TypeBeen.class, new HttpCallBack<TypeBeen>() {
            @Override
            public void onSuccess(int requestCode, String json, TypeBeen typeBeen) {
                try {
                    // The raw response body is parsed as a JSON array of strings; for example
                    // ["a.png","b.png"] yields two Iconben items. The TypeBeen argument is not
                    // used.
                    JSONArray array = new JSONArray(String.valueOf(json));
                    String icd = null;
                    for (int i = 0; i < array.length(); i ++){
                        // A non-string element makes this cast throw, which skips the rest of the
                        // loop and the adapter setup through the catch below.
                        icd = (String) array.get(i);
                        data.add(new Iconben(false,icd));
                    }

                    // The adapter is created only after the list is filled, so the whole grid
                    // appears at once when the response arrives.
                    adepater = new SecledAdepater(NewSelectIconActivity.this,data);
                    mRecyclerview.setAdapter(adepater);
                    adepater.setOnCheckListener(new SecledAdepater.OnCheckListener() {
                        @Override
                        public void onItemClick(Iconben bean, int pos) {
                            // Only the most recently checked item is kept; pos is not used.
                            icon = bean;
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the grid empty and shows no message.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }
}
