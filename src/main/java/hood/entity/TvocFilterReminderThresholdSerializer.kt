/*
 * Converts TvocFilterReminderThreshold to and from a structured format as four optional elements,
 * "default", "max", "min" and "step", at indices 0 to 3. serialize opens a structure, lets
 * RangeCapability.`write$Self` write the fields and closes the structure. deserialize reads
 * nullable Int values with the per-index serializers of TvocFilterReminderThreshold.serializers,
 * records each key seen in a bit mask and passes the mask first to TvocFilterReminderThreshold's
 * constructor.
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

object TvocFilterReminderThresholdSerializer : GeneratedSerializer<TvocFilterReminderThreshold> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.HoodCapability.TvocFilterReminderThreshold", this, 4).apply {
		addElement("default", true)
		addElement("max", true)
		addElement("min", true)
		addElement("step", true)
	}

	override fun serialize(encoder: Encoder, value: TvocFilterReminderThreshold) {
		val serialDesc = descriptor
		val compositeEncoder = encoder.beginStructure(serialDesc)
		// beginStructure must come before this call and endStructure after it, so the fields land
		// inside one object.
		RangeCapability.`write$Self`(value, compositeEncoder, serialDesc)
		compositeEncoder.endStructure(serialDesc)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
	/**
	 * TvocFilterReminderThreshold.serializers is read by position, and entry i, made nullable,
	 * must describe element i of the descriptor.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = TvocFilterReminderThreshold.serializers.let {
		arrayOf(
			it[0].nullable,
			it[1].nullable,
			it[2].nullable,
			it[3].nullable
		)
	}

	override fun deserialize(decoder: Decoder): TvocFilterReminderThreshold {
		val serialDesc = descriptor
		val compositeDecoder = decoder.beginStructure(serialDesc)
		var defaultValue: Int? = null
		var max: Int? = null
		var min: Int? = null
		var step: Int? = null
		// Bit 1 marks default, 2 max, 4 min and 8 step; input with only "default" and "min" gives
		// 1 or 4 = 5.
		var seenMask = 0
		val serializers = TvocFilterReminderThreshold.serializers
		var endOfInput = false
		while (!endOfInput) {
			// The decoder returns -1 when no elements remain; an index outside 0..3 throws
			// UnknownFieldException.
			val index = compositeDecoder.decodeElementIndex(serialDesc)
			when (index) {
				-1 -> {
					endOfInput = true
				}
				0 -> {
					// A null sent for "default" stores null but still sets bit 1, unlike an absent
					// key.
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
		// Fields whose key never arrived are still null and their bits clear when the mask is
		// passed first.
		return TvocFilterReminderThreshold(seenMask, defaultValue, max, min, step)
	}
}
