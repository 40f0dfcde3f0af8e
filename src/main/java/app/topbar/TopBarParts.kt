package app.topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui11.ZoneTopBarActions as SignInTopBarActions
import app.signin.SignInState

/** The title [text] of a screen's top bar (app.ui10.AppTopBar). */
class TopBarTitle(val text: String)

/** The actions at the end of a screen's top bar (app.ui10.AppTopBar): their [contentDescription] and [content]. */
class TopBarActions(val contentDescription: String?, val content: @Composable () -> Unit)

/**
 * The zone details screen's top bar actions: the sign-in snackbar of [selection]'s value while it
 * holds a sign-in state (app.ui11.ZoneTopBarActions); nothing otherwise.
 */
@Composable
fun ZoneTopBarActions(selection: State<*>) {
    val value = selection.value
    if (value is SignInState) SignInTopBarActions(value)
}
