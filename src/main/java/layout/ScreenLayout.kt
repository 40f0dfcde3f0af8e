@file:JvmName("ScreenLayout")
package layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.navigation12.ListComposables
import app.navigation12.ScreenComposables
import extras.ListExtra
import topbar.TopBarType

/**
 * A screen in its compiled form (app.compose.ComposableListCall kind 1): [title] as its heading
 * (large for TopBarType.LARGE, else the title size), then the [screen] content and
 * the [list] content, on the packed background colour [color]. [extra] has no members to lay out by.
 */
@Composable
fun render(
    topBarType: TopBarType,
    title: String,
    screen: ScreenComposables,
    list: ListComposables,
    color: Long,
    @Suppress("UNUSED_PARAMETER") extra: ListExtra? = null,
) {
    Column(modifier = Modifier.fillMaxSize().background(Color(color.toULong()))) {
        val style = if (topBarType == TopBarType.LARGE) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.titleLarge
        Text(text = title, style = style)
        screen.content(currentComposer)
        list.content(currentComposer)
    }
}
