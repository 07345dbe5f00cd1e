/*
 * Full-screen popup listing the items in a charging cart, with a running total and an item-count
 * badge. setData binds a new adapter for the given list and recomputes the totals. When a row
 * button changes quantities, the adapter calls onShopCartListItemButtonClick, which recomputes
 * them again. Each recomputation reports the list to the OnDataChangedListener and closes the
 * popup once the count reaches zero. Clearing is left to the listener, and tapping the mask area
 * or touching outside the window dismisses the popup.
 */
package com.quasaria.clinic.avtivity.paybalance.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.adapter.AddChargeItemsDetailsShopingCartPopuwindowListAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListItemListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;

//添加项目收费 搭配 查看详情 购物车
public class AddChargeItemsDetailsShoppingCartPopuwindow extends PopupWindow implements View.OnClickListener, AddChargeItemsDetailsShopingCartPopuwindowListAdapter.OnButtonClickListener {
    /**
     * Optional, and every use checks it for null: with no listener, clear-all does nothing and
     * totals are still shown.
     */
    private OnDataChangedListener onDataChangedListener;

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    private int mWidth;
    private int mHeight;
    private Context context;
    private ImageView ivAddChargingItemsDetailsShoppingCartPopu;
    private TextView tvAddChargingItemsBriefShoppingCartNumberPopu;
    private TextView tvAddChargingItemsBriefShoppingCartClearallPopu;
    private RecyclerView rcvAddChargingItemsDetailsShoppingCartListPopu;
    private View vAddChargingItemsDetailsShoppingCartTagPopu;
    private TextView tvAddChargingItemsTagPopu;
    private TextView tvAddChargingItemsDetailsTotalMoneyPopu;
    private TextView tvAddChargingItemsDetailsOkPopu;
    /**
     * Sum of TotalNumber over the last list passed to initTipNumber, reset to 0 at the start of
     * each recomputation.
     */
    private int number;

