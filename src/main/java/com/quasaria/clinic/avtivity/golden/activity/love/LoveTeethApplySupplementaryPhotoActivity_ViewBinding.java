/*
 * Binds the views of LoveTeethApplySupplementaryPhotoActivity's layout to its fields and routes
 * clicks on ten views to its single onViewClicked method, and unbind undoes both. The constructor
 * looks up each id under a root view, casts it to the field's type and stores it on the activity.
 * The clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. Construction must come after the activity's content view exists, because every
 * lookup is required. After unbind the activity's bound fields are null and a second unbind
 * throws.
 */
package com.quasaria.clinic.avtivity.golden.activity.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class LoveTeethApplySupplementaryPhotoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, and unbind uses
     * null here to mean the bindings are already cleared.
     */
    private LoveTeethApplySupplementaryPhotoActivity target;

    /**
     * Each of these holds one view that got a click listener, so unbind can remove the listener
     * even after the matching activity field is nulled. Ten views get listeners, but only nine
     * have a matching activity field; the submit view is kept only here.
     */
    private View leftBtnView;
    private View tvFrontViewCardDeleteView;
    private View tvBackViewCardDeleteView;
    private View tvHandCardDeleteView;
    private View tvVisitingPersonGroupPhotoDeleteView;
    private View rlFrontViewCardView;
    private View rlBackViewCardView;
    private View rlHandCardView;
    private View rlVisitingPersonGroupPhotoView;
    private View tvApplyForStagingFirstSubmitView;

    /**
     * Uses the window's decor view as the search root, so every id anywhere in the activity's view
     * hierarchy can be found.
     */
    @UiThread
    public LoveTeethApplySupplementaryPhotoActivity_ViewBinding(LoveTeethApplySupplementaryPhotoActivity target) {
        // getDecorView builds the decor view if it does not exist yet, but the ids are only
        // present once the activity's layout has been inflated into the window, so this must run
        // after that.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because every anonymous click listener below captures it. The
     * source parameter is the root searched for every id; any missing id stops construction with
     * an exception that names the field or method.
     */
    @UiThread
    public LoveTeethApplySupplementaryPhotoActivity_ViewBinding(final LoveTeethApplySupplementaryPhotoActivity target,
                                                                View source) {
        this.target = target;

        // One temporary variable is reused for each clickable view, because each view needs both a
        // typed field on the activity and a plain reference for listener removal.
        View view;
        // findRequiredView throws instead of returning null when the id is absent. The description
        // string only appears in that error message, so it names both the field and the click
        // method that depend on this id.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws with this description if the
        // type does not match. A layout change that swaps the widget type fails here at bind time,
        // not later in the activity.
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
        // The reference is kept here so unbind can clear this view's listener after target.leftBtn
        // has been set to null.
        leftBtnView = view;
        // DebouncingOnClickListener collapses clicks that arrive in quick succession into one
        // doClick call. This spares onViewClicked from handling a burst of taps twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same onViewClicked with the
                // clicked view. The activity must tell the ten sources apart by the view passed
                // in, typically by its id.
                target.onViewClicked(p0);
            }
        });
        // Views that need no click handling are found and cast in one call, and no reference is
        // kept beyond the activity field.
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
        target.ivLoveTeethApplyFirstStepFrontViewCard = Utils.findRequiredViewAsType(source, R.id.iv_love_teeth_apply_first_step_front_view_card, "field 'ivLoveTeethApplyFirstStepFrontViewCard'", ImageView.class);
        target.ivLoveTeethApplyFirstStepBackViewCard = Utils.findRequiredViewAsType(source, R.id.iv_love_teeth_apply_first_step_back_view_card, "field 'ivLoveTeethApplyFirstStepBackViewCard'", ImageView.class);
        target.ivLoveTeethApplyFirstStepHandCard = Utils.findRequiredViewAsType(source, R.id.iv_love_teeth_apply_first_step_hand_card, "field 'ivLoveTeethApplyFirstStepHandCard'", ImageView.class);
        target.tvLoveTeethApplyFirstStepHandCardIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_hand_card_icon, "field 'tvLoveTeethApplyFirstStepHandCardIcon'", TextView.class);
        target.ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto = Utils.findRequiredViewAsType(source, R.id.iv_love_teeth_apply_first_step_visiting_person_group_photo, "field 'ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto'", ImageView.class);
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_icon, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoIcon'", TextView.class);
        target.llLoveTeethApplySecondStepVisitingPersonGroupPhotoContent = Utils.findRequiredViewAsType(source, R.id.ll_love_teeth_apply_second_step_visiting_person_group_photo_content, "field 'llLoveTeethApplySecondStepVisitingPersonGroupPhotoContent'", LinearLayout.class);
        // The RecyclerView type here comes from the support library import, so the layout must use
        // that class or a subclass for this id.
        target.rcvLoveTeethApplyFirstStepHospitalSurePic = Utils.findRequiredViewAsType(source, R.id.rcv_love_teeth_apply_first_step_hospital_sure_pic, "field 'rcvLoveTeethApplyFirstStepHospitalSurePic'", RecyclerView.class);
        target.tvLoveTeethApplyFirstStepFrontViewCardFailIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_front_view_card_fail_icon, "field 'tvLoveTeethApplyFirstStepFrontViewCardFailIcon'", TextView.class);
        target.llLoveTeethApplyFirstStepFrontViewCardFailHint = Utils.findRequiredViewAsType(source, R.id.ll_love_teeth_apply_first_step_front_view_card_fail_hint, "field 'llLoveTeethApplyFirstStepFrontViewCardFailHint'", LinearLayout.class);
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_fail_icon, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailIcon'", TextView.class);
        // The view is cast to LinearLayout, so the layout element with this id must be a
        // LinearLayout or a subclass, or construction throws.
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailHint = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_fail_hint, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailHint'", LinearLayout.class);
        target.rlLoveTeethApplyFirstStepFrontViewCardBgPic = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_front_view_card_bg_pic, "field 'rlLoveTeethApplyFirstStepFrontViewCardBgPic'", RelativeLayout.class);
        target.tvLoveTeethApplyFirstStepFrontViewCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_front_view_card_title, "field 'tvLoveTeethApplyFirstStepFrontViewCardTitle'", TextView.class);
        target.rlLoveTeethApplyFirstStepBackViewCardBgPic = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_back_view_card_bg_pic, "field 'rlLoveTeethApplyFirstStepBackViewCardBgPic'", RelativeLayout.class);
        target.tvLoveTeethApplyFirstStepBackViewCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_back_view_card_title, "field 'tvLoveTeethApplyFirstStepBackViewCardTitle'", TextView.class);
        target.rlLoveTeethApplyFirstStepHandCardBgPic = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_hand_card_bg_pic, "field 'rlLoveTeethApplyFirstStepHandCardBgPic'", RelativeLayout.class);
        target.tvLoveTeethApplyFirstStepHandCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_hand_card_title, "field 'tvLoveTeethApplyFirstStepHandCardTitle'", TextView.class);
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_title, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle'", TextView.class);
        target.rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_visiting_person_group_photo_bg_pic, "field 'rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic'", RelativeLayout.class);
        // Each of the four delete views is bound as a TextView and also gets a click listener.
        // Each one goes through the same find, cast, store and listen steps used for the back
        // button.
        view = Utils.findRequiredView(source, R.id.tv_love_teeth_apply_first_step_front_view_card_delete, "field 'tvLoveTeethApplyFirstStepFrontViewCardDelete' and method 'onViewClicked'");
        target.tvLoveTeethApplyFirstStepFrontViewCardDelete = Utils.castView(view, R.id.tv_love_teeth_apply_first_step_front_view_card_delete, "field 'tvLoveTeethApplyFirstStepFrontViewCardDelete'", TextView.class);
        tvFrontViewCardDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A click on the front card's delete view reaches the shared handler with this
                // view as the argument.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_love_teeth_apply_first_step_back_view_card_delete, "field 'tvLoveTeethApplyFirstStepBackViewCardDelete' and method 'onViewClicked'");
        target.tvLoveTeethApplyFirstStepBackViewCardDelete = Utils.castView(view, R.id.tv_love_teeth_apply_first_step_back_view_card_delete, "field 'tvLoveTeethApplyFirstStepBackViewCardDelete'", TextView.class);
        tvBackViewCardDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The hand-card delete view follows the same pattern; its reference goes to
        // tvHandCardDeleteView for later listener removal.
        view = Utils.findRequiredView(source, R.id.tv_love_teeth_apply_first_step_hand_card_delete, "field 'tvLoveTeethApplyFirstStepHandCardDelete' and method 'onViewClicked'");
        target.tvLoveTeethApplyFirstStepHandCardDelete = Utils.castView(view, R.id.tv_love_teeth_apply_first_step_hand_card_delete, "field 'tvLoveTeethApplyFirstStepHandCardDelete'", TextView.class);
        tvHandCardDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last of the four delete views; after this the only remaining listeners are on the
        // four card containers and the submit view.
        view = Utils.findRequiredView(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_delete, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete' and method 'onViewClicked'");
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete = Utils.castView(view, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_delete, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete'", TextView.class);
        tvVisitingPersonGroupPhotoDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four shadow title views are bound for display only and get no listeners.
        target.tvLoveTeethApplyFirstStepFrontViewCardShadowTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_front_view_card_shadow_title, "field 'tvLoveTeethApplyFirstStepFrontViewCardShadowTitle'", TextView.class);
        target.tvLoveTeethApplyFirstStepBackViewCardShadowTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_back_view_card_shadow_title, "field 'tvLoveTeethApplyFirstStepBackViewCardShadowTitle'", TextView.class);
        target.tvLoveTeethApplyFirstStepHandCardShadowTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_hand_card_shadow_title, "field 'tvLoveTeethApplyFirstStepHandCardShadowTitle'", TextView.class);
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_shadow_title, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle'", TextView.class);
        target.tvLoveTeethApplyFirstStepAddViewCardFailIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_add_view_card_fail_icon, "field 'tvLoveTeethApplyFirstStepAddViewCardFailIcon'", TextView.class);
        target.llLoveTeethApplyFirstStepAddViewCardFailHint = Utils.findRequiredViewAsType(source, R.id.ll_love_teeth_apply_first_step_add_view_card_fail_hint, "field 'llLoveTeethApplyFirstStepAddViewCardFailHint'", LinearLayout.class);
        target.tvLoveTeethApplyFirstStepImageData = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_image_data, "field 'tvLoveTeethApplyFirstStepImageData'", TextView.class);
        target.tvLoveTeethApplyFirstStepImageTip = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_image_tip, "field 'tvLoveTeethApplyFirstStepImageTip'", TextView.class);
        // This view is a fail tip for the front card. Like its neighbours, it is bound as a field
        // only.
        target.tvLoveTeethApplyFirstStepFrontViewCardFailTip = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_front_view_card_fail_tip, "field 'tvLoveTeethApplyFirstStepFrontViewCardFailTip'", TextView.class);
        // The front card's container is both a RelativeLayout field and a click source. A tap
        // anywhere inside it that no child consumes reaches onViewClicked with this container.
        view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_first_step_front_view_card, "field 'rlLoveTeethApplyFirstStepFrontViewCard' and method 'onViewClicked'");
        target.rlLoveTeethApplyFirstStepFrontViewCard = Utils.castView(view, R.id.rl_love_teeth_apply_first_step_front_view_card, "field 'rlLoveTeethApplyFirstStepFrontViewCard'", RelativeLayout.class);
        rlFrontViewCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The LinearLayout for the front card is bound separately from the clickable
        // RelativeLayout with a similar name. They are different ids, and only the RelativeLayout
        // gets a listener.
        target.llLoveTeethApplyFirstStepFrontViewCard = Utils.findRequiredViewAsType(source, R.id.ll_love_teeth_apply_first_step_front_view_card, "field 'llLoveTeethApplyFirstStepFrontViewCard'", LinearLayout.class);
        // The back card's container gets the same treatment as the front card's, with its
        // reference kept in rlBackViewCardView.
        view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_first_step_back_view_card, "field 'rlLoveTeethApplyFirstStepBackViewCard' and method 'onViewClicked'");
        target.rlLoveTeethApplyFirstStepBackViewCard = Utils.castView(view, R.id.rl_love_teeth_apply_first_step_back_view_card, "field 'rlLoveTeethApplyFirstStepBackViewCard'", RelativeLayout.class);
        rlBackViewCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLoveTeethApplyFirstStepBackViewCard = Utils.findRequiredViewAsType(source, R.id.ll_love_teeth_apply_first_step_back_view_card, "field 'llLoveTeethApplyFirstStepBackViewCard'", LinearLayout.class);
        target.llLoveTeethApplyFirstStepFrontViewCardTopAll = Utils.findRequiredViewAsType(source, R.id.ll_love_teeth_apply_first_step_front_view_card_top_all, "field 'llLoveTeethApplyFirstStepFrontViewCardTopAll'", LinearLayout.class);
        // The hand card's container is the third clickable card area.
        view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_first_step_hand_card, "field 'rlLoveTeethApplyFirstStepHandCard' and method 'onViewClicked'");
        target.rlLoveTeethApplyFirstStepHandCard = Utils.castView(view, R.id.rl_love_teeth_apply_first_step_hand_card, "field 'rlLoveTeethApplyFirstStepHandCard'", RelativeLayout.class);
        rlHandCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLoveTeethApplyFirstStepFrontViewCardBottomAll = Utils.findRequiredViewAsType(source, R.id.ll_love_teeth_apply_first_step_front_view_card_bottom_all, "field 'llLoveTeethApplyFirstStepFrontViewCardBottomAll'", LinearLayout.class);
        target.tvLoveTeethApplyFirstStepAddHospitalPic = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_add_hospital_pic, "field 'tvLoveTeethApplyFirstStepAddHospitalPic'", TextView.class);
        target.tvLoveTeethApplyFirstStepAddHospitalHint = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_add_hospital_hint, "field 'tvLoveTeethApplyFirstStepAddHospitalHint'", TextView.class);
        target.tvLoveTeethApplyFirstStepAddViewCardFailTib = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_add_view_card_fail_tib, "field 'tvLoveTeethApplyFirstStepAddViewCardFailTib'", TextView.class);
        target.rlLoveTeethApplyFirstStepAddHospitalPicAll = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_add_hospital_pic_all, "field 'rlLoveTeethApplyFirstStepAddHospitalPicAll'", RelativeLayout.class);
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitles = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_titles, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitles'", TextView.class);
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailTib = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_fail_tib, "field 'tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailTib'", TextView.class);
        // The group-photo container is the fourth and last clickable card area.
        view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_first_step_visiting_person_group_photo, "field 'rlLoveTeethApplyFirstStepVisitingPersonGroupPhoto' and method 'onViewClicked'");
        target.rlLoveTeethApplyFirstStepVisitingPersonGroupPhoto = Utils.castView(view, R.id.rl_love_teeth_apply_first_step_visiting_person_group_photo, "field 'rlLoveTeethApplyFirstStepVisitingPersonGroupPhoto'", RelativeLayout.class);
        rlVisitingPersonGroupPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llAllLayout is the final field binding. Every field on the activity has been assigned by
        // this point, so the activity may use all of them once construction returns.
        target.llAllLayout = Utils.findRequiredViewAsType(source, R.id.ll_all_layout, "field 'llAllLayout'", LinearLayout.class);
        // The submit view is looked up only for its click. No activity field receives it, which is
        // why its description mentions the method alone and castView is not called.
        view = Utils.findRequiredView(source, R.id.tv_apply_for_staging_first_submit, "method 'onViewClicked'");
        // This object's field is the only reference to the submit view, so unbind relies on it to
        // remove the listener.
        tvApplyForStagingFirstSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Submit clicks reach the same shared handler as the other nine views.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first because the field is nulled before the activity's
        // fields are cleared.
        LoveTeethApplySupplementaryPhotoActivity target = this.target;
        // A second unbind, or an unbind on an object whose target is already cleared, fails here
        // before anything else is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first means a later call sees the cleared state even if clearing the
        // fields below were interrupted.
        this.target = null;

        // Every activity field assigned in the constructor is set back to null, so the activity no
        // longer holds these views after unbind. Code in the activity that reads these fields
        // afterwards gets null.
        target.leftBtn = null;
        target.txTitle = null;
        target.rightBtn = null;
        target.ivLoveTeethApplyFirstStepFrontViewCard = null;
        target.ivLoveTeethApplyFirstStepBackViewCard = null;
        target.ivLoveTeethApplyFirstStepHandCard = null;
        target.tvLoveTeethApplyFirstStepHandCardIcon = null;
        target.ivLoveTeethApplyFirstStepVisitingPersonGroupPhoto = null;
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoIcon = null;
        target.llLoveTeethApplySecondStepVisitingPersonGroupPhotoContent = null;
        target.rcvLoveTeethApplyFirstStepHospitalSurePic = null;
        target.tvLoveTeethApplyFirstStepFrontViewCardFailIcon = null;
        target.llLoveTeethApplyFirstStepFrontViewCardFailHint = null;
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailIcon = null;
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailHint = null;
        target.rlLoveTeethApplyFirstStepFrontViewCardBgPic = null;
        target.tvLoveTeethApplyFirstStepFrontViewCardTitle = null;
        target.rlLoveTeethApplyFirstStepBackViewCardBgPic = null;
        target.tvLoveTeethApplyFirstStepBackViewCardTitle = null;
        target.rlLoveTeethApplyFirstStepHandCardBgPic = null;
        target.tvLoveTeethApplyFirstStepHandCardTitle = null;
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitle = null;
        target.rlLoveTeethApplyFirstStepVisitingPersonGroupPhotoBgPic = null;
        // The delete views are cleared from the activity here, but their listeners stay attached
        // until the block below.
        target.tvLoveTeethApplyFirstStepFrontViewCardDelete = null;
        target.tvLoveTeethApplyFirstStepBackViewCardDelete = null;
        target.tvLoveTeethApplyFirstStepHandCardDelete = null;
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoDelete = null;
        target.tvLoveTeethApplyFirstStepFrontViewCardShadowTitle = null;
        target.tvLoveTeethApplyFirstStepBackViewCardShadowTitle = null;
        target.tvLoveTeethApplyFirstStepHandCardShadowTitle = null;
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoShadowTitle = null;
        target.tvLoveTeethApplyFirstStepAddViewCardFailIcon = null;
        target.llLoveTeethApplyFirstStepAddViewCardFailHint = null;
        target.tvLoveTeethApplyFirstStepImageData = null;
        target.tvLoveTeethApplyFirstStepImageTip = null;
        target.tvLoveTeethApplyFirstStepFrontViewCardFailTip = null;
        target.rlLoveTeethApplyFirstStepFrontViewCard = null;
        target.llLoveTeethApplyFirstStepFrontViewCard = null;
        target.rlLoveTeethApplyFirstStepBackViewCard = null;
        target.llLoveTeethApplyFirstStepBackViewCard = null;
        target.llLoveTeethApplyFirstStepFrontViewCardTopAll = null;
        target.rlLoveTeethApplyFirstStepHandCard = null;
        target.llLoveTeethApplyFirstStepFrontViewCardBottomAll = null;
        target.tvLoveTeethApplyFirstStepAddHospitalPic = null;
        target.tvLoveTeethApplyFirstStepAddHospitalHint = null;
        target.tvLoveTeethApplyFirstStepAddViewCardFailTib = null;
        target.rlLoveTeethApplyFirstStepAddHospitalPicAll = null;
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoTitles = null;
        target.tvLoveTeethApplyFirstStepVisitingPersonGroupPhotoFailTib = null;
        target.rlLoveTeethApplyFirstStepVisitingPersonGroupPhoto = null;
        // llAllLayout is the last activity field cleared, which completes the undoing of the
        // constructor's field assignments.
        target.llAllLayout = null;

        // Each listener captures the activity. Setting it to null on the view removes that
        // reference from the view tree, and then this object's own reference is dropped.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        tvFrontViewCardDeleteView.setOnClickListener(null);
        tvFrontViewCardDeleteView = null;
        tvBackViewCardDeleteView.setOnClickListener(null);
        tvBackViewCardDeleteView = null;
        tvHandCardDeleteView.setOnClickListener(null);
        tvHandCardDeleteView = null;
        tvVisitingPersonGroupPhotoDeleteView.setOnClickListener(null);
        tvVisitingPersonGroupPhotoDeleteView = null;
        // The four container listeners are removed in the same order the containers were bound.
        rlFrontViewCardView.setOnClickListener(null);
        rlFrontViewCardView = null;
        rlBackViewCardView.setOnClickListener(null);
        rlBackViewCardView = null;
        rlHandCardView.setOnClickListener(null);
        rlHandCardView = null;
        rlVisitingPersonGroupPhotoView.setOnClickListener(null);
        rlVisitingPersonGroupPhotoView = null;
        // The submit view has no activity field to clear, so removing its listener and dropping
        // this reference is all that unbind does for it.
        tvApplyForStagingFirstSubmitView.setOnClickListener(null);
        tvApplyForStagingFirstSubmitView = null;
    }
}
