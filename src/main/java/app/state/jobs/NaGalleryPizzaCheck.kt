package app.state.jobs

import app.checkout.models.ApplianceLookup
import kotlinx.coroutines.flow.firstOrNull

class NaGalleryPizzaCheck(
    private val service: ApplianceLookup,
) : suspend (String?) -> Boolean {

    override suspend fun invoke(appliance: String?): Boolean {
        appliance ?: return false
        val model = service.getAppliance(appliance).firstOrNull()?.get()
            ?: return false
        val code = model.info()?.code
        // The match is case-sensitive and covers the whole string.
        return code == "NA GALLERY PUX PIZZA"
    }
}
