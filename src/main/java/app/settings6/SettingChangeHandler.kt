/*
 * Routes a setting change to the fan view model by kind. Kind 0 reduces with items picked from the
 * current configuration, skipping when the configuration or those items are null. Other kinds
 * apply SettingValueReducer only while a pending edit exists.
 */
package app.settings6

import app.fan.control.FanStateReducer
import app.fan.control.FanViewModel
import reducers.SettingValueReducer
import app.ui11.ListSectionUtils.pickItems

class SettingChangeHandler(
    private val viewModel: FanViewModel,
    private val kind: Int,
): (Int, String) -> Unit{
    override operator fun invoke(setting: Int, newValue: String) {
        when (kind) {
            0 -> {
                val state = viewModel.getState()

                val items = state.configuration?.let { pickItems(it, setting, false) }

                if (items != null) {
                    viewModel.updateState(FanStateReducer(setting, 0, newValue, items))
                }
            }
            else -> {
                if (viewModel.getState().pendingEdit == null) {
                    return
                }
                viewModel.updateState(SettingValueReducer(setting, newValue, 1))
            }
        }
    }
}
