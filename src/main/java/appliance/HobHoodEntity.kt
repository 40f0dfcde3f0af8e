/*
 * Holds the hob-to-hood link state as a kotlinx-serializable record; every property has a default,
 * so keys missing from the input decode to null or false.
 */
package appliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.IntValueSerializer

/**
 * The SerialName fixes the encoded type name, so moving or renaming this class leaves it
 * unchanged.
 */
@Serializable
@SerialName("com.ixretra.oneapp.taste.hob.data.entity.HobHoodEntity")
data class HobHoodEntity(
    val hobToHoodFanSpeed: String? = null,
    val hobToHoodMode: String? = null,
    val hobToHoodState: String? = null,
    val hoodDryingCycle: String? = null,
    val hoodFilterCharcIndication: Boolean = false,
    val hoodFilterGreaseIndication: Boolean = false,
    @Serializable(with = IntValueSerializer::class)
    val targetDuration: Int? = null,
    val windowNotification: String? = null,
    @Serializable(with = IntValueSerializer::class)
    val timeToEnd: Int? = null
)
