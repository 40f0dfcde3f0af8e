package app.checkout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import payment.methods.AvailablePaymentMethodUiModel

class SemanticsClearLambda(
    private val model: AvailablePaymentMethodUiModel?,
    private val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {
    // Kind 0 requires a model; any other kind falls back to an empty text.
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Kind 0 throws a NullPointerException when the model is null; other kinds set an empty
        // label instead.
        when (kind) {
            0 -> {
                val label = model!!.label
                q1.v_2.p(receiver, s1.g(6, label, null))
            }
            else -> {
                val label = model?.label ?: ""
                q1.v_2.p(receiver, s1.g(6, label, null))
            }
        }
    }
}
