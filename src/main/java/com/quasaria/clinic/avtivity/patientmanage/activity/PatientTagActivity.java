/*
 * Shows the patient tags loaded by a POST to "/Patient/GetRelationList", and reloads them each
 * time the screen resumes. Four RxBus subscriptions keep the list current while the screen exists.
 * A rename event patches one row's name in place, and update, add and delete events each reload
 * the whole list. The last loaded list is kept in items and handed to the tag-creation screen.
 * onDestroy unsubscribes all four subscriptions, so events sent after the screen closes are not
 * delivered to it.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.adapter.TagAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.DetailsNumModel;
import com.quasaria.clinic.avtivity.patientmanage.bean.Tagss;
import com.quasaria.clinic.avtivity.patientmanage.bean.rxbean.RxAddTag;
import com.quasaria.clinic.avtivity.patientmanage.bean.rxbean.RxDeletePatientTag;
import com.quasaria.clinic.avtivity.patientmanage.bean.rxbean.RxTagName;
import com.quasaria.clinic.avtivity.patientmanage.bean.rxbean.RxUpdateTag;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.RxBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 标签
 */

public class PatientTagActivity extends BaseActivity {

    private TextView title, txRight, txLeft, txCreate;
    private RecyclerView recyclerTag;
    private TagAdapter patientTagAdapter;
    /**
     * Created in initListener and released in onDestroy. onDestroy uses them without null checks,
     * so initListener must have run before the screen is destroyed.
     */
    private Subscription subscription1, subscription2, subscription3, subscription4;
    /**
     * Starts empty and is replaced by the list from each successful load. The create buttons pass
     * it as "taglist".
     */
    private List<DetailsNumModel> items = new ArrayList<>();

    @Override
    protected void initListener() {
        // A rename event carries a row position and a new name. The name is written straight into
        // the adapter item at that position, with no reload, and then every swipe row is closed.
        // The position must lie within the current adapter data.
        subscription1 = RxBus.getDefault().take(RxTagName.class)
                .subscribe(new Action1<RxTagName>() {
                    @Override
                    public void call(RxTagName rxTagName) {
                        patientTagAdapter.getData().get(rxTagName.getPosition()).Name = rxTagName.getTagName();
                        patientTagAdapter.notifyDataSetChanged();
                        patientTagAdapter.mItemManger.closeAllItems();

                    }
                });
        //修改标签
        subscription2 = RxBus.getDefault().take(RxUpdateTag.class)
                .subscribe(new Action1<RxUpdateTag>() {
                    @Override
                    public void call(RxUpdateTag rxUpdateTag) {
                        getPatientTag();
                    }
                });

        //添加标签
        subscription3 = RxBus.getDefault().take(RxAddTag.class)
                .subscribe(new Action1<RxAddTag>() {
                    @Override
                    public void call(RxAddTag rxAddTag) {
                        getPatientTag();
                    }
                });
        //删除标签
        subscription4 = RxBus.getDefault().take(RxDeletePatientTag.class)
                .subscribe(new Action1<RxDeletePatientTag>() {
                    @Override
                    public void call(RxDeletePatientTag rxDeletePatientTag) {
                        getPatientTag();
                    }
                });

        // Closing all swipe items on any scroll state change keeps slid-open rows from staying
        // open while scrolling.
        recyclerTag.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                patientTagAdapter.mItemManger.closeAllItems();
            }
        });


        txRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the same screen as txCreate, with the same "taglist".
                bundle.putSerializable("taglist", (Serializable) items);
                toActivity(AddTagNameActivity.class, bundle);

            }
        });
        txLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // items is passed as Serializable, which holds for the ArrayList it starts as.
                // Before the first load finishes, the list is empty.
                bundle.putSerializable("taglist", (Serializable) items);
                toActivity(AddTagNameActivity.class, bundle);
            }
        });
    }

    @Override
    public void initBefore() {
    }

    @Override
    public int setContentView() {
        return R.layout.activity_patient_tag;
    }

    @Override
    public void initView() {
        title = (TextView) findViewById(R.id.title);
        txLeft = (TextView) findViewById(R.id.tx_left);
        txRight = (TextView) findViewById(R.id.tx_right);
        recyclerTag = (RecyclerView) findViewById(R.id.recycler_tag);
        txLeft.setTypeface(QieZiApplication.ICON_FONT);
        txCreate = (TextView) findViewById(R.id.txCreate);

        recyclerTag.setItemAnimator(new DefaultItemAnimator());
        recyclerTag.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, which getPatientTag fills.
        patientTagAdapter = new TagAdapter(this, new ArrayList<>());
        recyclerTag.setAdapter(patientTagAdapter);

    }

    @Override
    public void initData() {
        title.setText("标签");
        txRight.setText(getResources().getString(R.string.qz_02));
        txRight.setTypeface(QieZiApplication.ICON_FONT);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up changes made on the screens opened from here.
        getPatientTag();
    }

    //获取组
    private void getPatientTag() {
        initPostParams();
        HttpHelper.doPost(this, 112, ConstantApiUrl.HOST_CLINIC + "/Patient/GetRelationList", mObjectMap, Tagss.class, new HttpCallBack<Tagss>() {
            @Override
            public void onSuccess(int requestCode, String json, Tagss tags) {
                // A successful load replaces both items and the adapter data. The cast requires
                // Items to be an ArrayList at runtime. Errors are ignored, so the previous list
                // stays on screen.
                items = tags.Items;
                patientTagAdapter.setData((ArrayList<DetailsNumModel>) tags.Items);

            }

            @Override
            public void onError(int requestCode, String errorMessage) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each subscription is released only if it is still active, so repeated or completed
        // unsubscribes are skipped.
        if (!subscription1.isUnsubscribed()) {
            subscription1.unsubscribe();
        }
        if (!subscription2.isUnsubscribed()) {
            subscription2.unsubscribe();
        }
        if (!subscription3.isUnsubscribed()) {
            subscription3.unsubscribe();
        }
        if (!subscription4.isUnsubscribed()) {
            subscription4.unsubscribe();
        }
    }
}
