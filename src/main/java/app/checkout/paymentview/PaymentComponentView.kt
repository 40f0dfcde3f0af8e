package app.checkout.paymentview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.adyen.checkout.card.CardComponent

/** The card component's view: its payment method's name and a control that sends the card ([CardComponent.submit]). */
@Composable
fun PaymentComponentView(component: CardComponent, modifier: Modifier) {
    Column(modifier.padding(16.dp)) {
        Text(component.paymentMethod.name.orEmpty())
        Text("→", Modifier.clickable { component.submit() }.padding(vertical = 12.dp))
    }
}
