/*
 * Its toString gives one appliance's capabilities path, with queryParameters appended unchanged
 * right after "capabilities": id A1 and "?x=1" give
 * /appliance/api/v2/appliances/A1/capabilities?x=1.
 */
package app.appliance11

import app.ui11.Path

internal class ApplianceCapabilitiesPath(
    private val applianceId: String,
    private val queryParameters: String
) : Path() {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ApplianceCapabilitiesPath -> return false
            applianceId != other.applianceId -> return false
            queryParameters != other.queryParameters -> return false

            else -> return true
        }
    }

    override fun hashCode(): Int {
        // Combines both fields with the usual 31 multiplier, matching the two fields equals
        // compares.
        var hash = applianceId.hashCode()
        return 31 * hash + queryParameters.hashCode()
    }

    override fun toString(): String {
        return "/appliance/api/v2/appliances/$applianceId/capabilities$queryParameters"
    }
}
