package koincompose

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import org.koin.core.scope.Scope

/** The Koin scope of the composition. */
object KoinScopes {
    /** The Koin scope the composition of [composer] provides. */
    @JvmStatic
    fun currentScope(composer: Composer): Scope = ComposeBridge.currentKoinScope(composer, 0)
}
