/*
 * Converts HumanCentricLightEventSettings to and from a structured format as seven required
 * elements named "0" through "6", which hold time1 through time7 in that order. Each slot is
 * written and read with HumanCentricLightSettingsSerializer. serialize writes all seven slots.
 * deserialize accepts keys in any order, notes each one in a bit mask and passes the mask,
 * followed by the seven values, to the class's mask-taking constructor.
 */
package hood.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object HumanCentricLightEventSettingsSerializer : GeneratedSerializer<HumanCentricLightEventSettings> {
	/**
	 * The false flag marks every element required; the name strings, not the property names, are
	 * the keys on the wire, so time1 travels as "0".
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.HoodEntity.HumanCentricLightEventSettings", this, 7).apply {
		addElement("0", false)
		addElement("1", false)
		addElement("2", false)
		addElement("3", false)
		addElement("4", false)
		addElement("5", false)
		addElement("6", false)
	}

	override fun serialize(encoder: Encoder, value: HumanCentricLightEventSettings) {
		val serialDesc = descriptor
		val compositeEncoder = encoder.beginStructure(serialDesc)
		// Values are written with no null or default check, so every slot appears in the output in
		// index order.
		compositeEncoder.encodeSerializableElement(serialDesc, 0, HumanCentricLightSettingsSerializer, value.time1)
		compositeEncoder.encodeSerializableElement(serialDesc, 1, HumanCentricLightSettingsSerializer, value.time2)
		compositeEncoder.encodeSerializableElement(serialDesc, 2, HumanCentricLightSettingsSerializer, value.time3)
		compositeEncoder.encodeSerializableElement(serialDesc, 3, HumanCentricLightSettingsSerializer, value.time4)
		compositeEncoder.encodeSerializableElement(serialDesc, 4, HumanCentricLightSettingsSerializer, value.time5)
		compositeEncoder.encodeSerializableElement(serialDesc, 5, HumanCentricLightSettingsSerializer, value.time6)
		compositeEncoder.encodeSerializableElement(serialDesc, 6, HumanCentricLightSettingsSerializer, value.time7)
		compositeEncoder.endStructure(serialDesc)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
	/**
	 * Seven copies of the same slot serializer, one per index; their order must match the
	 * descriptor.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		HumanCentricLightSettingsSerializer,
		HumanCentricLightSettingsSerializer,
		HumanCentricLightSettingsSerializer,
		HumanCentricLightSettingsSerializer,
		HumanCentricLightSettingsSerializer,
		HumanCentricLightSettingsSerializer,
		HumanCentricLightSettingsSerializer
	)

	override fun deserialize(decoder: Decoder): HumanCentricLightEventSettings {
		val serialDesc = descriptor
		val compositeDecoder = decoder.beginStructure(serialDesc)
		var time1: HumanCentricLightSettingsDetails? = null
		var time2: HumanCentricLightSettingsDetails? = null
		var time3: HumanCentricLightSettingsDetails? = null
		var time4: HumanCentricLightSettingsDetails? = null
		var time5: HumanCentricLightSettingsDetails? = null
		var time6: HumanCentricLightSettingsDetails? = null
		var time7: HumanCentricLightSettingsDetails? = null
		// Index i sets bit 1 shl i, so "0" sets 1 and "6" sets 64; all seven keys present give
		// 127, and input with only "0" and "3" gives 1 or 8 = 9.
		var seenMask = 0
		var endOfInput = false
		while (!endOfInput) {
			// Returns -1 when the object is finished; any index outside -1..6 throws
			// UnknownFieldException.
			val index = compositeDecoder.decodeElementIndex(serialDesc)
			when (index) {
				-1 -> {
					endOfInput = true
				}
				0 -> {
					// A repeated key is decoded again, and the later value replaces the earlier
					// one.
					time1 = compositeDecoder.decodeSerializableElement(serialDesc, 0, HumanCentricLightSettingsSerializer, time1)
					seenMask = seenMask or 1
				}
				1 -> {
					time2 = compositeDecoder.decodeSerializableElement(serialDesc, 1, HumanCentricLightSettingsSerializer, time2)
					seenMask = seenMask or 2
				}
				2 -> {
					time3 = compositeDecoder.decodeSerializableElement(serialDesc, 2, HumanCentricLightSettingsSerializer, time3)
					seenMask = seenMask or 4
				}
				3 -> {
					time4 = compositeDecoder.decodeSerializableElement(serialDesc, 3, HumanCentricLightSettingsSerializer, time4)
					seenMask = seenMask or 8
				}
				4 -> {
					time5 = compositeDecoder.decodeSerializableElement(serialDesc, 4, HumanCentricLightSettingsSerializer, time5)
					seenMask = seenMask or 16
				}
				5 -> {
					time6 = compositeDecoder.decodeSerializableElement(serialDesc, 5, HumanCentricLightSettingsSerializer, time6)
					seenMask = seenMask or 32
				}
				6 -> {
					time7 = compositeDecoder.decodeSerializableElement(serialDesc, 6, HumanCentricLightSettingsSerializer, time7)
					seenMask = seenMask or 64
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// endStructure runs only after -1 is seen, closing the structure the decoder opened with
		// beginStructure.
		compositeDecoder.endStructure(serialDesc)
		// Slots whose key never arrived are still null here, and their bits are clear in the mask
		// passed first.
		return HumanCentricLightEventSettings(seenMask, time1, time2, time3, time4, time5, time6, time7)
	}
}
