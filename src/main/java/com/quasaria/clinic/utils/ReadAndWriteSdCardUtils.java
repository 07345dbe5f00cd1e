/*
 * Delivers an HTML template page, taken from its cached copy under Constant.FILEROOT or freshly
 * downloaded, with "{data}" replaced by the JSON parameters and "{type}" by the huawei argument.
 * readOrWrite picks the source from the stored app settings for the page name. UpdateModel
 * downloads the page through OkHttpUtil and then rereads the file with ReadTxtFile, while
 * ReadSdcardFile reads the existing copy. Both post their result to the main handler through a
 * LoadHtmlReceiveInterface, which readOrWrite forwards to the caller's GetContentInterFace.
 */
package com.quasaria.clinic.utils;

import android.util.Log;

import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.bean.AppSettingModel;
import com.quasaria.clinic.avtivity.home.db.AppSettingNewDataUtils;
import com.quasaria.clinic.avtivity.home.utils.OkHttpUtil;
import com.quasaria.clinic.avtivity.home.utils.RequestPacket;
import com.quasaria.clinic.avtivity.newstatistics.interfaces.GetContentInterFace;
import com.quasaria.clinic.avtivity.newstatistics.interfaces.LoadHtmlReceiveInterface;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.DonwloadResponseListener;
import com.quasaria.clinic.utils.utillibrary.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * <p>Description:文件读写工具类</p>
 */
public class ReadAndWriteSdCardUtils {

    /**
     * 功能描述：从sdcard读取文件
     *
     * @param sdCardFilePath 文件路径名(不包含后缀)
     * @param paramsJson     参数
     * @param huawei
     * @param listener
     */
    public static void readOrWrite(String sdCardFilePath, String paramsJson, String huawei, final GetContentInterFace listener) {

        // The first setting row for this path decides the source: isUpdate re-downloads the page,
        // otherwise the cached file is read. A missing file is downloaded from that row's path,
        // or fails without the row. Results reach the listener on the main thread.
        final List<AppSettingModel> appSettingList = AppSettingNewDataUtils.instance(QieZiApplication.getContext()).getAppSettingModel(sdCardFilePath);

        /**SD卡存在，并且文件存在*/
        if (FileUtils.hasExternalStorage()) {
            // The page name comes without an extension; this check, the download and both reads
            // each append ".html".
            if (FileUtils.isFileExist(Constant.FILEROOT + sdCardFilePath + ".html")) {
                // When the file exists but no setting row is found, neither listener callback is
                // called.
                if (!ListUtils.isEmpty(appSettingList)) {
                    LogUtil.d("打印的查询数据库结果", appSettingList.get(0).getSettingKey() + "这是key");
                    boolean isUpdate = appSettingList.get(0).isUpdate;
                    if (isUpdate) {
                        UpdateModel(appSettingList.get(0).SettingValue, paramsJson, sdCardFilePath, huawei, new LoadHtmlReceiveInterface() {
                            @Override
                            public void receiverUrl(String url) {
                                listener.onReadSuccess(url);
                            }

                            @Override
                            public void onFail(String msg) {
                                listener.onFail(msg);
                            }
                        });
                    } else {
                        ReadSdcardFile(sdCardFilePath, paramsJson, huawei, new LoadHtmlReceiveInterface() {
                            @Override
                            public void receiverUrl(String url) {
                                listener.onReadSuccess(url);
                            }

                            @Override
                            public void onFail(String msg) {
                                listener.onFail(msg);
                            }
                        });
                    }
                }

            } else if (ListUtils.isEmpty(appSettingList)) {
                listener.onFail("失败了");
            } else {
                UpdateModel(appSettingList.get(0).SettingValue, paramsJson, sdCardFilePath, huawei, new LoadHtmlReceiveInterface() {
                    @Override
                    public void receiverUrl(String url) {
                        listener.onReadSuccess(url);
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.onFail(msg);
                    }
                });
            }
        } else {
            // Without external storage only a toast is posted to the main thread; the listener
            // gets neither callback.
            QieZiApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("失败了");
                    LogUtil.d("sdcard不存在");
                }
            });
        }
    }


    /**
     * Downloads BaseUrl() + SettingValue into Constant.FILEROOT under the page name plus ".html",
     * then reads that path back rather than using the File handed to onSuccess.
     */
    private static void UpdateModel(String SettingValue, String paramsJson, String sdCardFilePath, String huawei, final LoadHtmlReceiveInterface receiveInterface) {

        final String groupFileName = sdCardFilePath + ".html";
        RequestPacket packet = new RequestPacket();
        packet.url = ConstantApiUrl.BaseUrl() + SettingValue;

        OkHttpUtil.donwloadFile(Constant.FILEROOT, packet, groupFileName, new DonwloadResponseListener() {
            // Progress reports are ignored; only completion or failure reaches the receiver.
            @Override
            public void OnSuccess(long count, long current, boolean isDone) {

            }

            @Override
            public void onfailure() {
                // Failure is posted to the main handler so the receiver runs on the main thread,
                // like the success path.
                QieZiApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d("失败了", "run 失败了");
                        receiveInterface.onFail("失败了");
                    }
                });
            }

            @Override
            public void onSuccess(File file) {
                // The file is read and substituted on the download callback's thread, before
                // posting. A read error gives "" from ReadTxtFile, and that empty text still goes
                // to receiverUrl; String.replace swaps every occurrence of each placeholder.
                final String content = ReadTxtFile(Constant.FILEROOT + groupFileName).replace("{data}", paramsJson).replace("{type}", huawei);
                QieZiApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        receiveInterface.receiverUrl(content);
                    }
                });
            }
        });

    }


    private static void ReadSdcardFile(String sdCardFilePath, String paramsJson, String huawei, final LoadHtmlReceiveInterface receiveInterface) {
        // Reads the whole cached page in one read sized by available(), decoded with the platform
        // default charset. Any exception is logged and reported to the receiver's onFail.
        File file = new File(Constant.FILEROOT, sdCardFilePath + ".html");
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            LogUtil.d("读取文件成功");
            // As on the download path, every "{data}" and "{type}" in the page is replaced
            // literally, not as a regex.
            final String replace = new String(bytes).replace("{data}", paramsJson).replace("{type}", huawei);
            QieZiApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    receiveInterface.receiverUrl(replace);
                }
            });

        } catch (Exception e) {
            LogUtil.d("读取文件失败");
            QieZiApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    receiveInterface.onFail("失败了");
                }
            });
        } finally {
            // Closing in finally runs whether the read succeeded or failed; a failed close is
            // ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    /**
     * 功能描述：读取SD卡内容
     */
    public static String ReadTxtFile(String sdCardFile) {
        // Returns "" for a directory, a missing file or a read error. readLine drops line endings
        // and each line gets "\n" back, so "a\r\nb" comes back as "a\nb\n"; the reader uses the
        // platform default charset.
        String content = "";
        File file = new File(sdCardFile);

        if (file.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                if (instream != null) {
                    InputStreamReader inputreader
                            = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    //分行读取
                    while ((line = buffreader.readLine()) != null) {
                        content += line + "\n";
                    }
                    instream.close();
                    return content;
                }
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            }
        }
        return content;
    }

}
