// Stand-in for FlycoTabLayout's com.flyco.tablayout.CommonTabLayout (the library is not served):
// a row of text tabs that switches fragments in a container. setTabData adds every fragment to the
// container and shows the one of the current tab; a tap on another tab shows its fragment and tells
// the OnTabSelectListener, a tap on the current tab reports a reselect. A tab's icons (if not 0)
// show above its title.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private final TabStyle mStyle;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStyle = new TabStyle(context, attrs);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs and puts the fragments, one per tab, into the container view of the activity;
     * only the current tab's fragment is shown.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        mFragmentManager = fa.getSupportFragmentManager();
        mFragments = fragments;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (!fragment.isAdded()) {
                ft.add(containerViewId, fragment);
            }
            ft.hide(fragment);
        }
        ft.commit();
        setTabData(tabEntitys);
    }

    /**
     * Private here, while the library's setTabData taking only the tab entities is public, so this
     * stub can build tabs only together with fragments.
     */
    private void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            addTab(i, mTabEntitys.get(i).getTabTitle());
        }
        if (mCurrentTab >= mTabEntitys.size()) {
            mCurrentTab = 0;
        }
        setCurrentTab(mCurrentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStyle.textSizePx);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        mTabsContainer.addView(tab, position,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
    }

    /**
     * Private here, while the library's setCurrentTab is public, so this stub gives other code no
     * way to change the current tab.
     */
    private void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == currentTab ? mStyle.textSelectColor : mStyle.textUnselectColor);
            CustomTabEntity entity = i < mTabEntitys.size() ? mTabEntitys.get(i) : null;
            int icon = entity == null ? 0
                    : (i == currentTab ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        if (mFragmentManager != null && mFragments != null && currentTab < mFragments.size()) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                if (i == currentTab) {
                    ft.show(mFragments.get(i));
                } else {
                    ft.hide(mFragments.get(i));
                }
            }
            ft.commit();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current == null || isInEditMode()) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        float width = mStyle.indicatorWidth;
        // Below 0 the indicator spans the title text here; in the library a negative width makes
        // it span the whole tab.
        if (width < 0) {
            TextView tv = (TextView) current;
            width = Math.min(tv.getPaint().measureText(tv.getText().toString()), right - left);
        }
        float center = (left + right) / 2;
        mIndicatorPaint.setColor(mStyle.indicatorColor);
        int height = getHeight();
        canvas.drawRect(center - width / 2, height - mStyle.indicatorHeight, center + width / 2, height,
                mIndicatorPaint);
    }
}
