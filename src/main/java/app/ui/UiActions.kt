package app.ui

/**
 * The screens' click actions that capture nothing; [kind] names the action.
 * Kind 9 is the water hardness setting's info click, which opens nothing of its own.
 */
class UiActions(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> Unit
        }
    }
}
