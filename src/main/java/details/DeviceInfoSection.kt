package details

import androidx.compose.runtime.Composable
import app.api.textKey
import app.connectivity2.LabelResolver
import app.connectivity2.label
import app.screens2.SectionTitle

/**
 * The device-information section of an appliance's options list (app/device/ui/OptionsListContent
 * kind 4). Its caller hands it only the label resolver, so it shows the section's title. The label
 * key is the section's name (placeholder: no file gives it).
 */
@Composable
fun DeviceInfoSection(resources: LabelResolver) {
    SectionTitle(text = resources.label(textKey("DeviceInfoSection")))
}
