/*
 * Answers permission checks from a JSON array of PermissionBean stored under the "PERMISSION" key:
 * getDBPermissionList parses that array with Gson on every call, and checkPermission scans the
 * result.
 */
package com.quasaria.clinic.utils;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.avtivity.home.bean.PermissionBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>Description:权限获取</p>
 */
public class PermissionAcquire {

    /**
     * 检测权限
     */
    public static boolean checkPermission(String key) {
        List<PermissionBean> dbPermissionList = getDBPermissionList();
        if (!ListUtils.isEmpty(dbPermissionList)) {
            for (PermissionBean permissionBean : dbPermissionList) {
                // A key passes if any entry with that key has HasPermission set; entries for the
                // same key that are false do not veto it.
                if (permissionBean.Key.equals(key) && permissionBean.HasPermission) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 获取本地保存的权限列表
     */
    public static List<PermissionBean> getDBPermissionList() {
        String permissionList = SPUtil.getString("PERMISSION");
        PermissionBean[] permissionBeen = new Gson().fromJson(permissionList, PermissionBean[].class);
        List<PermissionBean> list;
        if (permissionBeen == null) {
            list = new ArrayList<>();
        } else {
            // Arrays.asList returns a fixed-size view of the parsed array, so callers cannot add
            // to it.
            list = Arrays.asList(permissionBeen);
            if (ListUtils.isEmpty(list)) {
                list = new ArrayList<>();
            }
        }
        return list;
    }
}
