package app.appliance.nav2

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.Role
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.api.Keys
import app.care.debugmenu.AppState
import app.connectivity2.ResourceStrings
import app.navigation.ScreenContent
import app.verifyemail.EmailEvent
import app.ui5.FullPanel
import localization.Localizer
import org.koin.androidx.compose.koinViewModel
import topbar.BackHandlerState

/**
 * The screens of app/appliance/nav2/RouteContent.kt's ids 6, 7, 12 and 28, 16, 20, 24 and 25, in the
 * compiled form it calls them in (an explicit Composer and changed int). Each holder stands under the
 * name RouteContent gives it; its call draws the screen's composable through the compiled form of a
 * composable lambda.
 */
object RouteContentCalls {

    /** Draws [body] with [composer] as the composable lambda's compiled form does. */
    @Suppress("UNCHECKED_CAST")
    private fun draw(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }

    /** Id 6: the linked accounts of the user's account. */
    object LocationScreens {
        @JvmStatic
        fun showLinkedAccountsScreen(changed: Int, owner: ActionViewModel, nav: NavHostController, composer: Composer) =
            draw(composer, changed) { LinkedAccountsRoute(owner, nav) }
    }

    /** Id 7: the Wi-Fi network saved for appliance setups. */
    @JvmStatic
    fun SavedNetworksScreen(changed: Int, owner: ActionViewModel, nav: NavHostController, composer: Composer) =
        draw(composer, changed) { SavedNetworkRoute(owner, nav) }

    /** Ids 12 and 28: the legal information (the legal documents of the user's account). */
    object RemoteScreens {
        @JvmStatic
        fun showLegalInfo(changed: Int, owner: ActionViewModel, nav: NavHostController, composer: Composer) =
            draw(composer, changed) { LegalInfoRoute(owner, nav) }
    }

    /** Id 16 (accountEmailUpdates): the marketing updates the user agreed to, app.screens2's consents screen. */
    object ScreenGroup {
        @JvmStatic
        fun showScreen(changed: Int, owner: ActionViewModel, nav: NavHostController, composer: Composer) =
            draw(composer, changed) { app.screens2.ConsentsScreen(owner, nav) }
    }

    /** Id 20 (notificationSettingRoute): the app's notification settings. */
    object ApplianceScreens {
        @JvmStatic
        fun ApplianceScreen(changed: Int, owner: ActionViewModel, nav: NavHostController, composer: Composer) =
            draw(composer, changed) { NotificationSettingsRoute(owner, nav) }
    }

    /**
     * Id 24 (sign_in_email_otp): the e-mail sign-in, app.screens2's SignInScreen of ComposeScreens.kt. Signing
     * in with the password takes [onPrimary]; signing in with a code sent by e-mail gives the store the
     * address, then takes [onSecondary]. A null [viewModel] is the destination's own.
     * [showPasswordOption] says whether the route came with the password option; the screen always offers it.
     */
    object PasswordOptionScreens {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun showPasswordOptions(
            viewModel: ActionViewModel?,
            nav: NavHostController,
            showPasswordOption: Boolean,
            onPrimary: () -> Unit,
            onSecondary: () -> Unit,
            composer: Composer,
            changed: Int,
        ) = draw(composer, changed) {
            val owner = viewModel ?: koinViewModel<ActionViewModel>()
            app.screens2.SignInScreen(
                viewModel = owner,
                onSingInWithPassword = onPrimary,
                onSignInWithEmailOtp = { email ->
                    owner.store.dispatch(EmailEvent(email))
                    onSecondary()
                },
                onBack = { nav.navigateUp() },
                onClose = { nav.popBackStack() },
            )
        }
    }

    /**
     * Id 25: the sign-in options (continue with e-mail, with Google), app.navigation12's SignInScreen.
     * Continuing with e-mail takes [onPrimary], closing takes [onSecondary]; an account that needs
     * completing goes to complete_account_name. The Google sign-in itself runs in the screen
     * (app.about's LoadAndDisplayCoroutine with the view model); no file names what the credential it
     * hands back is used for, so it is not used here. A null [viewModel] is the destination's own.
     */
    object CredentialScreens {
        @JvmStatic
        fun showCredentialOptions(
            changed: Int,
            onPrimary: () -> Unit,
            onSecondary: () -> Unit,
            viewModel: ActionViewModel?,
            nav: NavHostController,
            composer: Composer,
        ) = draw(composer, changed) {
            app.navigation12.SignInScreen(
                viewModel = viewModel ?: koinViewModel<ActionViewModel>(),
                navController = nav,
                onCompleteAccountNeeded = { nav.navigate("complete_account_name") },
                onContinueWithEmail = onPrimary,
                onContinueWithGoogle = { },
                onClose = onSecondary,
            )
        }
    }
}

/** A titled panel with a back action for the route screens below. */
@Composable
private fun RoutePanel(titleKey: String, nav: NavController, snackbar: app.snackbar.SnackbarController? = null, content: @Composable () -> Unit) {
    FullPanel(
        title = ResourceStrings.getString2(Keys.keyOf(titleKey)),
        backHandlerState = BackHandlerState(onClick = { nav.popBackStack() }, contentDescription = "TopNavBar back button"),
        snackbarHost = { if (snackbar != null) app.snackbar.AppSnackbarHost(snackbar) },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) { content() }
        },
    )
}

