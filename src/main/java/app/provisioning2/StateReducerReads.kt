package app.provisioning2

import app.errors2.ECPAndOCPOnboardingStatusCode
import app.provisioning.alljoyn.AJDiscoverResult
import app.provisioning.alljoyn.AJWifiScanItem
import app.provisioning.alljoyn.WifiScanResult
import provisioning.ecp.ECPGetInfoProv2
import provisioning.ecp.ECPWiFiNetworksList
import provisioning.ecp.ItemStatus
import provisioning.ecp.WifiNetwork

/** The appliance's onboarding status, as its connectivity node reports it (null: none reported). */
val ECPGetInfoProv2.status: ECPAndOCPOnboardingStatusCode? get() = onboardingState?.ecpOnboardingStatusCode

/** The networks the appliance found. */
val ECPWiFiNetworksList.networks: List<WifiNetwork> get() = list

/** The network's name as shown (its decoded SSID). */
val WifiNetwork.displayName: String? get() = decodedSSID

/** The network's signal quality. */
val WifiNetwork.status: ItemStatus get() = wifiStrength

/** The network's security type, as the appliance reports it. */
val WifiNetwork.security: String? get() = sType

/** The networks an AllJoyn scan found. */
val WifiScanResult.items: List<AJWifiScanItem> get() = results.filterIsInstance<AJWifiScanItem>()

/** An AllJoyn scan reports no signal quality for a network. */
val AJWifiScanItem.signalStrength: ItemStatus? get() = null

/** The appliance that answered the discovery. */
val AJDiscoverResult.deviceId: String get() = applianceId
