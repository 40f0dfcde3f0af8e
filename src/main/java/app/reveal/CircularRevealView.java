/*
 * Contract for views that draw through a circular reveal. It lets callers read and write the
 * reveal state, scrim colour and overlay drawable. drawSuper and isOpaqueSuper expose the plain
 * view's own draw and opacity, bypassing the reveal.
 */
package app.reveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface CircularRevealView {
    void buildCircularRevealCache();

    void destroyCircularRevealCache();

    void drawSuper(Canvas canvas);

    boolean isOpaqueSuper();

    int getCircularRevealScrimColor();

    /**
     * In RevealFrameLayout this returns a new object, so changes take effect only after being
     * passed back to setRevealInfo.
     */
    RevealState getRevealInfo();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int color);

    void setRevealInfo(RevealState revealInfo);
}
