package app.ota.middleware

import app.ota.model.DeviceUpdateState
import app.ota.model.OtaAction
import app.ota.model.UpdateDialog
import app.ota.model.UpdateStatus
import ota.PendingUpdates

/** The appliance [applianceId] has these [pendingUpdates]: the update dialog is worked out for them. */
data class PendingUpdatesAction(
    val applianceId: String,
    val pendingUpdates: PendingUpdates,
    val status: UpdateStatus?,
    val deviceState: DeviceUpdateState?,
) : OtaAction

/** Show the update dialog of the appliance [applianceId] in its update [status] and [deviceState]. */
data class ShowUpdateAction(
    val applianceId: String,
    val status: UpdateStatus,
    val deviceState: DeviceUpdateState,
) : OtaAction

/** The update check of [applianceId] ended: whether it has optional updates. */
data class UpdateCheckResultAction(val applianceId: String, val hasOptionalUpdates: Boolean) : OtaAction

/** The update [dialog] to show for [applianceId], with what it was worked out from. */
data class UpdateDialogAction(
    val enabled: Boolean,
    val applianceId: String,
    val dialog: UpdateDialog,
    val status: UpdateStatus,
    val deviceState: DeviceUpdateState,
    val hasSecurityNote: Boolean,
    val autoUpdate: Boolean,
    val postponed: Boolean,
    val pendingUpdates: PendingUpdates,
) : OtaAction

/** The user postponed the update of [applianceId] ("Later"). */
data class UpdateLaterAction(val applianceId: String) : OtaAction

/** Dispatch [action], then refresh the state once its effects have landed. */
data class UpdateRefreshAction(val action: OtaAction) : OtaAction

/** The user accepted the [pendingUpdates] of [applianceId] ("Start update"). */
data class UpdateStartAction(val applianceId: String, val pendingUpdates: PendingUpdates) : OtaAction
