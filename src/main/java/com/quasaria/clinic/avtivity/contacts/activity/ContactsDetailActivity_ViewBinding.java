/*
 * Binds ButterKnife views for ContactsDetailActivity. The constructor looks up each of the
 * activity's view fields by its R.id inside a root view and assigns it, and unbind later sets
 * every one of those fields back to null. The class sits in the activity's package because those
 * fields have default access. Binding must happen before any activity code reads the fields, and
 * unbind works only once per binding instance.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ContactsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ContactsDetailActivity target;

  /**
   * Convenience constructor that binds against the window's decor view, so every id is searched
   * across the whole activity window. The content layout must already be in place, or the required
   * lookups below fail.
   */
  @UiThread
  public ContactsDetailActivity_ViewBinding(ContactsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Each lookup searches source's hierarchy and throws
   * IllegalStateException when the id is absent or the view is not of the expected class. No
   * assignment reads another field, so their order has no effect.
   */
  @UiThread
  public ContactsDetailActivity_ViewBinding(ContactsDetailActivity target, View source) {
    this.target = target;

    // The quoted "field '...'" text appears only in that exception's message; keeping it equal to
    // the field name makes a failure point at the right member.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tv_phone_value, "field 'tvPhoneValue'", TextView.class);
    target.tvEmailValue = Utils.findRequiredViewAsType(source, R.id.tv_email_value, "field 'tvEmailValue'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.rlLeftFinish = Utils.findRequiredViewAsType(source, R.id.rl_left_finish, "field 'rlLeftFinish'", RelativeLayout.class);
    target.leftBtn01 = Utils.findRequiredViewAsType(source, R.id.left_btn_01, "field 'leftBtn01'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.tvToolbarTitleTagLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft'", TextView.class);
    target.tvToolbarTitleTagRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight'", TextView.class);
    target.llToolbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title_tag, "field 'llToolbarTitleTag'", LinearLayout.class);
    target.tvRightAlightRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.rightBtnFufei = Utils.findRequiredViewAsType(source, R.id.right_btn_fufei, "field 'rightBtnFufei'", TextView.class);
    target.titleBaseBackgroud = Utils.findRequiredViewAsType(source, R.id.title_base_backgroud, "field 'titleBaseBackgroud'", RelativeLayout.class);
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", LinearLayout.class);
    // tvUserPhoto and ivUserPhoto are separate ids of different types, a TextView and an
    // ImageView; the activity loads the avatar only into ivUserPhoto.
    target.tvUserPhoto = Utils.findRequiredViewAsType(source, R.id.tv_user_photo, "field 'tvUserPhoto'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.llSelectPhoto = Utils.findRequiredViewAsType(source, R.id.ll_select_photo, "field 'llSelectPhoto'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tvNameValue'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCompanyValue = Utils.findRequiredViewAsType(source, R.id.tv_company_value, "field 'tvCompanyValue'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvSexValue = Utils.findRequiredViewAsType(source, R.id.tv_sex_value, "field 'tvSexValue'", TextView.class);
    target.tvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth, "field 'tvDateOfBirth'", TextView.class);
    target.tvDateOfBirthValue = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth_value, "field 'tvDateOfBirthValue'", TextView.class);
    target.tvLandline = Utils.findRequiredViewAsType(source, R.id.tv_landline, "field 'tvLandline'", TextView.class);
    target.tvLandlineValue = Utils.findRequiredViewAsType(source, R.id.tv_landline_value, "field 'tvLandlineValue'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // tvAreaValue is the row that the activity's setView fills with the space-joined province,
    // city and area text, or clears when all three are empty.
    target.tvAreaValue = Utils.findRequiredViewAsType(source, R.id.tv_area_value, "field 'tvAreaValue'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.tvDetailedAddressValue = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address_value, "field 'tvDetailedAddressValue'", TextView.class);
    target.tvRelatedPerson = Utils.findRequiredViewAsType(source, R.id.tv_related_person, "field 'tvRelatedPerson'", TextView.class);
    target.tvRelatedPersonValue = Utils.findRequiredViewAsType(source, R.id.tv_related_person_value, "field 'tvRelatedPersonValue'", TextView.class);
    target.llRelatedPerson = Utils.findRequiredViewAsType(source, R.id.ll_related_person, "field 'llRelatedPerson'", LinearLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvGroupValue = Utils.findRequiredViewAsType(source, R.id.tv_group_value, "field 'tvGroupValue'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvQqValue = Utils.findRequiredViewAsType(source, R.id.tv_qq_value, "field 'tvQqValue'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvWechatValue = Utils.findRequiredViewAsType(source, R.id.tv_wechat_value, "field 'tvWechatValue'", TextView.class);
    target.tvWeibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    target.tvWeiboValue = Utils.findRequiredViewAsType(source, R.id.tv_weibo_value, "field 'tvWeiboValue'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvNoteValue = Utils.findRequiredViewAsType(source, R.id.tv_note_value, "field 'tvNoteValue'", TextView.class);
    target.llMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'llMoreInfo'", LinearLayout.class);
    // The root layout id is bound last, but like every other lookup here it is required, so a
    // layout without activity_add_contact fails the whole binding.
    target.activityAddContact = Utils.findRequiredViewAsType(source, R.id.activity_add_contact, "field 'activityAddContact'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the member is cleared before any field is nulled, so a
    // second call finds null and throws instead of repeating the work.
    ContactsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, one for one, so after unbinding the activity no
    // longer holds references to these views through its fields.
    target.tvPhone = null;
    target.tvPhoneValue = null;
    target.tvEmailValue = null;
    target.leftBtn = null;
    target.rlLeftFinish = null;
    target.leftBtn01 = null;
    target.txTitle = null;
    target.tvToolbarTitleTagLeft = null;
    target.tvToolbarTitleTagRight = null;
    target.llToolbarTitleTag = null;
    target.tvRightAlightRightButton = null;
    target.rightBtn = null;
    target.rightBtnFufei = null;
    target.titleBaseBackgroud = null;
    target.titlelayout = null;
    target.tvUserPhoto = null;
    target.ivUserPhoto = null;
    target.llSelectPhoto = null;
    target.tvName = null;
    target.tvNameValue = null;
    target.tvCompany = null;
    target.tvCompanyValue = null;
    target.tvSex = null;
    target.tvSexValue = null;
    target.tvDateOfBirth = null;
    target.tvDateOfBirthValue = null;
    target.tvLandline = null;
    target.tvLandlineValue = null;
    target.tvEmail = null;
    target.tvArea = null;
    target.tvAreaValue = null;
    target.llArea = null;
    target.tvDetailedAddress = null;
    target.tvDetailedAddressValue = null;
    target.tvRelatedPerson = null;
    target.tvRelatedPersonValue = null;
    target.llRelatedPerson = null;
    target.tvGroup = null;
    target.tvGroupValue = null;
    target.tvQq = null;
    target.tvQqValue = null;
    target.tvWechat = null;
    target.tvWechatValue = null;
    target.tvWeibo = null;
    target.tvWeiboValue = null;
    target.tvNote = null;
    target.tvNoteValue = null;
    target.llMoreInfo = null;
    // Last of the cleared fields, matching the final assignment in the constructor; a field added
    // to one list must be added to the other.
    target.activityAddContact = null;
  }
}
