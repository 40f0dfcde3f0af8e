package app.navigation4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance.hob.ApplianceData
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.ui.screens.RouteNavigator
import app.viewmodel2.FlowViewModel
import hob.HobRemoteViewModel
import hob.fanspeed.HobFanSpeedViewModel
import localization.localizedString
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The hob's screen (the hob's expanded view, route "appliance_card_expanded/hobExpandedViewRoute"),
 * in its plainest form: the hob's name, its child lock and the fan speed and timer of the hood it
 * runs, and each zone the hob reports with its power level and timer; "-" and "+" set a zone's
 * level one step down or up ([HobRemoteViewModel.setZoneLevel]). The fan speed and timer open the
 * hob's fan speed and timer routes (app.ui.screens.RouteNavigator kinds 8, 9 and, while the hood's
 * timer runs, 10). The back button leaves the screen; the meatball menu button runs [onMenu] (the
 * hob's menu, app.coroutine.timed.RouteNavigator 16: the route "tasteMeatballRoute").
 */
@Composable
fun HobScreen(navController: NavController, applianceId: String, onMenu: () -> Unit) {
    val viewModel = koinViewModel<HobRemoteViewModel>(key = "hob-$applianceId", parameters = { parametersOf(applianceId) })
    val state = viewModel.uiState.collectAsState().value
    val labels = koinInject<LabelResolver>()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(state.title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
            IconButton(onClick = onMenu) { Icon(Icons.Filled.MoreVert, contentDescription = "TopNavBar meatball button") }
        }
        if (state.message.isNotEmpty()) {
            Text(state.message, modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error)
            LaunchedEffect(state.message) {
                kotlinx.coroutines.delay(4000)
                viewModel.clearMessage()
            }
        }
        ListItem(
            headlineContent = { Text(localizedString(labels, "ChildLock_Title")) },
            supportingContent = { Text(localizedString(labels, if (state.childLock) "General_On" else "General_Off")) },
        )
        ListItem(
            modifier = Modifier.clickable(onClick = RouteNavigator(navController, applianceId, 8)),
            headlineContent = { Text(localizedString(labels, "Remote_FanSpeed_NoPlaceholder")) },
            supportingContent = { Text(state.fanSpeed) },
        )
        ListItem(
            modifier = Modifier.clickable(onClick = RouteNavigator(navController, applianceId, if (state.hoodTimer > 0) 10 else 9)),
            headlineContent = { Text(localizedString(labels, "Timer_Header")) },
            supportingContent = { Text(state.hoodTimerText) },
        )
        state.zones.forEach { zone ->
            ListItem(
                headlineContent = { Text("${localizedString(labels, "Zone_Title")} ${zone.number}") },
                supportingContent = {
                    Text(listOf("${zone.level} / ${zone.maxLevel}", zone.timerText).filter { it.isNotEmpty() }.joinToString("  "))
                },
                trailingContent = {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(
                            onClick = { viewModel.setZoneLevel(zone.number, zone.level - 1) },
                            enabled = state.isOnline && !state.isBusy && zone.level > 0,
                        ) { Text("-") }
                        OutlinedButton(
                            onClick = { viewModel.setZoneLevel(zone.number, zone.level + 1) },
                            enabled = state.isOnline && !state.isBusy && zone.level < zone.maxLevel,
                        ) { Text("+") }
                    }
                },
            )
        }
    }
}

/**
 * The hob's fan speed screen (route "hobFanSpeedViewRoute/{applianceId}"), in its plainest form:
 * the fan speeds the hob offers its hood (its capabilities' programs, as the view model reads them),
 * each by its label, the picked one marked (at first the hob's present speed); Save
 * sends the pick ([HobFanSpeedViewModel.saveSelectedProgram]) and, once taken, the screen closes.
 */
@Composable
fun HobFanSpeedScreen(navController: NavController, applianceId: String) {
    val viewModel = koinViewModel<HobFanSpeedViewModel>(key = "hobFanSpeed-$applianceId", parameters = { parametersOf(applianceId) })
    val state = viewModel.state.collectAsState().value
    val labels = koinInject<LabelResolver>()
    if (state.savingProgramDone) {
        LaunchedEffect(Unit) {
            viewModel.updateState { it.copy(savingProgramDone = false) }
            navController.popBackStack()
        }
    }
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(localizedString(labels, "Remote_FanSpeed_NoPlaceholder"), style = MaterialTheme.typography.titleLarge)
        }
        state.programs.forEach { program ->
            ListItem(
                modifier = Modifier.clickable { viewModel.updateState { it.copy(selectedProgram = program) } },
                headlineContent = { Text(labels.getString(program.program.text())) },
                leadingContent = {
                    RadioButton(selected = program == state.selectedProgram, onClick = { viewModel.updateState { it.copy(selectedProgram = program) } })
                },
            )
        }
        Button(
            onClick = { viewModel.saveSelectedProgram() },
            enabled = !state.progress && state.selectedProgram != null && state.selectedProgram != state.appliedProgram,
            modifier = Modifier.padding(16.dp),
        ) { Text(localizedString(labels, "Save_Button")) }
    }
}
