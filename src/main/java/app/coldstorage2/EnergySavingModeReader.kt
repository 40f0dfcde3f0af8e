/*
 * Reads the persisted cached energy-saving flag for the current appliance, keyed by a prefix plus
 * its appliance id; a missing entry yields false.
 */
package app.coldstorage2

import app.connectivity2.StorageMode
import app.ui9.StringFormat

class EnergySavingModeReader internal constructor(private val viewModel: FridgeRemoteViewModel) {

    fun read(): Boolean =
        viewModel.cachingService.getCache<Boolean>(
            storageMode = StorageMode.Persistent,
            key = StringFormat.withPrefix("mdr4EnergySavingMode_", viewModel.appliance.applianceId)
        )?.value == true
}
