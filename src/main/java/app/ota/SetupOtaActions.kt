package app.ota

import app.wellbeing.reducer.Action2

/*
 * The actions of an appliance's firmware update during the setup (app.firmware.OtaUpdateHandler runs
 * each step; app.firmware.SetupOtaMiddleware hands them to it), written at the names it imports.
 */

/** An action of the setup's firmware update. */
sealed interface SetupOtaAction : Action2

/** A firmware image: where the appliance downloads it ([url], none when the cloud gives none) and its [version]. */
data class OtaFirmware(val url: String?, val version: String? = null)

/** Start the update of the appliance being set up. */
data object StartOtaUpdate : SetupOtaAction

/** Fetch the signed token the update needs. */
data object FetchSignedToken : SetupOtaAction

/** Fetch the signed token again (the last one expired). */
data object RefreshSignedToken : SetupOtaAction

/** Apply the token the appliance gave. */
data object ApplyToken : SetupOtaAction

/** Check for a firmware update at [signUrl] for the appliance's [keyType]. */
data class CheckFirmwareUpdate(val signUrl: String, val keyType: String) : SetupOtaAction

/** A [firmware] update is there. */
data class FirmwareUpdateAvailable(val firmware: OtaFirmware) : SetupOtaAction

/** Download [firmware] onto the appliance. */
data class LaunchFirmwareDownload(val firmware: OtaFirmware) : SetupOtaAction

/** Tell the appliance the firmware's [url]. */
data class SetFirmwareUrl(val url: String) : SetupOtaAction

/** Ask the appliance for the update's state. */
data object RequestOtaStatus : SetupOtaAction

/** Start the update's timer (the update fails when it runs out). */
data object StartOtaTimer : SetupOtaAction

/** The update failed with [message]. */
data class OtaFailed(val message: String) : SetupOtaAction
