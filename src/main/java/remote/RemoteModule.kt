// The start's Koin modules, as branch 13 of app.di.lambdas.SemanticsBlock names them; OneApp loads
// them in that order (app.di.modules.StartModules). Each definition builds a class of the program.
package remote

import app.api.FeedService
import app.appliance.ApplianceService
import app.auth.network.AuthApiClient
import app.chat.AuthConfig
import app.query.DataQueryClient
import language.LanguageService
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.auth.network.InAppPurchaseInterceptors

/**
 * The start's remote definitions: the API clients and services over the server.
 */
val remoteModule = module {
    singleOf(::AuthApiClient)
    // The shop's API client: the auth client with the in-app purchase interceptors.
    singleOf(::InAppPurchaseInterceptors)
    singleOf(::DataQueryClient)
    singleOf(::ApplianceService)
    singleOf(::LanguageService)
    // The dehumidifier's mode lists, which the remote's mode and status screens look up.
    singleOf(::ModeRepository)
    // The instructions endpoint over the auth API client, which the auth headers are built with.
    singleOf(::AuthConfig)
    // The feed's cloud service, which the feed item screen takes from Koin.
    single<FeedService> { app.api.FeedClient(get()) }
    // The appliance cloud's provisioning and task services and the warranty service, which appliance
    // setup, the task repository and the warranty repository call (the program's own clients over
    // the app's AuthApiClient, at the configured base address).
    single<app.provisioning.ProvisioningApi> { app.provisioning.ProvisioningClient(get()) }
    single<continuation.TaskRemoteApi> { continuation.TaskClient(get()) }
    single<repos.WarrantyApi> { repos.WarrantyClient(get()) }
    // The cloud's program details by name, which the oven's program sources look up.
    single<device.DeviceInfo> { device.DeviceInfoClient(get()) }
    // Whether a cloud service is up, which the assisted cooking tracker asks.
    single<availability.AvailabilityRepository> { availability.AvailabilityClient(get()) }
    // The shop's cart service, which the shopping cart's gateway calls.
    single<remote.CartRepository> { app.cart.api.ShoppingCartClient(get()) }
    // The identity cloud's account calls, which the token fetchers make.
    single<app.token.cache.AccountsService> { app.token.cache.AccountsClient(get()) }
    // What the sign-in screen does with sign-in errors and lockouts (app.screens2.SignInScreen).
    single<services.AuthService> { services.SignInErrorHandler() }
    // The voice-assistant linking calls of the cloud, which app.translate.Translator and
    // DictionaryLookup make.
    single<service.TranslationService> { service.TranslationServiceClient(get(), get()) }
    // The region picker's view model, which the oven's setup (appliance.oven2.OvenSetupCoordinator)
    // resolves.
    factory<regions.RegionViewModel> { region.RegionSelectViewModel(get()) }
    // The robot's stored maps (the robot middleware's storedMapGroups): the memory map calls over the auth
    // API client, and the repository that hands them the session's token.
    single { memorymap.gordias.GordiasMemoryMapRepository(get()) }
    single { app.cleaning.AltaRoRepository(get(), get()) }
}
