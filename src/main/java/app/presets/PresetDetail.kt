package app.presets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.flow12.Success
import app.navigation13.SchedulerAction
import app.ui11.CareScreenFrame
import care.scheduler.data.CareSchedulerSettingsPreset
import care.scheduler.data.CareSchedulerSettingsPresets
import care.scheduler.data.PresetType
import care.scheduler.preset.CareSchedulerPresetDetailViewModel
import care.scheduler.preset.savePreset
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * One care scheduler preset (the care graph's "careSchedulerReadyWhenIWakeUpPresetView" and
 * "careSchedulerEnergyCostPresetView", composables.PresetScreens.PresetDetailScreen), in its plainest
 * working form: the preset of [type] as stored (else off), its label and state as
 * [PresetListMapper] gives them; a tap switches it on and saves it through the preset view model,
 * as the scheduler's preset settings do ([SchedulerSettingsScreen]); the view model then navigates
 * back, which leaves this screen.
 */
@Composable
fun PresetDetail(
    navController: NavController,
    type: PresetType,
    title: String? = null,
    viewModel: CareSchedulerPresetDetailViewModel = koinViewModel(),
    mapper: PresetListMapper = koinInject(),
) {
    val from = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments?.getString("from")
        ?.let { name -> SchedulerAction.values().firstOrNull { it.name == name } }
        ?: SchedulerAction.SCHEDULER_PRESET_ON_TAP
    var preset by remember { mutableStateOf(CareSchedulerSettingsPreset(type, false, null, type.ordinal)) }
    LaunchedEffect(viewModel) {
        ((viewModel.loadPresetsUseCase.loadPresets() as? Success)?.value as? CareSchedulerSettingsPresets)
            ?.presets?.firstOrNull { it.type == type }?.let { preset = it }
    }
    LaunchedEffect(viewModel) { viewModel.navigationEvents.targets.collect { navController.navigateUp() } }
    val scope = rememberCoroutineScope()
    CareScreenFrame(name = type.name, title = title, onBack = { navController.navigateUp() }) {
        val option = mapper.toPresetItems(listOf(preset)).single()
        PresetRow(option) { scope.launch { viewModel.savePreset(preset.copy(presetOn = true), from) } }
    }
}
