/*
 * Serializable holder; both lists default to null, and sessions may hold null entries.
 */
package feed.entity

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalInformation(

    val sessions: List<Session?>? = null,
    val supportedPrograms: List<String>? = null
) {
    companion object
}
