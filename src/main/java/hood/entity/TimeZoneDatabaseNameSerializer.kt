/*
 * Converts TimeZoneDatabaseName to and from a structured format as four optional elements,
 * "default", "max", "min" and "step", at indices 0 to 3, each holding a nullable Int. serialize
 * opens one structure and delegates the field writes to RangeCapability.`write$Self`. deserialize
 * reads keys in any order with the serializers from TimeZoneDatabaseName.serializers, records each
 * key seen in a bit mask and passes the mask first to TimeZoneDatabaseName's constructor.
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

object TimeZoneDatabaseNameSerializer : GeneratedSerializer<TimeZoneDatabaseName> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.HoodCapability.TimeZoneDatabaseName", this, 4).apply {
		addElement("default", true)
		addElement("max", true)
		addElement("min", true)
		addElement("step", true)
	}

	override fun serialize(encoder: Encoder, value: TimeZoneDatabaseName) {
		val serialDesc = descriptor
		val compositeEncoder = encoder.beginStructure(serialDesc)
		// This call writes into the structure opened just above, and endStructure must run only
		// after it returns.
		RangeCapability.`write$Self`(value, compositeEncoder, serialDesc)
		compositeEncoder.endStructure(serialDesc)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
	/**
	 * The positions in TimeZoneDatabaseName.serializers must match the descriptor: entry 0 for
	 * default, then max, min and step.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = TimeZoneDatabaseName.serializers.let {
		arrayOf(
			it[0].nullable,
			it[1].nullable,
			it[2].nullable,
			it[3].nullable
		)
	}

	override fun deserialize(decoder: Decoder): TimeZoneDatabaseName {
		val serialDesc = descriptor
		val compositeDecoder = decoder.beginStructure(serialDesc)
		var defaultValue: Int? = null
		var max: Int? = null
		var min: Int? = null
		var step: Int? = null
		// Bit 1 is default, 2 max, 4 min and 8 step; input with "min" and "max" only gives 4 or 2
		// = 6.
		var seenMask = 0
		val serializers = TimeZoneDatabaseName.serializers
		var endOfInput = false
		while (!endOfInput) {
			// -1 ends decoding; an index outside 0..3 throws UnknownFieldException.
			val index = compositeDecoder.decodeElementIndex(serialDesc)
			when (index) {
				-1 -> {
					endOfInput = true
				}
				0 -> {
					// An explicit null in the input stores null here but still sets bit 1.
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
		// Missing keys leave their field null and their bit clear in the mask passed first.
		return TimeZoneDatabaseName(seenMask, defaultValue, max, min, step)
	}
}
