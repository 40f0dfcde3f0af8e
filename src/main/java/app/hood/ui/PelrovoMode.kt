package app.hood.ui

/**
 * Per-index lambdas of the lazy grids, merged by the build and told apart by [kind]: kind 5 gives
 * the content type of the item at an index (its class name, so items of one kind share their
 * layout). Any other kind gives no content type.
 */
class PelrovoMode(val kind: Int, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        5 -> items.getOrNull(index)?.javaClass?.name
        else -> null
    }
}
