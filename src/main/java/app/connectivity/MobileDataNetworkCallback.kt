package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import app.appliance.MobileDataDetails
import app.errors.RequestError
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException

/**
 * Network callback of [WifiConnector.requestMobileData]: records the cellular network once it is
 * available and can POST the [payload] over it.
 */
class MobileDataNetworkCallback(
    private val owner: WifiConnector,
    private val url: URL,
    private val details: MobileDataDetails,
    private val headerName: String,
    private val payload: String,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        owner.mobileNetwork = network
    }

    /**
     * Sends the payload over [network]. The callback gets SUCCESS for HTTP 200, UNKNOWN_HOST for a
     * DNS failure, otherwise ERROR with the reason.
     */
    fun postRequest(network: Network, callback: (ConnectionResult, RequestError?) -> Unit) {
        var urlConnection: HttpURLConnection? = null
        try {
            urlConnection = network.openConnection(url) as HttpURLConnection
            urlConnection.doOutput = true
            urlConnection.setRequestProperty(headerName, details.getHeaderValue())
            urlConnection.setRequestProperty("Content-Type", "application/json")
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 5000
            urlConnection.requestMethod = "POST"
            urlConnection.outputStream.use { it.write(payload.toByteArray()) }
            val code = urlConnection.responseCode
            if (code == HttpURLConnection.HTTP_OK) {
                callback(ConnectionResult.SUCCESS, null)
            } else {
                callback(ConnectionResult.ERROR, RequestError("Mobile data request failed with HTTP $code"))
            }
        } catch (e: UnknownHostException) {
            callback(ConnectionResult.UNKNOWN_HOST, RequestError(e.message ?: "Unknown host"))
        } catch (e: Exception) {
            callback(ConnectionResult.ERROR, RequestError(e.message ?: "Mobile data request failed"))
        } finally {
            // The process goes back to the appliance's Wi-Fi network.
            owner.connectivityManager?.bindProcessToNetwork(owner.wifiNetwork)
            urlConnection?.disconnect()
        }
    }
}
