/*
 * Builds an authenticated GET for a file, runs it asynchronously through the shared HttpHelper
 * client and streams the body into a file under dir. The target name is chosen by fileName once
 * the response headers are known. After the read loop starts, close releases both streams on the
 * error path and on the success path. Each path through the code ends in either onSuccess(file) or
 * onfailure(), and any progress calls come before it.
 */
package com.quasaria.clinic.avtivity.home.utils;

import android.text.TextUtils;

import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.http.DonwloadResponseListener;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * File downloads (APK update, chart templates, exported sheets, agreements). The request is a GET
 * of packet.url with packet.arguments as query parameters, packet.headers and the same auth
 * headers as HttpHelper. Every callback runs on the OkHttp thread: progress through OnSuccess
 * (done is true once the file is complete and closed), then onSuccess(file) or onfailure().
 */
public class OkHttpUtil {

    public static void donwloadFile(final String dir, RequestPacket packet, final String name, final DonwloadResponseListener listener) {
        // A missing packet, or a URL that HttpUrl cannot parse, fails at once on the calling
        // thread rather than the OkHttp one. packet.arguments and packet.headers must be non-null
        // maps.
        HttpUrl httpUrl = packet == null || packet.url == null ? null : HttpUrl.parse(packet.url);
        if (httpUrl == null) {
            listener.onfailure();
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        // Null values are left out; the rest become text through String.valueOf, so an Integer 3
        // is sent as 3.
        for (Map.Entry<String, Object> entry : packet.arguments.entrySet()) {
            if (entry.getValue() != null) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        builder.addHeader("Authorization", SPUtil.getString("AccessToken"));
        builder.addHeader("ChannelId", SPUtil.getString("ChannelId"));
        builder.addHeader("Hospital", SPUtil.getString("HospitalCode", ""));
        builder.addHeader("User-Agent", Constant.User_Agent);
        // header() replaces earlier values of the same name, so a packet header such as User-Agent
        // overrides the default added above; null values are skipped.
        for (Map.Entry<String, String> entry : packet.headers.entrySet()) {
            if (entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        HttpHelper.getInstance().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("OkHttpUtil", "download failed: " + e.getMessage());
                listener.onfailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed before failure is reported, which releases its
                // connection.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    listener.onfailure();
                    return;
                }
                File file;
                InputStream is = null;
                OutputStream os = null;
                // contentLength is -1 when the server gives no length, and then no progress is
                // reported until the final call.
                long contentLength = response.body().contentLength();
                long downloaded = 0;
                try {
                    File folder = new File(dir);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    file = new File(folder, fileName(response, name));
                    is = response.body().byteStream();
                    os = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                        downloaded += len;
                        // Progress fires only below the known length, so the done call is the only
                        // one at 100%. If reads of 8192, 8192 and 3616 bytes fill a 20000-byte
                        // body, progress reports 8192 and then 16384.
                        if (contentLength > 0 && downloaded < contentLength) {
                            listener.OnSuccess(downloaded, contentLength, false);
                        }
                    }
                    os.flush();
                } catch (IOException e) {
                    LogUtil.e("OkHttpUtil", "download failed: " + e.getMessage());
                    close(is, os);
                    response.close();
                    listener.onfailure();
                    return;
                }
                // Streams and response are closed before success is reported, so the file is
                // complete when the listener sees it.
                close(is, os);
                response.close();
                // The total is at least 1, so an empty body reports 1 of 1 instead of 0 of 0.
                long total = Math.max(downloaded, 1);
                listener.OnSuccess(total, total, true);
                listener.onSuccess(file);
            }
        });
    }

    /**
     * The caller's name, else the file name the server gives (Content-Disposition), else the last
     * path segment of the URL.
     */
    private static String fileName(Response response, String name) {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        String disposition = response.header("Content-Disposition");
        if (!TextUtils.isEmpty(disposition)) {
            // Only a plain filename= part matches, in any letter case; a filename*= part does not.
            // Quotes are stripped and the value is URL-decoded as UTF-8, and the raw text is kept
            // if decoding throws.
            for (String part : disposition.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("filename=")) {
                    String value = p.substring("filename=".length()).replace("\"", "").trim();
                    try {
                        value = java.net.URLDecoder.decode(value, "UTF-8");
                    } catch (Exception ignored) {
                    }
                    if (!TextUtils.isEmpty(value)) {
                        // getName keeps only the last path component, so a value of
                        // a/b/report.xlsx is saved as report.xlsx inside dir.
                        return new File(value).getName();
                    }
                }
            }
        }
        String last = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        // A URL ending in a slash has an empty last segment, and then the current time in
        // milliseconds is used as the name.
        return TextUtils.isEmpty(last) ? String.valueOf(System.currentTimeMillis()) : last;
    }

    /**
     * Each stream is closed in its own try, so a failure closing the input still closes the
     * output; errors from closing are dropped.
     */
    private static void close(InputStream is, OutputStream os) {
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException ignored) {
        }
        try {
            if (os != null) {
                os.close();
            }
        } catch (IOException ignored) {
        }
    }
}
