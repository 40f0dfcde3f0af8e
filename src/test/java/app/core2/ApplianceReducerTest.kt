/*
 * Runs actions through the store's reducer to check the appliance list's rules. These rules cover
 * loading and failure around the first list, the selected appliance, and socket changes applied on
 * top of earlier commands. Each test takes the store from the app's Koin, starts from its current
 * state and chains reduce steps with a local extension. The store itself is never dispatched to.
 * Koin is stopped after every test so the next one gets a new store.
 */
package app.core2

import app.appliance.model.ApplianceType
import app.appliance32.ApplianceSocketChange
import app.care.debugmenu.AppState
import app.socket2.MetricsEntity
import app.viewmodel2.FlowViewModel
import app.websocket.ApplianceListState
import app.websocket.ExceptionEvent
import app.websocket.ItemListHolder
import app.websocket.ItemsLoadedEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.plainAppliance
import testsupport.sampleAppliance
import wellbeing.FanMode
import wellbeing.SensorType
import wellbeing.WellbeingPurifier

/** The appliance list's rules (ApplianceReducer, as the store's root reducer hands it the list). */
@RunWith(RobolectricTestRunner::class)
class ApplianceReducerTest {

    /**
     * Installs the test keystore before each test, ahead of the first Koin lookup of the store.
     */
    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    /**
     * The store lives in the global Koin context, so stopping it here keeps one test's state from
     * reaching the next.
     */
    @After
    fun stop() = stopKoin()

    /**
     * A getter, so every use looks the store up in the Koin context that is current at that
     * moment.
     */
    private val store get() = KoinPlatform.getKoin().get<FlowViewModel>()

    /**
     * Reduces a given state directly instead of dispatching. Each step returns a new state and
     * leaves the receiver as it was, so a test can branch several runs from the same starting
     * state.
     */
    private fun AppState.then(action: app.wellbeing.reducer.Action2): AppState = store.repository.reduce(this, action) as AppState

    private val AppState.list: ApplianceListState get() = coreState.applianceListState

    @Test
    fun aLoadShowsLoadingOnlyBeforeTheFirstListAndAFailureOnlyAfterIt() {
        val start = store.getState() as AppState
        // A failure before any list has arrived returns the very same list state, so no error is
        // shown; a load then sets the loading flag.
        assertSame(start.list, start.then(ExceptionEvent(Exception("down"))).list)
        val loading = start.then(ItemsLoadedEvent())
        assertTrue(loading.list.isLoading)

        val loaded = loading.then(ItemListHolder(listOf(plainAppliance("a1"))))
        assertEquals(listOf("a1"), loaded.list.appliances!!.map { it.id })
        assertFalse(loaded.list.isLoading)
        // Once a list is held, a further load keeps the same list state, so the loading indicator
        // does not return.
        assertSame(loaded.list, loaded.then(ItemsLoadedEvent()).list)

        // A failure after the first list sets the error flag but keeps the appliances already
        // shown.
        val failed = loaded.then(ExceptionEvent(Exception("down"))).list
        assertTrue(failed.hasError)
        assertEquals(listOf("a1"), failed.appliances!!.map { it.id })
    }

    @Test
    fun aSelectedApplianceIsTheOneTheScreensShow() {
        val start = store.getState() as AppState
        // Selection is by id and is applied to the list reduced from two appliances;
        // selectedAppliance then resolves "a2".
        val selected = start.then(ItemListHolder(listOf(plainAppliance("a1"), plainAppliance("a2")))).then(SelectAppliance("a2"))
        assertEquals("a2", selected.list.selectedAppliance()?.id)
    }

    /**
     * What the socket reported (ApplianceSocketChange) goes to the appliance as the list holds it when it
     * is reduced, so a command's result that reached the list first stays (the purifier's Manual mode); its
     * property (fan speed 5) is set, and a reading it does not report (PM2.5) keeps its value.
     */
    @Test
    fun aSocketChangeGoesToTheApplianceAsTheListHoldsIt() {
        val purifier = sampleAppliance("ap-1", ApplianceType.WellbeingA9) as WellbeingPurifier
        // The command is applied first, switching the purifier to Manual, so the socket change
        // below lands on the commanded copy rather than on the original.
        val commanded = (store.getState() as AppState).then(ItemListHolder(listOf(purifier)))
            .then(UpdateApplianceFromModel(purifier.copy(workMode = FanMode.Manual)))

        val pushed = commanded.then(ApplianceSocketChange("ap-1", listOf(MetricsEntity("Fanspeed", "5", purifier.created))))
            .list.findAppliance("ap-1") as WellbeingPurifier
        assertEquals(FanMode.Manual, pushed.workMode)
        assertEquals(5, pushed.fanSpeed)
        // The 3f PM2.5 reading comes from sampleAppliance; the socket change carries only
        // Fanspeed, so this reading is left untouched.
        assertEquals(3f, pushed.sensorValues.first { it.type == SensorType.PM2_5 }.value)
    }
}
