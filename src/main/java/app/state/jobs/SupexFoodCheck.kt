/*
 * Decides whether an appliance id maps to the SUPEX family, and also exposes the check as a named
 * method.
 */
package app.state.jobs

import app.checkout.models.ApplianceLookup
import appliance.oven.OvenFamily
import kotlinx.coroutines.flow.firstOrNull

class SupexFoodCheck(
    private val service: ApplianceLookup,
) : suspend (String?) -> Boolean {

    override suspend fun invoke(appliance: String?): Boolean {
        appliance ?: return false
        // Only the first emission is read, and an empty flow or a null model gives false.
        val model = service.getAppliance(appliance).firstOrNull()?.get()
            ?: return false
        val code = model.info()?.code
        return OvenFamily.fromCode(code) == OvenFamily.SUPEX
    }

    /** The same check under the name the program screens call it by. */
    suspend fun matches(appliance: String?): Boolean = invoke(appliance)
}
