/*
 * Suspend function object that, given a coroutine scope, collects the repository's checkout event
 * stream into a CheckoutEventCollector built from the payment method type, view model, snackbar
 * host and dialog-visibility flag, and passes that same scope to the collector.
 */
package app.checkout

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.checkout.actions.CheckoutEventCollector
import app.checkout.viewmodel.CheckoutViewModel
import app.intent.CheckoutRepository
import app.checkout.model.PaymentMethodType
import kotlinx.coroutines.CoroutineScope

class CheckoutInitSuspendLambda(
    private val repository: CheckoutRepository,
    private val paymentMethodType: PaymentMethodType,
    private val checkoutViewModel: CheckoutViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val isDialogVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    // Collects checkout events for as long as the scope lives; the collection never completes normally.
    override suspend fun invoke(scope: CoroutineScope) {
        repository.eventChannel.events.collect(
            CheckoutEventCollector(paymentMethodType, checkoutViewModel, scope, snackbarHostState, isDialogVisible, 8)
        )
    }
}
