package app.appliance

import android.app.Application
import app.connectivity.CallbackRouter
import app.connectivity.ConnectivityListener
import app.connectivity.OperationResult
import app.connectivity.WifiConnector

/*
 * The Wi-Fi connection calls that the enrolment provider repository's [ConnectivityListener] is
 * asked for by [resetFilter]; the listener is the app's Wi-Fi connector ([WifiConnector]), as the
 * repository's own calls take it.
 */

/** Whether the running connection has reported its result (later reports are dropped). */
internal var ConnectivityListener.isCompleted: Boolean
    get() = (this as WifiConnector).bUnregisteredCallbacks
    set(value) {
        (this as WifiConnector).bUnregisteredCallbacks = value
    }

/** Whether the network list of the last scan was handed on (later results are dropped). */
internal var ConnectivityListener.isCancelled: Boolean
    get() = (this as WifiConnector).bReleasedBroadcast
    set(value) {
        (this as WifiConnector).bReleasedBroadcast = value
    }

/** Where the connection's result goes. */
internal var ConnectivityListener.callback: CallbackRouter?
    get() = (this as WifiConnector).resultCallback
    set(value) {
        (this as WifiConnector).resultCallback = value
    }

/** The application the connector works in; null before it is known. */
internal val ConnectivityListener.connection: Application?
    get() = (this as WifiConnector).oneApp

/** Asks the system for the Wi-Fi network [ssid] ([WifiConnector.connectWifi]). */
internal fun ConnectivityListener.enrol(ssid: String, password: String?, bssid: String?, constrained: Boolean, timeoutInMillis: Long?) =
    (this as WifiConnector).connectWifi(ssid, password, bssid, constrained, timeoutInMillis)

/** Reports how the connection ended, once ([WifiConnector.finishConnection]). */
internal fun ConnectivityListener.onStatus(result: OperationResult, message: String) =
    (this as WifiConnector).finishConnection(result, message)
