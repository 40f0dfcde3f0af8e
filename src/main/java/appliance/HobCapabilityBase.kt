package appliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A capability of a hob, as read from the hob's capabilities JSON: its fan programs
 * ([HobPrograms]), a connected hood ([HobHood]) with its drying cycle ([HoodDryingCycle]), a fifth
 * zone ([HobZone5]) and a program's duration ([TargetDuration]). Which of them a hob lists decides
 * what it controls besides its zones.
 */
@Serializable
@SerialName("com.ixretra.oneapp.taste.hob.data.entity.HobCapability")
sealed class HobCapabilityBase
