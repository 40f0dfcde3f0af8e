/*
 * Wraps an ApplianceStateRules: availability of each command comes from the wrapped rules, but
 * support and remapping use their own logic. Support ignores the command name; every command is
 * supported unless remote control is disabled or the appliance state is end of cycle. OFF and ON
 * are renamed to STOPRESET and START.
 */
package appliance.rules

import app.commands.ConnectionData as ApplianceState
import commands.CommandType
import appliance.control.StartStopOption
import app.alerts.AlertEntry
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import app.ui11.ApplianceCommandMapper
import app.ui11.ApplianceFields
import app.sync.ui.isEndOfCycle

class DelegatingStateRules(val rules: ApplianceStateRules) : ApplianceCommandMapper() {

    override fun createCommandData(
        command: String,
        option: CommandType,
        components: Map<OptionKey, EcpApplianceComponent>,
        connectionData: ApplianceState,
        alert: AlertEntry
    ): StartStopOption {
        return rules.createCommandData(command, option, components, connectionData, alert)
    }

    override fun isSupportedCommand(
        command: String,
        components: Map<OptionKey, EcpApplianceComponent>
    ): Boolean {
        return !ApplianceFields.getRemoteControl(components).isDisabled() &&
            !isEndOfCycle(ApplianceFields.getApplianceState(components))
    }

    override fun remapCommand(
        command: String,
        components: Map<OptionKey, EcpApplianceComponent>
    ): String {
        // Only these two names are rewritten here. Any other name, including PAUSE, goes to the
        // base mapper and not to the wrapped rules' remapCommand.
        return if (command == "OFF") {
            "STOPRESET"
        } else if (command == "ON") {
            "START"
        } else {
            super.remapCommand(command, components)
        }
    }
}
