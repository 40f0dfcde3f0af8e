package app.care.acsnooze

import anticrease.AntiCreaseDialogModel
import app.connectivity2.LabelResolver
import app.ui10.SettingsScreens.createAntiCreaseDialog
import org.koin.core.context.GlobalContext

/**
 * This dialog with its texts rebuilt around the snooze time [applianceLabel] (as
 * createAntiCreaseDialog words them); whether the snooze shortcut box is ticked is kept.
 */
fun AntiCreaseDialogModel.withApplianceLabel(applianceLabel: String): AntiCreaseDialogModel =
    createAntiCreaseDialog(GlobalContext.get().get<LabelResolver>(), applianceLabel)
        .copy(allowPreselectCrease = allowPreselectCrease)

/**
 * As [withApplianceLabel]; the dialog shows the remaining time only, so [maxSnoozeTime] (the upper
 * bound the label was worked out from) is not kept in it.
 */
@Suppress("UNUSED_PARAMETER")
fun AntiCreaseDialogModel.withMaxSnoozeTimeAndApplianceLabel(maxSnoozeTime: Int, applianceLabel: String): AntiCreaseDialogModel =
    withApplianceLabel(applianceLabel)
