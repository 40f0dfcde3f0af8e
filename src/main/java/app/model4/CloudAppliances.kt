package app.model4

import app.screens2.ApplianceIdentity

/**
 * The user's appliances that the cloud already holds, as the appliance setup knows them (their id,
 * model name and the name the user gave each): app/enrollment/ApplianceEnrollment.kt looks the
 * appliance just set up up among them.
 */
data class CloudAppliances(val items: List<ApplianceIdentity> = emptyList())
