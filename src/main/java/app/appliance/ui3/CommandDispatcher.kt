/*
 * Turns a UI selection into a dispatched view-model action, with field choosing how the untyped
 * argument is read. Fields 0 and 1 read it as an AirMode for the dehumidifier's function or mode,
 * 2 reads it as an ApplianceMode2 fan speed, and any other value reads it as a start/stop tab
 * label whose action depends on the appliance's runtime type. Each branch casts, so a mismatched
 * argument or appliance throws ClassCastException.
 */
package app.appliance.ui3

import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.automation.CommandKind
import app.capabilities2.WellbeingAc
import wellbeing.RunState2 as RunState
import app.sync.command.CommandUpdate
import app.sync.fan.ApplianceFanCommand
import app.sync.flow.OnDehumidifierActionChanged
import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.ApplianceValueItem
import wellbeing.FanMode
import wellbeing.RunState2
import wellbeing.WellbeingDehumidifier

class CommandDispatcher(val handler: ActionViewModel, val target: Appliance, val field: Int) : Function1<Any, Unit> {
    /**
     * Sets field to 3, which takes the tab-label branch.
     */
    constructor(target: Appliance, handler: ActionViewModel) : this(handler, target, 3)

    override fun invoke(p1: Any) {
        when (field) {
            0 -> {
                val selectedFunction = p1 as AirMode
                val wellbeingDehumidifier = target as WellbeingDehumidifier
                handler.dispatch(OnDehumidifierActionChanged(wellbeingDehumidifier, function = selectedFunction))
            }
            1 -> {
                val selectedMode = p1 as AirMode
                val wellbeingDehumidifier = target as WellbeingDehumidifier
                handler.dispatch(OnDehumidifierActionChanged(wellbeingDehumidifier, mode = selectedMode))
            }
            2 -> {
                val newFanSpeed = p1 as ApplianceMode2
                val wellbeingDehumidifier = target as WellbeingDehumidifier
                handler.dispatch(OnDehumidifierActionChanged(wellbeingDehumidifier, fanSpeedSetting = newFanSpeed))
            }
            else -> {
                val tabID = p1 as String
                val target = target
                // An appliance that is none of the three matched types falls through, and nothing
                // is dispatched.
                when (target) {
                    is WellbeingAc -> {
                        val commandKind = CommandKind.parse(tabID)
                        // Only the exact string "Start" yields On; any other label, including
                        // "start", yields Off.
                        val requestModel = if (tabID == "Start") RunState.On else RunState.Off
                        handler.dispatch(CommandUpdate(appliance = target, kind = commandKind, requestModel = requestModel))
                    }
                    is WellbeingDehumidifier -> {
                        val icon = CommandKind.parse(tabID)
                        val icon2 = if (tabID == "Start") RunState2.On else RunState2.Off
                        handler.dispatch(OnDehumidifierActionChanged(target, type = icon, power = icon2))
                    }
                    is ApplianceValueItem -> {
                        // The two choices test different labels: "Pause" gives FanMode.Auto with
                        // CommandKind.Stop, while "Stop" gives PowerOff with Stop.
                        val fanMode = if (tabID == "Stop") FanMode.PowerOff else FanMode.Auto
                        val command = if (tabID == "Start") CommandKind.Start else CommandKind.Stop
                        handler.dispatch(ApplianceFanCommand(target, kind = command, fanMode = fanMode))
                    }
                }
            }
        }
    }
}
