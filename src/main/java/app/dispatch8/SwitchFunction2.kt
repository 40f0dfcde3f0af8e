package app.dispatch8

import app.api.Keys
import app.appliance.location.StatusMessage
import app.connectivity2.ResourceStrings
import app.snackbar.SnackbarType
import app.util.LocaleHelper
import care.scheduler.preset.ScheduleEditViewModel
import care.scheduler.preset.ScheduleViewModel
import presets.PresetDetailState
import presets.PresetState

/**
 * The scheduler's state updates of SwitchFunction (kinds 1 and 2, the ones that
 * care.scheduler.preset.PermissionCheckLambda and SaveSchedulesLambda build), in the shapes of the
 * state classes that their view models hold. SwitchFunction's other kinds
 * belong to other versions' models and stay with it.
 *
 * - 1: the location status [payload] (a StatusMessage) of the schedule screen (ScheduleViewModel,
 *   [context]) as its snackbar: an error one for an error status, else an info one, with the
 *   status's message and action label.
 * - 2: the cheapest-energy preset's texts of the schedule editor (ScheduleEditViewModel,
 *   [payload]): its title, the location header, the name of the country [context] (the user's
 *   cached country), the OK label and the two cost info rows, in the order of the editor's state
 *   (title, subtitle, location, button label, info rows).
 */
class SwitchFunction2<S>(
    val caseIndex: Int,
    val payload: Any?,
    val context: Any?,
) : (S) -> S {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: S): S =
        when (caseIndex) {
            1 -> {
                val state = receiver as PresetState
                val message = payload as StatusMessage
                // An error message shows as an error snackbar; every other message shows as info.
                val snackbarType = if (message.isError()) SnackbarType.ERROR else SnackbarType.INFO
                context as ScheduleViewModel

                state.copy(
                    snackbarType = snackbarType,
                    message = ResourceStrings.getString2(message.getMsgStringKey()),
                    actionLabel = ResourceStrings.getString2(message.getActionLabelStringKey()),
                ) as S
            }
            2 -> {
                receiver as PresetDetailState
                payload as ScheduleEditViewModel
                PresetDetailState(
                    ResourceStrings.getString2(Keys.keyOf("Preset_Cheapest_Title")),
                    ResourceStrings.getString2(Keys.keyOf("Location_Header")),
                    ResourceStrings.getString2(LocaleHelper.getCountryName(context as String)),
                    ResourceStrings.getString2(Keys.keyOf("Ok_Button")),
                    listOf(
                        Keys.keyOf("Cost_Info"),
                        Keys.keyOf("Preset_Cost_Long"),
                    ).map { ResourceStrings.getString2(it) },
                ) as S
            }
            else -> receiver
        }
}
