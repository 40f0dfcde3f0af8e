// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package provisioningactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.heading
import app.events.EventSink

/** A button of the error page that sends event [kind]. */
class ErrorAction(private val events: EventSink, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        events.send(kind)
        return Unit
    }
}

/** A change of the name input ([kind] 1): keeps the new name. */
class NameChange(private val events: EventSink, private val name: MutableState<Any?>, val kind: Int) : (String) -> Any? {
    override fun invoke(value: String): Any? {
        name.value = value
        return Unit
    }
}

/** The next button ([kind] 0): runs [onNext]. */
class NextAction(val kind: Int, private val onNext: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (onNext as? () -> Any?)?.invoke()
}

/** The save button of the naming page: hides the keyboard and sends the name. */
class SaveName(private val keyboard: platform.KeyboardHandle, private val events: EventSink, private val name: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        keyboard.hide()
        name.value?.let { events.send(it) }
        return Unit
    }
}

/** The semantics of a page block ([kind] 4), or of a block read with a resolver: it is a heading. */
class SemanticsBlock(val source: Any?) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as? androidx.compose.ui.semantics.SemanticsPropertyReceiver)?.heading()
        return Unit
    }
}
