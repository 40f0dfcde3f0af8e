package app.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** The dependency container the app resolves its services from (Koin). */
typealias DependencyContainer = Koin

/**
 * A class that resolves its dependencies lazily from the container it names in [scope]; as a
 * [KoinComponent] its `inject()`/`get()` read from that container.
 */
interface LazyHolderOwner : KoinComponent {
    val scope: DependencyContainer

    override fun getKoin(): Koin = scope
}
