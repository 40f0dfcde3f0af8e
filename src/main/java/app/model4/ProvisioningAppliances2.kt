package app.model4

import app.screens2.Appliance
import app.screens2.BleDevice

/**
 * The appliances of a setup in the shape the selected-appliance helpers (app.screens2.ApplianceStateKt)
 * use: the appliances found and selected ([collections]) and the stored ones
 * ([persistent]).
 */
data class ProvisioningAppliances2(
    val collections: Collections = Collections(),
    val persistent: PersistentProvisioningAppliances = PersistentProvisioningAppliances(emptyList(), emptyList()),
) {
    /**
     * The appliance selected for setup ([current]), the appliances found over Bluetooth
     * ([bleDevices]) and the one of them that is attached ([bleAppliance]).
     */
    data class Collections(
        val current: Appliance? = null,
        val bleDevices: List<BleDevice> = emptyList(),
        val bleAppliance: BleDevice? = null,
    )
}
