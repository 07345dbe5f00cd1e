/*
 * Shows a paged list of stored-value recharge records and lets the user filter it by recommender,
 * pay channels, date range and status. Every load goes through getDataList. It rebuilds the
 * request map from the shared filter fields and pageIndex, then hands the reply to initData2View,
 * which replaces the list for page 1 and appends to it for later pages. onResume, pull-to-refresh
 * and both filter popups reset pageIndex to 1 before loading; load-more advances it, and the error
 * callback rolls that advance back. The header buttons and bottom actions open the search,
 * account, new-recharge and withdrawal screens.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.income.adapter.AllRechargeAdapter;
import com.quasaria.clinic.avtivity.income.bean.AllRechargeBean;
import com.quasaria.clinic.avtivity.income.views.AllReferencePoPuWindow;
import com.quasaria.clinic.avtivity.income.views.ScreenAllRechargePopuwindow;
import com.quasaria.clinic.avtivity.paybalance.bean.UserPayModeBean;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**全部储值*/
public class AllRechargeActivity extends BaseActivity implements View.OnClickListener, YRecycleview.RefreshAndLoadMoreListener {

    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_all_recharge_recommender)
    TextView tvAllRechargeRecommender;
    @BindView(R.id.tv_all_recharge_recommender_icon)
    TextView tvAllRechargeRecommenderIcon;
    @BindView(R.id.rl_all_recharge_recommender)
    RelativeLayout rlAllRechargeRecommender;
    @BindView(R.id.tv_all_recharge_screen)
    TextView tvAllRechargeScreen;
    @BindView(R.id.tv_all_recharge_screen_icon)
    TextView tvAllRechargeScreenIcon;
    @BindView(R.id.rl_all_recharge_screen)
    RelativeLayout rlAllRechargeScreen;
    @BindView(R.id.yrcv_all_recharge)
    YRecycleview yrcvAllRecharge;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    private AllRechargeAdapter allRechargeAdapter;
    /**
     * Both popups are created on first use and reused on later opens, and their listeners are set
     * again on each open.
     */
    private AllReferencePoPuWindow allReferencePoPuWindow;
    private ScreenAllRechargePopuwindow screenAllRechargePopuwindow;
    /**
     * Pay channels chosen in the screen popup; null or empty means no channel filter.
     */
    private  List<UserPayModeBean> userPayModeBeenlist;
    /**
     * Start and end of the date filter; an empty value is sent as an empty string.
     */
    private String starttime;
    private String  entime;
    /**
     * Next page to request, starting at 1; refresh, load-more and the error rollback all share it.
     */
    private int pageIndex=1;
    private int pageSize=20;
     /**推荐人*/
     private AllDoctorBean.ListBean listBeans;
    /**
     * Status filter from the screen popup; -1 means no filter, and getDataList remaps 0 and 1
     * before sending.
     */
    private int mStatus=-1;


    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_all_recharge;
    }

    @Override
    public void initView() {
        tvRightAlightRightButton.setVisibility(View.VISIBLE);
        tvRightAlightRightButton.setText(R.string.qz_11);
        rightBtn.setText(R.string.qz_242);

        txTitle.setText("储值管理");
        // Text set from the qz_ string resources on these buttons and icons is drawn with the
        // app's icon font.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvRightAlightRightButton.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);

        tvAllRechargeRecommenderIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAllRechargeScreenIcon.setTypeface(QieZiApplication.ICON_FONT);
        yrcvAllRecharge.setLayoutManager(new LinearLayoutManager(this));
        // This activity receives the list's onRefresh and onLoadMore calls.
        yrcvAllRecharge.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back to the foreground, so changes made
        // in screens opened from here show up.
        pageIndex=1;
        getDataList(true);
    }

    /**
     * isShowDialog is true for onResume and filter changes, and false for pull-to-refresh and
     * load-more.
     */
    private void getDataList(boolean isShowDialog) {
        // Prepares mObjectMap before the filter keys below are put into it.
        initPostParams();
        String url= ConstantApiUrl.HOST_CLINIC
            + "/Recharge/GetList";
      // No selected recommender and the 全部推荐人 entry both send an empty referrerId, so neither
      // filters by recommender.
      if (listBeans!=null){
         if (listBeans.WorkerName.equals("全部推荐人")){
             mObjectMap.put("referrerId","");
         }else {
             mObjectMap.put("referrerId",listBeans.WorkerId);
         }
      }else {
          mObjectMap.put("referrerId","");
      }

      if (!TextUtils.isEmpty(starttime)){
          mObjectMap.put("beginTime",starttime);
      }else {
          mObjectMap.put("beginTime","");
      }
      if (!TextUtils.isEmpty(entime)){
          mObjectMap.put("endTime",entime);
      }else {
          mObjectMap.put("endTime","");
      }

      // Each channel gets its own indexed key; two channels send payChannelIDArray[0] and
      // payChannelIDArray[1] with their IDs.
      if (!ListUtils.isEmpty(userPayModeBeenlist)){
          for (int i = 0; i <userPayModeBeenlist.size(); i++) {
              mObjectMap.put("payChannelIDArray["+i+"]",userPayModeBeenlist.get(i).ID);
          }
      }
        mObjectMap.put("pageIndex",pageIndex);
        mObjectMap.put("pageSize",pageSize);
        mObjectMap.put("keyword","");

        // Maps the popup's status to the value sent: -1 sends an empty status, 0 sends 1, 1 sends
        // 0, and any other value is sent as is.
        if (mStatus==-1){
            mObjectMap.put("status","");
        }else if (mStatus==0){
            mObjectMap.put("status",1);
        }else if (mStatus==1){
            mObjectMap.put("status",0);
        }else {
            mObjectMap.put("status",mStatus);
        }
        // With no channels chosen, a single empty payChannelIDArray[0] is still sent.
        if (ListUtils.isEmpty(userPayModeBeenlist)){
            mObjectMap.put("payChannelIDArray[0]","");
        }
        mObjectMap.put("orderBy","");
        mObjectMap.put("patientId","");
        if (isShowDialog){
            showDialog();
        }
        // Captures the page this request asks for, since pageIndex may change again before the
        // reply arrives.
        final int requestPage=pageIndex;
        HttpHelper.doGetNoDialog(this, 23, url, mObjectMap,
            AllRechargeBean.class, new HttpCallBack<AllRechargeBean>() {


                @Override
                public void onSuccess(int requestCode, String json, AllRechargeBean allRechargeBean) {
                        // hideDialog is called whether or not this load showed the dialog.
                        hideDialog();
                    try {
                        // Exceptions while filling the list are printed and otherwise ignored.
                        initData2View(allRechargeBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(int ErrorCode, String errorMessage) {
                  hideDialog();
                    // Undoes a failed load-more: if page 3 fails and pageIndex is still 3, it goes
                    // back to 2, so the next load-more asks for page 3 again. A failed page 1, or
                    // a page already superseded by a newer request, is left alone.
                    if (requestPage>1&&pageIndex==requestPage){
                        pageIndex=requestPage-1;
                    }
                    yrcvAllRecharge.reSetStatus();
                  showToast(errorMessage);
                }
            });
    }

    private void initData2View(AllRechargeBean allRechargeBean) {
        // The adapter is created and attached on the first reply only.
        if (allRechargeAdapter==null){
            allRechargeAdapter = new AllRechargeAdapter();
            yrcvAllRecharge.setAdapter(allRechargeAdapter);

        }
        yrcvAllRecharge.setLoadingEmptyViewGone();
        // Uses pageIndex at reply time: page 1 replaces the adapter's data and shows the empty
        // view when it has no items, while later pages append.
        if (pageIndex==1){
            allRechargeAdapter.setData(allRechargeBean.Items);
            if (ListUtils.isEmpty(allRechargeBean.Items)){
                yrcvAllRecharge.showLoadingEmptyView();
            }
        }else {

            allRechargeAdapter.addData(allRechargeBean.Items);

        }
        // The item click listener is set again on every reply; tapping a record opens
        // RechargeDetailsActivity with that record's ID.
        allRechargeAdapter.setOnItemClickListener(new AllRechargeAdapter.OnItemClickListener() {
            @Override
            public void onItemClikc(AllRechargeBean.ItemsBean itemsBean) {
                Bundle bundle = new Bundle();
                bundle.putString("ID",itemsBean.ID);
                toActivity(RechargeDetailsActivity.class,bundle);
            }
        });
    }



    @Override
    protected void initListener() {


    }

    /**
     * Opens the screen popup preloaded with the current filters; pressing OK stores the new
     * channels, dates and status, resets to page 1 and reloads.
     */
    private void initAllScreen() {
        if (screenAllRechargePopuwindow==null){
            screenAllRechargePopuwindow = new ScreenAllRechargePopuwindow(this);
        }
        screenAllRechargePopuwindow.setOnOkClickListener(new ScreenAllRechargePopuwindow.OnOkClickListener() {
            @Override
            public void onOkClick(List<UserPayModeBean> userPayModeBeensss, String starttimes, String endtime, int statusss) {
                userPayModeBeenlist=userPayModeBeensss;
                starttime=starttimes;
                pageIndex=1;
                entime=endtime;
                mStatus=statusss;
                getDataList(true);
            }
        });
        screenAllRechargePopuwindow.setCheckedData(userPayModeBeenlist,starttime,entime,mStatus);
        screenAllRechargePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
               // Only the channels and the two dates decide the colour: the label turns grey when
               // none are set and otherwise keeps the highlight colour.
               if (ListUtils.isEmpty(userPayModeBeenlist)&&TextUtils.isEmpty(starttime)&&TextUtils.isEmpty(entime)){
                   tvAllRechargeScreen.setTextColor(getResources().getColor(R.color.c_666666));
                   tvAllRechargeScreenIcon.setTextColor(getResources().getColor(R.color.c_666666));
                   tvAllRechargeScreenIcon.setText(R.string.qz_65f);

               }else {

                   tvAllRechargeScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                   tvAllRechargeScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                   tvAllRechargeScreenIcon.setText(R.string.qz_65f);
               }
            }
        });
        // Like the recommender popup, this one drops down from the recommender row. Opening it
        // highlights the label and switches the icon to qz_85, and dismissing it switches the icon
        // back to qz_65f.
        if (!screenAllRechargePopuwindow.isShowing()) {
            screenAllRechargePopuwindow.showAsDropDown(rlAllRechargeRecommender);
            tvAllRechargeScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllRechargeScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllRechargeScreenIcon.setText(R.string.qz_85);
        }
    }

    /**
     * Opens the recommender popup; picking an entry shows its name, stores it in listBeans, resets
     * to page 1 and reloads.
     */
    private void initAllReference() {
        if (allReferencePoPuWindow==null){
            allReferencePoPuWindow = new AllReferencePoPuWindow(this);
        }
        allReferencePoPuWindow.setOnItemClickListener(new AllReferencePoPuWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(AllDoctorBean.ListBean listBean) {
               String name;
                // Names longer than five characters are cut to five plus an ellipsis, so a
                // seven-character name shows its first five characters followed by "...".
                if (listBean.WorkerName.length()>5){
                    name = listBean.WorkerName.substring(0, 5)+"...";
                }else {
                    name=listBean.WorkerName;
                }
                tvAllRechargeRecommender.setText(name);
                listBeans=listBean;
                pageIndex=1;
                getDataList(true);
            }
        });
        // Dismissing always greys the recommender label, even when a recommender is selected.
        allReferencePoPuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                tvAllRechargeRecommender.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllRechargeRecommenderIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllRechargeRecommenderIcon.setText(R.string.qz_65f);
            }
        });
        if (!allReferencePoPuWindow.isShowing()) {
            allReferencePoPuWindow.showAsDropDown(rlAllRechargeRecommender);
            tvAllRechargeRecommender.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllRechargeRecommenderIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllRechargeRecommenderIcon.setText(R.string.qz_85);
        }
    }
    @Override
    public void onRefresh() {
        pageIndex=1;
        getDataList(false);
    }

    @Override
    public void onLoadMore() {
      pageIndex=pageIndex+1;
      getDataList(false);
    }

    @Override
    @OnClick({R.id.left_btn, R.id.tv_right_alight_right_button,R.id.right_btn,R.id.rl_all_recharge_recommender,R.id.rl_all_recharge_screen,R.id.tv_new_recharge_order,R.id.tv_recharge_withdrawals})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            // Opens SearchRechargeActivity with a hint asking for a name, record number or phone
            // number.
            case R.id.tv_right_alight_right_button://搜索
                Bundle bundle = new Bundle();
                bundle.putString("hint", "姓名/病历号/手机号");
                toActivity(SearchRechargeActivity.class,bundle);
                break;
            case R.id.right_btn://储值账户
                toActivity(RechargeAccountActivity.class);
                break;
            case R.id.rl_all_recharge_recommender:
                initAllReference();
                break;
            case R.id.rl_all_recharge_screen:
                initAllScreen();
                break;
            // tv_new_recharge_order and tv_recharge_withdrawals have no fields here; the binding
            // attaches only their clicks.
            case R.id.tv_new_recharge_order:
                toActivity(NewRechargeActivity.class);
                break;
            case R.id.tv_recharge_withdrawals:
                toActivity(WithdrawalsActivity.class);
                break;
            default:
                break;
        }
    }
}
