/*
 * Starts watching the Bluetooth adapter's on/off changes. It reaches the platform service through
 * the module's controller and scanner, then registers that service as a broadcast receiver for
 * adapter state changes. It then reports the current state once through the service's callback.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.IntentFilter
import app.actions.StartMonitoring
import app.appliance.BluetoothController
import app.bluetooth2.BluetoothAdapterState as BluetoothState
import app.ui10.AppContextHolder
import app.ui10.logToConsole
import app.connectivity.PlatformBluetoothService
import app.connectivity.PlatformBluetoothWriter
import app.modules.BluetoothModule
import app.state.BluetoothStateChange
import kotlinx.coroutines.flow.FlowCollector

internal class AdapterStateMonitor(
    private val event: StartMonitoring,
    private val store: BluetoothModule
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        if (event !is StartMonitoring) {
            throw kotlin.NoWhenBranchMatchedException()
        }

        // These casts throw ClassCastException if the module holds a different controller, scanner
        // or service type.
        val repository = store.repository.value as BluetoothController
        val service = (repository.scanner as PlatformBluetoothWriter).platformService as PlatformBluetoothService

        val adapter = PlatformBluetoothService.getBluetoothAdapter()

        // With no adapter, or no callback set on the service, nothing is registered, logged or
        // reported.
        if (adapter != null) {
            val callback = service.callback
            if (callback != null) {
                logToConsole(service.logger, "PlatformBluetoothService Starting")

                // The app context must be set before this runs; a null context throws here.
                val appContext = AppContextHolder.context!!

                appContext.registerReceiver(
                    service,
                    IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")
                )

                // Report the adapter's current state right away; later changes arrive via the receiver.
                when (adapter.state) {
                    // Transitional states such as turning on or off report nothing now and are
                    // left to the receiver.
                    BluetoothAdapter.STATE_ON ->
                        callback.invoke(BluetoothStateChange(BluetoothState.ON))

                    BluetoothAdapter.STATE_OFF ->
                        callback.invoke(BluetoothStateChange(BluetoothState.OFF))
                }
            }
        }
    }
}
