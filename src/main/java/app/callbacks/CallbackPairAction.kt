package app.callbacks

/**
 * A control's callback that opens one of the cleaning screen's sheets: it hands its [code] (21 to
 * 27, one per sheet) to [primary]; [secondary] is the pair's other handler, which closes it.
 */
class CallbackPairAction(
    val primary: (Any) -> Unit,
    val secondary: (Any) -> Unit,
    val code: Int,
) : () -> Unit {
    override fun invoke() {
        primary(code)
    }
}
