package callbacks

/**
 * The no-op callbacks of the product information screen, merged by the build and told apart by
 * [kind] (12: the default dismiss action and the pending action before the event handler sets one).
 * They capture nothing and do nothing.
 */
class EmptyCallbacks(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
