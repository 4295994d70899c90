/*
 * Collects snapshots of the drag-sort list in an in-memory buffer between startTracking and
 * stopTracking, then appends the whole batch to a file. appendState reads the list's srcPos,
 * floatPos and touchY fields directly and records nothing unless tracking is on.
 */
package com.ixrelor.view;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Records the drag-sort list's state on each scroll step (rows, their tops and heights, where the
 * dragged row would land) and appends it to dslv_state.txt in the app's files when tracking stops.
 */
class DragSortStateTracker {
	private final DragSortListView listView;
	private final StringBuilder states = new StringBuilder();
	private final File file;
	private boolean tracking = false;

	DragSortStateTracker(DragSortListView listView) {
		this.listView = listView;
		file = new File(listView.getContext().getFilesDir(), "dslv_state.txt");
	}

	void startTracking() {
		// No check on tracking here, so a second call opens another <DSLVStates> element in the
		// same buffer.
		states.append("<DSLVStates>\n");
		tracking = true;
	}

	void appendState() {
		if (!tracking) {
			return;
		}
		StringBuilder positions = new StringBuilder(), tops = new StringBuilder(), heights = new StringBuilder();
		// Each list gets a trailing comma, e.g. three visible rows from position 5 give "5,6,7,".
		for (int i = 0; i < listView.getChildCount(); i++) {
			positions.append(listView.getFirstVisiblePosition() + i).append(',');
			tops.append(listView.getChildAt(i).getTop()).append(',');
			heights.append(listView.getChildAt(i).getHeight()).append(',');
		}
		states.append("<DSLVState>\n    <Positions>").append(positions).append("</Positions>\n    <Tops>").append(tops)
				.append("</Tops>\n    <Heights>").append(heights).append("</Heights>\n    <SrcPos>").append(listView.srcPos)
				.append("</SrcPos>\n    <FloatPos>").append(listView.floatPos).append("</FloatPos>\n    <TouchY>")
				.append(listView.touchY).append("</TouchY>\n</DSLVState>\n");
	}

	void stopTracking() {
		if (!tracking) {
			return;
		}
		states.append("</DSLVStates>\n");
		try {
			// Append mode keeps batches from earlier drags in the file.
			FileWriter writer = new FileWriter(file, true);
			writer.write(states.toString());
			writer.close();
		} catch (IOException e) {
			Log.w("mobeta", "cannot write " + file, e);
		}
		// The buffer is cleared and tracking ends even if the write failed, so a failed batch is
		// lost.
		states.setLength(0);
		tracking = false;
	}
}
