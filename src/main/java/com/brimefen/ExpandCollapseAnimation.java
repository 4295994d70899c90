/*
 * Animates a view's height between zero and a target height, growing when expanding and shrinking
 * otherwise, and hides the view once a collapse ends.
 */
package com.brimefen;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandCollapseAnimation extends Animation
{
	   final boolean expanding;
	   final int targetHeight;
	   final View target;
    ExpandCollapseAnimation(boolean expanding, int targetHeight, View view)
     {
       this.expanding = expanding;
       this.targetHeight = targetHeight;
       this.target = view;
     }

    protected void applyTransformation(float interpolatedTime, Transformation t) {
    	
       // Height scales linearly with the interpolated time, e.g. a target of 200 at time 0.25
       // gives 50 when expanding and 150 when collapsing.
       int newHeight = expanding ? (int)(targetHeight * interpolatedTime) : (int)(targetHeight * (1.0F - interpolatedTime));
       target.getLayoutParams().height = newHeight;
       target.requestLayout();
       if ((interpolatedTime == 1.0F) && (!expanding))
       {
         this.target.setVisibility(View.GONE);
       }
     }

     public boolean willChangeBounds() {
       return true;
     }
   }
