/*
 * Returns the image fetch result's data cast to a nullable product image URL.
 */
package coroutine

import L7.ApplianceProductImageUrl

suspend fun ApplianceRepository.getApplianceImage(applianceId: String): ApplianceProductImageUrl? {
    return fetchApplianceImage(applianceId).data as ApplianceProductImageUrl?
}
