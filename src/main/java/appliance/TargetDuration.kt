package appliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A duration can be set for a program (the "targetDuration" capability): its three values
 * ([first], [second], [third]); a value the capability leaves out is 0.
 */
@Serializable
@SerialName("com.ixretra.oneapp.taste.hob.data.entity.HobCapability.TargetDuration")
class TargetDuration(
    val first: Int = 0,
    val second: Int = 0,
    val third: Int = 0,
) : HobCapabilityBase()
