package app.licenses

import app.api.TextKey
import app.appliance.model.ApplianceName

/**
 * One license entry; only name and link are required, and the appliance-related fields stay null
 * unless set.
 */
data class OpenSourceLicense(
    val name: String,
    val link: String,
    val localizedName: TextKey? = null,
    val applianceCode: ApplianceName? = null,
    val deviceType: String? = null
)
