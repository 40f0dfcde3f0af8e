/*
 * Draws a toolbar row with a back button, a badge image and a title, in that order and vertically
 * centred.
 */
package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.listitem.BadgeContent
import app.listitem.ItemTitle

/**
 * A screen's toolbar: a back button that runs [sideEffectOrOnBackPress], the header [image]
 * (tinted when it has a tint) and the [toolbarTitle].
 */
@Composable
fun renderContent(
    toolbarTitle: ItemTitle,
    image: BadgeContent,
    sideEffectOrOnBackPress: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The button only forwards the tap, so any back navigation is whatever the caller's lambda
        // does.
        IconButton(onClick = sideEffectOrOnBackPress) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // With no tint, colorFilter is null and the drawable keeps its own colours;
        // painterResource needs image.icon to be a drawable resource id.
        Image(
            painter = painterResource(image.icon),
            contentDescription = null,
            colorFilter = image.tint?.let { ColorFilter.tint(it) },
        )
        // A title without its own style falls back to TextStyle.Default rather than a theme style,
        // so it takes no Material typography.
        Text(text = toolbarTitle.text, style = toolbarTitle.style ?: TextStyle.Default)
    }
}
