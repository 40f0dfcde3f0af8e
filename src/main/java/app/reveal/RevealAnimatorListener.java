/*
 * Animator listener that runs one of two behaviours on a reveal view, chosen by mode. In mode 0 it
 * builds the reveal cache when the animation starts and destroys it when the animation ends. In
 * every other mode it sets the reveal radius to Float.MAX_VALUE at the end. RevealFrameLayout
 * reads that value as reaching the furthest corner, so the view ends fully shown.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    /**
     * 0 handles the cache, and any other value resets the radius when the animation ends.
     */
    public final int mode;
    public final CircularRevealView target;

    public RevealAnimatorListener(CircularRevealView circularRevealView, int i) {
        this.mode = i;
        this.target = circularRevealView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                this.target.destroyCircularRevealCache();
                return;
            default:
                // The state is read, changed and written back because getRevealInfo returns a new
                // object, so changing it alone would not affect the view.
                CircularRevealView circularRevealView = this.target;
                RevealState revealInfo = circularRevealView.getRevealInfo();
                // Float.MAX_VALUE marks an unbounded radius, and isOpaque then treats the view as
                // fully revealed.
                revealInfo.radius = Float.MAX_VALUE;
                circularRevealView.setRevealInfo(revealInfo);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                this.target.buildCircularRevealCache();
                return;
            default:
                // The adapter's start callback does nothing, so non-zero modes act only at the
                // end.
                super.onAnimationStart(animator);
                return;
        }
    }
}
