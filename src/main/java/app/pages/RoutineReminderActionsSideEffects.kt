/*
 * Side effect that names a reminder action type, with an optional text key for its message.
 */
package app.pages

import app.api.TextKey
import app.wellbeing.reducer.CareStoreEffect
import reminder.ReminderAction as AccountAlertState

data class RoutineReminderActionsSideEffects(
    val type: AccountAlertState,
    val messageKey: TextKey?
) : CareStoreEffect
