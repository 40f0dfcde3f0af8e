// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package namingactions

import androidx.compose.runtime.MutableState
import app.events.EventSink

/** The keyboard's done action on the naming page ([kind] 15): hides the keyboard and sends the name. */
class NameDone(
    private val keyboard: platform.KeyboardHandle, private val page: provisioning.NamingPage,
    private val events: EventSink, private val name: MutableState<Any?>, val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        keyboard.hide()
        name.value?.let { events.send(it) }
        return Unit
    }
}
