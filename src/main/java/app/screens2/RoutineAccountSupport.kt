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
import kotlinx.coroutines.CoroutineScope
import theme.AppTheme

// What RoutineScreens.kt's TopNavBar (the linked Google account screen) uses under the names it gives them.

/** Shows a snackbar with the given text (TopNavBar's `showShapeSnackBar`). */
typealias ShowSnackbarAction = suspend (String) -> Unit

/** Receives the result of linking a Google account; the screen creates one and hands it to [GoogleAccountContent]. */
class GoogleLinkResultHandler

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

/** The linked Google account: the e-mail address of [googleLogin]; nothing while no Google identity is linked. */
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
    val email = googleLogin?.email ?: return
    Column(Modifier.fillMaxWidth().padding(AppTheme.spacing.m)) {
        AppText(text = email, style = AppTheme.typography.body, color = AppTheme.colors.onSurface)
    }
}
