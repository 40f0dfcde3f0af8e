package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.AppText
import theme.AppTheme

/**
 * A titled item: its [title] over its [description]; a tap runs [onClick] while [enabled]
 * (TimerScreens.TitledDescriptionItem and d1_2.b draw it, e.g. a setting row or an error view whose
 * tap retries).
 */
@Composable
fun TitledDescriptionItemContent(modifier: Modifier?, title: String, description: String, enabled: Boolean, onClick: () -> Unit) {
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(16.dp),
    ) {
        AppText(text = title, style = AppTheme.typography.subheader)
        AppText(text = description)
    }
}
