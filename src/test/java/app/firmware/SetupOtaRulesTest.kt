/*
 * Exercises OtaUpdateHandler and OtaEventHandler by running each inside a flow builder and
 * collecting everything it emits into a list. The setup helper builds an ApplianceState whose
 * current provisioning is empty, whose screen flow names applianceId and whose persistent part
 * holds the items passed in. otaStep always uses a setup with nothing kept. The abort test starts
 * Koin with a single TimerService before calling the event handler, and the After hook stops Koin
 * once each test ends.
 */
package app.firmware

import app.analytics3.ApplianceStatusReported
import app.analytics3.StatusReason
import app.appliance.model2.ApplianceCategory
import app.appliance.model2.ScreenFlowState
import app.appliance.model2.SetupPhase
import app.cloud.model.GeneralErrorAppliance
import app.connect.OtaEventHandler
import app.connectivity.ApplianceRequest
import app.connectivity.CommandSource
import app.connectivity.ConnectivityApi
import app.connectivity2.TimerService
import app.core2.DeleteProvisioningUpdatableAppliance
import app.ocp.CallType
import app.onboarding.action.RemoveOnboardedAppliance
import app.ota.FetchSignedToken
import app.ota.FirmwareUpdateAvailable
import app.ota.LaunchFirmwareDownload
import app.ota.OtaFailed
import app.ota.OtaFirmware
import app.ota.RequestOtaStatus
import app.ota.StartOtaUpdate
import app.pairing.PairingProcessor
import app.pairing.ScreenFactory2
import app.setup.IdleStep
import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The rules of the setup's firmware update steps and of the setup's kept appliances. */
class SetupOtaRulesTest {

    /**
     * Used as given; the screen flow and the expected status request both carry it.
     */
    private val applianceId = "942150512_01:10000099"

    /**
     * Only the second list is filled, with the kept items passed in; the first stays empty.
     */
    private fun persistent(vararg items: app.appliance.item.ApplianceItem) = app.model4.PersistentProvisioningAppliances(emptyList(), items.toList())

    /**
     * The positional ScreenFlowState arguments set the category, phase NONE, applianceId and an
     * idle step. The rest are false, zero, null or empty.
     */
    private fun setup(vararg kept: app.appliance.item.ApplianceItem) = ApplianceState(
        appliances = app.model4.ProvisioningAppliances(
            current = app.model4.CurrentProvisioningAppliances(null, null, emptyList<Any>()),
            persistent = persistent(*kept),
            magicAppliance = null,
        ),
        screenFlow = ScreenFlowState(
            ApplianceCategory.TWO_STEPS_MANUAL, SetupPhase.NONE, applianceId, IdleStep.INSTANCE, emptyList(),
            false, false, false, false, false, 0L, false, null, null, null, false, false, emptyList(),
            false, false, false, false, false, false, false,
        ),
    )

    /**
     * Each call builds a new PairingProcessor(0) and a fresh setup state, so successive steps
     * share no state. The order of steps in a test therefore does not affect any result.
     */
    private fun otaStep(action: Action2): List<Any?> = runBlocking {
        flow<Any?> { OtaUpdateHandler(action, PairingProcessor(0), setup())(this) }.toList()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun anUpdateRunsStepByStepAndStopsWhereTheApplianceGivesNothing() {
        // The setup state holds no OTA spec for the appliance: the update does not start.
        assertEquals(emptyList<Any?>(), otaStep(StartOtaUpdate))
        val firmware = OtaFirmware("https://fw.example/1.2.bin", "1.2")
        // Announcing an available firmware emits exactly one action: a download of that same
        // firmware.
        assertEquals(listOf(LaunchFirmwareDownload(firmware)), otaStep(FirmwareUpdateAvailable(firmware)))
        // Without a target trigger the download asks nothing of the appliance.
        assertEquals(emptyList<Any?>(), otaStep(LaunchFirmwareDownload(firmware)))
        // single() fails if the status step emits no value or more than one, and the cast fails if
        // that value is not an ApplianceRequest.
        val status = otaStep(RequestOtaStatus).single() as ApplianceRequest
        assertEquals(applianceId, status.applianceId)
        assertEquals(CallType.DELTA_NIU_OTA, status.callType)
        // The signed token is asked of the appliance, which is not there: the update fails.
        assertTrue(otaStep(FetchSignedToken).single() is OtaFailed)
    }

    @Test
    fun anAbortedSetupReportsItsErrorAndRemovesTheAppliance() = runBlocking {
        // Koin holds a TimerService while the event handler runs here; it is started inside this
        // test and stopped by the After hook.
        startKoin { modules(module { single { TimerService() } }) }
        val broken = GeneralErrorAppliance(applianceId)
        // Each call builds the handler with a new ScreenFactory2 and a persistent list holding
        // only the given items.
        suspend fun handled(event: app.connectivity.ButtonVariant, vararg kept: app.appliance.item.ApplianceItem) =
            flow<Any?> { OtaEventHandler(event, ScreenFactory2(), persistent(*kept))(this) }.toList()
        // Only an appliance in the error state is aborted, and the abort carries no error.
        assertEquals(listOf(ConnectivityApi(applianceId, broken.fakeIdentifier, null)), handled(CommandSource(applianceId), broken))
        // An event naming another appliance, with nothing kept, emits nothing.
        assertEquals(emptyList<Any?>(), handled(CommandSource("other")))
        // With the error code "E1", one event produces three actions in this order: the status
        // report with that code, deletion of the provisioning entry by its fakeIdentifier, then
        // removal of the onboarded appliance.
        assertEquals(
            listOf(
                ApplianceStatusReported(applianceId, StatusReason.ABORTED, "E1"),
                DeleteProvisioningUpdatableAppliance(broken.fakeIdentifier),
                RemoveOnboardedAppliance(applianceId),
            ),
            handled(ConnectivityApi(applianceId, broken.fakeIdentifier, "E1")),
        )
        // Without an error code the same event emits two actions, one fewer than with "E1"; only
        // the count is checked.
        assertEquals(2, handled(ConnectivityApi(applianceId, broken.fakeIdentifier, null)).size)
    }
}
