package app.settingsactions

import androidx.compose.runtime.MutableState
import app.settingscontrol.SettingController
import app.settingsmodel.SettingModel

/** The save button ([kind] 2): saves [valueState]'s value for [setting] and hands it to [onSave]. */
class SaveSettingAction(
    private val onSave: (Any?) -> Unit,
    private val controller: SettingController,
    private val setting: SettingModel,
    private val valueState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        controller.save(setting, valueState.value)
        onSave(valueState.value)
    }
}
