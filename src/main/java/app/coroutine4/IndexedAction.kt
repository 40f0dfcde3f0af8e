package app.coroutine4

/**
 * A click action handed to a clickable modifier or to a node's semantics, as a merged lambda class
 * whose [kind] names the place that builds it (13: a remote-control card, 18: a themed button,
 * 27 to 29: the freezer, chill-cavity and chill-drinks tiles). Every kind runs [action] and
 * reports the click as handled, as a semantics click action does.
 */
class IndexedAction(
    val kind: Int,
    private val action: () -> Unit,
) : () -> Boolean {

    override fun invoke(): Boolean {
        action()
        return true
    }
}
