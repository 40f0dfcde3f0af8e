package app.appliance

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import app.api.untyped.ApiResponse
import app.api.ErrorResponse
import app.connectivity.EnrolmentProviderRepository
import app.navigation12.prefixMessage
import app.network.EcpRequestClient
import app.niu.EcpUARRequestBody
import app.ui10.AppContextHolder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import provisioning.ecp.ECPCloseResponse as DeviceInfo
import provisioning.ecp.ECPConnectResponse
import provisioning.ecp.ECPGetInfoGen2
import provisioning.ecp.ECPGetInfoNiuX
import provisioning.ecp.ECPWiFiNetworksList
import provisioning.ecp.EcpConnectBody
import provisioning.ecp.EcpConnectParams
import provisioning.ecp.EcpConnectRequest
import app.niu.OcpResponse

/**
 * Wraps each appliance request in the same steps: take the server address from ipSource, call the
 * matching EcpRequestClient method, then return an ApiResponse of (error, data, success). A
 * failure always carries null data and false, with its error passed through prefixMessage under
 * one label per operation, such as "Close failed" or "GetInfo failed".
 */
class WifiService(
    private val apiService: EcpRequestClient,
    private val ipSource: EnrolmentProviderRepository
) {
    /**
     * ignoreUnknownKeys lets appliance JSON with extra fields still decode into the provisioning
     * types, so only missing or mistyped fields are reported as code 20003.
     */
    private val json: Json = Json { ignoreUnknownKeys = true }
    /**
     * Codes 10001 to 10004 mark failures found on the phone before or instead of a request, apart
     * from 20003, which is used for every payload that fails to decode.
     */
    private val serverIpError = ErrorResponse("WiFiService: Server IP couldn't retrieved", 10001)
    private val macAddressError =
        ErrorResponse("WiFiService: Mac Address couldn't retrieved", 10002)
    private val ssidError = ErrorResponse("WiFiService: Wifi SSID couldn't retrieved", 10003)
    private val requestError = ErrorResponse("PostRequest: Request is not matching", 10004)

    private fun buildUrl(address: String, plainHttp: Boolean): String =
        if (plainHttp) "http://$address" else "https://$address"

    /**
     * plainHttp picks both the scheme and the method: false goes over https to fetchBasicInfo,
     * where the client returns typed data, and true goes over http to fetchDeviceInfo, which
     * decodes a raw string here. A missing server address returns 10001 before any request is
     * sent.
     */
    suspend fun fetchDevice(plainHttp: Boolean): ApiResponse {
        val serverIp = ipSource.fetchEnrolmentProvider()
            ?: return ApiResponse(prefixMessage(serverIpError, "Close failed"), null, false)
        val url = buildUrl(serverIp, plainHttp)

        return if (!plainHttp) fetchBasicInfo(url) else fetchDeviceInfo(url)
    }

    suspend fun fetchDeviceInfo(
        url: String
    ): ApiResponse {
        val stringApiResponse = apiService.getString(
            url
        )

        // A null body means the request failed, so the client's own errorResponse is reported
        // instead of a decode error.
        return if (stringApiResponse.data != null) {
            // Both SerializationException and IllegalArgumentException are caught because
            // decodeFromString can throw either on bad input, and both become code 20003 with the
            // message of the exception.
            try {
                // Deserialise JSON string into DeviceInfo
                val data = json.decodeFromString(serializer<DeviceInfo>(), stringApiResponse.data)
                // This return leaves the whole method with the decoded DeviceInfo; the catch
                // branches supply the value of the if expression instead.
                return ApiResponse(null, data, true)

            } catch (e: SerializationException) {
                ApiResponse(
                    prefixMessage(
                        ErrorResponse("Wrong JSON: ${e.message}", 20003),
                        "Close failed"
                    ), null, false
                )
            } catch (e: IllegalArgumentException) {
                ApiResponse(
                    prefixMessage(
                        ErrorResponse("Wrong JSON: ${e.message}", 20003),
                        "Close failed"
                    ), null, false
                )
            }
        } else {
            ApiResponse(prefixMessage(stringApiResponse.errorResponse, "Close failed"), null, false)
        }
    }

    suspend fun fetchBasicInfo(
        url: String
    ): ApiResponse {
        val apiResponse = apiService.close(
            url
        )
        // The client already returned typed data here, so it is passed on unchanged with no local
        // decoding.
        return if (apiResponse.data != null) {
            ApiResponse(null, apiResponse.data, true)
        } else {
            ApiResponse(prefixMessage(apiResponse.errorResponse, "Close failed"), null, false)
        }
    }

    /**
     * The server address is resolved before the request type is checked, so a missing address
     * reports 10001 even for an unsupported request. EcpConnectParams is decoded locally into
     * ECPConnectResponse, and EcpConnectBody is passed through as the client returns it.
     */
    suspend fun connect(
        connectRequest: EcpConnectRequest,
        plainHttp: Boolean
    ): ApiResponse {
        val serverIp = ipSource.fetchEnrolmentProvider()
            ?: return ApiResponse(prefixMessage(serverIpError, "Connect failed"), null, false)
        val url = buildUrl(serverIp, plainHttp)

        return when (connectRequest) {
            is EcpConnectParams -> {
                connectToAppliance(url, connectRequest)
            }

            is EcpConnectBody -> {
                fetchConnectStatus(url, connectRequest)
            }

            else -> {
                // Any other EcpConnectRequest subtype sends no request and fails with code 10004.
                ApiResponse(prefixMessage(requestError, "Connect failed"), null, false)
            }
        }
    }

    suspend fun connectToAppliance(
        url: String,
        ecpConnectParams: EcpConnectParams
    ): ApiResponse {
        val stringApiResponse = apiService.connectWithParams(
            url,
            ecpConnectParams
        )

        return if (stringApiResponse.data != null) {
            try {
                // Deserialise JSON string into ECPConnectResponse
                val data = json.decodeFromString(serializer<ECPConnectResponse>(), stringApiResponse.data)
                return ApiResponse(null, data, true)
            } catch (e: SerializationException) {
                ApiResponse(
                    prefixMessage(
                        ErrorResponse("Wrong JSON: ${e.message}", 20003),
                        "Connect failed"
                    ), null, false
                )
            } catch (e: IllegalArgumentException) {
                ApiResponse(
                    prefixMessage(
                        ErrorResponse("Wrong JSON: ${e.message}", 20003),
                        "Connect failed"
                    ), null, false
                )
            }
        } else {
            ApiResponse(prefixMessage(stringApiResponse.errorResponse, "Connect failed"), null, false)
        }
    }

    /**
     * Unlike connectToAppliance, this path does not decode the body here; whatever non-null data
     * the client gives is the result.
     */
    suspend fun fetchConnectStatus(
        url: String,
        connectRequest: EcpConnectBody
    ): ApiResponse {
        val stringApiResponse = apiService.connect(
            url,
            connectRequest
        )

        return if (stringApiResponse.data != null) {
            ApiResponse(null, stringApiResponse.data, true)
        } else {
            ApiResponse(prefixMessage(stringApiResponse.errorResponse, "Connect failed"), null, false)
        }
    }

    /**
     * false calls fetchInfo over https; true calls fetchCalneTec over http, which also needs the
     * phone's Wi-Fi details before it sends anything.
     */
    suspend fun fetchStatus(
        plainHttp: Boolean
    ): ApiResponse {
        val serverIp = ipSource.fetchEnrolmentProvider()
            ?: return ApiResponse(prefixMessage(serverIpError, "GetInfo failed"), null, false)
        val url = buildUrl(serverIp, plainHttp)

        return if (!plainHttp) fetchInfo(url) else fetchCalneTec(url)
    }

    suspend fun fetchInfoOnChange(): ApiResponse {
        val serverIp = ipSource.fetchEnrolmentProvider()
            ?: return ApiResponse(
                prefixMessage(
                    serverIpError,
                    "GetInfoOnChange failed"
                ), null, false
            )
        // This request always uses https, whatever scheme the other calls take.
        val url = "https://$serverIp"

        val apiResponse = apiService.getInfoOnChange(
            url
        )

        return if (apiResponse.data != null) {
            ApiResponse(null, apiResponse.data, true)
        } else {
            ApiResponse(
                prefixMessage(
                    apiResponse.errorResponse,
                    "GetInfoOnChange failed"
                ), null, false
            )
        }
    }

    /**
     * The MAC is checked before the SSID, so when both are missing the result is 10002, and in
     * either case no request is made.
     */
    suspend fun fetchCalneTec(
        url: String
    ): ApiResponse {
        val macAddress = getMacAddress()
            ?: return ApiResponse(prefixMessage(macAddressError, "GetInfo failed"), null, false)

        val ssid = getSsid()
            ?: return ApiResponse(prefixMessage(ssidError, "GetInfo failed"), null, false)

        val stringApiResponse = apiService.getInfoRaw(
            url
        )

        // The payload is read as ECPGetInfoGen2 first and falls back to ECPGetInfoNiuX only on a
        // SerializationException from that first attempt.
        return if (stringApiResponse.data != null) {
            try {
                // Deserialise JSON string into ECPGetInfoGen2
                var data: Any = json.decodeFromString(serializer<ECPGetInfoGen2>(), stringApiResponse.data)
                (data as ECPGetInfoGen2).let {
                    val calneTec = it.calneTec

                    // Only calneTec is kept from the decoded Gen2 object; the new object is built
                    // from it plus the MAC and SSID read on the phone.
                    data = ECPGetInfoGen2(
                        calneTec = calneTec,
                        macAddress = macAddress,
                        ssid = ssid
                    )
                }
                return ApiResponse(null, data, true)
            } catch (e: SerializationException) {
                return try {
                    // The NiuX result is copied, so all decoded fields stay and only macAddress
                    // and ssid are replaced with the values read on the phone.
                    var data: Any = json.decodeFromString(serializer<ECPGetInfoNiuX>(), stringApiResponse.data)
                    (data as ECPGetInfoNiuX).let {
                        data = it.copy(
                            macAddress = macAddress,
                            ssid = ssid
                        )
                    }
                    return ApiResponse(null, data, true)
                } catch (e2: SerializationException) {
                    // Both failures are reported together, as "Wrong JSON: <Gen2 message> + <NiuX
                    // message>" with code 20003.
                    return ApiResponse(
                        prefixMessage(
                            ErrorResponse("Wrong JSON: ${e.message} + ${e2.message}", 20003),
                            "GetInfo failed"
                        ), null, false
                    )
                } catch (e2: IllegalArgumentException) {
                    return ApiResponse(
                        prefixMessage(
                            ErrorResponse("Wrong JSON: ${e.message} + ${e2.message}", 20003),
                            "GetInfo failed"
                        ), null, false
                    )
                }
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from the Gen2 attempt skips the NiuX fallback and
                // reports only the first message.
                return ApiResponse(
                    prefixMessage(
                        ErrorResponse("Wrong JSON: ${e.message}", 20003),
                        "GetInfo failed"
                    ), null, false
                )
            }
        } else {
            ApiResponse(prefixMessage(stringApiResponse.errorResponse, "GetInfo failed"), null, false)
        }
    }

    suspend fun fetchInfo(
        url: String
    ): ApiResponse {
        val apiResponse = apiService.getInfo(
            url
        )

        return if (apiResponse.data != null) {
            ApiResponse(null, apiResponse.data, true)
        } else {
            ApiResponse(prefixMessage(apiResponse.errorResponse, "GetInfo failed"), null, false)
        }
    }

    suspend fun fetchUarStatus(
        request: EcpUARRequestBody
    ): ApiResponse {
        val serverIp = ipSource.fetchEnrolmentProvider()
            ?: return ApiResponse(prefixMessage(serverIpError, "UAR failed"), null, false)
        // Like fetchInfoOnChange, the UAR request is always sent over https, and it takes no
        // plainHttp flag.
        val url = "https://$serverIp"

        val apiResponse = apiService.sendUar(
            url,
            request
        )

        return if (apiResponse.data != null) {
            ApiResponse(null, apiResponse.data, true)
        } else {
            ApiResponse(prefixMessage(apiResponse.errorResponse, "UAR failed"), null, false)
        }
    }

    /**
     * false calls fetchWifiNetworkList over https, where the client returns typed data; true calls
     * fetchSsidInfo over http, which repairs and decodes the raw text here.
     */
    suspend fun fetchWifiNetworks(
        plainHttp: Boolean
    ): ApiResponse {
        val serverIp = ipSource.fetchEnrolmentProvider()
            ?: return ApiResponse(
                prefixMessage(
                    serverIpError,
                    "GetWifiNetworks failed"
                ), null, false
            )
        val url = buildUrl(serverIp, plainHttp)

        return if (!plainHttp) fetchWifiNetworkList(url) else fetchSsidInfo(url)
    }

    suspend fun fetchSsidInfo(
        url: String
    ): ApiResponse {
        val stringApiResponse = apiService.scanWifi(
            url
        )

        return if (stringApiResponse.data != null) {
            // The lazy match ends at the first quote followed by a comma, so in "ssid":"a"b", the
            // group is a"b and is written back as a\"b. An ssid value that is not followed
            // directly by a comma does not match and is left as received.
            val regex = Regex("\"ssid\":\"(.*?)\",")
            // Escapes backslashes and quotes inside each SSID value before the payload is parsed
            val ssidList = regex.replace(stringApiResponse.data) {
                "\"ssid\":\"${it.groupValues[1].replace("\\", "\\\\").replace("\"", "\\\"")}\","
            }
            try {
                // The repaired text, not the raw body, is decoded, so a stray quote inside a name
                // that matched the pattern no longer ends the string early.
                val data = json.decodeFromString(serializer<ECPWiFiNetworksList>(), ssidList)
                return ApiResponse(null, data, true)
            } catch (e: SerializationException) {
                ApiResponse(
                    prefixMessage(
                        ErrorResponse("Wrong JSON: ${e.message}", 20003),
                        "GetWifiNetworks failed"
                    ), null, false
                )
            } catch (e: IllegalArgumentException) {
                ApiResponse(
                    prefixMessage(
                        ErrorResponse("Wrong JSON: ${e.message}", 20003),
                        "GetWifiNetworks failed"
                    ), null, false
                )
            }
        } else {
            ApiResponse(
                prefixMessage(
                    stringApiResponse.errorResponse,
                    "GetWifiNetworks failed"
                ), null, false
            )
        }
    }

    suspend fun fetchWifiNetworkList(
        url: String
    ): ApiResponse {
        val stringApiResponse = apiService.listWifiNetworks(
            url
        )
        return if (stringApiResponse.data != null) {
            ApiResponse(null, stringApiResponse.data, true)
        } else {
            ApiResponse(
                prefixMessage(
                    stringApiResponse.errorResponse,
                    "GetWifiNetworks failed"
                ), null, false
            )
        }
    }

    /**
     * Returns the BSSID of the current connection, which is the access point's address, and only
     * when the supplicant state is COMPLETED. It also returns null when no app context is held,
     * and fetchCalneTec turns either null into 10002.
     */
    private fun getMacAddress(): String? {
        // The lazily created state holder is resolved before the Wi-Fi connection is read
        ipSource.stateHolder.value
        val context = AppContextHolder.context ?: return null

        val wifiManager = context.getSystemService(
            Context.WIFI_SERVICE
        ) as WifiManager
        val mac = wifiManager.connectionInfo
            ?.takeIf { info ->
                info.supplicantState == SupplicantState.COMPLETED
            }?.let { info ->
                info.bssid
            }
        return mac
    }

    private fun getSsid(): String? {
        // The SSID comes from the repository's state holder rather than from WifiManager, and a
        // null from it makes fetchCalneTec fail with 10003.
        return ipSource.stateHolder.value.getWifiSsid()
    }
}
