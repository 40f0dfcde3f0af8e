package stateupdates

import androidx.compose.runtime.MutableState

/**
 * Writes a value back into the [state] it was built with. Kind 3 is handed to a robot's
 * apply-command action, which writes its result back through it into the screen's state.
 */
class StateUpdater(val caseIndex: Int, val state: MutableState<*>) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<Any?>
        when (caseIndex) {
            3 -> target.value = p1
            else -> throw IllegalArgumentException("Unknown StateUpdater kind $caseIndex")
        }
    }
}
