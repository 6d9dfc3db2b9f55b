// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): pulling the content down past the
// header height (when it is scrolled to its top) starts a refresh and calls the listener; the content
// stays down with a progress header until finishRefresh().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout {
    private final ProgressBar header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /** Closes the header, whether the refresh succeeded or not. */
    public void finishRefresh(boolean success) {
        // The success flag is never read here, and the header closes at once. SmartRefreshLayout
        // itself passes the flag on to its header, which can then show a success or failure state,
        // and closes the header with an animation.
        refreshing = false;
        header.setVisibility(GONE);
        moveContent(0);
    }

    private View content() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) content.setTranslationY(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = canPull(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return !refreshing;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) dragging = canPull(ev);
                if (dragging) moveContent(pullOffset(ev));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulled = dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && pullOffset(ev) >= headerHeight;
                dragging = false;
                if (pulled) {
                    refreshing = true;
                    header.setVisibility(VISIBLE);
                    moveContent(headerHeight);
                    if (refreshListener != null) refreshListener.onRefresh(this);
                } else if (!refreshing) {
                    moveContent(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canPull(MotionEvent ev) {
        View content = content();
        return !refreshing && content != null && ev.getY() - downY > touchSlop && !content.canScrollVertically(-1);
    }

    private float pullOffset(MotionEvent ev) {
        return Math.max(0, Math.min((ev.getY() - downY) / 2, headerHeight * 1.5f));
    }
}
