/*
 * Runnable that reposts itself every 25 ms to drive the grid's scrolling. While an item is dragged
 * within three child heights of the top or bottom edge, it scrolls 20 px per tick. Otherwise an
 * untouched fling moves the grid by its velocity, decaying by 0.9 per tick.
 */
package com.ixrelor.view;

class AutoScrollRunnable implements Runnable {
	final DraggableGridView gridView;
	
	AutoScrollRunnable(final DraggableGridView v){
		gridView = v;
	}
	
	@Override
	public void run() {
        if (gridView.dragged != -1) {
        	if (gridView.lastY < gridView.childSize * 3  &&  gridView.scroll > 0)
        		gridView.scroll -= 20;
        	else if (gridView.lastY > gridView.getBottom() - gridView.getTop() - gridView.childSize * 3  &&  
        			gridView.scroll < gridView.getMaxScroll())
        		gridView.scroll += 20;
            
        }
        else if (gridView.flingVelocity != 0f   &&   !gridView.touching) {
    		gridView.scroll += gridView.flingVelocity;
    		gridView.flingVelocity *= .9;
    		// A velocity of 1 falls below 0.25 after 14 ticks and is then zeroed, which stops the
    		// fling.
    		if (Math.abs(gridView.flingVelocity) < .25)
    			gridView.flingVelocity = 0f;
    		
        }
        
        // The scroll is clamped and laid out again on every tick, even when nothing changed.
        gridView.clampScroll();
        gridView.onLayout(true, gridView.getLeft(), gridView.getTop(), gridView.getRight(), 
        		gridView.getBottom());
		gridView.handler.postDelayed(this, 25L);
		
	}

}
