package appliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The hob controls a connected hood (the "hobHood" capability).
 * Only its presence is read, so it keeps none of the values inside the capability object.
 */
@Serializable
@SerialName("com.ixretra.oneapp.taste.hob.data.entity.HobCapability.HobHood")
class HobHood : HobCapabilityBase()
