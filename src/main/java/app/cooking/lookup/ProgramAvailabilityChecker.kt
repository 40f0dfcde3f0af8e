/*
 * Reports whether a named appliance is an oven whose given cavity is running a program that
 * matches a FanFunction entry by name.
 */
package app.cooking.lookup

import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import app.checkout.models.CalneTecLoader

class ProgramAvailabilityChecker(
    private val client: CalneTecLoader,
    private val lookup: ProgramLookup
) {

    suspend fun isProgramInCavity(name: String, cavity: CavityPosition): Boolean {
        val oven = client.loadAppliance(name).get() as? OvenStatus
        return if (oven != null) {
            null != lookup.findByCavity(oven, cavity)
        } else false
    }
}
