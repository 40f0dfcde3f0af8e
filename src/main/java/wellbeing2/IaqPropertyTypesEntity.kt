/*
 * Pairs a property name with a type string that defaults to "Numeric".
 */
package wellbeing2

import kotlinx.serialization.Serializable

@Serializable(with = IaqPropertyTypesEntitySerializer::class)
data class IaqPropertyTypesEntity(
    val property: String,
    val type: String = "Numeric"
) {
    companion object
}
