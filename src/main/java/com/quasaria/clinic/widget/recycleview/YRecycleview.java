package com.quasaria.clinic.widget.recycleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quasaria.clinic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView with pull-to-refresh, load-more, head views, and a loading or empty view.
 * <ul>
 * <li>Pull down at the top of the list: "下拉刷新", past the threshold "释放立即刷新", and on release
 * "正在刷新..." while onRefresh runs. setReFreshComplete(), reSetStatus(), setLoadingEmptyViewGone()
 * or a change of the caller's rows closes it.</li>
 * <li>When the list comes to rest with its last row shown, onLoadMore runs once and the footer
 * says "正在加载..." until one of those ends it (loadMoreComplete() in place of setReFreshComplete()).</li>
 * <li>Rows in order: head views (addHeadView), the loading or empty view when shown, the caller's
 * adapter, the load-more footer (when load more is on, the footer visible, and the list not empty).</li>
 * </ul>
 * The caller's adapter is wrapped; its notify calls reach the list through the wrapper.
 */
public class YRecycleview extends RecyclerView {

    public interface RefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int REFRESH_NORMAL = 0;
    private static final int REFRESH_PULLING = 1;
    private static final int REFRESH_RELEASE = 2;
    private static final int REFRESH_REFRESHING = 3;

    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;

    private static final int TYPE_STATE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER_FIRST = Integer.MIN_VALUE + 2;

    private RefreshAndLoadMoreListener refreshAndLoadMoreListener;
    private WrapAdapter wrapAdapter;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean footViewVisible = true;
    private boolean loadingMore;

    private final List<View> headViews = new ArrayList<>();
    private final Map<View, Integer> headViewTypes = new HashMap<>();
    private int nextHeadViewType = TYPE_HEADER_FIRST;

    private int stateViewShown = STATE_NONE;
    private View loadingView;
    private View emptyView;

    private LinearLayout footView;
    private ProgressBar footProgress;
    private TextView footText;

    private int refreshState = REFRESH_NORMAL;
    private float pullDistance;
    private final int refreshHeight;
    private int basePaddingTop;
    private float lastTouchY = -1;
    private float touchDy;
    private boolean pulledThisGesture;
    private ValueAnimator pullAnimator;
    private final Paint refreshPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YRecycleview(Context context) {
        this(context, null);
    }

    public YRecycleview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YRecycleview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = dp(56);
        basePaddingTop = getPaddingTop();
        refreshPaint.setTextAlign(Paint.Align.CENTER);
        refreshPaint.setColor(0xFF999999);
        refreshPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setRefreshAndLoadMoreListener(RefreshAndLoadMoreListener refreshAndLoadMoreListener) {
        this.refreshAndLoadMoreListener = refreshAndLoadMoreListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        adaptGridLayoutManager();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        adaptGridLayoutManager();
    }

    // ---------------------------------------------------------------- status

    /**
     * Ends the refresh and the load-more indicator, and takes away the loading view if it is shown.
     */
    public void reSetStatus() {
        setReFreshComplete();
        loadMoreComplete();
        if (stateViewShown == STATE_LOADING) {
            setLoadingEmptyViewGone();
        }
    }

    public void setReFreshComplete() {
        if (refreshState != REFRESH_NORMAL || pullDistance > 0) {
            refreshState = REFRESH_NORMAL;
            animatePullTo(0);
        }
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateFootView();
    }

    /**
     * The caller's answer came (its rows were set, added or taken away, or the empty view hidden), so
     * a refresh or load-more under way ends. Many callers end neither themselves after a successful load.
     */
    private void answered() {
        if (refreshState == REFRESH_REFRESHING) {
            setReFreshComplete();
        }
        if (loadingMore) {
            loadMoreComplete();
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
        notifyWrapper();
    }

    public void setReFreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        if (!enabled && refreshState != REFRESH_REFRESHING) {
            refreshState = REFRESH_NORMAL;
            setPull(0);
        }
    }

    public void setFootViewIsVisible(boolean visible) {
        footViewVisible = visible;
        notifyWrapper();
    }

