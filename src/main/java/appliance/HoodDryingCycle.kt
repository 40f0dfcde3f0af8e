package appliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The connected hood has a drying cycle (the "hoodDryingCycle" capability of "hobHood").
 * Only its presence is read, so it keeps none of the values inside the capability object.
 */
@Serializable
@SerialName("com.ixretra.oneapp.taste.hob.data.entity.HobCapability.HoodDryingCycle")
class HoodDryingCycle : HobCapabilityBase()
