package designsystem

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.appliance.model.StatusIcon
import app.ui11.iconResource

/*
 * The pieces of an appliance's status card (appliance.ui.MelroZaContent): its indicator icons, the
 * badge at its top end, and whether a part of it is on screen.
 */

/** One status indicator: the drawable named by [item]'s icon, described by its description; nothing where the build has no such drawable. */
@Composable
fun StatusIndicatorIcon(item: StatusIcon) {
    val id = iconResource(item.icon)
    if (id != 0) {
        Icon(painterResource(id), contentDescription = item.description, modifier = Modifier.size(24.dp))
    }
}

/** A small badge with [text] (the card's last change), on the theme's secondary container colour. */
@Composable
fun StatusBadge(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        modifier = modifier
            .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

/**
 * Whether the laid-out part at [coordinates] shows on the screen of [view]: attached, with some
 * height, and overlapping the part of the window the view shows.
 */
fun isVisibleOnScreen(coordinates: LayoutCoordinates, view: View): Boolean {
    if (!coordinates.isAttached) return false
    val bounds = coordinates.boundsInWindow()
    if (bounds.height <= 0f) return false
    val visible = Rect()
    view.getWindowVisibleDisplayFrame(visible)
    val windowHeight = if (visible.height() > 0) visible.bottom.toFloat() else view.rootView.height.toFloat()
    return bounds.bottom > 0f && bounds.top < windowHeight
}
