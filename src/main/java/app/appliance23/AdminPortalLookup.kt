/*
 * Finds the first ProductType entry whose adminPortalName matches, else null.
 */
package app.appliance23

import app.appliance23.ProductType as AdminPortalEntry

object AdminPortalLookup {

    fun findByAdminPortalName(adminPortalName: String): AdminPortalEntry? =
        AdminPortalEntry.entries.firstOrNull { it.adminPortalName == adminPortalName }
}
