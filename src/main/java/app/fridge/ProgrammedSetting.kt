/*
 * Holds a programmed setting: duration, target temperature in C and in F, and delay. Every field
 * is nullable and defaults to null when its key is absent.
 */
package app.fridge

import serializers.IntValueSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both Int fields are decoded through IntValueSerializer.
 */
@Serializable
@SerialName("com.ixretra.oneapp.taste.fridge.data.entity.FridgeEntityV2.ProgrammedSetting")
data class ProgrammedSetting(
    @Serializable(with = IntValueSerializer::class)
    val programDuration: Int? = null,
    val programTargetTemperatureC: Double? = null,
    val programTargetTemperatureF: Double? = null,
    @Serializable(with = IntValueSerializer::class)
    val programDelay: Int? = null
)
