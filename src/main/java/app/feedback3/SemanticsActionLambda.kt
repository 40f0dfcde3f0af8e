package app.feedback3

/**
 * The click action that [ClearSemanticsLambda] gives a disabled item's semantics (kinds 0 and 1): the
 * item is not [enabled], so the click is not performed (false).
 */
internal class SemanticsActionLambda(
    @Suppress("unused") private val kind: Int,
    private val enabled: Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean = enabled
}
