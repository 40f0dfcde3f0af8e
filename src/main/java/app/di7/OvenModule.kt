/*
 * Each OvenCavityCache lookup creates a new instance, with its storage resolved from Koin.
 */
package app.di7

import app.cooking.cache.OvenCavityCache
import org.koin.dsl.module

val ovenModule = module {
    factory { OvenCavityCache(storage = get()) }
}
