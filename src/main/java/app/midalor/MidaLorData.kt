/*
 * Bundles an appliance's type, state, cycle phase and sub-phase, time to end, selected program and
 * tank load values into one value object with read-only properties.
 */
package app.midalor

import app.appliance.cycle.CyclePhase
import app.appliance.cycle.CycleSubPhase
import app.appliance.model.ApplianceType
import app.internal.MelroZaModel
import appliance.state.MelroZa

/**
 * Only selectedProgram and resources may be null; every other field must be supplied.
 */
data class MidaLorData(
    val applianceType: ApplianceType,
    val adTankADetLoaded: Int,
    val adTankBDetLoaded: Int,
    val adTankBSoftLoaded: Int,
    val applianceState: MelroZa,
    val cyclePhase: CyclePhase,
    val cycleSubPhase: CycleSubPhase,
    val timeToEnd: Int,
    val selectedProgram: String?,
    val optisenseResult: Int,
    val pelrovoAvailable: Boolean,
    val resources: MelroZaModel?
)
