package appliance

import app.appliance.model.ApplianceType
import provisioning.ecp.OnboardingInfo

/**
 * The identity of an appliance that ECP onboarding registers with the cloud, as the module's
 * get-info reply gives it (see provisioning.ecp.ECPGetInfoGen2 and ECPGetInfoNiuX):
 * [modelNumber] is the product number code found for the module's model, [model] the variant
 * code, [serialNumber] the appliance's serial number, [hardwareAddress] the module's Wi-Fi
 * address, and [dsn] the appliance type the module's SDI field names (null when the reply has
 * no SDI field).
 */
data class ApplianceIdentity(
    val modelNumber: String,
    val model: String,
    val serialNumber: String,
    val hardwareAddress: String?,
    val dsn: ApplianceType? = null,
) : OnboardingInfo
