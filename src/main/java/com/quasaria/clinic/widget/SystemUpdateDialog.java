/*
 * Shows an update notice built from a JSON string. The constructor inflates the layout, binds the
 * views with ButterKnife, then fills the image, title and body from the parsed bean. Any failure
 * while parsing or filling falls back to a fixed maintenance message and a failure image. Pressing
 * OK only notifies the listener set through setOnOkClickListener; the dialog does not dismiss
 * itself here.
 */
package com.quasaria.clinic.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.bean.SystemUpdateBean;

public class SystemUpdateDialog extends Dialog {

    private Context context;
    @BindView(R.id.iv_dialog_system_update)
    ImageView ivDialogSystemUpdate;
    @BindView(R.id.iv_dialog_system_update_title)
    TextView ivDialogSystemUpdateTitle;
    @BindView(R.id.iv_dialog_system_update_context)
    TextView ivDialogSystemUpdateContext;
    @BindView(R.id.iv_dialog_system_update_ok)
    TextView ivDialogSystemUpdateOk;
    private OnOkClickListener onOkClickListener;

    public SystemUpdateDialog(@NonNull Context context,String result) {
        this(context, R.style.CustomDialog,result);
    }

    public SystemUpdateDialog(@NonNull Context context, @StyleRes int themeResId,String result) {
        super(context, themeResId);
        this.setContentView(R.layout.dialog_system_update);
        // Binding must come after setContentView, because the views are looked up in the dialog
        // window. initData needs them already bound.
        ButterKnife.bind(this);
        this.context = context;
        initData(context,result);
    }

    private void initData(Context context, String result) {
        try {
            // A null string makes Gson return a null bean, so reading its fields throws and lands
            // in the catch, the same as malformed JSON.
            SystemUpdateBean systemUpdateBean = new Gson().fromJson(result,SystemUpdateBean.class);
            Glide.with(context).load(systemUpdateBean.Image).placeholder(R.drawable.bg_sysytem_update).error(R.drawable.bg_sysytem_update).into(ivDialogSystemUpdate);
            ivDialogSystemUpdateTitle.setText(systemUpdateBean.Title);
            ivDialogSystemUpdateContext.setText(systemUpdateBean.Content);
        } catch (Exception e) {
            // An empty URL sends Glide to its error drawable, which here is the failure image
            // rather than the normal background.
            Glide.with(context).load("").placeholder(R.drawable.bg_sysytem_update).error(R.drawable.bg_sysytem_update_fail).into(ivDialogSystemUpdate);
            ivDialogSystemUpdateTitle.setText("系统正在维护中，请稍后再试…");
            ivDialogSystemUpdateContext.setText("");
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_dialog_system_update_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_system_update_ok:
                // Without a listener the OK click has no effect.
                if (onOkClickListener != null){
                    onOkClickListener.onOkClick();
                }
                break;
        }
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }




    public interface OnOkClickListener{
        public void onOkClick();
    }
}
