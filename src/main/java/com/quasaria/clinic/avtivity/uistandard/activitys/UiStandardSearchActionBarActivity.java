/*
 * Shows a demo search bar screen whose layout holds a back button, a magnifier icon, a text field,
 * a delete icon and a search button. initView only sets the icon font on the three icon views, and
 * no click or text listeners are attached here, so the bar is display only.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

/**
 * 搜索条/ActionBar
 */

public class UiStandardSearchActionBarActivity extends BaseActivity {

    @BindView(R.id.tv_search_back)
            TextView tvSearchBack;
    @BindView(R.id.tv_search_magnifier_icon)
            TextView tvSearchMagnifierIcon;
    @BindView(R.id.et_search_content)
            EditText etSearchContent;
    @BindView(R.id.tv_search_delete_icon)
            TextView tvSearchDeleteIcon;
    @BindView(R.id.tv_search)
            TextView tvSearch;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ui_standard_search_actionbar;
    }

    @Override
    protected void initView() {
        // The icon font goes on the back, magnifier and delete views only; the text field and the
        // search button keep their default typeface.
        tvSearchBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchMagnifierIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchDeleteIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

}
