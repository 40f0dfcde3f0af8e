package Gb

import app.dispatch.ActionDispatcher
import com.ixretra.oneapp.android.common.deeplinking.DeepLinkActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The deep link activity's coroutine while no session is active: it collects the app state of
 * the activity's store with app.dispatch.ActionDispatcher kind 4, which handles the link and moves
 * on to MainActivity. [continuation] is the compiled form's completion (unused).
 */
class InvitationCoroutine(
    private val activity: DeepLinkActivity,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.storeViewModel.store.state.collect(ActionDispatcher(4, activity))
    }
}
