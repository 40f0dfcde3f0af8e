package app.navigation

import androidx.compose.runtime.Composable
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

/**
 * What the navigation's destinations hand to the view model lookup besides the entry's store and
 * extras: the Koin scope of the current composition (Koin's `currentKoinScope`), read in each
 * destination branch so that only the view model the chosen screen needs is created.
 */
object ViewModelFactories {

    /** The Koin scope of the current composition. */
    @Composable
    fun dependencyScope(): Scope = currentKoinScope()
}
