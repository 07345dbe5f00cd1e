/*
 * Lets the user pick charge items and quantities for a hospital, then hands the picks back to the
 * calling screen. One GET request loads every charge item, and the same JSON is parsed twice: once
 * into categories for the left menu and once into a flat item list for the right list. Each
 * right-hand item carries a StickName of the form "group-type", and that string links the two
 * lists in both directions: scrolling the right list highlights the matching left entry, and
 * tapping a left entry scrolls the right list to the first item with that StickName. The cart is
 * not stored separately. initShoppingCartNumber rebuilds it after every change from the items
 * whose TotalNumber is above zero, and finishAnd2EditActivity turns that cart into the "billlist"
 * result.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.adapter.AddChargeItemsDetailsLeftAdapter;
import com.quasaria.clinic.avtivity.paybalance.adapter.AddChargeItemsDetailsRightAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsBriefListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsLeftListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsLeftListBeanPlus;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListItemListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.BillItemBean;
import com.quasaria.clinic.avtivity.paybalance.views.AddChargeItemsDetailsShoppingCartPopuwindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：明细收费项目界面
 */

public class AddChargingItemsDetailsActivity extends BaseActivity implements View.OnClickListener, AddChargeItemsDetailsLeftAdapter.OnItemClickListener {
    private RecyclerView rcvAddChargeItemsDetailsLeft;//左边
    private RecyclerView rcvAddChargeItemsDetailsRight;//右边
    private ImageView ivAddChargingItemsDetailsShoppingCart;//购物车
    /**
     * Badge over the cart icon. It is hidden when the cart is empty and shows "99+" once the total
     * quantity passes 99.
     */
    private TextView tvAddChargingItemsBriefShoppingCartNumber;//出现在购物车界面的数量提示
    private TextView tvAddChargingItemsTag;
    private TextView tvAddChargingItemsDetailsTotalMoney;//合计总金额
    private TextView tvAddChargingItemsDetailsOk;//确定
    private TextView tvStickyHeaderViewAddChargingItemsDetailsRight;//右边悬浮条
    private RelativeLayout rl_add_charging_items_details_shopping_cart;//购物车总的区域
    private RelativeLayout rl_add_charging_items_details_shopping_cart_bottom;//购物车区域边距


    private LinearLayoutManager linearLayoutManager;//右边recyclerview的布局管理
    private LinearLayoutManager leftlinearLayoutManager;//左边recyclerview的布局管理

    /**
     * Cart snapshot, meaning the right-list items whose TotalNumber is above zero.
     * initShoppingCartNumber replaces it with a new list on each call, and the popup's
     * onDataChanged replaces it too. finishAnd2EditActivity reads it to build the result.
     */
    private ArrayList<AddChargingItemsDetailsListItemListBean> temporary_addChargingItemsDetailsListItemListBeen;//购物车内容
    /**
     * Left menu entries. Index 0 is the fixed combined-charge entry, followed by treatment types
     * and then drug types, in the same order as the sections of the right list.
     */
    private ArrayList<AddChargingItemsDetailsLeftListBeanPlus> addChargingItemsDetailsLeftListBeanPluses;//左边的数据
    /**
     * Right list of every charge item, flattened. The right adapter, the scroll sync, the popup
     * callbacks and the search screen all read or change the TotalNumber of these same objects.
     */
    private ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeen;//右边的数据

    private AddChargeItemsDetailsShoppingCartPopuwindow addChargeItemsDetailsShoppingCartPopuwindow;//设置购物车
    private AddChargeItemsDetailsRightAdapter addChargeItemsDetailsRightAdapter;//右侧内容适配器
    private AddChargeItemsDetailsLeftAdapter addChargeItemsDetailsLeftAdapter;//左侧内容适配器
    /**
     * Items the caller already picked, matched by ChargeItemID so their quantity and discount are
     * filled in when the list loads. It stays null if the intent has no extras.
     */
    private List<BillItemBean> billItemBean;//传入的已选项目，用于在详情列表中默认带出

    private String hospitalCode;//医院编码

    /**
     * Sum of the TotalNumber values in the cart, not a count of distinct items. It decides whether
     * the OK button works and whether the cart popup may open.
     */
    private int number;//总数量提示

    private TextView leftBtn;
    private TextView txTitle;// 标题
    private TextView rightBtn;

    @Override
    public int setContentView() {
        return R.layout.activity_add_charging_items_details;
    }

