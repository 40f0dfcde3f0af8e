package app.reveal

import android.app.Application
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The circular reveal container: how far it is revealed, and when it counts as opaque. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RevealFrameLayoutTest {

    private fun layout(): RevealFrameLayout =
        RevealFrameLayout(RuntimeEnvironment.getApplication()).apply {
            setBackgroundColor(Color.WHITE)
            layout(0, 0, 300, 400)
        }

    @Test
    fun aCircleReachingTheFurthestCornerIsTheWholeViewAndOpaque() {
        val view = layout()
        assertNull(view.revealInfo)

        view.setRevealInfo(RevealState(0f, 0f, 650f))

        // Stored as "whole view", read back as the distance to the furthest corner (300, 400).
        assertEquals(500f, view.revealInfo!!.radius, 0.001f)
        assertTrue(view.isOpaque)
    }

    @Test
    fun aSmallerCircleKeepsItsRadiusAndIsNotOpaque() {
        val view = layout()

        view.setRevealInfo(RevealState(150f, 200f, 100f))

        val info = view.revealInfo!!
        assertEquals(150f, info.centerX, 0f)
        assertEquals(100f, info.radius, 0f)
        assertFalse(view.isOpaque)
    }
}
