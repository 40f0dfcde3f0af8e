@file:JvmName("RecipeWidgets")
package app.widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * RecipeCard in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun RecipeCard(
    modifier: androidx.compose.ui.Modifier,
    recipe: app.recipes.Recipe,
    title: String,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("RecipeCard", null, composer, changed)
}
