package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.appliance.model.ApplianceType
import app.connectivity2.LabelResolver
import app.dalvolia.FeatureVisibilityResolver
import app.remote.ui.ComposeLambda
import cleaning.ApplianceWrapper
import cleaning.HistoryViewModel
import common.RouteDates
import kotlinx.coroutines.flow.asStateFlow
import wellbeing.WellbeingRvcMidasHistoryCleaning

/**
 * A Midas robot's cleaning history entry (route rvcMidasHistoryDetailedView), in its plainest form: the
 * cleaning of the robot [applianceId] that started at [id] (RouteDates, as app.account.ActionDispatcher
 * names it), from the robot's history as the store holds it, shown through the tree's details list
 * (app.remote.ui.ComposeLambda kind 2: the history title and area, the program, duration and vacuum
 * rows), and a back button.
 */
@Composable
fun RobotHistoryEntryScreen(viewModel: ActionViewModel, navController: NavController, id: String, applianceId: String) {
    val appState by viewModel.store.state.asStateFlow().collectAsState()
    val robot = appState.appliances.current.find(applianceId) as? ApplianceWrapper
    val cleaning = robot?.history?.entries?.firstOrNull { RouteDates.encode(it.getStartTime()) == id } as? WellbeingRvcMidasHistoryCleaning
    val state = remember { mutableStateOf<Any?>(null) }
    val details = ComposeLambda(
        HistoryViewModel(robot?.type ?: ApplianceType.WellbeingMidas), FeatureVisibilityResolver(), Zt.HistoryActions(),
        Jt.HistoryDetails(), cleaning, state, LabelResolver(),
    )
    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.weight(1f)) { details.invoke(this) }
        Button(onClick = { navController.popBackStack() }) { Text(text = "Back") }
    }
}
