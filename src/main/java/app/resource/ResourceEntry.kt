/*
 * Serializable pair of a timestamp string and a consumed amount; the empty companion lets
 * extensions attach to it.
 */
package app.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.care.appliance.usageAdvisor.domain.entities.ResourceEntry")
data class ResourceEntry(val timestamp: String?, val resourceConsumed: Float?) {
    companion object;
}
