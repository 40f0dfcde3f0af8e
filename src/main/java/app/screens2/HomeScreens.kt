/*
 * Builds Compose UI pieces and a navigation helper. ZonePanel stacks up to two ZoneCard zones
 * whose heights depend on the bridge mode. SettingsScreen collects the user state, injects
 * services through Koin and starts message observation, then hands all of it to SettingsContent
 * inside a large-top-bar scaffold. addDestination wraps NavGraphBuilder.composable, and toColor
 * maps card swatch values to theme colors. Data flows down as parameters, and navigation callbacks
 * flow back up as lambdas.
 */
package app.screens2

import androidx.navigation.NavController
import account.AccountManager
import app.account.AccountRepository
import app.analytics.Analytics
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.bridge.BridgeMode
import app.events.EventBuffer
import common.FeatureFlags
import common.PreferencesStore
import app.connectivity2.localized
import feedback.rememberMessageHost
import kotlin.collections.emptyList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.card.CardColor as SwatchColor
import scaffold.ScreenScaffold
import settings.SettingsViewModel
import app.api.textKey
import styles.ScreenStyles
import theme.AppTheme
import topbar.TopBarVariant
import widgets.SystemBarsEffect
import widgets.ZoneCard
import widgets.zoneClickable
import zones.ZoneModel

/**
 * The top card and its gap are emitted only when topVisible is true, while the bottom card is
 * always emitted. Each card's height is a fraction of the column's available height, chosen from
 * bridgeMode.
 */
