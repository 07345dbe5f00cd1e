/*
 * Binds the views of AddContactActivity's layout to that activity's fields and attaches its click
 * handlers; unbind() undoes the work. The constructor looks up each view by resource id under a
 * root view, stores it on the target and, for four of them, installs a click listener that calls
 * the target's onClick or onViewClick. Those four views are also kept in this object's own fields
 * so unbind() can later remove their listeners. The order of calls is fixed: construct once, then
 * call unbind() at most once, because a second call throws.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.IconFontCheckBox;

public class AddContactActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null and uses that null to detect a repeated unbind.
   */
  private AddContactActivity target;

  /**
   * The right_btn view, kept so unbind() can clear its click listener; the next three fields do
   * the same for ll_select_photo, ll_sex_man and ll_sex_women.
   */
  private View view2131297406;

  private View view2131297114;

  private View view2131297118;

  private View view2131297119;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window; the
    // layout must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    // Stored before any lookup so unbind() has the target even if it is the only reference this
    // object keeps.
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout change shows up here rather than later as a null
    // field.
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'tvLeftBtn'", TextView.class);
    target.rlLeftFinish = Utils.findRequiredViewAsType(source, R.id.rl_left_finish, "field 'rlLeftFinish'", RelativeLayout.class);
    target.leftBtn01 = Utils.findRequiredViewAsType(source, R.id.left_btn_01, "field 'leftBtn01'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tvTitle'", TextView.class);
    target.tvToolbarTitleTagLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft'", TextView.class);
    target.tvToolbarTitleTagRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight'", TextView.class);
    target.llToolbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title_tag, "field 'llToolbarTitleTag'", LinearLayout.class);
    target.tvRightAlightRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
    // Looked up as a plain View first because the same instance is needed three times: cast into
    // the field, stored for unbind(), and given the listener.
    View view = Utils.findRequiredView(source, R.id.right_btn, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = Utils.castView(view, R.id.right_btn, "field 'tvRightBtn'", TextView.class);
    view2131297406 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap on save calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one onClick method serves several views and must tell
        // them apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.rightBtnFufei = Utils.findRequiredViewAsType(source, R.id.right_btn_fufei, "field 'rightBtnFufei'", TextView.class);
    target.titleBaseBackgroud = Utils.findRequiredViewAsType(source, R.id.title_base_backgroud, "field 'titleBaseBackgroud'", RelativeLayout.class);
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", LinearLayout.class);
    target.tvUserPhoto = Utils.findRequiredViewAsType(source, R.id.tv_user_photo, "field 'tvUserPhoto'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    // The photo row shares onClick with the right button; any new case added to onClick has to
    // keep both ids working.
    view = Utils.findRequiredView(source, R.id.ll_select_photo, "field 'llSelectPhoto' and method 'onClick'");
    target.llSelectPhoto = Utils.castView(view, R.id.ll_select_photo, "field 'llSelectPhoto'", LinearLayout.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivImportant = Utils.findRequiredViewAsType(source, R.id.iv_important, "field 'ivImportant'", IconFontCheckBox.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvNewPatientSexMan = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_sex_man, "field 'tvNewPatientSexMan'", TextView.class);
    target.tvNewPatientSexManStatus = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_sex_man_status, "field 'tvNewPatientSexManStatus'", TextView.class);
    // The two sex rows go to onViewClick instead of onClick, so that method has to handle
    // ll_sex_man and ll_sex_women.
    view = Utils.findRequiredView(source, R.id.ll_sex_man, "field 'llSexMan' and method 'onViewClick'");
    target.llSexMan = Utils.castView(view, R.id.ll_sex_man, "field 'llSexMan'", LinearLayout.class);
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNewPatientSexWomen = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_sex_women, "field 'tvNewPatientSexWomen'", TextView.class);
    target.tvNewPatientSexWomenStatus = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_sex_women_status, "field 'tvNewPatientSexWomenStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex_women, "field 'llSexWomen' and method 'onViewClick'");
    target.llSexWomen = Utils.castView(view, R.id.ll_sex_women, "field 'llSexWomen'", LinearLayout.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvLandline = Utils.findRequiredViewAsType(source, R.id.tv_landline, "field 'tvLandline'", TextView.class);
    target.etLandlineAreaCode = Utils.findRequiredViewAsType(source, R.id.et_landline_area_code, "field 'etLandlineAreaCode'", EditText.class);
    target.etLandline = Utils.findRequiredViewAsType(source, R.id.et_landline, "field 'etLandline'", EditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAreaValue = Utils.findRequiredViewAsType(source, R.id.tv_area_value, "field 'tvAreaValue'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.tvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth, "field 'tvDateOfBirth'", TextView.class);
    target.tvDateOfBirthValue = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth_value, "field 'tvDateOfBirthValue'", TextView.class);
    target.tvRelatedPerson = Utils.findRequiredViewAsType(source, R.id.tv_related_person, "field 'tvRelatedPerson'", TextView.class);
    target.tvRelatedPersonValue = Utils.findRequiredViewAsType(source, R.id.tv_related_person_value, "field 'tvRelatedPersonValue'", TextView.class);
    target.llRelatedPerson = Utils.findRequiredViewAsType(source, R.id.ll_related_person, "field 'llRelatedPerson'", LinearLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvGroupValue = Utils.findRequiredViewAsType(source, R.id.tv_group_value, "field 'tvGroupValue'", TextView.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", TextView.class);
    target.tvArrow1 = Utils.findRequiredViewAsType(source, R.id.tv_arrow1, "field 'tvArrow1'", TextView.class);
    target.tvArrow2 = Utils.findRequiredViewAsType(source, R.id.tv_arrow2, "field 'tvArrow2'", TextView.class);
    target.tvArrow3 = Utils.findRequiredViewAsType(source, R.id.tv_arrow3, "field 'tvArrow3'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.tvWeibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    target.etWeibo = Utils.findRequiredViewAsType(source, R.id.et_weibo, "field 'etWeibo'", EditText.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.llMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'llMoreInfo'", LinearLayout.class);
    target.activityAddContact = Utils.findRequiredViewAsType(source, R.id.activity_add_contact, "field 'activityAddContact'", LinearLayout.class);
    // These three are bound as plain View with no cast, so any view type in the layout is accepted
    // for them.
    target.lineMoreTop = Utils.findRequiredView(source, R.id.line_more_info_top, "field 'lineMoreTop'");
    target.llDetailInfo = Utils.findRequiredView(source, R.id.ll_detail_info, "field 'llDetailInfo'");
    target.llMoreInfo1 = Utils.findRequiredViewAsType(source, R.id.ll_more_info1, "field 'llMoreInfo1'", LinearLayout.class);
    target.vBaseLine = Utils.findRequiredView(source, R.id.view_base_line20, "field 'vBaseLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity target = this.target;
    // Copying the field to a local before the check lets the method clear this.target right away
    // and still reach the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity is null, so code that runs after
    // unbinding and touches a view throws NullPointerException.
    target.tvLeftBtn = null;
    target.rlLeftFinish = null;
    target.leftBtn01 = null;
    target.tvTitle = null;
    target.tvToolbarTitleTagLeft = null;
    target.tvToolbarTitleTagRight = null;
    target.llToolbarTitleTag = null;
    target.tvRightAlightRightButton = null;
    target.tvRightBtn = null;
    target.rightBtnFufei = null;
    target.titleBaseBackgroud = null;
    target.titlelayout = null;
    target.tvUserPhoto = null;
    target.ivUserPhoto = null;
    target.llSelectPhoto = null;
    target.tvName = null;
    target.ivImportant = null;
    target.etName = null;
    target.tvCompany = null;
    target.etCompany = null;
    target.tvSex = null;
    target.tvNewPatientSexMan = null;
    target.tvNewPatientSexManStatus = null;
    target.llSexMan = null;
    target.tvNewPatientSexWomen = null;
    target.tvNewPatientSexWomenStatus = null;
    target.llSexWomen = null;
    target.tvMoreInfo = null;
    target.tvTel = null;
    target.etTel = null;
    target.tvLandline = null;
    target.etLandlineAreaCode = null;
    target.etLandline = null;
    target.tvEmail = null;
    target.etEmail = null;
    target.tvArea = null;
    target.tvAreaValue = null;
    target.llArea = null;
    target.tvDetailedAddress = null;
    target.etDetailedAddress = null;
    target.tvDateOfBirth = null;
    target.tvDateOfBirthValue = null;
    target.tvRelatedPerson = null;
    target.tvRelatedPersonValue = null;
    target.llRelatedPerson = null;
    target.tvGroup = null;
    target.tvGroupValue = null;
    target.tvArrow = null;
    target.tvArrow1 = null;
    target.tvArrow2 = null;
    target.tvArrow3 = null;
    target.tvQq = null;
    target.etQq = null;
    target.tvWeibo = null;
    target.etWeibo = null;
    target.tvWechat = null;
    target.etWechat = null;
    target.tvNote = null;
    target.etNote = null;
    target.llMoreInfo = null;
    target.activityAddContact = null;
    target.lineMoreTop = null;
    target.llDetailInfo = null;
    target.llMoreInfo1 = null;
    target.vBaseLine = null;

    // Removing the listeners breaks the link from each view back to the anonymous listener, which
    // holds the activity as target.
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
  }
}
