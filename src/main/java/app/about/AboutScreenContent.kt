/*
 * Lays out the about screen as a spaced column of three standard section cards, holding action
 * buttons, settings and profile links, then a centred version caption. Each card receives the same
 * label resolver and action view model plus its own callbacks. Nothing is remembered, so the label
 * source and build info are read again on every recomposition.
 */
package app.about

import app.actions2.ActionViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.care.debugmenu.AppState
import designsystem.SectionCard
import designsystem.SectionCardStyle
import designsystem.SectionCardType
import co.DeviceModel
import labels.LabelConfig
import app.connectivity2.LabelResolver
import support.SupportInfo
import app.api.textKey
import theme.AppTheme

@Composable
fun AboutScreenContent(
    labelConfig: LabelConfig,
    appState: State<AppState>,
    dependencies: LabelResolver,
    onOpenLink: (String) -> Unit,
    actionViewModel: ActionViewModel,
    deviceModel: DeviceModel,
    onActionClick: () -> Unit,
    supportInfo: SupportInfo,
    onSettingsClick: () -> Unit,
    onProfileClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Read on each composition, and only ActionButtons receives it.
    val currentSource = labelConfig.source.current()
    // Joins the two parts with a dot, so appVersion 4.2 and buildNumber 117 give "4.2.117".
    // Reading appState.value here recomposes the screen when that state changes.
    val version = with(appState.value.buildState) { "$appVersion.$buildNumber" }

    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.sectionSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // The cards appear top to bottom in declaration order, separated by the theme's section
        // spacing.
        SectionCard(style = SectionCardStyle(SectionCardType.Standard)) {
            ActionButtons(
                dependencies,
                onOpenLink,
                actionViewModel,
                deviceModel,
                currentSource,
                onActionClick,
                supportInfo,
            )
        }

        SectionCard(style = SectionCardStyle(SectionCardType.Standard)) {
            SettingsContent(dependencies, onSettingsClick, actionViewModel, onOpenLink)
        }

        SectionCard(style = SectionCardStyle(SectionCardType.Standard)) {
            ProfileLinksContent(dependencies, onProfileClick, actionViewModel, onDismiss)
        }

        Column(
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.versionTopPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Formats the AppVersion text with the joined version as its argument.
            Text(
                text = dependencies.getFormattedString(textKey("AppVersion"), version),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
    }
}
