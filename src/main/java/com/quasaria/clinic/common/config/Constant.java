/*
 * Holds app-wide constants: third-party app ids, preference keys, request settings, storage paths
 * and chat message type codes. The login preference key includes the app version code, so a flag
 * saved by another version is not read.
 */
package com.quasaria.clinic.common.config;

import android.os.Environment;

import com.quasaria.clinic.utils.CommonUtils;

public class Constant {

    //判断是否为发行版
    public static boolean isRelase = true;

    //QQ的app id
    public static final String Tencent_APP_ID = "YOUR_TENCENT_APP_ID";

    //微信的app id
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    //判断是否登录key
    public static final String IS_LOGIN = "LOGIN" + CommonUtils.getAppVersionCode();

    public static final String IS_GUIDE = "IS_GUIDE";

    /**
     * Also carries the version code, so each app version sends its own User-Agent.
     */
    public static final String User_Agent = "APP_Clinic_Android_" + CommonUtils.getAppVersionCode();
    /**
     * Page size held as a String, so it must be parsed where a number is needed.
     */
    public static final String PAGE_SIZE = "20";
    /**
     * Built once at class load from external storage, ending in a slash so file names can be
     * appended directly.
     */
    public static String FILEROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/quasaria/";

    public static final String DBName = "NewQuasaria.db";

    public static final String PERMISSION = "PERMISSION";

    public static String SYSTEM_TIME = "SYSTEM_TIME";
    public static String COOKIE = "COOKIE";

    public static final int IS_REFRESH = 0x29a;

    //发送消息的类型
    public static int SENDTXT = 0;//文本
    /**
     * Send types 0 and 1 do not overlap the received types 3 to 11, so the value alone tells
     * whether a message was sent or received.
     */
    public static int SENDIMAGE = 1;//图片

    //收到消息的类型
    public static int FROMTXT = 3;//文本
    public static int FROMIMAGE = 4;//图片
    public static int FROMVIDEO = 6;//视频
    public static int FROMMUSIC = 8;//音乐
    public static int FROMADDRESS = 9;//地址

    public static int FROMURL = 11;//链接

}
