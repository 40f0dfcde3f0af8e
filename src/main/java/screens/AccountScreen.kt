package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.account.AccountButtons
import app.account.AccountViewState
import app.account2.LoadAccountPreferences
import app.actions2.ActionViewModel
import app.api.Keys
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.household.ui.SetDataAction
import app.ui5.FullPanel
import topbar.BackHandlerState

/**
 * The account screen (route "account"; app.navigation9.ComposableScreenContent hands it the store's
 * view model and the callbacks of its entries, through app.screens2.GroupRouter). No file gives
 * its layout, so it is the plainest form of what it is handed: the account of the store's state
 * (name, e-mail, mobile number, country) and one entry per callback: the name opens its editor
 * (accountEditName), then the contact information, the plans of the account's country, the saved
 * network, the linked accounts, the password update (behind its feature toggle), the marketing e-mail updates, the firmware updates and the copy of
 * the user id; below them the tree's account tiles ([AccountButtons]: sign out, delete account).
 * The account is loaded when the screen opens ([LoadAccountPreferences]). Deleting asks the store
 * for the delete-account page ([SetDataAction] with ScreenId.DELETE_ACCOUNT), and the screen opens
 * that page's route (the ScreenId's name) when the store has taken the request; the country entry's request opens
 * the account's country selector the same way.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AccountView(
    state: ActionViewModel,
    onNavigateUp: Function0<Any?>,
    onEditName: Function0<Any?>,
    onContactInformation: Function0<Any?>,
    onPlans: Function0<Any?>,
    onSavedNetwork: Function0<Any?>,
    onLinkedAccounts: Function0<Any?>,
    onFeatureScreen: Function0<Any?>,
    onEmailUpdates: Function0<Any?>,
    onFirmwareUpdates: Function0<Any?>,
    onClearState: Function0<Any?>,
    onDeleteAccount: Function0<Any?>,
    onCopyUserId: Function0<Any?>,
    eventHandler: AccountViewState?,
    navController: NavController? = null,
) {
    val appState = state.store.state.collectAsState().value as? AppState
    val account = appState?.accountState
    LaunchedEffect(state) {
        state.dispatch(LoadAccountPreferences(true))
    }
    // The delete-account page opens when the store has taken its request (the page's name is its route).
    LaunchedEffect(state, navController) {
        state.store.events.collect { event ->
            if (event is SetDataAction && navController != null && navController.graph.findNode(event.screenId.name) != null) {
                navController.navigate(event.screenId.name)
            }
            // The country entry's request (PlanAction) opens the account's country selector (ScreenId ACCOUNT_COUNTRY_SELECTOR).
            if (event is app.household.ui.PlanAction && navController?.graph?.findNode("ACCOUNT_COUNTRY_SELECTOR") != null) {
                navController.navigate("ACCOUNT_COUNTRY_SELECTOR")
            }
        }
    }
    FullPanel(
        title = label("Account_Title"),
        backHandlerState = BackHandlerState(onClick = { onNavigateUp() }, contentDescription = "TopNavBar back button"),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                AccountRow("AccountView name", label("AccountManagement_EditName"), account?.getFullName()?.trim(), onEditName)
                AccountRow("AccountView email", label("AccountManagement_Email_Placeholder"), account?.email, null)
                // The contact information's callback (app.country.select.CapturedAction kind 9) reads its captures
                // as another caller's (a contact view state, a country repository), so the entry opens its
                // route itself.
                AccountRow("AccountView contact information", label("AccountManagement_ContactInformation"), account?.getMobilePhoneNumber(),
                    navController?.let { nav -> { if (nav.graph.findNode("accountEditContactInformation") != null) nav.navigate("accountEditContactInformation") } })
                AccountRow("AccountView country", label("AccountManagement_Country"), account?.country?.code, onPlans)
                AccountRow("AccountView saved network", label("SavedNetwork_Title"), null, onSavedNetwork)
                AccountRow("AccountView linked accounts", label("LinkedAccounts_Title"), null, onLinkedAccounts)
                AccountRow("AccountView update password", label("UpdatePassword_Header"), null, onFeatureScreen)
                AccountRow("AccountView email updates", label("Profile_EmailUpdates_Toggle"), null, onEmailUpdates)
                AccountRow("AccountView Firmware Updates button", label("FirmwareUpdates_Header"), null, onFirmwareUpdates)
                AccountRow("AccountView user id", label("AccountManagement_UserId"), account?.userId, onCopyUserId)
                @Suppress("UNCHECKED_CAST")
                (AccountButtons(false, LabelResolver(), onClearState, state, false, true, onDeleteAccount) as Function2<Any?, Any?, Any?>)
                    .invoke(currentComposer, 0)
            }
        },
    )
}

/** A label of the app's texts by its key. */
private fun label(key: String): String = ResourceStrings.getString2(Keys.keyOf(key))

