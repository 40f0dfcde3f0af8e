/*
 * FrameLayout that sends its drawing and opacity checks through a RevealHelper so that its content
 * can be clipped to a circle. Reads and writes of the reveal state, scrim colour and overlay go to
 * the helper. The setters for scrim colour and overlay invalidate the view so the change is
 * redrawn. A reveal radius of Float.MAX_VALUE means fully revealed, and both getRevealInfo and
 * isOpaque handle it specially.
 */
package app.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import drawing.RevealHelper;
import com.google.android.material.math.MathUtils;

public class RevealFrameLayout extends FrameLayout implements CircularRevealView {
    /**
     * Assigned after the FrameLayout constructor returns, so it is still null during any draw or
     * isOpaque call made from inside that constructor.
     */
    public final RevealHelper revealHelper;

    public RevealFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    @Override // android.view.View
    public final void draw(Canvas canvas) {
        RevealHelper revealHelper = this.revealHelper;
        // The null check covers calls made while the superclass constructor is still running.
        if (revealHelper != null) {
            revealHelper.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override // app.reveal.CircularRevealView
    public final void drawSuper(Canvas canvas) {
        super.draw(canvas);
    }

    public Drawable getCircularRevealOverlayDrawable() {
        return this.revealHelper.overlayDrawable;
    }

    @Override // app.reveal.CircularRevealView
    public int getCircularRevealScrimColor() {
        return this.revealHelper.scrimPaint.getColor();
    }

    @Override // app.reveal.CircularRevealView
    public RevealState getRevealInfo() {
        RevealHelper revealHelper = this.revealHelper;
        RevealState revealInfo = revealHelper.revealInfo;
        if (revealInfo == null) {
            return null;
        }
        // The caller gets a new object built from the stored state, and must pass it to
        // setRevealInfo for changes to apply.
        RevealState copy = new RevealState(revealInfo);
        // An unset radius reaches the furthest corner of the view
        if (copy.radius == Float.MAX_VALUE) {
            float centerX = copy.centerX;
            float centerY = copy.centerY;
            View view = revealHelper.view;
            // For example, on a 100 by 50 view centred at (0, 0), the furthest corner is (100,
            // 50), giving a radius of about 111.8.
            copy.radius = MathUtils.distanceToFurthestCorner(centerX, centerY, 0.0f, 0.0f, view.getWidth(), view.getHeight());
        }
        return copy;
    }

    @Override // android.view.View
    public final boolean isOpaque() {
        RevealHelper revealHelper = this.revealHelper;
        if (revealHelper == null) {
            return super.isOpaque();
        }
        // If the plain frame is not opaque, the reveal cannot make it opaque.
        if (!((CircularRevealView) ((FrameLayout) revealHelper.host)).isOpaqueSuper()) {
            return false;
        }
        RevealState revealInfo = revealHelper.revealInfo;
        // A finite radius leaves uncovered areas outside the circle, so the view counts as opaque
        // only when no reveal is set or the radius is unbounded.
        return revealInfo == null || revealInfo.radius == Float.MAX_VALUE;
    }

    @Override // app.reveal.CircularRevealView
    public final boolean isOpaqueSuper() {
        return super.isOpaque();
    }

    @Override // app.reveal.CircularRevealView
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        RevealHelper revealHelper = this.revealHelper;
        revealHelper.overlayDrawable = drawable;
        // Invalidating makes the new overlay show on the next draw pass.
        revealHelper.view.invalidate();
    }

    @Override // app.reveal.CircularRevealView
    public void setCircularRevealScrimColor(int i) {
        RevealHelper revealHelper = this.revealHelper;
        revealHelper.scrimPaint.setColor(i);
        revealHelper.view.invalidate();
    }

    @Override // app.reveal.CircularRevealView
    public void setRevealInfo(RevealState revealInfo) {
        this.revealHelper.setRevealInfo(revealInfo);
    }

    public RevealFrameLayout(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Created after super() returns, which is why draw and isOpaque check for null.
        this.revealHelper = new RevealHelper((CircularRevealView) this);
    }

    @Override // app.reveal.CircularRevealView
    public final void buildCircularRevealCache() {
        RevealHelper revealHelper = this.revealHelper;
        // Only dereferences the helper, and does no other work here.
        revealHelper.getClass();
    }

    @Override // app.reveal.CircularRevealView
    public final void destroyCircularRevealCache() {
        RevealHelper revealHelper = this.revealHelper;
        revealHelper.getClass();
    }
}
