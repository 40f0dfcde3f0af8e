package app.cavity

import app.oven2.ItemType
import appliance.oven.CavityPosition
import callbacks.SuspendAction

/**
 * Forwards a single value to [action] together with [argument]; [kind] selects
 * whether the value goes first (an item) or second (a flag).
 */
class CallbackAdapter(
    private val action: SuspendAction<Any?, Any?>,
    private val argument: CavityPosition,
    private val kind: Int,
) : Function1<Any, Unit> {
    /**
     * A value of the wrong type for the chosen kind fails here with a ClassCastException.
     */
    override fun invoke(value: Any) {
        if (kind == 0) {
            // Kind 0 passes the value first, as an ItemType; every other kind passes it second, as
            // a Boolean.
            action.invoke(value as ItemType, argument)
        } else {
            action.invoke(argument, value as Boolean)
        }
    }
}
