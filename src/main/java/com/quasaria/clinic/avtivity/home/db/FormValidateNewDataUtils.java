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

    private static volatile FormValidateNewDataUtils sInstance = null;
    private static Context mContext;
    public static DaoSession sDaoSession;
    /**
     * The application context is used, and instance() already passes one, so no caller's context
     * is held.
     */
    private FormValidateNewDataUtils(Context app) {
        mContext = app.getApplicationContext();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app.getApplicationContext(), "NewQuasaria.db");
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        sDaoSession = daoMaster.newSession();
    }

    /**
     * Built once under the class lock. Later calls get the same object whatever context they pass.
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
     * Never returns null. A null bean or an empty FormValidateNewData gives an empty list. Rows
     * are only built here, not saved.
     */
    public List<FormValidate> toDao(SysytemConfigBean sysytemConfigBean) {
        List<FormValidate> doctors =null;
        if (sysytemConfigBean == null) {
            doctors = new ArrayList<>();
        } else {
            if (ListUtils.isEmpty(sysytemConfigBean.FormValidateNewData)) {
                doctors = new ArrayList<>();
            } else {
                doctors = new ArrayList<>();
                // Regex is unescaped once per row, so queryForRegx returns it ready to use. Each
                // pair of backslash characters becomes one, e.g. \\d{11} is stored as \d{11}. An
                // empty or null Regex is kept unchanged.
                for (SysytemConfigBean.FormValidateNewDataBean doctor : sysytemConfigBean.FormValidateNewData) {
                    FormValidate d = new FormValidate();
                    d.FormCode = doctor.FormCode;
                    d.isCancel = doctor.Enabled;
                    d.ID = doctor.ID;
                    d.FieldCode = doctor.FieldCode;
                    d.FieldName = doctor.FieldName;
                    d.Required = doctor.Required;
                    d.RequiredMessage = doctor.RequiredMessage;
                    d.MaxLength = doctor.MaxLength;
                    d.MaxLengthMessage = doctor.MaxLengthMessage;
                    d.MinLength = doctor.MinLength;
                    d.MinLengthMessage = doctor.MinLengthMessage;
                    d.Max = doctor.Max;
                    d.MaxMessage = doctor.MaxMessage;
                    d.Min = doctor.Min;
                    d.MinMessage = doctor.MinMessage;
                    d.EqualTo = doctor.EqualTo;
                    d.EqualToMessage = doctor.EqualToMessage;
                    //这里对设置的正则表达式判断处理
                    if(TextUtils.isEmpty(doctor.Regex)){
                        //当正则为空时原样保存
                        d.Regex = doctor.Regex;
                    }else {
                        //把"\\\\"转成"\\"
                        d.Regex = doctor.Regex.replace("\\\\","\\");
                    }
                    d.RegexMessage = doctor.RegexMessage;
                    d.Remote = doctor.Remote;
                    d.RemoteMessage = doctor.RemoteMessage;
                    d.Inherit = doctor.Inherit;
                    d.RangeType = doctor.RangeType;
                    d.PlaceHolder = doctor.PlaceHolder;
                    d.EqualToMessage = doctor.EqualToMessage;
                    // EditTime becomes a long via DateUtil.getLongTime, and getMaxEditTime orders
                    // on that value.
                    d.EditTime = DateUtil.getLongTime(doctor.EditTime);
                    doctors.add(d);
                }
            }
        }
        return doctors;
    }
    /**
     * 根据formcode,fieldcode查询hint
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForHint(String formcode, String fieldcode) {
        // Stays "" when no row matches or PlaceHolder is empty.
        String hinttext="";
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days) && !TextUtils.isEmpty(days.get(0).PlaceHolder)){
            // {0} becomes the field name, e.g. "请输入{0}" with FieldName "姓名" gives "请输入姓名".
            hinttext = days.get(0).PlaceHolder.replace("{0}", days.get(0).FieldName);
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
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days) && !TextUtils.isEmpty(days.get(0).RegexMessage)){
            // Only {0} is filled. An empty RegexMessage or no matching row gives "".
            toasttext = days.get(0).RegexMessage.replace("{0}", days.get(0).FieldName);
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
        String toasttext="";
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days) && !TextUtils.isEmpty(days.get(0).Regex)){
            // Returned as stored, already unescaped by toDao. "" means no row matched or the Regex
            // is empty.
            toasttext = days.get(0).Regex;
        }
        return toasttext;
    }
    /**
     * 根据formcode,fieldcode查询为空的toast
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForEmptyToast(String formcode, String fieldcode) {
        String toasttext="";
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days) && !TextUtils.isEmpty(days.get(0).RequiredMessage)){
            // Only {0} is filled, with FieldName. "" when no row matches or RequiredMessage is
            // empty.
            toasttext = days.get(0).RequiredMessage.replace("{0}", days.get(0).FieldName);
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
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days) && !TextUtils.isEmpty(days.get(0).MinLengthMessage)){
            // {0} is the field name and {1} the stored MinLength. For example, "{0}至少{1}位" with
            // FieldName "手机号" and MinLength 11 gives "手机号至少11位".
            toasttext = days.get(0).MinLengthMessage.replace("{0}", days.get(0).FieldName).replace("{1}", days.get(0).MinLength+"");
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
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days) && !TextUtils.isEmpty(days.get(0).MaxMessage)){
            // Only {0} is filled, so a {1} in MaxMessage stays as written.
            toasttext = days.get(0).MaxMessage.replace("{0}", days.get(0).FieldName);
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
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days)){
            // 0 when no row matches, so a missing row looks the same as a stored 0.
            maxlength = days.get(0).MaxLength;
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
        String maxlength="";
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days)){
            // Max is returned as stored text. "" comes back only when no row matches.
            maxlength = days.get(0).Max;
        }
        return maxlength;
    }


    /**
     * 根据formcode,fieldcode查询MinLength的数值
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public int queryForMinLength(String formcode, String fieldcode){
        int maxlength=0;
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days)){
            // 0 when no row matches, so a missing row looks the same as a stored 0.
            maxlength = days.get(0).MinLength;
        }
        return maxlength;
    }

    /**
     * 根据formcode,fieldcode查询是否Required
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public boolean queryForIsRequired(String formcode, String fieldcode){
        boolean required = false;
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days)){
            // false when no row matches, so an unknown field counts as not required.
            required = days.get(0).Required;
        }
        return required;
    }
    /**
     * 获取当前最大的EditTime的版本号更新提示信息
     */
    public String getMaxEditTime() {
        // Newest EditTime first. An empty table gives "", otherwise that time as yyyy-MM-dd
        // HH:mm:ss.SSS.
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
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days) && !TextUtils.isEmpty(days.get(0).MaxLengthMessage)){
            toasttext = days.get(0).MaxLengthMessage.replace("{0}", days.get(0).FieldName);
            // {1} comes from the maxlenth argument, not the stored MaxLength, so the caller
            // decides the number shown.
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
    public String queryForMsgMinLenthToast(String formcode, String fieldcode,int maxlenth) {
        String toasttext="";
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days) && !TextUtils.isEmpty(days.get(0).MinLengthMessage)){
            toasttext = days.get(0).MinLengthMessage.replace("{0}", days.get(0).FieldName);
            // The maxlenth argument fills {1} of MinLengthMessage, and the stored MinLength is not
            // read.
            toasttext = toasttext.replace("{1}",maxlenth+"");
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
        String maxlength="";
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days)){
            // Min is returned as stored text. "" comes back only when no row matches.
            maxlength = days.get(0).Min;
        }
        return maxlength;
    }


    /**
     * 根据formcode,fieldcode查询Money的Max的toast
     *
     * @param formcode  key
     * @param fieldcode value
     */
    public String queryForMoneyMaxToast(String formcode, String fieldcode) {
        String toasttext="";
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days) && !TextUtils.isEmpty(days.get(0).MaxMessage)){
            // Same lookup and text as queryForMaxToast: MaxMessage with only {0} filled.
            toasttext = days.get(0).MaxMessage.replace("{0}", days.get(0).FieldName);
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
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days) && !TextUtils.isEmpty(days.get(0).MaxMessage)){
            // Gives the same result as queryForMaxToast and queryForMoneyMaxToast.
            toasttext = days.get(0).MaxMessage.replace("{0}", days.get(0).FieldName);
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
        List<FormValidate> days = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formcode),FormValidateDao.Properties.FieldCode.eq(fieldcode)).list();
        if (!ListUtils.isEmpty(days) && !TextUtils.isEmpty(days.get(0).MinMessage)){
            // MinMessage with only {0} filled. "" when no row matches or the message is empty.
            toasttext = days.get(0).MinMessage.replace("{0}", days.get(0).FieldName);
        }
        return toasttext;
    }
}
