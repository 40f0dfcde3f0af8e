/*
 * Builds a single oven in a given program and phase and checks which summary items
 * CookingSummaryBuilder makes for it and whether each can be edited. The builder takes a
 * LabelResolver and an EventBus from the global Koin, which the app Robolectric starts has filled.
 * The key store provider is installed before each test, and Koin is stopped after it. Results are
 * reduced to pairs of item type and enabled flag, so the tests compare order and editability but
 * not labels or values. The expectations tie steam and power items to a SUPEX model together with
 * its program.
 */
package summary

import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.connectivity2.LabelResolver
import app.events.EventBus
import app.filter.Temperature
import app.messages.MessageQueue
import appliance.oven.AirQuality
import appliance.oven.CavityPosition
import appliance.oven.CavityUnknownKind
import appliance.oven.CookingItem
import appliance.oven.FirmwareUpdateState
import appliance.oven.Firmness
import appliance.oven.LockState
import appliance.oven.MelroZa
import appliance.oven.OvenCavity
import appliance.oven.ProbeInsertion
import appliance.oven.SingleOven
import appliance.state.ApplianceSwitchState
import appliance.state.DoorState
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import summaryitem.SummaryItemType
import testsupport.AndroidKeyStoreForTests

/**
 * The summary of an oven cavity's cooking settings (temperature, steam level, microwave power),
 * built as the app's definitions build it (label resolver and event bus from the app's Koin).
 */
@RunWith(RobolectricTestRunner::class)
class CookingSummaryBuilderTest {

    /**
     * The app's encrypted storage asks for this provider when Koin's definitions are built, so it
     * must be in place first.
     */
    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Everything except the model, program and phase is fixed, so these three alone decide the
     * summary.
     */
    private fun oven(model: String, program: CookingItem, phase: MelroZa = MelroZa.IDLE): SingleOven {
        // The oven family is read from the model and, in the summary, from the family code (the project).
        val calneTec = CalneTec("944", "AEG", "OV", model, "", "", "EU", model)
        // The fixed readings are a target of 180 °C paired with 356 °F (180×9/5+32) and a display
        // of 20 °C with 68 °F. Microwave power is 600, startTime is -1 and all durations are zero.
        val cavity = OvenCavity(
            calneTec = calneTec, ovenState = phase, messageQueue = MessageQueue(),
            targetTemperature = Temperature(180.0, 356.0), foodProbeInsertionState = ProbeInsertion.UNKNOWN,
            targetFoodProbeTemperature = Temperature(0.0, 32.0), displayTemperature = Temperature(20.0, 68.0),
            displayFoodProbeTemperature = Temperature(0.0, 32.0), targetMicrowavePower = 600, startTime = -1,
            targetDuration = 0, timeToEnd = 0, runningTime = 0, programName = null, program = program,
            doorState = DoorState.CLOSED, snapshotDone = "", cavityLight = ApplianceSwitchState.OFF,
        )
        return SingleOven(
            cavity = cavity, id = "O1", name = "Oven", type = ApplianceType.Oven, created = LocalDateTime(2026, 1, 1, 0, 0),
            calneTec = calneTec, connectionState = ConnectionState.Connected, errors = emptyList(), appliancePnc = "944",
            applianceElc = "00", sn = "1", swVersion = "1", otaState = FirmwareUpdateState.IDLE, ota3State = "",
            ota3LastResult = "", linkQualityIndicator = AirQuality.UNDEFINED, remoteControlState = LockState.ENABLED,
            waterHardness = Firmness.UNKNOWN,
        )
    }

    /**
     * runBlocking makes the plain test method wait for buildSummaryItems to finish in a coroutine.
     */
    private fun summary(oven: SingleOven) = runBlocking {
        val koin = GlobalContext.get()
        // CavityPosition.SINGLE matches the one cavity the helper gives the oven.
        CookingSummaryBuilder(koin.get<LabelResolver>(), koin.get<EventBus>()).buildSummaryItems(oven, CavityPosition.SINGLE)
            .map { it.type to it.isEnabled }
    }

    @Test
    fun anOvenShowsItsTemperatureAndASupexOvenItsSteamLevelAndMicrowavePower() {
        // A non-SUPEX model with a bake program gives only the temperature item.
        assertEquals(listOf(SummaryItemType.TEMPERATURE to true), summary(oven("OSC-LUX EUROPE 2021", CavityUnknownKind.BAKE)))
        assertEquals(
            listOf(SummaryItemType.TEMPERATURE to true, SummaryItemType.STEAM_LEVEL to true),
            summary(oven("OSC SUPEX 2022", CavityUnknownKind.STEAM_LOW)),
        )
        // A pure microwave program has no temperature; a combined one has both.
        assertEquals(listOf(SummaryItemType.POWER_LEVEL to true), summary(oven("OSC SUPEX 2022", CavityUnknownKind.MICROWAVE_PURE_FULL)))
        // A combined microwave program yields both items, with temperature first.
        assertEquals(
            listOf(SummaryItemType.TEMPERATURE to true, SummaryItemType.POWER_LEVEL to true),
            summary(oven("OSC SUPEX 2022", CavityUnknownKind.MICROWAVE_TRUE_FAN)),
        )
    }

    @Test
    fun whileAProgramRunsTheSettingsCannotBeChanged() {
        // This uses the same model and program as the combined case but in the RUNNING phase, so
        // the same two items appear and both are disabled.
        assertEquals(
            listOf(SummaryItemType.TEMPERATURE to false, SummaryItemType.POWER_LEVEL to false),
            summary(oven("OSC SUPEX 2022", CavityUnknownKind.MICROWAVE_TRUE_FAN, MelroZa.RUNNING)),
        )
    }
}
