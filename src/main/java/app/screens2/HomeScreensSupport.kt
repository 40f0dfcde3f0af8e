package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import account.AccountManager
import app.account.AccountRepository
import app.analytics.Analytics
import app.api.Keys
import app.bridge.BridgeMode
import app.connectivity2.ResourceStrings
import app.events.EventBuffer
import common.FeatureFlags
import common.PreferencesStore
import feedback.MessageHost
import settings.SettingsViewModel
import settings.UserState
import topbar.TopBarType
import topbar.TopBarVariant

/** The share of the hob drawing's height that the top zone takes, with the bridge mode it was sized for. */
fun topZoneSize(bridgeMode: BridgeMode): Pair<Float, BridgeMode> = Pair(0.5f, bridgeMode)

/** The share of the remaining height that the bottom zone takes (all of it), with the bridge mode. */
fun bottomZoneSize(bridgeMode: BridgeMode): Pair<Float, BridgeMode> = Pair(1f, bridgeMode)

/** The gap between two zones. */
@Composable
fun ZoneSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/**
 * A screen laid out by [variant] under [title], with a navigation icon ([netIcon]), an overflow
 * slot (the message host) and its [backgroundContent].
 */
@Composable
fun ScreenScaffold(
    variant: TopBarVariant,
    title: String,
    netIcon: @Composable () -> Unit,
    overflow: @Composable () -> Unit,
    backgroundContent: @Composable () -> Unit,
) {
    Ui5FullPanel(
        isScrollable = true,
        topBarType = when (variant) {
            TopBarVariant.LARGE -> TopBarType.LARGE
        },
        title = title,
        navigationIcon = netIcon,
        snackbarHost = overflow,
        content = backgroundContent,
    )
}

/** The back arrow of the settings screen: it pops [navController]. */
@Composable
fun BackNavigationIcon(navController: NavController, state: State<UserState>) {
    IconButton(onClick = { navController.popBackStack() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "TopNavBar back button")
    }
}

/** The snackbar host of the settings screen's messages. */
@Composable
fun MessageHostAction(messageHost: MessageHost) {
    SnackbarHost(messageHost.hostState)
}

/** One entry of the settings list: its label from [key]; a tap calls [onClick]. */
@Composable
private fun ProfileSettingsRow(key: String, onClick: () -> Unit) {
    Text(
        text = ResourceStrings.getString2(Keys.keyOf(key)),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
    )
}

/**
 * The settings list of the profile screen: the user's subscription plan, when there is one, and
 * an entry for each part of the settings, each opening its screen.
 */
@Composable
fun SettingsContent(
    state: State<UserState>,
    featureFlags: FeatureFlags,
    preferencesStore: PreferencesStore,
    accountRepository: AccountRepository,
    eventBuffer: EventBuffer,
    onHousehold: () -> Unit,
    viewModel: SettingsViewModel,
    subscriptionPlan: String?,
    onAccount: () -> Unit,
    analytics: Analytics,
    accountManager: AccountManager,
    onWarranties: () -> Unit,
    onFaq: () -> Unit,
    onBetaProgram: () -> Unit,
    onVoiceAssistants: () -> Unit,
    onLinkServices: () -> Unit,
    onMeasurementUnits: () -> Unit,
    onPrivacyAndTerms: () -> Unit,
    onOpenSourceLicenses: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (subscriptionPlan != null) {
            Text(text = subscriptionPlan, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
        }
        ProfileSettingsRow("Profile_Account", onAccount)
        ProfileSettingsRow("Profile_Household", onHousehold)
        ProfileSettingsRow("Profile_Warranties", onWarranties)
        ProfileSettingsRow("Profile_MeasurementUnits", onMeasurementUnits)
        ProfileSettingsRow("Profile_VoiceAssistants", onVoiceAssistants)
        ProfileSettingsRow("Profile_LinkServices", onLinkServices)
        ProfileSettingsRow("Profile_BetaProgram", onBetaProgram)
        ProfileSettingsRow("Profile_FAQ", onFaq)
        ProfileSettingsRow("Profile_PrivacyAndTerms", onPrivacyAndTerms)
        ProfileSettingsRow("Profile_OpenSourceLicences", onOpenSourceLicenses)
    }
}
