package app.payment.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.model.ResultCode
import app.flow12.Success
import app.screens2.ActionOutcome
import app.task2.ProcessResultAction
import app.task2.ProcessResultSuccess
import app.task2.ProcessState
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.action.Action
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.SubmitPaymentDetailsUseCase
import errors.ServiceException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONObject
import payment.PaymentSubmissionResponse

/**
 * The payment screen's view model (the payment provider's component screen; CYCLE.md ruling 6), in
 * the shapes that ActionDataHandler (as PaymentFragmentViewModel) and PaymentFailureHandler (as
 * PaymentViewModel) use: the screen's state ([stateFlow]), its one-off events ([events]: the
 * navigation to a result or a provider action, a failure), the follow-up details of a payment
 * action sent through [paymentRepository] (the shop cart's SubmitPaymentDetailsUseCase, POST
 * submitPaymentDetails2 of the payment client) and the failure path.
 */
class PaymentViewModel(val paymentRepository: SubmitPaymentDetailsUseCase) : ViewModel() {

    @JvmField
    val stateFlow: MutableStateFlow<PaymentMethodViewState> =
        MutableStateFlow(PaymentMethodViewState(false, ProcessState.Idle, "", "", "", ""))

    val mutableViewState: MutableStateFlow<PaymentMethodViewState> get() = stateFlow

    val viewState: StateFlow<PaymentMethodViewState> get() = stateFlow

    fun getUiState(): StateFlow<PaymentMethodViewState> = stateFlow

    private val mutableEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The screen's one-off events, in the order they were sent. */
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    fun emitEvent(event: Any) {
        mutableEvents.tryEmit(event)
    }

    fun sendEvent(event: Any) = emitEvent(event)

    /** The payment component's action data (a redirect or 3DS answer): sends it on (ActionDataHandler). */
    fun onActionData(actionData: ActionComponentData) {
        val handler = ActionDataHandler(this, actionData)
        viewModelScope.launch { with(handler) { handle() } }
    }

    /** Marks the payment failed and reports [error] as the screen's failure event (PaymentFailureHandler). */
    @Suppress("UNCHECKED_CAST")
    fun handleFailure(error: ServiceException = ServiceException("Payment failed")) {
        val handler = PaymentFailureHandler(this, PaymentFailure(error), null) as suspend CoroutineScope.() -> Unit
        viewModelScope.launch(block = handler)
    }

    /**
     * What the answer of a follow-up asks for: a further provider action where the answer holds
     * one, else the final result with its result code (matched by name; an unknown code is
     * Unknown) and refusal reason. A failed request is a failed request's result.
     */
    fun mapResult(response: Any?): ActionOutcome {
        val body = ((response as? Success)?.value as? PaymentSubmissionResponse)?.body
            ?: return ProcessResultSuccess(ResultCode.RequestFailed, null)
        body["action"]?.let { return ProcessResultAction(it.toString()) }
        val code = (body["resultCode"] as? JsonPrimitive)?.content
        val resultCode = ResultCode.values().firstOrNull { it.name == code } ?: ResultCode.Unknown
        return ProcessResultSuccess(resultCode, (body["refusalReason"] as? JsonPrimitive)?.content)
    }

    companion object {
        /** The provider's action from its JSON text; null where there is none or it can't be read. */
        @JvmStatic
        fun parseAction(json: String?): Action? =
            json?.let { runCatching { Action.SERIALIZER.deserialize(JSONObject(it)) }.getOrNull() }
    }
}

/** The name that ActionDataHandler gives the payment screen's view model. */
typealias PaymentFragmentViewModel = PaymentViewModel

/** Sends the payment action's details [raw] (the component's JSON) for the cart's transaction. */
suspend fun SubmitPaymentDetailsUseCase.submitDetails(raw: String): Any? = handleEvent(raw)
