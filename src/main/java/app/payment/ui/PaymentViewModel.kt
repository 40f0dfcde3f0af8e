package app.payment.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.model.ResultCode
import app.flow12.Success
import app.screens2.ActionOutcome
import app.task2.ProcessResultAction
import app.task2.ProcessResultSuccess
import app.task2.ProcessState
import app.task2.ActionRedirect
import app.task2.ProcessResultDetail
import app.care.meatball.PaymentInput
import checkout.NavigationEvent
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.MakePaymentUseCase
import kotlinx.coroutines.flow.update
import payment.request.PaymentRequest
import paymentmodel.MakePaymentRequest
import shoppingcart.CartProvider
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
 * The payment screen's view model (the payment provider's component screen), in
 * the shapes that ActionDataHandler (as PaymentFragmentViewModel) and PaymentFailureHandler (as
 * PaymentViewModel) use: the screen's state ([stateFlow]), its one-off events ([events]: the
 * navigation to a result or a provider action, a failure), the follow-up details of a payment
 * action sent through [paymentRepository] (the shop cart's SubmitPaymentDetailsUseCase, POST
 * submitPaymentDetails2 of the payment client), the payment itself (a component's submit through
 * [submit] or PayPal's through [submitPayPal], the tree's submitPaymentCoroutine and
 * payPalSubmitCoroutine, which hand their request to [submitPayment]: the shop cart's
 * MakePaymentUseCase, POST makePayment2 of the payment client, for the cart of [cartProvider]) and
 * the failure path. The screen may hand its own [stateFlow] (the checkout's payment state).
 */
class PaymentViewModel(
    val paymentRepository: SubmitPaymentDetailsUseCase,
    val makePaymentUseCase: MakePaymentUseCase? = null,
    val cartProvider: CartProvider? = null,
    @JvmField
    val stateFlow: MutableStateFlow<PaymentMethodViewState> =
        MutableStateFlow(PaymentMethodViewState(false, ProcessState.Idle, "", "", "", "")),
) : ViewModel() {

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

    /** Sends the component's submitted [input] (its data, validity and readiness) as a payment. */
    fun submit(input: PaymentInput) {
        viewModelScope.launch { submitPaymentCoroutine(this@PaymentViewModel, input) }
    }

    /** Sends a PayPal payment in [currency] for [shopperEmail] (no component data). */
    fun submitPayPal(currency: String, shopperEmail: String?) {
        viewModelScope.launch { payPalSubmitCoroutine(this@PaymentViewModel, currency, shopperEmail) }
    }

    /** Ends the processing step where no payment request was sent: the component shows again. */
    fun finishProcessing() {
        stateFlow.update { it.copy(isLoading = false, paymentMethodStep = ProcessState.Idle) }
    }

    /**
     * Makes the payment [request] for the current cart and shows its result: Authorised completes
     * it, Cancelled cancels it, every other result (a refusal, a failed request) fails it; the
     * result (or a further provider action) goes out as a navigation event, as for a follow-up.
     */
    suspend fun submitPayment(request: PaymentRequest) {
        val useCase = makePaymentUseCase ?: return handleFailure()
        val result = useCase.makePayment(
            MakePaymentRequest(request.data, cartProvider?.cartId(), request.returnUrl, null, request.shopperEmail)
        )
        when (val outcome = mapResult(result)) {
            is ProcessResultSuccess -> {
                val step = when (outcome.resultCode) {
                    ResultCode.Authorised -> ProcessState.CompletedWithSuccess
                    ResultCode.Cancelled -> ProcessState.Cancelled
                    else -> ProcessState.Failed
                }
                stateFlow.update { it.copy(isLoading = false, paymentMethodStep = step) }
                sendEvent(NavigationEvent(ProcessResultDetail(outcome.resultCode, outcome.refusalReason)))
            }
            is ProcessResultAction -> {
                val action = parseAction(outcome.action) ?: return handleFailure()
                sendEvent(NavigationEvent(ActionRedirect(action)))
            }
        }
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
        /** Marks [owner]'s payment failed with [error] (the code's generic failure where none is given). */
        @JvmStatic
        suspend fun reportFailure(owner: PaymentViewModel, error: ServiceException?) {
            owner.handleFailure(error ?: ServiceException("Payment failed"))
        }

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
