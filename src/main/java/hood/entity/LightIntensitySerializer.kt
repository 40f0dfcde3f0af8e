/*
 * Converts LightIntensity to and from a structured format as four optional elements, "default",
 * "max", "min" and "step", at indices 0 to 3. Writing the fields is handed to
 * RangeCapability.`write$Self` inside one structure. Reading collects nullable Int values with the
 * per-element serializers held in LightIntensity.serializers, marks each arrival in a bit mask and
 * passes the mask first to LightIntensity's constructor.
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

object LightIntensitySerializer : GeneratedSerializer<LightIntensity> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.HoodCapability.LightIntensity", this, 4).apply {
		addElement("default", true)
		addElement("max", true)
		addElement("min", true)
		addElement("step", true)
	}

	override fun serialize(encoder: Encoder, value: LightIntensity) {
		val serialDesc = descriptor
		val compositeEncoder = encoder.beginStructure(serialDesc)
		// The field writes happen between beginStructure and endStructure, which must stay in that
		// order around this call.
		RangeCapability.`write$Self`(value, compositeEncoder, serialDesc)
		compositeEncoder.endStructure(serialDesc)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
	/**
	 * Each entry of LightIntensity.serializers is wrapped as nullable by position, so entry i must
	 * be the serializer for element i.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = LightIntensity.serializers.let {
		arrayOf(
			it[0].nullable,
			it[1].nullable,
			it[2].nullable,
			it[3].nullable
		)
	}

	override fun deserialize(decoder: Decoder): LightIntensity {
		val serialDesc = descriptor
		val compositeDecoder = decoder.beginStructure(serialDesc)
		var defaultValue: Int? = null
		var max: Int? = null
		var min: Int? = null
		var step: Int? = null
		// Bits 1, 2, 4 and 8 mark default, max, min and step; input {"max":100,"min":0} yields 2
		// or 4 = 6.
		var seenMask = 0
		val serializers = LightIntensity.serializers
		var endOfInput = false
		while (!endOfInput) {
			// -1 ends the loop; any other index outside 0..3 throws UnknownFieldException.
			val index = compositeDecoder.decodeElementIndex(serialDesc)
			when (index) {
				-1 -> {
					endOfInput = true
				}
				0 -> {
					// The "default" key lands in defaultValue; an explicit null in the input
					// stores null but still sets the bit.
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
		return LightIntensity(seenMask, defaultValue, max, min, step)
	}
}
