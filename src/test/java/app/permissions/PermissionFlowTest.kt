/*
 * Checks which events PermissionFlow sends through the view model's dispatcher and which launchers
 * it fires. Each test resolves ActionViewModel from the global Koin context and starts a collector
 * that copies every dispatched event into told. It then calls PermissionFlow and polls told before
 * asserting. Launcher records what it is asked to launch, so no system dialog is involved.
 */
package app.permissions

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import app.actions2.ActionViewModel
import app.setup2.PermissionChanged
import app.setup2.PermissionDenied
import app.setup2.PermissionRationale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests

/** The setup's permission steps: what the store is told when a permission is denied or Bluetooth is asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [34])
class PermissionFlowTest {

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * A thread-safe list, because collectors on the background scope append to it while the test
     * thread reads it.
     */
    private val told = CopyOnWriteArrayList<Any>()

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() {
        scope.cancel()
        stopKoin()
    }

    private fun store(): ActionViewModel {
        val model: ActionViewModel = GlobalContext.get().get()
        scope.launch { model.dispatcher.events.collect { told += it } }
        // Gives the collector time to subscribe before the test dispatches anything, so the first
        // event is not sent before anyone listens.
        Thread.sleep(200)
        return model
    }

    /**
     * Polls for up to five seconds until count events have arrived, running the main looper each
     * round so work posted there can dispatch. On timeout it returns without failing, and the
     * assertion that follows reports the shortfall.
     */
    private fun awaitCount(count: Int) {
        val deadline = System.currentTimeMillis() + 5_000
        while (told.size < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private class Launcher<I> : ActivityResultLauncher<I>() {
        val launched = mutableListOf<I>()
        override fun launch(input: I, options: ActivityOptionsCompat?) { launched += input }
        override fun unregister() = Unit
        override val contract: ActivityResultContract<I, *> get() = throw UnsupportedOperationException()
    }

    @Test
    fun aDeniedPermissionShowsTheRationaleOnlyWhenAndroidAdvisesIt() {
        val model = store()

        PermissionFlow.onPermissionDenied(model, true)
        // Waiting between the two calls keeps the events in call order.
        awaitCount(1)
        PermissionFlow.onPermissionDenied(model, false)
        awaitCount(2)

        assertEquals(listOf<Any>(PermissionRationale, PermissionDenied), told.toList())
    }

    @Test
    fun bluetoothAsksForTheNearbyDevicePermissionsFirst() {
        val model = store()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val enable = Launcher<Intent>()
        val permissions = Launcher<Array<String>>()

        PermissionFlow.requestBluetooth(context, model, enable, permissions)
        // Without the nearby device permissions, the first call asks for scan and connect in that
        // order and launches nothing to switch Bluetooth on.
        assertEquals(listOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"), permissions.launched.single().toList())

        shadowOf(context).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        val adapter = (context.getSystemService("bluetooth") as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(false)
        PermissionFlow.requestBluetooth(context, model, enable, permissions)
        // With the permissions granted but the adapter off, the second call asks to switch
        // Bluetooth on instead.
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", enable.launched.single().action)

        // With the permissions granted and Bluetooth on, Bluetooth counts as granted.
        shadowOf(adapter).setEnabled(true)
        PermissionFlow.requestBluetooth(context, model, enable, permissions)
        awaitCount(1)
        // Neither launcher fired again on the third call, and told holds just the granted change.
        assertEquals(1, permissions.launched.size)
        assertEquals(1, enable.launched.size)
        assertEquals(listOf<Any>(PermissionChanged(PermissionType.BLUETOOTH, true)), told.toList())
    }
}
