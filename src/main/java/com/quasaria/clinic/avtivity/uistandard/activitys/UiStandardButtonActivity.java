/*
 * Builds a demo screen of the standard action bar in its button form: the left and right icon
 * buttons, the right text button, the divider and a two-segment title selector. Butter Knife fills
 * the annotated fields from the layout that setContentView returns. initView then applies the icon
 * font and makes the bar's pieces visible. onClick moves the selector's highlight between the left
 * and right segments. Which segment is selected is held only in the two TextViews' backgrounds and
 * text colours, not in any field.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

public class UiStandardButtonActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_left)
    TextView tvActionbarLeft;
    @BindView(R.id.tv_actionbar_title)
    TextView tvActionbarTitle;
    @BindView(R.id.tv_actionbar_title_tag_left)
    TextView tvActionbarTitleTagLeft;
    @BindView(R.id.tv_actionbar_title_tag_right)
    TextView tvActionbarTitleTagRight;
    @BindView(R.id.ll_actionbar_title_tag)
    LinearLayout llActionbarTitleTag;
    @BindView(R.id.tv_actionbar_right_left)
    TextView tvActionbarRightLeft;
    @BindView(R.id.tv_actionbar_right)
    TextView tvActionbarRight;
    @BindView(R.id.v_actionbar_line)
    View vActionbarLine;


    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ui_standard_button;
    }

    @Override
    protected void initView() {
        // The three bar buttons draw their text in the shared ICON_FONT typeface, set before they
        // are made visible.
        tvActionbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRight.setTypeface(QieZiApplication.ICON_FONT);
        tvActionbarRightLeft.setTypeface(QieZiApplication.ICON_FONT);

        tvActionbarLeft.setVisibility(View.VISIBLE);

        //标题分段选择器
        llActionbarTitleTag.setVisibility(View.VISIBLE);

        //右边文字按钮
        tvActionbarRight.setVisibility(View.VISIBLE);

        //右边图标
        tvActionbarRightLeft.setVisibility(View.VISIBLE);

        vActionbarLine.setVisibility(View.VISIBLE);

        // Segment labels are written in code here, overriding whatever text the layout gives them.
        tvActionbarTitleTagLeft.setText("左边");
        tvActionbarTitleTagRight.setText("右边");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler serves the two segments and eight further view ids. Only the two segment ids
     * have a case in the switch, so a click on any other id changes nothing.
     */
    @OnClick({R.id.tv_actionbar_title_tag_left, R.id.tv_actionbar_title_tag_right, 2131299845, 2131299846,
            2131299847, 2131299848, 2131299849, 2131299850, 2131299851, 2131299852})
    public void onClick(View view) {
        switch (view.getId()) {
            // Left segment chosen: it takes the pressed background and colour c_3, and the right
            // segment drops to the gray background and c_1. After any segment click, exactly one
            // segment looks selected.
            case R.id.tv_actionbar_title_tag_left:
                tvActionbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);

                tvActionbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);


                tvActionbarTitleTagLeft.setTextColor(getResources().getColor(R.color.c_3));
                tvActionbarTitleTagRight.setTextColor(getResources().getColor(R.color.c_1));
                break;
            // Mirror of the left case. Tapping the segment that is already selected just reapplies
            // the same resources.
            case R.id.tv_actionbar_title_tag_right:

                tvActionbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
                tvActionbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
                tvActionbarTitleTagLeft.setTextColor(getResources().getColor(R.color.c_1));
                tvActionbarTitleTagRight.setTextColor(getResources().getColor(R.color.c_3));

                break;
        }
    }
}
