/*
 * Serializable holder of one link quality string whose toString labels it Serializer.
 */
package appliance.oven

import kotlinx.serialization.Serializable

@Serializable
data class LinkQualityIndicator(
    val linkQualityIndicator: String,
) {
    override fun toString(): String = "Serializer(linkQualityIndicator=$linkQualityIndicator)"
}
