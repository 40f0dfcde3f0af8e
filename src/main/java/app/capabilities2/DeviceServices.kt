/*
 * Bundles a device's asset JSON reader and feature toggle manager into one constructor-supplied
 * holder.
 */
package app.capabilities2

import app.connectivity2.AssetJsonReader
import app.connectivity2.FeatureToggleManager

class DeviceServices(
    val localResourcesService: AssetJsonReader,
    val featureToggleService: FeatureToggleManager,
) {
    private val store: StoreEnclosure by lazy { StoreEnclosure() }
}
