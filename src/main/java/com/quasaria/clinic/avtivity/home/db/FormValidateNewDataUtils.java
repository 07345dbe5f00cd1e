/*
 * Maps the server's form rule rows into FormValidate entities and answers per-field lookups that
 * build hints, validation messages and limits. Every lookup runs its own query on FormCode and
 * FieldCode through the static sDaoSession, which only the constructor sets, so instance() must
 * have run first. Message lookups fill {0} with the row's FieldName, and some also fill {1} with a
 * length, either the stored one or one passed in. The queries set no order, so when several rows
 * share both codes, which one comes first is up to the database.
 */
package com.quasaria.clinic.avtivity.home.db;

import android.content.Context;
import android.text.TextUtils;

import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.bean.DaoMaster;
import com.quasaria.clinic.avtivity.home.bean.DaoSession;
import com.quasaria.clinic.avtivity.home.bean.FormValidate;
import com.quasaria.clinic.avtivity.home.bean.FormValidateDao;
import com.quasaria.clinic.avtivity.home.bean.SysytemConfigBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * Singleton over the FormValidate table in NewQuasaria.db. Every query looks up by FormCode and
 * FieldCode and reads only the first matching row. When nothing matches, it returns its default of
 * "", 0 or false.
 */
public class FormValidateNewDataUtils {

