package app.connectivity

import wifi.WifiScanStore

/**
 * Where a Wi-Fi scan of the setup connection ([store]) reports its outcome
 * ([WifiScanner.reportStatus]): the outcome goes to the setup's client as
 * [ThrottleResultEmitter] gives it (throttled, the networks found, or the error).
 */
class EnrolmentCallback(val store: WifiScanStore) {
    fun onResult(result: ThrottleResult, networks: List<Any?>, message: String) {
        val repository = store.repository ?: return
        ThrottleResultEmitter(result, repository, networks, message, null).emitNetworksResult(result, networks, message)
    }
}
