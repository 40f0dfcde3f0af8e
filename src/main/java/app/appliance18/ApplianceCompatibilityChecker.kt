/*
 * Decides whether the cavity at a given position can be used. It loads the appliance's status and
 * picks that cavity. Only the FENIX family then needs CavityResolver to return a program grid
 * whose hours() is 0, and every other family passes.
 */
package app.appliance18

import app.checkout.models.CalneTecLoader
import appliance.oven.CavityPosition
import appliance.oven.OvenFamily
import appliance.oven.OvenStatus

class ApplianceCompatibilityChecker(
    val remoteSource: CalneTecLoader,
    val resolver: CavityResolver
) {
    suspend fun checkCompatible(applianceId: String, cavityPosition: CavityPosition): Boolean {
        val cachedAppliance = remoteSource.loadAppliance(applianceId).get() as OvenStatus?
        if (cachedAppliance == null) {
            return false
        }

        val start = cachedAppliance.cavityFor(cavityPosition)
        val allPrograms = cachedAppliance.info?.familyName

        return when (OvenFamily.resolve(allPrograms)) {
            OvenFamily.FENIX -> {
                val selectedProgram = resolver.resolveProgram(applianceId, start)
                selectedProgram != null && selectedProgram.hours() == 0
            }
            else -> {
                true
            }
        }
    }
}
