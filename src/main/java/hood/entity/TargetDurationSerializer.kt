/*
 * Converts TargetDuration to and from a structured format as four optional elements, "default",
 * "max", "min" and "step", at indices 0 to 3. Writing goes through RangeCapability.`write$Self`
 * between the structure's begin and end calls. Reading gathers nullable Int values by index using
 * TargetDuration.serializers, notes each key received in a bit mask and passes that mask first to
 * TargetDuration's constructor.
 */
package hood.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TargetDurationSerializer : GeneratedSerializer<TargetDuration> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.HoodCapability.TargetDuration", this, 4).apply {
		addElement("default", true)
		addElement("max", true)
		addElement("min", true)
		addElement("step", true)
	}

	override fun serialize(encoder: Encoder, value: TargetDuration) {
		val serialDesc = descriptor
		val compositeEncoder = encoder.beginStructure(serialDesc)
		// beginStructure must come before this call and endStructure after it, or the output
		// object is left unopened or unclosed.
		RangeCapability.`write$Self`(value, compositeEncoder, serialDesc)
		compositeEncoder.endStructure(serialDesc)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
	/**
	 * Entry i of TargetDuration.serializers is wrapped as nullable and must be the serializer for
	 * descriptor element i.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = TargetDuration.serializers.let {
		arrayOf(
			it[0].nullable,
			it[1].nullable,
			it[2].nullable,
			it[3].nullable
		)
	}

	override fun deserialize(decoder: Decoder): TargetDuration {
		val serialDesc = descriptor
		val compositeDecoder = decoder.beginStructure(serialDesc)
		var defaultValue: Int? = null
		var max: Int? = null
		var min: Int? = null
		var step: Int? = null
		// Bits 1, 2, 4 and 8 stand for default, max, min and step; input {"default":30,"step":5}
		// yields 1 or 8 = 9.
		var seenMask = 0
		val serializers = TargetDuration.serializers
		var endOfInput = false
		while (!endOfInput) {
			// -1 stops the loop; any index outside 0..3 throws UnknownFieldException.
			val index = compositeDecoder.decodeElementIndex(serialDesc)
			when (index) {
				-1 -> {
					endOfInput = true
				}
				0 -> {
					// A repeated key is decoded again and the later value wins, with its bit left
					// set.
					defaultValue = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, serializers[0], defaultValue)
					seenMask = seenMask or 1
				}
				1 -> {
					max = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, serializers[1], max)
					seenMask = seenMask or 2
				}
				2 -> {
					min = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, serializers[2], min)
					seenMask = seenMask or 4
				}
				3 -> {
					step = compositeDecoder.decodeNullableSerializableElement(serialDesc, 3, serializers[3], step)
					seenMask = seenMask or 8
				}
				else -> throw UnknownFieldException(index)
			}
		}
		compositeDecoder.endStructure(serialDesc)
		// Keys that never arrived leave their field null and their bit clear.
		return TargetDuration(seenMask, defaultValue, max, min, step)
	}
}
