/*
 * Builds the accessibility semantics for a temperature stepper button: mode 0 describes the
 * increase button, and any other mode describes the decrease button. Each branch picks a content
 * description from enabled and atLimit. It then sets a traversal index and either registers a
 * click action that wraps onClick or marks the node disabled.
 */
package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.traversalIndex
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.dispatch4.ActionDispatcher2
import app.api.Keys

/**
 * Accessibility semantics of the temperature increase (mode 0) or decrease button.
 */
class TemperatureSemantics(
    private val enabled: Boolean,
    private val atLimit: Boolean,
    private val labels: LabelResolver,
    private val current: Int,
    val step: Int,
    private val onClick: Function0<Unit>,
    val mode: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit {
        when (mode) {
            0 -> {
                // At the limit, the label depends only on enabled. Otherwise it announces the
                // value one step up: current 21 with step 1 formats the key with "22". If
                // formatting returns null, the plain text for the key is used.
                val label = when {
                    enabled && atLimit -> ResourceStrings.text(Keys.of("alttext_MaxTemp"))
                    !enabled && atLimit -> ResourceStrings.text(Keys.of("alttext_IncreaseTemp"))
                    else -> {
                        val key = Keys.of("alttext_Temp_Increase")
                        labels.format(key, (current + step).toString()) ?: ResourceStrings.text(key)
                    }
                }
                receiver.contentDescription = label
                receiver.traversalIndex = 2.0f
                // Only an enabled button exposes a click action, so a disabled button offers no
                // action at all.
                if (enabled) {
                    receiver.onClick(null, ActionDispatcher2(9, onClick) as () -> Boolean)
                } else {
                    receiver.disabled()
                }
            }
            else -> {
                // This mirrors the increase branch but uses the value one step down: current 21
                // with step 1 gives "20".
                val label = when {
                    enabled && atLimit -> ResourceStrings.text(Keys.of("alttext_MinTemp"))
                    !enabled && atLimit -> ResourceStrings.text(Keys.of("alttext_DecreaseTemp"))
                    else -> {
                        val key = Keys.of("alttext_Temp_Decrease")
                        labels.format(key, (current - step).toString()) ?: ResourceStrings.text(key)
                    }
                }
                receiver.contentDescription = label
                // The decrease button gets index 1.0 and the increase button 2.0, so the decrease
                // button is visited first.
                receiver.traversalIndex = 1.0f
                if (enabled) {
                    receiver.onClick(null, ActionDispatcher2(14, onClick) as () -> Boolean)
                } else {
                    receiver.disabled()
                }
            }
        }
        return Unit
    }
}
