package app.enrollment

import app.model4.ProvisioningAppliances
import app.screens2.ApplianceIdentity
import app.screens2.ApplianceSession

// The reads ApplianceEnrollment makes of the appliances being set up, in the form it calls them
// (the app.screens2 readers take the other shape of the provisioning appliances).

/** The cloud session details of the appliance selected for setup; null when it has none. */
internal fun getCloudDetails(appliances: ProvisioningAppliances): ApplianceSession? =
    appliances.current.appliance?.details as? ApplianceSession

/** The peripheral (identity) details of the appliance selected for setup; null when it has none. */
internal fun getPeripheralDetails(appliances: ProvisioningAppliances): ApplianceIdentity? =
    appliances.current.appliance?.details as? ApplianceIdentity

internal val ApplianceSession.id: String get() = applianceId

internal val ApplianceIdentity.id: String get() = applianceId

/** The name the user gave the appliance, else its model's name. */
internal val ApplianceIdentity.name: String get() = customName ?: applianceName

/**
 * The appliance id that the selected appliance's details carry (its cloud session, its identity or its cloud
 * details); null for details of another kind.
 */
internal val Any.id: String?
    get() = when (this) {
        is ApplianceSession -> applianceId
        is ApplianceIdentity -> applianceId
        is app.screens2.DeltaApplianceDetails -> applianceId
        else -> null
    }
