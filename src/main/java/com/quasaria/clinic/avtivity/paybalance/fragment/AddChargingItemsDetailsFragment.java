/*
 * Shows a two-pane picker of chargeable items: categories on the left, and on the right a flat
 * list of items under a sticky header, with a cart that counts the chosen quantities. initData
 * sets up both lists and requests the catalogue. Each right item is tagged with a StickName string
 * that left entries rebuild as GroupName + "-" + SecondGroupName, and this shared key is how left
 * clicks and right scrolls find each other. Every count change, whether from the right adapter,
 * the cart popup or the clear dialog, ends in initShoppingCartNumber, which rebuilds the cart
 * list, the shared number and the total. A host passes earlier picks through setCheckListData
 * before the response arrives, reads the live list through getListData, and is told through
 * OnSaveClickListener when OK is pressed with at least one item chosen.
 */
package com.quasaria.clinic.avtivity.paybalance.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.adapter.AddChargeItemsDetailsLeftAdapter;
import com.quasaria.clinic.avtivity.paybalance.adapter.AddChargeItemsDetailsRightAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsLeftListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsLeftListBeanPlus;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListItemListBean;
import com.quasaria.clinic.avtivity.paybalance.views.AddChargeItemsDetailsShoppingCartPopuwindow;
import com.quasaria.clinic.base.BaseFragment;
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
 * 添加收费项目(详情)
 */

public class AddChargingItemsDetailsFragment extends BaseFragment implements View.OnClickListener, AddChargeItemsDetailsLeftAdapter.OnItemClickListener {

    /**
     * Called only from onClick, when OK is pressed while number is above zero. It may stay null,
     * in which case the press does nothing.
     */
    private OnSaveClickListener onSaveClickListener;

    public void setOnSaveClickListener(AddChargingItemsDetailsFragment.OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
    }

    @BindView(R.id.rcv_add_charge_items_details_left)
    RecyclerView rcv_add_charge_items_details_left;//左边recyclerview
    @BindView(R.id.rcv_add_charge_items_details_right)
    RecyclerView rcv_add_charge_items_details_right;//右边recyclerview
    @BindView(R.id.rl_add_charging_items_details_shopping_cart)
    RelativeLayout rl_add_charging_items_details_shopping_cart;//购物车按钮
    @BindView(R.id.rl_add_charging_items_details_shopping_cart_bottom)
    RelativeLayout rl_add_charging_items_details_shopping_cart_bottom;//购物车bottom
    @BindView(R.id.tv_sticky_header_view_add_charging_items_details_right)
    TextView tv_sticky_header_view_add_charging_items_details_right;//悬浮栏
    @BindView(R.id.iv_add_charging_items_details_shopping_cart)
    ImageView iv_add_charging_items_details_shopping_cart;//购物车
    @BindView(R.id.tv_add_charging_items_details_total_money)
    TextView tv_add_charging_items_details_total_money;//选中的项目总额
    @BindView(R.id.tv_add_charging_items_brief_shopping_cart_number)
    TextView tv_add_charging_items_brief_shopping_cart_number;//购物车数字
    @BindView(R.id.tv_add_charging_items_details_ok)
    TextView tv_add_charging_items_details_ok;//确定
    @BindView(R.id.tv_add_charging_items_tag)
    TextView tv_add_charging_items_tag;
    /**
     * Created on the first cart click and reused after that; its data listener is replaced each
     * time the cart is opened.
     */
    private AddChargeItemsDetailsShoppingCartPopuwindow addChargeItemsDetailsShoppingCartPopuwindow;
    /**
     * Last sticky name the scroll listener acted on. The left selection changes only when the
     * first visible item's sticky name differs from this, so scrolling inside one group leaves the
     * left list alone.
     */
    private String mStickName = "";
    /**
     * Flat list behind the right adapter, ordered as combined groups, then treatment items, then
     * drug items. The adapter, getListData and setListData all share this same list object.
     */
    private ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeen;
    /**
     * Earlier picks from setCheckListData. It is read only when a response is turned into the
     * right list, so it must be set before that happens to have any effect.
     */
    private ArrayList<AddChargingItemsDetailsListItemListBean> UpCheckedList;
    private AddChargeItemsDetailsLeftAdapter addChargeItemsDetailsLeftAdapter;
    private AddChargeItemsDetailsRightAdapter addChargeItemsDetailsRightAdapter;
    /**
     * Items whose TotalNumber is above zero, rebuilt on each initShoppingCartNumber call and
     * handed to the cart popup. The popup's onDataChanged may swap in its own list until the next
     * rebuild.
     */
    private ArrayList<AddChargingItemsDetailsListItemListBean> temporary_addChargingItemsDetailsListItemListBeen;
    /**
     * Left entries in display order; an index here is the same index passed to setItemChecked and
     * used to scroll the left list.
     */
    private ArrayList<AddChargingItemsDetailsLeftListBeanPlus> addChargingItemsDetailsLeftListBeanPluses;

