package service

import app.checkout.models.CalneTecLoader
import app.support.Success
import appliance.oven.Appliance

/** The oven a recipe is optimised for, loaded through [CalneTecLoader] (its CalneTec picks the mode texts and icons). */
class RecipeOptimizerDifferenceService(private val loader: CalneTecLoader) {
    suspend fun fetchAppliance(applianceId: String): LoadedAppliance {
        val result = loader.loadAppliance(applianceId)
        return LoadedAppliance((result as? Success<*>)?.data as? Appliance)
    }

    /** A loaded oven; [dataOrNull] is null when loading failed. */
    class LoadedAppliance(private val data: Appliance?) {
        fun dataOrNull(): Appliance? = data
    }
}
