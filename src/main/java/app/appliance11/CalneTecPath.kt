/*
 * Gives one appliance's v3 info path: id A1 yields /appliance/api/v3/appliances/A1/info; equals
 * and hash use only the id, so equal ids give equal paths.
 */
package app.appliance11

import app.ui11.Path

internal class CalneTecPath(private val applianceId: String) : Path() {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is CalneTecPath -> return false
            applianceId != other.applianceId -> return false

            else -> return true
        }
    }

    override fun hashCode(): Int {
        return applianceId.hashCode()
    }

    override fun toString(): String {
        return "/appliance/api/v3/appliances/$applianceId/info"
    }
}
