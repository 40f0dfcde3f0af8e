package app.lambda

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The [ViewModelStoreOwner] of the current composition (LocalViewModelStoreOwner.current, which
 * falls back to the owner of the hosting view), for screens written in hand-compiled Compose form
 * that pass their [Composer] explicitly. Null when no owner is provided; the screens then stop
 * with an exception. [current], [provideInstance] and [a] are the names its callers give it.
 */
object ViewModelStoreProvider {
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? =
        ComposeBridge.currentViewModelStoreOwner(composer, 0)

    @JvmStatic
    fun provideInstance(composer: Composer): ViewModelStoreOwner? = current(composer)

    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = current(composer)
}
