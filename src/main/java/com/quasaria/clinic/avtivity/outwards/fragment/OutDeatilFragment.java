/*
 * Shows the processing details of one outwards order: an item count, price, process count, a
 * picture, settlement state and date, and a list of tooth groups. The fragment starts in layout
 * status 0 from initData and fills its views only when a caller hands it an OutDetailsBeen through
 * getdata. Setdata then switches the status to 1, writes the fields, builds a fresh adapter and
 * sorts each item's tooth positions into four lists before passing them to the adapter. Tapping
 * the picture opens ImageCollectionEnlargeActivity with that single image.
 */
package com.quasaria.clinic.avtivity.outwards.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.outwards.adapter.OutGreateToothAdepater;
import com.quasaria.clinic.avtivity.outwards.bean.OutDetailsBeen;
import com.quasaria.clinic.avtivity.outwards.bean.ToothAllBeen;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCollectionEnlargeActivity;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

//加工详情
public class OutDeatilFragment extends BaseFragment {


    @BindView(R.id.txType)
    TextView txType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_rhgt4)
    TextView tvRhgt4;
    @BindView(R.id.rlSelectTooth)
    RelativeLayout rlSelectTooth;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_nuber)
    TextView tvNuber;
    @BindView(R.id.et_process_count)
    TextView etProcessCount;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_tv_money)
    TextView etTvMoney;
    @BindView(R.id.iv_new_add_work_img)
    ImageView ivNewAddWorkImg;
    @BindView(R.id.lin)
    View lin;
    @BindView(R.id.below_lines)
    View belowLines;
    @BindView(R.id.tv_out_work_settlement_state)
    TextView tvOutWorkSettlementState;
    @BindView(R.id.tv_out_work_settlement_date)
    TextView tvOutWorkSettlementDate;
    private Subscription subscribe;
    private OutGreateToothAdepater outToothAdepater;
    /**
     * Reused across Setdata calls and cleared before each rebuild, so it holds only the latest
     * order's tooth groups.
     */
    private ArrayList<ToothAllBeen> dataList = new ArrayList<>();
    private Bundle mBundle;
    /**
     * Read from the "OBJ" argument in initView. The Bundle built by newInstance holds no such
     * entry, so this stays null unless a caller adds one.
     */
    OutDetailsBeen obj;

    private OutDetailsBeen outDetailsBeen;


    public static OutDeatilFragment newInstance() {
        Bundle args = new Bundle();

        OutDeatilFragment fragment = new OutDeatilFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_out_detail;
    }

    @Override
    public void initView() {
        mBundle = getArguments();
        if (mBundle != null) {
            obj = (OutDetailsBeen) mBundle.getSerializable("OBJ");
        }

    }

    /**
     * Entry point for a caller holding a loaded order. The views must already be bound, since
     * Setdata writes to them directly.
     */
    public void getdata(OutDetailsBeen outDetailsBeen) {
        Setdata(outDetailsBeen);
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLayoutStatus(0);

    }

    @Override
    protected void refreshData() {

    }

    private void Setdata(final OutDetailsBeen outDetailsBeen) {
        // Status 1 replaces the 0 set in initData once there is data to show.
        showLayoutStatus(1);
        // The count, price, process count and adapter are set only when the item list is non-null.
        // The tooth loop below uses the same check, so outToothAdepater is never used before this
        // call creates it. Example: three items show 共计3个.
        if (outDetailsBeen.getItemList() != null) {
            tvRhgt4.setText("共计" + StringUtils.formatEmptyString("" + outDetailsBeen.getItemList().size()) + "个");
            etTvMoney.setText(StringUtils.formatString(outDetailsBeen.getPrice()));
            etProcessCount.setText(outDetailsBeen.getProcessNum().toString());


            // A new layout manager and adapter are made on every call, replacing any earlier ones,
            // and nested scrolling is turned off for the list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            recycleView.setLayoutManager(linearLayoutManager);
            recycleView.setHasFixedSize(true);

            recycleView.setNestedScrollingEnabled(false);
            outToothAdepater = new OutGreateToothAdepater(getActivity(),2);
            recycleView.setAdapter(outToothAdepater);
        }


        ivNewAddWorkImg.setVisibility(View.VISIBLE);
        // Glide loads outDetailsBeen.Image, center-cropped to fill the view.
        Glide.with(this)
                .load(outDetailsBeen.Image)
                .centerCrop()
                .into(ivNewAddWorkImg);


        ivNewAddWorkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The enlarge screen receives a one-element list under "imageList2", start
                // position 0 and Type 2. outDetailsBeen is final so that this listener can read
                // its Image when clicked.
                Intent intent = new Intent();
                intent.setClass(OutDeatilFragment.this.getActivity(), ImageCollectionEnlargeActivity.class);

                Bundle bundle = new Bundle();
                ArrayList<String> colloctionBeen = new ArrayList<String>();
                colloctionBeen.add(outDetailsBeen.Image);

                bundle.putStringArrayList("imageList2", colloctionBeen);
                bundle.putInt("position", 0);
                bundle.putInt("Type", 2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Only 0 reads as 未结算 (not settled). Any other value shows 已结算 (settled).
        if (outDetailsBeen.FinishStatus == 0) {
            tvOutWorkSettlementState.setText("未结算");
        } else {
            tvOutWorkSettlementState.setText("已结算");
        }

        tvOutWorkSettlementDate.setText(DateUtils.instance().getYearMonthDay(outDetailsBeen.FinishDate));


        //牙

        dataList.clear();

        // Each item becomes one ToothAllBeen. It carries the item's process type and content names
        // plus its tooth positions, split into four lists by numeric band.
        if (outDetailsBeen.getItemList() != null) {
            List<OutDetailsBeen.ItemListBean> itemList = outDetailsBeen.getItemList();
            for (int i = 0; i < itemList.size(); i++) {
                ToothAllBeen toothAllBeen = new ToothAllBeen();
                List<Integer> toothPlace = itemList.get(i).getToothPlace();
                toothAllBeen.setProcessColor(itemList.get(i).getProcessTypeName());
                toothAllBeen.setProcessCotnent(itemList.get(i).getProcessContentName());
                for (int j = 0; j < toothPlace.size(); j++) {
                    // Values above 50 are banded by 80/70/60/50, and the rest by 40/30/20/10. Each
                    // test is strict, so a round number falls into the band below it. Examples: 84
                    // goes to left bottom, 63 to right top, 60 to left top, 50 to left bottom, 36
                    // to right bottom and 21 to right top. Values of 10 or below match no branch
                    // and are dropped.
                    if (toothPlace.get(j) > 50) {
                        if (toothPlace.get(j) - 80 > 0) {
                            // Positions are stored as decimal strings, so 84 becomes "84".
                            toothAllBeen.getTooth_left_bootom().add(String.valueOf(toothPlace.get(j)));
                        } else if (toothPlace.get(j) - 70 > 0) {
                            toothAllBeen.getTooth_right_bootom().add(String.valueOf(toothPlace.get(j)));
                        } else if (toothPlace.get(j) - 60 > 0) {
                            toothAllBeen.getTooth_right_top().add(String.valueOf(toothPlace.get(j)));
                        } else if (toothPlace.get(j) - 50 > 0) {
                            toothAllBeen.getTooth_left_top().add(String.valueOf(toothPlace.get(j)));
                        }

                    } else {
                        if (toothPlace.get(j) - 40 > 0) {
                            toothAllBeen.getTooth_left_bootom().add(String.valueOf(toothPlace.get(j)));
                        } else if (toothPlace.get(j) - 30 > 0) {
                            toothAllBeen.getTooth_right_bootom().add(String.valueOf(toothPlace.get(j)));
                        } else if (toothPlace.get(j) - 20 > 0) {
                            toothAllBeen.getTooth_right_top().add(String.valueOf(toothPlace.get(j)));
                        } else if (toothPlace.get(j) - 10 > 0) {
                            toothAllBeen.getTooth_left_top().add(String.valueOf(toothPlace.get(j)));
                        }
                    }
                }
                dataList.add(toothAllBeen);
                outToothAdepater.addData(dataList);
            }
        }


    }


    @Override
    protected void initListener() {

    }


}
