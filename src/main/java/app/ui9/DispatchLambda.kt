package app.ui9

import app.payment.ui.SharedPaymentsState

/**
 * A state update that a view model's updateState applies, picked by [kind]; it captures the
 * view model ([owner]) and two text values.
 * - 1: the payments state with [first] as its environment and [second] as its client key.
 * Any other kind, or a state of another type, leaves the state as it is.
 */
class DispatchLambda(
    val owner: Any?,
    val first: String?,
    val second: String?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        1 -> if (state is SharedPaymentsState) state.copy(environment = first, clientKey = second) else state
        else -> state
    }
}
