/*
 * Shows a set of images full-screen in a swipeable pager, one ImageCollectionEnlargeFragment per
 * image, with an "n/m" page counter in the title. The extras decide the mode through Type: with 0
 * it uses the parcelable image beans and offers deletion, and with 1 or 2 it uses a plain list of
 * URLs and hides the delete button. initData reads the extras and then calls initViewPageData,
 * which is also called again after each deletion to rebuild the pages. Leaving always goes through
 * onBackPressed, which hands the current bean list and the received index back to the caller.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.adapter.ImgCollectionEnlargePagerAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.ImageCollectionListBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.SuccessRequest;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageCollectionEnlargeActivity extends BaseActivity implements View.OnClickListener {

    private TextView leftBtn;
    private TextView txTitle;
    private TextView rightBtn;
    private ViewPager vpVpImgCollectionEnlargeDownload;

    /**
     * Cleared and refilled on each rebuild, so after a deletion it holds only the remaining
     * images.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ImgCollectionEnlargePagerAdapter imgCollectionEnlargePagerAdapter;
    /**
     * Used only when Type is neither 1 nor 2; each bean supplies ImgPath for display and Id for
     * deletion.
     */
    private ArrayList<ImageCollectionListBean.ItemsBean.ImageListBean> imageListBeen;
    /**
     * Index of the visible page. It starts from the "position" extra, follows each swipe and is
     * reset to 0 after a deletion.
     */
    private int positions;
    /**
     * Sent as the "Id" field of the delete request.
     */
    private String id;
    /**
     * Not used here except to be returned unchanged in the result.
     */
    private int index;
    /**
     * URL list read from "imageList2", used only when Type is 1 or 2.
     */
    private ArrayList<String> imageList;
    /**
     * Defaults to 0 when the extra is missing; it is also passed to each page fragment.
     */
    private int Type;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_image_collection_enlarge;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        rightBtn.setText(R.string.qz_112);
        // 设置图标字体
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        vpVpImgCollectionEnlargeDownload = (ViewPager) findViewById(R.id.vp_vp_img_collection_enlarge_download);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageListBeen = bundle.getParcelableArrayList("imageList");
            positions = bundle.getInt("position");
            index = bundle.getInt("index");
            id = bundle.getString("id");
            Type = bundle.getInt("Type", 0);
        }
        // Types 1 and 2 take the same path: no delete button, and the pages come from the URL
        // list.
        if (Type == 1) {
            rightBtn.setVisibility(View.GONE);
            imageList = bundle.getStringArrayList("imageList2");
        }
        if (Type == 2) {
            rightBtn.setVisibility(View.GONE);
            imageList = bundle.getStringArrayList("imageList2");
        }
        initViewPageData();

    }

    /**
     * Builds one page per image and shows the page at positions. Example: positions 2 with 5
     * images gives the title "3/5".
     */
    private void initViewPageData() {
        fragments.clear();
        if (Type == 1 || Type == 2) {
            // 图片以URL列表传入
            txTitle.setText((positions + 1) + "/" + imageList.size());
            for (String imageListBeansss : imageList) {
                ImageCollectionEnlargeFragment imageCollectionEnlargeFragment = ImageCollectionEnlargeFragment.newInstance(imageListBeansss, Type);
                fragments.add(imageCollectionEnlargeFragment);
            }
        } else {
            // With no beans there is nothing to show, so the screen closes at once. This also
            // happens when the last image has been deleted, and the caller then gets back the
            // empty list.
            if (ListUtils.isEmpty(imageListBeen)) {
                onBackPressed();
                return;
            }
            txTitle.setText((positions + 1) + "/" + imageListBeen.size());
            for (ImageCollectionListBean.ItemsBean.ImageListBean imageListBeansss : imageListBeen) {
                ImageCollectionEnlargeFragment imageCollectionEnlargeFragment = ImageCollectionEnlargeFragment.newInstance(imageListBeansss.ImgPath, Type);
                fragments.add(imageCollectionEnlargeFragment);
            }
        }
        // The adapter and page listener are created only on the first call, so later rebuilds
        // reuse them and no second listener is added.
        if (imgCollectionEnlargePagerAdapter == null) {
            imgCollectionEnlargePagerAdapter = new ImgCollectionEnlargePagerAdapter(getSupportFragmentManager());
            vpVpImgCollectionEnlargeDownload.setAdapter(imgCollectionEnlargePagerAdapter);
            vpVpImgCollectionEnlargeDownload.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps positions matched to the visible page so that a delete removes the
                    // image the user is looking at.
                    positions = position;
                    if (Type == 1 || Type == 2) {
                        txTitle.setText((position + 1) + "/" + imageList.size());
                    } else {
                        txTitle.setText((position + 1) + "/" + imageListBeen.size());
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        imgCollectionEnlargePagerAdapter.setData(fragments);
        // Setting the limit to the page count keeps every page fragment alive while swiping.
        vpVpImgCollectionEnlargeDownload.setOffscreenPageLimit(fragments.size());
        // Jumps straight to the start page without a scroll animation.
        vpVpImgCollectionEnlargeDownload.setCurrentItem(positions, false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK with the list as it is now, including any deletions, so the
        // caller can update its own copy.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("imageList", imageListBeen);
        bundle.putInt("index", index);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                //删除图片
                deleteImg();
                break;
            default:
                break;
        }
    }

    //删除图片
    private void deleteImg() {
        // Asks the server to delete the visible image. The image id goes in a one-element list
        // under "ImgId", and the bean list is updated only after the server reports success.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/DelPatientImage";
        mObjectMap.put("Id", id);
        List<String> list = new ArrayList<>();
        // Only reachable in mode 0, because the delete button is hidden for Types 1 and 2.
        list.add(imageListBeen.get(positions).Id);
        mObjectMap.put("ImgId", list);
        HttpHelper.doPost(this, 13, url, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
            @Override
            public void onSuccess(int requestCode, String json, SuccessRequest successRequest) {
                try {
                    showToast("图片删除成功");
                    // Removes the image locally, returns to the first page and rebuilds the pager,
                    // which closes the screen if no images are left.
                    imageListBeen.remove(positions);
                    positions = 0;
                    initViewPageData();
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
}