/** The account's state in the app state of [owner]'s store; null before the app state is there. */
@Composable
private fun accountStateOf(owner: ActionViewModel): app.account2.AccountState? {
    val state = owner.state.collectAsState().value
    return (state as? AppState)?.accountState
}

/** Linked accounts: the linked accounts body of app.navigation.ScreenContent (kind 13) for the user's account. */
@Composable
private fun LinkedAccountsRoute(owner: ActionViewModel, nav: NavHostController) {
    val account = accountStateOf(owner)
    val localizer = remember { Localizer() }
    RoutePanel("LinkedAccounts_Title", nav) {
        if (account != null) {
            @Suppress("UNCHECKED_CAST")
            (ScreenContent(localizer, account, nav, 13) as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
        }
    }
}

/**
 * The legal information: a row per legal document of the user's account that has an address (terms
 * and conditions, data privacy statement, group statement, collection statement), each opening it.
 */
@Composable
private fun LegalInfoRoute(owner: ActionViewModel, nav: NavHostController) {
    val urls = accountStateOf(owner)?.legalInformationUrls
    val uriHandler = LocalUriHandler.current
    RoutePanel("Profile_LegalInfo_Title", nav) {
        if (urls != null) {
            listOf(
                Triple("Consents_TermsOfService", urls.termsAndConditionsUrl, urls.normalizedTermsAndConditionsUrl),
                Triple("Consents_PrivacyStatement", urls.dataPrivacyStatementUrl, urls.normalizedDataPrivacyUrl),
                Triple("IxretraGroup_Title", urls.ixretraGroupStatementUrl, urls.normalizedGroupStatementUrl),
                Triple("CollectionStatement_Title", urls.collectionStatementUrl, urls.normalizedCollectionUrl),
            ).filter { it.second.isNotEmpty() }.forEach { (key, _, url) ->
                TextButton(onClick = { uriHandler.openUri(url) }, modifier = Modifier.fillMaxWidth().testTag(key)) {
                    Text(ResourceStrings.getString2(Keys.keyOf(key)), style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}

/**
 * The saved network: the tree's screen (app.screens2.DeviceSetupScreens' SavedNetworkScreen: the network's card, what
 * saving it means, and "forget", which drops it from the secure cache after its dialog). The saved network's cache
 * (app.connection.SavedWifiCache) holds no name that the tree gives, so the card is handed none.
 */
@Composable
private fun SavedNetworkRoute(owner: ActionViewModel, nav: NavHostController) {
    RoutePanel("SavedNetwork_Title", nav) {
        app.screens2.SavedNetworkScreen(owner, "")
    }
}

/**
 * The notification settings: the notification groups that the store's push settings hold
 * (app.notification.PushSettingState, loaded through app.notification.NotificationMiddleware when the
 * screen opens: RefreshNotificationGroups), each with its header, body and a switch that sends
 * UpdateNotificationGroup (what app.ui.actions.ActionLambda's kind 24 dispatches for a group's row);
 * then the row that opens the system's notification settings of the app. A failed load or change shows
 * the store's message (PushSettingSideEffects) in the screen's snackbar.
 */
@Composable
private fun NotificationSettingsRoute(owner: ActionViewModel, nav: NavHostController) {
    val context = LocalContext.current
    LaunchedEffect(owner) { owner.dispatch(app.notification.RefreshNotificationGroups) }
    val snackbar = app.snackbar.rememberSnackbarController()
    // A load or change that fails: the store's message for it (PushSettingSideEffects, among its effects).
    LaunchedEffect(owner) {
        owner.store.effects.collect { if (it is app.notification.PushSettingSideEffects) snackbar.showSnackbarWithDefaults(app.animation.LogLevel2.ERROR, ResourceStrings.getString2(it.message)) }
    }
    val state = owner.state.collectAsState().value
    val groups = (state as? AppState)?.pushSettingState?.notificationGroupSetting.orEmpty()
        .filterIsInstance<app.notification.model.SubscribedNotificationGroup>()
    RoutePanel("NotificationSettings_Title", nav, snackbar) {
        for (group in groups) {
            Row(
                modifier = Modifier.fillMaxWidth().testTag(group.subscriptionId)
                    .toggleable(value = group.enabled, role = Role.Switch) { enabled ->
                        owner.dispatch(app.notification.UpdateNotificationGroup(group.subscriptionId, enabled))
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(group.header, style = MaterialTheme.typography.bodyLarge)
                    if (group.body.isNotEmpty()) Text(group.body, style = MaterialTheme.typography.bodyMedium)
                }
                Switch(checked = group.enabled, onCheckedChange = null)
            }
        }
        TextButton(
            onClick = {
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(ResourceStrings.getString2(Keys.keyOf("NotificationSettings_Open_Button")), style = MaterialTheme.typography.bodyLarge)
        }
    }
}
