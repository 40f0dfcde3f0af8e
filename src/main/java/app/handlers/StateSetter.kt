/*
 * Writes a value into a shared MutableState chosen by mode. Modes 0 and 1 store the second
 * argument directly. Mode 2 and every other mode treat the arguments as a LifecycleOwner and a
 * Lifecycle.Event and derive a Boolean from the event.
 */
package app.handlers

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import wellbeing.WellbeingTimerOption
import app.connectivity2.FeatureKey2
import app.ui11.caldatia.BooleanStates

class StateSetter(@JvmField val mode: Int, @JvmField val state: MutableState<Any?>) :
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> (state as MutableState<FeatureKey2?>).value = p2 as FeatureKey2?
            1 -> (state as MutableState<WellbeingTimerOption?>).value = p2 as WellbeingTimerOption?
            2 -> {
                val lifecycleOwner = p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                val mutableState = state as MutableState<Boolean>
                when (event) {
                    // The state is written only when it would change: ON_START sets true, ON_STOP
                    // sets false, and every other event leaves the value as it is.
                    Lifecycle.Event.ON_START -> if (!BooleanStates.isTrue(mutableState)) state.value = true
                    Lifecycle.Event.ON_STOP -> if (BooleanStates.isTrue(mutableState)) state.value = false
                    else -> {}
                }
            }
            else -> {
                val lifecycleOwner = p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                val mutableState = state as MutableState<Boolean>
                // Unlike mode 2, every event overwrites the value here: ON_RESUME gives true, and
                // any other event, such as ON_PAUSE or ON_START, gives false.
                mutableState.value = event == Lifecycle.Event.ON_RESUME
            }
        }
        return Unit
    }
}
