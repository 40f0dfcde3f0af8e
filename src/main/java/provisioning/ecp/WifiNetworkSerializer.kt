/*
 * Writes and reads WifiNetwork as five optional elements. Two of them hold derived values:
 * decodedSSID defaults to the ssid hex text converted to bytes and then to a String, and
 * wifiStrength defaults to ItemStatus.resolve(rssi). serialize omits each of these when it equals
 * its derived value, unless the encoder asks for defaults, and deserialize recomputes it when
 * absent. Both sides must therefore use the same formulas. sType goes through
 * JsonElementNormalizer in both directions.
 */
package provisioning.ecp

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import util.hexStringToBytes

@OptIn(InternalSerializationApi::class)
object WifiNetworkSerializer: GeneratedSerializer<WifiNetwork> {
	/**
	 * The element indexes 0 to 4 set here must match the when branches and childSerializers below.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.ecp.WifiNetwork", this, 5).apply {
			addElement("ssid", isOptional = true)
			addElement("rssi", isOptional = true)
			addElement("sType", isOptional = true)
			addElement("decodedSSID", isOptional = true)
			addElement("wifiStrength", isOptional = true)
		}

	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: WifiNetwork) {
		val desc = descriptor
		val encoder = encoder.beginStructure(desc)

		if (encoder.shouldEncodeElementDefault(desc, 0) ||
				value.ssid != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				0,
				String.serializer(),
				value.ssid
			)
		if (encoder.shouldEncodeElementDefault(desc, 1) ||
				value.rssi != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				1,
				String.serializer(),
				value.rssi
			)
		if (encoder.shouldEncodeElementDefault(desc, 2) ||
				value.sType != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				2,
				JsonElementNormalizer,
				value.sType
			)
		// When ssid is null, or hexStringToBytes yields null, the derived value is null, so a null
		// decodedSSID is then skipped.
		if (encoder.shouldEncodeElementDefault(desc, 3) ||
			value.decodedSSID != value.ssid?.let { hexStringToBytes(it)?.let { String(it) } }
		)
			encoder.encodeNullableSerializableElement(
				desc,
				3,
				String.serializer(),
				value.decodedSSID
			)
		// wifiStrength is written with the non-nullable call, and its serializer is slot 4 of
		// WifiNetwork.childSerializers.
		if (encoder.shouldEncodeElementDefault(desc, 4) ||
			value.wifiStrength != ItemStatus.resolve(value.rssi)
		)
			encoder.encodeSerializableElement(
				desc,
				4,
				WifiNetwork.childSerializers[4] as KSerializer<ItemStatus>,
				value.wifiStrength
			)
		encoder.endStructure(desc)
	}

	/**
	 * The order follows the descriptor. Slot 4 is asserted non-null with !!, so that table entry
	 * must be filled.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val serializers = WifiNetwork.childSerializers
		val stringSerializer = String.serializer()
		return arrayOf(
			stringSerializer.nullable,
			stringSerializer.nullable,
			JsonElementNormalizer.nullable,
			stringSerializer.nullable,
			serializers[4]!!
		)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

	@Suppress("NAME_SHADOWING", "LocalVariableName", "UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): WifiNetwork {
		val desc = descriptor
		val decoder = decoder.beginStructure(desc)

		var index: Int
		val serializers = WifiNetwork.childSerializers
		// Whether the decoded SSID was present; otherwise it is derived from the SSID
		var decodedSsidSeen = false
		var ssid: String? = null
		var rssi: String? = null
		var decodedSsid: String? = null
		var sType: String? = null
		var wifiStrengthType: ItemStatus? = null
		while (decoder.decodeElementIndex(desc)
				.also { index = it } != -1
		) when (index) {
			0 -> ssid = decoder.decodeNullableSerializableElement(
				desc,
				0,
				String.serializer(),
				ssid
			)

			1 -> rssi = decoder.decodeNullableSerializableElement(
				desc,
				1,
				String.serializer(),
				rssi
			)

			2 -> sType = decoder.decodeNullableSerializableElement(
				desc,
				2,
				JsonElementNormalizer,
				sType
			)

			3 -> {
				decodedSsid = decoder.decodeNullableSerializableElement(
					desc,
					3,
					String.serializer(),
					decodedSsid
				)
				// The flag is set even when the element decodes to null, so an explicit null
				// overrides the value derived from ssid.
				decodedSsidSeen = true
			}

			4 -> wifiStrengthType =
				decoder.decodeSerializableElement(
					desc,
					4,
					serializers[4] as KSerializer<ItemStatus>,
					wifiStrengthType
				)

			else -> throw UnknownFieldException(index)
		}
		decoder.endStructure(desc)
		// Positional arguments must follow WifiNetwork's constructor order. wifiStrength has no
		// seen flag, so a missing element leaves the local null and falls back to resolving rssi.
		return WifiNetwork(
			ssid,
			rssi,
			sType,
			if (decodedSsidSeen) decodedSsid
			else ssid?.let { hexStringToBytes(it)?.let { String(it) } },
			wifiStrengthType ?: ItemStatus.resolve(rssi)
		)
	}

}
