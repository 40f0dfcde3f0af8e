/*
 * Requests a Wi-Fi network by SSID with optional BSSID and passphrase, lists connected Wi-Fi
 * networks, polls DHCP for the server address, and sends a request over cellular while Wi-Fi is
 * held. connectWifi registers a network callback and activity lifecycle callbacks;
 * finishConnection later unregisters the lifecycle callbacks and reports through resultCallback.
 * finishWithNetworks reports through networksCallback and unregisters the receiver. Each finish
 * method reports only on its first call, guarded by its own flag. The two volatile network fields
 * are read by requestMobileData to decide whether both links are up.
 */
package app.connectivity

import app.connectivity.ConnectionResult as MobileDataResult
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.text.format.Formatter
import app.appliance.MobileDataDetails
import app.errors.RequestError
import app.lifecycle.ActivityLifecycleTracker
import app.mobiledata.MobileDataInfo
import app.ui10.AppContextHolder
import app.setup2.DurationSpec
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.net.URL
import java.util.ArrayList
import kotlin.coroutines.suspendCoroutine

/**
 * Holds the state shared between connectWifi, the finish methods and requestMobileData.
 */
class WifiConnector : ConnectivityListener, KoinComponent {

    var connectivityManager: ConnectivityManager? = null
    var networkCallback: WifiNetworkCallback? = null
    var enabled = false
    var resultCallback: CallbackRouter? = null
    var receiver: WifiNetworksReceiver? = null
    var networksCallback: TripleCallbackRouter? = null

    var lifecycleCallbacks: ActivityLifecycleTracker? = null
    /**
     * Only finishConnection sets this; once true, later finishConnection calls do nothing.
     */
    var bUnregisteredCallbacks = false

    /**
     * Only finishWithNetworks sets this; once true, later calls neither report nor unregister.
     */
    var bReleasedBroadcast = false

    /**
     * Volatile because these fields may be written on other threads and are read after a delay in
     * requestMobileData; wifiNetwork null there yields MANUAL_CONNECTION.
     */
    @Volatile
    var wifiNetwork: Network? = null
    @Volatile
    var mobileNetwork: Network? = null

    private val mobileDataChecker: MobileDataChecker by inject()

    /**
     * Read once at construction; when null, no network is requested, getIpAddress returns null and
     * the finish methods skip their unregister calls.
     */
    val oneApp: Application? = AppContextHolder.oneApp

