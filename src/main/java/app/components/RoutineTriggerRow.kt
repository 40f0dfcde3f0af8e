package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.automation.RoutineTrigger
import theme.AppTheme

/** One trigger of a routine card: the text its event card shows, kept within the card's width. */
@Composable
fun RoutineTriggerRow(trigger: RoutineTrigger, cardWidth: Dp) {
    Row(modifier = Modifier.widthIn(max = cardWidth)) {
        Text(
            text = trigger.title,
            style = AppTheme.typography.cardTitle,
            color = AppTheme.colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
