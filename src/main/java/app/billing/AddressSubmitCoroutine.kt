package app.billing

import kotlinx.coroutines.CoroutineScope

/**
 * The block the address form's save button launches on the view model's background context: it
 * submits the form through [CheckoutAddressViewModel.onContinueClick], which checks the delivery
 * and billing groups alike. [deliveryForm] says which form's button was pressed (the delivery one
 * when true); the submission is the same for both. The trailing continuation is the completion the
 * compiled launcher passes (null).
 */
class AddressSubmitCoroutine(
    private val viewModel: CheckoutAddressViewModel,
    val deliveryForm: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onContinueClick()
    }
}
