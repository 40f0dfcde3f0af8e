package app.oven2

import androidx.navigation.NavController


class OvenActionInvoker(
    private val target: NavController?,
    private val action: (() -> Any?)?,
    private val kind: Int,
) : () -> Unit {

    /**
     * This constructor always uses kind 2, the branch that calls the target only when the action
     * returns true.
     */
    constructor(action: (() -> Any?)?, target: NavController?) : this(target, action, 2)

    // Kinds 0 and 1 always call the target first; any other kind calls it only when the action returns true.
    override fun invoke() {
        when (kind) {
            0 -> {
                target!!.popBackStack()
                action!!.invoke()
            }
            1 -> {
                target!!.popBackStack()
                action!!.invoke()
            }
            else -> {
                // A null action, a non-Boolean result or false leaves the target uncalled; a
                // non-Boolean, non-null result makes this cast throw.
                val viaViewModel = action?.invoke() as Boolean?
                if (viaViewModel == true) target?.popBackStack()
            }
        }
    }
}
