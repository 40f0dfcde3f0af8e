package player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** Where a video player stands. */
sealed interface PlayerStatus

/** The video is loading. */
object PlayerLoading : PlayerStatus

/** The video is ready and plays. */
object PlayerReady : PlayerStatus

/** The video ended. */
object PlayerEnded : PlayerStatus

/** The video failed to play. */
data class PlayerFailed(val what: Int, val extra: Int) : PlayerStatus

/** A video player's state: what it plays ([container]), its DRM settings and its [status]. */
class ExoPlayerState(
    val container: String,
    val drmConfigs: Map<String, String>,
) {
    val status: MutableState<PlayerStatus> = mutableStateOf(PlayerLoading)
}

/** A player state for [container], kept across recompositions. */
@Composable
fun rememberExoPlayerState(container: String, drmConfigs: Map<String, String>): ExoPlayerState =
    remember(container) { ExoPlayerState(container, drmConfigs) }
