package app.cooking.summary

import app.appliance21.options
import appliance.oven.Appliance
import appliance.oven.OvenCavity

/**
 * Whether a cavity of an oven offers options: resolved with the oven and the cavity (Koin parameters).
 */
class CavityOptionsChecker(private val oven: Appliance, private val cavity: OvenCavity) {

    /** Whether the cavity's program has options (its assisted program's protein or doneness). */
    fun hasOptions(): Boolean = cavity.options.isNotEmpty()
}
