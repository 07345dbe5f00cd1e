/*
 * Lets the user mark tooth positions on two tabbed pages, one per tooth fragment, and then either
 * returns the edited list to the caller or forwards a new marking to NewToothWorkActivity.
 * initBefore reads three extras: the incoming list, the index string postion and the type code.
 * initView uses type to decide which fragment receives that list as arguments and which tab opens
 * first. The save button set up in initListener reads the marked quadrants from the fragment on
 * the current tab, and when at least one quadrant is non-empty it packs the data under the key
 * "TOOTH". Every path that saves also finishes this activity; otherwise a toast is shown and the
 * screen stays open.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.outwards.adapter.ToohAdpater;
import com.quasaria.clinic.avtivity.outwards.bean.ToothAllBeen;
import com.quasaria.clinic.avtivity.outwards.fragment.ChildToothFragement;
import com.quasaria.clinic.avtivity.outwards.fragment.YoungToothFragement;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SeclectToothActivity extends BaseActivity {

    /**
     * Tab titles, in the same order as the fragments added in initView, so index 0 pairs with
     * YoungToothFragement and index 1 with ChildToothFragement.
     */
    private String[] data={"恒牙","乳牙"};
    private ViewPager viewPager;
    private SlidingTabLayout sinatab;
    /**
     * Page list handed to the adapter; initView fills it once with exactly two entries.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private ChildToothFragement childToothFragement;
    private YoungToothFragement youngToothFragement;
    private ToohAdpater adepater;
    private TextView tvleftBtn;
    private  TextView tx_title;
    private TextView right_btn;
    private TextView tv_right_alight_right_button;
    /**
     * Holds the list received under "ToothNumsList". In edit mode one entry is overwritten at
     * index postion; in create mode the new marking is appended. The list is then sent on under
     * "TOOTH".
     */
    private ArrayList<ToothAllBeen> DataList=new ArrayList<>();
    /**
     * Index into DataList, kept as a string from the extras. A non-null value selects edit mode in
     * the save handler, where it is parsed with Integer.parseInt.
     */
    private String postion;
    /**
     * Type code from the extras: "1" opens on the first tab and hands the list to the young
     * fragment, and "2" opens on the second tab and hands it to the child fragment.
     */
    private String type;

    @Override
    protected void initListener() {
        tvleftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back button closes without setting a result.
                finish();
            }
        });

        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // The title of the page currently shown decides which fragment's data is read.
                String tablatyType = adepater.getPageTitle(viewPager.getCurrentItem()).toString();//获取当前标签
                // A non-null postion means an existing entry is being edited and the result goes
                // back to the caller; null means a new marking.
                if(postion!=null) {//列表传过来的数据
                    if (tablatyType == "恒牙") {

                        // The list was handed to this same fragment (type "1"), so the fragment
                        // returns its own modified copy of the whole list and the index it edited,
                        // and that list is returned as is.
                        if(type.equals("1")){//恒牙
                        ArrayList<ToothAllBeen> mList =  youngToothFragement.getModfiYoungData();
                            int postion = youngToothFragement.getPostion();

                            // A null or empty list shows a toast; otherwise the entry at the
                            // fragment's index is checked.
                            if(mList!=null&&mList.size()>0){
                                ToothAllBeen toothAllBeen = mList.get(postion);
                                // Saving needs at least one of the four quadrant lists to be
                                // non-empty; for example, four empty quadrant lists give the toast
                                // instead.
                                if(toothAllBeen.getTooth_left_top().size() > 0||
                                        toothAllBeen.getTooth_left_bootom().size()>0
                                        ||toothAllBeen.getTooth_right_top().size()>0
                                        ||toothAllBeen.getTooth_right_bootom().size()>0){
                                    bundle.putSerializable("TOOTH", mList);//返回选中的牙位数据
                                    intent.putExtras(bundle);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }else{
                                    ToastUtils.showToast("请选择牙位!");
                                }

                            }else{
                                ToastUtils.showToast("请先选择牙位");
                            }

                        }else {
                            // Here the list was not given to this fragment, so only its single
                            // current marking is read and merged into DataList at postion.
                            ToothAllBeen   mList = youngToothFragement.getToothYoungdata();//当前标记的数据
                            if (mList != null) {
                                if(mList.getTooth_left_top().size() > 0||
                                        mList.getTooth_left_bootom().size()>0
                                        ||mList.getTooth_right_bootom().size()>0
                                        ||mList.getTooth_right_top().size()>0){
                                    // The existing entry is updated in place by copying the four
                                    // quadrant lists; its other fields stay as they were.
                                    ToothAllBeen   toothAllBeen = DataList.get(Integer.parseInt(postion));
                                    toothAllBeen.setTooth_left_top(mList.getTooth_left_top());
                                    toothAllBeen.setTooth_left_bootom(mList.getTooth_left_bootom());
                                    toothAllBeen.setTooth_right_top(mList.getTooth_right_top());
                                    toothAllBeen.setTooth_right_bootom(mList.getTooth_right_bootom());

                                    if(ListUtils.isEmpty(DataList)){
                                        DataList=new ArrayList<>();
                                    }
                                    // Writes the entry back at the same index, so the list size
                                    // does not change.
                                    DataList.set(Integer.parseInt(postion),toothAllBeen);

                                    bundle.putSerializable("TOOTH",DataList);//返回选中的牙位数据
                                    intent.putExtras(bundle);
                                    setResult(Activity.RESULT_OK,intent);
                                    finish();
                                }else{
                                    ToastUtils.showToast("请选择牙位!");
                                }

                            }else {
                                ToastUtils.showToast("请选择牙位!");
                            }
                        }
                    } else if (tablatyType == "乳牙") {
                        // Same as the type "1" case, but for the second tab: the child fragment
                        // edited the list itself and reports the index.
                        if(type.equals("2")){
                            ArrayList<ToothAllBeen> childToothdatas = childToothFragement.getModfiChildData();
                            int postion = childToothFragement.getPostion();
                            if(childToothdatas!=null&&childToothdatas.size()>0){
                                ToothAllBeen toothAllBeen = childToothdatas.get(postion);
                                if(toothAllBeen.getTooth_left_top().size() > 0||
                                        toothAllBeen.getTooth_left_bootom().size()>0
                                        ||toothAllBeen.getTooth_right_top().size()>0
                                        ||toothAllBeen.getTooth_right_bootom().size()>0){
                                    bundle.putSerializable("TOOTH", childToothdatas);//返回选中的牙位数据
                                    intent.putExtras(bundle);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }else{
                                    ToastUtils.showToast("请选择牙位!");
                                }

                            }else{
                                ToastUtils.showToast("请选择牙位!");
                            }


                        }else {
                            // Single marking from the child fragment, merged into DataList at
                            // postion the same way as on the first tab.
                            ToothAllBeen   saveList = childToothFragement.getChildList();
                            if (saveList != null) {

                                if(saveList.getTooth_left_top().size() > 0||
                                        saveList.getTooth_left_bootom().size()>0
                                        ||saveList.getTooth_right_bootom().size()>0
                                        ||saveList.getTooth_right_top().size()>0){
                                    // Index parsed again from postion; the four quadrants are
                                    // copied onto the entry already stored there.
                                    ToothAllBeen toothAllBeen = DataList.get(Integer.parseInt(postion));

                                    toothAllBeen.setTooth_left_top(saveList.getTooth_left_top());
                                    toothAllBeen.setTooth_left_bootom(saveList.getTooth_left_bootom());
                                    toothAllBeen.setTooth_right_top(saveList.getTooth_right_top());
                                    toothAllBeen.setTooth_right_bootom(saveList.getTooth_right_bootom());

                                    if(ListUtils.isEmpty(DataList)){
                                        DataList=new ArrayList<>();
                                    }
                                    DataList.set(Integer.parseInt(postion),toothAllBeen);

                                    bundle.putSerializable("TOOTH",DataList);//返回选中的牙位数据
                                    intent.putExtras(bundle);
                                    setResult(Activity.RESULT_OK,intent);
                                    finish();
                                }else{
                                    ToastUtils.showToast("请选择牙位!");
                                }

                            }else {
                                ToastUtils.showToast("请选择牙位!");
                            }
                        }
                    }
                }else {//新建标记的数据
                    if (tablatyType == "恒牙") {
                        ToothAllBeen toothYoungdata = youngToothFragement.getToothYoungdata();
                        if (toothYoungdata != null) {
                            if(toothYoungdata.getTooth_left_top().size() > 0||
                                    toothYoungdata.getTooth_left_bootom().size()>0
                                    ||toothYoungdata.getTooth_right_bootom().size()>0
                                    ||toothYoungdata.getTooth_right_top().size()>0){
                                // Appending keeps any entries received from the extras, with the
                                // new one last.
                                DataList.add(toothYoungdata);
                                bundle.putSerializable("TOOTH",DataList);//把数据传到新的界面
                                intent.putExtras(bundle);
                                // The bundle goes to a newly started screen, and this one closes
                                // right after.
                                intent.setClass(SeclectToothActivity.this, NewToothWorkActivity.class);
                                startActivity(intent);
                                finish();
                            }else{
                                ToastUtils.showToast("请选择牙位!");
                            }

                        }else {
                            ToastUtils.showToast("请选择牙位!");
                        }
                    } else if (tablatyType == "乳牙") {
                        // Same checks as on the first tab, reading the child fragment's marking.
                        ToothAllBeen   toothYoungdata = childToothFragement.getChildList();
                        if (toothYoungdata != null) {
                            if(toothYoungdata.getTooth_left_top().size() > 0||
                                    toothYoungdata.getTooth_left_bootom().size()>0
                                    ||toothYoungdata.getTooth_right_bootom().size()>0
                                    ||toothYoungdata.getTooth_right_top().size()>0){
                                DataList.add(toothYoungdata);
                                bundle.putSerializable("TOOTH",DataList);//把数据传到新的界面
                                intent.putExtras(bundle);
                                intent.setClass(SeclectToothActivity.this, NewToothWorkActivity.class);
                                startActivity(intent);
                                finish();
                            }else{
                                ToastUtils.showToast("请选择牙位!");
                            }

                        }else {
                            ToastUtils.showToast("请选择牙位!");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initBefore() {
        // Must run before initView, which reads the type and postion set here.
        Intent intent=getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle!=null){
            // Raw cast of the serializable extra; if the key is absent, DataList stays empty.
            ArrayList<ToothAllBeen> toothNumsList = (ArrayList)bundle.get("ToothNumsList");
            if(toothNumsList!=null){
                DataList.addAll(toothNumsList);
            }
            postion = bundle.getString("postion");
            type = bundle.getString("type");
        }

    }



    /**
     * 设置布局
     */
    public int setContentView() {
        return R.layout.activity_seclect_tooth;
    }

    /**
     * 初始化View
     */
    public void initView() {
        tvleftBtn = (TextView) findViewById(R.id.left_btn);
        tx_title = (TextView) findViewById(R.id.tx_title);
        tv_right_alight_right_button = (TextView) findViewById(R.id.tv_right_alight_right_button);
        right_btn = (TextView) findViewById(R.id.right_btn);
        sinatab= (SlidingTabLayout) findViewById(R.id.slindTab);
        viewPager= (ViewPager) findViewById(R.id.vp_pager);
        Bundle bund=new Bundle();

        // A non-null type means editing. Only the fragment that matches the type gets the "post"
        // index and the list as arguments; the other one starts without arguments.
        if(type!=null) {//修改已有的数据
            if (type.equals("1")) {
                childToothFragement = new ChildToothFragement();
                youngToothFragement = new YoungToothFragement();
                bund.putString("post", postion);
                bund.putSerializable("list",DataList);
                youngToothFragement.setArguments(bund);
            }else if(type.equals("2")){
                childToothFragement = new ChildToothFragement();
                youngToothFragement = new YoungToothFragement();
                bund.putString("post", postion);
                bund.putSerializable("list",DataList);
                childToothFragement.setArguments(bund);
            }
        }else{
            // Create mode: both fragments start without arguments.
            youngToothFragement = new YoungToothFragement();
            childToothFragement = new ChildToothFragement();

        }
        // The order here must match the title array, because the adapter receives both together.
        fragments.add(youngToothFragement);
        fragments.add(childToothFragement);
        // The adapter is built on the support fragment manager and then bound to the pager and the
        // sliding tab strip.
        adepater=new ToohAdpater(getSupportFragmentManager());
        adepater.setDate(data,fragments);
        viewPager.setAdapter(adepater);
        sinatab.setViewPager(viewPager);
        // Picks the starting page: index 1 only for type "2", and index 0 otherwise, including
        // when type is null or some other code.
        if(type!=null) {
            if (type.equals("2")) {
                viewPager.setCurrentItem(1);
            }else{
                viewPager.setCurrentItem(0);
            }
        }else{
            viewPager.setCurrentItem(0);
        }

    }

    /**
     * 初始化数据
     */
    public void initData() {
         // The left button's text is drawn with the application's icon font.
         tvleftBtn.setTypeface(QieZiApplication.ICON_FONT);
        // Title and save label are set here, after the views are found in initView.
        tx_title.setText("标记牙位");
        right_btn.setText("保存");

    }
}
