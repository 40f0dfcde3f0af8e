package app.oven2

import S2.w_2

class OvenActionInvoker(
    private val target: w_2?,
    private val action: (() -> Any?)?,
    private val kind: Int,
) : () -> Unit {

    /**
     * This constructor always uses kind 2, the branch that calls the target only when the action
     * returns true.
     */
    constructor(action: (() -> Any?)?, target: w_2?) : this(target, action, 2)

    // Kinds 0 and 1 always call the target first; any other kind calls it only when the action returns true.
    override fun invoke() {
        when (kind) {
            0 -> {
                target!!.u()
                action!!.invoke()
            }
            1 -> {
                target!!.u()
                action!!.invoke()
            }
            else -> {
                // A null action, a non-Boolean result or false leaves the target uncalled; a
                // non-Boolean, non-null result makes this cast throw.
                val viaViewModel = action?.invoke() as Boolean?
                if (viaViewModel == true) target?.u()
            }
        }
    }
}
