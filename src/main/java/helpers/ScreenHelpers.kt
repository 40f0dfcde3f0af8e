package helpers

import app.appliance.model.ConnectionState
import app.care.CareWasherDryerResources
import appliance.state.MelroZa
import commands.CommandEntry
import componentvalue.OptionKey
import options.ApplianceOption2

/** The component of [key] among [sections]; null when it is not there. */
fun findComponent(key: OptionKey, sections: List<CommandEntry>): ApplianceOption2? =
    sections.firstOrNull { (it as? ApplianceOption2)?.key == key.key } as ApplianceOption2?

/** The appliance's status can not be shown: it is disconnected or reports itself offline. */
fun CareWasherDryerResources?.isDisplayApplianceStatusOfflineOrUnavailable(): Boolean {
    val state = this?.applianceConnectionData ?: return true
    return state.connectionState == ConnectionState.Disconnected || state.status == MelroZa.Offline
}

/** The screen style of an appliance screen that asks for none of its own (the default: none). */
fun defaultScreenStyle(): Any? = null
