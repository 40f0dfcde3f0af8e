/*
 * Serializable wrapper holding an optional reported oven property list, printed with its own
 * toString.
 */
package app.oven.entity

import kotlinx.serialization.Serializable

@Serializable
data class ReportedProperties(val reported: OvenPropertiesList? = null) {
    override fun toString(): String = "Properties(reported=$reported)"
}
