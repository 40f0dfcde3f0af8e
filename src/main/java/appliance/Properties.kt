/*
 * Holds an appliance's optional reported property list in serializable form.
 */
package appliance

import kotlinx.serialization.Serializable

@Serializable
data class Properties (
    val reported: PropertiesList? = null
)
