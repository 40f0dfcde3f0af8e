/*
 * Plays the same role as FirstDependencyFactory for a second set of thirty types. The index given
 * at construction selects one branch, and invoke casts its first argument to a Koin Scope,
 * resolves the needed constructor arguments from it and returns a new object. The built types also
 * depend on one another. The ApplianceApi type built at index 3 is what index 14 asks the scope
 * for, and PlacesSearchApi, which the first factory builds, is an argument at index 25. Such
 * definitions must be resolvable in the same scope when the dependent branch runs. Many branches
 * share CacheManager or AuthRepository lookups rather than AuthApiClient.
 */
package app.di6

import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import app.auth.network.AuthApiClient
import app.zalbelio.remote.ZalbeLioRemoteSource
import faq.FaqApi
import app.sync2.SyncRepository
import app.wellbeing.network.ApplianceApi
import app.wellbeing.network.ApplianceUpdater
import app.connectivity2.CacheManager
import app.connectivity2.LabelResolver
import app.connectivity2.TimerService
import app.connectivity2.AppContext
import app.cooking.cache.CacheConfig
import app.cooking.cache.FoodProbeIntroCache
import app.cooking.cache.RecipeCache
import app.cooking.cache.RecipeInProgressCache
import app.coroutine.HoodEvsaTecPreferences
import app.tabs.TabLayoutEvent
import hood.InitialSetupCacheReader
import routines.RoutineAcknowledgementCache
import app.recipe.update.RecipeUpdater
import app.capabilities.cache.StoreSettings
import app.auth2.AuthRepository
import app.logging4.ApplianceIssueReporter
import appliance.update.request.ApplianceFetcher
import preferences.SettingsProvider
import settings.SettingsRepository
import app.ac.commands.ApplianceController
import app.ac.commands.DeviceCommandSender
import app.appliance19.ApplianceCommandClient
import app.flags.PollenApiImpl
import app.flags.ButtonVariant
import app.connectivity.ConnectionListener
import app.connectivity.EnrolmentProviderRepository
import app.appliance.SettingsStoreHolder
import app.appliance.WifiService
import app.appliance.ApplianceService
import app.appliance.task.Placeholder
import app.provisioning.ProvisioningApi
import app.network.EcpRequestClient
import app.tasks2.TaskRepository
import continuation.TaskRemoteApi
import app.routines.RoutineRemoteSource
import app.routines.RoutineGateway
import app.routines.SuggestionBuilder
import routinedata.RoutineService
import routinedata.RoutineStore
import app.airquality.AirQualityRepository
import app.appliance.location2.ApplianceLocationUseCase
import app.places.remote.PlacesRemoteSource
import app.flow11.PlacesSearchApi
import places.PlacesRepository
import app.cleaning4.CleaningDataSource
import rvc.cleaning.remote.AltaRoRemoteSource
import feed.FeedRepository

/**
 * One instance is bound to one branch; for example, SecondDependencyFactory(12) always yields a
 * RecipeUpdater.
 */
