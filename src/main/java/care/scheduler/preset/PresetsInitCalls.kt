package care.scheduler.preset

import app.presets.PresetItem
import app.suggestion.LormeLixPolicy
import care.scheduler.data.CareSchedulerSettingsPresets
import care.scheduler.data.PresetType
import co.touchlab.kermit.Logger
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerLoadPresetsUseCase
import presets.PresetsState

/*
 * What the presets screen's first load (CareSchedulerPresetsInitCoroutine, launched by
 * app/care/cycle/UpdateTimeCoroutine.java) reads of the presets view model (PresetsViewModel),
 * under the names that load gives them.
 */

/** The use case that loads the stored presets. */
internal val PresetsViewModel.loadPresetsUseCase: CareSchedulerLoadPresetsUseCase get() = loadPresets

/** Loads the stored presets: a Success with the presets, or a Failure with the error. */
internal suspend fun CareSchedulerLoadPresetsUseCase.load(): Any = loadPresets()

/** The policy that tells whether energy pricing is shown. */
internal val PresetsViewModel.suggestionPolicy: LormeLixPolicy get() = analytics

/** The view model's logger. */
internal val PresetsViewModel.logger: Logger get() = Logger.withTag("CareSchedulerPresetsViewModel")

/**
 * [state] with the items of the stored [presets]: one item per preset, in the order the preset
 * list shows them ([app.presets.PresetListMapper.toPresetItems]); an item's id is its preset type's
 * position (as PresetsOrder reads it back). An item is enabled (listed) while its preset is switched
 * on (as the scheduler's info lists only those), and the cheapest-energy preset only while energy
 * pricing is shown ([isEnergyPricingVisible]).
 */
internal fun PresetsViewModel.toViewState(
    state: Any?,
    isEnergyPricingVisible: Boolean,
    presets: CareSchedulerSettingsPresets,
): PresetsState {
    val items = presetStore.toPresetItems(presets.presets).map { option ->
        PresetItem(
            id = option.kind.ordinal,
            name = option.label,
            icon = option.iconRes,
            enabled = option.on && (option.kind != PresetType.CHEAPEST_ENERGIE || isEnergyPricingVisible),
        )
    }
    return (state as PresetsState).copy(items = items)
}
