/*
 * Gets MainViewModel from the Koin graph the app starts under Robolectric, then lets the main
 * looper run before reading its status. The first reading has no internet capability. The test
 * then gives the active network the internet capability through ConnectivityManager's shadow and
 * reads the status again.
 */
package app.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.AndroidKeyStoreForTests

/** The main screen's status (the view model from the app's Koin): offline without a network with internet access. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Idles the main looper ten times with 20 ms pauses, about 200 ms in all, so asynchronous
     * status updates settle before the read.
     */
    private fun status(): MainStatus {
        val model = GlobalContext.get().get<MainViewModel>()
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        return model.repository.state.value.status
    }

    @Test
    fun theScreenIsOfflineUntilTheActiveNetworkHasInternetAccess() {
        // Before any capabilities are set, the status reads offline.
        assertEquals(true, status().connection.isOffline)

        val manager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Attaches the internet capability to the active network. The next status() call gives the
        // view model time to see the change.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val online = status()
        assertEquals(false, online.connection.isOffline)
        // Once the device is online, services also read as available.
        assertEquals(false, online.services.isUnavailable)
    }
}
