/*
 * Runs the app store's reducer directly on AppState values. An ItemListHolder first puts a sample
 * purifier into the appliance list, then LoadLatestOutdoorAirQualityValueDone actions are reduced
 * on top of that state. The purifier's sensor lines are read back after each step to see which
 * fields changed. Koin is stopped after each test, so the next test looks its store up again.
 */
package app.appliance32

import app.appliance.model.ApplianceType
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import app.websocket.ItemListHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.sampleAppliance
import wellbeing.LineStyle
import wellbeing.SensorType
import wellbeing.WellbeingPurifier

/** A purifier's latest outdoor value in the appliance list (LoadLatestOutdoorAirQualityValueDone, as the store reduces it). */
@RunWith(RobolectricTestRunner::class)
class OutdoorAirQualityReducerTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * A getter, not a stored value: each access asks Koin again, so the lookup happens inside the
     * test, after the key store is installed.
     */
    private val store get() = KoinPlatform.getKoin().get<FlowViewModel>()

    /**
     * Reduces through the repository instead of dispatching, so each step returns its new AppState
     * at once. That state can be compared with the one before it.
     */
    private fun AppState.then(action: app.wellbeing.reducer.Action2): AppState = store.repository.reduce(this, action) as AppState

    /**
     * first throws if the purifier has no line of that type, so a missing sensor fails the test
     * here.
     */
    private fun AppState.reading(type: SensorType) =
        (coreState.applianceListState.findAppliance("ap-1") as WellbeingPurifier).sensorValues.first { it.type == type }

    @Test
    fun theValueGoesToTheOutdoorLineOfItsSensorAndNoValueKeepsTheList() {
        val listed = (store.getState() as AppState).then(ItemListHolder(listOf(sampleAppliance("ap-1", ApplianceType.PureA9))))
        val indoor = listed.reading(SensorType.PM2_5).value
        // An outdoor value of 12 for PM2_5 should become 12f in that line's outdoorValue with
        // Normal style. The indoor value and the Humidity line must stay equal to what they were
        // before.
        val loaded = listed.then(LoadLatestOutdoorAirQualityValueDone("ap-1", SensorType.PM2_5, 12))
        assertEquals(12f, loaded.reading(SensorType.PM2_5).outdoorValue)
        assertEquals(LineStyle.Normal, loaded.reading(SensorType.PM2_5).outdoorStyle)
        assertEquals(indoor, loaded.reading(SensorType.PM2_5).value)
        assertEquals(listed.reading(SensorType.Humidity), loaded.reading(SensorType.Humidity))

        // No reading (the cloud has none): the list as it was, the last value kept.
        val none = loaded.then(LoadLatestOutdoorAirQualityValueDone("ap-1", SensorType.PM2_5, null))
        // assertSame, not assertEquals: a null value must leave the very same list state object,
        // not an equal copy.
        assertSame(loaded.coreState.applianceListState, none.coreState.applianceListState)
    }
}
