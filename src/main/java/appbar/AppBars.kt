package appbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui11.composeInline
import app.ui11.invokeContent
import topbar.TitleAlignment

/** Top app bars of the hand-compiled screens, in the compiled form their calls use. */
object AppBars {
    /**
     * A top app bar over [content]: [title] (centred when [titleAlignment] is CENTRED), the
     * [navigationIcon] at its start, [actions] and a close button running [onClose] at its end,
     * drawn in [colors]. The slots are composable lambda objects.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun topAppBar(
        modifier: Modifier?, large: Boolean, scrolled: Boolean, titleAlignment: TitleAlignment?, title: String?,
        navigationIcon: Any?, subtitle: Any?, scrollBehavior: Any?, onClose: Function0<*>?, actions: Any?,
        insets: Any?, colors: AppBarColors?, background: Any?, content: Any?, snackbarHost: Any?, bottomBar: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            val barColors = TopAppBarDefaults.topAppBarColors(
                containerColor = colors?.container ?: Color.Unspecified,
                titleContentColor = colors?.content ?: Color.Unspecified,
            )
            Column(modifier = (modifier ?: Modifier).fillMaxSize()) {
                val titleText = @androidx.compose.runtime.Composable { Text(title.orEmpty()) }
                val navigation = @androidx.compose.runtime.Composable { invokeContent(navigationIcon, currentComposer, 0) }
                val trailing: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
                    if (onClose != null) {
                        IconButton(onClick = { onClose.invoke() }) { Icon(Icons.Filled.Close, contentDescription = null) }
                    }
                }
                if (titleAlignment == TitleAlignment.CENTRED) {
                    CenterAlignedTopAppBar(titleText, navigationIcon = navigation, actions = trailing, colors = barColors)
                } else {
                    TopAppBar(titleText, navigationIcon = navigation, actions = trailing, colors = barColors)
                }
                androidx.compose.foundation.layout.Box(modifier = Modifier.weight(1f)) {
                    invokeContent(content, currentComposer, 0)
                }
                // The slot after the close action holds the screen's snackbar host, below the content.
                invokeContent(actions, currentComposer, 0)
            }
        }
    }
}
