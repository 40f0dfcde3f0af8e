package screens2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cart.model.Price
import app.checkout.CheckoutScreenContent
import app.checkout.model.PaymentMethodType
import app.checkout.viewmodel.CheckoutViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.payment.ui.PaymentErrorState
import app.payment.ui.PaymentMethodViewState
import app.payment.ui.PaymentViewModel
import app.payment.ui.SharedPaymentsState
import app.task2.ProcessState
import app.ui10.toFormattedPrice
import app.ui11.composeInline
import org.koin.core.context.GlobalContext
import org.koin.compose.koinInject

/**
 * The shopping cart's payment screen in the compiled form in which the checkout routes
 * (app.navigation9.CheckoutComposableRoutes, "paymentMethodViewRoute") call it, in its plainest
 * working form around the tree's payment component screen
 * (app.checkout.CheckoutScreenContent): the amount with its [currency], the [email], and the
 * component of the payment method picked in the checkout's shared payment state ([paymentViewModel],
 * else Koin's PaymentErrorState, which holds the method and the environment and client key that came
 * with the methods), run by the checkout's view model ([viewModel], else a new
 * app.checkout.viewmodel.CheckoutViewModel). The pay button submits the component, whose state the
 * payment's view model (app.payment.ui.PaymentViewModel, over the same payment state) sends to the
 * payment service (PayPal's payment needs no component: the view model sends it with [email]); a
 * refused or failed payment (the service's stand-in takes none) shows the code's dialog for it, with the texts of the
 * code's failed payment state (PaymentFailed_Header/Body, TryAgain_Button), whose try again starts
 * the component anew. [onPaymentCompleted] (order confirmation, payment method type) is for a paid
 * payment, which the stand-in never gives; a back row ([onBack]).
 */
object ShoppingCartPaymentScreen {
    @JvmStatic
    fun render(
        hostState: SnackbarHostState,
        currency: String,
        amount: Double,
        email: String?,
        viewModel: Any?,
        paymentViewModel: Any?,
        onPaymentCompleted: Function2<String, String, *>,
        onBack: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, changed) {
            val shared = paymentViewModel as? PaymentErrorState ?: koinInject<PaymentErrorState>()
            val checkout = viewModel as? CheckoutViewModel ?: viewModel { CheckoutViewModel(initialPaymentState()) }
            // The payment's view model over the same payment state, with the app's payment use cases.
            val koin = GlobalContext.get()
            val payment = viewModel { PaymentViewModel(koin.get(), koin.get(), koin.get(), checkout.paymentState) }
            checkout.onCardSubmitted = payment::submit
            val sharedValue by shared.stateFlow.collectAsState()
            val paymentValue by checkout.paymentState.collectAsState()
            val sharedState = remember { mutableStateOf(SharedPaymentsState(null, null, null)) }
            sharedState.value = sharedValue as? SharedPaymentsState ?: SharedPaymentsState(null, null, null)
            val viewState = remember { mutableStateOf(paymentValue) }
            viewState.value = paymentValue
            val isDialogVisible = remember { mutableStateOf(false) }
            // The component reports a failed payment through the view model's step: the dialog shows it.
            LaunchedEffect(paymentValue.paymentMethodStep) {
                if (paymentValue.paymentMethodStep == ProcessState.Failed) isDialogVisible.value = true
            }
            val method = sharedState.value.selectedAvailablePaymentMethodUiModel
            val labels = LabelResolver()
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                // The amount as the shop writes a price (app.ui10.toFormattedPrice: two decimals and the currency).
                Text(Price(currency, null, null, amount).toFormattedPrice())
                if (email != null) Text(email)
                // The component takes the height that the buttons below it leave.
                Box(Modifier.weight(1f, fill = false)) { CheckoutScreenContent(
                    paymentMethod = method?.availablePaymentMethod,
                    actionHandler = rememberCoroutineScope(),
                    snackbarHostState = hostState,
                    paymentMethodType = method?.type ?: PaymentMethodType.Card,
                    checkoutViewModel = checkout,
                    componentActivity = LocalContext.current as? ComponentActivity,
                    currencyCode = currency,
                    amount = amount,
                    payPalReference = null,
                    isDialogVisible = isDialogVisible,
                    onClicked = { checkout.setStep(false, ProcessState.Idle) },
                    viewState = viewState,
                    sharedState = sharedState,
                ) }
                // The card is sent by its component, whose state the payment's view model sends; PayPal needs no component data.
                Button(onClick = { if (method?.type != PaymentMethodType.PayPal) checkout.cardComponent?.submit() else payment.submitPayPal(currency, email) }, modifier = Modifier.fillMaxWidth()) { Text(labels.getString("PayNow_Button")) }
                TextButton(onClick = { onBack.invoke() }) { Text(labels.getString("Close_Button")) }
                SnackbarHost(hostState)
            }
        }
    }

    /** The payment's first state, with the texts of the code's failed payment state (app.about.CookerHoodFilter kind 3). */
    private fun initialPaymentState() = PaymentMethodViewState(
        false,
        ProcessState.Idle,
        ResourceStrings.getString("Error_SomethingWentWrong_Title"),
        ResourceStrings.getString("PaymentFailed_Header"),
        ResourceStrings.getString("PaymentFailed_Body"),
        ResourceStrings.getString("TryAgain_Button"),
    )
}