class SecondDependencyFactory(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {

    // Builds the dependency registered under [index], resolving its arguments from the scope in p1.
    override fun invoke(p1: Any?, p2: Any?): Any {
        // p1 must be a Scope; any other value, or null, ends the call with ClassCastException.
        val scope = p1 as Scope
        return when (index) {
            0 -> ZalbeLioRemoteSource(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            1 -> FaqApi(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            2 -> SyncRepository(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            3 -> ApplianceApi(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            // Indices 4 to 11, except 8, each wrap a CacheManager lookup. Whether they share one
            // CacheManager instance depends on how that type is defined in the scope, not on this
            // code.
            4 -> CacheConfig(scope.get<CacheManager>(CacheManager::class, null, null) as CacheManager)
            5 -> FoodProbeIntroCache(scope.get<CacheManager>(CacheManager::class, null, null) as CacheManager)
            6 -> RecipeCache(scope.get<CacheManager>(CacheManager::class, null, null) as CacheManager)
            7 -> HoodEvsaTecPreferences(scope.get<CacheManager>(CacheManager::class, null, null) as CacheManager)
            // TabLayoutEvent needs no lookup, so it builds regardless of what the scope holds.
            8 -> TabLayoutEvent()
            9 -> InitialSetupCacheReader(scope.get<CacheManager>(CacheManager::class, null, null) as CacheManager)
            10 -> RecipeInProgressCache(scope.get<CacheManager>(CacheManager::class, null, null) as CacheManager)
            11 -> RoutineAcknowledgementCache(scope.get<CacheManager>(CacheManager::class, null, null) as CacheManager)
            // All four lookups finish, in argument order, before the constructor runs. A missing
            // definition for any of them makes the whole branch throw.
            12 -> RecipeUpdater(
                scope.get<ApplianceFetcher>(ApplianceFetcher::class, null, null) as ApplianceFetcher,
                scope.get<StoreSettings>(StoreSettings::class, null, null) as StoreSettings,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository,
                scope.get<ApplianceIssueReporter>(ApplianceIssueReporter::class, null, null) as ApplianceIssueReporter
            )
            13 -> {
                // Both are resolved, but the repository is built without them.
                scope.get<SettingsProvider>(SettingsProvider::class, null, null) as SettingsProvider
                scope.get<LabelResolver>(LabelResolver::class, null, null) as LabelResolver
                // A block's value is its last expression, so the factory returns this
                // SettingsRepository and not either resolved object.
                SettingsRepository()
            }
            // ApplianceController takes the ApplianceApi type that index 3 constructs, plus
            // ApplianceCommandClient, AuthRepository and TimerService.
            14 -> ApplianceController(
                scope.get<ApplianceApi>(ApplianceApi::class, null, null) as ApplianceApi,
                scope.get<ApplianceCommandClient>(ApplianceCommandClient::class, null, null) as ApplianceCommandClient,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository,
                scope.get<TimerService>(TimerService::class, null, null) as TimerService
            )
            // DeviceCommandSender shares ApplianceCommandClient and AuthRepository with index 14
            // but takes ApplianceUpdater in place of ApplianceApi.
            15 -> DeviceCommandSender(
                scope.get<ApplianceUpdater>(ApplianceUpdater::class, null, null) as ApplianceUpdater,
                scope.get<ApplianceCommandClient>(ApplianceCommandClient::class, null, null) as ApplianceCommandClient,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository
            )
            // The lookup key is the concrete PollenApiImpl class, the same type
            // FirstDependencyFactory builds at index 26.
            16 -> ButtonVariant(
                scope.get<PollenApiImpl>(PollenApiImpl::class, null, null) as PollenApiImpl,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository
            )
            // Only a ConnectionListener is looked up for this branch.
            17 -> SettingsStoreHolder(scope.get<ConnectionListener>(ConnectionListener::class, null, null) as ConnectionListener)
            // Four distinct FeedRepository classes appear in this file. This branch returns the
            // imported feed.FeedRepository and passes it an app.feed4.FeedRepository, which is
            // written in full so the import does not decide the argument type.
            18 -> FeedRepository(
                scope.get(app.feed4.FeedRepository::class, null, null) as app.feed4.FeedRepository,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository
            )
            // Placeholder is built with no scope lookup.
            19 -> Placeholder()
            // This branch returns coroutine.steps.FeedRepository built from
            // feed.repo.FeedRepository; the two share a simple name and are told apart only by
            // package.
            20 -> coroutine.steps.FeedRepository(
                scope.get(feed.repo.FeedRepository::class, null, null) as feed.repo.FeedRepository,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository,
                scope.get<AppContext>(AppContext::class, null, null) as AppContext
            )
            // TaskRepository and RoutineRemoteSource take the same argument list, TaskRemoteApi
            // then AuthRepository, so a mix-up of indices 21 and 22 would not show up as a
            // construction error.
            21 -> TaskRepository(
                scope.get<TaskRemoteApi>(TaskRemoteApi::class, null, null) as TaskRemoteApi,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository
            )
            22 -> RoutineRemoteSource(
                scope.get<TaskRemoteApi>(TaskRemoteApi::class, null, null) as TaskRemoteApi,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository
            )
            23 -> RoutineGateway(
                scope.get<RoutineService>(RoutineService::class, null, null) as RoutineService,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository
            )
            24 -> ApplianceLocationUseCase(
                scope.get<AirQualityRepository>(AirQualityRepository::class, null, null) as AirQualityRepository,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository
            )
            // Three lookups must succeed here: PlacesRemoteSource, the PlacesSearchApi that the
            // first factory builds at index 23, and AuthRepository.
            25 -> PlacesRepository(
                scope.get<PlacesRemoteSource>(PlacesRemoteSource::class, null, null) as PlacesRemoteSource,
                scope.get<PlacesSearchApi>(PlacesSearchApi::class, null, null) as PlacesSearchApi,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository
            )
            26 -> {
                scope.get<RoutineStore>(RoutineStore::class, null, null) as RoutineStore
                // apply runs the assignment on the new builder and returns the builder itself, so
                // the factory hands out a SuggestionBuilder whose suggestions list is empty.
                SuggestionBuilder().apply { suggestions = emptyList() }
            }
            27 -> ApplianceService(
                scope.get<ProvisioningApi>(ProvisioningApi::class, null, null) as ProvisioningApi,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository
            )
            // The else that follows means index 29, and every out-of-range value including
            // negative ones, returns a CleaningDataSource built from AltaRoRemoteSource and
            // AuthRepository.
            28 -> WifiService(
                scope.get<EcpRequestClient>(EcpRequestClient::class, null, null) as EcpRequestClient,
                scope.get<EnrolmentProviderRepository>(EnrolmentProviderRepository::class, null, null) as EnrolmentProviderRepository
            )
            else -> CleaningDataSource(
                scope.get<AltaRoRemoteSource>(AltaRoRemoteSource::class, null, null) as AltaRoRemoteSource,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository
            )
        }
    }
}
