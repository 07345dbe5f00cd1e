/*
 * A lazily created singleton that, on every call, parses the JSON hospital array stored under
 * "HospitalList" with Gson and looks up a hospital's name by its code.
 */
package com.quasaria.clinic.utils;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.avtivity.login.bean.HospitalListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HospitalListUtils {


    public static HospitalListUtils instance() {
        if (sInstance == null) {
            synchronized (HospitalListUtils.class) {
                if (sInstance == null) {
                    sInstance = new HospitalListUtils();
                }
            }
        }
        return sInstance;
    }

    private HospitalListUtils() {
    }

    public List<HospitalListBean> getAllHospital() {
        String hospitalList = SPUtil.getString("HospitalList");
        // Gson returns null when nothing is stored, so that case becomes an empty list. Otherwise
        // the result is a fixed-size list backed by the array.
        HospitalListBean[] hospitalListBeen = new Gson().fromJson(hospitalList, HospitalListBean[].class);
        if (hospitalListBeen == null) {
            return new ArrayList<>();
        } else {
            return Arrays.asList(hospitalListBeen);
        }
    }

    public String getHospitalName(String hospitalCode) {

        // Each getAllHospital call parses the stored JSON again. The first matching code wins, and
        // no match gives an empty string.
        if (!ListUtils.isEmpty(getAllHospital())) {
            for (HospitalListBean hospitalListBean : getAllHospital()) {
                if (hospitalCode.equals(hospitalListBean.HospitalCode)) {
                    return hospitalListBean.HospitalName;
                }
            }
        }

        return "";

    }

    private static HospitalListUtils sInstance;
}
