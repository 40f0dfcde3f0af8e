package app.ui4

import care.scheduler.preset.CareSchedulerPresetDetailViewModel

/** Switches the edited preset on or off ([on]); nothing happens while no preset is loaded. */
internal fun CareSchedulerPresetDetailViewModel.onPresetOnClicked(on: Boolean) {
    updateState { state -> state.copy(preset = state.preset?.copy(presetOn = on)) }
}

/** Opens the time picker of the edited preset's start time. */
internal fun CareSchedulerPresetDetailViewModel.onSetTimeClicked() {
    updateState { state -> state.copy(isTimePickerShown = true) }
}
