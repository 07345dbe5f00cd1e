package com.quasaria.clinic.http;

import java.io.File;

/**
 * Download callbacks: onSuccess gets the saved file, onfailure reports an error, and OnSuccess
 * (capital O) reports progress.
 */
public interface DonwloadResponseListener {
    /**
     * @param file 下载成功后的文件
     */
    void onSuccess(File file);

    /**
     * 下载失败
     */
    void onfailure();

    /**
     * 下载进度
     *
     * @param downloaded 已经下载的大小
     * @param contentLength 总大小
     * @param done 是否下载完成
     */
    void OnSuccess(long downloaded,long contentLength,boolean done);

}
