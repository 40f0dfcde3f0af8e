/*
 * Holds a token, a live-activity flag and an optional attribute type.
 */
package liveactivity

data class SendLiveActivityStartTokenParams(
    val token: String,
    val liveActivityEnabled: Boolean,
    val liveActivityAttributeType: String?
)
