/*
 * Draws a sign-in step's header as a single column spaced by the theme's small spacing, in a fixed
 * order: step counter, icon, title, subtitle. Only the title is always drawn; each of the others
 * appears only when its argument is non-null.
 */
package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import app.api.Keys
import app.connectivity2.LabelResolver
import app.setup.ProgressState
import app.ui11.AppText
import org.koin.compose.koinInject
import theme.AppTheme

/**
 * The header of a sign-in step: the step count of [progress] above the [title] (when the step is
 * part of a setup flow), the optional [icon], and the [subtitle] under the title. [testTag] tags
 * the title.
 */
@Composable
fun SignInHeader(
    modifier: Modifier = Modifier,
    title: String,
    testTag: String = "",
    subtitle: String? = null,
    icon: Painter? = null,
    progress: ProgressState? = null,
) {
    // The resolver comes from Koin during composition, so a LabelResolver must be registered
    // there.
    val labels = koinInject<LabelResolver>()
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
    ) {
        if (progress != null) {
            // The step text fills "Steps_Indicator" with the current step, then the segment count:
            // progress 2 of 4 segments passes "2" and "4".
            AppText(
                text = labels.getFormattedString(
                    Keys.keyOf("Steps_Indicator"),
                    progress.progress.toString(),
                    progress.numberOfSegments.toString(),
                ),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textSecondary,
            )
        }
        if (icon != null) {
            Image(painter = icon, contentDescription = null)
        }
        // The default empty testTag leaves the title untagged instead of giving it an empty tag.
        AppText(
            modifier = if (testTag.isEmpty()) Modifier else Modifier.testTag(testTag),
            text = title,
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
        )
        if (subtitle != null) {
            AppText(text = subtitle, style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
        }
    }
}
