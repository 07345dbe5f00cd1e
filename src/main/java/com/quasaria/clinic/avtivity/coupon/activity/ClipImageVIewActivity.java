/*
 * Lets the user crop a picture chosen elsewhere and returns the cropped file's path. initData
 * takes the path from the "originPath" extra, decodes a scaled bitmap, and hands it to the
 * ClipImageLayout. Save clips that layout, writes the bitmap to a file, and returns its path as
 * "output" with RESULT_OK. Cancel or a failed decode returns RESULT_CANCELED.
 */
package com.quasaria.clinic.avtivity.coupon.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.view.ClipImageLayout;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.ImageUtils;

public class ClipImageVIewActivity extends BaseActivity {

    @BindView(R.id.clip_my_clipimage)
    ClipImageLayout clipMyClipimage;

    private Bitmap mBitmap;
    private String mInputPath;
    /**
     * Root folder on external storage, ending in "/quasaria/".
     */
    public static String FILEROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/quasaria/";//文件根目录

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_clip_image;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras == null) {
            setResult(RESULT_CANCELED);
        } else {
            mInputPath = extras.getString("originPath");
            // Decoded through ImageUtils.decodeScaleImage with 1280 and 720 rather than at full
            // size; a null result means the file could not be read.
            mBitmap = ImageUtils.decodeScaleImage(mInputPath, 1280, 720);

            if (mBitmap == null) {
                setResult(RESULT_CANCELED);
                // Closes at once, so the caller sees a cancel instead of an empty crop screen.
                finish();
            } else {
                clipMyClipimage.setImageResources(mBitmap);
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_myclip_cancel, R.id.tv_myclip_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_myclip_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_myclip_save:
                // The clipped bitmap is saved to a file, and its path is what callers read back
                // under request code 3.
                Bitmap bitmap2File = clipMyClipimage.clip();
                String pathname = ImageUtils.saveBitmap2File(bitmap2File);
                setResult(RESULT_OK, new Intent().putExtra("output", pathname));
                finish();
                break;
        }
    }
}
