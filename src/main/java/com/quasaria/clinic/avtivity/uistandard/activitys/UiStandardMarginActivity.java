/*
 * Screen showing the spacing rules, with a standard action bar whose title is set here. Its four
 * action-bar text views use the application's icon font and are made visible along with the
 * divider line. No data is loaded and no listeners are registered.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

/**
 * ================================================
 *
 * @Description 标题：间距
 * ================================================
 */
public class UiStandardMarginActivity extends BaseActivity {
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
        // The layout must contain all five ids bound above, otherwise the generated binding
        // throws.
        return R.layout.activity_ui_standard_margin;
    }

    @Override
    protected void initView() {
        tvActionbarTitle.setText("Ui间距规范");
        // Switching to the icon font makes these text values render as icon glyphs.
        tvActionbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRight.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRightLeft.setTypeface(QieZiApplication.ICON_FONT);


        // Visibility is forced on for every action-bar view, whatever the layout declares.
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
