/*
 * Receives Bluetooth adapter and bond broadcasts and turns them into events for the
 * CallbackDispatcher, and holds the scan flags and the discovered list that stopScan reports. The
 * scan start sets the flags through bScanning and bPairing; stopScan clears the flag under a lock,
 * stops the scanner and emits ScanStopped, then ScanFinished. A completed bond reconnects GATT
 * through the stored connection callback, and a bonding attempt that ends without a bond is
 * reported as DeviceUnpaired. The companion gives access to the system adapter and to a reflective
 * bond removal.
 */
package app.connectivity

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bluetooth2.BluetoothAdapterState as AdapterPowerState
import app.callbacks.CallbackDispatcher
import app.connectivity2.DatadogLogger
import app.screens2.AppNavigation
import app.ui10.AppContextHolder
import app.ui10.logToConsole
import bluetooth.AdapterStateChanged
import bluetooth.BleConfig
import bluetooth.DeviceUnpaired
import bluetooth.DevicesListed as ScanFinished
import bluetooth.ScanStopped
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

class PlatformBluetoothService(internal val logger: DatadogLogger) : BroadcastReceiver(),
    ScanListener, CoroutineScope {

    /**
     * Used only when a device becomes bonded; while it is null, bonding does not reconnect GATT.
     */
    internal var connectionCallback: PlatformGattCallback? = null
    var callback: CallbackDispatcher? = null

    private var device: BluetoothDevice? = null
    internal var gatt: BluetoothGatt? = null
    /**
     * Volatile, so reads through bScanning on other threads see the value that stopScan writes
     * under the lock.
     */
    @Volatile
    private var scanning: Boolean = false
    internal val scanCallback = BleScanCallback(this)

    /**
     * coroutineContext delegates to this scope, so coroutines launched on the service run on the
     * Default dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private var pairing: Boolean = false

    /** Whether a scan runs, under the name the scan start (BluetoothScanStart.kt) sets it by. */
    internal var bScanning: Boolean
        get() = scanning
        set(value) { scanning = value }

    /** Whether the scan looks for an appliance to pair, under the name the scan start sets it by. */
    internal var bPairing: Boolean
        get() = pairing
        set(value) { pairing = value }
    private var lastState: List<Any> = emptyList()
    internal var discoveredAppliances: List<Any> = emptyList()

    fun stopScan(): Any {
        synchronized(this) {
            // The check and the clear happen under one lock, so of two concurrent calls only the
            // first stops the scan and reports; both paths return Unit.
            if (!scanning) return Unit // Already stopped
            scanning = false
        }
        // With no adapter or no LE scanner, nothing is stopped, yet both events are still sent.
        getBluetoothAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
        logger.logToConsole("PlatformBluetoothService stopping scan")
        logger.logToConsole("PlatformBluetoothService discovered appliances: $discoveredAppliances")
        callback?.invoke(ScanStopped) // notify that scanning stopped
        // The list sent here is the current one; reassigning the field below does not change it.
        callback?.invoke(ScanFinished(discoveredAppliances))
        lastState = emptyList()
        discoveredAppliances = emptyList()
        // The flag is cleared under the lock at the start, so only one call reports.
        return Unit
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                handleAdapterStateChange(intent)
            }

            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                // The device is taken from the intent and stored before its bond state is read.
                device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                val bondState = device?.bondState
                when (bondState) {
                    // The reconnect receives the previous gatt, and its result replaces it.
                    BluetoothDevice.BOND_BONDED -> {
                        device?.let { d ->
                            this.connectionCallback?.let { connCallback ->
                                gatt = AppNavigation.reconnectGatt(d, gatt, context, connCallback)
                            }
                        }
                    }

                    BluetoothDevice.BOND_NONE -> {
                        val previousBond = intent.getIntExtra(
                            BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE
                        )
                        // A missing previous state counts as BOND_NONE, so only a change from
                        // BONDING to NONE, a pairing that did not finish, is reported; losing an
                        // existing bond is not. The return leaves onReceive.
                        if (previousBond != BluetoothDevice.BOND_BONDING) return
                        device?.let { d ->
                            val config = BleConfig(device = d, gattCallback = null)
                            callback?.invoke(
                                DeviceUnpaired(
                                    device = config
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handleAdapterStateChange(intent: Intent) {
        // A missing state gives -1; that value and the turning-on and turning-off states send
        // nothing.
        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
            BluetoothAdapter.STATE_ON -> {
                callback?.invoke(AdapterStateChanged(AdapterPowerState.ON))
            }

            BluetoothAdapter.STATE_OFF -> {
                callback?.invoke(AdapterStateChanged(AdapterPowerState.OFF))
            }
        }
    }

    companion object {
        @JvmStatic
        fun getBluetoothAdapter(): BluetoothAdapter? {
            // Null when no context is held or the system gives no Bluetooth manager.
            return (AppContextHolder.context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)
                ?.adapter
        }

        @JvmStatic
        @Throws(BluetoothReflectionException::class)
        fun removeBond(address: String) {
            // With no adapter, the set is empty and the call does nothing.
            val pairedDevices: Set<BluetoothDevice> = getBluetoothAdapter()?.bondedDevices ?: setOf()
            pairedDevices.forEach { device ->
                if (device.address == address) {
                    try {
                        // removeBond is called reflectively on each bonded device with the given
                        // address, and the calling thread then sleeps one second for each match.
                        device::class.java.getMethod("removeBond").invoke(device)
                        Thread.sleep(1000)
                    } catch (e: NoSuchMethodException) {
                        throw BluetoothReflectionException(e)
                    } catch (e: IllegalAccessException) {
                        throw BluetoothReflectionException(e)
                    } catch (e: InvocationTargetException) {
                        throw BluetoothReflectionException(e)
                    }
                }
            }
        }
    }
}
