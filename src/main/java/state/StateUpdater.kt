package state

import androidx.compose.runtime.MutableState

/**
 * Writes a value coming from a screen control back into the [state] it was built with. Kind 7 is
 * the value picker of a cleaning-mode row: each change stores the picked value as the selected one.
 */
class StateUpdater(val caseIndex: Int, val state: MutableState<*>) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<Any?>
        when (caseIndex) {
            7 -> target.value = p1 as Int
            else -> throw IllegalArgumentException("Unknown StateUpdater kind $caseIndex")
        }
    }
}
