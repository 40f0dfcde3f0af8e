package warrantyui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver
import app.ui11.composeInline
import warranty.WarrantyAvailable
import warranty.WarrantyEventBase

/**
 * The content of the warranty card, told apart by [kind]. Kind 19: the
 * product information screen's card of an appliance with a warranty ([warrantyEvent] is
 * [WarrantyAvailable]): its text and a button that opens the details ([onClick]).
 */
class WarrantyBody(
    private val labels: LabelResolver,
    private val warrantyEvent: WarrantyEventBase,
    private val onClick: () -> Unit,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 19 || warrantyEvent !is WarrantyAvailable) return
        composeInline(composer, changed) { Body() }
    }

    @Composable
    private fun Body() {
        Column {
            Text(labels.getString("Warranty_PeaceOfMind_Header"))
            Text(labels.getString("Warranty_PeaceOfMind_Body"))
            TextButton(onClick = onClick) { Text(labels.getString("Warranty_Title")) }
        }
    }
}
