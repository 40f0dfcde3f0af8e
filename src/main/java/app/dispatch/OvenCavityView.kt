package app.dispatch

import app.appliance.FoodProbeInsertionState
import app.appliance.model.Appliance
import app.filter.Temperature
import appliance.oven.CavityPosition
import appliance.oven.OvenCavity
import appliance.oven.ProbeInsertion

/**
 * An oven cavity as the dispatcher's oven kinds read it: whether the food probe is in ([position]),
 * the function and phase the cavity is set to, its program and its target temperature.
 */
class OvenCavityView(private val cavity: OvenCavity) {
    /** Whether the food probe is plugged in (hot or cold); an unknown state counts as not inserted. */
    val position: FoodProbeInsertionState
        get() = when (cavity.foodProbeInsertionState) {
            ProbeInsertion.INSERTED_HOT, ProbeInsertion.INSERTED_COLD -> FoodProbeInsertionState.INSERTED
            else -> FoodProbeInsertionState.NOT_INSERTED
        }

    /** Whether the cavity has its food probe in. */
    val hasFoodProbe: Boolean
        get() = position == FoodProbeInsertionState.INSERTED

    val program: Any
        get() = cavity.program

    val targetTemperature: Temperature
        get() = cavity.targetTemperature

    /** The function the cavity is set to. */
    fun selectedFunction(): Any = cavity.function

    /** The cavity's phase (running, paused ...). */
    fun phase(): Any = cavity.ovenState
}

/** The cavity [mode] of an oven (its own [appliance.oven.Appliance.cavity]). Any other appliance has no cavity: asking for one is an error. */
fun Appliance.getCavity(mode: CavityPosition): OvenCavityView = when (this) {
    is appliance.oven.Appliance -> OvenCavityView(cavity(mode))
    else -> throw IllegalArgumentException("Appliance $id has no oven cavity")
}
