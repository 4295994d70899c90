/*
 * Animates a view's height between 0 and a target, growing it when expanding and shrinking it to
 * nothing, then hiding it, when collapsing.
 */
package com.evvira.dashboard;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandCollapseAnimation extends Animation {
    final View view;
    final int targetHeight;
    final boolean expanding;

    ExpandCollapseAnimation(boolean expand, int targetHeight, View view) {
        this.expanding = expand;
        this.targetHeight = targetHeight;
        this.view = view;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight;
        if (expanding) {
            // With targetHeight 200 and interpolatedTime 0.25, expanding gives 50 and collapsing
            // gives 150.
            newHeight = (int) (targetHeight * interpolatedTime);
        } else {
            newHeight = (int) (targetHeight * (1 - interpolatedTime));
        }
        view.getLayoutParams().height = newHeight;
        view.requestLayout();

        // Only at the very end of a collapse is the view set GONE, so it takes no space once its
        // height reaches 0.
        if (interpolatedTime == 1 && !expanding) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
