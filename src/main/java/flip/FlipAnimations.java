package flip;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.widget.ViewAnimator;

public class FlipAnimations {
    /**
     * 创建两个动画实例并启动。
     * 第一个动画翻转视图(从0到90度，或从0到 -90 度，取决于方向)
     * 第二个动画翻转视图 (从 -90 到0度, 或从 90 到0度，取决于方向)
     *
     * @param viewAnimator
     *            we want to animate
     * @param direction
     *            the direction of the animation
     */
    public static void flipToNext(final ViewAnimator viewAnimator,
                                  final SlideDirection direction) {
        final View fromView = viewAnimator.getCurrentView();
        final int current = viewAnimator.getDisplayedChild();
        // Wraps to the first child after the last, e.g. 3 children at index 2 gives 0; a
        // ViewAnimator with no children throws ArithmeticException here.
        final int nextIndex = (current + 1) % viewAnimator.getChildCount();
        final View toView = viewAnimator.getChildAt(nextIndex);
        // Wrapping back reverses the direction so the last-to-first flip mirrors the others; with
        // one child nextIndex equals current and the direction is kept.
        final SlideDirection actualDirection = nextIndex < current ? direction.opposite()
                : direction;
        // Each half lasts 300 ms, so a full flip takes 600 ms.
        final Animation[] animations = createFlipAnimations(fromView, toView,
                actualDirection, 300, null);

        // Animations must be set before showNext(), which starts them.
        viewAnimator.setOutAnimation(animations[0]);
        viewAnimator.setInAnimation(animations[1]);
        viewAnimator.showNext();
    }

    /**
     * @param fromView 这个视图从当前屏幕移开
     * @param toView 这个视图移动到当前屏幕
     * @param direction 动画的方向
     * @param duration 每个动画part的持续时间
     * @param interpolator 要使用的插补器，如果空值默认为 {@link AccelerateInterpolator}
     * @return 一个有两个动画的数组:
     *         [0] for the first half: rotating the old view to 90 or -90
     *         [1] for the second half: rotating the new view from -90 or 90 to 0
     */
    public static Animation[] createFlipAnimations(final View fromView, final View toView,
                                                   final SlideDirection direction,
                                                   final long duration, final Interpolator interpolator) {

        final Animation[] animations = new Animation[2];

        // Both halves pivot on fromView's centre, so toView turns about the same point; a view not
        // yet laid out has size 0 and pivots on its top-left corner.
        final float centerX = fromView.getWidth() / 2.0f;
        final float centerY = fromView.getHeight() / 2.0f;
        final float scale = 0.75f;
        Animation rotateAnimation = new Rotate3dAnimation(direction
                .getFirstDegrees(), direction.getEndDegrees(), centerX,
                centerY, scale, ScaleType.SCALE_DOWN);

        rotateAnimation.setDuration(duration);
        // Keeps the old view edge-on at ±90 degrees until it is hidden.
        rotateAnimation.setFillAfter(true);
        // Each half gets its own interpolator instance when none is given.
        rotateAnimation.setInterpolator(null == interpolator ? new AccelerateInterpolator()
                : interpolator);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(rotateAnimation);
        animations[0] = set;
        rotateAnimation = new Rotate3dAnimation(direction.getStartDegrees(), direction
                .getLastDegrees(), centerX, centerY, scale, ScaleType.SCALE_UP);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(null == interpolator ? new AccelerateInterpolator()
                : interpolator);
        // Starts the second half exactly when the first ends, at ±90 degrees where neither view is
        // visible.
        rotateAnimation.setStartOffset(duration);
        set = new AnimationSet(true);
        set.addAnimation(rotateAnimation);
        animations[1] = set;
        return animations;
    }
}
