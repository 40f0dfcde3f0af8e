package app.ui.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.layout.ScreenLayoutColors
import topbar.ActionHandler

/**
 * A full screen in the [colors] of its layout: a top row with the close [action] (when given) at
 * its end, and the [content] below it in the layout's content colour.
 */
@Composable
fun ScreenLayout(action: ActionHandler?, colors: ScreenLayoutColors?, content: @Composable () -> Unit) {
    val base = Modifier.fillMaxSize()
    Column(if (colors != null) base.background(colors.background) else base) {
        if (action != null) {
            Box(Modifier.fillMaxWidth()) {
                IconButton(onClick = action.onClick, modifier = Modifier.align(Alignment.CenterEnd)) {
                    Icon(Icons.Filled.Close, contentDescription = action.contentDescription)
                }
            }
        }
        if (colors != null) {
            CompositionLocalProvider(LocalContentColor provides colors.content) { content() }
        } else {
            content()
        }
    }
}
