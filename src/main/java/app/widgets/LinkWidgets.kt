@file:JvmName("LinkWidgets")
package app.widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * LinkGroupList in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun LinkGroupList(
    modifier: androidx.compose.ui.Modifier,
    title: String,
    group: app.links.LinkGroup,
    links: List<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("LinkGroupList", null, composer, changed)
}
