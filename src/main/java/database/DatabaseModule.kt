// The start's Koin modules, as branch 13 of app.di.lambdas.SemanticsBlock names them; OneApp loads
// them in that order (app.di.modules.StartModules). Each definition builds a class of the program.
package database

import app.model.CachedState
import coroutine.FederationApiFlagCache
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The start's cache definitions: the stores kept in the cache manager.
 */
val databaseModule = module {
    singleOf(::FederationApiFlagCache)
    singleOf(::CachedState)
}
