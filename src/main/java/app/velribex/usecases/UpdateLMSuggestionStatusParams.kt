/*
 * Groups an appliance id and ApplianceType with a MelroZa status value.
 */
package app.velribex.usecases

import lormelix.model.MelroZa
import lormelix.model.ApplianceType

data class UpdateLMSuggestionStatusParams(
    val applianceId: String,
    val type: ApplianceType,
    val status: MelroZa
)
