/*
 * Auto-scrolls a DragSortListView while an item is dragged near an edge. startScroll records the
 * direction and header and footer bounds, then posts this runnable. Each run turns the touch depth
 * into a speed through the list's scroll profile and moves the list by speed times elapsed time.
 * It then updates the float slot and reposts itself until a stop or a list end. As a scroll
 * listener it also keeps the floating view from overlapping header or footer rows, and all state
 * is shared through the list's package fields.
 */
package com.ixrelor.view;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;

class DragSortScroller implements AbsListView.OnScrollListener, Runnable {

    /**
     * Set by a non-removing stop, so the next run ends scrolling instead of reposting.
     */
    private boolean stopRequested;
    private float velocity;
    private float elapsedMillis;
    private int scrollStep;
    private int direction;
    private long startTime;
    /**
     * Each run measures its elapsed time from this value, which keeps the scroll distance
     * proportional to real time.
     */
    private long lastTime;
    private boolean scrolling;
    private int headerPosition;
    private int footerPosition;
    /**
     * Created only when trackDragSort is set, and every use checks that same flag.
     */
    private DragSortStateTracker stateTracker;
    final DragSortListView listView;

    public DragSortScroller(final DragSortListView listView) {
        this.listView = listView;
        scrolling = false;
        if (listView.trackDragSort) {
            Log.d("mobeta", "state tracker created");
            stateTracker = new DragSortStateTracker(listView);
        }
    }

    /**
     * Calls made while already scrolling are ignored, so no second runnable is posted. Direction 0
     * uses the upper scroll region and any other value uses the lower one.
     */
    public void startScroll(final int direction) {
        if (!scrolling) {
            if (listView.trackDragSort) {
                stateTracker.startTracking();
                Log.d("mobeta", "scroll tracking started");
            }
            stopRequested = false;
            scrolling = true;
            startTime = SystemClock.uptimeMillis();
            lastTime = startTime;
            // With 2 headers and 1 footer in 10 items, headerPosition is 1 and footerPosition is
            // 9.
            headerPosition = listView.getHeaderViewsCount() - 1;
            footerPosition = listView.getCount() - listView.getFooterViewsCount();
            this.direction = direction;
            listView.post(this);
        }
    }

    /**
     * With remove true the pending run is cancelled at once; otherwise the flag lets the next run
     * end scrolling itself.
     */
    public void stopScroll(final boolean remove) {
        if (remove) {
            listView.removeCallbacks(this);
            scrolling = false;
        }
        else {
            stopRequested = true;
        }
        if (listView.trackDragSort) {
            stateTracker.stopTracking();
        }
    }

    public boolean isScrolling() {
        return scrolling;
    }


    public int getDirection() {
        // Returns -1 when no scroll is in progress.
        return scrolling ? direction : -1;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }


    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        if (scrolling) {
            if (visibleItemCount != 0) {
                // When the last header row is visible and the float's top would sit above its
                // bottom, the floating window is pinned just below that row.
                if (firstVisibleItem <= headerPosition) {
                    final int floatTop = listView.touchY - listView.touchOffsetY;
                    final int headerBottom = listView.getChildAt(headerPosition - firstVisibleItem).getBottom();
                    if (floatTop < headerBottom) {
                        final WindowManager.LayoutParams params = listView.floatViewParams;
                        params.y = listView.windowOffsetY + headerBottom;
                        listView.windowManager.updateViewLayout(listView.floatView, params);
                    }
                }
                else if (firstVisibleItem + visibleItemCount > footerPosition) {
                    final int floatBottom = listView.touchY - listView.touchOffsetY + listView.floatViewHeight;
                    final int top = listView.getChildAt(footerPosition - firstVisibleItem).getTop();
                    if (floatBottom > top) {
                        final WindowManager.LayoutParams params = listView.floatViewParams;
                        params.y = listView.windowOffsetY + (top - listView.floatViewHeight);
                        listView.windowManager.updateViewLayout(listView.floatView, params);
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        if (stopRequested) {
            scrolling = false;
        }
        else {
            if (listView.trackDragSort) {
                stateTracker.appendState();
            }
            if (direction == 0) {
                // The speed depends on how far the touch is into the scroll region, as a fraction
                // of the region's height. The downward case is negated so that its step is
                // negative.
                velocity = listView.scrollProfile.getSpeed((listView.upScrollStartY - listView.touchY) / listView.upScrollHeight, lastTime);
            }
            else {
                velocity = -listView.scrollProfile.getSpeed((listView.touchY - listView.downScrollStartY) / listView.downScrollHeight, lastTime);
            }
            elapsedMillis = SystemClock.uptimeMillis() - lastTime;
            // For example, a velocity of 0.5 px/ms over 32 ms gives a step of 16 px.
            scrollStep = Math.round(velocity * elapsedMillis);
            if (scrollStep == 0) {
                // When the step rounds to 0, this frame's time is consumed and the run is
                // reposted.
                lastTime = (long) (lastTime + elapsedMillis);
                listView.post(this);
            }
            else {
                final int firstVisiblePosition = listView.getFirstVisiblePosition();
                final int lastVisiblePosition = listView.getLastVisiblePosition();
                final int count = listView.getCount();
                final int paddingTop = listView.getPaddingTop();
                final int listHeight = listView.getHeight() - paddingTop - listView.getPaddingBottom();
                int visiblePos;
                if (scrollStep > 0) {
                    final View child = listView.getChildAt(0);
                    // Scrolling stops at the top when there are no children or the first item is
                    // already flush with the top padding.
                    if (child == null || (firstVisiblePosition == 0 && child.getTop() == paddingTop)) {
                        scrolling = false;
                        return;
                    }
                    visiblePos = firstVisiblePosition;
                    // A single step never exceeds one list height, even after a long delay between
                    // runs.
                    scrollStep = Math.min(listHeight, scrollStep);
                }
                else {
                    visiblePos = lastVisiblePosition;
                    // Scrolling stops at the bottom when the last item is fully shown.
                    if (lastVisiblePosition == count - 1 && listView.getChildAt(lastVisiblePosition - firstVisiblePosition).getBottom() <= paddingTop + listHeight) {
                        scrolling = false;
                        return;
                    }
                    scrollStep = Math.max(-listHeight, scrollStep);
                }
                // This is the anchor row's top after the step, and findFloatPosition uses it to
                // choose the dragged item's slot.
                int newTop = scrollStep + listView.getChildAt(visiblePos - firstVisiblePosition).getTop();
                final int newPos = listView.findFloatPosition(listView.touchY, visiblePos, newTop);
                if (newPos != listView.floatPos) {
                    // When the slot changes, the anchor's top is offset by one float height plus a
                    // divider because the gap has moved relative to the anchor row.
                    if (direction == 1 && newPos == visiblePos) {
                        newTop -= listView.floatViewHeight + listView.getDividerHeight();
                    }
                    else if (newPos < visiblePos && (direction == 0 || (direction == 1 && visiblePos == listView.floatPos))) {
                        newTop += listView.floatViewHeight + listView.getDividerHeight();
                    }
                }
                listView.updatePositions(newPos);
                // The order matters: slots are updated, the list is placed with the anchor at
                // newTop, and only then is the float window moved.
                listView.setSelectionFromTop(visiblePos, newTop - listView.getPaddingTop());
                listView.positionFloatView();
                lastTime = (long) (lastTime + elapsedMillis);
                listView.post(this);
            }
        }
    }
}
