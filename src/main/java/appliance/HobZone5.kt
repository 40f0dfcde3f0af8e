package appliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The hob has a fifth cooking zone (the "hobZone5" capability).
 * Only its presence is read, so it keeps none of the values inside the capability object.
 */
@Serializable
@SerialName("com.ixretra.oneapp.taste.hob.data.entity.HobCapability.HobZone5")
class HobZone5 : HobCapabilityBase()
