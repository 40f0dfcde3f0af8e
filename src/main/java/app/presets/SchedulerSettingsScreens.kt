package app.presets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.flow12.Success
import app.home2.MenuOptionKindD
import app.navigation13.SchedulerAction
import app.suggestion.LormeLixPolicy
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
 * The care scheduler's preset settings (route "ToSchedulerSettingsScreen?from={from}", opened by the
 * scheduler's settings icon and its add button), in its plainest working form (the
 * tree has no screen for it). It lists the scheduler's presets, one per offered preset type: the stored one,
 * else that type switched off, each with its label and state as [PresetListMapper] gives them. A pick
 * switches that preset on and saves it through the preset view model, as the tree saves a preset
 * (SavePresetSuspendLambda.kt: the preset, then the cheapest-energy preset's location); the view
 * model then navigates ([CareSchedulerPresetDetailViewModel.navigationEvents]), which leaves this screen.
 */
@Composable
fun SchedulerSettingsScreen(
    onBack: () -> Unit,
    viewModel: CareSchedulerPresetDetailViewModel = koinViewModel(),
    mapper: PresetListMapper = koinInject(),
    policy: LormeLixPolicy = koinInject(),
) {
    // The opener, from the route's "from" argument (the scheduler opens it from its settings).
    val from = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments?.getString("from")
        ?.let { name -> SchedulerAction.values().firstOrNull { it.name == name } }
        ?: SchedulerAction.SCHEDULER_VIEW_SETTINGS
    var presets by remember { mutableStateOf(emptyList<CareSchedulerSettingsPreset>()) }
    LaunchedEffect(viewModel) {
        val stored = ((viewModel.loadPresetsUseCase.loadPresets() as? Success)?.value as? CareSchedulerSettingsPresets)
            ?.presets.orEmpty()
        // The cheapest-energy preset is offered only while energy pricing is shown (as PresetsInitCalls.toViewState).
        val offered = PresetType.values().filter { it != PresetType.CHEAPEST_ENERGIE || policy.isEnergyPricingVisible() }
        presets = offered.map { type ->
            stored.firstOrNull { it.type == type } ?: CareSchedulerSettingsPreset(type, false, null, type.ordinal)
        }
    }
    LaunchedEffect(viewModel) { viewModel.navigationEvents.targets.collect { onBack() } }
    val scope = rememberCoroutineScope()
    CareScreenFrame(name = "SchedulerSettingsScreen", onBack = onBack) {
        for (option in mapper.toPresetItems(presets)) {
            val preset = presets.first { it.type == option.kind }
            PresetRow(option) { scope.launch { viewModel.savePreset(preset.copy(presetOn = true), from) } }
        }
    }
}

/** One preset's row: its label and state as [PresetListMapper] gives them; a tap runs [onClick]. */
@Composable
fun PresetRow(option: MenuOptionKindD, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(option.label)
        Text(option.snd)
    }
}
