/*
 * Demo page for multi-line input, list rows and content sections without dividers.
 * UiStandardContentActivity_ViewBinding fills all 29 fields, assigning them directly and failing
 * if an id is missing from the layout. initView then sets up only the action bar: the title, the
 * back button in the icon font, and the divider. initData fills every sample row's text with the
 * same placeholder string. It also puts glyph strings from resources, in the icon font, into three
 * icon TextViews.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

public class UiStandardContentActivity extends BaseActivity {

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
    /**
     * Right-aligned list row samples. Rows 01 and 02 pair a text with an icon view, while rows 03
     * to 05 each have a top and a bottom text.
     */
    @BindView(R.id.tv_common_list_right_01_text)
    TextView tvCommonListRight01Text;
    @BindView(R.id.tv_common_list_right_01_icon)
    TextView tvCommonListRight01Icon;
    @BindView(R.id.tv_common_list_right_02_text)
    TextView tvCommonListRight02Text;
    @BindView(R.id.tv_common_list_right_02_icon)
    TextView tvCommonListRight02Icon;
    @BindView(R.id.tv_common_list_right_03_text_top)
    TextView tvCommonListRight03TextTop;
    @BindView(R.id.tv_common_list_right_03_text_bottom)
    TextView tvCommonListRight03TextBottom;
    @BindView(R.id.tv_common_list_right_04_text_top)
    TextView tvCommonListRight04TextTop;
    @BindView(R.id.tv_common_list_right_04_text_bottom)
    TextView tvCommonListRight04TextBottom;
    @BindView(R.id.et_common_multi_line_content)
    EditText etCommonMultiLineContent;
    @BindView(R.id.tv_common_multi_line_total_number)
    TextView tvCommonMultiLineTotalNumber;
    @BindView(R.id.tv_common_list_right_05_text_top)
    TextView tvCommonListRight05TextTop;
    @BindView(R.id.tv_common_list_right_05_text_bottom)
    TextView tvCommonListRight05TextBottom;
    /**
     * Left-aligned list row samples. Row 01 has an icon, a text and two trailing icons. Row 02 has
     * a top and a bottom text next to an icon area made of a TextView, an ImageView and a
     * RelativeLayout.
     */
    @BindView(R.id.tv_common_list_left_01_icon)
    TextView tvCommonListLeft01Icon;
    @BindView(R.id.tv_common_list_left_01_text)
    TextView tvCommonListLeft01Text;
    @BindView(R.id.tv_common_list_left_01_text_right_icon_01)
    TextView tvCommonListLeft01TextRightIcon01;
    @BindView(R.id.tv_common_list_left_01_text_right_icon_02)
    TextView tvCommonListLeft01TextRightIcon02;
    @BindView(R.id.tv_common_list_left_02_icon)
    TextView tvCommonListLeft02Icon;
    @BindView(R.id.iv_common_list_left_02_icon)
    ImageView ivCommonListLeft02Icon;
    @BindView(R.id.rl_common_list_left_02_icon)
    RelativeLayout rlCommonListLeft02Icon;
    @BindView(R.id.tv_common_list_left_02_top_text)
    TextView tvCommonListLeft02TopText;
    @BindView(R.id.tv_common_list_left_02_bottom_text)
    TextView tvCommonListLeft02BottomText;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ui_standard_content;
    }

    @Override
    protected void initView() {
        // Page title is fixed in code.
        tvActionbarTitle.setText("多行输入/列表/无线分割内容");
        // On this page only the back button gets the icon font; the other bar buttons are left as
        // the layout defines them.
        tvActionbarLeft.setTypeface(QieZiApplication.ICON_FONT);

        //标题
        tvActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setVisibility(View.VISIBLE);

        vActionbarLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

        // The same placeholder string goes into every text slot of the sample rows, both left and
        // right.
        tvCommonListLeft01Text.setText("测试");
        tvCommonListLeft02TopText.setText("测试");
        tvCommonListLeft02BottomText.setText("测试");


        tvCommonListRight01Text.setText("测试");
        tvCommonListRight02Text.setText("测试");
        tvCommonListRight03TextTop.setText("测试");
        tvCommonListRight03TextBottom.setText("测试");
        tvCommonListRight04TextTop.setText("测试");
        tvCommonListRight04TextBottom.setText("测试");
        tvCommonListRight05TextTop.setText("测试");
        tvCommonListRight05TextBottom.setText("测试");


        // Each icon TextView takes its glyph from a string resource and then the icon font.
        // Without the typeface, that character would render in the default font.
        tvCommonListLeft02Icon.setText(getResources().getString(R.string.qz_109));
        tvCommonListLeft02Icon.setTypeface(QieZiApplication.ICON_FONT);

        // The two trailing icons of left row 01 are set up the same way, with different glyph
        // strings.
        tvCommonListLeft01TextRightIcon01.setText(getResources().getString(R.string.qz_71));
        tvCommonListLeft01TextRightIcon01.setTypeface(QieZiApplication.ICON_FONT);
        tvCommonListLeft01TextRightIcon02.setText(getResources().getString(R.string.qz_659));
        tvCommonListLeft01TextRightIcon02.setTypeface(QieZiApplication.ICON_FONT);
        tvCommonListLeft01TextRightIcon02.setText(getResources().getString(R.string.qz_659));
        tvCommonListLeft01TextRightIcon02.setTypeface(QieZiApplication.ICON_FONT);
        tvCommonListLeft01TextRightIcon02.setText(getResources().getString(R.string.qz_659));
        tvCommonListLeft01TextRightIcon02.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    protected void initListener() {

    }

}
