/*
 * A title bar that inflates its layout into itself, binds twelve child views and exposes each
 * through a getter so screens can customise it. An icon font from the app assets is applied to the
 * left button and to both right text views. Only the left button gets a click handler here, and it
 * forwards to a TitleBarCallBack. That callback defaults to the hosting Context when the Context
 * implements the interface, and the setter can replace it. The measured height is always replaced
 * by a scaled value.
 */
package com.quasaria.clinic.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.zhy.autolayout.utils.AutoUtils;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_right_1)
    TextView tvRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.titlelayout)
    LinearLayout titlelayout;
    TitleBarCallBack titleBarCallBack;
    /**
     * Loaded per instance as a field initializer, which runs after the FrameLayout constructor, so
     * getContext() is usable, and before initView applies it. A missing asset makes construction
     * throw.
     */
    Typeface iconfont = Typeface.createFromAsset(getContext().getAssets(), "iconfont/iconfont.ttf");


    public void setTitleBarCallBack(TitleBarCallBack titleBarCallBack) {
        this.titleBarCallBack = titleBarCallBack;
    }

    public interface TitleBarCallBack {
        /**
         * 处理返回事件
         */
        void onBackKey(View v);
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    void initView() {
        // Checked before inflation so a host Activity that implements the callback gets back
        // presses without extra wiring. A later setTitleBarCallBack overrides it.
        if (getContext() instanceof TitleBarCallBack) {
            titleBarCallBack = (TitleBarCallBack) getContext();
        }
        // Inflating with this as root attaches the layout as children, which lets ButterKnife
        // search this view itself.
        LayoutInflater.from(getContext()).inflate(R.layout.base_title_bar, this);
        ButterKnife.bind(this);
        leftBtn.setTypeface(iconfont);
        tvRight.setTypeface(iconfont);
        tvRight1.setTypeface(iconfont);
        initListener();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //处理高度
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Keeps the parent's mode but replaces the size with AutoUtils.getPercentHeightSize(88).
        // The rebuilt specs are then stored as the measured dimension and used to measure the
        // children, replacing what super.onMeasure recorded.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(AutoUtils.getPercentHeightSize(88), mode);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    private void initListener() {
        leftBtn.setOnClickListener(this);
    }

    public TextView getLeftBtn() {
        return leftBtn;
    }

    public RelativeLayout getRlLeftFinish() {
        return rlLeftFinish;
    }

    public TextView getLeftBtn01() {
        return leftBtn01;
    }

    public TextView getTxTitle() {
        return txTitle;
    }

    public TextView getTvToolbarTitleTagLeft() {
        return tvToolbarTitleTagLeft;
    }

    public TextView getTvToolbarTitleTagRight() {
        return tvToolbarTitleTagRight;
    }

    public LinearLayout getLlToolbarTitleTag() {
        return llToolbarTitleTag;
    }

    public TextView getTvRight1() {
        return tvRight1;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getRightBtnFufei() {
        return rightBtnFufei;
    }

    public RelativeLayout getTitleBaseBackgroud() {
        return titleBaseBackgroud;
    }

    public LinearLayout getTitlelayout() {
        return titlelayout;
    }

    /**
     * Sets only txTitle. The tags and the right-side views are reached through the getters.
     */
    public void setTitle(String value) {
        txTitle.setText(value);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                if (titleBarCallBack != null) {
                    titleBarCallBack.onBackKey(v);
                }
                break;

        }
    }
}
