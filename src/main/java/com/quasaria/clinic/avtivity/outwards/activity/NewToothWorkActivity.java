/*
 * Edits a list of tooth-work rows, each a ToothAllBeen holding selected tooth numbers plus a
 * chosen work content and colour, and posts the finished list on RxBus as an RxToothShow. The list
 * arrives in the "TOOTH" extra and is shown by Add_tooth_adepater. The content and colour options
 * are two lists loaded from the server in initData. Row callbacks either open one of two reusable
 * pickers that write the choice into that row, or send the whole list to SeclectToothActivity,
 * which answers under request code 2 and replaces the list. Saving requires every row to have at
 * least one tooth.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.outwards.adapter.Add_tooth_adepater;
import com.quasaria.clinic.avtivity.outwards.bean.OutContentBean;
import com.quasaria.clinic.avtivity.outwards.bean.RxToothShow;
import com.quasaria.clinic.avtivity.outwards.bean.ToothAllBeen;
import com.quasaria.clinic.avtivity.outwards.bean.outTypeBeen;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.RxBus;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;

import java.util.ArrayList;

public class NewToothWorkActivity extends BaseActivity {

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
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.txAddNew)
    TextView txAddNew;
    /**
     * Work-content options filled by getContent; the content picker shows their DictDetailName
     * values, and a pick copies code, name and Price into the row.
     */
    private ArrayList<OutContentBean> data = new ArrayList<>();
    /**
     * Colour options filled by getColor; each supplies a display value and a key that becomes the
     * row's colour id.
     */
    private ArrayList<outTypeBeen> dataclor = new ArrayList<>();
    /**
     * Rows shown by the adapter; initBefore and onActivityResult replace this field wholesale, and
     * the listeners read the field at click time, so they always act on the current list.
     */
    private ArrayList<ToothAllBeen> dataList = new ArrayList<>();
    /**
     * Each picker is built on its first use from the option names present at that moment and
     * reused afterwards; the first serves content, the second colour.
     */
    private ConditionPickerView conditionPickerView;
    private ConditionPickerView conditionPickerView2;
    private Add_tooth_adepater add_tooth_adepater;
    private ToothAllBeen tooth;

    @Override
    protected void initListener() {
        //关闭当前
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //列表项点击回调
        add_tooth_adepater.setOnClickLinster(new Add_tooth_adepater.OnItemOnclick() {

            @Override
            public void onItemClick(View v, int postion) {

            }
            @Override
            //删除一条数据
            public void onDeleteClick(View v, int postion) {
                // postion is the adapter row index; the whole list is redrawn after removal
                // because every later row shifts down by one.
                dataList.remove(postion);
                if (add_tooth_adepater != null)
                    add_tooth_adepater.notifyDataSetChanged();
            }
            @Override
            //选择内容类型
            public void onAddWorkClick(final View view, final int postion) {
                // Names are rebuilt on each click; if getContent has not succeeded yet the list is
                // empty and only a toast appears.
                final ArrayList<String> strings = new ArrayList<String>();
                for (OutContentBean s: data)  strings.add(s.DictDetailName);
                if (ListUtils.isEmpty(strings)) {
                    showToast("没有可用数据");
                    return;
                }
                if (conditionPickerView == null) {
                    conditionPickerView = new ConditionPickerView(NewToothWorkActivity.this, strings);
                }
                if (!conditionPickerView.isShowing()) {
                    // lightof() runs only when the picker actually opens; the dismiss listener
                    // below calls lighton() to undo it.
                    conditionPickerView.showAtLocation(setContentView());
                    lightof();
                }
                // Listeners are set again on every click because one picker is shared by all rows;
                // this binds the callback to the row index and TextView of the current click.
                conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lighton();
                    }
                });

                conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {

                    // position indexes data while postion indexes dataList: choosing the third
                    // option for row 0 copies data[2]'s trimmed name into the view, and its code
                    // as a string, its name and its Price into dataList[0].
                    @Override
                    public void onItemClick(int position) {
                        ((TextView) view).setText(data.get(position).DictDetailName.trim());
                        dataList.get(postion).setContentId((data.get(position).DictDetailCode)+"");
                        dataList.get(postion).setProcessCotnent(data.get(position).DictDetailName);
                        dataList.get(postion).price=data.get(position).Price;

                    }
                });
            }

            @Override
            //选择颜色类型
            public void onAddClorClick(final View view, final int postion) {

                final ArrayList<String> strings = new ArrayList<String>();
                // Values are trimmed for the picker and the label, but setProcessColor below
                // stores the untrimmed value.
                for (outTypeBeen s: dataclor)  strings.add(s.getValue().trim());
                if (ListUtils.isEmpty(strings)) {
                    showToast("没有可用数据");
                    return;
                }
                if (conditionPickerView2 == null) {
                    conditionPickerView2 = new ConditionPickerView(NewToothWorkActivity.this, strings);
                }
                if (!conditionPickerView2.isShowing()) {
                    conditionPickerView2.showAtLocation(setContentView());
                    lightof();
                }
                conditionPickerView2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lighton();
                    }
                });

                conditionPickerView2.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        ((TextView) view).setText(dataclor.get(position).getValue().trim());
                        // The option's key is stored as the row's colour id, and its value as the
                        // colour text.
                        dataList.get(postion).setColorId(dataclor.get(position).getKey());
                        dataList.get(postion).setProcessColor(dataclor.get(position).getValue());
                    }
                });
            }
            @Override
            //选择牙位
            public void onToothClick(View view, int postion) {
                // type stays empty when the row has no teeth yet; otherwise the first tooth number
                // decides: "51" gives "2", while "21" or exactly "50" gives "1".
                String type="";
                ToothAllBeen toothAllBeen=dataList.get(postion);
                ArrayList<String> color =toothAllBeen.getAlllist();
                //按第一个牙位号判断类型
                if(color.size()>0){
                    if(Integer.parseInt(color.get(0))>50){
                        type="2";
                    }else{
                        type="1";
                    }
                }
                // The full list and the row index go to the selection screen, which returns the
                // updated list under request code 2, handled in onActivityResult.
                Bundle bundle =new Bundle();
                bundle.putSerializable("ToothNumsList",dataList);
                bundle.putString("postion",String.valueOf(postion));
                bundle.putString("type", type);
                toActivityForResult(SeclectToothActivity.class, bundle, 2);

            }
        });
        //点击添加一条数据
        txAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ten rows is the cap; at ten or more only a toast is shown and nothing opens.
                if(dataList.size()>=10){
                    ToastUtils.showToast("最多只能选择10个牙位！");
                }else {
                    // This path starts the selection screen without awaiting a result and closes
                    // the current screen, passing along the rows collected so far.
                    Bundle toBundle = new Bundle();
                    toBundle.putSerializable("ToothNumsList", dataList);
                    toActivity(SeclectToothActivity.class, toBundle);
                    finish();
                }
            }
        });
        //点击右上保存按钮
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row passes if any of its four tooth lists is non-empty; the first row with
                    // all four empty stops the save with a toast.
                    for(ToothAllBeen toothallbeen : dataList){
                    if(toothallbeen.getTooth_left_top().size()==0 && toothallbeen.getTooth_left_bootom().size()==0 && toothallbeen.getTooth_right_bootom().size()==0 && toothallbeen.getTooth_right_top().size()==0){
                        showToast("请选择牙位");
                        return;
                    }
                }
                // An empty list skips the loop above entirely, so this check is what rejects it.
                if(dataList.size() == 0){
                    ToastUtils.showToast("请添加加工内容");
                }else {
                    // The list reaches whatever subscribes to RxToothShow on RxBus, then the
                    // screen closes without setting an activity result.
                    RxToothShow rxToothShow= new RxToothShow();
                    rxToothShow.setDataList(dataList);
                    RxBus.getDefault().post(rxToothShow);
                    finish();
                }

                }
            });
    }

    @Override
    public void initBefore() {
        // When extras exist, dataList takes the "TOOTH" extra in place of the empty default list.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dataList = (ArrayList<ToothAllBeen>) extras.get("TOOTH");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_tooth_work;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("保存");
        txTitle.setText("添加加工内容");
    }

    @Override
    public void initData() {
        //初始化recycleView
        add_tooth_adepater = new Add_tooth_adepater(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(add_tooth_adepater);
        if (add_tooth_adepater != null)
            add_tooth_adepater.setData(dataList);
        // Both option lists load asynchronously; the pickers read them only when a row is clicked,
        // so they may still be empty at that point.
        getContent();
        getColor();
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2, issued by onToothClick, is handled; the returned "TOOTH" list
        // replaces dataList and is pushed to the adapter.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            dataList= (ArrayList<ToothAllBeen>) data.getSerializableExtra("TOOTH");
            add_tooth_adepater.setData(dataList);

        }
    }
    public void getContent() {
        initPostParams();
        // The lookup is scoped by the hospital code stored in SPUtil, or an empty string if none
        // is stored.
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode",""));
        //调用接口地址
        HttpHelper.doGet(this, 1, ConstantApiUrl.OUTLISTTYP, mObjectMap, OutContentBean[].class, new HttpCallBack<OutContentBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, OutContentBean[] outContentBeen) {
                // Results are appended, so a second call would add the options again; errors are
                // ignored and leave the list unchanged.
                for (int i=0; i<outContentBeen.length;i++) {
                    data.add(outContentBeen[i]);
                }
            }
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
            }
        });

    }
    public void getColor() {
        initPostParams();
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode","") );
        //调用接口地址
        HttpHelper.doGet(this, 1, ConstantApiUrl.OUTLISTCOLOR, mObjectMap, outTypeBeen[].class, new HttpCallBack<outTypeBeen[]>() {
            @Override
            public void onSuccess(int requestCode, String json, outTypeBeen[] outTypeBeen) {
                // Colour options are appended the same way as content options, and failures
                // likewise leave dataclor unchanged.
                for (int i=0; i<outTypeBeen.length;i++) {
                    dataclor.add(outTypeBeen[i]);
                }
            }
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
            }
        });
    }

}
