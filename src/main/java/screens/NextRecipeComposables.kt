@file:JvmName("NextRecipeComposables")
package screens

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * NextRecipe in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun NextRecipe(
    labels: app.connectivity2.LabelResolver,
    state: app.appliance24.NextRecipeViewState,
    flag: Boolean,
    onAction: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("NextRecipe", null, composer, changed)
}