    public AddChargingItemsDetailsFragment() {
    }

    /**
     * Supplies an empty arguments bundle; nothing in this fragment reads arguments.
     */
    public static AddChargingItemsDetailsFragment newInstance() {
        Bundle args = new Bundle();
        AddChargingItemsDetailsFragment fragment = new AddChargingItemsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_add_charging_items_details;
    }

    @Override
    public void initView() {
        // Starts the cart icon and OK button in the same empty look that initShoppingCartNumber
        // sets when number is zero.
        iv_add_charging_items_details_shopping_cart.setBackgroundResource(R.drawable.mon_icon_def0);
        tv_add_charging_items_details_ok.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
    }

    @Override
    protected void bindPresenter() {
    }

    /**
     * Both managers are kept as fields because the scroll listener and onItemClick query and
     * scroll the lists long after setup.
     */
    LinearLayoutManager leftlinearLayoutManager;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void initData(Bundle savedInstanceState) {
        leftlinearLayoutManager = new LinearLayoutManager(getActivity());
        rcv_add_charge_items_details_left.setLayoutManager(leftlinearLayoutManager);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rcv_add_charge_items_details_right.setLayoutManager(linearLayoutManager);
        showLayoutStatus(0);
        refreshData();
    }

    @Override
    protected void refreshData() {
        getDataList();
    }

    /**
     * 获取数据
     */
    private void getDataList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/ChargeItem/GetAll";
        mObjectHashMap.put("hospitalCode", "");
        HttpHelper.doGetNoDialog(getActivity(), 9, url, mObjectHashMap, AddChargingItemsDetailsListBean.class, new HttpCallBack<AddChargingItemsDetailsListBean>() {

            @Override
            public void onSuccess(int requestCode, String json, AddChargingItemsDetailsListBean successRequest) {
                AddChargingItemsDetailsListBean addChargingItemsDetailsListBean = successRequest;
                try {
                    // The same JSON is parsed a second time into the left-list bean. If this
                    // throws, neither list is built and the error layout is shown instead of the
                    // success layout.
                    AddChargingItemsDetailsLeftListBean addChargingItemsDetailsLeftListBean = new Gson().fromJson(json, AddChargingItemsDetailsLeftListBean.class);
                    // initLeftListData builds the left list and then calls initListData, so both
                    // panes are filled from the same response before the success layout is shown.
                    initLeftListData(addChargingItemsDetailsLeftListBean, addChargingItemsDetailsListBean);
                    showLayoutStatus(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    showLayoutStatus(2);
                }

            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showLayoutStatus(2);
                showToast(errorMessage);
            }
        });
    }

