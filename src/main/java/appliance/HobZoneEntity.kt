/*
 * Serializable record of one hob zone's state, where every field is nullable and defaults to null,
 * so absent keys decode to null.
 */
package appliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.IntValueSerializer

/**
 * Integer fields use IntValueSerializer instead of the default Int serializer, while the string
 * fields use plain serialization.
 */
@Serializable
@SerialName("com.ixretra.oneapp.taste.hob.data.entity.HobZoneEntity")
data class HobZoneEntity(
    @Serializable(with = IntValueSerializer::class)
    val heatingQualitativeLevel: Int? = null,
    @Serializable(with = IntValueSerializer::class)
    val hobMaxPowerLevel: Int? = null,
    val hobPotDetected: String? = null,
    @Serializable(with = IntValueSerializer::class)
    val reminderTime: Int? = null,
    val residualHeatState: String? = null,
    @Serializable(with = IntValueSerializer::class)
    val targetDuration: Int? = null,
    @Serializable(with = IntValueSerializer::class)
    val timeToEnd: Int? = null
)
