/*
 * Requests a credential for account linking and passes the result to
 * PermissionHelper.handleResponse. It also passes the current link config and two callbacks bound
 * to the view model and the state holder. If a SignInException is thrown, it dispatches
 * AccountLinkFailed with the link config and user profile instead.
 */
package app.account

import android.content.Context
import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.auth.MainCard
import app.auth.SignInResult
import app.auth.errors.SignInException
import app.checkout.models.SessionModelSerializer
import app.appliance.nav.EventForwarder
import app.linking.AccountLinkFailed
import app.care.debugmenu.AppState
import app.util.PermissionHelper
import kotlinx.coroutines.CoroutineScope

class LoadAndObserveJob(
    @JvmField val appContext: Context,
    @JvmField val scope: SessionModelSerializer,
    @JvmField val collector: ActionViewModel,
    @JvmField val stateHolder: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val request: MainCard = PermissionHelper.createRequest(appContext)
            val response: SignInResult = SessionModelSerializer.getCredential(appContext, request)
            // stateHolder must hold an AppState here. Otherwise the cast throws
            // ClassCastException, which the catch below does not handle.
            val state: AppState = stateHolder.value as AppState
            PermissionHelper.handleResponse(
                response,
                state.coreState.accountLink.config,
                EventForwarder(collector, 5),
                CredentialCallback(collector, stateHolder, 1)
            )
        } catch (e: SignInException) {
            // The state is read again in the catch, because the exception may come before the try
            // block reached its own read.
            val appState = stateHolder.value as AppState
            val coreState = appState.coreState
            val config = coreState.accountLink.config
            val profile = coreState.user.profile
            collector.dispatch(AccountLinkFailed(config, profile))
        }
    }
}
