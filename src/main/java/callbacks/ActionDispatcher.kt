package callbacks

/**
 * A callback that hands what it receives on to [onClick] ([kind] 1: the recipe library header's
 * layout coordinates, each time it is positioned). Nothing happens without a callback.
 */
class ActionDispatcher(
    val kind: Int,
    val onClick: ((Any?) -> Any?)?,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        onClick?.invoke(value)
    }
}
