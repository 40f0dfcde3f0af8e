package app.di4

import org.koin.core.Koin
import org.koin.core.registry.ScopeRegistry

/** The container's scope registry, under the name the providers of this package read it by. */
val Koin.registry: ScopeRegistry
    get() = scopeRegistry
