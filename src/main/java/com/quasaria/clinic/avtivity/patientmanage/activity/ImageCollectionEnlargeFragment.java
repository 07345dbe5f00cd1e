package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.views.MyZoomImageView;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One pager page showing a single image from "imgPath". The download button is hidden when Type is
 * 2.
 */
public class ImageCollectionEnlargeFragment extends BaseFragment implements View.OnClickListener {
    private MyZoomImageView ivImageCollectionEnlargeImg;
    private String url;
    private TextView tvImageCollectionEnlargeDownload;
    private int Type;
    private TimerTask task;

    /**
     * Values go through setArguments so the fragment keeps them when the system recreates it.
     */
    public static ImageCollectionEnlargeFragment newInstance(String imgPath, int type) {
        Bundle args = new Bundle();
        args.putString("imgPath", imgPath);
        args.putInt("Type", type);
        ImageCollectionEnlargeFragment fragment = new ImageCollectionEnlargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_img_collection_enlarge;
    }

    @Override
    public void initView() {
        Type = getArguments().getInt("Type");
        ivImageCollectionEnlargeImg = (MyZoomImageView) rootView.findViewById(R.id.iv_image_collection_enlarge_img);
        tvImageCollectionEnlargeDownload = (TextView) rootView.findViewById(R.id.tv_image_collection_enlarge_download);
        if (Type == 2) {
            tvImageCollectionEnlargeDownload.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle bundleArgument) {
        if (bundleArgument != null) {
            url = bundleArgument.getString("imgPath");
        }
        Glide.with(this).load(url).into(ivImageCollectionEnlargeImg);
        showLayoutStatus(1);

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initListener() {
        tvImageCollectionEnlargeDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_image_collection_enlarge_download:
                //下载
                dowloadfile();
                break;
            default:
                break;
        }
    }

    //下载
    private void dowloadfile() {
        // Downloads the shown image with the system DownloadManager into the public Downloads
        // folder. The file is named after the current time in milliseconds plus ".jpg", so
        // repeated downloads do not collide. Only Wi-Fi is allowed, so the download waits while on
        // mobile data. The dialog stays open until success or failure is seen.
        showDialog();
        showToast("下载中");
        final DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis() + ".jpg");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setMimeType("image/jpeg");
        final long id = downloadManager.enqueue(request);
        final DownloadManager.Query query = new DownloadManager.Query();
        Timer time = new Timer();
        // Polls the download status every second on the Timer thread, starting immediately. Only
        // STATUS_SUCCESSFUL and STATUS_FAILED are acted on, and the UI work is posted to the main
        // handler because views cannot be touched from the Timer thread.
        task = new TimerTask() {
            @Override
            public void run() {
                Cursor cursor = downloadManager.query(query.setFilterById(id));
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor
                                .getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                            final String result = status == DownloadManager.STATUS_SUCCESSFUL ? "下载成功" : "下载失败";
                            QieZiApplication.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.cancelToast();
                                    showToast(result);
                                    hideDialog();
                                    // Stops further polling once the outcome has been shown.
                                    task.cancel();
                                }
                            });
                        }
                    }
                }
                cursor.close();
            }
        };
        time.schedule(task, 0, 1000);
    }
}
