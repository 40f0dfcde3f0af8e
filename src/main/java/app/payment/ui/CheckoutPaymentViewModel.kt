package app.payment.ui

import androidx.lifecycle.ViewModel
import app.config8.Dispatcher
import app.connectivity2.LabelResolver
import app.intent.RegionLocaleResolver
import app.logging.Logger2
import app.viewmodel2.FlowViewModel
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.MakePaymentUseCase
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.SubmitPaymentDetailsUseCase

/**
 * The checkout's payment view model in the shape app.checkout.di.CheckoutDefinitions builds it:
 * the payment's use cases (make a payment, submit its details), the region and locale of the
 * payment, texts, the app's store and a logger. The payment screen the build shows uses
 * [PaymentViewModel]; the tree names no member of this one.
 */
class CheckoutPaymentViewModel(
    val dispatcher: Dispatcher,
    val regionLocaleResolver: RegionLocaleResolver,
    val submitPaymentDetailsUseCase: SubmitPaymentDetailsUseCase,
    val makePaymentUseCase: MakePaymentUseCase,
    val labelResolver: LabelResolver,
    val stateViewModel: FlowViewModel,
    val logger: Logger2,
) : ViewModel()
