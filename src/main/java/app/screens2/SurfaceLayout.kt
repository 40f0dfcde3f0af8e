@file:JvmName("SurfaceLayout")
package app.screens2

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination
import app.surfaces.SurfaceContent

/**
 * A surface section for its [content] (app.navigation.ComposeContentLambda kind 28), in the
 * compiled form. No file gives its content: it shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun SurfaceSection(content: SurfaceContent, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
    showPlainDestination("SurfaceSection", null, composer, changed)
}

/**
 * The surface content of a selectable list (app.hood.ui.DispatchLambda kind 0), in the compiled
 * form. No file gives its content: it shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun SurfaceContent(
    modifier: androidx.compose.ui.Modifier,
    spec: app.hood.ui.ItemListSpec,
    firstFlag: Boolean,
    secondFlag: Boolean,
    content: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("SurfaceContent", null, composer, changed)
}
