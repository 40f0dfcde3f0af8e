package app.fridge.control

import account.model.TemperatureUnit
import app.appliance.model.ApplianceType
import app.appliance17.ControlCommand
import app.care.debugmenu.AppState
import app.coldstorage.CavitySize
import app.coldstorage.TempLevel
import app.core2.SelectAppliance
import app.websocket.ItemListHolder
import app.coldstorage.CavityType
import app.coldstorage.FilterMedium
import app.flow.CommandChannel
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.CloudStandIn
import testsupport.sampleAppliance

/**
 * The fridge middleware as OneApp's Koin builds it answers a filter reset with the command that
 * marks the filter replaced; a cavity's target temperature is sent only when it changes.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceSettingsSyncTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun aFilterResetSendsTheResetCommand() = runBlocking {
        val koin = KoinPlatform.getKoin()
        val sync = koin.get<ApplianceSettingsSync>()
        val state = koin.get<FlowViewModel>().currentState
        val output = sync.handle(state, SendResetFilterCommand(FilterMedium.Water, true), CommandChannel()) as Flow<*>
        val sent = output.toList().single() as SendCommands
        assertEquals(listOf(ControlCommand("fridgeWaterFilterStateReset", "ON")), sent.commands)
    }

    @Test
    fun aTargetTemperatureIsSentOnlyWhenItChanges() {
        assertNull(ApplianceSettingsSync.buildTargetTemperatureCommand(null, 4.0, TemperatureUnit.Celsius, CavityType.ChillCavity))
        assertNull(ApplianceSettingsSync.buildTargetTemperatureCommand(4.0, 4.0, TemperatureUnit.Celsius, CavityType.ChillCavity))
        assertEquals(
            ControlCommand("freezerCavityTargetTempF", -2.0),
            ApplianceSettingsSync.buildTargetTemperatureCommand(0.0, -2.0, TemperatureUnit.Fahrenheit, CavityType.FreezerCavity),
        )
    }

    /**
     * A digital chill drinks run that the cloud's timer service refuses (the stand-in no longer holds the
     * fridge: 404) changes no fridge (nothing emitted) and finishes with the command error, after the update's start.
     */
    @Test
    fun aRefusedDigitalChillDrinksRunFinishesWithTheCommandError() = runBlocking {
        val koin = KoinPlatform.getKoin()
        val store = koin.get<FlowViewModel>()
        val listed = store.repository.reduce(store.currentState, ItemListHolder(listOf(sampleAppliance("cr-1", ApplianceType.fromValue("CR")))))
        val state = store.repository.reduce(listed, SelectAppliance("cr-1")) as AppState
        cloud.server.remove("appliances", "cr-1")

        val channel = CommandChannel()
        val output = koin.get<ApplianceSettingsSync>().handle(state, StartDigitalChillDrinks(CavitySize.Medium, TempLevel.values().first(), 1800), channel) as Flow<*>
        assertEquals(emptyList<Any?>(), output.toList())
        assertEquals(listOf(ChillDrinksUpdating, ChillDrinksUpdateFinished(CommandError(null))), channel.take(2).toList())
        assertEquals(listOf("/startChillDrinks/cr-1"), cloud.server.received.filter { it.method == "PUT" }.map { it.path })
    }

    /**
     * A digital chill drinks run's local countdown: its tick (`IdleAction`) takes a minute off the run that the shown fridge
     * holds (150 s leave 90), and hands the store that fridge, which the chill drinks screen reads.
     */
    @Test
    fun aCountdownTickTakesAMinuteOffTheDigitalRun() = runBlocking {
        val koin = KoinPlatform.getKoin()
        val store = koin.get<FlowViewModel>()
        val listed = store.repository.reduce(store.currentState, ItemListHolder(listOf(sampleAppliance("cr-1", ApplianceType.fromValue("CR")))))
        val selected = store.repository.reduce(listed, SelectAppliance("cr-1")) as AppState
        val running = app.coldstorage.DrinksTimerState(isDigital = true, powerState = app.coldstorage.PowerState.ON, remainingTimeNowInSeconds = 150)
        val state = store.repository.reduce(selected, app.core2.UpdateApplianceFromModel(selected.floorplanState!!.copy(chillDrinksData = running))) as AppState

        val output = koin.get<ApplianceSettingsSync>().handle(state, IdleAction.INSTANCE, CommandChannel()) as Flow<*>
        val update = output.toList().single() as app.core2.UpdateApplianceFromModel
        assertEquals(90, (update.data as app.coldstorage.FridgeAppliance).chillDrinksData?.remainingSeconds)
    }
}
