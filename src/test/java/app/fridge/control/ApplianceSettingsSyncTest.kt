package app.fridge.control

import account.model.TemperatureUnit
import app.appliance17.ControlCommand
import app.coldstorage.CavityType
import app.coldstorage.FilterMedium
import app.flow.CommandChannel
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The fridge middleware as OneApp's Koin builds it answers a filter reset with the command that
 * marks the filter replaced; a cavity's target temperature is sent only when it changes.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceSettingsSyncTest {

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
}