    @Override
    public void initView() {
        rcvAddChargeItemsDetailsLeft = (RecyclerView) findViewById(R.id.rcv_add_charge_items_details_left);
        rcvAddChargeItemsDetailsRight = (RecyclerView) findViewById(R.id.rcv_add_charge_items_details_right);
        ivAddChargingItemsDetailsShoppingCart = (ImageView) findViewById(R.id.iv_add_charging_items_details_shopping_cart);
        tvAddChargingItemsBriefShoppingCartNumber = (TextView) findViewById(R.id.tv_add_charging_items_brief_shopping_cart_number);
        tvAddChargingItemsTag = (TextView) findViewById(R.id.tv_add_charging_items_tag);
        tvAddChargingItemsDetailsTotalMoney = (TextView) findViewById(R.id.tv_add_charging_items_details_total_money);
        tvAddChargingItemsDetailsOk = (TextView) findViewById(R.id.tv_add_charging_items_details_ok);
        tvStickyHeaderViewAddChargingItemsDetailsRight = (TextView) findViewById(R.id.tv_sticky_header_view_add_charging_items_details_right);
        rl_add_charging_items_details_shopping_cart = (RelativeLayout) findViewById(R.id.rl_add_charging_items_details_shopping_cart);
        rl_add_charging_items_details_shopping_cart_bottom = (RelativeLayout) findViewById(R.id.rl_add_charging_items_details_shopping_cart_bottom);
        // Starts in the empty-cart look: grey icon and grey OK background, the same styling
        // initShoppingCartNumber applies when the quantity is zero.
        ivAddChargingItemsDetailsShoppingCart.setBackgroundResource(R.drawable.mon_icon_def0);
        tvAddChargingItemsDetailsOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);

        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("明细收费项目");
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText(R.string.qz_11);
    }

    @Override
    public void initData() {
        // "billlist" is the same key finishAnd2EditActivity writes, so a caller can pass the
        // previous result back in and have it preselected.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            billItemBean = mBundle.getParcelableArrayList("billlist");
            hospitalCode = mBundle.getString("hospitalCode", "");
        }
        // Both layout managers must exist before the request starts, because its callback attaches
        // adapters and the scroll listener calls findFirstVisibleItemPosition on the right one.
        leftlinearLayoutManager = new LinearLayoutManager(this);
        rcvAddChargeItemsDetailsLeft.setLayoutManager(leftlinearLayoutManager);
        linearLayoutManager = new LinearLayoutManager(this);
        rcvAddChargeItemsDetailsRight.setLayoutManager(linearLayoutManager);
        getDataList();
    }

    private void getDataList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/ChargeItem/GetAll";
        mObjectMap.put("hospitalCode", hospitalCode);
        // Request code 9. The typed successRequest is ignored; the raw json is parsed instead into
        // the two shapes this screen needs.
        HttpHelper.doGet(this,9,url,mObjectMap,AddChargingItemsBriefListBean.class,new HttpCallBack<AddChargingItemsBriefListBean>(){
            @Override
            public void onSuccess(int requestCode, String json, AddChargingItemsBriefListBean successRequest) {
                // Any exception from parsing or list building is only printed, so a failure here
                // leaves the lists and adapters unset.
                try {
                    AddChargingItemsDetailsListBean addChargingItemsDetailsListBean = new Gson().fromJson(json, AddChargingItemsDetailsListBean.class);
                    AddChargingItemsDetailsLeftListBean addChargingItemsDetailsLeftListBean = new Gson().fromJson(json, AddChargingItemsDetailsLeftListBean.class);
                    // The left list is built first. The scroll listener later indexes both lists
                    // with positions from the right list.
                    initLeftListData(addChargingItemsDetailsLeftListBean);
                    //加载
                    initListData(addChargingItemsDetailsListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /***
     * 设置左边的列表数据
     * @param addChargingItemsDetailsLeftListBean
     */
    private void initLeftListData(AddChargingItemsDetailsLeftListBean addChargingItemsDetailsLeftListBean) {
        addChargingItemsDetailsLeftListBeanPluses = new ArrayList<>();
        //将平级的数据与不平级的数据组合成一个集合
        AddChargingItemsDetailsLeftListBeanPlus addChargingItemsDetailsLeftListBeanPlus01 = new AddChargingItemsDetailsLeftListBeanPlus();
        addChargingItemsDetailsLeftListBeanPlus01.GroupName = "组合收费";
        addChargingItemsDetailsLeftListBeanPlus01.SecondGroupName = "组合收费";
        // The combined-charge entry starts highlighted, which matches the right list opening at
        // its top, where the combined items sit.
        addChargingItemsDetailsLeftListBeanPlus01.isChecked = true;
        addChargingItemsDetailsLeftListBeanPluses.add(addChargingItemsDetailsLeftListBeanPlus01);

        // Each treatment type adds one entry with GroupName set to the treatment label. If
        // TypeList0 holds types A and B and TypeList1 holds C, the menu becomes [combined,
        // treatment/A, treatment/B, drug/C] at indices 0 to 3.
        for (AddChargingItemsDetailsLeftListBean.TypeList0Bean typeList1BeanX: addChargingItemsDetailsLeftListBean.TypeList0 ) {
            AddChargingItemsDetailsLeftListBeanPlus addChargingItemsDetailsLeftListBeanPlus = new AddChargingItemsDetailsLeftListBeanPlus();
            addChargingItemsDetailsLeftListBeanPlus.GroupName = "诊疗类";
            addChargingItemsDetailsLeftListBeanPlus.SecondGroupName  = typeList1BeanX.TypeName;
            addChargingItemsDetailsLeftListBeanPluses.add(addChargingItemsDetailsLeftListBeanPlus);
        }

        // Drug types come from TypeList1 and are appended after all treatment types.
        for (AddChargingItemsDetailsLeftListBean.TypeList0Bean typeList2BeanX: addChargingItemsDetailsLeftListBean.TypeList1 ) {
            AddChargingItemsDetailsLeftListBeanPlus addChargingItemsDetailsLeftListBeanPlus = new AddChargingItemsDetailsLeftListBeanPlus();
            addChargingItemsDetailsLeftListBeanPlus.GroupName = "药品类";
            addChargingItemsDetailsLeftListBeanPlus.SecondGroupName  = typeList2BeanX.TypeName;
            addChargingItemsDetailsLeftListBeanPluses.add(addChargingItemsDetailsLeftListBeanPlus);
        }

        addChargeItemsDetailsLeftAdapter = new AddChargeItemsDetailsLeftAdapter(addChargingItemsDetailsLeftListBeanPluses, this);
        rcvAddChargeItemsDetailsLeft.setAdapter(addChargeItemsDetailsLeftAdapter);
        // The activity is the click listener; onItemClick scrolls the right list to the chosen
        // section.
        addChargeItemsDetailsLeftAdapter.setOnItemClickListener( this);
    }

    /***
     * 设置右边的列表数据
     * @param addChargingItemsDetailsListBean
     */
    private void initListData(AddChargingItemsDetailsListBean addChargingItemsDetailsListBean) {
        if (addChargingItemsDetailsListBean != null) {
            // The list is rebuilt from scratch, and its order is combined items, then treatment
            // items, then drug items. This matches the order of the left menu.
            listItemListBeen = new ArrayList<>();
            if (!ListUtils.isEmpty(addChargingItemsDetailsListBean.GroupList)) {
                for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : addChargingItemsDetailsListBean.GroupList) {
                    // Combined items get the bare combined label as StickName, with no "-type"
                    // suffix. TypeName is filled from GroupName so each row still has a type text.
                    addChargingItemsDetailsListItemListBean.StickName = "组合收费";
                    addChargingItemsDetailsListItemListBean.TypeName = addChargingItemsDetailsListItemListBean.GroupName;
                    addChargingItemsDetailsListItemListBean.isGroup = true;
                    listItemListBeen.add(addChargingItemsDetailsListItemListBean);
                }
            }


            LogUtil.d("集合大小0", "" + listItemListBeen.size());
            if (!ListUtils.isEmpty(addChargingItemsDetailsListBean.TypeList0)) {
                for (AddChargingItemsDetailsListBean.TypeListBean groupListBean : addChargingItemsDetailsListBean.TypeList0) {
                    for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : groupListBean.ItemList) {
                        addChargingItemsDetailsListItemListBean.isGroup = false;
                        // Treatment items are tagged "treatment label-TypeName", which equals
                        // GroupName + "-" + SecondGroupName of their left menu entry. That
                        // equality is what the scroll sync and onItemClick test.
                        addChargingItemsDetailsListItemListBean.StickName = "诊疗类-" + groupListBean.TypeName;
                        listItemListBeen.add(addChargingItemsDetailsListItemListBean);
                    }
                }
            }

            LogUtil.d("集合大小1", "" + listItemListBeen.size());
            if (!ListUtils.isEmpty(addChargingItemsDetailsListBean.TypeList1)) {
                for (AddChargingItemsDetailsListBean.TypeListBean groupListBean : addChargingItemsDetailsListBean.TypeList1) {
                    for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : groupListBean.ItemList) {
                        addChargingItemsDetailsListItemListBean.isGroup = false;
                        // Drug items use the drug label prefix, matching the drug entries of the
                        // left menu.
                        addChargingItemsDetailsListItemListBean.StickName = "药品类-" + groupListBean.TypeName;
                        listItemListBeen.add(addChargingItemsDetailsListItemListBean);
                    }
                }
            }

            LogUtil.d("集合大小2", "" + listItemListBeen.size());


            //这里面装着已经选择过后需要默认带入的项目
            for (AddChargingItemsDetailsListItemListBean addChargingItems : listItemListBeen) {
                // Every item starts with discount 100. A preselected item then takes its discount
                // from the matching bill entry.
                addChargingItems.discount = 100;
                if (!ListUtils.isEmpty(billItemBean)) {
                    for (BillItemBean billItem : billItemBean) {
                        // The inner loop does not stop at the first match, so if two bill entries
                        // share a ChargeItemID the later one sets the quantity and discount.
                        if (addChargingItems.ID.equals(billItem.ChargeItemID)) {
                            // Number is carried as a string, because finishAnd2EditActivity writes
                            // it with "" + TotalNumber. A value that cannot be parsed throws here,
                            // and the try in onSuccess catches it.
                            addChargingItems.TotalNumber =Integer.parseInt(billItem.Number) ;
                            addChargingItems.discount=billItem.Discount;
                        }
                    }
                }
            }
            //设置初始购物车的数量,并设置进行相应的UI的改动
            initShoppingCartNumber(listItemListBeen);
            addChargeItemsDetailsRightAdapter = new AddChargeItemsDetailsRightAdapter(listItemListBeen, this);
            rcvAddChargeItemsDetailsRight.setAdapter(addChargeItemsDetailsRightAdapter);
            // The right adapter reports quantity changes with the full list, and the cart and
            // bottom bar are recomputed from it.
            addChargeItemsDetailsRightAdapter.setOnItemClickListener(new AddChargeItemsDetailsRightAdapter.OnItemClickListener() {
                @Override
                public void onItemNumberChangerd(List<AddChargingItemsDetailsListItemListBean> listItemListBeen) {
                    //点击右边item改变数量后，需要去改变一系列的Ui
                    initShoppingCartNumber(listItemListBeen);
                }
            });
        }
    }

    /**
     * 统计购物车中的项目数量与总金额，并刷新底部状态
     *
     * @param listItemListBeen
     */
    private void initShoppingCartNumber(List<AddChargingItemsDetailsListItemListBean> listItemListBeen) {
        // A new cart list is built on every call. Any list handed to the popup earlier keeps its
        // old contents.
        temporary_addChargingItemsDetailsListItemListBeen = new ArrayList<>();
        for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : listItemListBeen) {
            // Only quantities above zero count, so items set back to 0 drop out of the cart and
            // out of the result.
            if (addChargingItemsDetailsListItemListBean.TotalNumber > 0) {
                temporary_addChargingItemsDetailsListItemListBeen.add(addChargingItemsDetailsListItemListBean);
            }
        }
        // Worked case: quantity 2 at price 15.5 plus quantity 1 at price 3 gives number = 3 and
        // totalMoney = 34.0. The badge then reads "3".
        double totalMoney = 0;
        number = 0;
        for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : temporary_addChargingItemsDetailsListItemListBeen) {
            number = addChargingItemsDetailsListItemListBean.TotalNumber + number;
            totalMoney += addChargingItemsDetailsListItemListBean.TotalNumber * addChargingItemsDetailsListItemListBean.Price;
        }
        //合计总金额
        tvAddChargingItemsDetailsTotalMoney.setText("￥" + StringUtils.formatString(totalMoney));
        //刷新一下底部状态
        if (number > 0) {
            tvAddChargingItemsDetailsOk.setBackgroundResource(R.drawable.bg_all_register_screen_ok);
            ivAddChargingItemsDetailsShoppingCart.setBackgroundResource(R.drawable.bg_add_charge_items_details_shopping_cart);
            tvAddChargingItemsBriefShoppingCartNumber.setVisibility(View.VISIBLE);
            if (number > 99) {
                tvAddChargingItemsBriefShoppingCartNumber.setText("99+");
            } else {
                tvAddChargingItemsBriefShoppingCartNumber.setText("" + number);
            }

        } else {
            tvAddChargingItemsBriefShoppingCartNumber.setVisibility(View.GONE);
            ivAddChargingItemsDetailsShoppingCart.setBackgroundResource(R.drawable.mon_icon_def0);
            tvAddChargingItemsDetailsOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
        }
    }

    @Override
    protected void initListener() {
        tvAddChargingItemsDetailsOk.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        rl_add_charging_items_details_shopping_cart.setOnClickListener(this);
        // Keeps the sticky header and the left menu in step with the first visible row of the
        // right list.
        rcvAddChargeItemsDetailsRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                // NO_POSITION comes back when nothing is visible, for example before any data has
                // loaded.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                String stickTitle = addChargeItemsDetailsRightAdapter.getStickName(position);
                tvStickyHeaderViewAddChargingItemsDetailsRight.setText(stickTitle);
                //更改左侧边菜单字体颜色
                if (position != 0) {
                    // Finds the left entry whose "GroupName-SecondGroupName" equals the row's
                    // StickName, highlights only that entry and brings it to the top of the left
                    // list. Combined rows have no "-" in their StickName, so for them nothing
                    // matches and the highlight stays where it was.
                    for (int i = 0; i < addChargingItemsDetailsLeftListBeanPluses.size(); i++) {
                        if (listItemListBeen.get(position).StickName.equals(addChargingItemsDetailsLeftListBeanPluses.get(i).GroupName + "-" + addChargingItemsDetailsLeftListBeanPluses.get(i).SecondGroupName)) {
                            addChargeItemsDetailsLeftAdapter.clearAllStatus();
                            addChargeItemsDetailsLeftAdapter.setItemChecked(i);
                            //滑动到指定位置
                            leftlinearLayoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                } else {
                    // Position 0 is the first row and lies in the combined section, so the
                    // combined entry at left index 0 is selected.
                    addChargeItemsDetailsLeftAdapter.clearAllStatus();
                    addChargeItemsDetailsLeftAdapter.setItemChecked(0);
                    //滑动到指定位置
                    leftlinearLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                // The search screen gets the whole item list with its current quantities, and its
                // result comes back through onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("listdata", listItemListBeen);
                bundle.putString("hospitalCode", hospitalCode);
                toActivityForResult(SearchChargingItemActivity.class, bundle, 222);
                break;
            case R.id.rl_add_charging_items_details_shopping_cart:
                //点击购物车跳浮出购物车对话框
                initshoppingcartPopuwindow();
                break;
            case R.id.tv_add_charging_items_details_ok:
                //点击确定
                if (number > 0) {
                    finishAnd2EditActivity();
                }
                break;
        }
    }

    /**
     * 设置接收数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK result that has extras replaces the item
        // list, recomputes the cart and closes this screen with that cart.
        if (resultCode == RESULT_OK) {
            Bundle bundle1 = data.getExtras();
            if (bundle1 != null) {
                listItemListBeen = bundle1.getParcelableArrayList("listdata");
                // The cart must be rebuilt from the returned list before finishAnd2EditActivity,
                // because that method reads only the cart snapshot.
                initShoppingCartNumber(listItemListBeen);
                finishAnd2EditActivity();
            }
        }
    }

    private void finishAnd2EditActivity() {
        ArrayList<BillItemBean> billItemBeens = new ArrayList<>();
        // Each cart item becomes one bill entry. The quantity is written as a string, and Price is
        // sent as OriginalPrice next to the item's discount.
        for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : temporary_addChargingItemsDetailsListItemListBeen) {
            BillItemBean billItemBean = new BillItemBean();
            billItemBean.ChargeItemID = addChargingItemsDetailsListItemListBean.ID;
            billItemBean.ChargeItemTypeID = addChargingItemsDetailsListItemListBean.ChargeItemTypeID;
            billItemBean.ChargeItemName = addChargingItemsDetailsListItemListBean.Name;
            billItemBean.Discount = addChargingItemsDetailsListItemListBean.discount;
            billItemBean.Number = "" + addChargingItemsDetailsListItemListBean.TotalNumber;
            billItemBean.OriginalPrice = addChargingItemsDetailsListItemListBean.Price;
            billItemBeens.add(billItemBean);
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("billlist", billItemBeens);
        intent.putExtras(bundle);
        // The result goes under "billlist", the same key initData reads for preselection.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 设置购物车数据
     */
    private void initshoppingcartPopuwindow() {
        // The popup is created only once and then reused. Its data and listener are set again on
        // each tap.
        if (addChargeItemsDetailsShoppingCartPopuwindow == null) {
            addChargeItemsDetailsShoppingCartPopuwindow = new AddChargeItemsDetailsShoppingCartPopuwindow(this);
        }
        addChargeItemsDetailsShoppingCartPopuwindow.setData(temporary_addChargingItemsDetailsListItemListBeen);
        // The popup opens only when it is not already showing and the cart holds at least one
        // unit.
        if (!addChargeItemsDetailsShoppingCartPopuwindow.isShowing() && number > 0) {
            addChargeItemsDetailsShoppingCartPopuwindow.showAtLocation(rl_add_charging_items_details_shopping_cart, Gravity.NO_GRAVITY, 0, 0);
        }
        addChargeItemsDetailsShoppingCartPopuwindow.setOnDataChangedListener(new AddChargeItemsDetailsShoppingCartPopuwindow.OnDataChangedListener() {
            @Override
            public void onDataChanged(ArrayList<AddChargingItemsDetailsListItemListBean> temporary_addChargingItemsDetailsListItemListBeen) {
                // Takes the popup's list as the new cart, then copies each cart item's quantity
                // onto the right-list item with the same ID, so both views agree.
                AddChargingItemsDetailsActivity.this.temporary_addChargingItemsDetailsListItemListBeen = temporary_addChargingItemsDetailsListItemListBeen;
                for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : AddChargingItemsDetailsActivity.this.temporary_addChargingItemsDetailsListItemListBeen) {
                    for (int i = 0; i < listItemListBeen.size(); i++) {
                        if (listItemListBeen.get(i).ID.equals(addChargingItemsDetailsListItemListBean.ID)) {
                            listItemListBeen.get(i).TotalNumber = addChargingItemsDetailsListItemListBean.TotalNumber;
                        }
                    }
                }
                addChargeItemsDetailsRightAdapter.notifyDataSetChanged();
                // Rebuilds the cart from the right list, so items the popup set to 0 drop out and
                // the badge, total and OK state are updated.
                initShoppingCartNumber(listItemListBeen);
            }

            @Override
            public void onAllDatClear() {
                // Clearing everything is confirmed through a dialog instead of happening at once.
                initisClearAllDataDialog();
            }
        });
    }

    /**
     * 清空
     */
    private void initisClearAllDataDialog() {
        AlertDialog alertDialog = new AlertDialog(this);
        // The dialog cannot be cancelled, so the user has to tap one of its two buttons. The
        // negative button's handler does nothing.
        alertDialog.builder()
                .setCancelable(false)
                .setTitle("提示")
                .setMsg("您确定清空所有项目?")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Zeroes every item, refreshes the right list and recomputes. With number
                        // back at 0 the bottom bar returns to the empty look, and an open cart
                        // popup is dismissed.
                        for (int i = 0; i < listItemListBeen.size(); i++) {
                            listItemListBeen.get(i).TotalNumber = 0;
                        }
                        addChargeItemsDetailsRightAdapter.notifyDataSetChanged();
                        initShoppingCartNumber(listItemListBeen);
                        if (addChargeItemsDetailsShoppingCartPopuwindow != null && addChargeItemsDetailsShoppingCartPopuwindow.isShowing()) {
                            addChargeItemsDetailsShoppingCartPopuwindow.dismiss();
                        }
                    }
                });
        alertDialog.show();
    }


    @Override
    public void onItemClick(String groupName, String secondGroupName) {
        // A treatment or drug entry scrolls the right list so that the first row of its section
        // sits at the top. The combined entry scrolls to row 0, where the combined section begins.
        if (!groupName.equals("组合收费")) {
            for (int i = 0; i < listItemListBeen.size(); i++) {
                if (listItemListBeen.get(i).StickName.equals(groupName + "-" + secondGroupName)) {
                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                    // Stops at the first match, because rows of one section sit next to each other
                    // and the first one starts the section.
                    break;
                }
            }
        } else {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void initBefore() {

    }
}
