@file:JvmName("MediaScreen")
package app.ui10

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * MediaContent in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key, with a back button through the controller.
 */
@Suppress("UNUSED_PARAMETER")
fun MediaContent(
    navController: androidx.navigation.NavController,
    title: String,
    media: app.media.MediaItem,
    onAction: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("MediaContent", navController, composer, changed)
}
