/*
 * Holds one hob module's zones, bridge mode and pro-cook levels as a serializable record whose
 * properties all default to null when absent.
 */
package appliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.IntValueSerializer

/**
 * The integer fields are decoded through IntValueSerializer instead of the built-in Int
 * serializer.
 */
@Serializable
@SerialName("com.ixretra.oneapp.taste.hob.data.entity.HobModuleEntity")
data class HobModuleEntity(
    @Serializable(with = IntValueSerializer::class)
    val procookLevelRear: Int? = null,
    val bridgeMode: String? = null,
    @Serializable(with = IntValueSerializer::class)
    val heatingModuleType: Int? = null,
    @Serializable(with = IntValueSerializer::class)
    val procookLevelFront: Int? = null,
    val hobRearZone: String? = null,
    val hobMiddleZone: String? = null,
    val hobFrontZone: String? = null
)
