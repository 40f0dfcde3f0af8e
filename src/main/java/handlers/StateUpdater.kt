package handlers

import androidx.compose.runtime.MutableState

/**
 * Writes a value coming from a screen control back into the [state] it was built with. Kind 5 is
 * the appliance-name field: each edit stores the new text as the current name.
 */
class StateUpdater(val caseIndex: Int, val state: MutableState<*>) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<Any?>
        when (caseIndex) {
            5 -> target.value = p1 as String?
            else -> throw IllegalArgumentException("Unknown StateUpdater kind $caseIndex")
        }
    }
}
