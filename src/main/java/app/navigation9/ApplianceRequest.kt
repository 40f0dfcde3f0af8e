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
        compiledForm(offlineContent)

    @JvmField
    val serviceUnavailableScreen: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> =
        compiledForm(serviceUnavailableContent)

    /**
     * The composable lambda object as the compiled form's type: a plain JVM cast (the object is a
     * ComposableLambda, which implements Function4); Kotlin's checked cast to a function type would
     * refuse it, since it reads the object's arity as 2.
     */
    private fun <T> compiledForm(content: Any): T = content as T
}
