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
) {
    /**
     * The form the store's reduce step (app.wellbeing.reducer.ActionReducerCoroutine) builds an
     * entry in: [defaults] marks, bit by bit from the third, the fields left at their default (28:
     * all three), as the compiled default constructor takes it.
     */
    constructor(name: String, link: String, localizedName: TextKey?, applianceCode: ApplianceName?, defaults: Int) : this(
        name, link,
        if (defaults and 4 != 0) null else localizedName,
        if (defaults and 8 != 0) null else applianceCode,
    )
}