/** One entry of the account: its [title], the account's [value] under it, opened by [onClick] where there is one. */
@Composable
private fun AccountRow(tag: String, title: String, value: String?, onClick: Function0<Any?>?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(tag)
            .let { if (onClick != null) it.clickable { onClick() } else it }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(title, style = MaterialTheme.typography.bodyLarge)
        if (!value.isNullOrEmpty()) Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

/** [AccountView] in the compiled form the account route's Java lambda (app.account.ScreenLambda) calls. */
@Composable
fun AccountView(
    state: ActionViewModel,
    onNavigateUp: Function0<Any?>,
    onEditName: Function0<Any?>,
    onContactInformation: Function0<Any?>,
    onPlans: Function0<Any?>,
    onSavedNetwork: Function0<Any?>,
    onLinkedAccounts: Function0<Any?>,
    onFeatureScreen: Function0<Any?>,
    onEmailUpdates: Function0<Any?>,
    onFirmwareUpdates: Function0<Any?>,
    onClearState: Function0<Any?>,
    onDeleteAccount: Function0<Any?>,
    onCopyUserId: Function0<Any?>,
    eventHandler: AccountViewState?,
) = AccountView(
    state, onNavigateUp, onEditName, onContactInformation, onPlans, onSavedNetwork, onLinkedAccounts,
    onFeatureScreen, onEmailUpdates, onFirmwareUpdates, onClearState, onDeleteAccount, onCopyUserId,
    eventHandler, null,
)

/**
 * The account's options in the form app.account.ContentLambda kind 0 hands them: the entries of
 * [AccountView] that open a screen of their own, with the account's values under them: the name's
 * editor, the contact information, the plans of the account's country, the saved network, the
 * linked accounts and the password update. Their titles come from [labelResolver].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AccountOptions(
    labelResolver: LabelResolver,
    state: ActionViewModel,
    featureToggleManager: app.connectivity2.FeatureToggleManager,
    onEditName: Function0<Any?>,
    onContactInformation: Function0<Any?>,
    onPlans: Function0<Any?>,
    onSavedNetwork: Function0<Any?>,
    onLinkedAccounts: Function0<Any?>,
    onUpdatePassword: Function0<Any?>,
) {
    val appState = state.store.state.collectAsState().value as? AppState
    val account = appState?.accountState
    fun title(key: String): String = labelResolver.getString(Keys.keyOf(key))
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        AccountRow("AccountView name", title("AccountManagement_EditName"), account?.getFullName()?.trim(), onEditName)
        AccountRow("AccountView contact information", title("AccountManagement_ContactInformation"), account?.getMobilePhoneNumber(), onContactInformation)
        AccountRow("AccountView country", title("AccountManagement_Country"), account?.country?.code, onPlans)
        AccountRow("AccountView saved network", title("SavedNetwork_Title"), null, onSavedNetwork)
        AccountRow("AccountView linked accounts", title("LinkedAccounts_Title"), null, onLinkedAccounts)
        AccountRow("AccountView update password", title("UpdatePassword_Header"), null, onUpdatePassword)
    }
}
