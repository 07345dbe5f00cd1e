/*
 * Holds one process-wide greenDAO session opened by initDao, and reads form rules from it to set
 * EditText hints. initDao has to run first: until then getDaoSession returns null and setHint does
 * nothing.
 */
package com.quasaria.clinic.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.quasaria.clinic.avtivity.home.bean.DaoMaster;
import com.quasaria.clinic.avtivity.home.bean.DaoSession;
import com.quasaria.clinic.avtivity.home.bean.FormValidate;
import com.quasaria.clinic.avtivity.home.bean.FormValidateDao;
import com.quasaria.clinic.common.config.Constant;

import org.greenrobot.greendao.database.Database;

import java.util.List;

/**
 * 本地数据库（greenDAO，文件 Constant.DBName）的打开与表单规则的读取
 */
public class DaoUtils {

    /**
     * Null until initDao runs, then kept for the life of the process.
     */
    private static DaoSession sDaoSession;

    /**
     * 打开数据库（不存在时建表），在 Application.onCreate 中调用
     */
    public static synchronized void initDao(Context context) {
        // The synchronized null check means only the first call opens the database; later calls
        // return at once.
        if (sDaoSession != null) {
            return;
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), Constant.DBName);
        // Opening a writable database creates the file and its tables on first use.
        Database db = helper.getWritableDb();
        sDaoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }

    /**
     * 按表单规则设置输入框提示：取 FormCode 为 formCode、字段名(FieldName)为 fieldName 的规则，
     * PlaceHolder 中的 {0} 换成字段名。没有规则或规则没有提示时，输入框保持原来的提示。
     */
    public static void setHint(EditText editText, String formCode, String fieldName) {
        if (editText == null || sDaoSession == null) {
            return;
        }
        List<FormValidate> rules = sDaoSession.getFormValidateDao().queryBuilder()
                .where(FormValidateDao.Properties.FormCode.eq(formCode),
                        FormValidateDao.Properties.FieldName.eq(fieldName))
                .list();
        // The second query matches on FieldCode, so callers may pass either the field name or the
        // field code.
        if (ListUtils.isEmpty(rules)) {
            // 也接受以字段代码传入
            rules = sDaoSession.getFormValidateDao().queryBuilder()
                    .where(FormValidateDao.Properties.FormCode.eq(formCode),
                            FormValidateDao.Properties.FieldCode.eq(fieldName))
                    .list();
        }
        // Only the first matching rule is used when several match, and a rule with an empty
        // PlaceHolder leaves the hint unchanged.
        if (ListUtils.isEmpty(rules) || TextUtils.isEmpty(rules.get(0).PlaceHolder)) {
            return;
        }
        FormValidate rule = rules.get(0);
        String name = rule.FieldName == null ? "" : rule.FieldName;
        // {0} is always replaced with the rule's own FieldName, even when the match came through
        // FieldCode. For example, "请输入{0}" with FieldName "姓名" gives "请输入姓名"; a null FieldName
        // removes the placeholder.
        editText.setHint(rule.PlaceHolder.replace("{0}", name));
    }
}
