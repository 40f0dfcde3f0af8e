package payments

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import payment.methods.AvailablePaymentMethodUiModel

/**
 * The semantics of a payment method's row, by [kind]. Kind 1 (the method's name in
 * app.ui12.SaveAndPaymentLambda) reads the method's name, or nothing when no method is chosen.
 */
class PaymentSemanticsLambda(
    @JvmField val paymentMethod: AvailablePaymentMethodUiModel?,
    @JvmField val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            1 -> receiver.contentDescription = paymentMethod?.name.orEmpty()
        }
    }
}
