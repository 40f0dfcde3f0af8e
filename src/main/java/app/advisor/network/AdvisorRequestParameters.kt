/*
 * Plain request inputs, not serializable; clothingColor and clothingDirtiness default to null.
 */
package app.advisor.network

data class AdvisorRequestParameters(
    val applianceId: String,
    val caType: String,
    val clothingType: ClothingType,
    val clothingColor: CallContext? = null,
    val clothingDirtiness: ClothingDirtiness? = null
)
