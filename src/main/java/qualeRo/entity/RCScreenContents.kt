/*
 * One screen within an instruction: an optional name plus its item list, both null when absent
 * from input.
 */
package qualeRo.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.qualeRo.entity.RCScreenContents")
data class RCScreenContents(
    val screenName: String? = null,
    val screenContents: List<RCScreenSingleItemContent>? = null
)
