package extensions

import app.provisioning.model.ProvisioningAppliance
import app.setup2.SetupState
import ecp.ApplianceIdentity
import provisioning.SetupApplianceData

/** The id of the appliance being set up; null while none is known. */
fun getApplianceId(state: SetupState): String? = state.applianceState.applianceId.ifEmpty { null }

/** The cloud identity of the appliance in [data]; null while its id is not known. */
fun getApplianceIdentity(data: SetupApplianceData): ApplianceIdentity? {
    val id = data.applianceId ?: return null
    return object : ApplianceIdentity {
        override fun applianceId(): String = id
    }
}

/** Whether [appliance] is set up over Bluetooth. */
fun isBleConnection(appliance: ProvisioningAppliance): Boolean = appliance.isBle

/** Whether [appliance] is set up over Wi-Fi (its access point). */
fun isWifiConnection(appliance: ProvisioningAppliance): Boolean = !appliance.isBle
