package injection

import org.koin.core.context.GlobalContext

/** The app's dependency container, as the flows reach it. */
class Injector private constructor(val container: Any) {
    companion object {
        /** The running app's Koin scopes. */
        @OptIn(org.koin.core.annotation.KoinInternalApi::class)
        fun current(): Injector = Injector(GlobalContext.get().scopeRegistry)
    }
}
