package com.quasaria.clinic.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home screen's list: a YRecycleview (pull-to-refresh, load-more, head views) with its own
 * listener type.
 */
public class HomeYRecycleview extends YRecycleview {

    public interface RefreshAndLoadMoreListener extends YRecycleview.RefreshAndLoadMoreListener {
    }

    public HomeYRecycleview(Context context) {
        super(context);
    }

    public HomeYRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeYRecycleview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
