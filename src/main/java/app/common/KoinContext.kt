package app.common

import app.di10.ScopeRegistry
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The started Koin application as its non-composable callers read it: its scope [registry]. */
class KoinContext(val koin: Koin) {
    /** The registry of the root scope ("_root_") over this Koin's definitions. */
    val registry: Any get() = ScopeRegistry(koin)
}

/** The Koin application started by the app (GlobalContext); fails if Koin was not started. */
fun currentKoinContext(): KoinContext = KoinContext(GlobalContext.get())