@Composable
fun ZonePanel(
    modifier: Modifier,
    bridgeMode: BridgeMode,
    topZoneModel: ZoneModel,
    bottomZoneModel: ZoneModel,
    topVisible: Boolean,
    topEnabled: Boolean,
    topSelected: Boolean,
    topColor: Color,
    bottomVisible: Boolean,
    bottomEnabled: Boolean,
    topZoneAction: () -> Unit,
    bottomZoneAction: () -> Unit
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        if (topVisible) {
            // fillMaxHeight uses the first component of topZoneSize for this bridge mode as a
            // height fraction, so the top zone's share of the column changes with the bridge mode.
            val topModifier = Modifier.fillMaxHeight(topZoneSize(bridgeMode).first)
            // Wrapping the action in remember keyed on topZoneAction keeps the same click lambda
            // across recompositions. It is replaced only when a different topZoneAction instance
            // is passed in.
            val onTopClick = remember(topZoneAction) { { topZoneAction() } }
            ZoneCard(
                modifier = topModifier.zoneClickable(enabled = topEnabled, onClick = onTopClick),
                model = topZoneModel,
                enabled = topSelected,
                topColor = topColor,
                showSeparator = bottomEnabled
            )
            // The gap belongs to the top card, so when the top zone is hidden the bottom card
            // starts at the top of the column with no spacing.
            ZoneSpacer(AppTheme.dimensions.zoneGap)
        }

        val bottomModifier = Modifier.fillMaxHeight(bottomZoneSize(bridgeMode).first)
        val onBottomClick = remember(bottomZoneAction) { { bottomZoneAction() } }
        // isBigBridge and proCookOverlay each test bridgeMode against a single constant, so at
        // most one of the two is true at a time.
        ZoneCard(
            modifier = bottomModifier.zoneClickable(enabled = bottomEnabled, onClick = onBottomClick),
            model = bottomZoneModel,
            enabled = topSelected,
            topColor = topColor,
            bridgeSelected = bottomVisible,
            isBigBridge = bridgeMode == BridgeMode.BIG_BRIDGE,
            showSeparator = bottomEnabled,
            proCookOverlay = bridgeMode == BridgeMode.PRO_COOK
        )
    }
}

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = koinViewModel(),
    navController: NavController,
    onHousehold: () -> Unit,
    onAccount: () -> Unit,
    onWarranties: () -> Unit,
    onMeasurementUnits: () -> Unit,
    onOpenSourceLicenses: () -> Unit,
    onPrivacyAndTerms: () -> Unit,
    onFaq: () -> Unit,
    onBetaProgram: () -> Unit,
    onVoiceAssistants: () -> Unit,
    onLinkServices: () -> Unit
) {
    // collectAsState collects on Dispatchers.Main and exposes the latest value, so each new
    // userState emission recomposes this screen and everything reading state.value.
    val state = viewModel.userRepository.userState.asStateFlow().collectAsState(Dispatchers.Main)
    // Remembered, so recompositions reuse the buffer that the LaunchedEffect below observes.
    val eventBuffer = remember { EventBuffer() }
    val preferencesStore: PreferencesStore = koinInject()
    val analytics: Analytics = koinInject()
    val featureFlags: FeatureFlags = koinInject()
    val accountRepository: AccountRepository = koinInject()
    val accountManager: AccountManager = koinInject()
    SystemBarsEffect(ScreenStyles.settings.barStyle)
    // The plan is null when the profile has no subscription, and that null is passed unchanged to
    // SettingsContent.
    val subscriptionPlan = state.value.account.profile.subscription?.plan
    val messageHost = rememberMessageHost()
    // Because the effect is keyed on Unit, observation starts once when the screen enters
    // composition and is cancelled when it leaves. Recompositions do not restart it.
    LaunchedEffect(Unit) {
        viewModel.observeMessages(messageHost, eventBuffer)
    }
    ScreenScaffold(
        variant = TopBarVariant.LARGE,
        title = localized(textKey("Home_Profile")),
        netIcon = { BackNavigationIcon(navController, state) },
        overflow = { MessageHostAction(messageHost) },
        backgroundContent = {
            SettingsContent(
                state = state,
                featureFlags = featureFlags,
                preferencesStore = preferencesStore,
                accountRepository = accountRepository,
                eventBuffer = eventBuffer,
                onHousehold = onHousehold,
                viewModel = viewModel,
                subscriptionPlan = subscriptionPlan,
                onAccount = onAccount,
                analytics = analytics,
                accountManager = accountManager,
                onWarranties = onWarranties,
                onFaq = onFaq,
                onBetaProgram = onBetaProgram,
                onVoiceAssistants = onVoiceAssistants,
                onLinkServices = onLinkServices,
                onMeasurementUnits = onMeasurementUnits,
                onPrivacyAndTerms = onPrivacyAndTerms,
                onOpenSourceLicenses = onOpenSourceLicenses
            )
        }
    )
}

// Registers a composable destination without deep links; the pop transitions fall back to the enter/exit ones.
public fun NavGraphBuilder.addDestination(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // The pop transitions fall back to the enter/exit values only when the caller omits those
    // arguments. Passing popEnterTransition = null explicitly turns off the fallback for that
    // direction.
    composable(
        route = route,
        arguments = arguments,
        deepLinks = emptyList(),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        content = content
    )
}

/**
 * Marked composable, so it can only be called from within composition, where it reads
 * AppTheme.colors.
 */
@Composable
fun toColor(color: SwatchColor): Color {
    // This when is used as an expression with no else branch, so it must cover every SwatchColor.
    // Adding a new swatch value will not compile until it is mapped here.
    val result = when (color) {
        SwatchColor.Green -> AppTheme.colors.green
        SwatchColor.Blue -> AppTheme.colors.blue
        SwatchColor.Yellow -> AppTheme.colors.yellow
        SwatchColor.Orange -> AppTheme.colors.orange
        SwatchColor.Red -> AppTheme.colors.red
        SwatchColor.Purple -> AppTheme.colors.purple
        SwatchColor.Maroon -> AppTheme.colors.maroon
        SwatchColor.Gray -> AppTheme.colors.gray
        SwatchColor.Dashed -> AppTheme.colors.dashed
        SwatchColor.None -> Color.k
    }

    return result
}
