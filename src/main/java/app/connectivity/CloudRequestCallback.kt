/*
 * Tracks an available network and sends an authenticated JSON POST over a chosen network, passing
 * the outcome to a result callback. onAvailable stores the network on the owning WifiScanner, and
 * postRequest later sends the request through a network the caller passes in. Every outcome,
 * whether success, HTTP error, unknown host or any other exception, is reported through the
 * callback. Afterwards the process network binding is restored from the owner's state.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import app.config6.AppConfig
import app.connectivity.CloudResultCallback as ComposeContent
import app.provisioning.entity.UniqueIdentifierResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import kotlinx.serialization.json.Json

public class CloudRequestCallback(
    private val owner: WifiScanner,
    private val url: URL,
    private val apiKeyProvider: AppConfig,
    private val token: String,
    private val body: String,
) : ConnectivityManager.NetworkCallback() {
    /**
     * Records the network on the owner and does nothing else, so any later request must be started
     * by other code.
     */
    override fun onAvailable(network: Network) {
        owner.availableNetwork = network
    }

    fun postRequest(network: Network, callback: ComposeContent) {
        var urlConnection: HttpURLConnection? = null
        try {
            // Opening the connection through this network sends the request over it rather than
            // over the process default.
            urlConnection = network.openConnection(url) as HttpURLConnection
            urlConnection.doOutput = true
            urlConnection.setRequestProperty("x-api-key", apiKeyProvider.getApiKey())
            urlConnection.setRequestProperty("Authorization", "Bearer $token")
            urlConnection.setRequestProperty("Content-Type", "application/json")
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 5000
            urlConnection.requestMethod = "POST"
            val out = urlConnection.outputStream
            // toByteArray encodes the body as UTF-8.
            out.write(body.toByteArray())
            out.close()

            // Only 200 counts as success; any other status, including other 2xx codes, is reported
            // as ERROR with no payload.
            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = urlConnection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val response = StringBuilder()
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    response.append(line)
                }
                reader.close()

                val uniqueIdentifier =
                    Json(builderAction = JsonConfigurator).decodeFromString(
                        UniqueIdentifierResponse.serializer(),
                        response.toString(),
                    )
                (callback).invoke(ConnectionResult.SUCCESS, uniqueIdentifier)
            } else {
                (callback).invoke(ConnectionResult.ERROR, null)
            }
        } catch (e: UnknownHostException) {
            (callback).invoke(ConnectionResult.UNKNOWN_HOST, null)
        } catch (e: Exception) {
            (callback).invoke(ConnectionResult.ERROR, null)
        } finally {
            // Restore the process network binding
            if (owner.boundNetwork != null) {
                owner.connectivityManager?.bindProcessToNetwork(owner.boundNetwork)
            } else if (Build.VERSION.SDK_INT >= 31) {
                owner.connectivityManager?.bindProcessToNetwork(
                    owner.requestNetwork.firstOrNull()
                )
            }

            urlConnection?.disconnect()
        }
    }
}
