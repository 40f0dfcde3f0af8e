package delayedstart

import androidx.compose.runtime.Composable
import app.api.Keys
import app.connectivity2.LabelResolver
import app.screens2.DelayStartScreens
import app.ui11.AppText
import theme.AppTheme.AppThemeDefaults

/**
 * The delayed start screen's header: the screen's title, as the start-later panel names it.
 */
@Composable
internal fun DelayStartScreens.header(state: DelayedStartViewState, labelResolver: LabelResolver) {
    AppText(
        text = labelResolver.getString(Keys.keyOf("StartLater_Header")),
        style = AppThemeDefaults.typography.title,
        color = AppThemeDefaults.colors.textPrimary
    )
}
