package com.quasaria.clinic.avtivity.golden.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Spacing for the photo grids: like MarginDecoration, but the first row gets no top margin so the
 * grid lines up with the section title above it.
 */
public class MarginDecorationLimitTop extends RecyclerView.ItemDecoration {

    private int margin;

    public MarginDecorationLimitTop(Context context) {
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        int top = (position >= 0 && position < spanCount) ? 0 : margin;
        outRect.set(margin, top, margin, margin);
    }
}
