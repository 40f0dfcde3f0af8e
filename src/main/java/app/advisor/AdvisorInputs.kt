package app.advisor

import app.advisor.network.CallContext
import app.advisor.network.ClothingDirtiness
import app.advisor.network.ClothingType

// The inputs of the care advisor's use cases.

/** Asks for the colours offered for the clothing [type] on the appliance [applianceId]. */
data class FetchClothingColorsParams(val applianceId: String, val type: ClothingType)

/** Asks for the dirtiness levels offered for the clothing [type] in [color] (none chosen: null). */
data class FetchClothingDirtinessUseCaseInput(
    val applianceId: String,
    val type: ClothingType,
    val color: CallContext?,
)

/** Asks for the settings suggested for the clothing [type], [color] and [dirtiness] chosen. */
data class FetchAdvisorSuggestedSettingsInput(
    val type: ClothingType,
    val color: CallContext?,
    val dirtiness: ClothingDirtiness?,
    val applianceId: String,
)
