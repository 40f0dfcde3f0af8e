/*
 * Care-store effect carrying a success flag, a text-key message and an appliance id.
 */
package app.appliance32

import app.api.TextKey
import app.wellbeing.reducer.CareStoreEffect

internal data class ResetFilterLifetimeEffect(
    val success: Boolean,
    val message: TextKey,
    val applianceId: String,
) : CareStoreEffect
