package app.settings.items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.appliance.model.CalneTec
import app.connectivity2.LabelResolver

/**
 * The shape section of a shape container page: the [appliance]'s model and variant, laid out
 * across the page ([orientation] true) or centred, padded by [cell] dp. The [controller] resolves
 * the appliance's model name where it is a label key.
 */
@Composable
fun ShapeBody(controller: LabelResolver, appliance: CalneTec, orientation: Boolean, cell: Float) {
    val name = controller.resolveKey(appliance.modelName) ?: appliance.modelName
    Column(Modifier.fillMaxWidth().padding(cell.dp)) {
        Text(
            text = name,
            modifier = Modifier.fillMaxWidth(),
            textAlign = if (orientation) TextAlign.Start else TextAlign.Center,
        )
        Text(
            text = appliance.variant,
            modifier = Modifier.fillMaxWidth(),
            textAlign = if (orientation) TextAlign.Start else TextAlign.Center,
        )
    }
}

/** The intro item section: the divider that sets the intro apart from the shape above it. */
@Composable
fun IntroItemBody() {
    HorizontalDivider(Modifier.padding(vertical = 8.dp))
}

/** The intro label section: a divider under the intro where [border] is set, else a gap. */
@Composable
fun IntroLabelBody(border: Boolean) {
    if (border) {
        HorizontalDivider(Modifier.padding(horizontal = 16.dp))
    } else {
        Column(Modifier.padding(vertical = 8.dp)) {}
    }
}
