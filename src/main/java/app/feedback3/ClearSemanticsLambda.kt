/*
 * Fills a semantics block for a selectable element: it marks the node selected when enabled is
 * true, uses the label from valueProvider as its content description, and adds a click action only
 * when enabled is false.
 */
package app.feedback3

import app.labels.LabelSource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected

internal class ClearSemanticsLambda(
    private val enabled: Boolean,
    private val valueProvider: LabelSource,
    private val kind: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                if (!enabled) {
                    // Kind 0 and every other kind differ only in the first argument given to
                    // SemanticsActionLambda; the click label passed here is null.
                    clearAndSetSemantics.onClick(null, SemanticsActionLambda(0, enabled))
                }
                clearAndSetSemantics.selected = enabled
                clearAndSetSemantics.contentDescription = valueProvider.label()
            }

            else -> {
                if (!enabled) {
                    clearAndSetSemantics.onClick(null, SemanticsActionLambda(1, enabled))
                }
                clearAndSetSemantics.selected = enabled
                clearAndSetSemantics.contentDescription = valueProvider.label()
            }
        }
    }
}
