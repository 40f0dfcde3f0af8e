package Wb

import app.reader.FavoriteEditViewModel
import kotlinx.coroutines.CoroutineScope

/** The favourites screen's effect on a change of the number of favourites: brings the remote-control state up to date. */
class FavoriteCountEffect(private val state: FavoriteEditViewModel, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.updateRemoteControlState()
    }
}
