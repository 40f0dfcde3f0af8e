package app.updates

/**
 * State updates merged by the build, told apart by [kind]: kind 4 replaces the screen's state with
 * [value] (the products screen's error state). Any other kind keeps the state.
 */
class StateUpdate(val kind: Int, private val value: Any?) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? = when (kind) {
        4 -> value
        else -> state
    }
}
