package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.care.cycle.VoiceCommandDispatcher
import app.payment.ui.PaymentErrorState
import app.payment.ui.PaymentMethodsState
import app.payment.ui.PaymentMethodsViewModel
import app.payment.ui.loadPaymentMethodsCoroutine
import app.snackbar.SnackbarMessage
import checkout.StatefulViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import payment.methods.AvailablePaymentMethodUiModel

/*
 * The payment method screen's calls on its list view model (app.payment.ui.PaymentMethodsState).
 */

/** Hands the text of each snackbar message that [viewModel] emits to [onEvent] while the screen is shown. */
@Composable
fun CollectEvents(viewModel: PaymentMethodsState, onEvent: suspend (String) -> Unit) {
    LaunchedEffect(viewModel) {
        (viewModel.sideEffectFlow as Flow<*>).collect { event ->
            if (event is SnackbarMessage) onEvent(event.message)
        }
    }
}

/**
 * Loads the payment methods into this view model's state, in its own scope; the environment and
 * client key that come with them go to the checkout's shared payment state that [viewModel] keeps.
 */
fun PaymentMethodsState.loadPaymentMethods(viewModel: PaymentMethodsViewModel): Job {
    val sharedState = viewModel.sharedState
    // Kind 17 of the dispatcher stores the two values in the shared state.
    val callback = VoiceCommandDispatcher(
        2, sharedState, PaymentErrorState::class.java, "setEnvironmentAndClientKey",
        "setEnvironmentAndClientKey(Ljava/lang/String;Ljava/lang/String;)V", 0, 17,
    )
    return StatefulViewModel.launch(this) { loadPaymentMethodsCoroutine(this@loadPaymentMethods, callback) }
}

/**
 * The payment method list for a list that may be missing (the loaded state holds null when the
 * payment service's answer could not be read): nothing is drawn then, as for an empty list.
 */
@Composable
internal fun PaymentMethodList(
    availableMethods: List<AvailablePaymentMethodUiModel>?,
    onPaymentMethodSelected: (AvailablePaymentMethodUiModel) -> Unit,
) {
    PaymentMethodList(availableMethods = availableMethods.orEmpty(), onPaymentMethodSelected = onPaymentMethodSelected)
}
