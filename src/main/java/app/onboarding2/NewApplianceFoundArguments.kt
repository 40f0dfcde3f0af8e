/*
 * Holds the data for the new-appliance-found screen: the appliances found, the optional country
 * and network name, and the loading and flow flags.
 */
package app.onboarding2

import app.appliance.model.Appliance
import app.country.Country

data class NewApplianceFoundArguments(
    @JvmField
    val appliances: List<Appliance>,
    val country: Country?,
    @JvmField
    val networkName: String?,
    @JvmField
    val isLoading: Boolean,
    @JvmField
    val isMagicFlow: Boolean,
)
