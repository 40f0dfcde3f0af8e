/*
 * Builds an accessibility content description from a fixed prefix and one of two texts, picked by
 * a Boolean state.
 */
package app.ui.risk

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class SemanticsTextLambda(
    private val prefix: String,
    private val activeValue: String,
    private val inactiveValue: String,
    private val checkedState: MutableState<Boolean>,
    private val variant: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Every variant sets prefix plus activeValue while checkedState is true, else inactiveValue.
     * For example, Sound with on and off gives Sound on while checked. The state is read on each
     * call.
     */
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> semanticsPropertyReceiver.contentDescription =
                prefix + (if (checkedState.value) activeValue else inactiveValue)
            1 -> semanticsPropertyReceiver.contentDescription =
                prefix + (if (checkedState.value) activeValue else inactiveValue)
            else -> semanticsPropertyReceiver.contentDescription =
                prefix + (if (checkedState.value) activeValue else inactiveValue)
        }
    }
}
