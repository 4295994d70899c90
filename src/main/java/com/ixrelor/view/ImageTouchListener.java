package com.ixrelor.view;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {
	final TouchImageView imageView;
	
	ImageTouchListener(final TouchImageView v){
		imageView = v;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The scale detector runs first so that onScaleBegin can set mode 2 before the switch
		// reads it. Only mode 1 pans the image.
		imageView.scaleDetector.onTouchEvent(event);
		imageView.matrix.getValues(imageView.matrixValues);
		
		final float x = imageView.matrixValues[Matrix.MTRANS_X];
        final float y = imageView.matrixValues[Matrix.MTRANS_Y];
        final PointF curr = new PointF(event.getX(), event.getY());
        
		switch (event.getAction()) { 
			//screen touched
	        case MotionEvent.ACTION_DOWN: 
	        	
	        	imageView.lastPoint.set(event.getX(), event.getY());
	        	imageView.startPoint.set(imageView.lastPoint);
	        	
	        	imageView.mode = 1;
	            break; 
	            
	        //when a second finger leaves the screen
	        case MotionEvent.ACTION_POINTER_UP: 
	        	// Lifting one finger of a pinch ends panning instead of switching to the remaining
	        	// finger.
	        	imageView.mode = 0;
	            break; 
	            
	        case MotionEvent.ACTION_UP:
	        	imageView.mode = 0;
	            
	        	//check the degree of action
	        	final int xDiff = (int)Math.abs(curr.x - imageView.startPoint.x);  
	            final int yDiff = (int)Math.abs(curr.y - imageView.startPoint.y);
	            
	            //perform single tap if user moved less than 3 pixels both horizontally and vertically
	            if (xDiff < 3 && yDiff < 3) 
	            	imageView.performClick();
	            break; 
	            
	        //when user moves finger in screen
            case MotionEvent.ACTION_MOVE:
            	
                //if mode is dragging image
                if (imageView.mode == 1) {  
                	
                	//degree of swipe movement domain x and y
                    float deltaX = curr.x - imageView.lastPoint.x;
                    float deltaY = curr.y - imageView.lastPoint.y;
                    
                    //get current scaled image width
                    final float scaleWidth = Math.round(imageView.imageWidth * imageView.scale);  
                    
                    //get current scaled image height (rows and columns of pixels)
                    final float scaleHeight = Math.round(imageView.imageHeight * imageView.scale);  
  
                	//check if user is swiping through image of larger width or larger height
                    if (scaleWidth < imageView.viewWidth) {  
                        // When the scaled image is narrower than the view, horizontal panning is
                        // locked and only the vertical offset is clamped.
                        deltaX = 0;
                        if (y + deltaY > 0)
                            deltaY = -y;
                        else if (y + deltaY < -imageView.maxTranslateY)
                            deltaY = -(y + imageView.maxTranslateY);
                    } 
                    else if (scaleHeight < imageView.viewHeight) {
                        deltaY = 0;
                        if (x + deltaX > 0)
                            deltaX = -x;
                        else if (x + deltaX < -imageView.maxTranslateX)
                            deltaX = -(x + imageView.maxTranslateX);
                    } 
                    else {
                        //scaled image is larger than the view both ways, restrict horizontal and vertical scrolling to its edges
                        deltaX = (x + deltaX > 0) ? -x : (x + deltaX < -imageView.maxTranslateX) ? -(x + imageView.maxTranslateX) : deltaX;
                        deltaY = (y + deltaY > 0) ? -y : (y + deltaY < -imageView.maxTranslateY) ? -(y + imageView.maxTranslateY) : deltaY; 
                    }

                    //move image by deltaX and deltaY pixels
                    imageView.matrix.postTranslate(deltaX, deltaY);  
                    //save the current touch location
                    imageView.lastPoint.set(curr.x, curr.y);
                }
                break;
	    }
		imageView.setImageMatrix(imageView.matrix);
        imageView.invalidate();
		// Every event is consumed, so the view keeps receiving the whole gesture.
		return true;
	}

}
