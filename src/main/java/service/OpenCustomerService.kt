package service

import actions.ActionDispatcher
import android.content.Context
import androidx.compose.runtime.MutableState
import support.CustomerService

/** The customer service could not be reached. */
object CustomerServiceUnavailable

/**
 * Opens the customer service when it can be reached; [availability] receives whether it can, and
 * when it cannot, that is dispatched instead.
 */
suspend fun openCustomerService(
    context: Context,
    service: CustomerService,
    dispatcher: ActionDispatcher,
    availability: MutableState<Boolean>,
) {
    val available = service.isAvailable()
    availability.value = available
    if (available) service.open(context) else dispatcher.dispatch(CustomerServiceUnavailable)
}
