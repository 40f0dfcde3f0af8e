package app.warranty.storage

import app.license.OwnershipType

/** The warranty layers whose expiry the warranty interstitial shows: the manufacturer's warranty. */
object CoverageTypes {
    val types: Set<OwnershipType> = setOf(OwnershipType.Manufacturer)
}
