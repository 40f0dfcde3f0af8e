/*
 * Tests AccessibilityAnnouncer, which is built from a Context and a state holding the message and
 * sends the message when announce() is called. The Robolectric shadow of the AccessibilityManager
 * switches accessibility on and off and records every event sent through it.
 */
package app.ui.widgets

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Spoken announcements for screen readers: a non-empty message goes out while accessibility is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessibilityAnnouncerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The announcer reaches the manager through the same application context, so events it sends
     * show up on this manager's shadow.
     */
    private val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    @Test
    fun announcesTheMessageWhenAccessibilityIsOn() {
        shadowOf(manager).setEnabled(true)
        AccessibilityAnnouncer(context, mutableStateOf("Program started")).announce()

        // single() fails on zero or on several events: one announce must send exactly one event.
        val event = shadowOf(manager).sentAccessibilityEvents.single()
        assertEquals(AccessibilityEvent.TYPE_ANNOUNCEMENT, event.eventType)
        assertEquals(listOf<CharSequence>("Program started"), event.text)
        // The event carries the app's package name.
        assertEquals(context.packageName, event.packageName)
    }

    @Test
    fun staysSilentForAnEmptyMessageOrWithAccessibilityOff() {
        shadowOf(manager).setEnabled(true)
        AccessibilityAnnouncer(context, mutableStateOf("")).announce()
        // The empty message is announced while accessibility is still on, so only its emptiness
        // keeps it silent.
        shadowOf(manager).setEnabled(false)
        AccessibilityAnnouncer(context, mutableStateOf("Program started")).announce()
        // One empty list checks both calls: an event from either one fails the test.
        assertTrue(shadowOf(manager).sentAccessibilityEvents.isEmpty())
    }
}
