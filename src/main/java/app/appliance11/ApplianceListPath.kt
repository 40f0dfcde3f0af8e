/*
 * Builds the appliance list path for a chosen API version; equals and hash cover both the version
 * and the flag, so each version and flag pair is a distinct path.
 */
package app.appliance11

import app.ui11.Path

internal class ApplianceListPath(
    private val includeOcpAppliances: Boolean,
    private val version: String
) : Path() {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ApplianceListPath -> return false
            includeOcpAppliances != other.includeOcpAppliances -> return false
            version != other.version -> return false

            else -> return true
        }
    }

    override fun hashCode(): Int {
        var hash = includeOcpAppliances.hashCode()
        return 31 * hash + version.hashCode()
    }

    override fun toString(): String {
        // includeMetadata is fixed to true and the Boolean prints as true or false: version v2
        // with false gives
        // /appliance/api/v2/appliances?includeMetadata=true&includeOcpAppliances=false.
        return "/appliance/api/$version/appliances?" +
                "includeMetadata=true&" +
                "includeOcpAppliances=" + includeOcpAppliances
    }
}
