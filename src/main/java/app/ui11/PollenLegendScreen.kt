package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import backgrounds.DefaultBackground
import components.titleKey
import org.koin.compose.koinInject
import pollen.PollenType
import screens.SheetScreens
import sensorscale.PollenScaleStep
import sensorscale.PollenScales
import topbar.BackHandlerState
import topbar.TitleAlignment

/**
 * The pollen legend (pollenLegendViewRoute/{applianceId}, opened by a pollen type's name on the
 * pollen screen): for each pollen type of the pollen model, its title and the risk levels of the
 * scale its readings are graded on (PollenScales), low first, by their labels. The tree has no
 * legend screen: this is its plainest form.
 */
@Composable
fun PollenLegendScreen(navController: NavController) {
    val labelResolver: LabelResolver = koinInject()
    val viewModel = PollenViewModels.rememberApplianceViewModel(navController) ?: return
    val uiState by viewModel.uiState.collectAsState()
    SheetScreens.renderSheet(
        titleAlignment = TitleAlignment.CENTRED,
        title = null,
        navigation = BackHandlerState(navController::popBackStack),
        background = DefaultBackground,
    ) {
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            for (type in uiState.pollenTypes) {
                Text(labelResolver.getString(type.titleKey()), modifier = Modifier.padding(top = 16.dp))
                for (step in pollenScale(type)) {
                    Text(labelResolver.getString(step.label), modifier = Modifier.padding(start = 16.dp, top = 4.dp))
                }
            }
        }
    }
}

/** The scale [type]'s readings are graded on, as the pollen readings pick it (PollenViewState.toSensorItems). */
private fun pollenScale(type: PollenType): List<PollenScaleStep> = when (type) {
    PollenType.TREE_POLLEN -> PollenScales.tree
    PollenType.GRASS_POLLEN -> PollenScales.grass
    PollenType.WEED_POLLEN -> PollenScales.weed
}
