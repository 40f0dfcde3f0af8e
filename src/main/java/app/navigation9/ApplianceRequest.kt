package app.navigation9

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.screens2.OfflineErrorView
import app.screens2.ServicesUnavailable

private val offlineContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { OfflineErrorView() }

private val serviceUnavailableContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ServicesUnavailable() }

/**
 * The prebuilt destination contents that the app's navigation graph (AppNavGraph) shares between
 * registrations, in their compiled form (a composable lambda object: AnimatedContentScope,
 * NavBackStackEntry, Composer and the changed flags): the offline screen and the
 * service-unavailable screen.
 */
@Suppress("UNCHECKED_CAST")
object ApplianceRequest {
    @JvmField
    val offlineScreen: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> =
        (offlineContent as Any) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>

    @JvmField
    val serviceUnavailableScreen: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> =
        (serviceUnavailableContent as Any) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>
}
