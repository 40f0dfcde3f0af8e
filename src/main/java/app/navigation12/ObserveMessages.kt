package app.navigation12

import app.account2.AccountCreatedEffect
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.messages.MessageHost
import continuation2.OTAAcceptedSideEffect

/**
 * Shows the store's message effects in [host] while the caller's coroutine runs: each effect that
 * carries a text key is put up as its text from [labels]; other effects are left to their screens.
 */
suspend fun ActionViewModel.observeMessages(host: MessageHost, labels: LabelResolver) {
    store.effects.collect { effect ->
        when (effect) {
            is AccountCreatedEffect -> host.show(labels.getString2(effect.messageKey))
            is OTAAcceptedSideEffect -> host.show(labels.getString2(effect.message))
            else -> Unit
        }
    }
}

/** Takes the screen one step back on [navController] each time the store asks the screen to leave. */
suspend fun ActionViewModel.observeNavigation(navController: androidx.navigation.NavController) {
    store.effects.collect { effect ->
        if (effect == effects.NavigateEffect) navController.popBackStack()
    }
}
