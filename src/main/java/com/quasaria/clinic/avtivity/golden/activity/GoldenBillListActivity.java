/*
 * Lists a patient's charging bills page by page from the clinic's /Bill/GetList endpoint into a
 * YRecycleview, using patient and product data from the starting intent. Each onResume and each
 * pull-to-refresh restarts at page 1, replacing the adapter. Load-more requests the next page and
 * appends it, and a failed request rolls the page number back. Adding a bill and tapping a bill
 * both start other screens under request code 1. A RESULT_OK from either is passed straight on to
 * this screen's caller, and then this screen closes.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.adapter.GoldenBillListAdapter;
import com.quasaria.clinic.avtivity.golden.bean.BillListBean;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class GoldenBillListActivity extends BaseActivity implements
        YRecycleview.RefreshAndLoadMoreListener,
        GoldenBillListAdapter.OnItemClickListener
{

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.yrcv_gold_bill_list)
    YRecycleview yrcvGoldBillList;
    private GoldenBillListAdapter goldenBillListAdapter;
    /**
     * 页数
     */
    private int pageIndex = 1;
    /**
     * 患者id
     */
    private String patientId;
    /**
     * 患者编号
     */
    private String PatientCode;
    /**
     * 患者姓名
     */
    private String PatientName;
    /**
     * 最低金额
     */
    private double MinMoney;
    /**
     * 产品id
     */
    private String ProductId;
    private int ChannelId;

    @Override
    public void initBefore()
    {
        // Extras are read before the views are set up; without extras the ids stay null and
        // MinMoney stays 0.
        Bundle bundle=getIntent().getExtras();
        if(null!=bundle){
            patientId=bundle.getString("patientId");
            PatientCode=bundle.getString("PatientCode");
            PatientName=bundle.getString("PatientName");
            MinMoney=bundle.getDouble("MinMoney");
            ProductId=bundle.getString("ProductId");
            ChannelId=bundle.getInt("ChannelId",1000004);
        }
    }

    @Override
    public int setContentView()
    {
        return R.layout.activity_golden_bill_list;
    }

    @Override
    public void initView()
    {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("收费单列表");
        rightBtn.setVisibility(View.GONE);
        yrcvGoldBillList.setLayoutManager(new LinearLayoutManager(this));
        yrcvGoldBillList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void initData()
    {

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads from the first page on every resume, so the list is refreshed after returning
        // from the add or details screens.
        pageIndex = 1;
        getBillList();
    }

    /**
     * 获取收费单列表
     */
    private void getBillList()
    {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/GetList";
        mObjectMap.put("patientID", patientId);
        mObjectMap.put("productId", ProductId);
        mObjectMap.put("pageIndex", pageIndex);
        // Twenty bills per page: pageIndex 3 asks for bills 41 to 60.
        mObjectMap.put("pageSize", 20);
        HttpHelper.doGet(this, 113, url, mObjectMap, BillListBean.class, new HttpCallBack<BillListBean>()
        {
            @Override
            public void onSuccess(int requestCode, String json, BillListBean billListBean)
            {
                initData2View(billListBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage)
            {
                // Undoes the increment made by onLoadMore so the next load-more retries the same
                // page; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * 初始化数据
     * @param billListBean
     */
    private void initData2View(BillListBean billListBean)
    {
        // A first page, or a response arriving before any adapter exists, builds a fresh adapter
        // so old rows are discarded; later pages append.
        if(pageIndex==1||null==goldenBillListAdapter){
            goldenBillListAdapter=new GoldenBillListAdapter(billListBean.Items);
            yrcvGoldBillList.setAdapter(goldenBillListAdapter);
        }else{
            goldenBillListAdapter.addData(billListBean.Items);
        }
        // The empty view is shown or hidden only on the first page; an empty later page leaves the
        // rows already loaded untouched.
        if (ListUtils.isEmpty(billListBean.Items) && pageIndex==1) {
            yrcvGoldBillList.setLoadingEmptyView(View.inflate(this, R.layout.common_empty_view, null));
        }
        if (!ListUtils.isEmpty(billListBean.Items) && pageIndex==1) {
            yrcvGoldBillList.setLoadingEmptyViewGone();
        }
        goldenBillListAdapter.notifyDataSetChanged();
        // Set again after every load because the adapter may have just been replaced.
        goldenBillListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initListener()
    {

    }

    @OnClick({R.id.tv_golden_add_bil, R.id.left_btn})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_golden_add_bil:
                // The new charging order screen receives the patient's name, code, id and minimum
                // amount; its result comes back under request code 1.
                Bundle bundle=new Bundle();
                bundle.putString("PatientName",PatientName);
                bundle.putString("PatientCode",PatientCode);
                bundle.putString("PatientId",patientId);
                bundle.putDouble("MinMoney",MinMoney);
                toActivityForResult(GoldenAddChargingOrderActivity.class,bundle,1);
                break;
            case R.id.left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRefresh()
    {
        pageIndex = 1;
        getBillList();
    }

    @Override
    public void onLoadMore()
    {
        // Incremented before the request so getBillList sends the next page; onError reverses this
        // if the request fails.
        pageIndex++;
        getBillList();
    }

    /**
     * 条目点击
     * @param billStatus
     * @param id
     */
    @Override
    public void OnItemClickListener(int billStatus, String id)
    {
        // Opens the bill's details with its status and id; Type 1 is sent alongside them under
        // request code 1.
        Bundle bundle = new Bundle();
        bundle.putInt("billStatus", billStatus);
        bundle.putString("ID", id);
        bundle.putInt("Type",1);
        toActivityForResult(ChargingOrderDetailsActivity.class, bundle,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens started here use code 1, so a successful result from either is forwarded
        // unchanged to this screen's caller and the list closes.
        if (RESULT_OK == resultCode) {
            if (requestCode == 1) {
                setResult(RESULT_OK,data);
                finish();
            }
        }
    }
}
