package app.reveal

import android.animation.ObjectAnimator
import android.app.Application
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A reveal animation on the container: it drives the circle through its property, and the end listener leaves the view fully shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RevealAnimatorListenerTest {

    private fun layout(): RevealFrameLayout =
        RevealFrameLayout(RuntimeEnvironment.getApplication()).apply {
            setBackgroundColor(Color.WHITE)
            layout(0, 0, 300, 400)
        }

    @Test
    fun aFinishedRevealLeavesTheWholeViewShownAndOpaque() {
        val view = layout()
        val animator = ObjectAnimator.ofObject(
            view, RevealInfoProperty.CIRCULAR_REVEAL, RevealInfoEvaluator(),
            RevealState(150f, 200f, 0f), RevealState(150f, 200f, 100f),
        )
        animator.addListener(RevealAnimatorListener(view, 1))

        animator.start()
        animator.setCurrentFraction(0.5f)
        // Half way the circle is clipped at half its final radius.
        assertEquals(50f, view.revealInfo!!.radius, 0.001f)
        assertFalse(view.isOpaque)
        animator.end()

        // Unclipped: read back as the distance from the centre to the furthest corner.
        assertEquals(250f, view.revealInfo!!.radius, 0.001f)
        assertTrue(view.isOpaque)
    }

    @Test
    fun theCacheListenerLeavesTheLastCircleAsItIs() {
        val view = layout()
        view.setRevealInfo(RevealState(150f, 200f, 60f))
        val listener = RevealAnimatorListener(view, 0)

        listener.onAnimationStart(ObjectAnimator())
        listener.onAnimationEnd(ObjectAnimator())

        assertEquals(60f, view.revealInfo!!.radius, 0f)
        assertFalse(view.isOpaque)
    }
}
