/*
 * Resolves OvenCavityLocator from the global Koin with an oven and CavityPosition.SINGLE as
 * parameters and checks which water tray state its cavity property returns. The oven helper gives
 * the cavity INSERTED and the oven NOT_INSERTED, so the value returned shows which of the two was
 * read. The key store is installed before each test and Koin is stopped after it.
 */
package ovens

import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.filter.Temperature
import app.messages.MessageQueue
import appliance.oven.AirQuality
import appliance.oven.CavityPosition
import appliance.oven.CavityUnknownKind
import appliance.oven.FirmwareUpdateState
import appliance.oven.Firmness
import appliance.oven.LockState
import appliance.oven.MelroZa
import appliance.oven.OvenCavity
import appliance.oven.ProbeInsertion
import appliance.oven.SingleOven
import appliance.oven.WaterTankImage
import appliance.state.ApplianceSwitchState
import appliance.state.DoorState
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** Where an oven's water tank picture comes from: the cavity on SupEx ovens, the oven elsewhere (taken from the app's Koin). */
@RunWith(RobolectricTestRunner::class)
class OvenCavityLocatorTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Only the model string changes between calls and every other field is fixed, so the model
     * alone decides which tray state is read.
     */
    private fun oven(model: String): SingleOven {
        val calneTec = CalneTec("944", "AEG", "OV", model, "", "", "EU", "")
        val cavity = OvenCavity(
            calneTec = calneTec, ovenState = MelroZa.IDLE, messageQueue = MessageQueue(),
            targetTemperature = Temperature(0.0, 32.0), foodProbeInsertionState = ProbeInsertion.UNKNOWN,
            targetFoodProbeTemperature = Temperature(0.0, 32.0), displayTemperature = Temperature(0.0, 32.0),
            displayFoodProbeTemperature = Temperature(0.0, 32.0), waterTrayInsertionState = WaterTankImage.INSERTED,
            startTime = -1, targetDuration = 0, timeToEnd = 0, runningTime = 0, programName = null,
            program = CavityUnknownKind.BAKE, doorState = DoorState.CLOSED, snapshotDone = "", cavityLight = ApplianceSwitchState.OFF,
        )
        return SingleOven(
            cavity = cavity, id = "O1", name = "Oven", type = ApplianceType.Oven, created = LocalDateTime(2026, 1, 1, 0, 0),
            calneTec = calneTec, connectionState = ConnectionState.Connected, errors = emptyList(), appliancePnc = "944",
            applianceElc = "00", sn = "1", swVersion = "1", otaState = FirmwareUpdateState.IDLE, ota3State = "",
            ota3LastResult = "", linkQualityIndicator = AirQuality.UNDEFINED, remoteControlState = LockState.ENABLED,
            waterHardness = Firmness.UNKNOWN, waterTrayInsertionState = WaterTankImage.NOT_INSERTED,
        )
    }

    /**
     * parametersOf hands the oven and the position to the locator's Koin definition; each call
     * builds a fresh oven.
     */
    private fun locate(model: String) =
        GlobalContext.get().get<OvenCavityLocator> { parametersOf(oven(model), CavityPosition.SINGLE) }.cavity

    @Test
    fun aSupExOvenShowsItsCavitysTrayAndAnyOtherOvenItsOwn() {
        // This model string makes the locator read the cavity's INSERTED value.
        assertEquals(WaterTankImage.INSERTED, locate("OSC SUPEX 2022"))
        // This one makes it read the oven's NOT_INSERTED value instead.
        assertEquals(WaterTankImage.NOT_INSERTED, locate("OSC-LUX EUROPE 2021"))
    }
}
