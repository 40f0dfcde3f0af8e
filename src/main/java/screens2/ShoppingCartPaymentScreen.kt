package screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/**
 * The shopping cart's payment screen in the compiled form in which the checkout routes
 * (app.navigation9.CheckoutComposableRoutes, "paymentMethodViewRoute") call it. No file describes
 * it, nor the payment service it would run: the plainest form its caller allows (CYCLE.md 2/4),
 * the amount with its [currency], the [email] and a back row ([onBack]). [onPaymentCompleted]
 * (order confirmation, payment method type) is called by no step here, as no payment runs.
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
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text("$amount $currency")
                if (email != null) Text(email)
                TextButton(onClick = { onBack.invoke() }) { Text("") }
                SnackbarHost(hostState)
            }
        }
    }
}
