package reducers

import app.connectivity2.LabelResolver
import app.location.LocationInfo
import care.scheduler.data.CareSchedulerSettingsPreset
import care.scheduler.data.PresetType
import care.scheduler.preset.CareSchedulerPresetDetailViewModel
import care.scheduler.preset.state.PresetDetailViewState

/**
 * The preset detail state once the presets have loaded: the [preset] of the screen's [startMode]
 * (as edited and as saved), whether it is the only preset switched on ([isOnlyActivePreset]),
 * whether a location is chosen ([isLocationSelected]) and the appliance's [location]. [viewModel]
 * and [strings] are the screen's own (the texts are looked up when shown).
 */
class CarePresetsUpdate(
    val viewModel: CareSchedulerPresetDetailViewModel,
    val preset: CareSchedulerSettingsPreset,
    val startMode: PresetType,
    val isOnlyActivePreset: Boolean,
    val isLocationSelected: Boolean,
    val location: LocationInfo?,
    val strings: LabelResolver,
) : (PresetDetailViewState) -> PresetDetailViewState {
    override fun invoke(state: PresetDetailViewState): PresetDetailViewState = state.copy(
        preset = preset,
        savedPreset = preset,
        location = location,
        isOnlyActivePreset = isOnlyActivePreset,
        isLocationSelected = isLocationSelected,
        startMode = startMode,
    )
}
