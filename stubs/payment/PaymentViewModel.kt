// Stand-in for Adyen checkout's payment view model and its tasks (payments are not rebuilt here).

package payment

import androidx.lifecycle.ViewModel
import com.adyen.checkout.components.core.ActionComponentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import tasks.CheckoutHandle

/** A payment's outcome; the stand-in never takes a payment, so it stays unpaid. */
enum class PaymentStatus { UNPAID, FAILED }

/** The payment screen's model: it keeps what the components report; nothing is ever paid. */
class PaymentViewModel : ViewModel() {
    val status = MutableStateFlow(PaymentStatus.UNPAID)
    val lastDetails = MutableStateFlow<ActionComponentData?>(null)

    fun onDetails(data: ActionComponentData) {
        lastDetails.value = data
    }

    fun onError(error: CheckoutHandle) {
        status.value = PaymentStatus.FAILED
    }

    fun onSubmit(state: Any?) {
        status.value = PaymentStatus.UNPAID
    }
}

/** Hands the action's details to the view model. */
class SendDetailsTask(private val viewModel: PaymentViewModel, private val data: ActionComponentData, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onDetails(data)
}

/** Hands the component's error to the view model. */
class ReportErrorTask(private val viewModel: PaymentViewModel, private val error: CheckoutHandle, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onError(error)
}

/** Hands the submitted state to the view model. */
class SubmitStateTask(private val viewModel: PaymentViewModel, private val state: Any?, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onSubmit(state)
}