    fun connectWifi(hostName: String, password: String?, bssid: String?, constrained: Boolean, timeoutInMillis: Long?) {
        // The safe cast leaves the field null if the service is missing, and each requestNetwork
        // call below is then skipped silently.
        connectivityManager = oneApp?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        networkCallback = WifiNetworkCallback(0, this)

        val wifiNetworkSpecifierBuilder = WifiNetworkSpecifier.Builder().setSsid(hostName)
        bssid?.let {
            // An empty BSSID or password is treated as absent and not added to the specifier.
            if (it.isNotEmpty()) {
                wifiNetworkSpecifierBuilder.setBssid(MacAddress.fromString(it))
            }
        }
        password?.let {
            if (it.isNotEmpty()) {
                wifiNetworkSpecifierBuilder.setWpa2Passphrase(it)
            }
        }
        val wifiNetworkSpecifier = wifiNetworkSpecifierBuilder.build()
        val networkRequestBuilder = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).setNetworkSpecifier(wifiNetworkSpecifier).run {
            // Without constrained, the INTERNET capability is removed so a network with no
            // internet access can still satisfy the request.
            if (!constrained) {
                this.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                this
            }
        }
        networkCallback?.let {
            // The timed overload is used whenever a timeout or a BSSID is given: a BSSID with no
            // timeout uses defaultTimeoutMs. An empty BSSID string still counts as given here.
            if (timeoutInMillis == null && bssid == null) {
                connectivityManager?.requestNetwork(
                    networkRequestBuilder.build(),
                    it
                )
            } else {
                connectivityManager?.requestNetwork(
                    networkRequestBuilder.build(),
                    it,
                    (timeoutInMillis ?: defaultTimeoutMs).toInt()
                )
            }
        }
        // Registered after the request so that finishConnection can unregister it once the
        // connection is reported.
        lifecycleCallbacks = ActivityLifecycleTracker(1, this)
        lifecycleCallbacks?.let {
            oneApp?.registerActivityLifecycleCallbacks(
                it
            )
        }
    }

    fun getWifiNetworks(): ArrayList<Network> {
        val connectivityManager =
            oneApp?.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager

        val networks = ArrayList<Network>()
        val allNetworks = connectivityManager.allNetworks
        for(network in allNetworks){
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(network) ?: continue
            // Only networks whose transport info is a WifiInfo with a non-empty BSSID are kept.
            val ti = networkCapabilities.transportInfo
            if(ti is WifiInfo) {
                if(!ti.bssid.isNullOrEmpty()){
                    networks.add(network)
                }
            }
        }
        return networks
    }

    // Waits up to ten seconds for DHCP and returns the address of the DHCP server.
    suspend fun getIpAddress(): String? {
        val app = oneApp ?: return null
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var dhcpInfo = wifiManager.dhcpInfo
        val secsToWait = 10
        // The check comes before the first delay, so an address already assigned returns at once;
        // otherwise it polls once a second, about ten seconds in all, before returning null.
        for (i in 0 until secsToWait) {
            if (dhcpInfo.ipAddress != 0) {
                return Formatter.formatIpAddress(dhcpInfo.serverAddress)
            }
            delay(1000)
            dhcpInfo = wifiManager.dhcpInfo
        }
        return null
    }

    fun finishConnection(resultCode: OperationResult, errorMessage: String) {
        if(!bUnregisteredCallbacks) {
            // The flag is set before the callback runs, so a call made from inside the callback
            // does not report a second time.
            bUnregisteredCallbacks = true
            oneApp?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            resultCallback?.invoke(resultCode, errorMessage)
        }
    }

    fun finishWithNetworks(
        resultCode: ThrottleResult,
        networks: List<Network> = listOf(),
        errorMessage: String = ""
    ) {
        if(!bReleasedBroadcast) {
            bReleasedBroadcast = true
            // The result is reported before the receiver is unregistered; any exception from
            // unregistering is swallowed.
            networksCallback?.invoke(resultCode, networks, errorMessage)
            val rcvr = receiver
            if(rcvr != null){
                try {
                    oneApp?.unregisterReceiver(rcvr)
                }catch (_: Exception){}
            }
        }
    }

    suspend fun requestMobileData(
        mobileNetworkRequestHeaderParameterName: String,
        mobileDataDetails: MobileDataDetails,
        mobileDataInfo: MobileDataInfo,
        mobileDataUrl: String
    ): Pair<MobileDataResult, RequestError?> {

        // Wrapping the work in let lets each early return@let still pass through the error
        // handling after this block.
        val result: Pair<MobileDataResult, RequestError?> = {}.let {

            val url = URL("${mobileDataDetails.getBaseUrl()}$mobileDataUrl")
            val payload = Json.encodeToString(MobileDataInfo.serializer(), mobileDataInfo)
            // A null answer from the checker counts as mobile data being off.
            val mobileDataEnabled = mobileDataChecker.isMobileDataEnabled() == true
            if (!mobileDataEnabled) {
                return@let Pair(MobileDataResult.MOBILE_DATA_TURNED_OFF, null)
            }

            val localConnectionManager =
                oneApp?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val mobileRequest: NetworkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

            // This checks only that some active network is connected, not that it is cellular.
            val mobileNetworkInfo = localConnectionManager.activeNetworkInfo

            if (mobileNetworkInfo == null || !mobileNetworkInfo.isConnected) {
                return@let Pair(MobileDataResult.NO_DATA_CONNECTION, null)
            }

            val localNetworkCallback = MobileDataNetworkCallback(
                this,
                url,
                mobileDataDetails,
                mobileNetworkRequestHeaderParameterName,
                payload
            )

            // A cellular request is only made while a Wi-Fi network is recorded.
            if (wifiNetwork == null) {
                return@let Pair(MobileDataResult.MANUAL_CONNECTION, null)
            }

            return@let try {
                localConnectionManager.requestNetwork(
                    mobileRequest,
                    localNetworkCallback
                )
                // A fixed 200 ms wait: if mobileNetwork has not been set by then, the result is
                // NETWORK_IS_NULL.
                delay(200)
                val finalNetwork = mobileNetwork ?: return@let Pair(MobileDataResult.NETWORK_IS_NULL, null)

                // Suspends until postRequest calls its completion; if it never does, this call
                // stays suspended.
                suspendCoroutine<Pair<MobileDataResult, RequestError?>> { continuation ->
                    localNetworkCallback.postRequest(finalNetwork) { status, error ->
                        continuation.resumeWith(Result.success(Pair(status, error)))
                    }
                }
            } catch (e: Exception) {
                // This uses the connectivityManager field set by connectWifi, not the local
                // manager; if that field is null, the bind is skipped.
                connectivityManager?.bindProcessToNetwork(wifiNetwork)
                Pair(MobileDataResult.ERROR, null)
            }
        }
        // Every result that carries no error gets a generic one, early returns included. For
        // example, mobile data turned off gives MOBILE_DATA_TURNED_OFF with RequestError("Mobile
        // data request failed"), so the returned error is never null.
        if (result.second == null) {
            return Pair(result.first, RequestError("Mobile data request failed"))
        }
        return result
    }

    companion object {
        /**
         * Timeout used by connectWifi when a BSSID is given but no timeout is.
         */
        val defaultTimeoutMs = DurationSpec.Long20s.millis
    }
}
