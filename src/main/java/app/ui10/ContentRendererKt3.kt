package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui11.AppText
import kotlinx.datetime.LocalTime
import theme.AppTheme

/**
 * The time label of a scheduler preset under the name that Kotlin callers written against the
 * compiled form use (`ContentRendererKt.renderLabel(...)`, app.ui4.ComposableContent).
 */
object ContentRendererKt3 {
    /**
     * The [header] over the start [time] (hh:mm; nothing while no time is set), with the
     * [subtitle] under it and the [icon] at its end where given. A tap runs [onClick] while the
     * label is [enabled].
     */
    @Composable
    fun renderLabel(
        modifier: Modifier,
        time: LocalTime?,
        header: String,
        enabled: Boolean,
        subtitle: String?,
        icon: Int?,
        onClick: () -> Unit,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = AppTheme.dimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                AppText(text = header, style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
                if (time != null) {
                    val text = time.hour.toString().padStart(2, '0') + ":" + time.minute.toString().padStart(2, '0')
                    AppText(
                        text = text,
                        style = AppTheme.typography.body,
                        color = if (enabled) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                    )
                }
                if (subtitle != null) {
                    AppText(text = subtitle, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
                }
            }
            if (icon != null) {
                Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(AppTheme.dimensions.itemSpacing * 2))
            }
        }
    }
}
