package app.range

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.connectivity2.LabelResolver
import app.fridge.FridgeMode
import app.ui11.AppText
import theme.AppTheme

/** The summary card body of the fridge's [mode]: the mode's label, resolved through [labelResolver]. */
@Composable
fun ModeSummary(labelResolver: LabelResolver, mode: FridgeMode) {
    Column(modifier = Modifier.padding(AppTheme.dimens.medium)) {
        AppText(
            text = labelResolver.getString(mode.label),
            style = AppTheme.typography.title,
            color = AppTheme.colors.onSurface,
        )
    }
}
