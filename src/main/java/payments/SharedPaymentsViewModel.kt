package payments

import androidx.lifecycle.ViewModel
import app.payment.ui.SharedPaymentsState
import kotlinx.coroutines.flow.MutableStateFlow

/** The payment screens' shared state: the payment error, reset when the user retries. */
class SharedPaymentsViewModel : ViewModel() {
    val errorState: MutableStateFlow<SharedPaymentsState> = MutableStateFlow(SharedPaymentsState(null, null, null))
}
