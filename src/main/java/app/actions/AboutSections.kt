package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.config.SessionInfo
import app.config.ThemeSettings
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.core.AppNavigator
import app.privacy.PrivacyHandler
import app.resources.ResourceProvider
import app.ui11.AppText
import theme.AppTheme

/** One row of the about screen's sections: the text of [key], with a chevron; a tap runs [onClick]. */
@Composable
internal fun AboutRow(labels: LabelResolver, key: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppTheme.dimens.spacingLarge, vertical = AppTheme.dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            modifier = Modifier.weight(1f),
            text = labels.getString(key),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary,
        )
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
    }
}

/** The about screen's first section: the open source licences, the privacy statement and the rating of the app. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun GeneralSettingsItems(
    navigator: AppNavigator,
    preferences: FeatureToggleManager,
    session: SessionInfo,
    labels: LabelResolver,
    onBack: () -> Unit,
    actions: ActionViewModel,
    resources: ResourceProvider,
    onOpenLicenses: () -> Unit,
    onOpenPrivacy: PrivacyHandler,
    theme: ThemeSettings,
    onRate: () -> Unit,
) {
    AboutRow(labels, "Profile_OpenSourceLicences", onOpenLicenses)
    AboutRow(labels, "DataPrivacyStatement_Title") { onOpenPrivacy.openPrivacy() }
    AboutRow(labels, "Rate", onRate)
}

/** The about screen's second section: sharing the app, contacting the brand, the terms and the changelog. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun AppSettingsItems(
    preferences: FeatureToggleManager,
    labels: LabelResolver,
    onShare: () -> Unit,
    onContact: () -> Unit,
    actions: ActionViewModel,
    appState: MutableState<AppState>,
    onOpenPrivacy: PrivacyHandler,
    onOpenTerms: () -> Unit,
    onOpenChangelog: () -> Unit,
) {
    AboutRow(labels, "Share", onShare)
    AboutRow(labels, "Button_ContactUs", onContact)
    AboutRow(labels, "TermsAndConditions_Title", onOpenTerms)
    AboutRow(labels, "Changelog", onOpenChangelog)
}

/** The about screen's help section. */
@Composable
fun HelpSettingsItems(labels: LabelResolver, onOpenHelp: () -> Unit) {
    AboutRow(labels, "Help", onOpenHelp)
}

/** The about screen's last section: about the app and the feedback form. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun FeedbackSettingsItems(labels: LabelResolver, onOpenAbout: () -> Unit, actions: ActionViewModel, onOpenFeedback: () -> Unit) {
    AboutRow(labels, "About", onOpenAbout)
    AboutRow(labels, "Feedback", onOpenFeedback)
}
