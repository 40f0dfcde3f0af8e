package app.ui.risk

/**
 * The click action handed to a semantics onClick: runs [onClick] and reports the click as
 * handled. [kind] tells which composable built it.
 */
class ClickAction(
    @JvmField val kind: Int,
    @JvmField val onClick: () -> Unit,
) : () -> Boolean {
    override fun invoke(): Boolean {
        onClick()
        return true
    }
}
