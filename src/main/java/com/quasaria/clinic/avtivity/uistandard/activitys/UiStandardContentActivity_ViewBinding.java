/*
 * Connects UiStandardContentActivity to the views of its layout. The constructor resolves 29 ids
 * under a root view, checks each against the expected widget class, and writes it into the
 * same-named activity field. unbind drops each of those references and the target itself. The two
 * methods must be used in that order, once each, on the UI thread as the annotations mark.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null once unbind has run, which is how a repeat call is
   * detected.
   */
  private UiStandardContentActivity target;

  @UiThread
  public UiStandardContentActivity_ViewBinding(UiStandardContentActivity target) {
    // Defaults the root to the window's decor view, which holds the page's views only after the
    // content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UiStandardContentActivity_ViewBinding(UiStandardContentActivity target, View source) {
    // Stored first, so that unbind can later reach the same fields to clear them.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // naming the field in the message. A layout that drops or retypes a view therefore fails here
    // rather than later with a null.
    target.tvActionbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_left, "field 'tvActionbarLeft'", TextView.class);
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
    target.tvActionbarRight = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right, "field 'tvActionbarRight'", TextView.class);
    target.tvActionbarTitleTagLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title_tag_left, "field 'tvActionbarTitleTagLeft'", TextView.class);
    target.tvActionbarTitleTagRight = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title_tag_right, "field 'tvActionbarTitleTagRight'", TextView.class);
    target.llActionbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_title_tag, "field 'llActionbarTitleTag'", LinearLayout.class);
    target.tvActionbarRightLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right_left, "field 'tvActionbarRightLeft'", TextView.class);
    // The divider is looked up as a plain View, so any view type under that id is accepted. It is
    // the last of the action bar views, which use the same ids as on the other standard pages.
    target.vActionbarLine = Utils.findRequiredView(source, R.id.v_actionbar_line, "field 'vActionbarLine'");
    // The page's body rows follow, in the same order as the fields are declared in the activity.
    target.tvCommonListRight01Text = Utils.findRequiredViewAsType(source, R.id.tv_common_list_right_01_text, "field 'tvCommonListRight01Text'", TextView.class);
    target.tvCommonListRight01Icon = Utils.findRequiredViewAsType(source, R.id.tv_common_list_right_01_icon, "field 'tvCommonListRight01Icon'", TextView.class);
    target.tvCommonListRight02Text = Utils.findRequiredViewAsType(source, R.id.tv_common_list_right_02_text, "field 'tvCommonListRight02Text'", TextView.class);
    target.tvCommonListRight02Icon = Utils.findRequiredViewAsType(source, R.id.tv_common_list_right_02_icon, "field 'tvCommonListRight02Icon'", TextView.class);
    target.tvCommonListRight03TextTop = Utils.findRequiredViewAsType(source, R.id.tv_common_list_right_03_text_top, "field 'tvCommonListRight03TextTop'", TextView.class);
    target.tvCommonListRight03TextBottom = Utils.findRequiredViewAsType(source, R.id.tv_common_list_right_03_text_bottom, "field 'tvCommonListRight03TextBottom'", TextView.class);
    target.tvCommonListRight04TextTop = Utils.findRequiredViewAsType(source, R.id.tv_common_list_right_04_text_top, "field 'tvCommonListRight04TextTop'", TextView.class);
    target.tvCommonListRight04TextBottom = Utils.findRequiredViewAsType(source, R.id.tv_common_list_right_04_text_bottom, "field 'tvCommonListRight04TextBottom'", TextView.class);
    // The edit box is checked against EditText, so a plain TextView with this id would be
    // rejected.
    target.etCommonMultiLineContent = Utils.findRequiredViewAsType(source, R.id.et_common_multi_line_content, "field 'etCommonMultiLineContent'", EditText.class);
    target.tvCommonMultiLineTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_common_multi_line_total_number, "field 'tvCommonMultiLineTotalNumber'", TextView.class);
    target.tvCommonListRight05TextTop = Utils.findRequiredViewAsType(source, R.id.tv_common_list_right_05_text_top, "field 'tvCommonListRight05TextTop'", TextView.class);
    target.tvCommonListRight05TextBottom = Utils.findRequiredViewAsType(source, R.id.tv_common_list_right_05_text_bottom, "field 'tvCommonListRight05TextBottom'", TextView.class);
    target.tvCommonListLeft01Icon = Utils.findRequiredViewAsType(source, R.id.tv_common_list_left_01_icon, "field 'tvCommonListLeft01Icon'", TextView.class);
    target.tvCommonListLeft01Text = Utils.findRequiredViewAsType(source, R.id.tv_common_list_left_01_text, "field 'tvCommonListLeft01Text'", TextView.class);
    target.tvCommonListLeft01TextRightIcon01 = Utils.findRequiredViewAsType(source, R.id.tv_common_list_left_01_text_right_icon_01, "field 'tvCommonListLeft01TextRightIcon01'", TextView.class);
    target.tvCommonListLeft01TextRightIcon02 = Utils.findRequiredViewAsType(source, R.id.tv_common_list_left_01_text_right_icon_02, "field 'tvCommonListLeft01TextRightIcon02'", TextView.class);
    target.tvCommonListLeft02Icon = Utils.findRequiredViewAsType(source, R.id.tv_common_list_left_02_icon, "field 'tvCommonListLeft02Icon'", TextView.class);
    // The icon area of left row 02 binds three views, each under its own id: an icon-font
    // TextView, an ImageView and a RelativeLayout.
    target.ivCommonListLeft02Icon = Utils.findRequiredViewAsType(source, R.id.iv_common_list_left_02_icon, "field 'ivCommonListLeft02Icon'", ImageView.class);
    target.rlCommonListLeft02Icon = Utils.findRequiredViewAsType(source, R.id.rl_common_list_left_02_icon, "field 'rlCommonListLeft02Icon'", RelativeLayout.class);
    target.tvCommonListLeft02TopText = Utils.findRequiredViewAsType(source, R.id.tv_common_list_left_02_top_text, "field 'tvCommonListLeft02TopText'", TextView.class);
    target.tvCommonListLeft02BottomText = Utils.findRequiredViewAsType(source, R.id.tv_common_list_left_02_bottom_text, "field 'tvCommonListLeft02BottomText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UiStandardContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this object keeps no reference to the activity
    // afterwards.
    this.target = null;

    // Every field set in the constructor is reset here. A field added to only one of the two lists
    // would either keep its view after unbinding or never be bound.
    target.tvActionbarLeft = null;
    target.tvActionbarTitle = null;
    target.tvActionbarRight = null;
    target.tvActionbarTitleTagLeft = null;
    target.tvActionbarTitleTagRight = null;
    target.llActionbarTitleTag = null;
    target.tvActionbarRightLeft = null;
    target.vActionbarLine = null;
    target.tvCommonListRight01Text = null;
    target.tvCommonListRight01Icon = null;
    target.tvCommonListRight02Text = null;
    target.tvCommonListRight02Icon = null;
    target.tvCommonListRight03TextTop = null;
    target.tvCommonListRight03TextBottom = null;
    target.tvCommonListRight04TextTop = null;
    target.tvCommonListRight04TextBottom = null;
    target.etCommonMultiLineContent = null;
    target.tvCommonMultiLineTotalNumber = null;
    target.tvCommonListRight05TextTop = null;
    target.tvCommonListRight05TextBottom = null;
    target.tvCommonListLeft01Icon = null;
    target.tvCommonListLeft01Text = null;
    target.tvCommonListLeft01TextRightIcon01 = null;
    target.tvCommonListLeft01TextRightIcon02 = null;
    target.tvCommonListLeft02Icon = null;
    target.ivCommonListLeft02Icon = null;
    target.rlCommonListLeft02Icon = null;
    target.tvCommonListLeft02TopText = null;
    target.tvCommonListLeft02BottomText = null;
  }
}
