package app.screens2

import account.model.IdentityProvider
import account.model.UserIdentity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.tasks.effects.RoutineActionsSideEffects
import app.ui11.AppText
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.credentials.CustomCredential
import app.about.LoadAndDisplayCoroutine
import app.account2.LoadAccountPreferences
import app.api.Keys
import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.navigation12.createClient
import auth.signin.SignInClientFactory
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import session.SocialCredential
import kotlinx.coroutines.CoroutineScope
import theme.AppTheme

// What RoutineScreens.kt's TopNavBar (the linked Google account screen) uses under the names it gives them.

/** Shows a snackbar with the given text (TopNavBar's `showShapeSnackBar`). */
typealias ShowSnackbarAction = suspend (String) -> Unit

/**
 * Links a Google account to the signed-in account; the screen creates one and hands it to [GoogleAccountContent].
 * [link] asks for the phone's Google credential as sign-in does (app.about.LoadAndDisplayCoroutine) and hands it to
 * [onResult], which links its Google login through the account service (AuthRepository.authenticate: the sign-in
 * service's connect) and loads the account again, whose identities then hold it.
 */
class GoogleLinkResultHandler {
    fun link(context: Context, scope: CoroutineScope, appState: State<app.wellbeing.reducer.State>, viewModel: ActionViewModel) {
        scope.launch {
            LoadAndDisplayCoroutine(context, SignInClientFactory.createClient(context), { onResult(it, scope, viewModel) }, viewModel,
                mutableStateOf(appState.value as AppState))
        }
    }

    fun onResult(credential: Any, scope: CoroutineScope, viewModel: ActionViewModel) {
        val email = (credential as? CustomCredential)?.data?.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
        scope.launch {
            if (GlobalContext.get().get<AuthRepository>().authenticate(SocialCredential(email)).success) viewModel.dispatch(LoadAccountPreferences(false))
        }
    }
}

/** An identity's provider; a missing identity has none. */
val UserIdentity?.provider: IdentityProvider?
    get() = this?.provider

/** Hands the text of each message the store's effects carry to [show]. */
suspend fun ActionViewModel.observeSnackbarEvents(resolver: LabelResolver, show: ShowSnackbarAction) {
    dispatcher.effects.collect { effect ->
        val key = (effect as? RoutineActionsSideEffects)?.messageKey ?: return@collect
        show(resolver.getString(key))
    }
}

/** The linked Google account: the e-mail address of [googleLogin]; while no Google identity is linked, its link ([linkResultHandler]). */
@Composable
fun GoogleAccountContent(
    resolver: LabelResolver,
    googleLogin: UserIdentity?,
    coroutineScope: CoroutineScope,
    context: Context,
    linkResultHandler: GoogleLinkResultHandler,
    appState: State<app.wellbeing.reducer.State>,
    viewModel: ActionViewModel,
) {
    Column(Modifier.fillMaxWidth().padding(AppTheme.spacing.m)) {
        if (googleLogin == null) {
            Button(onClick = { linkResultHandler.link(context, coroutineScope, appState, viewModel) }, modifier = Modifier.fillMaxWidth()) {
                Text(resolver.getString(Keys.keyOf("Google_Link")))
            }
        }
        googleLogin?.email?.let { AppText(text = it, style = AppTheme.typography.body, color = AppTheme.colors.onSurface) }
    }
}
