package app.appliance.ui

/**
 * The toggle handler of a settings list row, in the shape app/screens/CartContentLambda.java builds
 * it (kind 18, beside the composable [DispatchLambda]): a switch change hands the row's [item] to
 * [onClick], which toggles it.
 */
class DispatchLambda(
    private val kind: Int,
    private val onClick: Function1<Any?, Unit>,
    private val item: Any?,
) : (Any?) -> Unit {
    override fun invoke(checked: Any?) {
        // Kind 18 is the only kind its callers build.
        onClick(item)
    }
}
