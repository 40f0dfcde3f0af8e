package app.checkout.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Starts the PayPal session of [viewModel]'s PayPal component for the payment [reference] (in
 * [currencyCode]); without a component nothing starts.
 */
class PayPalSessionLambda(
    val viewModel: CheckoutViewModel,
    val currencyCode: String,
    val reference: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.payPalComponent?.startSession(reference)
    }
}
