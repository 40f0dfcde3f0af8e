/*
 * Turns a list row's color role, its position in a group, its selection, its indicator and its
 * click settings into one Compose Modifier chain. The caller builds ListItemModifier with these
 * values and calls createModifier from a composable, passing its own modifier as the base. The
 * chain is built in a fixed order: clip by position, then background, vertical wrap, an optional
 * border, and finally optional click and long-press handling.
 */
package app.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import app.dimens.Dimens
import app.progress.MaterialTheme
import theme.AppTheme
internal class ListItemModifier(
    private val colorRole: MaterialTheme,
    private val position: ListItemPosition,
    private val selected: Boolean,
    private val showIndicator: Boolean,
    private val onClick: (() -> Unit)?,
    private val onLongClick: (() -> Unit)?,
    private val isEnabled: Boolean,
    private val isVisible: Boolean
) {
    @Composable
    fun createModifier(modifier: Modifier): Modifier {
        var baseModifier = modifier

        // Maps the color role to a theme color: OnSurface rows get the surface color and
        // OnBackground rows get the background color.
        val backgroundColor = when (colorRole) {
            MaterialTheme.OnSurface -> AppTheme.colors().surface
            MaterialTheme.OnBackground -> AppTheme.colors().background
        }

        // Apply shape based on position
        baseModifier = when (position) {
            // A stack of TOP, MIDDLE and BOTTOM rows reads as one card, since only its outer
            // corners are rounded, while a SINGLE row is rounded on all four corners.
            ListItemPosition.SINGLE -> baseModifier.clip(RoundedCornerShape(Dimens.corners.medium))
            ListItemPosition.TOP -> baseModifier.clip(
                RoundedCornerShape(
                    topStart = Dimens.corners.medium,
                    topEnd = Dimens.corners.medium
                )
            )
            ListItemPosition.MIDDLE -> baseModifier // No shape for middle items
            ListItemPosition.BOTTOM -> baseModifier.clip(
                RoundedCornerShape(
                    bottomStart = Dimens.corners.medium,
                    bottomEnd = Dimens.corners.medium
                )
            )
        }

        // A selected row gets a transparent background, so whatever lies behind it shows through
        // instead of the role color.
        var result = baseModifier.background(
                color = if (selected) Color.Transparent else backgroundColor,
                shape = RectangleShape
            ).wrapContentHeight(Alignment.CenterVertically)

        if (showIndicator) {
            // The border always uses the fully rounded medium shape, whatever the row position.
            result = result.border(
                width = Dimens.borders.indicator.width,
                color = AppTheme.colors().outline,
                shape = RoundedCornerShape(Dimens.corners.medium)
            )
        }

        val click = onClick
        if (click != null) {
            // Unlike the long press below, the click handler stays attached when the row is
            // disabled or hidden, and is only switched off.
            result = result.clickable(
                enabled = isEnabled && isVisible,
                onClick = click
            )
        }

        val longClick = onLongClick
        if (longClick != null && isEnabled && isVisible) {
            // The long-press handler is keyed on the current onLongClick lambda, so it restarts
            // when a new one arrives on recomposition. It is only attached to an enabled,
            // visible row.
            result = result.pointerInput(longClick) {
                detectTapGestures(onLongPress = { longClick() })
            }
        }

        return result
    }
}
