package app.components

import app.appliance.model.ApplianceType
import app.effect.HealthState

/** What gives the program text keys a screen shows. */
interface TextKeysProvider {
    fun textKeys(): HealthState
}

/** The program text keys of no particular appliance (the keys name the program only). */
fun defaultTextKeys(): HealthState = HealthState(ApplianceType.Unsupported, "")
