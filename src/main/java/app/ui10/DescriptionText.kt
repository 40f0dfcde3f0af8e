package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import description.DescriptionMode
import theme.AppTheme

/**
 * A description [text] inside the bounds the caller's [modifier] sets. In [DescriptionMode.Expandable]
 * it starts cut to the space it has (ending in an ellipsis); a tap opens it, and the whole text can
 * then be scrolled within the same bounds; a second tap closes it again.
 */
@Composable
fun DescriptionText(
    text: String,
    testTag: String,
    modifier: Modifier = Modifier,
    mode: DescriptionMode = DescriptionMode.Expandable
) {
    var expanded by remember(text) { mutableStateOf(false) }
    val expandable = mode == DescriptionMode.Expandable
    val shown = modifier
        .testTag(testTag)
        .then(if (expandable) Modifier.clickable { expanded = !expanded } else Modifier)
        .then(if (expanded) Modifier.verticalScroll(rememberScrollState()) else Modifier)
    Text(
        text = text,
        modifier = shown,
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary,
        overflow = if (expanded) TextOverflow.Clip else TextOverflow.Ellipsis
    )
}
