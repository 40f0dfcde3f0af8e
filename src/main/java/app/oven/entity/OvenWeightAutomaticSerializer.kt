/*
 * Converts WeightAutomatic to and from a six-element structure: four optional Int elements passed
 * to ProbeProgramBase, followed by the required weight and duration. deserialize records which
 * elements arrived in a bit mask and passes it to the WeightAutomatic constructor. That
 * constructor rejects input unless both weight and duration were present.
 */
package app.oven.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OvenWeightAutomaticSerializer : GeneratedSerializer<WeightAutomatic> {
	override val descriptor: SerialDescriptor

	init {
		val descriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.repo.oven.entity.OvenCapability.WeightAutomatic", this, 6)
		descriptor.addElement("default", true)
		descriptor.addElement("max", true)
		descriptor.addElement("min", true)
		descriptor.addElement("step", true)
		// Unlike elements 0 to 3, weight and duration are registered as required, matching the
		// 0x30 mask checked in WeightAutomatic.
		descriptor.addElement("weight", false)
		descriptor.addElement("duration", false)
		this.descriptor = descriptor
	}

	override fun serialize(encoder: Encoder, value : WeightAutomatic) {
		value as WeightAutomatic
		val descriptor = this.descriptor
		val compositeEncoder = encoder.beginStructure(descriptor)
		// ProbeProgramBase.writeSelf gets the same encoder and descriptor and runs before indices
		// 4 and 5 are written inside this structure.
		ProbeProgramBase.writeSelf(value, compositeEncoder, descriptor)
		// weight and duration are written unconditionally, with no null or defaults check.
		compositeEncoder.encodeSerializableElement(descriptor, 4, WeightSerializer, value.weight)
		compositeEncoder.encodeSerializableElement(descriptor, 5, TargetDurationSerializer, value.duration)
		compositeEncoder.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		return EMPTY_SERIALIZER_ARRAY
	}

	/**
	 * Only the four optional slots are wrapped nullable; weight and duration use their serializers
	 * as they are, since those properties are non-null.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val serializers = WeightAutomatic.childSerializers
		return arrayOf<KSerializer<*>>(
			(serializers[0] as KSerializer<Any>).nullable,
			(serializers[1] as KSerializer<Any>).nullable,
			(serializers[2] as KSerializer<Any>).nullable,
			(serializers[3] as KSerializer<Any>).nullable,
			WeightSerializer,
			TargetDurationSerializer
		)
	}

	override fun deserialize(decoder: Decoder): WeightAutomatic {
		val descriptor = descriptor
		val compositeDecoder = decoder.beginStructure(descriptor)
		val serializers = WeightAutomatic.childSerializers
		// Bit mask of the elements read so far
		var seen = 0
		var default: Int? = null
		var max: Int? = null
		var min: Int? = null
		var step: Int? = null
		var weight: Weight? = null
		var duration: TargetDuration? = null
		var notDone = true
		while (notDone) {
			when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
				-1 -> notDone = false
				0 -> {
					// Each branch ORs in bit 1 shl index; for example, input with only the keys
					// min and weight gives seen = 4 or 0x10 = 0x14.
					default = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, serializers[0] as KSerializer<Any?>, default) as Int?
					seen = seen or 1
				}
				1 -> {
					max = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, serializers[1] as KSerializer<Any?>, max) as Int?
					seen = seen or 2
				}
				2 -> {
					min = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, serializers[2] as KSerializer<Any?>, min) as Int?
					seen = seen or 4
				}
				3 -> {
					step = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, serializers[3] as KSerializer<Any?>, step) as Int?
					seen = seen or 8
				}
				4 -> {
					weight = compositeDecoder.decodeSerializableElement(descriptor, 4, WeightSerializer, weight) as Weight?
					seen = seen or 0x10
				}
				5 -> {
					duration = compositeDecoder.decodeSerializableElement(descriptor, 5, TargetDurationSerializer, duration) as TargetDuration?
					seen = seen or 0x20
				}
				else -> throw UnknownFieldException(decodeElementIndex)
			}
		}
		compositeDecoder.endStructure(descriptor)
		// seen travels with the values so the constructor can reject missing required elements;
		// with seen = 0x14 the check in WeightAutomatic fails because bit 0x20 is clear.
		return WeightAutomatic(seen, default, max, min, step, weight, duration)
	}
}
