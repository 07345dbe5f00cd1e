/*
 * Binds one row at a time: each press picks the row under the finger and caches its sliding view,
 * menu width and adapter position. onInterceptTouchEvent decides from the moves whether a
 * horizontal drag takes over. Once it does, onTouchEvent scrolls the row and snaps it on release;
 * otherwise onTouchEvent only tells a tap from a move and reports taps. The cached row stays bound
 * until the next press, so closeMenu acts on the last pressed row.
 */
package com.quasaria.clinic.avtivity.income.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.quasaria.clinic.R;

/**
 * A RecyclerView whose rows slide left to reveal an edit and a delete button. A row holds
 * ll_item_layout (the part that slides), inside it the menu rl_layout (laid out right of the
 * visible part) with rl_modify and rl_deleate. Dragging a row left past half the menu opens it,
 * a tap elsewhere closes it; a tap on a closed row is an item click.
 */
public class SlideRecyclerView extends RecyclerView {

    private OnItemClickListener mListener;
    /**
     * The distance in pixels a finger must move before the touch counts as a drag rather than a
     * tap.
     */
    private final int mTouchSlop;
    private View mItemView;
    private View mSlideView;
    /**
     * Read at press time. It is 0 when the row has no menu or the menu is not laid out yet, and 0
     * disables sliding.
     */
    private int mMenuWidth;
    private int mPosition = NO_POSITION;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * True from the move that claims the gesture until the finger lifts. It switches onTouchEvent
     * into slide mode.
     */
    private boolean mIsSliding;
    /**
     * Set once the finger leaves the slop on either axis. A lift with this flag set is not a
     * click.
     */
    private boolean mMoved;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mIsSliding = false;
                mMoved = false;
                View child = findChildViewUnder(x, y);
                // A press on another row or on empty space closes the open row first. A press on
                // the open row itself leaves it open so its buttons stay tappable.
                if (mSlideView != null && mSlideView.getScrollX() != 0 && child != mItemView) {
                    closeMenu();
                }
                bindRow(child);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mDownX;
                float dy = y - mDownY;
                if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    mMoved = true;
                }
                // Claims the gesture only for a mostly horizontal move past the slop on a row with
                // a sliding view and a measured menu. Vertical moves fall through to list
                // scrolling. Resetting mLastX makes the first slide step start here, not at the
                // press.
                if (mSlideView != null && mMenuWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mIsSliding = true;
                    mLastX = x;
                    // Returning true takes the rest of the gesture from the child, and the
                    // following events go to onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        if (mIsSliding) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving left makes mLastX - x positive and shows more menu. For example,
                    // scrollX 40 with last 300 and now 280 gives 60.
                    int scrollX = mSlideView.getScrollX() + (int) (mLastX - x);
                    // Clamped to the range 0..mMenuWidth, so the row never slides right or past
                    // its menu.
                    if (scrollX < 0) {
                        scrollX = 0;
                    } else if (scrollX > mMenuWidth) {
                        scrollX = mMenuWidth;
                    }
                    mSlideView.scrollTo(scrollX, 0);
                    mLastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps on release: with a 200 px menu, 100 or more opens the row fully and 99
                    // or less closes it.
                    if (mSlideView.getScrollX() >= mMenuWidth / 2) {
                        mSlideView.scrollTo(mMenuWidth, 0);
                    } else {
                        mSlideView.scrollTo(0, 0);
                    }
                    mIsSliding = false;
                    break;
                default:
                    break;
            }
            return true;
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - mDownX) > mTouchSlop || Math.abs(e.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A click needs no movement, a bound row and a valid position. A tap on an open
                // row closes it instead of clicking.
                if (!mMoved && mItemView != null && mPosition != NO_POSITION) {
                    if (mSlideView != null && mSlideView.getScrollX() != 0) {
                        closeMenu();
                    } else if (mListener != null) {
                        mListener.onItemClick(mItemView, mPosition);
                    }
                }
                break;
            default:
                break;
        }
        // Non-slide events still reach RecyclerView, so vertical scrolling and flinging keep
        // working.
        return super.onTouchEvent(e);
    }

    /**
     * Takes the row under the finger as the one to slide and points its buttons at its position.
     */
    private void bindRow(View child) {
        mItemView = child;
        mSlideView = null;
        mMenuWidth = 0;
        mPosition = NO_POSITION;
        if (child == null) {
            return;
        }
        mPosition = getChildAdapterPosition(child);
        mSlideView = child.findViewById(R.id.ll_item_layout);
        View menu = child.findViewById(R.id.rl_layout);
        if (menu != null) {
            mMenuWidth = menu.getWidth();
        }
        // Copied into a final local so each listener keeps the position it was bound with, even
        // after later presses change mPosition.
        final int position = mPosition;
        View delete = child.findViewById(R.id.rl_deleate);
        if (delete != null) {
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the row before reporting, so it is back in place when the listener
                    // changes the data.
                    closeMenu();
                    if (mListener != null) {
                        mListener.onDeleteClick(position);
                    }
                }
            });
        }
        View modify = child.findViewById(R.id.rl_modify);
        if (modify != null) {
            modify.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeMenu();
                    if (mListener != null) {
                        mListener.onModeifyClick(position);
                    }
                }
            });
        }
    }

    /**
     * Slides the open row back.
     */
    public void closeMenu() {
        if (mSlideView != null && mSlideView.getScrollX() != 0) {
            mSlideView.scrollTo(0, 0);
        }
    }

    /**
     * Positions passed to these callbacks are adapter positions taken at press time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(int position);

        void onModeifyClick(int position);
    }
}
