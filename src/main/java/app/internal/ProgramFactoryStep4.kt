package app.internal

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.washer.errors.AlertEntry
import appliance.state.LockState
import appliance.state.MelroZa

/**
 * The dialogs of an appliance kind shown over its screen (the shape that
 * app/provisioning4/SetupScreenContents.kt implements, beside [ProgramFactoryStep]): the one for
 * its alarm or remote-control state, and the one for a locked machine clean.
 */
interface ProgramFactoryStep4 {
    fun getRemoteConfig(): LabelResolver

    fun formatText(textKey: TextKey): String

    fun getEditOverlayFromFaultAlert(
        appliancePNC: String,
        applianceState: MelroZa,
        isAlarmActive: Boolean,
        alarmFlag: AlertEntry,
        remoteControlState: LockState,
        data: OverlayData,
    ): CycleData3?

    fun getDialogContentForLockedFlag(): CycleData3?
}
