/*
 * Points at one appliance's image under /product-card instead of /appliance, at API v2; equality
 * and hash are defined by the appliance id alone, inserted into the path unencoded.
 */
package app.appliance11

import app.ui11.Path

internal class ProductCardImagePath(private val applianceId: String) : Path() {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ProductCardImagePath -> return false
            applianceId != other.applianceId -> return false

            else -> return true
        }
    }

    override fun hashCode(): Int {
        return applianceId.hashCode()
    }

    override fun toString(): String {
        return "/product-card/api/v2/appliances/$applianceId/image"
    }
}
