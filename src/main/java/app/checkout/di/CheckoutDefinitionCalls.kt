package app.checkout.di

import app.address2.ProfileFormHelper
import app.analytics.AnalyticsTracker
import app.billing.CheckoutAddressViewModel
import app.config8.Dispatcher
import app.connectivity2.LabelResolver
import app.connectivity2.LogTag
import app.connectivity2.StringProvider
import app.payment.ui.PaymentMethodsState
import app.session2.SessionProvider
import app.viewmodel2.FlowViewModel
import checkout2.CheckoutCartLoader
import com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.GetSelleZaFieldsUseCase
import com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.SetCheckoutAddressUseCase
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.GetPaymentMethodsUseCase
import org.koin.core.context.GlobalContext

// The checkout's view models in the call form of CheckoutDefinitions (texts as a LabelResolver, an
// AnalyticsTracker where the build's classes take the session). In this package, so the build's
// own calls of the constructors (base/StartModules.kt) keep one candidate.

/**
 * [CheckoutAddressViewModel]: the texts are the view model's [LogTag], and the session is the app's
 * [SessionProvider] from the container (the view model tracks nothing itself).
 */
internal fun CheckoutAddressViewModel(
    dispatcher: Dispatcher,
    getSelleZaFieldsUseCase: GetSelleZaFieldsUseCase,
    setCheckoutAddressUseCase: SetCheckoutAddressUseCase,
    labelResolver: LabelResolver,
    @Suppress("UNUSED_PARAMETER") analyticsTracker: AnalyticsTracker,
    checkoutCartLoader: CheckoutCartLoader,
    profileFormHelper: ProfileFormHelper,
): CheckoutAddressViewModel = CheckoutAddressViewModel(
    dispatcher,
    getSelleZaFieldsUseCase,
    setCheckoutAddressUseCase,
    labelResolver as? LogTag ?: LogTag(),
    GlobalContext.get().get<SessionProvider>(),
    checkoutCartLoader,
    profileFormHelper,
)

/** [ProfileFormHelper]: the country comes from the session of [flowViewModel], as the app's [SessionProvider] reads it. */
internal fun ProfileFormHelper(
    labelResolver: LabelResolver,
    flowViewModel: FlowViewModel,
    @Suppress("UNUSED_PARAMETER") analyticsTracker: AnalyticsTracker,
): ProfileFormHelper = ProfileFormHelper(labelResolver, flowViewModel, SessionProvider(flowViewModel))

/** [PaymentMethodsState]: the texts are the state's [StringProvider]. */
internal fun PaymentMethodsState(
    dispatcher: Dispatcher,
    getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    labelResolver: LabelResolver,
): PaymentMethodsState =
    PaymentMethodsState(dispatcher, getPaymentMethodsUseCase, labelResolver as? StringProvider ?: StringProvider())
