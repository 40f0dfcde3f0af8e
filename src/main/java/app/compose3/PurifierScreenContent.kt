package app.compose3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.appliance.model.ConnectionState
import app.connectivity2.LabelResolver
import app.coroutine.timed.PurifierRemoteScreen
import app.settings2.ExpandedViewToggleContent
import caldatia.PurifierExpandedView
import wellbeing.SensorType
import wellbeing.WellbeingPurifierA5A7

/**
 * The body of an A5/A7 purifier's expanded view (caldatia.PurifierExpandedView), inside [padding]:
 * its status card (whose name's visibility goes to [isApplianceNameVisible]; the call to action
 * opens the FAQ), its ionizer and child lock switches (app.settings2.ExpandedViewToggleContent 0
 * and 1), then its remote (power, mode, fan speed, readings: a tap on one calls
 * [onOpenSensorValueClick], filter). Remote control counts as enabled while the purifier is
 * connected.
 */
@Composable
fun ComposeScreenContent(
    padding: PaddingValues,
    purifier: WellbeingPurifierA5A7,
    navController: NavController,
    isApplianceNameVisible: MutableState<Boolean>,
    onOpenSensorValueClick: (SensorType) -> Unit,
    languageService: LabelResolver,
    viewModel: ActionViewModel,
) {
    Column(Modifier.fillMaxSize().padding(padding)) {
        PurifierExpandedView.PurifierStatusCard(
            viewModel,
            languageService,
            purifier,
            null,
            purifier.connectionState == ConnectionState.Connected,
            { isApplianceNameVisible.value = it },
            { navController.navigate("faqViewRoute") },
        )
        ExpandedViewToggleContent(purifier, languageService, viewModel, 0).invoke(currentComposer, 0)
        ExpandedViewToggleContent(purifier, languageService, viewModel, 1).invoke(currentComposer, 0)
        Box(Modifier.weight(1f)) {
            PurifierRemoteScreen(purifier.id, onOpenSensorValueClick)
        }
    }
}
