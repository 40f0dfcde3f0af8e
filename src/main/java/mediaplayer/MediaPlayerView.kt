package mediaplayer

import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import player.ExoPlayerState
import player.PlayerEnded
import player.PlayerFailed
import player.PlayerLoading
import player.PlayerReady
import video.VideoSource

/**
 * Plays [source] in a platform video view and keeps [state]'s status: loading, ready, ended or
 * failed. With [useController] the view shows the playback controls; a tap calls [onClick];
 * [onError] and [onEnded] hear the failure and the end.
 */
@Composable
fun MediaPlayerView(
    state: ExoPlayerState,
    modifier: Modifier,
    useController: Boolean,
    title: String?,
    onClick: () -> Unit,
    thumbnail: String?,
    source: VideoSource,
    onError: ((Int) -> Unit)?,
    onEnded: (() -> Unit)?,
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            VideoView(context).apply {
                if (useController) setMediaController(MediaController(context).also { it.setAnchorView(this) })
                setOnClickListener { onClick() }
                setOnPreparedListener { state.status.value = PlayerReady; start() }
                setOnCompletionListener { state.status.value = PlayerEnded; onEnded?.invoke() }
                setOnErrorListener { _, what, extra ->
                    state.status.value = PlayerFailed(what, extra)
                    onError?.invoke(what)
                    true
                }
                state.status.value = PlayerLoading
                setVideoURI(Uri.parse(source.url))
            }
        },
    )
}
