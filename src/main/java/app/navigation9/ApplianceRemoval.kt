/*
 * Calls launchRequest on the activity's secureViewModel, then suspends collecting its dispatcher
 * state into an ActionDispatcher built from 9 and the activity. As a suspend (CoroutineScope) ->
 * Unit, ApplianceStateUpdate can run it as a block.
 */
package app.navigation9

import app.dispatch.ActionDispatcher
import com.ixretra.oneapp.android.common.pages.secure.SecureActivity
import kotlinx.coroutines.CoroutineScope

public final class ApplianceRemoval(private val activity: SecureActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val secureViewModel = activity.secureViewModel
        // This call runs once per invocation, before collection starts.
        secureViewModel.launchRequest()
        // Collects until cancelled; the flow never completes.
        activity.secureViewModel.dispatcher.state.collect(
                ActionDispatcher(
                        9,
                        activity
                )
        )
    }
}
