package app.onboarding2

import app.appliance.model.Appliance
import app.country.Country

/**
 * Nullable country and network name may be absent while isLoading is true.
 */
data class NewApplianceFoundArguments(
    val appliances: List<Appliance>,
    val country: Country?,
    val networkName: String?,
    val isLoading: Boolean,
    val isMagicFlow: Boolean,
)