    /**
     * Volatile so the double-checked locking in instance() never exposes a partly constructed
     * object.
     */
    private static volatile FormValidateNewDataUtils sInstance = null;
    private static Context mContext;
    /**
     * Null until the first instance() call; that one session then serves every query below.
     */
    public static DaoSession sDaoSession;
    private FormValidateNewDataUtils(Context app) {
        mContext = app.getApplicationContext();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app.getApplicationContext(), "NewQuasaria.db");
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        sDaoSession = daoMaster.newSession();
    }

    /**
     * Passes the application context on, so the singleton holds no Activity; once the instance
     * exists, the argument is ignored.
     */
    public static FormValidateNewDataUtils instance(Context context){
        if (sInstance == null){
            synchronized (FormValidateNewDataUtils.class){
                if (sInstance == null){
                    sInstance = new FormValidateNewDataUtils(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns an empty list, not null, for a null bean or an empty FormValidateNewData. The
     * server's Enabled value goes into isCancel and EditTime is parsed to a long. Regex is the one
     * field rewritten: each doubled backslash becomes a single one, so a stored \\d{11} is saved
     * as \d{11}, while an empty or null Regex is kept as it is.
     */
    public List<FormValidate> toDao(SysytemConfigBean sysytemConfigBean) {
        List<FormValidate> formValidates =null;
        if (sysytemConfigBean == null) {
            formValidates = new ArrayList<>();
        } else {
            if (ListUtils.isEmpty(sysytemConfigBean.FormValidateNewData)) {
                formValidates = new ArrayList<>();
            } else {
                formValidates = new ArrayList<>();
                for (SysytemConfigBean.FormValidateNewDataBean dataBean : sysytemConfigBean.FormValidateNewData) {
                    FormValidate d = new FormValidate();
                    d.FormCode = dataBean.FormCode;
                    d.isCancel = dataBean.Enabled;
                    d.ID = dataBean.ID;
                    d.FieldCode = dataBean.FieldCode;
                    d.FieldName = dataBean.FieldName;
                    d.Required = dataBean.Required;
                    d.RequiredMessage = dataBean.RequiredMessage;
                    d.MaxLength = dataBean.MaxLength;
                    d.MaxLengthMessage = dataBean.MaxLengthMessage;
                    d.MinLength = dataBean.MinLength;
                    d.MinLengthMessage = dataBean.MinLengthMessage;
                    d.Max = dataBean.Max;
                    d.MaxMessage = dataBean.MaxMessage;
                    d.Min = dataBean.Min;
                    d.MinMessage = dataBean.MinMessage;
                    d.EqualTo = dataBean.EqualTo;
                    d.EqualToMessage = dataBean.EqualToMessage;
                    //这里对设置的正则表达式判断处理
                    if(TextUtils.isEmpty(dataBean.Regex)){
                        //当正则为空时原样保存
                        d.Regex = dataBean.Regex;
                    }else {
                        //把"\\\\"转成"\\"
                        d.Regex = dataBean.Regex.replace("\\\\","\\");
                    }
                    d.RegexMessage = dataBean.RegexMessage;
                    d.Remote = dataBean.Remote;
                    d.RemoteMessage = dataBean.RemoteMessage;
                    d.Inherit = dataBean.Inherit;
                    d.RangeType = dataBean.RangeType;
                    d.PlaceHolder = dataBean.PlaceHolder;
                    d.EqualToMessage = dataBean.EqualToMessage;
                    d.EditTime = DateUtil.getLongTime(dataBean.EditTime);
                    formValidates.add(d);
                }
            }
        }
        return formValidates;
    }
    /**
     * 根据formcode,fieldcode查询hint
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForHint(String formcode, String fieldcode) {
        // Also stays "" when the matching row has an empty PlaceHolder.
        String hinttext="";
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        // Example: PlaceHolder "Enter {0}" with FieldName "Phone" gives "Enter Phone".
        // String.replace throws NullPointerException if FieldName is null while PlaceHolder is
        // set.
        if (!ListUtils.isEmpty(formValidates) && !TextUtils.isEmpty(formValidates.get(0).PlaceHolder)){
            hinttext = formValidates.get(0).PlaceHolder.replace("{0}", formValidates.get(0).FieldName);
        }
        return hinttext;
    }

    /**
     * 根据formcode,fieldcode查询正则toast
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForRegxToast(String formcode, String fieldcode){
        String toasttext="";
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        // Fills only {0}; any other placeholder in RegexMessage comes back as written.
        if (!ListUtils.isEmpty(formValidates) && !TextUtils.isEmpty(formValidates.get(0).RegexMessage)){
            toasttext = formValidates.get(0).RegexMessage.replace("{0}", formValidates.get(0).FieldName);
        }
        return toasttext;
    }


    /**
     * 根据formcode,fieldcode查询正则表达式
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForRegx(String formcode, String fieldcode){
        String regex="";
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        // The pattern comes back as toDao stored it, with doubled backslashes already made single.
        if (!ListUtils.isEmpty(formValidates) && !TextUtils.isEmpty(formValidates.get(0).Regex)){
            regex = formValidates.get(0).Regex;
        }
        return regex;
    }
    /**
     * 根据formcode,fieldcode查询为空的toast
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForEmptyToast(String formcode, String fieldcode) {
        String toasttext="";
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        // RequiredMessage gets only {0}, the field name.
        if (!ListUtils.isEmpty(formValidates) && !TextUtils.isEmpty(formValidates.get(0).RequiredMessage)){
            toasttext = formValidates.get(0).RequiredMessage.replace("{0}", formValidates.get(0).FieldName);
        }
        return toasttext;
    }

    /**
     * 根据formcode,fieldcode查询MinLength的toast
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForMinLengthToast(String formcode, String fieldcode){
        String toasttext="";
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(formValidates) && !TextUtils.isEmpty(formValidates.get(0).MinLengthMessage)){
            // {0} is filled before {1}, so a FieldName that itself contains "{1}" would be
            // replaced too. Example: "{0} needs at least {1} characters" with FieldName "Name" and
            // stored MinLength 2 gives "Name needs at least 2 characters".
            toasttext = formValidates.get(0).MinLengthMessage.replace("{0}", formValidates.get(0).FieldName).replace("{1}", formValidates.get(0).MinLength+"");
        }
        return toasttext;
    }

    /**
     * 根据formcode,fieldcode查询Max的toast
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForMaxToast(String formcode, String fieldcode){
        String toasttext="";
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        // Only {0} is filled; a {1} in MaxMessage stays in the returned text.
        if (!ListUtils.isEmpty(formValidates) && !TextUtils.isEmpty(formValidates.get(0).MaxMessage)){
            toasttext = formValidates.get(0).MaxMessage.replace("{0}", formValidates.get(0).FieldName);
        }
        return toasttext;
    }

    /**
     * 根据formcode,fieldcode查询MaxLength的数值
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public int queryForMaxLength(String formcode, String fieldcode){
        int maxlength=0;
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(formValidates)){
            // A stored 0 and a missing row both give 0, so callers can't tell them apart.
            maxlength = formValidates.get(0).MaxLength;
        }
        return maxlength;
    }

    /**
     * 根据formcode,fieldcode查询Max的数值
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForMaxValue(String formcode, String fieldcode){
        String maxValue="";
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(formValidates)){
            // Unlike the message lookups there is no emptiness check, so a matching row returns
            // its Max as stored, even if that is empty or null.
            maxValue = formValidates.get(0).Max;
        }
        return maxValue;
    }


    /**
     * 根据formcode,fieldcode查询MinLength的数值
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public int queryForMinLength(String formcode, String fieldcode){
        int minLength=0;
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(formValidates)){
            // Pairs with queryForMinLengthToast, which puts this same stored MinLength into {1}.
            minLength = formValidates.get(0).MinLength;
        }
        return minLength;
    }

    /**
     * 根据formcode,fieldcode查询是否Required
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public boolean queryForIsRequired(String formcode, String fieldcode){
        boolean required = false;
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(formValidates)){
            // A field with no matching rule counts as not required.
            required = formValidates.get(0).Required;
        }
        return required;
    }
    /**
     * 获取当前最大的EditTime的版本号更新提示信息
     */
    public String getMaxEditTime() {
        // Sorts the whole table by EditTime descending and formats only the newest row, down to
        // milliseconds; an empty table gives "".
        List<FormValidate> daoList = sDaoSession.getFormValidateDao().queryBuilder().orderDesc(FormValidateDao.Properties.EditTime).list();
        return ListUtils.isEmpty(daoList)?"":DateUtil.getFormatDate(daoList.get(0).EditTime,"yyyy-MM-dd HH:mm:ss.SSS");
    }



    /**
     * 根据formcode,fieldcode查询MsgMaxLength的toast
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForMsgMaxLenthToast(String formcode, String fieldcode,int maxlenth) {
        String toasttext="";
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(formValidates) && !TextUtils.isEmpty(formValidates.get(0).MaxLengthMessage)){
            // Unlike queryForMinLengthToast, {1} here comes from the maxlenth argument, not the
            // stored MaxLength. Example: "{0} max {1}" with FieldName "Note" and maxlenth 50 gives
            // "Note max 50".
            toasttext = formValidates.get(0).MaxLengthMessage.replace("{0}", formValidates.get(0).FieldName);
            toasttext = toasttext.replace("{1}",maxlenth+"");
        }
        return toasttext;
    }
    /**
     * 根据formcode,fieldcode查询MsgMinLength的toast
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForMsgMinLenthToast(String formcode, String fieldcode,int minLength) {
        String toasttext="";
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        // Gives "" when no row matches or MinLengthMessage is empty, even though a minLength was
        // passed in.
        if (!ListUtils.isEmpty(formValidates) && !TextUtils.isEmpty(formValidates.get(0).MinLengthMessage)){
            toasttext = formValidates.get(0).MinLengthMessage.replace("{0}", formValidates.get(0).FieldName);
            // The minLength argument fills {1} of MinLengthMessage, and the stored MinLength is not
            // read.
            toasttext = toasttext.replace("{1}",minLength+"");
        }
        return toasttext;
    }

    /**
     * 根据formcode,fieldcode查询Min的数值
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForMinValue(String formcode, String fieldcode) {
        String minValue="";
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(formValidates)){
            // Like queryForMaxValue, returns Min without checking it, so an empty or null stored
            // value passes straight through.
            minValue = formValidates.get(0).Min;
        }
        return minValue;
    }


    /**
     * 根据formcode,fieldcode查询Money的Max的toast
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForMoneyMaxToast(String formcode, String fieldcode) {
        String toasttext="";
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        // Builds the same text as queryForMaxToast: MaxMessage with only {0} filled.
        if (!ListUtils.isEmpty(formValidates) && !TextUtils.isEmpty(formValidates.get(0).MaxMessage)){
            toasttext = formValidates.get(0).MaxMessage.replace("{0}", formValidates.get(0).FieldName);
        }
        return toasttext;
    }


    /**
     * 根据formcode,fieldcode查询MaxValue的toast
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForMaxValueToast(String formcode, String fieldcode) {
        String toasttext="";
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        // Reads the same MaxMessage column as the two Max toast lookups above, so all three return
        // identical text for a field.
        if (!ListUtils.isEmpty(formValidates) && !TextUtils.isEmpty(formValidates.get(0).MaxMessage)){
            toasttext = formValidates.get(0).MaxMessage.replace("{0}", formValidates.get(0).FieldName);
        }
        return toasttext;
    }


    /**
     * 根据formcode,fieldcode查询MinValue的toast
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForMinValueToast(String formcode, String fieldcode) {
        String toasttext="";
        List<FormValidate> formValidates = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        // MinMessage gets only {0}; the Min limit itself is not put into the text.
        if (!ListUtils.isEmpty(formValidates) && !TextUtils.isEmpty(formValidates.get(0).MinMessage)){
            toasttext = formValidates.get(0).MinMessage.replace("{0}", formValidates.get(0).FieldName);
        }
        return toasttext;
    }
}
