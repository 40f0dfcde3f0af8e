package testsupport

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Real touches, where [AppDriver] invokes a node's click action: what a user can reach is what is drawn. */
object TouchDriver {

    /**
     * Taps the middle of the first clickable node whose texts hold [text], as a finger does: the node must have a
     * size on the screen, and what is drawn there (not necessarily that node) gets the touch.
     */
    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, AppDriver.root(activity), text)

    /** [tap] in the app's window (a dialog is a window of its own) that shows a clickable node holding [text]. */
    fun tapInWindows(text: String) {
        val window = RemoteDriver.windowViews().last { clickable(it.semanticsOwner.unmergedRootSemanticsNode, text) != null }
        tap(window.view.rootView, window.semanticsOwner.unmergedRootSemanticsNode, text)
    }

    private fun clickable(root: SemanticsNode, text: String) =
        AppDriver.nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in AppDriver.texts(it) }

    private fun tap(window: View, root: SemanticsNode, text: String) {
        val node = clickable(root, text) ?: throw AssertionError("No clickable \"$text\" in ${AppDriver.texts(root)}")
        val at = node.boundsInWindow
        assertTrue("\"$text\" is drawn at $at", at.width > 0 && at.height > 0)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time + 50, action, at.center.x, at.center.y, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        AppDriver.settle(1_500) { false }
    }

    /**
     * Swipes a finger [distance] px up the middle of the window, as a user scrolls a screen down: DOWN, several MOVEs
     * (the looper runs between them), UP.
     */
    fun swipeUp(activity: Activity, distance: Float) {
        val view = activity.window.decorView
        val x = view.width / 2f
        val from = view.height * 0.8f
        val start = SystemClock.uptimeMillis()
        (0..10).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, from - distance * step / 10, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        AppDriver.settle(1_500) { false }
    }
}
