/*
 * Requests a credential using a request built by PermissionHelper, then passes the result to
 * PermissionHelper.handleResult along with the country read from the shared AppState. A
 * GetCredentialException is caught and turned into a CredentialFailure action on the view model
 * rather than thrown. Any other exception still reaches the caller.
 */
package app.about

import actions.CredentialFailure
import android.content.Context
import app.actions2.ActionViewModel
import app.checkout.models.SessionModelSerializer
import app.account.EventEmitter
import app.care.debugmenu.AppState
import app.about.checkoutState
import androidx.compose.runtime.MutableState
import androidx.credentials.exceptions.GetCredentialException as CredentialRequestException
import caldatia.PermissionHelper

internal suspend fun LoadAndDisplayCoroutine(
    context: Context,
    navContoller: SessionModelSerializer,
    onCredential: Function1<Any, Unit>,
    actionViewModel: ActionViewModel,
    currentState: MutableState<AppState>,
) {
    try {
        val request = PermissionHelper.buildRequest(context)
        val credential = SessionModelSerializer.getCredential(context, request)
        PermissionHelper.handleResult(
            credential = credential,
            country = currentState.value.checkoutState.countryState.country,
            onCredential = onCredential,
            onFailure = EventEmitter(actionViewModel, currentState as MutableState<Any?>, 15)
        )
    } catch (e: CredentialRequestException) {
        // Both country and credentialFailure are read from currentState when the exception is
        // caught, so the action carries whatever the checkout state holds at that moment.
        actionViewModel.dispatch(
            CredentialFailure(
                country = currentState.value.checkoutState.countryState.country,
                credentialFailure = currentState.value.checkoutState.mfaPayload.credentialFailure
            )
        )
    }
}
