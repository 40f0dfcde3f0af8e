/*
 * Side effect that reports a routine action outcome and an optional message key.
 */
package app.tasks.effects

import app.api.TextKey
import app.wellbeing.reducer.CareStoreEffect

data class RoutineActionsSideEffects(
    @JvmField val type: AccountAlertState,
    @JvmField val messageKey: TextKey?
) : CareStoreEffect
