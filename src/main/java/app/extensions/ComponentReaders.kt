package app.extensions

import androidx.navigation.NavController
import app.appliance.type.LaundryAppliance
import app.components.model.ComponentKey
import app.interstitial.target.InterstitialTarget
import app.state.MachineState
import program.CyclePhase
import program.CycleSubPhase

/** The cycle phase the components report; UNAVAILABLE when none. */
fun cyclePhaseOf(components: Map<String, Any>): CyclePhase =
    CyclePhase.entries.firstOrNull { it.name == components[ComponentKey.CyclePhase.name]?.toString() } ?: CyclePhase.UNAVAILABLE

/** The cycle sub-phase the components report; UNAVAILABLE when none. */
fun cycleSubPhaseOf(components: Map<String, Any>): CycleSubPhase =
    CycleSubPhase.entries.firstOrNull { it.name == components[ComponentKey.CycleSubPhase.name]?.toString() } ?: CycleSubPhase.UNAVAILABLE

/** The machine state the components report; Unknown when none. */
fun machineStateOf(components: Map<String, Any>): MachineState =
    MachineState.entries.firstOrNull { it.name == components[ComponentKey.ApplianceState.name]?.toString() } ?: MachineState.Unknown

/** The key of the selected program, null when none is reported. */
fun programKeyOf(components: Map<String, Any>): String? = components[ComponentKey.Program.name]?.toString()

/** The time to the end of the cycle in seconds, 0 when none is reported. */
fun remainingTimeOf(components: Map<String, Any>): Int = (components[ComponentKey.TimeToEnd.name] as? Number)?.toInt() ?: 0

/** Opens the interstitial [target] for [appliance] (its route is the target's name). */
fun navigateToInterstitial(navController: NavController, appliance: LaundryAppliance?, target: InterstitialTarget) {
    navController.navigate(target.name)
}
