package com.quasaria.clinic.common.manager;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.avtivity.login.bean.LoginSuccessBean;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.utils.SPUtil;

public class UserManger {
    private static UserManger sInstance = null;

    private UserManger() {
    }

    /**
     * Created on the first call, with a second check under the class lock.
     */
    public static UserManger instance() {
        if (sInstance == null) {
            synchronized (UserManger.class) {
                if (sInstance == null) {
                    sInstance = new UserManger();
                }
            }
        }
        return sInstance;
    }

    public boolean isLogin() {
        // Returns false when nothing is stored under the current version's key.
        return SPUtil.getBoolean(Constant.IS_LOGIN, false);
    }

    public void setIsLogin(boolean isLogin) {
        SPUtil.putBoolean(Constant.IS_LOGIN, isLogin);
    }

    public boolean isGuide() {
        return SPUtil.getBoolean(Constant.IS_GUIDE, false);
    }

    public void setIsGuide(boolean isGuide) {
        SPUtil.putBoolean(Constant.IS_GUIDE, isGuide);
    }

    /**
     * 保存用户的信息
     */
    public void saveUserInfo(LoginSuccessBean loginSuccessBean) {

        // App and User must be non-null, and Workers must have at least one entry; only the first
        // worker is stored. The login flag is written last, once all of these fields are stored.
        SPUtil.putString("AccessToken", loginSuccessBean.App.AccessToken);//登录成功回来的token
        SPUtil.putInt("ExpiresIn", loginSuccessBean.App.ExpiresIn);//登录成功回来的token时间
        SPUtil.putInt("UserID", loginSuccessBean.Workers.get(0).UserID);//用户的ID
        // WorkerType is stored as its string form.
        SPUtil.putString("WorkerType", loginSuccessBean.Workers.get(0).WorkerType + "");//用户的类型
        SPUtil.putString("WorkerName", loginSuccessBean.Workers.get(0).WorkerName);//用户的名称
        // HospitalList is stored as a JSON string made with Gson.
        SPUtil.putString("HospitalList", new Gson().toJson(loginSuccessBean.Workers.get(0).HospitalList));//用户的医院
        SPUtil.putString("HeadImageUrl", loginSuccessBean.Workers.get(0).HeadImageUrl);//用户的头像
        SPUtil.putString("Province", loginSuccessBean.Workers.get(0).Province);//用户的地址
        SPUtil.putString("City", loginSuccessBean.Workers.get(0).City);//用户的地址
        SPUtil.putString("Area", loginSuccessBean.Workers.get(0).Area);//用户的地址
        SPUtil.putString("WorkerCode", loginSuccessBean.Workers.get(0).WorkerCode);//用户的编号
        SPUtil.putString("WorkerID", loginSuccessBean.Workers.get(0).WorkerID);//用户的编号
        SPUtil.putString("IMUserName", loginSuccessBean.App.IMUserName);//IM 的userName
        SPUtil.putString("Phone", loginSuccessBean.User.Phone);//用户的手机号
        SPUtil.putInt("Level", loginSuccessBean.Workers.get(0).Level);//用户的Level
        SPUtil.putBoolean("IsSalesPerson", loginSuccessBean.Workers.get(0).IsSalesPerson);//是否是销售人员
        setIsLogin(true);

    }
}
