/*
 * Rotates a view about the Y axis through a pivot point, moving the angle from fromDegrees to
 * toDegrees. Each frame it also scales the view about the same pivot by a factor the ScaleType
 * computes from scale and the current time. The Camera is created in initialize(), which must run
 * before applyTransformation.
 */
package flip;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float pivotX;
    private final float pivotY;
    private float scale;
    private Camera camera;
    private final ScaleType scaleType;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float pivotX,
                             float pivotY, float scale, ScaleType scaleType) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // Any scale outside the open range 0 to 1 falls back to 0.75; for example 1.2 or 0 both
        // become 0.75.
        this.scale = scale <= 0 || scale >= 1 ? 0.75f : scale;
        this.scaleType = scaleType == null ? ScaleType.SCALE_CYCLE : scaleType;
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime,
                                       Transformation transformation) {

        final float fromDegrees = this.fromDegrees;
        // Linear in interpolatedTime: going from 0 to -90, a time of 0.5 gives -45.
        float degrees = fromDegrees
                + (toDegrees - fromDegrees) * interpolatedTime;
        final float pivotX = this.pivotX;
        final float pivotY = this.pivotY;
        final Camera camera = this.camera;

        final Matrix matrix = transformation.getMatrix();
        camera.save();

        camera.rotateY(degrees);

        camera.getMatrix(matrix);
        camera.restore();

        // Moving the pivot to the origin before the camera matrix and back after it makes the
        // rotation turn around the pivot instead of the top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);

        matrix.preScale(scaleType.getScale(scale, interpolatedTime),
                scaleType.getScale(scale, interpolatedTime), pivotX, pivotY);
    }
}
