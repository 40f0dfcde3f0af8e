/*
 * Effect reporting a rename's outcome, message key and optional details pair.
 */
package app.core2

import app.api.TextKey
import app.wellbeing.reducer.CareStoreEffect

data class UpdateApplianceNameEffect(
    val success: Boolean,
    val message: TextKey,
    val applianceDetails: Pair<String, String>?
) : CareStoreEffect
