package extensions

import app.appliance.ui2.ApplianceScreenBase2
import componentvalue.OptionKey
import commands.CommandEntry
import options.ApplianceOption2

/** The selected program's component; null when the appliance reports none. */
fun ApplianceScreenBase2.selectedProgram(): CommandEntry? =
    commands.firstOrNull { (it as? ApplianceOption2)?.key == OptionKey.Program.key }

/** The appliance may be started from the app: its remote control component (in [components]) is on. */
fun ApplianceScreenBase2.isRemoteStartEnabled(components: Map<String, Any?>): Boolean {
    val value = components[OptionKey.RemoteControl.key] ?: return false
    return value == true || value.toString().contains("ENABLED", ignoreCase = true) && !value.toString().contains("DISABLED", ignoreCase = true)
}

/** A cycle can be aborted from the app: a program is selected and the remote control is on. */
fun ApplianceScreenBase2.isAbortEnabled(): Boolean = selectedProgram() != null && isRemoteStartEnabled(components())
