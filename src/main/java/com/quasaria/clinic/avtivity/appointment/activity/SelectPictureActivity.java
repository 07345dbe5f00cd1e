/*
 * Shows the device's images in a grid, lets the user tick them up to a limit, and hands the ticked
 * paths back to the caller. initData installs the grid adapter, then either loads the images at
 * once or asks for storage read permission and loads them in the permission callback. allPictures,
 * newest first, backs the grid. selectedPictures holds the ticked paths in tap order; the adapter
 * checks it and the confirm button returns it. Every change to the selection refreshes the
 * button's count and redraws the grid.
 */
package com.quasaria.clinic.avtivity.appointment.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks up to "intent_max_num" pictures (default 1) from the device's images, newest first, and
 * returns their file paths as a Serializable ArrayList<String> under "intent_selected_picture".
 */
public class SelectPictureActivity extends BaseActivity {

    public static final String INTENT_MAX_NUM = "intent_max_num";
    public static final String INTENT_SELECTED_PICTURE = "intent_selected_picture";
    private static final int REQUEST_READ_STORAGE = 1;

    private TextView leftBtn;
    private TextView txTitle;
    private TextView rightBtn;
    private GridView gvSelectPicture;

    /**
     * Selection limit; it stays 1 unless the intent asks for more.
     */
    private int maxNum = 1;
    private ArrayList<String> allPictures = new ArrayList<>();
    private ArrayList<String> selectedPictures = new ArrayList<>();
    private PictureAdapter pictureAdapter;

    @Override
    public void initBefore() {
        if (getIntent() != null) {
            // Zero or negative values become 1, so the limit check in the click handler always
            // leaves room for one picture.
            maxNum = Math.max(1, getIntent().getIntExtra(INTENT_MAX_NUM, 1));
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_select_picture;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        gvSelectPicture = (GridView) findViewById(R.id.gv_select_picture);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("选择图片");
        // Shows the count before any picture is ticked, e.g. 确定(0/3) when the limit is 3.
        updateRightButton();
    }

    @Override
    public void initData() {
        // The adapter must exist before any load, because loadPictures ends by notifying it.
        pictureAdapter = new PictureAdapter();
        gvSelectPicture.setAdapter(pictureAdapter);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadPictures();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_STORAGE) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadPictures();
            } else {
                showToast("没有读取图片的权限");
            }
        }
    }

    private void loadPictures() {
        // Cleared first so that a repeated load does not duplicate paths.
        allPictures.clear();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows whose path is null or whose file no longer exists are skipped, so only
                    // paths of existing files reach the grid.
                    if (path != null && new File(path).exists()) {
                        allPictures.add(path);
                    }
                }
            }
        } catch (Exception e) {
            // A query failure is only logged: the pictures read before it stay in the list, and
            // the finally block still closes the cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs whether or not the query succeeded, so the grid reflects whatever allPictures now
        // holds.
        pictureAdapter.notifyDataSetChanged();
    }

    private void updateRightButton() {
        rightBtn.setText("确定(" + selectedPictures.size() + "/" + maxNum + ")");
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(v -> onBackPressed());
        rightBtn.setOnClickListener(v -> {
            if (selectedPictures.isEmpty()) {
                showToast("请选择图片");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(INTENT_SELECTED_PICTURE, selectedPictures);
            setResult(RESULT_OK, intent);
            finish();
        });
        gvSelectPicture.setOnItemClickListener((parent, view, position, id) -> {
            String path = allPictures.get(position);
            // A tap on a ticked picture unticks it. With a limit of 1, a new tap replaces the
            // single choice. With a larger limit, e.g. 3 ticked out of 3, a fourth tap only shows
            // the toast and leaves both the selection and the button unchanged.
            if (selectedPictures.contains(path)) {
                selectedPictures.remove(path);
            } else if (maxNum == 1) {
                selectedPictures.clear();
                selectedPictures.add(path);
            } else if (selectedPictures.size() >= maxNum) {
                showToast("最多选择" + maxNum + "张图片");
                return;
            } else {
                selectedPictures.add(path);
            }
            updateRightButton();
            pictureAdapter.notifyDataSetChanged();
        });
    }

    private class PictureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return allPictures.size();
        }

        @Override
        public Object getItem(int position) {
            return allPictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(SelectPictureActivity.this, R.layout.item_select_picture, null);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_item_select_picture);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_item_select_picture);
            String path = allPictures.get(position);
            Glide.with(SelectPictureActivity.this).load(new File(path)).centerCrop().into(imageView);
            // The tick is recomputed from selectedPictures on every bind, so a recycled
            // convertView does not keep the previous position's state.
            checkBox.setChecked(selectedPictures.contains(path));
            return convertView;
        }
    }
}
