package app.di4

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** A Koin component that names the Koin instance it resolves from ([scopeRegistry]). */
interface ScopedKoinComponent : KoinComponent {
    val scopeRegistry: Koin

    override fun getKoin(): Koin = scopeRegistry
}
