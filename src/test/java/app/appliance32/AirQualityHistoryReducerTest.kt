/*
 * Checks how the store's repository reduces LoadAirQualityHistoricalDataDone into the humidity
 * reading of a listed dehumidifier. Each step feeds one action through reduce with then, starting
 * from the FlowViewModel's state. The appliance list is loaded first with ItemListHolder, then
 * indoor history, then outdoor history, and last a load in which both series failed. A series
 * whose response is false leaves that series as stored. When both fail, the whole appliance list
 * state stays the same object.
 */
package app.appliance32

import app.appliance.model.ApplianceType
import app.card.CardColor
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
import wellbeing.Period
import wellbeing.SensorSample
import wellbeing.SensorType
import wellbeing.WellbeingDehumidifier
import wellbeing.WellbeingSensorChartResponse

/** A sensor's loaded history in the appliance list (LoadAirQualityHistoricalDataDone, as the store reduces it). */
@RunWith(RobolectricTestRunner::class)
class AirQualityHistoryReducerTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Looks the store up in Koin on each access, after keyStore has run.
     */
    private val store get() = KoinPlatform.getKoin().get<FlowViewModel>()

    /**
     * Reduces without dispatching, so the store's own state is read only once, at the start of the
     * test. Every later state is built from the previous one.
     */
    private fun AppState.then(action: app.wellbeing.reducer.Action2): AppState = store.repository.reduce(this, action) as AppState

    /**
     * Fails with a cast error if dh-1 is not a WellbeingDehumidifier, and first throws if the
     * appliance has no humidity reading.
     */
    private fun AppState.humidity() =
        (coreState.applianceListState.findAppliance("dh-1") as WellbeingDehumidifier).sensorValues.first { it.type == SensorType.Humidity }

    private val day = listOf(SensorSample("2024-01-15T09:30:00", 52f, CardColor.Orange), SensorSample("2024-01-15T09:45:00", 57f, CardColor.Orange))

    @Test
    fun theHistoryGoesToTheReadingOfItsSensorAndASeriesThatBroughtNothingKeepsWhatItHeld() {
        val listed = (store.getState() as AppState).then(ItemListHolder(listOf(sampleAppliance("dh-1", ApplianceType.WellbeingDehumidifier))))
        // The indoor response is true with samples and the outdoor one is false with none. So
        // values gets the day under Minute15, and outdoorValues stays empty.
        val loaded = listed.then(LoadAirQualityHistoricalDataDone("dh-1", SensorType.Humidity, Period.Minute15, WellbeingSensorChartResponse(true, day), WellbeingSensorChartResponse(false)))
        assertEquals(day, loaded.humidity().values[Period.Minute15])
        assertEquals(emptyMap<Period, List<SensorSample>>(), loaded.humidity().outdoorValues)

        val outdoor = listOf(SensorSample("2024-01-15T09:45:00", 70f, CardColor.Orange))
        // Now only the outdoor series succeeds. The indoor samples from the previous step stay,
        // and the outdoor series gets its own Minute15 entry.
        val withOutdoor = loaded.then(LoadAirQualityHistoricalDataDone("dh-1", SensorType.Humidity, Period.Minute15, WellbeingSensorChartResponse(false), WellbeingSensorChartResponse(true, outdoor)))
        assertEquals(day, withOutdoor.humidity().values[Period.Minute15])
        assertEquals(outdoor, withOutdoor.humidity().outdoorValues[Period.Minute15])

        // A load that brought nothing (the cloud refused it) leaves the list as it was.
        val failed = withOutdoor.then(LoadAirQualityHistoricalDataDone("dh-1", SensorType.Humidity, Period.Minute15, WellbeingSensorChartResponse(false), WellbeingSensorChartResponse(false)))
        // assertSame: the reducer must hand back the very same list state, not an equal copy.
        assertSame(withOutdoor.coreState.applianceListState, failed.coreState.applianceListState)
    }
}
