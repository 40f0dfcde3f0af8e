/*
 * Bundles the appliance under provisioning, its BLE counterpart (both nullable) and the discovered
 * appliances.
 */
package app.model4

import app.provisioning.model.BleAppliance
import app.provisioning.model.ProvisioningAppliance

data class CurrentProvisioningAppliances(
    val appliance: ProvisioningAppliance?,
    val bleAppliance: BleAppliance?,
    val discoveredAppliances: List<*>
)
