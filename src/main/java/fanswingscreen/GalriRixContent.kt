/*
 * Builds a composable lambda that stacks one GalriRixOption per offered mode, 8 dp apart. Each
 * option gets a copy of galriRix set to that mode, and it is checked only when that mode equals
 * galriRix.swingMode().
 */
package fanswingscreen

import acmodel.GalriRix
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.capabilities.Capabilities
import app.screens2.GalriRixOption
import mapper.FanSwingSelectionMapper
import project.AcProject

/**
 * The body of the fan swing screen: one option per mode that [galriRix] offers (the one it runs
 * checked); a choice goes to [onSelectionChange].
 */
fun GalriRixContent(
    mapper: FanSwingSelectionMapper,
    galriRix: GalriRix,
    acProject: AcProject,
    capabilities: Capabilities,
    onSelectionChange: GalriRixChangeAction,
): @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Options appear in the order of galriRix.options.
        for (mode in galriRix.options) {
            // A click always reports its mode as selected (true), while a toggle passes the mode
            // read back from the option's copy with the new checked state.
            GalriRixOption(
                modifier = Modifier.fillMaxWidth(),
                screenType = onSelectionChange.screenType,
                checked = mode == galriRix.swingMode(),
                galriRix = galriRix.copy(mode = mode),
                onToggleCheckedChange = { option, checked -> onSelectionChange(option.swingMode(), checked) },
                onClick = { onSelectionChange(mode, true) },
            )
        }
    }
}
