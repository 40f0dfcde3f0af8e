/*
 * Builds one service instance per call; the caseIndex fixed at construction picks one of 29
 * numbered cases or the fallback branch. invoke takes an untyped pair and casts the first value to
 * a Koin Scope and the second to a ParametersHolder. Most cases then pass values obtained through
 * scope.a with a class token straight into a constructor. Several cases take types that other
 * indices here build, such as ValueFormatter, ApplianceStateRepository, OvenProgramsUseCase and
 * FeedRepository. As a result, instances built by one index can become constructor arguments for
 * another.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import account.AccountService
import account.AccountStore
import appliance.ApplianceClient
import appliance.ApplianceFeedClient
import appliance.ApplianceGateway
import appliance.MelroZaClient
import appliancestate.ApplianceStateRepository
import cavitystate.CavityStateReader
import connectivity.ConnectivityMonitor
import content.ContentSource
import cooking.CookingCommandUseCase
import cooking.CookingModeProvider
import cooking.CookingSessionUseCase
import cooking.CookingStatusUseCase
import device.DeviceIdProvider
import events.EventBus
import feed.FeedBuilder
import feed.FeedFilter
import feed.FeedItemProvider
import feed.FeedPlaceholder
import feed.FeedReader
import app.timer2.FeedRepository
import feed.FeedWriter
import formatting.DisplayFormatter
import formatting.ValueFormatter
import hooks.Hooks
import robotmap.LocaleProvider2
import logging.LoggerProvider
import app.connectivity2.ApiClient
import appliance.programs.CavityChecker
import appliance.programs.OvenProgramsUseCase
import programs.ProgramListProvider
import recipes.RecipeProvider
import repository.AccountRepository
import repository.ApplianceRepository
import repository.SessionStore
import summary.CookingSummaryBuilder
import settings.SettingsStore
import settings.UserPreferences
import storage.LocalStorage
import sync.SyncManager
import timers.TimerRegistry
import tracking.EventTracker
import usecases.ApplianceDetailsUseCase
import usecases.ApplianceListUseCase
import usecases.ApplianceRefreshUseCase
import usecases.ApplianceStateSource
import usecases.CoreUseCase
import usecases.SelectedApplianceProvider
import usecases.SettingsUseCase
import kotlin.jvm.functions.Function2

/** Koin definitions; [caseIndex] selects which instance is built from the scope. */
class CoreServiceDefinitions(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Both casts throw when an argument is null or of another type, so a caller must pass the
     * scope first and the parameters second. The result is never null because every branch ends in
     * a constructor call or in a local that holds one.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        val scope = o as Scope
        val params = o1 as ParametersHolder
        // Any index outside 0..28, including a negative one, falls through to the else branch
        // rather than failing. For example, caseIndex 29 yields an ApplianceRefreshUseCase.
        return when (caseIndex) {
            0 -> ValueFormatter()
            // Argument order follows the constructor: the SelectedApplianceProvider comes first
            // and the ValueFormatter, the type case 0 builds, comes second.
            1 -> DisplayFormatter(
                scope.a<SelectedApplianceProvider>(SelectedApplianceProvider::class, null, null),
                scope.a<ValueFormatter>(ValueFormatter::class, null, null)
            )
            // Shares ValueFormatter with case 1 as its second argument, while its first argument
            // is an ApplianceStateSource instead of a SelectedApplianceProvider.
            2 -> CavityChecker(
                scope.a<ApplianceStateSource>(ApplianceStateSource::class, null, null),
                scope.a<ValueFormatter>(ValueFormatter::class, null, null)
            )
            3 -> {
                scope.a<SessionStore>(SessionStore::class, null, null)
                CoreUseCase(0)
            }
            4 -> TimerRegistry()
            5 -> SettingsUseCase(scope.a<SettingsStore>(SettingsStore::class, null, null))
            // The three scope.a calls run left to right, so ApplianceRepository is requested
            // before SessionStore and LoggerProvider.
            6 -> SyncManager(
                scope.a<ApplianceRepository>(ApplianceRepository::class, null, null),
                scope.a<SessionStore>(SessionStore::class, null, null),
                scope.a<LoggerProvider>(LoggerProvider::class, null, null)
            )
            7 -> ApplianceListUseCase(scope.a<ApplianceRepository>(ApplianceRepository::class, null, null))
            8 -> {
                scope.a<EventBus>(EventBus::class, null, null)
                EventTracker()
            }
            // Builds the ApplianceStateRepository that cases 11, 12, 16 and 18 each pass as their
            // second constructor argument.
            9 -> ApplianceStateRepository(
                scope.a<ApplianceRepository>(ApplianceRepository::class, null, null),
                scope.a<ApplianceClient>(ApplianceClient::class, null, null)
            )
            10 -> CookingModeProvider(scope.a<ApplianceRepository>(ApplianceRepository::class, null, null))
            // Cases 11 and 12 request identical four-type argument lists in identical order; only
            // the class being constructed differs.
            11 -> CookingCommandUseCase(
                scope.a<ApplianceRepository>(ApplianceRepository::class, null, null),
                scope.a<ApplianceStateRepository>(ApplianceStateRepository::class, null, null),
                scope.a<CavityStateReader>(CavityStateReader::class, null, null),
                scope.a<UserPreferences>(UserPreferences::class, null, null)
            )
            12 -> CookingSessionUseCase(
                scope.a<ApplianceRepository>(ApplianceRepository::class, null, null),
                scope.a<ApplianceStateRepository>(ApplianceStateRepository::class, null, null),
                scope.a<CavityStateReader>(CavityStateReader::class, null, null),
                scope.a<UserPreferences>(UserPreferences::class, null, null)
            )
            13 -> ProgramListProvider(scope.a<ApplianceRepository>(ApplianceRepository::class, null, null))
            // The longest list in this file has five values, with ApiClient first and SessionStore
            // last, in the constructor's parameter order.
            14 -> AccountRepository(
                scope.a<ApiClient>(ApiClient::class, null, null),
                scope.a<AccountService>(AccountService::class, null, null),
                scope.a<AccountStore>(AccountStore::class, null, null),
                scope.a<DeviceIdProvider>(DeviceIdProvider::class, null, null),
                scope.a<SessionStore>(SessionStore::class, null, null)
            )
            15 -> ConnectivityMonitor()
            // Takes case 10's CookingModeProvider as its third argument and a RecipeProvider as
            // its fourth. No case in this file builds RecipeProvider; FeatureServiceDefinitions
            // builds it at index 8.
            16 -> OvenProgramsUseCase(
                scope.a<ApplianceRepository>(ApplianceRepository::class, null, null),
                scope.a<ApplianceStateRepository>(ApplianceStateRepository::class, null, null),
                scope.a<CookingModeProvider>(CookingModeProvider::class, null, null),
                scope.a<RecipeProvider>(RecipeProvider::class, null, null)
            )
            17 -> ApplianceDetailsUseCase(scope.a<ApplianceRepository>(ApplianceRepository::class, null, null))
            18 -> CookingStatusUseCase(
                scope.a<ApplianceRepository>(ApplianceRepository::class, null, null),
                scope.a<ApplianceStateRepository>(ApplianceStateRepository::class, null, null)
            )
            // Takes an ApplianceGateway and an EventBus, which case 20 builds with no arguments.
            19 -> CookingSummaryBuilder(
                scope.a<ApplianceGateway>(ApplianceGateway::class, null, null),
                scope.a<EventBus>(EventBus::class, null, null)
            )
            20 -> EventBus()
            // Sits at the top of a chain. It takes OvenProgramsUseCase from case 16,
            // CookingSessionUseCase from case 12, CookingStatusUseCase from case 18 and a
            // FeedRepository, the type case 28 builds. FeedRepository is imported from app.timer2,
            // while the other feed types come from the feed package.
            21 -> FeedBuilder(
                scope.a<OvenProgramsUseCase>(OvenProgramsUseCase::class, null, null),
                scope.a<ApplianceStateSource>(ApplianceStateSource::class, null, null),
                scope.a<CookingSessionUseCase>(CookingSessionUseCase::class, null, null),
                scope.a<CookingStatusUseCase>(CookingStatusUseCase::class, null, null),
                scope.a<FeedRepository>(FeedRepository::class, null, null)
            )
            // After the repository come two clients in a fixed order: MelroZaClient, then
            // ApplianceFeedClient.
            22 -> FeedItemProvider(
                scope.a<ApplianceRepository>(ApplianceRepository::class, null, null),
                scope.a<MelroZaClient>(MelroZaClient::class, null, null),
                scope.a<ApplianceFeedClient>(ApplianceFeedClient::class, null, null)
            )
            23 -> {
                scope.a<ContentSource>(ContentSource::class, null, null)
                FeedPlaceholder()
            }
            // Cases 24, 25, 27 and 28 each take a LocalStorage as their first constructor
            // argument.
            24 -> FeedReader(scope.a<LocalStorage>(LocalStorage::class, null, null))
            25 -> FeedWriter(scope.a<LocalStorage>(LocalStorage::class, null, null))
            26 -> LocaleProvider2()
            27 -> FeedFilter(
                scope.a<LocalStorage>(LocalStorage::class, null, null),
                scope.a<SelectedApplianceProvider>(SelectedApplianceProvider::class, null, null)
            )
            28 -> FeedRepository(scope.a<LocalStorage>(LocalStorage::class, null, null))
            else -> {
                scope.a<ApplianceRepository>(ApplianceRepository::class, null, null)
                val refreshUseCase = ApplianceRefreshUseCase(0)
                // The use case is constructed before Hooks.dispatch(null) runs, and that same
                // instance is returned afterward. Whatever dispatch does therefore happens between
                // construction and hand-off.
                Hooks.dispatch(null)
                refreshUseCase
            }
        }
    }
}
