// The start's Koin modules, as branch 13 of app.di.lambdas.SemanticsBlock names them; OneApp loads
// them in that order (app.di.modules.StartModules). Each definition builds a class of the program.
package remote

import app.api.FeedService
import app.api.FeedServiceStandIn
import app.appliance.ApplianceService
import app.auth.network.AuthApiClient
import app.chat.AuthConfig
import app.query.DataQueryClient
import language.LanguageService
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The start's remote definitions: the API clients and services over the server.
 */
val remoteModule = module {
    singleOf(::AuthApiClient)
    singleOf(::DataQueryClient)
    singleOf(::ApplianceService)
    singleOf(::LanguageService)
    // The dehumidifier's mode lists, which the remote's mode and status screens look up (issue 41).
    singleOf(::ModeRepository)
    // The instructions endpoint over the auth API client, which the auth headers are built with
    // (issue 41).
    singleOf(::AuthConfig)
    // The feed's cloud service, which the feed item screen takes from Koin: the stand-in (issue 41).
    single<FeedService> { FeedServiceStandIn }
}
