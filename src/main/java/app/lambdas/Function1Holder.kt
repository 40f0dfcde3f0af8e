package app.lambdas

/** An accessibility click ([kind]: the screen it belongs to) that runs [onClick]. */
class Function1Holder(val kind: Int, private val onClick: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        onClick()
        return true
    }
}

/** The content type of item [index] of a lazy list of [items] ([kind] 1: the item's class name). */
class IndexLambda(val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items.getOrNull(index)?.let { it::class.java.name }
}
