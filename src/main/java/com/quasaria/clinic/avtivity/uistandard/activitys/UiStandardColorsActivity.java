/*
 * Shows the colour-standard demo page, whose body comes entirely from its layout. The code only
 * titles the action bar, applies the icon font to its three buttons and makes the bar items and
 * the divider visible. UiStandardColorsActivity_ViewBinding fills the five fields by assigning
 * them directly, so they stay package-private.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

public class UiStandardColorsActivity extends BaseActivity {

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
        return R.layout.activity_ui_standard_colors;
    }

    @Override
    protected void initView() {
        // Page title is fixed in code, replacing any title text the layout provides.
        tvActionbarTitle.setText("Ui颜色规范界面");
        tvActionbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRight.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRightLeft.setTypeface(QieZiApplication.ICON_FONT);

        //标题
        tvActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setVisibility(View.VISIBLE);

        //右边文字按钮
        tvActionbarRight.setVisibility(View.VISIBLE);

        //右边图标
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
