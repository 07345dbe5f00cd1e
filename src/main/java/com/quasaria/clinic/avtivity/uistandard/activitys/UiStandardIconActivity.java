/*
 * Shows ten sample icons and a standard action bar. Every bound TextView gets the application's
 * icon font, so the text characters in the layout draw as icon glyphs. initView reads every bound
 * field, so the views must already be bound when it runs. The screen loads no data and registers
 * no listeners.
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
 * @Description 标题：icon设计规范
 * ================================================
 */
public class UiStandardIconActivity extends BaseActivity {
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

    /**
     * Ten sample views whose ids must all exist in the layout returned below, otherwise the
     * generated binding throws.
     */
    @BindView(R.id.tv_ui_standard_icon_1)
    TextView tvUiStandardIcon1;
    @BindView(R.id.tv_ui_standard_icon_2)
    TextView tvUiStandardIcon2;
    @BindView(R.id.tv_ui_standard_icon_3)
    TextView tvUiStandardIcon3;
    @BindView(R.id.tv_ui_standard_icon_4)
    TextView tvUiStandardIcon4;
    @BindView(R.id.tv_ui_standard_icon_5)
    TextView tvUiStandardIcon5;
    @BindView(R.id.tv_ui_standard_icon_6)
    TextView tvUiStandardIcon6;
    @BindView(R.id.tv_ui_standard_icon_7)
    TextView tvUiStandardIcon7;
    @BindView(R.id.tv_ui_standard_icon_8)
    TextView tvUiStandardIcon8;
    @BindView(R.id.tv_ui_standard_icon_9)
    TextView tvUiStandardIcon9;
    @BindView(R.id.tv_ui_standard_icon_10)
    TextView tvUiStandardIcon10;


    /**
     * No setup is needed before the layout is applied.
     */
    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        // This layout must contain all fifteen ids bound above.
        return R.layout.activity_ui_standard_icon;
    }

    @Override
    protected void initView() {
        // Swapping in the icon typeface is what turns each sample's text into an icon glyph.
        tvUiStandardIcon1.setTypeface(QieZiApplication.ICON_FONT);
        tvUiStandardIcon2.setTypeface(QieZiApplication.ICON_FONT);
        tvUiStandardIcon3.setTypeface(QieZiApplication.ICON_FONT);
        tvUiStandardIcon4.setTypeface(QieZiApplication.ICON_FONT);
        tvUiStandardIcon5.setTypeface(QieZiApplication.ICON_FONT);
        tvUiStandardIcon6.setTypeface(QieZiApplication.ICON_FONT);
        tvUiStandardIcon7.setTypeface(QieZiApplication.ICON_FONT);
        tvUiStandardIcon8.setTypeface(QieZiApplication.ICON_FONT);
        tvUiStandardIcon9.setTypeface(QieZiApplication.ICON_FONT);
        tvUiStandardIcon10.setTypeface(QieZiApplication.ICON_FONT);

        tvActionbarTitle.setText("UI图标大小");
        // The action-bar items also use the icon font, so their text renders as icons rather than
        // letters.
        tvActionbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRight.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRightLeft.setTypeface(QieZiApplication.ICON_FONT);
        // Sets all five action-bar views visible explicitly, whatever their default visibility in
        // the layout.
        tvActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setVisibility(View.VISIBLE);
        tvActionbarRight.setVisibility(View.VISIBLE);
        tvActionbarRightLeft.setVisibility(View.VISIBLE);
        vActionbarLine.setVisibility(View.VISIBLE);
    }

    /**
     * There is nothing to load and nothing to listen for, so taps on the action-bar views do
     * nothing on this screen.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

}
