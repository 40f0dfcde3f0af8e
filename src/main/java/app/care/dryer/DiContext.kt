package app.care.dryer

import app.di10.ScopeRegistry
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The running Koin container, as the screen configs reach it. */
object DiContext {
    /** The container Koin was started with (GlobalContext). */
    fun current(): DiContextRef = DiContextRef(GlobalContext.get())
}

/** A Koin container with its scope registry. */
class DiContextRef(val koin: Koin) {
    /** The registry of [koin]'s scopes, with its root scope. */
    val registry: ScopeRegistry get() = ScopeRegistry(koin)
}
