/*
 * Runs the app under Robolectric with its Koin graph and takes the store, a FlowViewModel, from
 * GlobalContext. Meanwhile a rule serves JSON built from the sample data file. One test dispatches
 * ServiceUnavailable and waits for the core state's serviceUnavailable flag to turn true. The
 * other takes the single ProvisioningRepository2 from the store's items and collects what its
 * handle returns for LoadCountries, checking the emitted actions and what it sent on a side
 * channel. stopKoin after each test lets the next one start a new graph.
 */
package app.provisioning3

import app.account2.SetDefaultCountry
import app.care.debugmenu.AppState
import app.commands.AppCommand
import app.viewmodel2.FlowViewModel
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.AppDriver
import testsupport.CloudStandIn

/**
 * The app core's effects in the store (app.provisioning3.ProvisioningRepository2): the service-unavailable timer's
 * action reads the kill switch from the toggle service (the stand-in's config file) into the core state; countries
 * that cannot be loaded (the cloud holds none) leave an empty list and tell the screens.
 */
@RunWith(RobolectricTestRunner::class)
class AppCoreEffectsTest {

    /**
     * The served JSON is the sample without countries and with the flag added, as withKillSwitch
     * builds it.
     */
    @get:Rule val cloud = CloudStandIn.json(withKillSwitch().toString())

    @After fun stop() { stopKoin() }

    /**
     * Installs the test key store before the store is resolved from Koin's global context.
     */
    private fun store(): FlowViewModel { AndroidKeyStoreForTests.install(); return GlobalContext.get().get() }

    @Test
    fun theServiceUnavailableTimerReadsTheKillSwitchIntoTheCoreState() {
        val store = store()
        // The flag starts false, so the true seen later can only follow the dispatched action.
        assertEquals(false, (store.getState() as AppState).coreState.appCoreState.serviceUnavailable)
        store.dispatch(ServiceUnavailable)
        // AppDriver.settle is given 10_000 and the condition; the assert after it fails if the
        // flag never turned true.
        AppDriver.settle(10_000) { (store.getState() as AppState).coreState.appCoreState.serviceUnavailable }
        assertTrue((store.getState() as AppState).coreState.appCoreState.serviceUnavailable)
    }

    @Test
    fun countriesThatCannotBeLoadedLeaveAnEmptyListAndTellTheScreens() = runBlocking {
        // single() throws if the store holds no ProvisioningRepository2 or more than one.
        val core = store().items.filterIsInstance<ProvisioningRepository2>().single()
        // replay = 1 keeps the last emission, so replayCache can be read after handle finishes,
        // with no collector running.
        val channel = MutableSharedFlow<Any?>(replay = 1)
        // handle's result is cast to a Flow and collected to completion by toList, so the flow
        // must finish for the test to end.
        @Suppress("UNCHECKED_CAST")
        val emitted = (core.handle(store().getState(), LoadCountries, channel) as Flow<Any?>).toList()
        // Order matters: an empty LoadCountriesDone first, then SetDefaultCountry(false).
        assertEquals(listOf<Any?>(LoadCountriesDone(emptyList<Any>()), SetDefaultCountry(false)), emitted)
        assertEquals(listOf<Any?>(AppCommand.LOAD_FAILED), channel.replayCache)
    }

    private companion object {
        const val CONFIG = "/configuration-files/configcat-proxy/oneapp/config_v6.json"

        /** The sample data with the service-unavailable kill switch on. */
        fun withKillSwitch(): JsonObject {
            // Read relative to the working directory; the !! lookups throw if "paths", the config
            // path or its "f" object is missing.
            val sample = Json.parseToJsonElement(File("stubs/cloud/sample.json").readText()).jsonObject
            val paths = sample["paths"]!!.jsonObject
            val config = paths[CONFIG]!!.jsonObject
            // Map plus keeps the right-hand value, so an existing entry under this flag name is
            // replaced.
            val flags = JsonObject(config["f"]!!.jsonObject + ("ar_220301_serviceUnavailableKillSwitch_perm" to Json.parseToJsonElement("""{"t":0,"v":{"b":true}}""")))
            // Dropping "countries" leaves the served data with none; the nested JsonObject copies
            // rebuild paths and config with the new flags in place.
            return JsonObject(sample - "countries" + ("paths" to JsonObject(paths + (CONFIG to JsonObject(config + ("f" to flags))))))
        }
    }
}