    // ---------------------------------------------------------------- head, loading and empty views

    public void addHeadView(View view) {
        if (view == null || headViews.contains(view)) {
            return;
        }
        headViews.add(view);
        headViewTypes.put(view, nextHeadViewType++);
        notifyWrapper();
    }

    /**
     * Takes every head view out of the list.
     */
    public void setAllHeadViewGone() {
        if (headViews.isEmpty()) {
            return;
        }
        headViews.clear();
        headViewTypes.clear();
        notifyWrapper();
    }

    /**
     * Shows the loading view (a spinner and "正在加载...") below the head views, until
     * setLoadingEmptyViewGone(), reSetStatus() or the empty view takes its place.
     */
    public void showLoadingView() {
        showState(STATE_LOADING);
    }

    /**
     * Shows the empty view below the head views: the one given to setLoadingEmptyView, else
     * R.layout.common_empty_view.
     */
    public void showLoadingEmptyView() {
        showState(STATE_EMPTY);
    }

    public void setLoadingEmptyViewGone() {
        answered();
        showState(STATE_NONE);
    }

    /**
     * Makes view the empty view and shows it.
     */
    public void setLoadingEmptyView(View view) {
        emptyView = view;
        showState(STATE_EMPTY);
    }

    /**
     * The same as setLoadingEmptyView: makes view the empty view and shows it.
     */
    public void setEmptyView(View view) {
        setLoadingEmptyView(view);
    }

    private void showState(int state) {
        stateViewShown = state;
        if (state != STATE_NONE) {
            if (wrapAdapter == null) {
                setAdapter(null);
                return;
            }
        }
        notifyWrapper();
    }

    /**
     * The loading view or the empty view, whichever is to be shown.
     */
    private View getStateView() {
        if (stateViewShown == STATE_LOADING) {
            if (loadingView == null) {
                loadingView = buildProgressRow("正在加载...", dp(120));
            }
            return loadingView;
        }
        if (emptyView == null) {
            emptyView = View.inflate(getContext(), R.layout.common_empty_view, null);
        }
        return emptyView;
    }

