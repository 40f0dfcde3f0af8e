package app.support

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.screens2.addDestination

/** Registers [route] with [content], fading in on entry and out on exit (both ways). */
fun NavGraphBuilder.animatedDestination(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    addDestination(
        route,
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        content = content,
    )
}
