package app.coldstorage4

import app.api.Keys
import app.coldstorage.TemperatureSetting
import app.connectivity2.ResourceStrings

// The middle drawer's state and controller under the names its section content
// (ColdStorageSectionContent) reads them by.

/** The drawer is busy saving ([MiddleDrawerViewState.progress]). */
internal val MiddleDrawerViewState.isLoading: Boolean get() = progress

/** Save may not be pressed: the chosen option is the one the drawer already has. */
internal val MiddleDrawerViewState.isSaveDisabled: Boolean get() = !isSaveButtonEnabled

/**
 * The title and body of the hint card shown with a freezer option. No file gives their texts:
 * their label keys are the names the code gives them (a placeholder).
 */
internal val MiddleDrawerViewState.hintTitle: String get() = ResourceStrings.getString2(Keys.of("hintTitle"))
internal val MiddleDrawerViewState.hintBody: String get() = ResourceStrings.getString2(Keys.of("hintBody"))

/** Saves the chosen option: the controller sends it to the drawer, or asks first where a task runs. */
internal fun ApplianceController.save() {
    getStatus()
}

/** The user picked [setting] for the drawer ([ApplianceController.applyState]). */
internal fun ApplianceController.changeOptionSelection(setting: TemperatureSetting) {
    applyState(setting)
}
