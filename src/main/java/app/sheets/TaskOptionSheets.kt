package app.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.screens2.TaskSheetFrame
import app.screens2.resolveText
import app.text.resolveText as textOf
import app.ui11.AppText
import wellbeing.AirQualityType
import wellbeing.ApplianceModeValue

/** One choice of an option sheet: [label], chosen when [selected]; a tap runs [onClick]. */
@Composable
private fun OptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        AppText(text = label)
    }
}

/**
 * The fan swing sheet of an air purifier task: the swing settings, [mode] chosen; a choice goes to
 * [onAction] and hides the sheet. [capabilities] and [applianceId] name the appliance.
 */
@Composable
fun GalriRixSheet(
    navController: NavController,
    applianceId: String,
    mode: ApplianceModeValue,
    capabilities: List<Any?>,
    onAction: (Any?) -> Unit,
    setSheetState: (Any?) -> Unit,
) {
    TaskSheetFrame(resolveText("GalriRix_Header"), { setSheetState(false) }) {
        ApplianceModeValue.entries.filter { it != ApplianceModeValue.NotSet }.forEach { value ->
            OptionRow(textOf(value.stringKey()), value == mode) {
                onAction(value)
                setSheetState(false)
            }
        }
    }
}

/**
 * The air quality scale sheet of an air purifier task: the particle sizes, [mode] chosen; a choice
 * goes to [onAction] and hides the sheet.
 */
@Composable
fun AirQualityScaleSheet(
    navController: NavController,
    applianceId: String,
    mode: AirQualityType,
    onAction: (Any?) -> Unit,
    setSheetState: (Any?) -> Unit,
) {
    TaskSheetFrame(resolveText("AirQualityScale_Header"), { setSheetState(false) }) {
        AirQualityType.entries.forEach { value ->
            OptionRow(textOf(value.stringKey()), value == mode) {
                onAction(value)
                setSheetState(false)
            }
        }
    }
}
