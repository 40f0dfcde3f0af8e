package appliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A duration can be set for a program (the "targetDuration" capability).
 * Only its presence is read, so it keeps none of the values inside the capability object.
 */
@Serializable
@SerialName("com.ixretra.oneapp.taste.hob.data.entity.HobCapability.TargetDuration")
class TargetDuration : HobCapabilityBase()
