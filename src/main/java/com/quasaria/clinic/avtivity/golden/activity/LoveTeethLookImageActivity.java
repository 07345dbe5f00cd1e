/*
 * Shows one image from a path passed in the extras and returns a single path to the caller as the
 * result. Tapping the image or pressing back returns the current path. The more button opens the
 * picture selector for one picture, and a non-empty pick replaces the path and returns at once.
 * Every exit goes through onBackPressed, which always reports RESULT_OK.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;

public class LoveTeethLookImageActivity extends BaseActivity {

    private String ImgPath;
    @BindView(R.id.mziv_love_teeth_look_image)
    ImageView mzivLoveTeethLookImage;
    @BindView(R.id.tv_love_teeth_look_image_more)
    TextView tvLoveTeethLookImageMore;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Falls back to an empty string when the key is absent; if there are no extras at all,
            // the field stays null.
            ImgPath = bundle.getString("ImgPath", "");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_love_teeth_look_image;
    }

    @Override
    public void initView() {
        tvLoveTeethLookImageMore.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        Glide.with(LoveTeethLookImageActivity.this).load(ImgPath).into(mzivLoveTeethLookImage);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mziv_love_teeth_look_image, R.id.tv_love_teeth_look_image_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mziv_love_teeth_look_image:
                onBackPressed();
                break;
            case R.id.tv_love_teeth_look_image_more:
                Intent intent = new Intent(LoveTeethLookImageActivity.this, SelectPictureActivity.class);
                // Limits the picker to one picture, matching the single path this screen returns.
                intent.putExtra("intent_max_num", 1);
                startActivityForResult(intent, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Wraps the path in a one-element list, so the caller reads the same extra, key and type
        // that this screen itself reads from the picture selector.
        ArrayList<String> strings = new ArrayList<>();
        strings.add(ImgPath);
        intent.putStringArrayListExtra("intent_selected_picture",
                strings);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && requestCode == 2) {
            // Only the first entry is used; an empty list keeps the old path and leaves the screen
            // open.
            ArrayList<String> mList = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            if (!ListUtils.isEmpty(mList)) {
                ImgPath = mList.get(0);
                onBackPressed();
            }
        }
    }
}
