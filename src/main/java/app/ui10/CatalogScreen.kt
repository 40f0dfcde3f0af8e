@file:JvmName("CatalogScreen")
package app.ui10

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * CatalogContent in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key, with a back button through the controller.
 */
@Suppress("UNUSED_PARAMETER")
fun CatalogContent(
    navController: androidx.navigation.NavController,
    entry: app.catalog.CatalogEntry,
    onAction: Function2<*, *, *>,
    filter: app.filters.FilterState,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("CatalogContent", navController, composer, changed)
}