    private LinearLayout buildProgressRow(String text, int height) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setMinimumHeight(height);
        ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        row.addView(progressBar, new LinearLayout.LayoutParams(dp(20), dp(20)));
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(dp(8), 0, 0, 0);
        row.addView(textView);
        row.setTag(progressBar);
        return row;
    }

    // ---------------------------------------------------------------- load more

    private View getFootView() {
        if (footView == null) {
            footView = buildProgressRow("加载更多", dp(44));
            footProgress = (ProgressBar) footView.getTag();
            footText = (TextView) footView.getChildAt(1);
        }
        updateFootView();
        return footView;
    }

    private void updateFootView() {
        if (footView == null) {
            return;
        }
        footProgress.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
        footText.setText(loadingMore ? "正在加载..." : "加载更多");
    }

    private boolean isFooterShown() {
        return loadMoreEnabled && footViewVisible && wrapAdapter != null && wrapAdapter.getInnerCount() > 0;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || pulledThisGesture) {
            return;
        }
        if (!loadMoreEnabled || loadingMore || refreshAndLoadMoreListener == null
                || refreshState != REFRESH_NORMAL || wrapAdapter == null || wrapAdapter.getInnerCount() == 0) {
            return;
        }
        int last = findLastVisiblePosition();
        if (last >= 0 && last >= wrapAdapter.getInnerOffset() + wrapAdapter.getInnerCount() - 1) {
            loadingMore = true;
            updateFootView();
            refreshAndLoadMoreListener.onLoadMore();
        }
    }

    private int findLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int p : positions) {
                max = Math.max(max, p);
            }
            return max;
        }
        return -1;
    }

    // ---------------------------------------------------------------- pull to refresh

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getRawY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pulledThisGesture = false;
            touchDy = 0;
        } else {
            touchDy = lastTouchY < 0 ? 0 : y - lastTouchY;
        }
        lastTouchY = y;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!refreshEnabled || refreshState == REFRESH_REFRESHING || refreshAndLoadMoreListener == null
                || getLayoutManager() == null || !getLayoutManager().canScrollVertically()) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pullDistance > 0 || (touchDy > 0 && !canScrollVertically(-1))) {
                    boolean wasPulling = pullDistance > 0;
                    if (pullAnimator != null) {
                        pullAnimator.cancel();
                    }
                    // Half the finger's travel, so the pull feels heavy.
                    setPull(Math.max(0, pullDistance + touchDy / 2f));
                    refreshState = pullDistance >= refreshHeight ? REFRESH_RELEASE
                            : (pullDistance > 0 ? REFRESH_PULLING : REFRESH_NORMAL);
                    if (pullDistance > 0) {
                        pulledThisGesture = true;
                        return true;
                    }
                    if (wasPulling) {
                        // Pushed back to the top: the list scrolls again from here.
                        MotionEvent down = MotionEvent.obtain(e);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(down);
                        down.recycle();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouchY = -1;
                if (pullDistance > 0) {
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    if (refreshState == REFRESH_RELEASE && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        refreshState = REFRESH_REFRESHING;
                        animatePullTo(refreshHeight);
                        if (refreshAndLoadMoreListener != null) {
                            refreshAndLoadMoreListener.onRefresh();
                        }
                    } else {
                        refreshState = REFRESH_NORMAL;
                        animatePullTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private void setPull(float distance) {
        pullDistance = distance;
        setPadding(getPaddingLeft(), basePaddingTop + (int) distance, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    private void animatePullTo(float target) {
        if (pullAnimator != null) {
            pullAnimator.cancel();
        }
        if (pullDistance == target) {
            return;
        }
        pullAnimator = ValueAnimator.ofFloat(pullDistance, target);
        pullAnimator.setDuration(200);
        pullAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPull((Float) animation.getAnimatedValue());
            }
        });
        pullAnimator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pullDistance <= 0) {
            return;
        }
        String text;
        switch (refreshState) {
            case REFRESH_RELEASE:
                text = "释放立即刷新";
                break;
            case REFRESH_REFRESHING:
                text = "正在刷新...";
                break;
            default:
                text = "下拉刷新";
                break;
        }
        Paint.FontMetrics fm = refreshPaint.getFontMetrics();
        float centerY = basePaddingTop + pullDistance - Math.min(pullDistance, refreshHeight) / 2f;
        canvas.drawText(text, getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2f, refreshPaint);
    }

    // ---------------------------------------------------------------- helpers

    private void notifyWrapper() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyAllChanged();
        }
    }

    private void adaptGridLayoutManager() {
        if (!(getLayoutManager() instanceof GridLayoutManager) || wrapAdapter == null) {
            return;
        }
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
        if (lookup instanceof WrapSpanSizeLookup) {
            return;
        }
        gridLayoutManager.setSpanSizeLookup(new WrapSpanSizeLookup(gridLayoutManager, lookup));
    }

    private class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager gridLayoutManager;
        private final GridLayoutManager.SpanSizeLookup inner;

        WrapSpanSizeLookup(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup inner) {
            this.gridLayoutManager = gridLayoutManager;
            this.inner = inner;
        }

        @Override
        public int getSpanSize(int position) {
            if (wrapAdapter == null || wrapAdapter.isSpecial(position)) {
                return gridLayoutManager.getSpanCount();
            }
            return inner.getSpanSize(position - wrapAdapter.getInnerOffset());
        }
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A row of ours (head view, loading/empty view, footer). The view itself is moved into the
     * holder's frame when the row is bound, so one view never sits in two holders.
     */
    private static class FixedHolder extends ViewHolder {
        final FrameLayout frame;

        FixedHolder(FrameLayout frame) {
            super(frame);
            this.frame = frame;
        }
    }

    /**
     * Puts the head views, the loading/empty view and the footer around the caller's adapter.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        private boolean footerWasShown;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered();
                notifyAllChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                if (footerChanged()) {
                    notifyAllChanged();
                } else {
                    notifyItemRangeChanged(positionStart + getInnerOffset(), itemCount);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                if (footerChanged()) {
                    notifyAllChanged();
                } else {
                    notifyItemRangeChanged(positionStart + getInnerOffset(), itemCount, payload);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                answered();
                if (footerChanged()) {
                    notifyAllChanged();
                } else {
                    notifyItemRangeInserted(positionStart + getInnerOffset(), itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                answered();
                if (footerChanged()) {
                    notifyAllChanged();
                } else {
                    notifyItemRangeRemoved(positionStart + getInnerOffset(), itemCount);
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (footerChanged() || itemCount != 1) {
                    notifyAllChanged();
                } else {
                    notifyItemMoved(fromPosition + getInnerOffset(), toPosition + getInnerOffset());
                }
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            if (inner != null) {
                setHasStableIds(inner.hasStableIds());
                inner.registerAdapterDataObserver(observer);
            }
            footerWasShown = loadMoreEnabled && footViewVisible && getInnerCount() > 0;
        }

        void release() {
            if (inner != null) {
                inner.unregisterAdapterDataObserver(observer);
            }
        }

        void notifyAllChanged() {
            footerWasShown = isFooterShown();
            notifyDataSetChanged();
        }

        /**
         * Whether the footer came or went with the caller's change; the next event compares with now.
         */
        private boolean footerChanged() {
            boolean shown = isFooterShown();
            boolean changed = footerWasShown != shown;
            footerWasShown = shown;
            return changed;
        }

        int getInnerCount() {
            return inner == null ? 0 : inner.getItemCount();
        }

        int getInnerOffset() {
            return headViews.size() + (stateViewShown != STATE_NONE ? 1 : 0);
        }

        boolean isSpecial(int position) {
            int offset = getInnerOffset();
            return position < offset || position >= offset + getInnerCount();
        }

        @Override
        public int getItemCount() {
            return getInnerOffset() + getInnerCount() + (isFooterShown() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headViews.size()) {
                return headViewTypes.get(headViews.get(position));
            }
            int offset = getInnerOffset();
            if (position < offset) {
                return TYPE_STATE;
            }
            if (position < offset + getInnerCount()) {
                return inner.getItemViewType(position - offset);
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            if (isSpecial(position)) {
                return Long.MIN_VALUE + (getItemViewType(position) - (long) Integer.MIN_VALUE);
            }
            return inner.getItemId(position - getInnerOffset());
        }

        private boolean isSpecialType(int viewType) {
            return viewType == TYPE_STATE || viewType == TYPE_FOOTER || headViewTypes.containsValue(viewType)
                    || (viewType >= TYPE_HEADER_FIRST && viewType < nextHeadViewType);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_STATE || viewType == TYPE_FOOTER || isSpecialType(viewType)) {
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new FixedHolder(frame);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, new ArrayList<Object>());
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!(holder instanceof FixedHolder)) {
                inner.onBindViewHolder(holder, position - getInnerOffset(), payloads);
                return;
            }
            FixedHolder fixedHolder = (FixedHolder) holder;
            View content;
            int frameHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (position < headViews.size()) {
                content = headViews.get(position);
            } else if (position < getInnerOffset()) {
                content = getStateView();
                if (stateViewShown == STATE_EMPTY) {
                    frameHeight = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            } else {
                content = getFootView();
            }
            ViewGroup.LayoutParams frameParams = fixedHolder.frame.getLayoutParams();
            if (frameParams != null && frameParams.height != frameHeight) {
                frameParams.height = frameHeight;
                fixedHolder.frame.setLayoutParams(frameParams);
            }
            if (content.getParent() != fixedHolder.frame) {
                fixedHolder.frame.removeAllViews();
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                detach(content);
                FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        frameHeight == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
                if (lp != null && lp.height >= 0) {
                    contentParams.height = lp.height;
                }
                fixedHolder.frame.addView(content, contentParams);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                return inner.onFailedToRecycleView(holder);
            }
            return false;
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder instanceof FixedHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (inner != null) {
                inner.onAttachedToRecyclerView(recyclerView);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            if (inner != null) {
                inner.onDetachedFromRecyclerView(recyclerView);
            }
        }
    }
}
