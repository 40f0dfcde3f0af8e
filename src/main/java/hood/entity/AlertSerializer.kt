/*
 * Converts Alert to and from a structured format such as JSON as three optional, nullable strings
 * at element indices 0 severity, 1 acknowledgeStatus and 2 code. deserialize records in a bit mask
 * which keys arrived and passes that mask to Alert's mask-taking constructor. The descriptor,
 * childSerializers and both methods must keep the same index order.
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
import kotlinx.serialization.internal.StringSerializer

object AlertSerializer : GeneratedSerializer<Alert> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.HoodEntity.Alert", this, 3).apply {
		addElement("severity", true)
		addElement("acknowledgeStatus", true)
		addElement("code", true)
	}

	override fun serialize(encoder: Encoder, value: Alert) {
		val serialDesc = descriptor
		val compositeEncoder = encoder.beginStructure(serialDesc)
		// A null field is skipped unless the format asks for defaults to be written, so by default
		// an Alert with only code set encodes just the code key.
		if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || value.severity != null) {
			compositeEncoder.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.severity)
		}
		if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || value.acknowledgeStatus != null) {
			compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.acknowledgeStatus)
		}
		if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || value.code != null) {
			compositeEncoder.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, value.code)
		}
		compositeEncoder.endStructure(serialDesc)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		StringSerializer.nullable,
		StringSerializer.nullable,
		StringSerializer.nullable
	)

	override fun deserialize(decoder: Decoder): Alert {
		val serialDesc = descriptor
		val compositeDecoder = decoder.beginStructure(serialDesc)
		var severity: String? = null
		var acknowledgeStatus: String? = null
		var code: String? = null
		// Bit 1 marks severity, 2 acknowledgeStatus and 4 code; a repeated key overwrites the
		// earlier value and leaves its bit set.
		var seenMask = 0
		var endOfInput = false
		while (!endOfInput) {
			// -1 means the decoder has no more elements; any index other than -1, 0, 1 or 2 throws
			// UnknownFieldException.
			val index = compositeDecoder.decodeElementIndex(serialDesc)
			when (index) {
				-1 -> {
					endOfInput = true
				}
				0 -> {
					severity = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, severity)
					seenMask = seenMask or 1
				}
				1 -> {
					acknowledgeStatus = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, acknowledgeStatus)
					seenMask = seenMask or 2
				}
				2 -> {
					code = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, code)
					seenMask = seenMask or 4
				}
				else -> throw UnknownFieldException(index)
			}
		}
		compositeDecoder.endStructure(serialDesc)
		// For input {"code":"E1"} the mask is 4, and the constructor keeps code while leaving
		// severity and acknowledgeStatus null.
		return Alert(severity, seenMask, acknowledgeStatus, code)
	}
}
