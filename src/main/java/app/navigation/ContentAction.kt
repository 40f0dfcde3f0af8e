package app.navigation

/**
 * Click actions of the ScreenContent rows; [kind] picks the action: 9 a country row (hands the
 * country's code, the first of the [second] pair, to the selection callback [first]). Kinds 0 (an
 * onboarding step's button) and 7 (an about entry) go to targets that declare no action yet, and
 * do nothing.
 */
class ContentAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            9 -> (first as (Any?) -> Any?).invoke((second as Pair<*, *>).first)
            else -> Unit
        }
    }
}
