package injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * A Koin component that names its container as [rootScope] (the messaging service's form of
 * KoinComponent): its Koin is that container.
 */
interface KoinServiceComponent : KoinComponent {
    val rootScope: Koin

    override fun getKoin(): Koin = rootScope
}
