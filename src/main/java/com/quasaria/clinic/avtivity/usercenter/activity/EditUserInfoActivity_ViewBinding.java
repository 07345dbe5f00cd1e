/*
 * Connects an EditUserInfoActivity to the views of its layout. The constructor looks up each
 * required view by id, stores sixteen of them in the activity's fields, and routes clicks on seven
 * of them to the activity's single onViewClicked handler, which tells them apart by view id.
 * unbind undoes this: it nulls the activity's view fields and detaches every listener, so the
 * views stop holding the activity through the listeners. The constructor runs once, after the
 * layout is in place, and unbind may run at most once after that.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null here means the bindings were already cleared.
     */
    private EditUserInfoActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener. For the five row views that
     * are bound only for clicks, the activity has no field, so these are the only references to
     * them.
     */
    private View view2131296880;
    private View view2131297406;
    private View view2131297565;
    private View view2131296970;
    private View view2131296971;
    private View view2131297566;
    private View view2131297567;

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // Uses the window's decor view as the search root, so an id anywhere in the activity's
        // window is found; the activity's content view must already be set, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted description goes into that
        // error message; castView then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
        view2131296880 = view;
        // The debouncing listener drops a click that arrives before an earlier click has been
        // handled, so one fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get a field only, with no click listener.
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        view2131297406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEditUserInfoAvatarRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_info_avatar_right_icon, "field 'tvEditUserInfoAvatarRightIcon'", TextView.class);
        // The name, phone and address views are cast to EditText; if the layout used a plain
        // TextView for any of them, binding would throw here.
        target.tvEditUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_info_name, "field 'tvEditUserInfoName'", EditText.class);
        target.tvEditUserInfoSexMan = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_info_sex_man, "field 'tvEditUserInfoSexMan'", TextView.class);
        target.tvEditUserInfoSexManStatus = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_info_sex_man_status, "field 'tvEditUserInfoSexManStatus'", TextView.class);
        target.tvEditUserInfoSexWomen = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_info_sex_women, "field 'tvEditUserInfoSexWomen'", TextView.class);
        target.tvEditUserInfoSexWomenStatus = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_info_sex_women_status, "field 'tvEditUserInfoSexWomenStatus'", TextView.class);
        target.tvEditUserInfoBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_info_birth_date, "field 'tvEditUserInfoBirthDate'", TextView.class);
        target.tvEditUserInfoBirthDateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_info_birth_date_right_icon, "field 'tvEditUserInfoBirthDateRightIcon'", TextView.class);
        target.tvEditUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_info_phone, "field 'tvEditUserInfoPhone'", EditText.class);
        target.tvEditUserInfoCityProvince = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_info_city_province, "field 'tvEditUserInfoCityProvince'", TextView.class);
        target.tvEditUserInfoCityProvinceRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_info_city_province_right_icon, "field 'tvEditUserInfoCityProvinceRightIcon'", TextView.class);
        target.tvEditUserInfoCityAddress = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_info_city_address, "field 'tvEditUserInfoCityAddress'", EditText.class);
        target.ivEditUserInfoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_edit_user_info_avatar, "field 'ivEditUserInfoAvatar'", ImageView.class);
        // This row is looked up only to attach the click listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.rl_edit_user_info_avatar, "method 'onViewClicked'");
        view2131297565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit_user_info_sex_man, "method 'onViewClicked'");
        view2131296970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit_user_info_sex_women, "method 'onViewClicked'");
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_edit_user_info_birth_date, "method 'onViewClicked'");
        view2131297566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_edit_user_info_province, "method 'onViewClicked'");
        view2131297567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and then nulled, so a second call to unbind finds null
        // and throws instead of clearing views twice.
        EditUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be collected once the activity drops them.
        target.leftBtn = null;
        target.txTitle = null;
        target.rightBtn = null;
        target.tvEditUserInfoAvatarRightIcon = null;
        target.tvEditUserInfoName = null;
        target.tvEditUserInfoSexMan = null;
        target.tvEditUserInfoSexManStatus = null;
        target.tvEditUserInfoSexWomen = null;
        target.tvEditUserInfoSexWomenStatus = null;
        target.tvEditUserInfoBirthDate = null;
        target.tvEditUserInfoBirthDateRightIcon = null;
        target.tvEditUserInfoPhone = null;
        target.tvEditUserInfoCityProvince = null;
        target.tvEditUserInfoCityProvinceRightIcon = null;
        target.tvEditUserInfoCityAddress = null;
        target.ivEditUserInfoAvatar = null;

        // Each anonymous listener captures the activity, so removing it breaks the link from the
        // view back to the activity before the reference itself is dropped.
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
        view2131297406.setOnClickListener(null);
        view2131297406 = null;
        view2131297565.setOnClickListener(null);
        view2131297565 = null;
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
        view2131297567.setOnClickListener(null);
        view2131297567 = null;
    }
}
