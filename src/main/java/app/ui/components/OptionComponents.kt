package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui10.AppContextHolder
import app.ui11.AppText
import theme.AppTheme

/** The drawable of the icon named [icon] in the app's resources; 0 when there is none or no name. */
@DrawableRes
fun iconRes(icon: String?): Int {
    val context = AppContextHolder.context ?: return 0
    if (icon.isNullOrEmpty()) return 0
    return context.resources.getIdentifier(icon, "drawable", context.packageName)
}

/**
 * A card that reacts to taps: its [icon], a small [label] over the [title], the [description]
 * under it; a progress indicator while [isLoading], an outline while [isSelected].
 */
@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    label: String?,
    title: String,
    description: String?,
    isLoading: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = !isLoading,
        border = if (isSelected) BorderStroke(2.dp, AppTheme.colors.primary) else null,
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
    ) {
        Row(
            modifier = Modifier.padding(AppTheme.dimensions.screenPadding),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.smallSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != 0) {
                Icon(painterResource(icon), contentDescription = null)
            }
            Column(modifier = Modifier.weight(1f)) {
                if (!label.isNullOrEmpty()) {
                    AppText(text = label, style = AppTheme.typography.caption, color = AppTheme.colors.secondaryText)
                }
                AppText(text = title, style = AppTheme.typography.title)
                if (!description.isNullOrEmpty()) {
                    AppText(text = description, style = AppTheme.typography.body, color = AppTheme.colors.secondaryText)
                }
            }
            if (isLoading) {
                CircularProgressIndicator(strokeWidth = 2.dp)
            }
        }
    }
}

/** A section of the options screen: its [header] and below it its [content], [spacing] apart. */
@Composable
fun OptionsSection(
    modifier: Modifier = Modifier,
    spacing: Dp,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(spacing)) {
        header()
        content()
    }
}
