/*
 * Demo screen for the standard text sizes that only sets up the shared action bar: it sets the
 * title, applies the application's ICON_FONT typeface to the bar's side texts and makes the bar's
 * views visible. Its data and listener hooks are left empty.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

/**
 * @描述 Ui字体大小规范界面
 */
public class UiStandardTextSizeActivity extends BaseActivity {


    @BindView(R.id.tv_actionbar_left)
    TextView tvActionbarLeft;
    @BindView(R.id.tv_actionbar_title)
    TextView tvActionbarTitle;
    @BindView(R.id.tv_actionbar_right)
    TextView tvActionbarRight;
    @BindView(R.id.tv_actionbar_right_left)
    TextView tvActionbarRightLeft;
    @BindView(R.id.v_actionbar_line)
    View vActionbarLine;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ui_standard_text_size;
    }

    @Override
    protected void initView() {

        // Only the title is set in code; everything below the bar is defined by the layout
        // returned above.
        tvActionbarTitle.setText("Ui字体大小规范界面");
        tvActionbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRight.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRightLeft.setTypeface(QieZiApplication.ICON_FONT);

        //显示
        tvActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setVisibility(View.VISIBLE);
        tvActionbarRight.setVisibility(View.VISIBLE);
        tvActionbarRightLeft.setVisibility(View.VISIBLE);
        vActionbarLine.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
