package com.ixrelor.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose rows are reordered by dragging: a long press lifts the row into a floating view
 * that follows the finger while the other rows open a gap where it would land; releasing drops it
 * there and reports the move to the drop listener, and releasing it half the width to the side
 * reports it to the remove listener instead. Near the top and bottom edges DragSortScroller
 * scrolls the list.
 */
public class DragSortListView extends ListView {

	/** Scroll speed in pixels per millisecond for how far (0..1) the finger is into a scroll zone. */
	interface ScrollProfile {
		/**
		 * w is how far (0..1) the finger is into the zone.
		 */
		float getSpeed(float w, long t);
	}

	/** Writes the list's drag states to a file while a drag scrolls (for debugging). */
	boolean trackDragSort = false;
	WindowManager windowManager;
	WindowManager.LayoutParams floatViewParams;
	ImageView floatView;
	int floatViewHeight;
	/** The row being dragged and the place it would land. */
	int srcPos = -1, floatPos = -1;
	int touchX, touchY, downX;
	/** Where in the dragged row the finger is. */
	int touchOffsetY;
	/** The list's top on the screen. */
	int windowOffsetY;
	float upScrollStartY, downScrollStartY, upScrollHeight, downScrollHeight;
	final ScrollProfile scrollProfile = new ScrollProfile() {
		@Override
		public float getSpeed(float w, long t) {
			// Linear in depth. At the zone's outer edge (w = 1) this is 0.5 px/ms, or 500 px a
			// second. t is not used.
			return 0.5f * w;
		}
	};
	private final DragSortScroller scroller;
	private OnItemMovedListener dropListener;
	private OnItemRemovedListener removeListener;

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		scroller = new DragSortScroller(this);
		// The scroller also receives the list's scroll callbacks.
		setOnScrollListener(scroller);
		setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Returning true consumes the long press, so no click follows it.
				return startDrag(position);
			}
		});
	}

	public void setDropListener(OnItemMovedListener listener) {
		dropListener = listener;
	}

	public void setRemoveListener(OnItemRemovedListener listener) {
		removeListener = listener;
	}

	/** Each row is put in a box whose padding opens the gap. */
	@Override
	public void setAdapter(final ListAdapter adapter) {
		// A null adapter clears the list instead of being wrapped.
		super.setAdapter(adapter == null ? null : new BaseAdapter() {
			@Override
			public int getCount() {
				return adapter.getCount();
			}

			@Override
			public Object getItem(int position) {
				return adapter.getItem(position);
			}

			@Override
			public long getItemId(int position) {
				return adapter.getItemId(position);
			}

			@Override
			public void registerDataSetObserver(DataSetObserver observer) {
				// Observers go to the wrapped adapter, so its change notifications reach the list.
				adapter.registerDataSetObserver(observer);
			}

			@Override
			public void unregisterDataSetObserver(DataSetObserver observer) {
				adapter.unregisterDataSetObserver(observer);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the box, and passes its old row to the wrapped adapter as that adapter's
				// own convertView.
				FrameLayout box = convertView instanceof FrameLayout ? (FrameLayout) convertView : new FrameLayout(getContext());
				View old = box.getChildCount() > 0 ? box.getChildAt(0) : null;
				View row = adapter.getView(position, old, box);
				// The box's content is replaced only when the adapter returns a different view.
				if (row != old) {
					box.removeAllViews();
					box.addView(row);
				}
				// shapeRow works in list positions, which count the headers.
				shapeRow(box, position + getHeaderViewsCount());
				return box;
			}
		});
	}

	private void shapeRow(View box, int position) {
		if (!(box instanceof FrameLayout) || ((FrameLayout) box).getChildCount() == 0) {
			return;
		}
		View row = ((FrameLayout) box).getChildAt(0);
		// The gap is the dragged row's height plus one divider, e.g. 120 + 2 = 122 px.
		int gap = floatViewHeight + getDividerHeight();
		int top = 0, bottom = 0;
		// Only the row at floatPos is padded. The padding goes above it when the drag moves up and
		// below it when it moves down, e.g. with src 5 and float 2, row 2 gets top padding.
		if (srcPos != -1 && position != srcPos && position == floatPos) {
			if (floatPos < srcPos) {
				top = gap;
			} else {
				bottom = gap;
			}
		}
		box.setPadding(0, top, 0, bottom);
		// The dragged row is invisible while over its own place, so it keeps its space as the gap.
		// Elsewhere it is gone, because the gap opens at floatPos instead.
		row.setVisibility(srcPos == -1 || position != srcPos ? View.VISIBLE : floatPos == srcPos ? View.INVISIBLE : View.GONE);
	}

	private boolean startDrag(int position) {
		View box = getChildAt(position - getFirstVisiblePosition());
		// Refuses the drag when no listener is set, the row is off screen, or it is a header or
		// footer.
		if (dropListener == null && removeListener == null || box == null
				|| position < getHeaderViewsCount() || position >= getCount() - getFooterViewsCount()) {
			return false;
		}
		box.setDrawingCacheEnabled(true);
		// The snapshot is copied before the drawing cache is switched off.
		Bitmap picture = Bitmap.createBitmap(box.getDrawingCache());
		box.setDrawingCacheEnabled(false);
		int[] onScreen = new int[2];
		getLocationOnScreen(onScreen);
		windowOffsetY = onScreen[1];
		// touchY comes from the last touch event the list saw, so touchOffsetY keeps the grip
		// point under the finger.
		touchOffsetY = touchY - box.getTop();
		floatViewHeight = box.getHeight();
		floatViewParams = new WindowManager.LayoutParams();
		floatViewParams.gravity = Gravity.TOP | Gravity.LEFT;
		floatViewParams.x = onScreen[0];
		floatViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		floatViewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		// The floating view takes no focus or touches, so events keep reaching the list. Its y is
		// in screen coordinates because of FLAG_LAYOUT_IN_SCREEN.
		floatViewParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		floatViewParams.format = PixelFormat.TRANSLUCENT;
		floatView = new ImageView(getContext());
		floatView.setImageBitmap(picture);
		// Needs touchOffsetY, floatViewHeight and windowOffsetY, all set above.
		positionFloatViewParams();
		windowManager.addView(floatView, floatViewParams);
		srcPos = position;
		downX = touchX;
		// The gap starts at the row's own place.
		updatePositions(position);
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		touchX = (int) event.getX();
		touchY = (int) event.getY();
		// Once a drag is under way, the list takes every event from its children.
		return srcPos != -1 || super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = (int) event.getX();
		touchY = (int) event.getY();
		if (srcPos == -1) {
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				positionFloatView();
				// Passing the first row's current top makes the shift in findFloatPosition zero.
				updatePositions(findFloatPosition(touchY, getFirstVisiblePosition(), getChildAt(0).getTop()));
				// The top and bottom sixths of the list scroll it.
				upScrollHeight = downScrollHeight = getHeight() / 6f;
				// For example, on a 600 px list the zones are 0..100 and 500..600.
				upScrollStartY = upScrollHeight;
				downScrollStartY = getHeight() - downScrollHeight;
				// A scroll is started only once: 0 for the top zone, 1 for the bottom.
				if (touchY < upScrollStartY && !scroller.isScrolling()) {
					scroller.startScroll(0);
				} else if (touchY > downScrollStartY && !scroller.isScrolling()) {
					scroller.startScroll(1);
				} else if (touchY >= upScrollStartY && touchY <= downScrollStartY && scroller.isScrolling()) {
					scroller.stopScroll(true);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				scroller.stopScroll(true);
				// The listeners get adapter positions, without headers.
				int from = srcPos - getHeaderViewsCount(), to = floatPos - getHeaderViewsCount();
				// Removal needs ACTION_UP and more than half the width of sideways travel. A
				// cancel never removes or moves a row.
				boolean removed = event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(touchX - downX) > getWidth() / 2;
				windowManager.removeView(floatView);
				floatView = null;
				// Cleared before the listeners run, so rows they cause to be rebuilt get no gap
				// and are all visible.
				srcPos = floatPos = -1;
				if (removed && removeListener != null) {
					removeListener.onItemRemoved(from);
				} else if (event.getActionMasked() == MotionEvent.ACTION_UP && from != to && dropListener != null) {
					dropListener.onItemMoved(from, to);
				}
				// Resets padding and visibility on the rows still on screen.
				relayoutRows();
				break;
		}
		return true;
	}

	/**
	 * The place the dragged row lands for a finger at y, given that the row at pos has its top at
	 * top: the number of other rows whose middle lies above the middle of the floating view.
	 */
	int findFloatPosition(int y, int pos, int top) {
		// The middle of the floating view, e.g. finger 300, offset 40, height 80 gives 300.
		int middle = y - touchOffsetY + floatViewHeight / 2;
		int first = getFirstVisiblePosition();
		View anchor = getChildAt(pos - first);
		// Lets the caller ask as if row pos had its top at top, by shifting every row by the
		// difference.
		int shift = anchor == null ? 0 : top - anchor.getTop();
		// Rows above the screen all count, except the dragged row when it is one of them.
		int place = first - (srcPos < first ? 1 : 0);
		for (int i = 0; i < getChildCount(); i++) {
			View box = getChildAt(i);
			if (first + i == srcPos) {
				continue;
			}
			// Uses the row's middle without the gap padding.
			if (box.getTop() + shift + box.getPaddingTop() + (box.getHeight() - box.getPaddingTop() - box.getPaddingBottom()) / 2 < middle) {
				place++;
			}
		}
		// Kept between the first row after the headers and the last row before the footers.
		return Math.max(getHeaderViewsCount(), Math.min(place, getCount() - getFooterViewsCount() - 1));
	}

	/** Moves the gap to the given place. */
	void updatePositions(int newPos) {
		// Rows are relaid only when the place changes.
		if (newPos != floatPos) {
			floatPos = newPos;
			relayoutRows();
		}
	}

	private void relayoutRows() {
		for (int i = 0; i < getChildCount(); i++) {
			shapeRow(getChildAt(i), getFirstVisiblePosition() + i);
		}
		requestLayout();
	}

	/** Puts the floating view under the finger, kept within the list. */
	void positionFloatView() {
		positionFloatViewParams();
		windowManager.updateViewLayout(floatView, floatViewParams);
	}

	private void positionFloatViewParams() {
		// Keeps the floating view inside the list, e.g. a 600 px list and an 80 px view allow y
		// from 0 to 520.
		int y = Math.max(0, Math.min(touchY - touchOffsetY, getHeight() - floatViewHeight));
		floatViewParams.y = windowOffsetY + y;
	}
}
