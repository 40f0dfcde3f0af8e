package icons

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.ResourceStrings
import app.dalvolia.RobotStateMapper
import appliance.ZoneRvc
import wellbeing.CleaningMode

/**
 * The cleaning mode of a zone's row (app.lorlator.LorlaTorSection), shown by its label: with
 * [hasRegularMode] the robot names its modes Quiet, Smart and Power, else SilentEco and Power.
 * [mode] is the zone's mode; a zone with none shows no label.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CleaningModeIcon(stateMapper: RobotStateMapper, zone: ZoneRvc, hasRegularMode: Boolean, mode: CleaningMode = CleaningMode.NotSet) {
    val label = CleaningMode.label(mode, hasRegularMode)
    Text(text = if (label == null) "" else ResourceStrings.formatString(label), modifier = Modifier.padding(8.dp))
}
