/*
 * Builds and sends the app's HTTP calls through one shared OkHttp client. Map parameters become a
 * JSON body for POST or an encoded query string for GET, and image files go up as a multipart
 * form. Every call carries headers read from SPUtil preferences and runs asynchronously. On an
 * OkHttp worker thread the optional loading dialog is dismissed, 401 logs the user out to
 * LoginActivity and 503 shows a system update dialog. Other results reach the HttpCallBack through
 * SendSuccess or sendFaliure, which post to the main thread, and getReponse also stores the
 * server's cookie and Date header.
 */
package com.quasaria.clinic.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.login.activity.LoginActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.LogoutUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.ShowSystemUpdatDialogUtils;
import com.quasaria.clinic.widget.LoadingDialog;
import com.quasaria.clinic.widget.SystemUpdateDialog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.URLEncoder;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 *
 * HttpHelper 根据参数生成Json格式的字符串
 * 显示请求转圈的loadingdialog
 * 下层调用okhttp的异步请求，将responsebody构造成实体bean
 * post请求
 */

public class HttpHelper {

    /**
     * Lazily built by getInstance; volatile so a thread that sees a non-null value also sees the
     * fully built client.
     */
    private static volatile OkHttpClient instance;


    /**
     * 不显示加载对话框
     */
    public static <T> void doPostNoDialog(final Context context, final int flag, String address, final Map<String, Object> map,
                                          final Class<T> cls, final HttpCallBack<T> httpCallBack) {
        // The flag is not sent to the server; it comes back unchanged in onSuccess so one callback
        // can tell several requests apart.
        String json = getJson(map);
        getReponse(context, flag, address, json, cls, httpCallBack, null, false);
    }

    /**
     * 显示加载对话框
     */
    public static <T> void doPost(final Context context, final int flag, String address, final Map<String, Object> map,
                                  final Class<T> cls, final HttpCallBack<T> httpCallBack) {
        String json = getJson(map);
        // A new dialog is made for each call and is dismissed only by the response or failure
        // handler in getReponse; since it is cancelable, the back key can hide it, but nothing
        // here cancels the request.
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.task_progress_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        getReponse(context, flag, address, json, cls, httpCallBack, loadingDialog, false);
    }

    /**
     * 不显示加载对话框
     */
    public static <T> void doGetNoDialog(final Context context, final int flag, String address, final Map<String, Object> map,
                                         final Class<T> cls, final HttpCallBack<T> httpCallBack) {
        // The empty body string passed here is only used in the request log, since GET requests
        // carry no body.
        String url = doGetJson(address, map);
        getReponse(context, flag, url, "", cls, httpCallBack, null, true);
    }

    /**
     * 显示加载对话框
     */
    public static <T> void doGet(final Context context, final int flag, String address, final Map<String, Object> map,
                                 final Class<T> cls, final HttpCallBack<T> httpCallBack) {
        String url = doGetJson(address, map);

        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.task_progress_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        getReponse(context, flag, url, "", cls, httpCallBack, loadingDialog, true);
    }

    /**
     * Shows a loading dialog, then posts the file at path to the clinic host's upload endpoint,
     * parsing a 200 reply into HeadImage.
     */
    public static void upLoadImage(Context context, String path, int ServiceType, HttpCallBack<HeadImage> httpCallBack) {
        String url = ConstantApiUrl.HOST_CLINIC + "/SysConfig/UploadImage";
        LoadingDialog loadingDialog = new LoadingDialog(context,R.style.task_progress_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        upLoad(context, path, url, ServiceType, httpCallBack, loadingDialog);
    }
    public static void upLoadImageNoDialog(Context context, String path,  HttpCallBack<HeadImage> httpCallBack) {
        String url = ConstantApiUrl.HOST_CLINIC + "/SysConfig/UploadImage";
        // Sends ServiceType 2 with no dialog; successful uploads reach the callback with flag 0.
        upLoad(context, path, url, 2, httpCallBack,null);
    }

    private static void upLoad(final Context context, final String path, String url, int ServiceType, final HttpCallBack<HeadImage> httpCallBack, LoadingDialog loadingDialog) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The part is labelled image/jpeg whatever the file actually holds.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(path));

