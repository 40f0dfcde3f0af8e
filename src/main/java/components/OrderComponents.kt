package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.checkout.model.PaymentMethodType

/** The rows of a list section: each item's text, one row each. */
@Composable
fun ListSectionContent(items: List<*>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        items.forEach { item ->
            Text(
                text = item?.toString().orEmpty(),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}

/**
 * The drawable of a payment method's icon; null: none (no file gives the icons' resources, so the
 * payment details show without one: placeholder, README).
 */
fun paymentMethodIcon(method: PaymentMethodType): Int? = null

/** The label of a water hardness level: its grade. */
fun hardnessLevelLabel(grade: Int): String = grade.toString()

/** Adds the appliance's details to this event: its type and product number. */
fun AnalyticsEvent.addApplianceDetails(appliance: Appliance) {
    attributes = (attributes.orEmpty() + mapOf(
        "applianceType" to appliance.type.toString(),
        "pnc" to appliance.pnc().orEmpty(),
    ))
}
