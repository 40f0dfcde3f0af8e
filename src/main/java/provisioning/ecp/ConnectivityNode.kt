/*
 * Models one connectivity node's reported device and Wi-Fi state, and ConnectivityNodeSerializer
 * handles its serialization. Only staMacAddress is required. ecpOnboardingStatusCode defaults to a
 * value derived from onboardingStatusCode. The companion's childSerializers table supplies the
 * enum serializer that the serializer looks up at index 8.
 */
package provisioning.ecp

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer
import logging.ConnectivityInfo
import app.errors2.ECPAndOCPOnboardingStatusCode
import provisioning.ecp.EcpConnectivityNode as FeedItem

@Serializable(with = ConnectivityNodeSerializer::class)
data class ConnectivityNode(
	val hwVersion: String? = null,
	val boardId: String? = null,
	val boardType: String? = null,
	val fwVersion: String? = null,
	val fwAnc: String? = null,
	val geographyCode: String? = null,
	val localizationCode: String? = null,
	val onboardingStatusCode: String? = null,
	val ecpOnboardingStatusCode: ECPAndOCPOnboardingStatusCode? =
		ECPAndOCPOnboardingStatusCode.fromOnboardingStatusCode(
			onboardingStatusCode
		),
	val staMacAddress: String,
	val staIpAddress: String? = null,
	val staSSIDName: String? = null,
	val installStatusExtraInfo: String? = null,
	val homeWiFiLinkStatus: String? = null,
	val apSsidName: String? = null,
	val rssiStatus: String? = null,
	val otaState: String? = null,
	val bleName: String? = null,
	override val environment: String? = null,
	val cloudInterfaceVersion: String? = null
) : ConnectivityInfo, FeedItem {

	// Same as toString(), but only tells whether the SSID name is set
	override fun describeStaSsidName(): String {
		// A null SSID also gives "Empty". The template below prints null as the text null, which
		// is how toString() shows it, so the replacement still finds the field. For example, an
		// SSID of "Home" becomes "staSSIDName=Not empty".
		val ssidName = staSSIDName
		val stringState = if (ssidName.isNullOrEmpty()) "Empty" else "Not empty"
		return toString().replace("staSSIDName=$ssidName", "staSSIDName=$stringState")
	}

	/**
	 * Returns false when ecpOnboardingStatusCode is null or is any status other than CONNECTED or
	 * VALIDATED.
	 */
	fun isConnectedOrValidated() =
		listOf(
			ECPAndOCPOnboardingStatusCode.CONNECTED,
			ECPAndOCPOnboardingStatusCode.VALIDATED
		).contains(ecpOnboardingStatusCode)

	/**
	 * The array has one slot for each of the 20 serialized elements, in constructor order, and
	 * slot 8 holds the enum serializer. Adding or reordering properties means shifting this array
	 * along with the serializer's indexes.
	 */
	companion object {
		// Only the status code has its own serializer; the other elements are strings
		@OptIn(InternalSerializationApi::class)
		val childSerializers: Array<KSerializer<*>?> = arrayOf(
			null, null, null, null, null, null, null, null,
			createSimpleEnumSerializer(
				"com.ixretra.oneapp.provisioning.model.niu.ecpAndOcp.ECPAndOCPOnboardingStatusCode",
				ECPAndOCPOnboardingStatusCode.values()
			),
			null, null, null, null, null, null, null, null, null, null, null
		)
	}
}
