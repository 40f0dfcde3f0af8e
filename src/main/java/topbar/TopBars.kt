/*
 * Lays out a screen around a Material 3 top bar for callers that pass their slots as untyped
 * values, together with a composer and change masks. TopBar wraps each slot value in a composable
 * that calls it as a function of a composer and an int. It builds a Scaffold from the bar, the
 * snackbar slot and the padded content slot, then runs that whole body on the caller's composer.
 */
package topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import appbar.TopBarStyle
import navicons.MenuAction

/** A screen with its top bar, in the compiled form the screens call it. */
object TopBars {
    /**
     * The screen titled [title] in [style]: the [navigationIcon] (a composable lambda), the
     * meatball menu of [menuAction] while it is visible, the [snackbarHost] and the [content]
     * (composable lambdas).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun TopBar(
        modifier: Modifier?,
        large: Boolean,
        transparent: Boolean,
        subtitle: String?,
        title: String,
        navigationIcon: Any?,
        menuAction: MenuAction?,
        actions: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        style: TopBarStyle,
        colors: TopBarColors,
        floatingAction: Any?,
        content: Any?,
        background: Any?,
        testTag: String?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // Turns an untyped slot into a composable: a value that is a function of a composer and an
        // int is called with the current composer and a mask of 0. Null or any other value is
        // skipped, so that slot stays empty.
        @Suppress("UNCHECKED_CAST")
        fun slot(lambda: Any?): (@Composable () -> Unit) = {
            (lambda as? Function2<Composer, Int, Unit>)?.invoke(currentComposer, 0)
        }
        // Kept as a lambda so it can be run on the composer passed in at the end of TopBar.
        val body: @Composable () -> Unit = {
            val titleSlot: @Composable () -> Unit = { Text(title) }
            val navigation: @Composable () -> Unit = slot(navigationIcon)
            val menu: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
                if (menuAction != null && menuAction.visible) {
                    // The button is drawn only when menuAction is non-null and visible; otherwise
                    // the actions row stays empty.
                    IconButton(onClick = menuAction.onClick) {
                        Icon(Icons.Filled.MoreVert, contentDescription = menuAction.contentDescription)
                    }
                }
            }
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = {
                    when {
                        // The first match wins, so a true large or a LARGE style gives the large
                        // bar even when the style is CENTRED. A centred title needs style CENTRED
                        // with large false.
                        large || style == TopBarStyle.LARGE -> LargeTopAppBar(titleSlot, navigationIcon = navigation, actions = menu)
                        style == TopBarStyle.CENTRED -> CenterAlignedTopAppBar(titleSlot, navigationIcon = navigation, actions = menu)
                        else -> TopAppBar(titleSlot, navigationIcon = navigation, actions = menu)
                    }
                },
                snackbarHost = slot(snackbarHost),
            ) { padding ->
                Box(modifier = Modifier.padding(padding)) { slot(content)() }
            }
        }
        // Runs the body on the caller's composer with the lowest bit of changed set, so it draws
        // into the caller's composition.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
