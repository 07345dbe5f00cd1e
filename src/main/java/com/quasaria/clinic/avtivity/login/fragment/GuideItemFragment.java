/*
 * Shows one drawable in a single ImageView as a page of a guide. newInstance puts the drawable id
 * in the arguments under the key IMGURL. initData reads that key back and loads the image with
 * Glide. The other BaseFragment hooks are left empty.
 */
package com.quasaria.clinic.avtivity.login.fragment;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.base.BaseFragment;

/**
 * @Package: com.quasaria.clinic.avtivity.login.fragment
 * @Description: 向导ItemFragment
 */
public class GuideItemFragment extends BaseFragment {
    @BindView(R.id.iv_item_guide)
    ImageView ivItemGuide;

    public static GuideItemFragment newInstance(@DrawableRes int imgid) {
        Bundle bundle = new Bundle();
        // The key must match the one initData reads. Despite its name, it holds a drawable
        // resource id, not a URL.
        bundle.putInt("IMGURL", imgid);
        GuideItemFragment guideItemFragment = new GuideItemFragment();
        guideItemFragment.setArguments(bundle);
        return guideItemFragment;
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle bundle) {
        // With no bundle, nothing is loaded and the image view stays as the layout defines it.
        if (bundle != null) {
            int imgid = bundle.getInt("IMGURL");
            //加载图片
            Glide.with(this).load(imgid).into(ivItemGuide);
        }
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_guide_item;
    }


    @Override
    public boolean fragmentState() {
        return false;
    }
}
