package lambdas

/** An accessibility click (kinds 24 to 29): runs [onClick] and reports the action handled. */
class ClickLambda(val kind: Int, val onClick: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        onClick()
        return true
    }
}

/** The content type of a list's items (kind 2): the item's class name. */
class KeyLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items.getOrNull(index)?.let { it::class.java.name }
}
