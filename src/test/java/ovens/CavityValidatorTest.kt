/*
 * Builds a single oven with one cavity and asks CavityValidator, taken from the global Koin,
 * whether that cavity needs its tank and whether it is usable. The cavity and oven helpers fill
 * every constructor argument with fixed values, so only the program, the cavity phase, the tank
 * state and the remote control state vary between cases. The key store is installed before each
 * test and Koin is stopped after it.
 */
package ovens

import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.filter.Temperature
import app.messages.MessageQueue
import appliance.oven.AirQuality
import appliance.oven.CavityUnknownKind
import appliance.oven.CookingItem
import appliance.oven.FirmwareUpdateState
import appliance.oven.Firmness
import appliance.oven.LockState
import appliance.oven.MelroZa
import appliance.oven.OvenCavity
import appliance.oven.ProbeInsertion
import appliance.oven.SingleOven
import appliance.oven.SteamTankState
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
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * Whether an oven's steam cavity asks for its water tank to be filled (the oven status texts and
 * the appliance view model ask), the validator taken from the app's Koin.
 */
@RunWith(RobolectricTestRunner::class)
class CavityValidatorTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Shared by the cavity and the oven so that both describe the same appliance.
     */
    private val calneTec = CalneTec("944", "AEG", "OV", "OSC-LUX EUROPE 2021", "", "", "EU", "")

    /**
     * phase defaults to RUNNING, the state isCavityUsable accepts. Temperatures are Celsius and
     * Fahrenheit pairs: 180 is 356, 20 is 68, 0 is 32.
     */
    private fun cavity(program: CookingItem, phase: MelroZa = MelroZa.RUNNING) = OvenCavity(
        calneTec = calneTec,
        ovenState = phase,
        messageQueue = MessageQueue(),
        targetTemperature = Temperature(180.0, 356.0),
        foodProbeInsertionState = ProbeInsertion.UNKNOWN,
        targetFoodProbeTemperature = Temperature(0.0, 32.0),
        displayTemperature = Temperature(20.0, 68.0),
        displayFoodProbeTemperature = Temperature(0.0, 32.0),
        startTime = -1,
        targetDuration = 0,
        timeToEnd = 0,
        runningTime = 0,
        programName = null,
        program = program,
        doorState = DoorState.CLOSED,
        snapshotDone = "",
        cavityLight = ApplianceSwitchState.OFF,
    )

    /**
     * remoteControl defaults to ENABLED, which the steam check needs; tank is the other input the
     * cases change.
     */
    private fun oven(cavity: OvenCavity, tank: SteamTankState, remoteControl: LockState = LockState.ENABLED) = SingleOven(
        cavity = cavity,
        id = "O1",
        name = "Oven",
        type = ApplianceType.Oven,
        created = LocalDateTime(2026, 1, 1, 0, 0),
        calneTec = calneTec,
        connectionState = ConnectionState.Connected,
        errors = emptyList(),
        appliancePnc = "944",
        applianceElc = "00",
        sn = "1",
        swVersion = "1",
        otaState = FirmwareUpdateState.IDLE,
        ota3State = "",
        ota3LastResult = "",
        linkQualityIndicator = AirQuality.UNDEFINED,
        remoteControlState = remoteControl,
        waterHardness = Firmness.UNKNOWN,
        waterTankState = tank,
    )

    @Test
    fun aSteamProgramOnAPoweredOvenNeedsTheTankByTheChosenRule() {
        // Resolved from the global Koin context rather than built here, so its own dependencies
        // come from the app's graph.
        val validator = GlobalContext.get().get<CavityValidator>()
        val steam = cavity(CavityUnknownKind.BAKE_TRUE_FAN_STEAM)
        // Only an empty tank counts, unless full insertion is asked for: then anything but full does.
        assertEquals(true, validator.isSteamCavityReady(oven(steam, SteamTankState.STEAM_TANK_EMPTY), steam, false))
        // With the flag false, an UNKNOWN tank is not enough to ask for filling.
        assertEquals(false, validator.isSteamCavityReady(oven(steam, SteamTankState.UNKNOWN), steam, false))
        // With the flag true, the same UNKNOWN tank now counts.
        assertEquals(true, validator.isSteamCavityReady(oven(steam, SteamTankState.UNKNOWN), steam, true))
        // Even with the flag set, a full tank does not count.
        assertEquals(false, validator.isSteamCavityReady(oven(steam, SteamTankState.STEAM_TANK_FULL), steam, true))
        // Not for an oven without remote control nor for a program without steam.
        assertEquals(false, validator.isSteamCavityReady(oven(steam, SteamTankState.STEAM_TANK_EMPTY, LockState.DISABLED), steam, false))
        val bake = cavity(CavityUnknownKind.BAKE)
        // BAKE has no steam, so an empty tank does not make this cavity ask for filling.
        assertEquals(false, validator.isSteamCavityReady(oven(bake, SteamTankState.STEAM_TANK_EMPTY), bake, false))
        // A usable cavity must also be cooking.
        val paused = cavity(CavityUnknownKind.BAKE_TRUE_FAN_STEAM, MelroZa.PAUSED)
        assertEquals(true, validator.isCavityUsable(oven(steam, SteamTankState.STEAM_TANK_EMPTY), steam))
        // PAUSED fails the usability check that RUNNING passes, with the program and tank
        // unchanged.
        assertEquals(false, validator.isCavityUsable(oven(paused, SteamTankState.STEAM_TANK_EMPTY), paused))
    }
}
