/*
 * Semantics block that sets a node's text to the payment method model's name, wrapped in an
 * AnnotatedString; kind decides whether a null model is tolerated.
 */
package app.checkout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import payment.methods.AvailablePaymentMethodUiModel

class SemanticsClearLambda(
    private val model: AvailablePaymentMethodUiModel?,
    private val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {
    // Kind 0 requires a model; any other kind falls back to an empty text.
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                // The !! throws NullPointerException before any text is set when model is null.
                val label = model!!.name
                receiver.text = AnnotatedString(label)
            }
            else -> {
                val label = model?.name ?: ""
                receiver.text = AnnotatedString(label)
            }
        }
    }
}
