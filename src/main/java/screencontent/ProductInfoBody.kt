package screencontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.appliance.task.FeatureToggles
import app.connectivity2.LabelResolver
import app.ui11.FirmwareUpdateCard
import app.ui11.WarrantyContent
import app.ui11.composeInline
import ota.ApplianceOtaState
import warranty.WarrantyEventBase
import warranty.WarrantyIdle
import warranty.WarrantyViewModel

/**
 * The body of the product information screen of the selected [appliance]: its product info (model
 * and product number, as the cloud gives them), its name, which can be
 * edited ([nameState]) and saved ([onRename]), the firmware card of its [ota] state and its
 * warranty section (from [warrantyViewModel]; a tap opens the warranty details of [applianceId]
 * through [openWarrantyDetails]).
 */
class ProductInfoBody(
    @Suppress("unused") private val featureToggles: FeatureToggles,
    private val ota: ApplianceOtaState?,
    private val labels: LabelResolver,
    @Suppress("unused") private val viewModel: ActionViewModel,
    private val warrantyViewModel: WarrantyViewModel?,
    private val openWarrantyDetails: Function1<*, *>,
    private val applianceId: String,
    private val nameState: MutableState<Any?>,
    private val onRename: Function1<*, *>,
    private val appliance: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composeInline(composer, changed) { Body() }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Body() {
        val rename = onRename as Function1<Any?, Any?>
        val openDetails = openWarrantyDetails as Function1<Any?, Any?>
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The product info the cloud gives for the appliance (its model and product number), where it has one.
            (appliance as? app.appliance.model.Appliance)?.calneTec?.let { info ->
                Text(info.model)
                info.pnc?.let { Text(it) }
            }
            OutlinedTextField(
                value = nameState.value as? String ?: "",
                onValueChange = { nameState.value = it },
                label = { Text(labels.getString("ApplianceName_Label")) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            TextButton(onClick = { rename(nameState.value) }) { Text(labels.getString("Save_Button")) }
            FirmwareUpdateCard(ota, labels, {}, currentComposer, 0)
            val warranty = warrantyViewModel?.uiState?.collectAsState()?.value as? WarrantyEventBase ?: WarrantyIdle
            WarrantyContent(warranty, labels, { openDetails(applianceId) }, currentComposer, 0)
        }
    }
}
