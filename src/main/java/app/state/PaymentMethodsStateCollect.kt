package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.payment.ui.PaymentMethodsListViewState
import app.payment.ui.PaymentMethodsState
import kotlinx.coroutines.flow.StateFlow

/** The payment method list's state as Compose state, updated while the screen is shown. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PaymentMethodsState.collectState(): State<PaymentMethodsListViewState> =
    (readOnlyState as StateFlow<PaymentMethodsListViewState>).collectAsState()
