package app.di

import androidx.compose.runtime.Composer
import org.koin.core.scope.Scope

/**
 * The Koin scope that view models of a screen are resolved from: the scope of the current
 * composition (Koin's `currentKoinScope`), read with the caller's [Composer]. Screens in compiled
 * Compose form pass it to `resolveViewModel` with the view model class, store and extras.
 */
object ViewModelFactories {

    /** The Koin scope of the current composition. */
    @JvmStatic
    fun current(composer: Composer): Scope = adapters.ComposeBridge.currentKoinScope(composer, 0)

    /** Same scope as [current], under the name the login and account screens use. */
    @JvmStatic
    fun provideScopeHandle(composer: Composer): Scope = current(composer)

    /** Same scope as [current], under its short compiled name. */
    @JvmStatic
    fun a(composer: Composer): Scope = current(composer)
}
