/*
 * Holds twenty nullable oven status fields, each defaulting to null, and hands encoding and
 * decoding to DualOvenBottomOvenSerializer, which looks up nine of its element serializers in the
 * companion array by index.
 */
package app.oven.entity

import app.resource.MapSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Property order fixes each element's index: the serializer's addElement calls, its when branches,
 * its positional constructor call and the companion array all follow this order and must change
 * together.
 */
@Serializable(with = DualOvenBottomOvenSerializer::class)
data class BottomOven(
	val applianceState: String? = null,
	val messageQueue: OvenMessageQueueEntity? = null,
	val targetDuration: Int? = null,
	val targetFoodProbeTemperatureF: Int? = null,
	val targetFoodProbeTemperatureC: Int? = null,
	val program: String? = null,
	val cavityLight: Boolean? = null,
	val doorState: String? = null,
	val targetTemperatureF: Int? = null,
	val targetTemperatureC: Int? = null,
	val foodProbeInsertionState: String? = null,
	val startTime: Int? = null,
	val displayTemperatureC: Int? = null,
	val displayTemperatureF: Int? = null,
	val runningTime: Int? = null,
	val timeToEnd: Int? = null,
	val preheatComplete: String? = null,
	val displayFoodProbeTemperatureC: Int? = null,
	val displayFoodProbeTemperatureF: Int? = null,
	val pizzaShieldState: String? = null,
) {
	companion object {
		// Element serializers by descriptor index; null entries are not looked up
		val childSerializers = arrayOf<KSerializer<*>?>(
			null,
			null,
			null,
			MapSerializer(4),
			MapSerializer(4),
			null,
			null,
			null,
			MapSerializer(4),
			MapSerializer(4),
			null,
			MapSerializer(4),
			MapSerializer(4),
			MapSerializer(4),
			null,
			null,
			null,
			MapSerializer(4),
			MapSerializer(4),
			null,
		)
	}
}
