package app.consent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.account2.AccountState
import app.account2.SaveAcceptMarketingChannels
import app.actions2.ActionViewModel
import app.api.Keys
import app.care.debugmenu.AppState
import app.connectivity2.ResourceStrings
import app.uievent.ShowDialog

/** A snackbar message of the consents screen, waiting while [show]; [isError] picks the warning style. */
data class ConsentMessage(
    val show: Boolean = false,
    val isError: Boolean = false,
    val message: String = "",
)

/** A pending move of the consents screen while [show]: to [route], or back where [route] is empty. */
data class ConsentNavigationEvent(
    val show: Boolean = false,
    val route: String = "",
)

/** What the consents screen shows: the signed-in [accountState] and its legal links. */
data class ConsentUiState(
    val accountState: AccountState,
    val dataPrivacyUrl: String,
    val groupStatementUrl: String,
)

/**
 * The view model of the consents screen (app.screens2.ConsentScreens.ConsentNavigation): the
 * account read from [actionViewModel]'s app state, the marketing channels chosen on the screen,
 * and the snackbar, dialog and navigation requests that handleConsentState consumes.
 */
class ScanStatus(val actionViewModel: ActionViewModel) : ViewModel() {
    val messageState: MutableState<ConsentMessage> = mutableStateOf(ConsentMessage())
    val dialogState: MutableState<ShowDialog> = mutableStateOf(ShowDialog())
    val navigationState: MutableState<ConsentNavigationEvent> = mutableStateOf(ConsentNavigationEvent())

    val value: ConsentMessage get() = messageState.value
    val dialog: ShowDialog get() = dialogState.value
    val navigation: ConsentNavigationEvent get() = navigationState.value

    val accountState: AccountState
        get() = (actionViewModel.actionHandler.getState() as AppState).accountState

    /** The marketing channel names chosen on the screen, seeded from the account. */
    val enabledMarketingChannels: MutableState<Any?> =
        mutableStateOf(accountState.enabledMarketingChannels?.toList() ?: emptyList<String>())

    val uiState: ConsentUiState
        get() = accountState.let {
            ConsentUiState(
                it,
                it.legalInformationUrls.dataPrivacyStatementUrl,
                it.legalInformationUrls.ixretraGroupStatementUrl,
            )
        }

    val title: String get() = ResourceStrings.getString2(Keys.keyOf("Consents_Header"))

    /** Saves the chosen channels where they differ from the account's, then goes back. */
    fun save() {
        @Suppress("UNCHECKED_CAST")
        val chosen = enabledMarketingChannels.value as List<String>
        if (accountState.enabledMarketingChannels != chosen) {
            actionViewModel.dispatch(SaveAcceptMarketingChannels(chosen))
        }
        navigationState.value = ConsentNavigationEvent(true, "")
    }
}
