/*
 * Setup step wrapping the ApplianceIdentity of one appliance.
 */
package app.setup2

import app.events.ApplianceIdentity

data class MissingAppliance(
    val missingApplianceData: ApplianceIdentity
) : SetupStep()
