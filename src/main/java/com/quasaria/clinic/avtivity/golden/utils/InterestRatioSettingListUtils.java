/*
 * Looks up the display name for an interest-assume type code from the app's stored settings.
 * getList reads the "InterestAssumeType" setting rows and parses the first row's SettingValue as a
 * JSON array of InterestAssumeTypeBean. getName calls getList and scans the parsed beans for the
 * matching code, so each lookup reads and parses the setting again.
 */
package com.quasaria.clinic.avtivity.golden.utils;

import android.content.Context;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.avtivity.golden.bean.InterestAssumeTypeBean;
import com.quasaria.clinic.avtivity.home.bean.AppSettingModel;
import com.quasaria.clinic.avtivity.home.db.AppSettingNewDataUtils;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class InterestRatioSettingListUtils {


    /**
     * Lazily created on the first instance() call; the null check inside the class lock stops two
     * threads from each creating an instance.
     */
    private static InterestRatioSettingListUtils sInstance;

    private InterestRatioSettingListUtils() {
    }

    public static InterestRatioSettingListUtils instance() {
        if (sInstance == null) {
            synchronized (InterestRatioSettingListUtils.class) {
                if (sInstance == null) {
                    sInstance = new InterestRatioSettingListUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Only the first row's SettingValue is used. Any later rows are ignored. No rows, or JSON that
     * parses to null, gives an empty ArrayList. Otherwise the result comes from Arrays.asList,
     * which is fixed-size, so callers must not add to or remove from it.
     */
    public List<InterestAssumeTypeBean> getList(Context context) {
        List<InterestAssumeTypeBean> list;
        List<AppSettingModel> appSettingModels = AppSettingNewDataUtils.instance(context).getAppSettingModel("InterestAssumeType");

        if (!ListUtils.isEmpty(appSettingModels)) {
            InterestAssumeTypeBean[] interestAssumeTypeBean = new Gson().fromJson(appSettingModels.get(0).SettingValue, InterestAssumeTypeBean[].class);
            if (interestAssumeTypeBean != null) {
                list = Arrays.asList(interestAssumeTypeBean);
            } else {
                list = new ArrayList<>();
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Matches on the decimal text of the int, so type 3 matches a bean whose Code is "3". No match
     * or an empty list gives "", never null.
     */
    public String getName(int interestAssumeType, Context context) {
        List<InterestAssumeTypeBean> interestAssumeTypeBeanList = getList(context);
        if (!ListUtils.isEmpty(interestAssumeTypeBeanList)) {
            Iterator<InterestAssumeTypeBean> iterator = interestAssumeTypeBeanList.iterator();
            while (iterator.hasNext()) {
                InterestAssumeTypeBean it = iterator.next();
                if (String.valueOf(interestAssumeType).equals(it.Code)) {
                    return it.Name;
                }
            }
            return "";
        } else {
            return "";
        }
    }
}
