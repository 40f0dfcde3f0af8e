package screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.ui11.composeInline
import org.koin.androidx.compose.koinViewModel
import payment.PaymentStatus
import payment.PaymentViewModel

/**
 * The shopping cart's payment screen in the compiled form in which the checkout routes
 * (app.navigation9.CheckoutComposableRoutes, "paymentMethodViewRoute") call it, in its plainest
 * working form (JOBS.md ruling 4) over the payment view model ([paymentViewModel], else Koin's
 * payment.PaymentViewModel): the amount with its [currency], the [email], the pay button, which
 * submits the payment to the view model, and, once submitted, the payment's result from the view
 * model's status: the payment stand-in takes no payment, so it stays unpaid, and the screen shows the
 * code's texts for a failed payment (PaymentFailed_Header/Body) with its try-again button; a back row
 * ([onBack]). [onPaymentCompleted] (order confirmation, payment method type) is called only for a
 * paid payment, which the stand-in never gives.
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
            val model = paymentViewModel as? PaymentViewModel ?: koinViewModel<PaymentViewModel>()
            val status by model.status.collectAsState()
            var submitted by rememberSaveable { mutableStateOf(false) }
            val labels = LabelResolver()
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text("$amount $currency")
                if (email != null) Text(email)
                if (submitted && (status == PaymentStatus.UNPAID || status == PaymentStatus.FAILED)) {
                    // Unpaid or failed: a payment not made, told with the code's texts for a failed payment.
                    Text(labels.getString("PaymentFailed_Header"))
                    Text(labels.getString("PaymentFailed_Body"))
                    Button(onClick = { submitted = false }) { Text(labels.getString("TryAgain_Button")) }
                } else {
                    Button(onClick = {
                        model.onSubmit(amount)
                        submitted = true
                    }, modifier = Modifier.fillMaxWidth()) { Text(labels.getString("PayNow_Button")) }
                }
                TextButton(onClick = { onBack.invoke() }) { Text(labels.getString("Close_Button")) }
                SnackbarHost(hostState)
            }
        }
    }
}