        String filename  = new File(path).getName();

        //添加数据,文件名，数据
        builder.addFormDataPart("Attachment", filename, requestBody);
        builder.addFormDataPart("ServiceType", ServiceType + "");
        // Unlike getReponse, this request sends no ChannelId or cookie header and carries no tag.
        Request request = new Request.Builder().url(url).post(builder.build())
                .addHeader("Accept", "*/*")
                .addHeader("User-Agent",Constant.User_Agent)
                .addHeader("Authorization", SPUtil.getString("AccessToken"))
                .addHeader("Hospital", SPUtil.getString("HospitalCode", "")).build();

        getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // loadingDialog is null when called from upLoadImageNoDialog, so each dismiss is
                // guarded.
                if (loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                // 666 is the code this class gives every transport failure; sendFaliure turns it
                // into a network-problem message.
                sendFaliure(666, "", httpCallBack,e );
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }

                // string() reads and closes the body, so it can be read only once; the same text
                // goes to the log and to the callback.
                String json = response.body().string();
                LogUtil.i("响应结果" , json);


                if (response.code() == 200) {
                    SendSuccess(0, json, HeadImage.class, httpCallBack);
                } else if (response.code() == 401) {
                    if (context != null){
                        // Clears the session, then restarts at LoginActivity.
                        // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity,
                        // and CLEAR_TASK drops the old back stack so Back cannot return to
                        // logged-in screens. With a null context the 401 reaches no callback at
                        // all.
                        LogoutUtils.instance().exit(context, json);
                        context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }

                } else if (response.code() == 503) {
                    // 对话框须在主线程创建
                    QieZiApplication.getMainHandler().post(() -> {
                        // Not cancelable, so the user can only leave through OK, which logs out
                        // and returns to login just as a 401 does.
                        final SystemUpdateDialog dialog = new SystemUpdateDialog(context,json);
                        if (!dialog.isShowing()){
                            dialog.setCancelable(false);
                            dialog.show();
                            dialog.setOnOkClickListener(new SystemUpdateDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick() {

                                    LogoutUtils.instance().exit(context, json);
                                    context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                }
                            });
                        }
                    });
                }else{
                    sendFaliure(response.code(), json, httpCallBack,null );
                }
            }
        });


    }



    /**
     * 异步请求，回调httpCallBack
     */
    private static <T> void getReponse(final Context context, final int flag, final String address, String json,
                                       final Class<T> cls, final HttpCallBack<T> httpCallBack, final LoadingDialog loadingDialog, boolean isGet) {
        // Shared by all four doGet and doPost variants: builds headers from stored preferences,
        // sends the JSON body as POST or the prebuilt URL as GET, and routes the response by
        // status code.
        Request.Builder tempBuilder = new Request.Builder();
        //添加请求头
        tempBuilder.addHeader("Authorization", SPUtil.getString("AccessToken"));
        tempBuilder.addHeader("ChannelId", SPUtil.getString("ChannelId"));
        tempBuilder.addHeader("Hospital", SPUtil.getString("HospitalCode", ""));
        tempBuilder.addHeader("User-Agent", Constant.User_Agent);
        // The cookie saved from an earlier response's set-cookie header is sent here under the
        // header name Cookies; until one has been saved, the header is left off.
        String cookieStr = SPUtil.getString(Constant.COOKIE, "");
        if (!TextUtils.isEmpty(cookieStr)){
            tempBuilder.addHeader("Cookies", cookieStr);
        }

        Request request;
        if (!isGet) {
            RequestBody requestBody = RequestBody.create(mediaType, json);
            // Only POST requests carry flag as the OkHttp tag; GET requests still get their flag
            // back through the captured variable.
            request = tempBuilder.url(address).post(requestBody).tag(flag).build();
        } else {
            request = tempBuilder.url(address).build();
        }
        // Authorization and Cookies are removed from the logged copy of the headers so the token
        // and cookie stay out of the log.
        LogUtil.i(flag + "", "请求", "请求路径\n" + request.url() + "\n参数\n" + json + "\n头参数\n"
                + request.headers().newBuilder().removeAll("Authorization").removeAll("Cookies").build().toString());

        getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }

                sendFaliure(666, "", httpCallBack,e );
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }

                String json = response.body().string();
                LogUtil.i("响应结果" + flag,  address);
                LogUtil.i("响应结果" + flag,  json);
                String time = response.header("Date");
                // The pattern with Locale.US matches the HTTP Date header, whose day and month
                // names are English whatever the device language.
                SimpleDateFormat formatTo = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);

                String cookie = response.header("set-cookie");
                if (cookie != null) {
                    SPUtil.putString(Constant.COOKIE, cookie);
                }

                // The parsed server time is stored in milliseconds under SYSTEM_TIME; a Date value
                // that fails to parse only prints a stack trace and leaves the stored value
                // unchanged.
                try {
                    Date date = formatTo.parse(time);
                    SPUtil.putLong(Constant.SYSTEM_TIME, date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }



                LogUtil.i("响应结果" + time, json);
                // Status decides the route: 200 parses into cls, 401 forces logout, 503 shows the
                // update dialog on the main thread, and every other code, including other 2xx
                // codes, goes to onError with the raw body.
                if (response.code() == 200) {
                    SendSuccess(flag, json, cls, httpCallBack);
                } else if (response.code() == 401) {
                    if (context != null){
                        LogoutUtils.instance().exit(context, json);
                        context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }

                } else if (response.code() == 503) {
                    QieZiApplication.getMainHandler().post(()-> {
                        ShowSystemUpdatDialogUtils.instance().showDialog(context,json);
                    });
                } else {
                    sendFaliure(response.code(), json, httpCallBack,null );
                }

            }
        });
    }


    /**
     * 返回数据成功，将json转换为实体bean
     */
    private static <T> void SendSuccess(final int flag, final String json, final Class<T> cls, final HttpCallBack<T> listener) {
        // Runs the callback on the main thread through the application's handler, since this is
        // reached from an OkHttp worker thread.
        QieZiApplication.getMainHandler().post(() -> {

            try {
                // A new Gson instance parses json into cls. If that throws, or the listener itself
                // throws, onSuccess is called again with a null bean, so callers must accept a
                // null third argument.
                listener.onSuccess(flag, json, new Gson().fromJson(json, cls));
            } catch (Exception e) {
                listener.onSuccess(flag, json, null);
                e.printStackTrace();
            }
        });
    }

    /**
     * Picks the onError message on the main thread. Timeouts, failed connections and empty bodies
     * all give the same network-problem text; otherwise the server's body is passed as it is. For
     * example a 500 with body "{}" reaches onError(500, "{}"), while (666, "", e) shows the
     * network text.
     */
    private static void sendFaliure(final int code, final String responseresult, final HttpCallBack listener, final IOException e) {
        QieZiApplication.getMainHandler().post(() -> {
             if (e instanceof SocketTimeoutException) {
                 listener.onError(code, "连接似乎有问题，请检查手机网络~");
            } else if (e instanceof ConnectException) {
                 listener.onError(code, "连接似乎有问题，请检查手机网络~");
            } else if (TextUtils.isEmpty(responseresult)){
                 listener.onError(code, "连接似乎有问题，请检查手机网络~");
             }else{
                 listener.onError(code, responseresult);
             }
        });
    }


    /**
     * Content type of every POST body built in getReponse; as a static field it is set when the
     * class loads, before any request method can run.
     */
    private static final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * 获取单例okhttp 一般app只需要一个
     */
    public static OkHttpClient getInstance() {
        // Double-checked locking: the first check skips the lock once the client exists, and the
        // second check inside the lock stops two threads that both saw null from building two
        // clients.
        if (instance == null) {
            synchronized (OkHttpClient.class) {
                if (instance == null) {
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                    // The pinner checks only the single host named in it; requests to other hosts
                    // are not pinned.
                    builder.certificatePinner(new CertificatePinner.Builder()
                            .add("publicobject.com", "sha256/afwiKY3RxoMmLkuRW1l7QsPZTJPwDS2pdDROQjXw8ig=")
                            .build());

                    // Connect, read and write each wait up to 120 seconds before failing with
                    // SocketTimeoutException, which sendFaliure reports as a network problem.
                    builder.connectTimeout(120, TimeUnit.SECONDS);
                    builder.readTimeout(120, TimeUnit.SECONDS);
                    builder.writeTimeout(120, TimeUnit.SECONDS);

                    instance = builder.build();
                }
            }
        }
        return instance;
    }


    /**
     * 按照http标准将参数放置路径内部
     */
    private static String doGetJson(String path, Map<String, Object> data) {
        // Keys with a null value are skipped, and only values are encoded, in the map's iteration
        // order. For example {a="x y", b=null, c=1} on path /list gives /list?a=x%20y&c=1; a map
        // whose values are all null returns path with no "?".
        String query = "";
        for (String key : data.keySet()) {
            if (data.get(key) == null) {
                continue;
            }
            if (query.equals("")) {
                query = key + "=" + encodeValue(data.get(key));
            } else {
                query = query + "&" + key + "=" + encodeValue(data.get(key));
            }
        }
        return !TextUtils.isEmpty(query) ? path + "?" + query : path;
    }

    private static String encodeValue(Object value) {
        try {
            // A space goes as "%20": the server reads "+" in a query as a plus sign.
            return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required on every JVM, so this fallback to the raw text is not
            // expected to run.
            return String.valueOf(value);
        }
    }


    /**
     * 以下是将http参数拼接为json格式
     */
    private static void params2Json(JSONObject jsonObject, List<KeyValue> paramList) throws JSONException {
        // Keys given more than once collect their values into one JSONArray in first-seen order;
        // arraySet records keys that must stay arrays even with a single value.
        final HashSet<String> arraySet = new HashSet<>(paramList.size());

        final LinkedHashMap<String, JSONArray> tempData = new LinkedHashMap<>(paramList.size());
        for (int i = 0; i < paramList.size(); i++) {
            KeyValue kv = paramList.get(i);
            String key = kv.key;

            if (TextUtils.isEmpty(key))
                continue;

            JSONArray ja;
            if (tempData.containsKey(key)) {
                ja = tempData.get(key);
            } else {
                ja = new JSONArray();
                tempData.put(key, ja);
            }
            // Each value goes through RequestParamsHelper.parseJSONObject before it is added to
            // the key's array.
            ja.put(RequestParamsHelper.parseJSONObject(kv.value));

            if (kv instanceof ArrayItem) {
                arraySet.add(key);
            }
        }// end loop for paramList

        for (Map.Entry<String, JSONArray> entry : tempData.entrySet()) {
            String key = entry.getKey();
            JSONArray ja = entry.getValue();
            Object value;
            // ja always holds at least one item, because a key enters tempData only together with
            // its first value. A key seen once is stored as its single converted value, while two
            // entries for one key, or an ArrayItem key, become an array.
            if (ja.length() <= 1 && !arraySet.contains(key)) {
                value = ja.get(0);
                jsonObject.put(key, value);
            } else {
                jsonObject.put(key, ja);
            }
        }// end loop for tempData

    }

    /**
     * Map keys are unique, so each key here appears once and lands in the JSON as a single value;
     * a JSONException is only printed, keeping the keys already put.
     */
    private static String getJson(Map<String, Object> map) {
        JSONObject Jsonobject = new JSONObject();
        List<KeyValue> paramList = new ArrayList<>();
        for (String key : map.keySet()) {
            paramList.add(new KeyValue(key, map.get(key)));
        }
        try {
            params2Json(Jsonobject, paramList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return String.valueOf(Jsonobject);
    }

    /**
     * params2Json writes any key given as an ArrayItem as a JSON array, even when it has only one
     * value.
     */
    private static final class ArrayItem extends KeyValue {
        public ArrayItem(String key, Object value) {
            super(key, value);
        }
    }
}
