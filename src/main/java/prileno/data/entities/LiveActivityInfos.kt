package prileno.data.entities

import app.auth.remote.MessageFromProxy as LiveActivityTokenInfo
import kotlinx.serialization.Serializable

/** The live activities the app has registered, each with the token that updates it (cached under LIVE_ACTIVITY_INFOS_KEY). */
@Serializable
data class LiveActivityInfos(
    val infos: List<LiveActivityInfo> = emptyList(),
)

/** One registered live activity: its id and the token info that updates it. */
@Serializable
data class LiveActivityInfo(
    val activityId: String = "",
    val updateToken: LiveActivityTokenInfo = LiveActivityTokenInfo(),
)
