package drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.math.MathUtils;

import app.reveal.CircularRevealView;
import app.reveal.RevealState;

/**
 * Draws a view that takes part in a circular reveal: the view is clipped to the reveal circle,
 * then the scrim colour and the overlay drawable are drawn on top. The view hands its draw() here
 * and draws itself through {@link CircularRevealView#drawSuper}.
 */
public final class RevealHelper {
    /** The view being revealed, as its reveal interface. */
    public final CircularRevealView host;
    /** The same view, as a View. */
    public final View view;
    public final Path revealPath = new Path();
    public final Paint revealPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final Paint scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The current reveal, or null when none is set. */
    public RevealState revealInfo;
    public Drawable overlayDrawable;

    public RevealHelper(CircularRevealView host) {
        this.host = host;
        this.view = (View) host;
        this.view.setWillNotDraw(false);
        this.scrimPaint.setColor(Color.TRANSPARENT);
    }

    /** Sets the reveal; a radius that already reaches every corner counts as no clip at all. */
    public void setRevealInfo(RevealState info) {
        if (info == null) {
            revealInfo = null;
        } else {
            if (revealInfo == null) {
                revealInfo = new RevealState(info);
            } else {
                revealInfo.set(info);
            }
            float furthest = MathUtils.distanceToFurthestCorner(info.centerX, info.centerY, 0.0f, 0.0f, view.getWidth(), view.getHeight());
            if (MathUtils.geq(info.radius, furthest, 1.0E-4f)) {
                revealInfo.radius = RevealState.INVALID_RADIUS;
            }
        }
        updateRevealPath();
        view.invalidate();
    }

    private void updateRevealPath() {
        revealPath.rewind();
        if (revealInfo != null) {
            revealPath.addCircle(revealInfo.centerX, revealInfo.centerY, revealInfo.radius, Path.Direction.CW);
        }
    }

    private boolean shouldClip() {
        return revealInfo != null && !revealInfo.isInvalid();
    }

    private boolean shouldDrawScrim() {
        return Color.alpha(scrimPaint.getColor()) != 0;
    }

    public void draw(Canvas canvas) {
        if (shouldClip()) {
            int count = canvas.save();
            canvas.clipPath(revealPath);
            host.drawSuper(canvas);
            if (shouldDrawScrim()) {
                canvas.drawRect(0.0f, 0.0f, view.getWidth(), view.getHeight(), scrimPaint);
            }
            canvas.restoreToCount(count);
        } else {
            host.drawSuper(canvas);
            if (shouldDrawScrim()) {
                canvas.drawRect(0.0f, 0.0f, view.getWidth(), view.getHeight(), scrimPaint);
            }
        }
        drawOverlayDrawable(canvas);
    }

    /** The overlay drawable is drawn at its intrinsic size, centred on the reveal's centre. */
    private void drawOverlayDrawable(Canvas canvas) {
        if (overlayDrawable == null || revealInfo == null) {
            return;
        }
        Rect bounds = overlayDrawable.getBounds();
        float dx = revealInfo.centerX - bounds.width() / 2.0f;
        float dy = revealInfo.centerY - bounds.height() / 2.0f;
        canvas.translate(dx, dy);
        overlayDrawable.draw(canvas);
        canvas.translate(-dx, -dy);
    }
}