    /**
     * 初始化左边数据
     *
     * @param addChargingItemsDetailsLeftListBean
     */
    private void initLeftListData(final AddChargingItemsDetailsLeftListBean addChargingItemsDetailsLeftListBean, final AddChargingItemsDetailsListBean addChargingItemsDetailsListBean) {
        // Rebuilt on each response. Entry 0 is a fixed 组合收费 entry that starts checked; the rest
        // follow TypeList0 and then TypeList1. For example, two treatment types and one drug type
        // give four entries, indexes 0 to 3.
        addChargingItemsDetailsLeftListBeanPluses = new ArrayList<>();

        AddChargingItemsDetailsLeftListBeanPlus addChargingItemsDetailsLeftListBeanPlus01 = new AddChargingItemsDetailsLeftListBeanPlus();
        addChargingItemsDetailsLeftListBeanPlus01.GroupName = "组合收费";
        // The combined entry is not matched through the group-type key: onItemClick handles it by
        // name, and the scroll listener handles it through position 0.
        addChargingItemsDetailsLeftListBeanPlus01.SecondGroupName = "组合收费";
        addChargingItemsDetailsLeftListBeanPlus01.isChecked = true;
        addChargingItemsDetailsLeftListBeanPluses.add(addChargingItemsDetailsLeftListBeanPlus01);
        for (AddChargingItemsDetailsLeftListBean.TypeList0Bean typeList1BeanX : addChargingItemsDetailsLeftListBean.TypeList0) {
            AddChargingItemsDetailsLeftListBeanPlus addChargingItemsDetailsLeftListBeanPlus = new AddChargingItemsDetailsLeftListBeanPlus();
            // These group labels must match the prefixes that initListData puts in the right
            // items' StickName, or clicks and scroll sync cannot find the group.
            addChargingItemsDetailsLeftListBeanPlus.GroupName = "诊疗类";
            addChargingItemsDetailsLeftListBeanPlus.SecondGroupName = typeList1BeanX.TypeName;
            addChargingItemsDetailsLeftListBeanPluses.add(addChargingItemsDetailsLeftListBeanPlus);
        }
        for (AddChargingItemsDetailsLeftListBean.TypeList0Bean typeList2BeanX : addChargingItemsDetailsLeftListBean.TypeList1) {
            AddChargingItemsDetailsLeftListBeanPlus addChargingItemsDetailsLeftListBeanPlus = new AddChargingItemsDetailsLeftListBeanPlus();
            addChargingItemsDetailsLeftListBeanPlus.GroupName = "药品类";
            addChargingItemsDetailsLeftListBeanPlus.SecondGroupName = typeList2BeanX.TypeName;
            addChargingItemsDetailsLeftListBeanPluses.add(addChargingItemsDetailsLeftListBeanPlus);
        }
        addChargeItemsDetailsLeftAdapter = new AddChargeItemsDetailsLeftAdapter(addChargingItemsDetailsLeftListBeanPluses, getActivity());
        rcv_add_charge_items_details_left.setAdapter(addChargeItemsDetailsLeftAdapter);
        addChargeItemsDetailsLeftAdapter.setOnItemClickListener(this);
        //初始化右边内容
        initListData(addChargingItemsDetailsListBean);
    }

    /**
     * 初始化右边内容
     *
     * @param addChargingItemsDetailsListBean
     */
    private void initListData(final AddChargingItemsDetailsListBean addChargingItemsDetailsListBean) {
        // A null response builds nothing, leaving the right list, its adapter and the cart as they
        // were.
        if (addChargingItemsDetailsListBean != null) {
            listItemListBeen = new ArrayList<>();
            if (!ListUtils.isEmpty(addChargingItemsDetailsListBean.GroupList)) {
                for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : addChargingItemsDetailsListBean.GroupList) {
                    // All combined groups share one sticky label with no type suffix and use their
                    // own GroupName as TypeName.
                    addChargingItemsDetailsListItemListBean.StickName = "组合收费";
                    addChargingItemsDetailsListItemListBean.TypeName = addChargingItemsDetailsListItemListBean.GroupName;
                    addChargingItemsDetailsListItemListBean.isGroup = true;
                    // Every item starts with discount 100 and its parsed TotalNumber; only a
                    // matching earlier pick overrides these values.
                    addChargingItemsDetailsListItemListBean.discount = 100;
                    listItemListBeen.add(addChargingItemsDetailsListItemListBean);
                }
            }
            LogUtil.d("集合大小0", listItemListBeen.size() + "");
            if (!ListUtils.isEmpty(addChargingItemsDetailsListBean.TypeList0)) {
                for (AddChargingItemsDetailsListBean.TypeListBean groupListBean : addChargingItemsDetailsListBean.TypeList0) {
                    for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : groupListBean.ItemList) {
                        addChargingItemsDetailsListItemListBean.isGroup = false;
                        // StickName is group + "-" + type, for example 诊疗类-X, which is the same
                        // key the left list forms from GroupName and SecondGroupName.
                        addChargingItemsDetailsListItemListBean.StickName = "诊疗类-" + groupListBean.TypeName;
                        addChargingItemsDetailsListItemListBean.discount = 100;
                        listItemListBeen.add(addChargingItemsDetailsListItemListBean);
                    }
                }
            }
            LogUtil.d("集合大小1", listItemListBeen.size() + "");

