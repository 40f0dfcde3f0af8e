/*
 * Builds one single-cavity oven with fixed data and varies only its model name, remote-control
 * state and connection. It checks two rules: isEnabledFor decides per market whether the
 * remote-control state lets the app act. isCycleEndReady decides whether the cavity passed to it
 * has a finished cycle to report. Keystore setup before and Koin teardown after each test frame
 * every construction.
 */
package appliance.oven

import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.filter.Temperature
import app.messages.MessageQueue
import appliance.state.ApplianceSwitchState
import appliance.state.DoorState
import kotlinx.datetime.LocalDateTime
import market.Market
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * What an oven's screens read of it: whether its remote control lets the app act in a market, and
 * whether a cavity's finished cycle is to be reported (built with the app's Koin running, which
 * the cavity reads its feature toggles from).
 */
@RunWith(RobolectricTestRunner::class)
class OvenApplianceTest {

    /**
     * Installed before every test, ahead of any oven or cavity being built.
     */
    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    /**
     * Stopping Koin after each test lets the next one start from a fresh container instead of
     * meeting one that is already running.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Only the phase varies; every other field is a neutral value (temperatures of 0 °C given as
     * 32 °F) with a null calneTec.
     */
    private fun cavity(phase: MelroZa) = OvenCavity(
        calneTec = null, ovenState = phase, messageQueue = MessageQueue(),
        targetTemperature = Temperature(0.0, 32.0), foodProbeInsertionState = ProbeInsertion.UNKNOWN,
        targetFoodProbeTemperature = Temperature(0.0, 32.0), displayTemperature = Temperature(0.0, 32.0),
        displayFoodProbeTemperature = Temperature(0.0, 32.0), startTime = -1, targetDuration = 0, timeToEnd = 0,
        runningTime = 0, programName = null, program = CavityUnknownKind.BAKE, doorState = DoorState.CLOSED,
        snapshotDone = "", cavityLight = ApplianceSwitchState.OFF,
    )

    /**
     * The model name is the fourth CalneTec field and the only one these tests vary; connection
     * defaults to Connected.
     */
    private fun oven(model: String, remoteControl: LockState, connection: ConnectionState = ConnectionState.Connected) = SingleOven(
        cavity = cavity(MelroZa.END_OF_CYCLE), id = "O1", name = "Oven", type = ApplianceType.Oven,
        created = LocalDateTime(2026, 1, 1, 0, 0), calneTec = CalneTec("944", "AEG", "OV", model, "", "", "EU", ""),
        connectionState = connection, errors = emptyList(), appliancePnc = "944", applianceElc = "00", sn = "1",
        swVersion = "1", otaState = FirmwareUpdateState.IDLE, ota3State = "", ota3LastResult = "",
        linkQualityIndicator = AirQuality.UNDEFINED, remoteControlState = remoteControl, waterHardness = Firmness.UNKNOWN,
    )

    @Test
    fun theRemoteControlStatesAnOvenAcceptsDependOnTheMarketAndModel() {
        // With NOT_SAFETY_RELEVANT_ENABLED this model is allowed in EU but not in US.
        val limited = oven("OSC-LUX EUROPE 2021", LockState.NOT_SAFETY_RELEVANT_ENABLED)
        assertEquals(true, limited.isEnabledFor(Market.EU))
        assertEquals(false, limited.isEnabledFor(Market.US))
        // With DISABLED the same model still passes for US.
        assertEquals(true, oven("OSC-LUX EUROPE 2021", LockState.DISABLED).isEnabledFor(Market.US))
        // A different model name gives other answers for the same states, so the result depends on
        // the model as well as the market.
        assertEquals(false, oven("CASSIA_PUX", LockState.DISABLED).isEnabledFor(Market.EU))
        assertEquals(true, oven("CASSIA_PUX", LockState.NOT_SAFETY_RELEVANT_ENABLED).isEnabledFor(Market.US))
    }

    @Test
    fun aFinishedCycleIsReportedOnlyForAPoweredConnectedOvenOutsideTheNorthAmericanModels() {
        // Base case: END_OF_CYCLE, ENABLED, Connected and this model. Each following line changes
        // one of these and fails.
        val ended = cavity(MelroZa.END_OF_CYCLE)
        assertEquals(true, oven("OSC-LUX EUROPE 2021", LockState.ENABLED).isCycleEndReady(ended))
        // The oven's own cavity is at END_OF_CYCLE, yet a RUNNING argument gives false, so the
        // cavity passed in is the one judged.
        assertEquals(false, oven("OSC-LUX EUROPE 2021", LockState.ENABLED).isCycleEndReady(cavity(MelroZa.RUNNING)))
        assertEquals(false, oven("OSC-LUX EUROPE 2021", LockState.DISABLED).isCycleEndReady(ended))
        assertEquals(false, oven("OSC-LUX EUROPE 2021", LockState.ENABLED, ConnectionState.Disconnected).isCycleEndReady(ended))
        // The "NA_PUX" model name alone turns the report off, with every other condition met.
        assertEquals(false, oven("NA_PUX", LockState.ENABLED).isCycleEndReady(ended))
    }
}
