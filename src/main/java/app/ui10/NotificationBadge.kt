package app.ui10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** The dot that marks a button with news: a small circle in the theme's alert colour. */
@Composable
fun NotificationBadge(modifier: Modifier = Modifier) {
    Box(modifier = modifier.size(8.dp).background(AppTheme.colors().primary, CircleShape))
}
