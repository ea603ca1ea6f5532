/*
 * Flips a view around the vertical axis through a given pivot while moving it along the camera's
 * depth axis. The animation framework calls initialize first, which creates the Camera, and then
 * calls applyTransformation for each frame. Each frame takes its angle from the start and end
 * degrees and the interpolated time, and moves the view by up to 400 units along z. The camera's
 * result is written into the frame's matrix, which is then shifted so the turn happens about
 * (centerX, centerY).
 */
package animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import i.TextTranslations;

public final class FlipAnimation extends Animation {
    public Camera camera;
    public final float centerX;
    public final float centerY;
    public final float depth;
    public final float endDegrees;
    public final boolean reverse;
    public final float startDegrees;

    public FlipAnimation(float startDegrees, float endDegrees, float centerX, float centerY, boolean reverse) {
        this.startDegrees = startDegrees;
        this.endDegrees = endDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        // Fixed largest z offset; the reverse flag only changes whether the offset grows from 0 to
        // 400 or shrinks from 400 to 0.
        this.depth = 400.0f;
        this.reverse = reverse;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        float endDegrees = this.endDegrees;
        float startDegrees = this.startDegrees;
        float degrees = TextTranslations.interpolate(endDegrees, startDegrees, interpolatedTime, startDegrees);
        Camera camera = this.camera;
        Matrix matrix = transformation.getMatrix();
        // save and restore wrap the per-frame translate and rotate, so one frame's changes never
        // carry into the next frame.
        camera.save();
        // At interpolatedTime 0.25, reverse gives a z offset of 100 and the other branch gives
        // 300, so the two directions mirror each other.
        if (this.reverse) {
            camera.translate(0.0f, 0.0f, this.depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, (1.0f - interpolatedTime) * this.depth);
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // rotate around the center point instead of the origin
        float negativeCenterX = -this.centerX;
        float negativeCenterY = -this.centerY;
        // The pre-translate runs before the camera transform and the post-translate after it, so
        // the pivot is at the origin during the rotation.
        matrix.preTranslate(negativeCenterX, negativeCenterY);
        matrix.postTranslate(this.centerX, this.centerY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The camera is only made here, so applyTransformation must not run before initialize or
        // the camera field is still null.
        this.camera = new Camera();
    }
}
