package app.firmware

import app.connectivity2.TimerService
import app.model4.ProvisioningAppliances
import app.niu.OtaTrigger
import app.ota.CheckFirmwareUpdate
import app.ota.OtaFailed
import app.pairing.PairingProcessor
import app.provisioning.model.ProvisioningAppliance
import app.provisioning5.TimeoutController
import app.setup2.SetupState
import kotlinx.coroutines.flow.FlowCollector

/*
 * What OtaUpdateHandler reads of the setup state and calls on its helpers, under the names it uses.
 */

/** The firmware update spec of an appliance: who starts the update, the key type, where it is signed. */
class OtaSpec(val otaTrigger: OtaTrigger?, val keyType: String?, val signing: OtaSigning?)

/** Where an appliance's firmware update is signed. */
class OtaSigning(private val url: String?) {
    fun signUrl(): String? = url
}

/**
 * The appliance being set up ([details], the setup's current appliance) with its firmware update
 * [spec]. No field of this setup state holds the spec (the NIU's info call of another version's
 * setup gave it), so it is null: the update's start emits nothing (OtaUpdateHandler's rule for a
 * missing spec).
 */
class SetupOtaAppliance(val details: ProvisioningAppliance?) {
    val spec: OtaSpec? get() = null
}

/** The appliance being set up, as OtaUpdateHandler reads it from the setup's appliances. */
val ProvisioningAppliances.appliance: SetupOtaAppliance get() = SetupOtaAppliance(current.appliance)

/** The setup's timers ([TimeoutController.timerManager]). */
fun TimeoutController.getInstance(): TimerService = timerManager

/** The update's timer id and length: the setup timeout's length (TimeoutController's 300 s). */
private const val OTA_TIMER_ID = "otaTimerIdentifier"
private const val OTA_TIMER_SECONDS = 300

/**
 * The signed token the update needs is asked of the appliance over its local connection. The devices
 * are stand-ins that are not there: the update fails.
 */
suspend fun PairingProcessor.sendSignRequest(collector: FlowCollector<Any?>, state: SetupState) {
    collector.emit(OtaFailed("Appliance ${state.flow.applianceId} not reachable for the sign request"))
}

/** The update check goes over the appliance's local connection too; the appliance is not there (as above). */
suspend fun PairingProcessor.checkFirmwareUpdate(collector: FlowCollector<Any?>, action: CheckFirmwareUpdate) {
    collector.emit(OtaFailed("Appliance not reachable for the update check (${action.keyType})"))
}

/** Starts the update's timer: when it runs out, the update fails ([OtaFailed]), which cancels it. */
suspend fun PairingProcessor.startOtaTimer(collector: FlowCollector<Any?>, state: SetupState) {
    TimeoutController.getInstance().schedule(OTA_TIMER_ID, OTA_TIMER_SECONDS, OtaFailed("OTA timeout"), 1)
}
