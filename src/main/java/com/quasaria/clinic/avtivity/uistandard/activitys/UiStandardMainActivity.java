/*
 * Main menu of the UI standard screens. Its layout holds one entry per standard plus a back item
 * in the action bar. A tap on any listed id reaches onClick, which passes the matching screen
 * class to the inherited toActivity helper. The action-bar back item calls onBackPressed instead.
 * initView only sets the title, applies the icon font to the back item and makes the action bar
 * visible.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.base.BaseActivity;

public class UiStandardMainActivity extends BaseActivity {

    /**
     * Only three action-bar views are bound here; the menu entries are used only as click ids.
     */
    @BindView(R.id.tv_actionbar_left)
    TextView tvActionbarLeft;
    @BindView(R.id.tv_actionbar_title)
    TextView tvActionbarTitle;
    @BindView(R.id.v_actionbar_line)
    View vActionbarLine;


    @Override
    protected void initBefore() {
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ui_standard_main;
    }

    @Override
    protected void initView() {
        tvActionbarTitle.setText("Ui规范主界面");
        // The back item uses the icon font, so its text draws as an icon glyph.
        tvActionbarLeft.setTypeface(QieZiApplication.ICON_FONT);

        tvActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setVisibility(View.VISIBLE);
        vActionbarLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    /**
     * Every id listed here gets the same handler, so adding a menu entry needs its id both in this
     * list and in a case below.
     */
    @OnClick({R.id.tv_actionbar_left, R.id.tv_ui_standard_main_form, R.id.tv_ui_standard_main_margin,
            R.id.tv_ui_standard_main_color, R.id.tv_ui_standard_main_text_size, R.id.tv_ui_standard_main_button,
            R.id.tv_ui_standard_main_content, R.id.tv_ui_standard_main_popu, R.id.tv_ui_standard_main_icon,
            R.id.tv_ui_standard_main_search, R.id.tv_ui_standard_main_screen, R.id.tv_ui_standard_main_tabbar})
    public void onClick(View view) {
        // Dispatches on the tapped view's id; for example, tapping tv_ui_standard_main_icon opens
        // UiStandardIconActivity.
        switch (view.getId()) {
            case R.id.tv_ui_standard_main_form:
                toActivity(UiStandardFormActivity.class);
                break;
            case R.id.tv_ui_standard_main_margin:
                toActivity(UiStandardMarginActivity.class);
                break;
            case R.id.tv_ui_standard_main_color:
                toActivity(UiStandardColorsActivity.class);
                break;
            case R.id.tv_ui_standard_main_text_size:
                toActivity(UiStandardTextSizeActivity.class);
                break;
            case R.id.tv_ui_standard_main_button:
                toActivity(UiStandardButtonActivity.class);
                break;
            case R.id.tv_ui_standard_main_content:
                toActivity(UiStandardContentActivity.class);
                break;
            case R.id.tv_ui_standard_main_popu:
                toActivity(UiStandardPopuAndDialogActivity.class);
                break;
            case R.id.tv_ui_standard_main_icon:
                toActivity(UiStandardIconActivity.class);
                break;
            case R.id.tv_ui_standard_main_search:
                toActivity(UiStandardSearchActionBarActivity.class);
                break;
            case R.id.tv_ui_standard_main_screen:
                toActivity(UiStandardSwipeListAndScreenActivity.class);
                break;
            case R.id.tv_ui_standard_main_tabbar:
                toActivity(UiStandardTabBarActivity.class);
                break;
            // The action-bar left item behaves like the system back button.
            case R.id.tv_actionbar_left:
                onBackPressed();
                break;
            // Every id bound by the annotation has its own case, so this branch only catches ids
            // outside that list.
            default:
                break;
        }
    }


}
