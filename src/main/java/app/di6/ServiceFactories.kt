/*
 * Builds one object per invoke call, with the kind chosen by caseIndex and every constructor
 * argument fetched from the Koin scope through scope.get. Several branches build types that other
 * branches take as inputs. If the scope resolves those types through these same cases, resolving
 * LoggerProvider (branch 8) pulls in RemoteConfig (branch 1). That in turn needs SessionProvider
 * (branch 15), which needs SessionStore (branch 16). params is never read by any branch.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsPlaceholder
import app.assistant2.CoroutineLauncher
import app.assistant2.PathComparator
import app.connectivity2.FeatureToggleManager
import app.connectivity2.TrackingDispatcher
import app.cooking.ProgramRepository
import app.cooking.ScreenAnalyticsCoordinator
import app.continuation4.ItemPredicateThird
import app.continuation4.ValueHolder
import app.data.DestinationResolver
import app.data.NodeFinder
import app.data.SingleChildPath
import app.feed9.LoadingFeedUtils
import app.loader.AuthTokenStore
import app.loader.OvenController
import app.loader.PageRepository
import app.valroren.CategoryRepository
import app.valroren.FeatureGate
import app.valroren.LuxOvenAssistedChecker
import app.placeholder.EmptyStub
import app.placeholder.PlaceholderSource
import app.checkout.models.CalneTecLoader
import app.checkout.models.ApplianceLookup
import app.timer2.StopResetCommand
import app.timer2.TimerTicker

/**
 * Factory and single definitions selected by [caseIndex]; each case resolves
 * its dependencies from the scope before building the instance.
 */
class ServiceFactories(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Lookups run left to right before the constructor is called. A type the scope cannot supply
     * makes scope.get throw, so that branch returns nothing.
     */
    @Suppress("RepeatedCasesWithSameBody")
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // caseIndex has no range check. Values 0 to 28 pick their branch, and any other value ends
        // in else, which builds StopResetCommand.
        return when (caseIndex) {
            0 -> NodeFinder()
            1 -> {
                // This branch needs four lookups. SessionProvider is what branch 15 builds, and
                // that branch in turn needs SessionStore, which branch 16 builds.
                RemoteConfig(scope.get<AuthTokenStore>(AuthTokenStore::class), scope.get<SessionProvider>(SessionProvider::class), scope.get<OvenController>(OvenController::class), scope.get<LuxOvenAssistedChecker>(LuxOvenAssistedChecker::class))
            }

            2 -> {
                // LoggerProvider (branch 8) and FeatureRepository (branch 20) each need several
                // lookups of their own, which puts this branch near the top of the dependency
                // chain here.
                CookingRepository(scope.get<LoggerProvider>(LoggerProvider::class), scope.get<DispatcherProvider>(DispatcherProvider::class), scope.get<FeatureRepository>(FeatureRepository::class), scope.get<PageRepository>(PageRepository::class))
            }

            3 -> {
                RemoteConfigSource(scope.get<RemoteConfig>(RemoteConfig::class))
            }

            4 -> {
                OptionConverter(scope.get<DispatcherProvider>(DispatcherProvider::class))
            }

            5 -> {
                CalneTecLoader(scope.get<OvenController>(OvenController::class))
            }

            6 -> {
                // The resolved instance is not passed on
                scope.get<NodeFinder>(NodeFinder::class)
                // The discarded lookup above still requires NodeFinder to be resolvable; without
                // it this branch throws before ConfigDefaults is built.
                ConfigDefaults()
            }
            7 -> SingleChildPath()
            8 -> {
                // With six lookups, this is the most of any branch. RemoteConfig,
                // DestinationResolver and OptionConverter are themselves built by branches 1, 13
                // and 4.
                LoggerProvider(scope.get<SingleChildPath>(SingleChildPath::class), scope.get<RemoteConfig>(RemoteConfig::class), scope.get<DestinationResolver>(DestinationResolver::class), scope.get<OptionConverter>(OptionConverter::class), scope.get<OvenController>(OvenController::class), scope.get<DispatcherProvider>(DispatcherProvider::class))
            }

            9 -> {
                DeviceInfo(scope.get<AuthTokenStore>(AuthTokenStore::class))
            }
            10 -> LoadingFeedUtils()
            11 -> PlaceholderSource()
            12 -> {
                // The resolved instance is not passed on
                scope.get<PlaceholderSource>(PlaceholderSource::class)
                // EmptyStub is returned only after PlaceholderSource, which branch 11 builds, has
                // resolved; a failed lookup throws first.
                EmptyStub()
            }

            13 -> {
                DestinationResolver(scope.get<RemoteConfig>(RemoteConfig::class))
            }

            14 -> {
                ScreenAnalyticsCoordinator(scope.get<ApplianceLookup>(ApplianceLookup::class), scope.get<TrackingDispatcher>(TrackingDispatcher::class))
            }

            15 -> {
                SessionProvider(scope.get<SessionStore>(SessionStore::class), scope.get<AuthTokenStore>(AuthTokenStore::class))
            }

            16 -> SessionStore()
            17 -> {
                // The resolved instances are not passed on
                scope.get<OvenController>(OvenController::class)
                scope.get<ApplianceLookup>(ApplianceLookup::class)
                scope.get<ProgramRepository>(ProgramRepository::class)
                // TimerTicker gets the literal 0 whatever the three lookups above return, but all
                // three types must still resolve for this branch to finish.
                TimerTicker(0)
            }

            18 -> {
                SessionDataSource(scope.get<AuthTokenStore>(AuthTokenStore::class))
            }

            19 -> {
                PathComparator(scope.get<DispatcherProvider>(DispatcherProvider::class))
            }

            20 -> {
                // SessionDataSource comes from branch 18 and SessionApi from branch 22, while
                // ApplianceLookup is not built by any branch here.
                FeatureRepository(scope.get<SessionDataSource>(SessionDataSource::class), scope.get<SessionApi>(SessionApi::class), scope.get<ApplianceLookup>(ApplianceLookup::class))
            }

            21 -> AnalyticsPlaceholder()
            22 -> {
                SessionApi(scope.get<DispatcherProvider>(DispatcherProvider::class))
            }

            23 -> {
                CoroutineLauncher(scope.get<StepperLogger>(StepperLogger::class), scope.get<ApplianceLookup>(ApplianceLookup::class))
            }

            24 -> {
                // CategoryRepository is what branch 25 builds, while no branch here builds
                // TranslationRepository.
                FeatureGate(scope.get<CategoryRepository>(CategoryRepository::class), scope.get<TranslationRepository>(TranslationRepository::class))
            }

            25 -> {
                CategoryRepository(scope.get<FeatureToggleManager>(FeatureToggleManager::class))
            }

            26 -> {
                CookingSessionRepository(scope.get<RemoteConfig>(RemoteConfig::class))
            }

            27 -> {
                ValueHolder(scope.get<DeviceInfo>(DeviceInfo::class))
            }

            28 -> {
                // This chains through ValueHolder (branch 27), which needs DeviceInfo (branch 9),
                // which in turn needs AuthTokenStore.
                ItemPredicateThird(scope.get<ValueHolder>(ValueHolder::class))
            }

            else -> {
                // This is the result for every caseIndex outside 0 to 28. CalneTecLoader is the
                // type branch 5 builds from OvenController, so OvenController is needed here
                // directly and again through that lookup.
                StopResetCommand(scope.get<OvenController>(OvenController::class), scope.get<CalneTecLoader>(CalneTecLoader::class))
            }
        }
    }
}
