/*
 * Serializable hob capability subtype holding a mutable list of programs, tagged with a fixed
 * serial name for polymorphic decoding.
 */
package appliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import appliance.HobProgram as Appliance

@Serializable
@SerialName("com.ixretra.oneapp.taste.hob.data.entity.HobCapability.HobPrograms")
data class HobPrograms(
    val hobPrograms: MutableList<Appliance>
) : HobCapabilityBase()
