/*
 * Writes and reads ConnectivityNode as a structure of 20 named elements whose wire keys, such as
 * SW_VER for fwVersion, differ from the property names. The descriptor fixes each element's index,
 * and serialize, childSerializers and deserialize must all use those indexes in the constructor's
 * parameter order. Optional elements that hold their default are skipped on output unless the
 * encoder asks for defaults. On input, missing elements fall back to the same defaults. The
 * status-code enum serializer comes from ConnectivityNode.childSerializers, and only the MAC
 * address must be present when decoding.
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
import kotlinx.serialization.internal.throwMissingFieldException
import app.errors2.ECPAndOCPOnboardingStatusCode

@OptIn(InternalSerializationApi::class)
object ConnectivityNodeSerializer:
	GeneratedSerializer<ConnectivityNode> {
	/**
	 * The order of elements here defines indexes 0 to 19, which everything below relies on. Only
	 * STA_MAC_ADDR at index 9 is required, matching the one constructor parameter without a
	 * default.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.ecp.ConnectivityNode", this, 20).apply {
			addElement("HW_VER", isOptional = true)
			addElement("BOARD_ID", isOptional = true)
			addElement("BOARD_TYPE", isOptional = true)
			addElement("SW_VER", isOptional = true)
			addElement("SW_ANC", isOptional = true)
			addElement("GEOGRAPHY_CODE", isOptional = true)
			addElement("LOCALIZATION_CODE", isOptional = true)
			addElement("ONBOARDING_STATUS_CODE", isOptional = true)
			// Unlike its neighbours, this element uses the property name as its key.
			addElement("ecpOnboardingStatusCode", isOptional = true)
			addElement("STA_MAC_ADDR", isOptional = false)
			addElement("STA_IP_ADDR", isOptional = true)
			addElement("STA_SSID_NAME", isOptional = true)
			addElement("INSTALL_STATUS_EXTRA_INFO", isOptional = true)
			addElement("HOME_WIFI_LINK_STATUS", isOptional = true)
			addElement("AP_SSID_NAME", isOptional = true)
			addElement("RSSI_STATUS", isOptional = true)
			addElement("OTA_STATE", isOptional = true)
			addElement("BLE_NAME", isOptional = true)
			addElement("ENVIRONMENT", isOptional = true)
			addElement("CLOUD_INTERFACE_VERSION", isOptional = true)
		}

	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: ConnectivityNode) {
		val desc = descriptor
		val encoder = encoder.beginStructure(desc)

		// Each nullable string element is written only when the encoder asks for defaults or the
		// value differs from its null default. A node holding just a MAC address therefore encodes
		// to a single element unless defaults are requested.
		if (encoder.shouldEncodeElementDefault(desc, 0) ||
				value.hwVersion != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				0,
				String.serializer(),
				value.hwVersion
			)
		if (encoder.shouldEncodeElementDefault(desc, 1) ||
				value.boardId != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				1,
				String.serializer(),
				value.boardId
			)
		if (encoder.shouldEncodeElementDefault(desc, 2) ||
				value.boardType != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				2,
				String.serializer(),
				value.boardType
			)
		if (encoder.shouldEncodeElementDefault(desc, 3) ||
				value.fwVersion != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				3,
				String.serializer(),
				value.fwVersion
			)
		if (encoder.shouldEncodeElementDefault(desc, 4) ||
				value.fwAnc != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				4,
				String.serializer(),
				value.fwAnc
			)
		if (encoder.shouldEncodeElementDefault(desc, 5) ||
				value.geographyCode != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				5,
				String.serializer(),
				value.geographyCode
			)
		if (encoder.shouldEncodeElementDefault(desc, 6) ||
				value.localizationCode != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				6,
				String.serializer(),
				value.localizationCode
			)
		if (encoder.shouldEncodeElementDefault(desc, 7) ||
				value.onboardingStatusCode != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				7,
				String.serializer(),
				value.onboardingStatusCode
			)
		// The default for element 8 is not null but the code derived from onboardingStatusCode, so
		// the element is written only when it differs from that. A status code equal to the
		// derived one is left out here and rebuilt when decoding.
		if (encoder.shouldEncodeElementDefault(desc, 8) ||
				value.ecpOnboardingStatusCode != ECPAndOCPOnboardingStatusCode.fromOnboardingStatusCode(
				value.onboardingStatusCode
			)
		)
			// The cast restores the type of the untyped entry in the companion table, so that
			// entry must stay an ECPAndOCPOnboardingStatusCode serializer.
			encoder.encodeNullableSerializableElement(
				desc,
				8,
				ConnectivityNode.childSerializers[8] as KSerializer<ECPAndOCPOnboardingStatusCode>,
				value.ecpOnboardingStatusCode
			)
		// The MAC address has no default, so it is written every time without a check.
		encoder.encodeStringElement(desc, 9, value.staMacAddress)
		if (encoder.shouldEncodeElementDefault(desc, 10) ||
				value.staIpAddress != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				10,
				String.serializer(),
				value.staIpAddress
			)
		if (encoder.shouldEncodeElementDefault(desc, 11) ||
				value.staSSIDName != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				11,
				String.serializer(),
				value.staSSIDName
			)
		if (encoder.shouldEncodeElementDefault(desc, 12) ||
				value.installStatusExtraInfo != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				12,
				String.serializer(),
				value.installStatusExtraInfo
			)
		if (encoder.shouldEncodeElementDefault(desc, 13) ||
				value.homeWiFiLinkStatus != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				13,
				String.serializer(),
				value.homeWiFiLinkStatus
			)
		if (encoder.shouldEncodeElementDefault(desc, 14) ||
				value.apSsidName != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				14,
				String.serializer(),
				value.apSsidName
			)
		if (encoder.shouldEncodeElementDefault(desc, 15) ||
				value.rssiStatus != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				15,
				String.serializer(),
				value.rssiStatus
			)
		if (encoder.shouldEncodeElementDefault(desc, 16) ||
				value.otaState != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				16,
				String.serializer(),
				value.otaState
			)
		if (encoder.shouldEncodeElementDefault(desc, 17) ||
				value.bleName != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				17,
				String.serializer(),
				value.bleName
			)
		if (encoder.shouldEncodeElementDefault(desc, 18) ||
				value.environment != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				18,
				String.serializer(),
				value.environment
			)
		if (encoder.shouldEncodeElementDefault(desc, 19) ||
				value.cloudInterfaceVersion != null
		)
			encoder.encodeNullableSerializableElement(
				desc,
				19,
				String.serializer(),
				value.cloudInterfaceVersion
			)
		// Closes the structure opened above; every beginStructure call needs this matching call.
		encoder.endStructure(desc)
	}

	/**
	 * Returns the element serializers in descriptor index order. They are nullable strings except
	 * for the nullable status-code enum at 8 and the non-nullable string at 9. A change to one
	 * element's type must be mirrored here and in the descriptor.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun childSerializers(): Array<KSerializer<*>> {
		val serializers = ConnectivityNode.childSerializers
		val stringSerializer = String.serializer()
		return arrayOf(
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			(serializers[8] as KSerializer<ECPAndOCPOnboardingStatusCode>).nullable,
			stringSerializer,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable
		)
	}

	/**
	 * ConnectivityNode has no type parameters, so this returns no parameter serializers.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

	/**
	 * Reads elements in whatever order the decoder reports them and collects each into a local.
	 * The node is built only after the structure has ended.
	 */
	@Suppress("NAME_SHADOWING", "LocalVariableName", "UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): ConnectivityNode {
		val desc = descriptor
		val decoder = decoder.beginStructure(desc)

		var index: Int
		val serializers = ConnectivityNode.childSerializers
		// Elements read so far: 0x100 for the status code, 0x200 for the MAC address
		var seen = 0
		var hwVersion: String? = null
		var boardId: String? = null
		var boardType: String? = null
		var fwVersion: String? = null
		var fwAnc: String? = null
		var geographyCode: String? = null
		var localizationCode: String? = null
		var onboardingStatusCode: String? = null
		var ecpOnboardingStatusCode: ECPAndOCPOnboardingStatusCode? = null
		// This empty value is only a placeholder. If the MAC element never arrives, the check
		// after the loop throws before this value could reach the constructor.
		var staMacAddress =
			""
		var staIpAddress: String? = null
		var staSSIDName: String? = null
		var installStatusExtraInfo: String? = null
		var homeWiFiLinkStatus: String? = null
		var apSsid: String? = null
		var rssiStatus: String? = null
		var otaState: String? = null
		var bleName: String? = null
		var environment: String? = null
		var cloudInterfaceVersion: String? = null
		// The loop ends when decodeElementIndex returns -1, meaning no elements remain. Any index
		// outside 0 to 19 throws UnknownFieldException.
		while (decoder.decodeElementIndex(desc)
				.also { index = it } != -1
		) when (index) {
			// Each nullable element passes its current local as the previous value, which is null
			// unless the same key was already read.
			0 -> hwVersion = decoder.decodeNullableSerializableElement(
				desc,
				0,
				String.serializer(),
				hwVersion
			)

			1 -> boardId = decoder.decodeNullableSerializableElement(
				desc,
				1,
				String.serializer(),
				boardId
			)

			2 -> boardType = decoder.decodeNullableSerializableElement(
				desc,
				2,
				String.serializer(),
				boardType
			)

			3 -> fwVersion = decoder.decodeNullableSerializableElement(
				desc,
				3,
				String.serializer(),
				fwVersion
			)

			4 -> fwAnc = decoder.decodeNullableSerializableElement(
				desc,
				4,
				String.serializer(),
				fwAnc
			)

			5 -> geographyCode = decoder.decodeNullableSerializableElement(
				desc,
				5,
				String.serializer(),
				geographyCode
			)

			6 -> localizationCode = decoder.decodeNullableSerializableElement(
				desc,
				6,
				String.serializer(),
				localizationCode
			)

			7 -> onboardingStatusCode = decoder.decodeNullableSerializableElement(
				desc,
				7,
				String.serializer(),
				onboardingStatusCode
			)

			8 -> {
				ecpOnboardingStatusCode =
					decoder.decodeNullableSerializableElement(
						desc,
						8,
						serializers[8] as KSerializer<ECPAndOCPOnboardingStatusCode>,
						ecpOnboardingStatusCode
					)
				// Element 8 is marked as seen even when it decodes to null, so an explicit null is
				// kept instead of being replaced by the derived code.
				seen = seen or 0x100
			}

			9 -> {
				staMacAddress = decoder.decodeStringElement(desc, 9)
				// 0x200 is 1 shl 9 and 0x100 is 1 shl 8, so each bit's position is its element
				// index. That is how throwMissingFieldException maps missing bits back to element
				// names.
				seen = seen or 0x200
			}

			10 -> staIpAddress = decoder.decodeNullableSerializableElement(
				desc,
				10,
				String.serializer(),
				staIpAddress
			)

			11 -> staSSIDName = decoder.decodeNullableSerializableElement(
				desc,
				11,
				String.serializer(),
				staSSIDName
			)

			12 -> installStatusExtraInfo =
				decoder.decodeNullableSerializableElement(
					desc,
					12,
					String.serializer(),
					installStatusExtraInfo
				)

			13 -> homeWiFiLinkStatus = decoder.decodeNullableSerializableElement(
				desc,
				13,
				String.serializer(),
				homeWiFiLinkStatus
			)

			// The local is named apSsid but fills the apSsidName parameter by position.
			14 -> apSsid = decoder.decodeNullableSerializableElement(
				desc,
				14,
				String.serializer(),
				apSsid
			)

			15 -> rssiStatus = decoder.decodeNullableSerializableElement(
				desc,
				15,
				String.serializer(),
				rssiStatus
			)

			16 -> otaState = decoder.decodeNullableSerializableElement(
				desc,
				16,
				String.serializer(),
				otaState
			)

			17 -> bleName = decoder.decodeNullableSerializableElement(
				desc,
				17,
				String.serializer(),
				bleName
			)

			18 -> environment = decoder.decodeNullableSerializableElement(
				desc,
				18,
				String.serializer(),
				environment
			)

			19 -> cloudInterfaceVersion =
				decoder.decodeNullableSerializableElement(
					desc,
					19,
					String.serializer(),
					cloudInterfaceVersion
				)

			else -> throw UnknownFieldException(index)
		}
		// endStructure runs before the required-field check, so a missing MAC is reported only
		// after the whole structure has been consumed.
		decoder.endStructure(desc)
		// Only bit 0x200 is required. If seen is 0x100, the MAC is missing and the call throws for
		// STA_MAC_ADDR.
		if ((seen and 0x200) == 0) {
			throwMissingFieldException(seen, 0x200, desc)
		}
		// Arguments are positional, so their order must match the data class's parameters. If
		// element 8 was absent, the status code is derived from onboardingStatusCode, the same
		// default that serialize compared against. An encode followed by a decode therefore
		// restores it.
		return ConnectivityNode(
			hwVersion,
			boardId,
			boardType,
			fwVersion,
			fwAnc,
			geographyCode,
			localizationCode,
			onboardingStatusCode,
			if ((seen and 0x100) != 0) ecpOnboardingStatusCode
			else ECPAndOCPOnboardingStatusCode.fromOnboardingStatusCode(onboardingStatusCode),
			staMacAddress,
			staIpAddress,
			staSSIDName,
			installStatusExtraInfo,
			homeWiFiLinkStatus,
			apSsid,
			rssiStatus,
			otaState,
			bleName,
			environment,
			cloudInterfaceVersion
		)
	}

}
