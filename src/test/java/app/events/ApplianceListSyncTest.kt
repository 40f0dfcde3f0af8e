/*
 * Drives ApplianceListSync from the app's Koin graph and, after each sync, reads the
 * ApplianceListState cache as pairs of appliance id and pending flag. A background scope collects
 * MissingAppliance events from the FlowViewModel for the whole run. The order of syncs matters. An
 * appliance dropped from a report is marked pending. A repeat report without it raises no second
 * event. A later report that holds it again clears the flag.
 */
package app.events

import app.setup2.MissingAppliance
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.plainAppliance

/** The cached list of the account's appliances, kept in step with the appliances the home reports. */
@RunWith(RobolectricTestRunner::class)
class ApplianceListSyncTest {

    @Before
    fun start() {
        AndroidKeyStoreForTests.install()
        // The cache has no definition in the app's modules yet (requested of "koin", t456 request 2).
        if (GlobalContext.get().getOrNull<ApplianceListState>() == null) loadKoinModules(module { single { ApplianceListState() } })
    }

    @After
    fun stop() = stopKoin()

    /**
     * Resolved on every read, so each read sees the ApplianceListState registered in the current
     * Koin context.
     */
    private val cache get() = GlobalContext.get().get<ApplianceListState>()

    private fun cached() = cache.current().items.orEmpty().map { it.applianceId to it.isPending }

    @Test
    fun aVanishedApplianceIsReportedOnceAndMarkedPendingUntilItComesBack() = runBlocking {
        val sync = GlobalContext.get().get<ApplianceListSync>()
        val store = GlobalContext.get().get<FlowViewModel>()
        val reported = mutableListOf<String>()
        val watcher = CoroutineScope(Dispatchers.Default)
        watcher.launch { store.events.collect { if (it is MissingAppliance) reported += it.toString() } }
        // Gives the collector time to start before the first sync emits anything.
        Thread.sleep(100)

        sync.syncAppliances(listOf(plainAppliance("a1"), plainAppliance("a2")))
        assertEquals(listOf("a1" to false, "a2" to false), cached())

        sync.syncAppliances(listOf(plainAppliance("a1")))
        // The identical second report shows that a2, already pending, is not reported again.
        sync.syncAppliances(listOf(plainAppliance("a1")))
        assertEquals(listOf("a1" to false, "a2" to true), cached())

        sync.syncAppliances(listOf(plainAppliance("a1"), plainAppliance("a2"), plainAppliance("a3")))
        assertEquals(listOf("a1" to false, "a2" to false, "a3" to false), cached())

        // Waits for the event to reach the collector before the scope is cancelled and the count
        // is read. Exactly one event, naming a2, is expected.
        Thread.sleep(300)
        watcher.cancel()
        assertEquals(1, reported.size)
        assertEquals(true, reported.single().contains("a2"))
    }
}
