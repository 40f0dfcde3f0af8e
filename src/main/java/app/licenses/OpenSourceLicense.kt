package app.licenses

import app.api.TextKey
import app.appliance.model.ApplianceName

/**
 * One license entry; only name and link are required, and the appliance-related fields stay null
 * unless set.
 */
data class OpenSourceLicense(
    @JvmField val name: String,
    @JvmField val link: String,
    @JvmField val localizedName: TextKey? = null,
    val applianceCode: ApplianceName? = null,
    val deviceType: String? = null
)
