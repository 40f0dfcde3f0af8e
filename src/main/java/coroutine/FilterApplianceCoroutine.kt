/*
 * Gives one appliance its product image. Appliances whose upper-cased type is missing from the
 * repository's list, or have no type, get null. Others get the URL from fetchApplianceImage.
 */
package coroutine

import L7.ApplianceProductImageUrl
import app.appliance.model.Appliance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FilterApplianceCoroutine(
    private val repo: ApplianceRepository,
    private val appliance: Appliance
) {

    suspend operator fun invoke(scope: CoroutineScope): Appliance {
        // Only the supported appliance types get a product image
        if (!repo.uppercaseTypes.contains(appliance.info().type()?.uppercase())) {
            return appliance.withImage(null)
        }

        // A failed fetch yields null data, so the image is simply null.
        val image = scope.async {
            repo.fetchApplianceImage(appliance.applianceId()).data as ApplianceProductImageUrl?
        }.await()?.imageUrl

        return appliance.withImage(image)
    }
}
