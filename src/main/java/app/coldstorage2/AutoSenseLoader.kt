/*
 * Puts the appliance's eco-mode flag into the UI state as auto-sense, reading a persisted cached
 * value on the IO dispatcher when that flag is null.
 */
package app.coldstorage2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoSenseLoader internal constructor(private val viewModel: FridgeRemoteViewModel) {

    suspend fun load() {
        val isAutoSenseOn = viewModel.appliance.isEcoModeOn
            ?: withContext(Dispatchers.IO) {
                EnergySavingModeReader(viewModel).read()
            }
        viewModel.uiState = viewModel.uiState.copy(isAutoSenseOn = isAutoSenseOn)
    }
}
