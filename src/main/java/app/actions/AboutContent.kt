/*
 * Builds an about screen as a vertical column of four card sections followed by a centered version
 * label. It reads the shared app state once per composition, derives the version text from its
 * build state, and passes the navigator, toggle manager, label resolver, view model and click
 * callbacks straight through to the section composables. The label resolver is used both by the
 * sections and to format the version line, so that one text source serves the whole screen.
 */
package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import app.config.SessionInfo
import app.config.ThemeSettings
import app.core.AppNavigator
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.privacy.PrivacyHandler
import app.resources.ResourceProvider
import app.care.debugmenu.AppState
import app.text.TextKey
import theme.AppTheme
import app.ui.DefaultCardSurface
import app.ui.SectionCard
import app.ui.SectionCardStyle
import app.actions2.ActionViewModel

@Composable
fun AboutContent(
    appState: MutableState<AppState>,
    navigator: AppNavigator,
    preferences: FeatureToggleManager,
    session: SessionInfo,
    settingsRepository: LabelResolver,
    onBack: () -> Unit,
    actions: ActionViewModel,
    resources: ResourceProvider,
    onOpenLicenses: () -> Unit,
    onOpenPrivacy: PrivacyHandler,
    theme: ThemeSettings,
    onRate: () -> Unit,
    onShare: () -> Unit,
    onContact: () -> Unit,
    onOpenTerms: () -> Unit,
    onOpenChangelog: () -> Unit,
    onOpenHelp: () -> Unit,
    onOpenAbout: () -> Unit,
    onOpenFeedback: () -> Unit
) {
    // Reading the state's value during composition makes this composable recompose whenever a new
    // AppState is assigned, so the version label stays current.
    val state = appState.value
    val version = state.buildState.appVersion
    val build = state.buildState.buildNumber
    // The version and build number are joined by a single dot, version first, and this combined
    // string is the only argument given to the AppVersion text.
    val fullVersion = "$version.$build"

    // The medium spacing separates each card from the next and the last card from the version
    // column, which adds its own top padding on top of that gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
    ) {
        // Every section card uses the same style built on DefaultCardSurface, so all four cards
        // look the same.
        SectionCard(style = SectionCardStyle(DefaultCardSurface)) {
            // Arguments are passed by position, and several are plain () -> Unit callbacks, so
            // swapping two of them still compiles but wires the wrong click; keep the order
            // matching the callee's parameter list.
            GeneralSettingsItems(
                navigator,
                preferences,
                session,
                settingsRepository,
                onBack,
                actions,
                resources,
                onOpenLicenses,
                onOpenPrivacy,
                theme,
                onRate
            )
        }
        SectionCard(style = SectionCardStyle(DefaultCardSurface)) {
            // This section receives the MutableState holder itself rather than the snapshot read
            // above, so it can read later values or assign new ones.
            AppSettingsItems(
                preferences,
                settingsRepository,
                onShare,
                onContact,
                actions,
                appState,
                onOpenPrivacy,
                onOpenTerms,
                onOpenChangelog
            )
        }
        SectionCard(style = SectionCardStyle(DefaultCardSurface)) {
            HelpSettingsItems(settingsRepository, onOpenHelp)
        }
        SectionCard(style = SectionCardStyle(DefaultCardSurface)) {
            FeedbackSettingsItems(settingsRepository, onOpenAbout, actions, onOpenFeedback)
        }

        // Version label below the settings sections
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The resolver fills the AppVersion text with the dotted version string, and the
            // parent column centers it horizontally across the full width.
            Text(
                text = settingsRepository.format(TextKey.of("AppVersion"), fullVersion),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.onSurface
            )
        }
    }
}
