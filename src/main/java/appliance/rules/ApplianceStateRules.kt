/*
 * Decides, separately for each appliance variant, whether a start/stop-style command is offered
 * and enabled, which command names are supported, and what command text is sent. createCommandData
 * and isSupportedCommand use one rule set when variant is 0 and another for every other value.
 * remapCommand rewrites only when variant is exactly 1, so a variant of 2 uses the non-zero
 * availability rules but the base mapper's remapping.
 */
package appliance.rules

import app.commands.ConnectionData as ApplianceState
import commands.CommandType
import program.CyclePhase
import appliance.control.StartStopOption
import app.alerts.AlarmType
import app.alerts.AlertEntry
import appliance.state.DoorState
import appliance.state.DoorStateParser
import app.sync.ui.isPaused
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import app.ui11.ApplianceCommandMapper
import app.ui11.ApplianceFields
import caldatia.ComponentValues
import app.ui11.CycleComponentChecks as OvenAssistantScreens

class ApplianceStateRules(
    val variant: Int
) : ApplianceCommandMapper() {

    override fun createCommandData(
        command: String,
        option: CommandType,
        components: Map<OptionKey, EcpApplianceComponent>,
        connectionData: ApplianceState,
        alert: AlertEntry
    ): StartStopOption {
        return if (variant == 0) {
            val remoteControl = ApplianceFields.getRemoteControl(components)
            val isProgramVisible = ApplianceFields.isProgramVisible(components)
            val isConnected = connectionData.isConnected()
            // A water-container alarm blocks only RESUME; other command types ignore the alarm.
            val hasWaterContainerAlarm = option == CommandType.RESUME && alert.alarmType == AlarmType.WATER_CONTAINER
            // ON only requires that the remote control is not disabled and the appliance is
            // connected. Every other type also needs isEnabled and a visible program, which is a
            // stricter test than !isDisabled().
            val isDisabled = if (option == CommandType.ON) {
                !isConnected || remoteControl.isDisabled() || hasWaterContainerAlarm
            } else {
                !isConnected || !remoteControl.isEnabled || hasWaterContainerAlarm || !isProgramVisible
            }
            StartStopOption(command, !isDisabled, option)
        } else {
            val remoteControl = ApplianceFields.getRemoteControl(components)
            val doorStateValue = ComponentValues.getStringOrEmpty(
                ApplianceFields.getComponent(components, OptionKey.DoorState)
            )
            // Door state is read from the DoorState component's text, so the availability rule
            // below follows whatever DoorStateParser makes of that text.
            val doorState = DoorStateParser.parse(doorStateValue)
            val isProgramVisible = ApplianceFields.isProgramVisible(components)
            val isConnected = connectionData.isConnected()
            // With the door not CLOSED, a STOP option is still available when remote control is
            // enabled, but START and RESUME are not. Example: door open, connected, program
            // visible, remote enabled gives STOP available and START unavailable.
            val isAvailable = if (option == CommandType.ON) {
                isConnected && !remoteControl.isDisabled()
            } else {
                isProgramVisible && isConnected && (
                    if (doorState == DoorState.CLOSED) {
                        remoteControl.isEnabled
                    } else {
                        option != CommandType.START && option != CommandType.RESUME && remoteControl.isEnabled
                    }
                )
            }
            StartStopOption(command, isAvailable, option)
        }
    }

    override fun isSupportedCommand(
        command: String,
        components: Map<OptionKey, EcpApplianceComponent>
    ): Boolean {
        return if (variant == 0) {
            // OFF is never supported here, and PAUSE is hidden only while the cycle phase is COOL.
            command != "OFF" && (command != "PAUSE" || OvenAssistantScreens.parseCyclePhase(components) != CyclePhase.COOL)
        } else {
            val applianceState = ApplianceFields.getApplianceState(components)
            val startTime = ComponentValues.getIntOrZero(
                ApplianceFields.getComponent(components, OptionKey.StartTime)
            )
            // RESUME is dropped only when the appliance is paused and StartTime is positive.
            // Example: paused with StartTime 30 gives false; paused with StartTime 0 gives true.
            command != "RESUME" || !isPaused(applianceState) || startTime <= 0
        }
    }

    override fun remapCommand(
        command: String,
        components: Map<OptionKey, EcpApplianceComponent>
    ): String {
        return if (variant == 1) {
            // In the ADO_DRYING phase a PAUSE request is sent as STOPRESET.
            if (OvenAssistantScreens.parseCyclePhase(components) == CyclePhase.ADO_DRYING && command == "PAUSE") "STOPRESET" else super.remapCommand(command, components)
        } else {
            super.remapCommand(command, components)
        }
    }
}
