package warrantyvisibility

import app.license.OwnershipType
import app.warranty.storage.CoverageTypes

/** Which warranty layers the warranty interstitial is offered for (the coverage types whose expiry it shows). */
object AccountAlertState {
    val supportedLayerTypes: Set<OwnershipType> get() = CoverageTypes.types
}
