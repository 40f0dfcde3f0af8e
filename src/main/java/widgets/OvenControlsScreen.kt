package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.appliance21.OvenControlsViewState
import app.connectivity2.LabelResolver
import appliance.oven.CavityPosition
import kotlinx.coroutines.launch

/**
 * The controls of the oven's cavity at [cavityPosition], as [controlsViewState] holds them: the
 * cavity's title (a tap opens the cavity, [onOpenCavity]), its program card ([onProgramClick]), its
 * temperature card ([onTemperatureClick]), the assisted cooking card where it is shown
 * ([onAssistedCookingClick], a suspending call) and the assisted food probe card where it is shown
 * ([onFoodProbeClick]). Each card takes its tap only while the state enables it. [onControlClick]
 * and [labelResolver] are the screen's own, for the cavity's further controls that this list does
 * not draw (the state gives their texts already resolved).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun OvenControls(
    cavityPosition: CavityPosition,
    controlsViewState: OvenControlsViewState,
    labelResolver: LabelResolver,
    onProgramClick: (CavityPosition) -> Unit,
    onTemperatureClick: (CavityPosition) -> Unit,
    onAssistedCookingClick: suspend (CavityPosition) -> Unit,
    onFoodProbeClick: (CavityPosition) -> Unit,
    onOpenCavity: () -> Unit,
    onControlClick: (Any?) -> Unit,
) {
    val cavity = controlsViewState.cavityStates.firstOrNull { it.position == cavityPosition } ?: return
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxWidth().testTag("OvenControls ${cavityPosition.name}"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            cavity.title,
            modifier = Modifier.fillMaxWidth().clickable { onOpenCavity() }.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        ControlCardText(cavity.programText, cavity.isProgramCardEnabled) { onProgramClick(cavityPosition) }
        ControlCardText(cavity.temperatureText, cavity.isTemperatureCardEnabled) { onTemperatureClick(cavityPosition) }
        if (cavity.isWelveViaButtonVisible) {
            ControlCardText(cavity.welveViaCardProgramText, cavity.isWelveViaCardEnabled) {
                scope.launch { onAssistedCookingClick(cavityPosition) }
            }
        }
        if (cavity.isAssistedFoodProbeVisible) {
            ControlCardText(cavity.assistedFoodProbeCardProgramText, true) { onFoodProbeClick(cavityPosition) }
        }
    }
}

/** One card of the cavity's controls: its [text], tapped ([onClick]) only while [enabled]. */
@Composable
private fun ControlCardText(text: String, enabled: Boolean, onClick: () -> Unit) {
    Text(
        text,
        modifier = Modifier
            .fillMaxWidth()
            .let { if (enabled) it.clickable { onClick() } else it }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        style = MaterialTheme.typography.bodyLarge,
    )
}
