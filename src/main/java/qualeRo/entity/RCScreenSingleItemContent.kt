/*
 * One item on a screen, held as four optional strings that decode as null when absent.
 */
package qualeRo.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.qualeRo.entity.RCScreenSingleItemContent")
data class RCScreenSingleItemContent(
    val altText: String? = null,
    val identifier: String? = null,
    val type: String? = null,
    val value: String? = null
) {
    /**
     * An empty companion lets functions be declared as companion extensions, called on the type
     * name.
     */
    companion object
}
