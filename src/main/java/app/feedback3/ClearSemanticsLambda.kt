package app.feedback3

import app.labels.LabelSource
import androidx.compose.ui.semantics.contentDescription

internal class ClearSemanticsLambda(
    private val enabled: Boolean,
    private val valueProvider: LabelSource,
    private val kind: Int
) : Function1<q1.l_2, Unit> {
    /**
     * Both branches do the same work and differ only in the tag passed to SemanticsActionLambda,
     * so the kind value decides which action variant gets attached.
     */
    override fun invoke(clearAndSetSemantics: q1.l_2) {
        when (kind) {
            0 -> {
                // The action is attached only when disabled; an enabled node gets no action from
                // here, only the enabled flag and the label.
                if (!enabled) {
                    q1.v_2.h(clearAndSetSemantics, null, SemanticsActionLambda(0, enabled))
                }
                q1.v_2.n(clearAndSetSemantics, enabled)
                clearAndSetSemantics.contentDescription = valueProvider.label()
            }

            else -> {
                if (!enabled) {
                    q1.v_2.h(clearAndSetSemantics, null, SemanticsActionLambda(1, enabled))
                }
                q1.v_2.n(clearAndSetSemantics, enabled)
                clearAndSetSemantics.contentDescription = valueProvider.label()
            }
        }
    }
}