            if (!ListUtils.isEmpty(addChargingItemsDetailsListBean.TypeList1)) {
                for (AddChargingItemsDetailsListBean.TypeListBean groupListBean : addChargingItemsDetailsListBean.TypeList1) {
                    for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : groupListBean.ItemList) {
                        addChargingItemsDetailsListItemListBean.isGroup = false;
                        addChargingItemsDetailsListItemListBean.StickName = "药品类-" + groupListBean.TypeName;
                        addChargingItemsDetailsListItemListBean.discount = 100;
                        listItemListBeen.add(addChargingItemsDetailsListItemListBean);
                    }
                }
            }
            LogUtil.d("集合大小2", listItemListBeen.size() + "");
            // Earlier picks are restored by ID. Each item is compared with every checked entry, so
            // if two checked entries share an ID, the later one wins; items with no match keep
            // their parsed values. Without earlier picks, the cart keeps its initial empty look.
            if (!ListUtils.isEmpty(UpCheckedList)) {
                for (AddChargingItemsDetailsListItemListBean addChargingItems : listItemListBeen) {
                    for (AddChargingItemsDetailsListItemListBean checkedItem : UpCheckedList) {
                        if (addChargingItems.ID.equals(checkedItem.ID)) {
                            addChargingItems.TotalNumber = checkedItem.TotalNumber;
                            addChargingItems.discount = checkedItem.discount;
                        }
                    }
                }
                initShoppingCartNumber(listItemListBeen);
            }
            // A new adapter is made on each build, and its count-change callback goes straight to
            // initShoppingCartNumber.
            addChargeItemsDetailsRightAdapter = new AddChargeItemsDetailsRightAdapter(listItemListBeen, getActivity());
            rcv_add_charge_items_details_right.setAdapter(addChargeItemsDetailsRightAdapter);
            addChargeItemsDetailsRightAdapter.setOnItemClickListener(new AddChargeItemsDetailsRightAdapter.OnItemClickListener() {
                @Override
                public void onItemNumberChangerd(List<AddChargingItemsDetailsListItemListBean> listItemListBeen) {
                    initShoppingCartNumber(listItemListBeen);
                }
            });
        }
    }

    /**
     * Total quantity in the cart, written only by initShoppingCartNumber. onClick and
     * initshoppingcartPopuwindow read it to decide whether OK and the cart respond.
     */
    private int number;

    /**
     * 设置购物车的说明数量或者总数量
     */
    private void initShoppingCartNumber(List<AddChargingItemsDetailsListItemListBean> listItemListBeen) {
        // Recomputed from scratch on each call, so a count changed elsewhere appears in the cart
        // only once this method runs.
        temporary_addChargingItemsDetailsListItemListBeen = new ArrayList<>();
        if (!ListUtils.isEmpty(listItemListBeen)) {
            for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : listItemListBeen) {
                if (addChargingItemsDetailsListItemListBean.TotalNumber > 0) {
                    temporary_addChargingItemsDetailsListItemListBeen.add(addChargingItemsDetailsListItemListBean);
                }
            }
        }
        // Sums quantity and quantity × Price over the chosen items. For example, 2 of an item
        // priced 12.5 plus 1 priced 30 give number 3 and totalMoney 55.0.
        number = 0;
        double totalMoney = 0;
        for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : temporary_addChargingItemsDetailsListItemListBeen) {
            number += addChargingItemsDetailsListItemListBean.TotalNumber;
            totalMoney += addChargingItemsDetailsListItemListBean.TotalNumber * addChargingItemsDetailsListItemListBean.Price;
        }
        tv_add_charging_items_details_total_money.setText("￥" + StringUtils.formatString(totalMoney));
        if (number > 0) {
            tv_add_charging_items_details_ok.setBackgroundResource(R.drawable.bg_all_register_screen_ok);
            iv_add_charging_items_details_shopping_cart.setBackgroundResource(R.drawable.bg_add_charge_items_details_shopping_cart);
            tv_add_charging_items_brief_shopping_cart_number.setVisibility(View.VISIBLE);
            // Only the badge text is capped: number 120 shows as 99+, while number itself keeps
            // 120.
            if (number > 99)
                tv_add_charging_items_brief_shopping_cart_number.setText("99+");
            else
                tv_add_charging_items_brief_shopping_cart_number.setText(number + "");
        } else {
            tv_add_charging_items_brief_shopping_cart_number.setVisibility(View.GONE);
            iv_add_charging_items_details_shopping_cart.setBackgroundResource(R.drawable.mon_icon_def0);
            tv_add_charging_items_details_ok.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
        }
    }

    /**
     * Wires OK and the cart to onClick, and keeps the left selection in step with right scrolling.
     * isLeftClick stops the two from fighting while a left click is scrolling the right list.
     */
    @Override
    protected void initListener() {
        tv_add_charging_items_details_ok.setOnClickListener(this);
        rl_add_charging_items_details_shopping_cart.setOnClickListener(this);
        rcv_add_charge_items_details_right.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While a scroll started by a left click is running, neither the header nor the
                // left list is updated, so the clicked entry stays selected.
                if (isLeftClick) {
                    return;
                }
                // Past the guard, the header text is set on every scroll event from the first
                // visible item's sticky name.
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                tv_sticky_header_view_add_charging_items_details_right.setText(addChargeItemsDetailsRightAdapter.getStickName(position));
                if (!mStickName.equals(addChargeItemsDetailsRightAdapter.getStickName(position))) {
                    mStickName = addChargeItemsDetailsRightAdapter.getStickName(position);
                    // Position 0 is the top of the list, where combined groups sit, so it selects
                    // left entry 0.
                    if (position == 0) {
                        addChargeItemsDetailsLeftAdapter.clearAllStatus();
                        addChargeItemsDetailsLeftAdapter.setItemChecked(0);
                        leftlinearLayoutManager.scrollToPositionWithOffset(0, 0);
                    } else {
                        // 选中与当前悬浮栏分组对应的左侧项
                        for (int i = 0; i < addChargingItemsDetailsLeftListBeanPluses.size(); i++) {
                            // Selects the left entry whose group-type key equals this item's
                            // StickName and scrolls that entry to the top. With no match, the left
                            // list stays as it was, although mStickName has already been updated.
                            if (listItemListBeen.get(position).StickName.equals(addChargingItemsDetailsLeftListBeanPluses.get(i).GroupName + "-" + addChargingItemsDetailsLeftListBeanPluses.get(i).SecondGroupName)) {
                                addChargeItemsDetailsLeftAdapter.clearAllStatus();
                                addChargeItemsDetailsLeftAdapter.setItemChecked(i);
                                leftlinearLayoutManager.scrollToPositionWithOffset(i, 0);
                                return;
                            }
                        }
                    }
                }
            }
        });
        // Any drag on the right list ends the left-click guard, so scrolling by hand turns syncing
        // back on. Returning false lets the RecyclerView still handle the touch.
        rcv_add_charge_items_details_right.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // 当屏幕滚动时
                    isLeftClick = false;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add_charging_items_details_shopping_cart://购物车
                initshoppingcartPopuwindow();
                break;
            case R.id.tv_add_charging_items_details_ok://确定
                // OK notifies the host only when the cart holds something; with an empty cart the
                // press is ignored.
                if (number > 0) {
                    if (onSaveClickListener != null)
                        onSaveClickListener.onSaveClick();
                }
                break;
        }
    }

    /**
     * 初始化购物车弹出框
     */
    private void initshoppingcartPopuwindow() {
        // The popup opens only when the cart is not empty, and each click gives it the current
        // chosen list; if it is already showing, it just gets the new data and a new listener.
        if (number != 0) {
            if (addChargeItemsDetailsShoppingCartPopuwindow == null) {
                addChargeItemsDetailsShoppingCartPopuwindow = new AddChargeItemsDetailsShoppingCartPopuwindow(getActivity());
            }
            addChargeItemsDetailsShoppingCartPopuwindow.setData(temporary_addChargingItemsDetailsListItemListBeen);
            if (!addChargeItemsDetailsShoppingCartPopuwindow.isShowing()) {
                if (number > 0) {
                    addChargeItemsDetailsShoppingCartPopuwindow.showAtLocation(rl_add_charging_items_details_shopping_cart, Gravity.NO_GRAVITY, 0, 0);
                }
            }
            addChargeItemsDetailsShoppingCartPopuwindow.setOnDataChangedListener(new AddChargeItemsDetailsShoppingCartPopuwindow.OnDataChangedListener() {
                @Override
                public void onAllDatClear() {
                    initisClearAllDataDialog();
                }

                @Override
                public void onDataChanged(ArrayList<AddChargingItemsDetailsListItemListBean> temporary_addChargingItemsDetailsListItemListBeens) {
                    temporary_addChargingItemsDetailsListItemListBeen = temporary_addChargingItemsDetailsListItemListBeens;
                    for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : temporary_addChargingItemsDetailsListItemListBeen) {
                        if (!ListUtils.isEmpty(addChargingItemsDetailsListItemListBean.ItemList)) {
                            for (int i = 0; i < listItemListBeen.size(); i++) {
                                if (listItemListBeen.get(i).ID.equals(addChargingItemsDetailsListItemListBean.ID)) {
                                    listItemListBeen.get(i).TotalNumber = addChargingItemsDetailsListItemListBean.TotalNumber;
                                }
                            }
                        }
                    }
                    addChargeItemsDetailsRightAdapter.notifyDataSetChanged();
                    initShoppingCartNumber(listItemListBeen);
                }
            });
        }
    }

    /**
     * Asks before clearing; cancel changes nothing. Confirm sets every right item's TotalNumber to
     * 0, refreshes the list and recomputes the cart, which sets number to 0, hides the badge and
     * greys OK. It then closes the cart popup if it is showing.
     */
    private void initisClearAllDataDialog() {
        final AlertDialog alertDialog = new AlertDialog(getActivity());
        alertDialog.builder().setCancelable(false).setTitle("提示").setMsg("您确定清空所有项目?").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < listItemListBeen.size(); i++) {
                    listItemListBeen.get(i).TotalNumber = 0;
                }
                addChargeItemsDetailsRightAdapter.notifyDataSetChanged();
                //设置购物车的说明数量或者总数量
                initShoppingCartNumber(listItemListBeen);
                if (addChargeItemsDetailsShoppingCartPopuwindow != null)
                    if (addChargeItemsDetailsShoppingCartPopuwindow.isShowing())
                        addChargeItemsDetailsShoppingCartPopuwindow.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * True from a left click until the next drag on the right list.
     */
    private boolean isLeftClick;

    /**
     * Scrolls the right list so the clicked group's first item is at the top. 组合收费 always goes to
     * position 0, because combined items come first. Other groups are found by their group-type
     * StickName key, and a group with no items leaves the list where it is.
     */
    @Override
    public void onItemClick(String GroupName, String SecondGroupName) {
        isLeftClick = true;
        if (!GroupName.equals("组合收费")) {
            for (int i = 0; i < listItemListBeen.size(); i++) {
                if (listItemListBeen.get(i).StickName.equals(GroupName + "-" + SecondGroupName)) {
                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        } else {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
            return;
        }
    }

    //获取数据
    public ArrayList<AddChargingItemsDetailsListItemListBean> getListData() {
        // Returns the field itself rather than a copy. It is null until a response or setListData
        // fills it, and changes to its items later are seen through the returned reference.
        return listItemListBeen;
    }

    //回传数据
    public void setListData(ArrayList<AddChargingItemsDetailsListItemListBean> listData) {
        // Replaces the right list, then rebuilds the adapter and the cart from it. The left list,
        // mStickName and UpCheckedList stay as they were, and the scroll listener reads the new
        // list through the field.
        listItemListBeen = listData;
        addChargeItemsDetailsRightAdapter = new AddChargeItemsDetailsRightAdapter(listItemListBeen, getActivity());
        rcv_add_charge_items_details_right.setAdapter(addChargeItemsDetailsRightAdapter);
        addChargeItemsDetailsRightAdapter.setOnItemClickListener(new AddChargeItemsDetailsRightAdapter.OnItemClickListener() {
            @Override
            public void onItemNumberChangerd(List<AddChargingItemsDetailsListItemListBean> listItemListBeen) {
                initShoppingCartNumber(listItemListBeen);
            }
        });
        initShoppingCartNumber(listItemListBeen);
    }

    /**
     * Takes effect only on the next build in initListData; counts already on screen do not change.
     */
    public void setCheckListData(ArrayList<AddChargingItemsDetailsListItemListBean> checkdata){
        UpCheckedList = checkdata;
    }

    /**
     * Implemented by the host to act on OK. No data is passed, so the host reads the picks through
     * getListData.
     */
    public interface OnSaveClickListener {

        //保存
        void onSaveClick();

    }
}
