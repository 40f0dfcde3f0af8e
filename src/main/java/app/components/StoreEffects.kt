package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import app.account2.AccountCreatedEffect
import app.actions2.ActionViewModel
import app.api.TextKey
import app.care.debugmenu.AppState
import continuation2.OTAAcceptedSideEffect
import org.koin.androidx.compose.koinViewModel

/**
 * Hands each message the app store sends to the screens (the text key of an account or update
 * effect, with the key of its button where it has one) to [onMessage], while the caller is shown;
 * the collection restarts when [key] changes.
 */
@Composable
fun MessageEffect(key: Any?, onMessage: (TextKey, TextKey?) -> Unit) {
    val viewModel: ActionViewModel = koinViewModel()
    val currentOnMessage = rememberUpdatedState(onMessage)
    LaunchedEffect(key) {
        viewModel.store.effects.collect { effect ->
            when (effect) {
                is AccountCreatedEffect -> currentOnMessage.value(effect.messageKey, null)
                is OTAAcceptedSideEffect -> currentOnMessage.value(effect.message, effect.buttonKey)
                else -> Unit
            }
        }
    }
}

/**
 * Calls [onCompletionNeeded] once the signed-in account lacks what the app needs of it (its
 * country), while the caller is shown; the check restarts when [key] changes.
 */
@Composable
fun AccountCompletionEffect(key: Any?, onCompletionNeeded: () -> Unit) {
    val viewModel: ActionViewModel = koinViewModel()
    val currentOnCompletionNeeded = rememberUpdatedState(onCompletionNeeded)
    LaunchedEffect(key) {
        var reported = false
        viewModel.store.state.collect { state ->
            val account = (state as? AppState)?.accountState ?: return@collect
            if (!reported && account.userId != null && account.country == null) {
                reported = true
                currentOnCompletionNeeded.value()
            }
        }
    }
}
