package app.ui.cleaning

import app.actions2.ActionViewModel
import app.appliance32.SetAutoDetergentUsage
import app.appliance32.SetAutoDustCollection
import app.appliance32.SetAutoMopDry
import app.appliance32.SetAutoMopWashCommand
import app.appliance32.SetMopWashWithHotWater

/**
 * The switch of one robot cleaner setting: hands the new position of the switch to the store as
 * that setting's command for [deviceId]. [kind] picks the setting: 0 dry mop auto, 1 auto empty
 * dustbin, 2 wash mop auto, 3 hot wash, 4 auto detergent.
 */
internal class SettingToggleHandler(
    private val viewModel: ActionViewModel,
    private val deviceId: String,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        val command: Any = when (kind) {
            0 -> SetAutoMopDry(deviceId, isOn)
            1 -> SetAutoDustCollection(deviceId, isOn)
            2 -> SetAutoMopWashCommand(deviceId, isOn)
            3 -> SetMopWashWithHotWater(deviceId, isOn)
            else -> SetAutoDetergentUsage(deviceId, isOn)
        }
        viewModel.dispatch(command)
    }
}
