package app.payment.ui

import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.GetPaymentMethodsError
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.GetPaymentMethodsUseCase
import failable.Failable
import kotlinx.coroutines.flow.StateFlow
import paymentmethods.PaymentMethods

/*
 * The payment method list's calls in the form its loading coroutine makes them.
 */

/** The list's current state, as a flow (the view model's read-only state). */
internal val PaymentMethodsState.viewState: StateFlow<*>
    get() = readOnlyState

/** Fetches the payment methods of the current cart (the use case run once, with no input). */
internal suspend fun GetPaymentMethodsUseCase.execute(): Failable<PaymentMethods, GetPaymentMethodsError> =
    handleEvent(Unit)
