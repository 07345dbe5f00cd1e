/*
 * Lists a patient's collected images in groups, paged backwards by an end-time value, and lets the
 * user add new pictures. The first page is loaded with endtime set to now; pull-to-refresh resets
 * it, load-more derives a new value, and initListData uses that value to choose between replacing
 * and appending rows. Adding opens a picker for up to 9 pictures, uploads them one at a time while
 * collecting URLs in imglist, then posts all URLs in one request and reloads the first page. A
 * viewer result under request code 1 edits or removes a row in place.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.patientmanage.adapter.ImageCollectionListAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.ImageCollectionListBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.SuccessRequest;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

public class ImageCollectionActivity extends BaseActivity implements View.OnClickListener, YRecycleview.RefreshAndLoadMoreListener {

    private TextView leftBtn, txTitle, rightBtn;
    private YRecycleview yrcvImageCollectionList;
    private ImageCollectionListAdapter imageCollectionListAdapter;
    private List<ImageCollectionListBean.ItemsBean> itemsBeanList;
    /**
     * Shared paging cursor: every list request sends it, and initListData compares it with
     * getNowDates to decide between replacing and appending.
     */
    private String endtime = DateUtil.getNowDates();
    private String id;
    private TextView tvImageCollectionAdd;
    /**
     * Queue of local paths still to upload; uploadImage consumes it from the front.
     */
    private ArrayList<String> selectedPicture;
    /**
     * URLs of uploaded pictures waiting for the SetPatientImage post; cleared only after that post
     * succeeds.
     */
    private List<String> imglist = new ArrayList<>();

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_image_collection;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        yrcvImageCollectionList = (YRecycleview) findViewById(R.id.yrcv_image_collection_list);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setVisibility(View.GONE);
        txTitle.setText("图像采集");
        yrcvImageCollectionList.setRefreshAndLoadMoreListener(this);
        yrcvImageCollectionList.setLayoutManager(new LinearLayoutManager(this));
        tvImageCollectionAdd = (TextView) findViewById(R.id.tv_image_collection_add);
    }

    @Override
    public void initData() {
        // Expects the launching intent to carry extras with Id, which is sent with every list
        // request and with the image post.
        id = getIntent().getExtras().getString("Id");
        getDataList();
    }


    /**
     * 显示历史图像采集信息
     */
    private void getDataList() {
        // initPostParams clears mObjectMap first, so keys from an earlier post such as ImgPath are
        // not sent with the list request.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/PatientImageList";
        mObjectMap.put("Id", id);
        mObjectMap.put("EndTime", endtime);
        HttpHelper.doPost(this, 13, url, mObjectMap,
                ImageCollectionListBean.class, new HttpCallBack<ImageCollectionListBean>() {

                    @Override
                    public void onSuccess(int requestCode, String json, ImageCollectionListBean imageCollectionListBean) {
                        // An exception while filling the list is printed and swallowed, so the
                        // screen keeps its previous rows.
                        try {
                            initListData(imageCollectionListBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String errorMessage) {
                        showToast(errorMessage);
                        // reSetStatus ends the refresh or load-more state, so the list can be
                        // pulled again after a failure.
                        yrcvImageCollectionList.reSetStatus();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The viewer returns the row's remaining images, and its position under
                        // index, which reads as 0 when absent.
                        ArrayList<ImageCollectionListBean.ItemsBean.ImageListBean> imageListBeen = bundle.getParcelableArrayList("imageList");
                        int index = bundle.getInt("index");
                        if (!ListUtils.isEmpty(itemsBeanList)) {
                            // An empty list means every image of that group was removed, so the
                            // row is dropped; otherwise its images are replaced. Because
                            // itemsBeanList is the adapter's own list, one notify refreshes the
                            // screen.
                            if (ListUtils.isEmpty(imageListBeen)) {
                                itemsBeanList.remove(index);
                            } else {
                                itemsBeanList.get(index).ImageList = imageListBeen;
                            }
                            if (imageCollectionListAdapter != null)
                                imageCollectionListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else if (requestCode == 2) {
                //拿到图片路径
                selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                //上传图片
                uploadImage();
            }
        }
    }

    //上传图片
    private void uploadImage() {
        // Uploads only the first queued path, compressed by ImageUtils, and continues from
        // onSuccess; with three paths, three uploads run in order, imglist gains three URLs, then
        // one post follows.
        HttpHelper.upLoadImage(this, ImageUtils.Compress(selectedPicture.get(0)), 2, new HttpCallBack<HeadImage>() {

            @Override
            public void onSuccess(int requestCode, String json, HeadImage headImage) {
                //接口调用成功，返回结果
                imglist.add(headImage.getUrl());
                // The path is removed only after its upload succeeds, so imglist keeps the picked
                // order.
                selectedPicture.remove(0);
                LogUtil.d("图片的路径", headImage.getUrl());
                if (!ListUtils.isEmpty(selectedPicture)) {
                    uploadImage();
                } else {
                    // Reset before the post, and again when the post succeeds, so the reload
                    // counts as a first page and replaces the rows.
                    endtime = DateUtil.getNowDates();
                    postImageData();
                    showToast("图片上传成功");
                }
            }

            // The chain stops here; URLs already in imglist stay and are sent with the next batch
            // that completes.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                //接口调用错误
                showToast("头像上传失败");
            }
        });
    }


    private void postImageData() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/SetPatientImage";
        mObjectMap.put("Id", id);
        // ImgName is the constant Attach for every batch, and ImgPath carries the whole URL list
        // in one request.
        mObjectMap.put("ImgName", "Attach");
        mObjectMap.put("ImgPath", imglist);
        HttpHelper.doPost(this, 20, url, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
            @Override
            public void onSuccess(int requestCode, String json, SuccessRequest successRequest) {
                // Cleared only here, so after a failed post the URLs stay and go out again with
                // the next batch.
                imglist.clear();
                endtime = DateUtil.getNowDates();
                getDataList();
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }


    private void initListData(ImageCollectionListBean imageCollectionListBean) {
        // Created on the first response and then reused, so later pages go into the same adapter.
        if (imageCollectionListAdapter == null) {
            imageCollectionListAdapter = new ImageCollectionListAdapter(this, id);
            yrcvImageCollectionList.setAdapter(imageCollectionListAdapter);
        }
        // Hides the empty view first so an earlier empty state does not linger once rows exist.
        yrcvImageCollectionList.setLoadingEmptyViewGone();
        // Only when endtime equals today's date from getNowDates is this the first page:
        // data is replaced and the empty view can show. Any other endtime appends a further page.
        if (endtime.equals(DateUtil.getNowDates())) {
            if (ListUtils.isEmpty(imageCollectionListBean.Items)) {
                yrcvImageCollectionList.showLoadingEmptyView();
            }
            imageCollectionListAdapter.setData(imageCollectionListBean.Items);
            // the adapter's own list, so the viewer's deletions (onActivityResult) reach the rows
            itemsBeanList = imageCollectionListBean.Items;
        } else {
            imageCollectionListAdapter.addData(imageCollectionListBean.Items);
        }
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(this);
        tvImageCollectionAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_image_collection_add:
                Intent intent = new Intent(ImageCollectionActivity.this, SelectPictureActivity.class);
                // Caps the picker at 9 pictures; its result comes back under request code 2.
                intent.putExtra("intent_max_num", 9);
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to now makes the response replace all rows.
        endtime = DateUtil.getNowDates();
        getDataList();
    }

    @Override
    public void onLoadMore() {
        // Derives a new end time from the current one with toDeletedays and 10; when the result
        // differs from getNowDates, the response is appended.
        endtime = DateUtil.toDeletedays(endtime, 10);
        getDataList();
    }
}
