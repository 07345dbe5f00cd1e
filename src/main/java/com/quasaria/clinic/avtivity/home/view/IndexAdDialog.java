/*
 * Dialog showing an ad image from an IndexADBean, loaded with Glide. Tapping the cancel image
 * dismisses it; tapping the ad hands the bean's Url to the registered listener and leaves the
 * dialog open.
 */
package com.quasaria.clinic.avtivity.home.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.bean.IndexADBean;

public class IndexAdDialog extends Dialog {

    private OnIndexAdContextClickListener onIndexAdContextClickListener;

    @BindView(R.id.iv_index_dialog_ad_cancel)
    ImageView ivIndexDialogAdCancel;

    @BindView(R.id.iv_index_dialog_ad_content)
    ImageView ivIndexDialogAdContent;

    private IndexADBean indexADBean;

    /**
     * Uses the CustomDialog style.
     */
    public IndexAdDialog(@NonNull Context context,IndexADBean indexADBean) {
        this(context, R.style.CustomDialog,indexADBean);
    }

    /**
     * The content view must be set before ButterKnife.bind so the annotated views exist, and
     * binding must come before initData, which loads into ivIndexDialogAdContent.
     */
    public IndexAdDialog(Context context, int themeResId, IndexADBean indexADBean) {
        super(context, themeResId);
        setContentView(R.layout.dialog_index_ad);
        ButterKnife.bind(this);
        this.indexADBean=indexADBean;
        initData(context,indexADBean);
    }

    private void initData(Context context,IndexADBean indexADBean) {
        Glide.with(context).load(indexADBean.Image).into(ivIndexDialogAdContent);
    }

    @OnClick({R.id.iv_index_dialog_ad_cancel, R.id.iv_index_dialog_ad_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_index_dialog_ad_cancel:
                dismiss();
                break;
            // With no listener the tap is ignored; this branch never dismisses the dialog.
            case R.id.iv_index_dialog_ad_content:
                if(onIndexAdContextClickListener!=null){
                    onIndexAdContextClickListener.onIndexContextClick(indexADBean.Url);
                }
                break;
        }
    }

    public void setOnIndexAdContextClickListener(OnIndexAdContextClickListener onIndexAdContextClickListener) {
        this.onIndexAdContextClickListener = onIndexAdContextClickListener;
    }

    public interface OnIndexAdContextClickListener {
        void onIndexContextClick(String url);
    }
}