    public AddChargeItemsDetailsShoppingCartPopuwindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_addchargeitemsdetails_shopping_cart, null);
        // Covering the whole screen lets the mask view serve as the tap-to-close area around the
        // cart.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // 点击外部popueWindow消失
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        //dismiss事件
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches outside the window are consumed and dismiss it; returning false for any
                // other touch lets it reach the content views normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Views must be looked up before initListener attaches click handlers to them.
        initView(view);
        initListener();
        initDate();
    }

    private void initDate() {

    }

    private void initListener() {
        vAddChargingItemsDetailsShoppingCartTagPopu.setOnClickListener(this);
        tvAddChargingItemsBriefShoppingCartClearallPopu.setOnClickListener(this);
    }

    private void initView(View view) {
        //右上角购物车
        ivAddChargingItemsDetailsShoppingCartPopu = (ImageView) view.findViewById(R.id.iv_add_charging_items_details_shopping_cart_popu);
        tvAddChargingItemsBriefShoppingCartNumberPopu = (TextView) view.findViewById(R.id.tv_add_charging_items_brief_shopping_cart_number_popu);
        //购物车右上角 清空
        tvAddChargingItemsBriefShoppingCartClearallPopu = (TextView) view.findViewById(R.id.tv_add_charging_items_brief_shopping_cart_clearall_popu);
        //购物车列表
        rcvAddChargingItemsDetailsShoppingCartListPopu = (RecyclerView) view.findViewById(R.id.rcv_add_charging_items_details_shopping_cart_list_popu);
        //购物车 蒙层空白区域
        vAddChargingItemsDetailsShoppingCartTagPopu = view.findViewById(R.id.v_add_charging_items_details_shopping_cart_tag_popu);
        //购物车 蒙层 顶部标签
        tvAddChargingItemsTagPopu = (TextView) view.findViewById(R.id.tv_add_charging_items_tag_popu);
        //合计额度
        tvAddChargingItemsDetailsTotalMoneyPopu = (TextView) view.findViewById(R.id.tv_add_charging_items_details_total_money_popu);
        //确定
        tvAddChargingItemsDetailsOkPopu = (TextView) view.findViewById(R.id.tv_add_charging_items_details_ok_popu);
        //购物车列表 设置
        rcvAddChargingItemsDetailsShoppingCartListPopu.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_charging_items_brief_shopping_cart_clearall_popu://清空
                if (onDataChangedListener != null) {
                    // Only notifies the listener; the list shown here changes only when setData is
                    // called again.
                    onDataChangedListener.onAllDatClear();
                }
                break;
            case R.id.v_add_charging_items_details_shopping_cart_tag_popu://对话框其它区域
                dismiss();
                break;
        }
    }

    //设置购物车列表数据
    public void setData(ArrayList<AddChargingItemsDetailsListItemListBean> temporary_addChargingItemsDetailsListItemListBeen) {
        //设置列表数据
        AddChargeItemsDetailsShopingCartPopuwindowListAdapter addChargeItemsDetailsShopingCartPopuwindowListAdapter = new AddChargeItemsDetailsShopingCartPopuwindowListAdapter(temporary_addChargingItemsDetailsListItemListBeen);
        // A new adapter is built from the caller's list on every call and replaces any earlier
        // one.
        rcvAddChargingItemsDetailsShoppingCartListPopu.setAdapter(addChargeItemsDetailsShopingCartPopuwindowListAdapter);
        addChargeItemsDetailsShopingCartPopuwindowListAdapter.notifyDataSetChanged();
        // This popup listens to the adapter's row buttons, so quantity changes flow back into
        // initTipNumber.
        addChargeItemsDetailsShopingCartPopuwindowListAdapter.setOnButtonClickListener(this);
        // Totals and badge are recomputed at once, and an empty or null list dismisses the popup
        // straight away.
        initTipNumber(temporary_addChargingItemsDetailsListItemListBeen);
    }

    @Override// 购物车列表button
    public void onShopCartListItemButtonClick(ArrayList<AddChargingItemsDetailsListItemListBean> temporary_addChargingItemsDetailsListItemListBeen) {
        initTipNumber(temporary_addChargingItemsDetailsListItemListBeen);
    }

    //初始化右上角 数量提示
    private void initTipNumber(ArrayList<AddChargingItemsDetailsListItemListBean> temporary_addChargingItemsDetailsListItemListBeen) {
        // Count and money are summed in one pass: items of 2 × 15.0 and 1 × 30.0 give number 3 and
        // totalMoney 60.0, while a null or empty list leaves both at 0.
        number = 0;
        double totalMoney = 0;
        if (!ListUtils.isEmpty(temporary_addChargingItemsDetailsListItemListBeen)) {
            for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : temporary_addChargingItemsDetailsListItemListBeen) {
                number = addChargingItemsDetailsListItemListBean.TotalNumber + number;
                totalMoney = totalMoney + addChargingItemsDetailsListItemListBean.TotalNumber * addChargingItemsDetailsListItemListBean.Price;
            }
        }
        //显示计算后的总价格
        tvAddChargingItemsDetailsTotalMoneyPopu.setText("￥" + StringUtils.formatString(totalMoney));
        // The listener hears about every recomputation, including the one that dismisses the
        // popup, and it does so before the badge is updated.
        if (onDataChangedListener != null) {
            onDataChangedListener.onDataChanged(temporary_addChargingItemsDetailsListItemListBeen);
        }
        if (number > 0) {// 数字叠加
            ivAddChargingItemsDetailsShoppingCartPopu.setBackgroundResource(R.drawable.bg_add_charge_items_details_shopping_cart);
            tvAddChargingItemsBriefShoppingCartNumberPopu.setVisibility(View.VISIBLE);
            // Badge text is capped, so a count of 120 shows as 99+ and a count of 7 as 7.
            if (number > 99) {
                tvAddChargingItemsBriefShoppingCartNumberPopu.setText("99+");
            } else {
                tvAddChargingItemsBriefShoppingCartNumberPopu.setText(number + "");
            }
        } else {
            // When the count is zero, the popup closes instead of showing an empty cart.
            dismiss();
        }
    }

    /**
     * Receives cart changes: onDataChanged gets the list after each recomputation, and
     * onAllDatClear gets the clear-all tap.
     */
    public interface OnDataChangedListener {
        void onDataChanged(ArrayList<AddChargingItemsDetailsListItemListBean> temporary_addChargingItemsDetailsListItemListBeens);

        void onAllDatClear();

    }
}
