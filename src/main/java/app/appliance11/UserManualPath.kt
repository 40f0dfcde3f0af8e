/*
 * Builds the v3 user-manual path for one appliance in one locale; both fields take part in equals
 * and hash, so each locale of an appliance is its own path.
 */
package app.appliance11

import app.ui11.Path

internal class UserManualPath(
    private val applianceId: String,
    private val locale: String
) : Path() {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is UserManualPath -> return false
            applianceId != other.applianceId -> return false
            locale != other.locale -> return false

            else -> return true
        }
    }

    override fun hashCode(): Int {
        var hash = applianceId.hashCode()
        return 31 * hash + locale.hashCode()
    }

    override fun toString(): String {
        // The locale goes in unchanged as a query value: A1 and en_GB give
        // /user-manual/api/v3/user-manuals/A1?localeCode=en_GB.
        return "/user-manual/api/v3/user-manuals/$applianceId?" +
                "localeCode=$locale"
    }
}
