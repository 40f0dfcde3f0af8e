package app.ui11

import adapters.NavGraphBridge
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.Composer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder

/**
 * Registers the app's destinations on a navigation graph and moves between them. A destination's
 * [content] is its composable in compiled form (a ComposableLambda from composableLambdaInstance).
 */
object FeedRouter {
    /** The destination [route] with no typed arguments; [transition] is how it enters, if its own. */
    @JvmStatic
    fun addRoute(
        navHost: NavGraphBuilder,
        route: String,
        transition: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition)? = null,
        content: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>,
    ) {
        NavGraphBridge.composable(navHost, route, emptyList(), transition, content)
    }

    /** The destination [route] with its typed [arguments] (the form that names them). */
    @JvmStatic
    fun addRoute(
        navHost: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>,
        content: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>,
    ) {
        NavGraphBridge.composable(navHost, route, arguments, null, content)
    }

    /** The destination [route] with its typed [arguments]. */
    @JvmStatic
    fun addRouteWithArguments(
        navHost: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>,
        content: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>,
    ) {
        NavGraphBridge.composable(navHost, route, arguments, null, content)
    }

    /**
     * Goes to [route]; with [singleTop] it is not stacked again when it is already on top, and
     * [options] adds the caller's own options (popUpTo ...).
     */
    @JvmStatic
    @JvmOverloads
    fun navigateTo(
        navController: NavController,
        route: String,
        singleTop: Boolean = false,
        options: ((NavOptionsBuilder) -> Unit)? = null,
    ) {
        navController.navigate(route) {
            launchSingleTop = singleTop
            options?.invoke(this)
        }
    }

    /** The compiled call with its defaults mask (bit 1: [singleTop], bit 2: [options]). */
    @JvmStatic
    fun navigateTo(
        navController: NavController,
        route: String,
        singleTop: Boolean,
        options: ((NavOptionsBuilder) -> Unit)?,
        defaults: Int,
    ) {
        navigateTo(
            navController,
            route,
            if (defaults and 2 != 0) false else singleTop,
            if (defaults and 4 != 0) null else options,
        )
    }

    /** Same as [navigateTo]. */
    @JvmStatic
    @JvmOverloads
    fun navigate(
        navController: NavController,
        route: String,
        singleTop: Boolean = false,
        options: ((NavOptionsBuilder) -> Unit)? = null,
    ) = navigateTo(navController, route, singleTop, options)

    /** Same as [navigateTo], opening [route] from a message or notification. */
    @JvmStatic
    fun openRoute(navController: NavController, route: String, singleTop: Boolean, defaults: Int) =
        navigateTo(navController, route, if (defaults and 4 != 0) false else singleTop)

    /**
     * Goes back to [route] on the back stack ([inclusive]: past it too); when it is not on the
     * back stack, goes to it instead.
     */
    @JvmStatic
    @JvmOverloads
    fun navigateBackTo(
        navController: NavController,
        route: String,
        inclusive: Boolean = false,
        options: ((NavOptionsBuilder) -> Unit)? = null,
    ) {
        if (!navController.popBackStack(route, inclusive)) navigateTo(navController, route, false, options)
    }

    /** The compiled call with its defaults mask (bit 1: [inclusive], bit 2: [options]). */
    @JvmStatic
    fun navigateBackTo(
        navController: NavController,
        route: String,
        inclusive: Boolean,
        options: ((NavOptionsBuilder) -> Unit)?,
        defaults: Int,
    ) {
        navigateBackTo(
            navController,
            route,
            if (defaults and 2 != 0) false else inclusive,
            if (defaults and 4 != 0) null else options,
        )
    }
}
