package addappliance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle
import appliances.AddApplianceController
import components.AppButton

/**
 * The actions of the "add an appliance" block, in the order given: the button that adds an
 * appliance ([onAddAppliance]) and, below it, the one that puts it off ([onLater]); their texts
 * come from [controller].
 */
@Composable
fun SelectableItem2(onAddAppliance: () -> Unit, onLater: () -> Unit, controller: AddApplianceController) {
    Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
        AppButton(
            modifier = Modifier.fillMaxWidth().testTag("Add appliance button"),
            text = controller.addApplianceLabel(),
            style = ButtonStyle.EMPHASIS,
            onClick = onAddAppliance,
        )
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag("Add appliance later button"),
            text = controller.laterLabel(),
            style = ButtonStyle.GHOST,
            onClick = onLater,
        )
    }
}
