package app.coroutine

import app.brightness.FaceType

/**
 * Applies an observed hood update to the recirculation screen: a hood model that the update
 * carries replaces the one shown, and loading ends with it.
 */
fun HoodSettingsUpdateState(hoodModel: Any, viewModel: HoodEvsaTecRecirculationViewModel) {
    viewModel.updateState { state ->
        state.copy(hoodModel = hoodModel as? FaceType ?: state.hoodModel, progress = false)
    }
}
