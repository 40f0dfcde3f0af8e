package app.filter.life

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.filter.ui.TileProvider
import theme.AppTheme

/**
 * A filter's life: its status text over a bar filled by the share of its life that is used
 * ([TileProvider.lifePercentage], 0 to 1), then its part number.
 */
@Composable
fun FilterLifeSection(state: TileProvider) {
    Column(Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.spacingHorizontal)) {
        Text(state.statusText, style = AppTheme.typography.body)
        LinearProgressIndicator(
            progress = { state.lifePercentage.coerceIn(0f, 1f) },
            modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.dimens.spacingMedium),
        )
        if (state.partNumber.isNotEmpty()) Text(state.partNumber, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
    }
}
