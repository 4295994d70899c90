/*
 * Pinch listener that multiplies the image view's scale by each gesture's factor, clamped to the
 * minimum and maximum scale. It recomputes the pan limits and scales the matrix about the view
 * centre while the image fits the view in either dimension, and about the pinch focus otherwise.
 * When zooming out it pulls the translation back into range so no gap opens at an edge.
 */
package com.ixrelor.view;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final TouchImageView imageView;
	
	ImageScaleListener(final TouchImageView imageView){
    	super();
    	this.imageView = imageView;
    }


	@Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        final float prevScale = imageView.scale;
        //update scale
        imageView.scale *= scaleFactor;
        
        //check max and min scale
        if (imageView.scale > imageView.maxScale) {
            imageView.scale = imageView.maxScale;
            scaleFactor = imageView.maxScale / prevScale;
        } else if (imageView.scale < imageView.minScale) {
            imageView.scale = imageView.minScale;
            scaleFactor = imageView.minScale / prevScale;
        }

        // For a 400 px wide view at scale 2 with spaceX 10, the limit is 800 - 400 - 40 = 360, so
        // x must stay within -360..0.
        imageView.maxTranslateX = imageView.viewWidth * imageView.scale - imageView.viewWidth - (2 * imageView.spaceX * imageView.scale);
		imageView.maxTranslateY = imageView.viewHeight * imageView.scale - imageView.viewHeight - (2 * imageView.spaceY * imageView.scale);

        if (imageView.imageWidth * imageView.scale <= imageView.viewWidth || imageView.imageHeight * imageView.scale <= imageView.viewHeight) {
            imageView.matrix.postScale(scaleFactor, scaleFactor, imageView.viewWidth / 2f, imageView.viewHeight / 2f);

            if (scaleFactor < 1) {
            	imageView.matrix.getValues(imageView.matrixValues);
                final float x = imageView.matrixValues[Matrix.MTRANS_X];
                final float y = imageView.matrixValues[Matrix.MTRANS_Y];
                if (scaleFactor < 1) {
                    // When the width no longer fills the view, only the vertical offset can
                    // overflow, so only y is corrected; otherwise only x is.
                    if (Math.round(imageView.imageWidth * imageView.scale) < imageView.viewWidth) {
                        if (y < -imageView.maxTranslateY)
                        imageView.matrix.postTranslate(0, -(y + imageView.maxTranslateY));
                        else if (y > 0)
                        imageView.matrix.postTranslate(0, -y);
                    } else {
                        if (x < -imageView.maxTranslateX)
                        imageView.matrix.postTranslate(-(x + imageView.maxTranslateX), 0);
                        else if (x > 0)
                        imageView.matrix.postTranslate(-x, 0);
                    }
                }
            }
        } else {
        	imageView.matrix.postScale(scaleFactor, scaleFactor,
                    detector.getFocusX(), detector.getFocusY());
            imageView.matrix.getValues(imageView.matrixValues);
            final float x = imageView.matrixValues[Matrix.MTRANS_X];
            final float y = imageView.matrixValues[Matrix.MTRANS_Y];

            // Translation is corrected only when shrinking, because zooming in about the focus
            // cannot expose an edge.
            if (scaleFactor < 1) {
                if (x < -imageView.maxTranslateX)
                	imageView.matrix.postTranslate(-(x + imageView.maxTranslateX), 0);
                else if (x > 0)
                	imageView.matrix.postTranslate(-x, 0);
                if (y < -imageView.maxTranslateY)
                	imageView.matrix.postTranslate(0, -(y + imageView.maxTranslateY));
                else if (y > 0)
                	imageView.matrix.postTranslate(0, -y);
            }
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
    	// Mode 2 marks a pinch, and the touch listener's drag branch runs only in mode 1.
    	imageView.mode = 2;
        return true;
    }
    
}
