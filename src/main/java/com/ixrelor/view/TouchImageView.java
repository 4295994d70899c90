package com.ixrelor.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that fits its image, then zooms with a pinch (ImageScaleListener) and pans with a
 * drag (ImageTouchListener); a tap is a click.
 */
public class TouchImageView extends ImageView {

	final Matrix matrix = new Matrix();
	/**
	 * A reused buffer for reading the matrix's values.
	 */
	final float[] matrixValues = new float[9];
	/** 0 none, 1 dragging, 2 zooming. */
	int mode = 0;
	final PointF lastPoint = new PointF();
	final PointF startPoint = new PointF();
	float minScale = 1f;
	float maxScale = 3f;
	/** The zoom over the fitted image. */
	float scale = 1f;
	/** The empty margin on each side of the fitted image. */
	float spaceX, spaceY;
	float viewWidth, viewHeight;
	/** The fitted image's size. */
	float imageWidth, imageHeight;
	float maxTranslateX, maxTranslateY;
	final ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
		// With the MATRIX scale type, this matrix is applied as is.
		setImageMatrix(matrix);
		setScaleType(ScaleType.MATRIX);
		setOnTouchListener(new ImageTouchListener(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The spec sizes are used, not the measured size.
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		Drawable drawable = getDrawable();
		// With no image, or no intrinsic size, the previous matrix stays.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		// Fits the image to the view and centres it.
		float fit = Math.min(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
		matrix.setScale(fit, fit);
		// Every measure resets the zoom and pan to the fitted image.
		scale = 1f;
		spaceX = (viewWidth - fit * drawable.getIntrinsicWidth()) / 2;
		spaceY = (viewHeight - fit * drawable.getIntrinsicHeight()) / 2;
		matrix.postTranslate(spaceX, spaceY);
		imageWidth = viewWidth - 2 * spaceX;
		imageHeight = viewHeight - 2 * spaceY;
		// At scale 1 this is minus twice the margin, e.g. -200 for x and 0 for y in the example
		// above.
		maxTranslateX = viewWidth * scale - viewWidth - 2 * spaceX * scale;
		maxTranslateY = viewHeight * scale - viewHeight - 2 * spaceY * scale;
		setImageMatrix(matrix);
	}
}
