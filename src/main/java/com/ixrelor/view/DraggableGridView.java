/*
 * Lays out its children as square cells in a grid whose column count and cell size follow the
 * view's width, and scrolls by shifting every cell by the scroll field rather than by View
 * scrolling. onTouch stores the last touch point so that onClick and onLongClick, which get no
 * coordinates, can find the cell under the finger. A long press sets dragged; moves then lay out
 * only that cell and record the drop place, and the up event reorders the children. Moving with no
 * cell picked up scrolls the grid.
 */
package com.ixrelor.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A scrolling grid of square cells: a tap reports the cell to the item click listener, a long
 * press picks the cell up, and dropping it on another place moves it there and reports the move
 * to the rearrange listener. AutoScrollRunnable scrolls and flings it.
 */
public class DraggableGridView extends ViewGroup implements View.OnTouchListener, View.OnClickListener,
		View.OnLongClickListener {

	/**
	 * scroll is the content's vertical offset in pixels, subtracted from each cell's y; it goes
	 * below 0 or past getMaxScroll while overscrolled.
	 */
	int colCount = 2, childSize, padding, scroll = 0;
	float flingVelocity = 0;
	final Handler handler = new Handler();
	/**
	 * dragged is the picked-up child's index, -1 for none; lastTarget is the last valid drop
	 * place, -1 for none.
	 */
	int dragged = -1, lastX = -1, lastY = -1, lastTarget = -1;
	/**
	 * enabled is cleared by a scroll move of more than 2 pixels, so the click that ends a scroll
	 * is ignored.
	 */
	boolean enabled = true, touching = false;
	private OnItemSwappedListener onRearrangeListener;
	private AdapterView.OnItemClickListener onItemClickListener;

	public DraggableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(this);
		setOnClickListener(this);
		setOnLongClickListener(this);
		// Without this, getChildDrawingOrder would not be consulted.
		setChildrenDrawingOrderEnabled(true);
		handler.postDelayed(new AutoScrollRunnable(this), 500);
	}

	public void setOnRearrangeListener(OnItemSwappedListener listener) {
		onRearrangeListener = listener;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// With an unspecified height, e.g. inside a scroll view, the grid makes itself square.
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
				: MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		layoutSizes(width);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY));
		}
	}

	/** Two columns on a narrow screen, one more for each further 240 dp or so; cells take 90%. */
	private void layoutSizes(int width) {
		float dp = width / getResources().getDisplayMetrics().density - 280;
		colCount = 2;
		// Each extra column needs a further 240 dp, then 280, 320 and so on, past the first 280
		// dp: 1080 px at density 3 is 360 dp, 80 over, so 3 columns.
		for (int sub = 240; dp > 0; sub += 40) {
			colCount++;
			dp -= sub;
		}
		// For that width 1080 / 3 = 360 in integer division, times 0.9 gives 324 px cells, and the
		// leftover 108 px make 4 gaps of 27 px, before, between and after the columns.
		childSize = Math.round(width / colCount * .9f);
		padding = (width - childSize * colCount) / (colCount + 1);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Sizes are recomputed here because onTouch calls this method directly, without a measure
		// pass.
		layoutSizes(r - l);
		for (int i = 0; i < getChildCount(); i++) {
			// The picked-up cell is skipped so the position onTouch gives it stays.
			if (i != dragged) {
				Point xy = getCoorFromIndex(i);
				getChildAt(i).layout(xy.x, xy.y, xy.x + childSize, xy.y + childSize);
			}
		}
	}

	/** The picked-up cell is drawn last, over the others. */
	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// The dragged child moves to the last slot: with 4 children and dragged 1, slots 0 to 3
		// draw children 0, 2, 3, 1.
		if (dragged == -1 || dragged >= childCount) {
			return i;
		} else if (i == childCount - 1) {
			return dragged;
		} else if (i >= dragged) {
			return i + 1;
		}
		return i;
	}

	int getIndexFromCoor(int x, int y) {
		// The row is taken in content coordinates by adding scroll; a point in padding, a column
		// past the last, or a slot past the last child gives -1.
		int col = getColOrRowFromCoor(x), row = getColOrRowFromCoor(y + scroll);
		if (col == -1 || row == -1 || col >= colCount) {
			return -1;
		}
		int index = row * colCount + col;
		return index < getChildCount() ? index : -1;
	}

	private int getColOrRowFromCoor(int coor) {
		// Steps across cell-plus-padding strides: with padding 27 and cells 324, x = 400 becomes
		// 373, then 22 after one stride, giving column 1; x = 20 falls in the leading padding and
		// gives -1.
		coor -= padding;
		for (int i = 0; coor > 0; i++) {
			if (coor < childSize) {
				return i;
			}
			coor -= childSize + padding;
		}
		return -1;
	}

	/** The place a cell dropped at (x, y) goes to, or -1 between rows. */
	private int getTargetFromCoor(int x, int y) {
		if (getColOrRowFromCoor(y + scroll) == -1) {
			return -1;
		}
		// Probes a quarter cell to each side; both probes in the same cell, or both outside cells,
		// give -1, so a place appears only near the gap between cells.
		int leftPos = getIndexFromCoor(x - childSize / 4, y);
		int rightPos = getIndexFromCoor(x + childSize / 4, y);
		if (leftPos == rightPos) {
			return -1;
		}
		// Past the last column the right probe misses and the place after the left cell is used.
		// Places after the dragged cell shift down by one, since it is removed before reinsertion:
		// dragged 0 dropped between cells 1 and 2 gives 2, then 1.
		int target = rightPos > -1 ? rightPos : leftPos + 1;
		return dragged < target ? target - 1 : target;
	}

	private Point getCoorFromIndex(int index) {
		int col = index % colCount, row = index / colCount;
		// The inverse of getIndexFromCoor: cell index's top-left corner, shifted up by scroll.
		return new Point(padding + (childSize + padding) * col, padding + (childSize + padding) * row - scroll);
	}

	@Override
	public void onClick(View view) {
		int index = getIndexFromCoor(lastX, lastY);
		if (enabled && onItemClickListener != null && index != -1) {
			// Passes null as the parent and the row number as the id.
			onItemClickListener.onItemClick(null, getChildAt(index), index, index / colCount);
		}
	}

	@Override
	public boolean onLongClick(View view) {
		int index = getIndexFromCoor(lastX, lastY);
		if (!enabled || index == -1) {
			return false;
		}
		dragged = index;
		return true;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				enabled = true;
				touching = true;
				break;
			case MotionEvent.ACTION_MOVE:
				// delta is positive when the finger moves up, which raises scroll; it is kept as
				// flingVelocity in pixels per event.
				int delta = lastY - (int) event.getY();
				if (dragged != -1) {
					// The picked-up cell follows the finger, half as large again.
					int x = (int) event.getX(), y = (int) event.getY();
					// Offsets of three quarters of a cell centre the enlarged cell on the finger.
					int l = x - 3 * childSize / 4, t = y - 3 * childSize / 4;
					getChildAt(dragged).layout(l, t, l + childSize * 3 / 2, t + childSize * 3 / 2);
					int target = getTargetFromCoor(x, y);
					// Only real places are kept, so crossing a cell's middle does not drop the
					// last gap passed.
					if (target != -1) {
						lastTarget = target;
					}
				} else {
					scroll += delta;
					clampScroll();
					if (Math.abs(delta) > 2) {
						enabled = false;
					}
					onLayout(true, getLeft(), getTop(), getRight(), getBottom());
				}
				flingVelocity = delta;
				break;
			case MotionEvent.ACTION_UP:
				if (dragged != -1) {
					// lastTarget equal to dragged means the cell goes back to its own place, so
					// nothing moves.
					if (lastTarget != -1 && lastTarget != dragged) {
						reorderChildren();
					}
					lastTarget = -1;
					dragged = -1;
					// With dragged cleared, the released cell is laid out in its slot at normal
					// size.
					onLayout(true, getLeft(), getTop(), getRight(), getBottom());
				}
				touching = false;
				break;
		}
		lastX = (int) event.getX();
		lastY = (int) event.getY();
		// The touch is consumed only while a cell is picked up, so other events still reach the
		// view's click and long-click handling.
		return dragged != -1;
	}

	private void reorderChildren() {
		if (onRearrangeListener != null) {
			onRearrangeListener.onItemSwapped(dragged, lastTarget);
		}
		List<View> children = new ArrayList<View>();
		for (int i = 0; i < getChildCount(); i++) {
			children.add(getChildAt(i));
		}
		// Re-adding every child in the new order renumbers them, and the index is the grid slot:
		// with dragged 0 and lastTarget 2, children A B C D become B C A D.
		removeAllViews();
		children.add(lastTarget, children.remove(dragged));
		for (View child : children) {
			addView(child);
		}
	}

	/** Keeps the scroll within the content, letting it stretch back when dragged beyond. */
	void clampScroll() {
		// Scroll may go at most half the view height past either end, where it stops and the fling
		// ends; within 3 pixels of an end it snaps there, and with the finger up it moves back a
		// third of the overshoot per call, e.g. -30 becomes -20.
		int stretch = 3, overreach = getHeight() / 2;
		int max = Math.max(getMaxScroll(), 0);
		if (scroll < -overreach) {
			scroll = -overreach;
			flingVelocity = 0;
		} else if (scroll > max + overreach) {
			scroll = max + overreach;
			flingVelocity = 0;
		} else if (scroll < 0) {
			if (scroll >= -stretch) {
				scroll = 0;
			} else if (!touching) {
				scroll -= scroll / stretch;
			}
		} else if (scroll > max) {
			if (scroll <= max + stretch) {
				scroll = max;
			} else if (!touching) {
				scroll += (max - scroll) / stretch;
			}
		}
	}

	int getMaxScroll() {
		// Rows round up, so 5 cells in 2 columns make 3 rows; the result is the rows plus a
		// padding above, between and below them, less the visible height, and is negative for
		// short content, which clampScroll treats as 0.
		int rowCount = (int) Math.ceil((double) getChildCount() / colCount);
		return rowCount * childSize + (rowCount + 1) * padding - getHeight();
	}
}
