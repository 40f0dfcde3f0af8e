package reflect

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.callback.AssistedFoodProbeViewModel
import app.callback.AssistedFoodProbeViewState
import app.care.cycle.ComposeContentLambda
import app.connectivity2.LabelResolver
import app.listitem.BadgeContent
import app.ui11.AppText
import theme.AppTheme

// The oven assistant's parts and the warning header that TypeResolver.kt calls by these names.

/**
 * The protein types of [viewState] as a list, one item each; choosing one hands its position to
 * [onProteinSelected] (ComposeContentLambda kind 2 draws the items).
 */
@Composable
fun OvenAssistantProteinList(
    labelResolver: LabelResolver,
    viewState: AssistedFoodProbeViewState,
    onProteinSelected: (Int) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ComposeContentLambda(2, viewState, onProteinSelected).invoke(currentComposer, 0)
    }
}

/**
 * The assistant's intro: its text (label key "OvenAssistantIntro", a placeholder key) and the
 * get-started button that hides the intro (ComposeContentLambda kind 3).
 */
@Composable
fun OvenAssistantIntro(labelResolver: LabelResolver, viewModel: AssistedFoodProbeViewModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.large)) {
        AppText(text = labelResolver.getString("OvenAssistantIntro"), style = AppTheme.typography.body)
        ComposeContentLambda(3, null, viewModel).invoke(currentComposer, 0)
    }
}

/** The line under the intro (label key "OvenAssistantIntroFooter", a placeholder key). */
@Composable
fun OvenAssistantIntroFooter(labelResolver: LabelResolver) {
    AppText(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.large),
        text = labelResolver.getString("OvenAssistantIntroFooter"),
        style = AppTheme.typography.caption,
        color = AppTheme.colors.textSecondary,
    )
}

/**
 * The info button beside the missing food sensor warning: it opens a dialog with the warning's
 * explanation (label key "NoCalleTecWarningInfo", a placeholder key).
 */
@Composable
fun NoCalleTecWarningInfo(languageService: LabelResolver) {
    var open by remember { mutableStateOf(false) }
    IconButton(onClick = { open = true }) {
        Icon(Icons.Outlined.Info, contentDescription = null)
    }
    if (open) {
        AlertDialog(
            onDismissRequest = { open = false },
            confirmButton = {
                TextButton(onClick = { open = false }) {
                    AppText(text = languageService.getString("Ok_Button"))
                }
            },
            text = { AppText(text = languageService.getString("NoCalleTecWarningInfo")) },
        )
    }
}

/**
 * A section header: the [icon] badge (in its tint), the [title] announced as a heading, and
 * [trailingContent] at the end.
 */
@Composable
fun WarningSectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    icon: BadgeContent,
    trailingContent: @Composable () -> Unit = {},
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(icon.icon),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.spacing.iconSize),
            tint = icon.tint ?: Color.Unspecified,
        )
        AppText(
            modifier = Modifier.weight(1f).padding(horizontal = AppTheme.spacing.small).semantics { heading() },
            text = title,
            style = AppTheme.typography.body,
        )
        trailingContent()
    }
}
