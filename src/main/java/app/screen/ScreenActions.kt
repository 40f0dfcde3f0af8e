package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.api.Keys
import app.connectivity2.LabelResolver

/** The navigation icon of a screen's top bar: a close or a back icon, calling [onClick]. */
class NavigationAction(val isClose: Boolean, val onClick: () -> Unit)

/** The close icon of a screen's top bar, calling [onClick]. */
fun closeAction(onClick: () -> Unit): NavigationAction = NavigationAction(true, onClick)

/** The back icon of a screen's top bar, calling [onClick]. */
fun backAction(onClick: () -> Unit): NavigationAction = NavigationAction(false, onClick)

/** The text of the label [key], looked up once per key. */
@Composable
fun rememberLabel(labelResolver: LabelResolver, key: String): String =
    remember(labelResolver, key) { labelResolver.getString2(Keys.keyOf(key)) }
