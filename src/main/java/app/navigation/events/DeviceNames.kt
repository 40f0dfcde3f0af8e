package app.navigation.events

import app.checkout.models.CalneTecLoader

/**
 * The name of the appliance [applianceId] (whose cavity [cavityId] the screen shows); null
 * without an appliance id or when the appliance reports no name.
 */
suspend fun CalneTecLoader.getDeviceName(applianceId: String?, @Suppress("UNUSED_PARAMETER") cavityId: String?): String? =
    applianceId?.let { getApplianceName(it) }
