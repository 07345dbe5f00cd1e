/*
 * Holds the data of a successful login as plain public fields in four groups. These are app tokens
 * with IM credentials, the user's profile, web cookies, and a list of worker records. Each worker
 * record nests its own list of hospital code and name pairs.
 */
package com.quasaria.clinic.avtivity.login.bean;

import java.util.List;

/**
 * @Package: com.quasaria.clinic.avtivity.login.bean
 * @Description: 登录成功Bean
 */
public class LoginSuccessBean {
    public AppBean App;
    public UserBean User;
    public WebBean Web;
    public List<WorkersBean> Workers;

    public static class AppBean {
        public String AccessToken;
        public int ExpiresIn;
        public String IMPassword;
        public String IMUserName;
    }

    public static class UserBean {
        public String Avatar;
        public String Birthday;
        public String Email;
        public int ID;
        public String NickName;
        public String Phone;
        public String RealName;
        public int Sex;
        public String UserName;
    }

    public static class WebBean {

        public String Cookie;
        public String IMPassword;
        public String IMUserName;
        public String UserCookie;
    }

    public static class WorkersBean {

        public int AccessState;
        public String Area;
        public String City;
        public String HeadImageUrl;
        public String HospitalName;
        public boolean IsSalesPerson;
        public int Level;
        public String Province;
        public int UserID;
        public String WorkerCode;
        public String WorkerID;
        public String WorkerName;
        public int WorkerType;
        /**
         * The element type is the nested HospitalListBean below, not the package's class of the
         * same name. It has no isChecked flag, so it cannot be handed to the list adapter
         * directly.
         */
        public List<HospitalListBean> HospitalList;

        public static class HospitalListBean {

            public String HospitalCode;
            public String HospitalName;
        }
    }
}
