/*
 * Takes the current text from a shared Compose state and sends it as a spoken announcement event.
 * Nothing is sent when the text is empty or the accessibility manager is missing or disabled.
 */
package app.ui.widgets

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState

class AccessibilityAnnouncer(
    private val context: Context, private val messageState: MutableState<String>) {

    fun announce() {
        val message = messageState.value
        if (message.isNotEmpty()) {
            val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

            if (accessibilityManager?.isEnabled == true) {
                // From API 33 the event is built with its constructor. Older releases use the
                // obtain factory, which is deprecated on newer ones.
                val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    AccessibilityEvent().apply {
                        eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    }
                } else {
                    @Suppress("DEPRECATION")
                    AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                }

                event.className = event.javaClass.name
                event.packageName = context.packageName
                event.text.add(message)

                accessibilityManager.sendAccessibilityEvent(event)
            }
        }
    }
}
