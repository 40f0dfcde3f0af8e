/*
 * Builds one object per call for a Koin scope: the `index` given at construction picks a branch of
 * `invoke`, which fetches that object's constructor arguments from the scope and returns the new
 * or shared object as `Any`. The factory holds no state besides `index`, so one instance always
 * yields the same kind of object. Many branches ask the scope for types that other branches
 * construct, such as the live-activity use cases, the settings repository and the token manager.
 * That ties them together only through Koin resolution at call time, not through direct calls.
 */
package app.di3

import app.appliance.ApplianceListLoader
import Aq.ApplianceCacheStore
import app.appliance.PreferencesStoreHolder
import Aq.EnrolmentProviderReader
import kotlin.Function2
import app.connectivity.EnrolmentProviderRepository
import app.connectivity.MobileDataChecker
import app.connectivity.PendingEnrollmentStore
import app.connectivity.WifiScanner
import app.connectivity2.ApiClient
import app.connectivity2.AppContext
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingDispatcher
import settings.remote.SettingsRemoteSource as RemoteSettingsSource
import app.auth.remote.AuthorizedRemoteSource
import app.liveactivity.tokens.PushToStartTokenStore
import analytics.LiveActivityAnalytics
import app.analytics.AnalyticsEffectFactory
import app.misc.UnusedHolder
import app.auth.network.AuthApiClient
import Ig.SettingsRepository
import app.localization.CountryRepository
import C7.FlowStore
import C7.FlowNavigator
import d8.ConfigStore
import c8.SessionStore
import app.status.AppStatusTracker
import t9.StateUpdater
import app.auth2.AuthRepository
import Ml.CartGateway
import app.auth.gigya.GigyaInitializer
import app.config8.Dispatcher
import app.holder.ObjectWrapper
import app.evlator.ApplianceComponentFilter
import app.ui.mapping.CareMenuOptions
import app.ui.mapping.WelveMexBuilder
import app.connectivity2.LogTag
import app.ui.mapping.ApplianceSettingsHolder
import app.care.lormelix.CareLormeLixViewModel
import N9.SessionManager
import dispatch.ActionDispatcher
import E8.ReducerItem
import O9.DefaultState
import app.appliance.state2.ApplianceStateFactory
import U9.ContextService
import T9.StateReducer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.ui10.AppContextHolder
import app.dish.fendetor.SaveFendeTorUseCase
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.IsFendeTorSupported
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.SaveFendeTorSettings
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.ApplyLormeLixUseCase
import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.GetCareLormeLixUseCase
import com.ixretra.oneapp.prileno.domain.usecases.DeleteLiveActivityStartToken
import com.ixretra.oneapp.prileno.domain.usecases.DeleteLiveActivityUpdateTokens
import com.ixretra.oneapp.prileno.domain.usecases.SendLiveActivityStartToken
import com.ixretra.oneapp.prileno.domain.usecases.SendLiveActivityUpdateToken

// Dependency definitions, selected by index.
class DefinitionFactory(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each lookup passes a null qualifier and null parameters, so it takes the unqualified binding
     * for that class. A missing binding makes Koin throw, and a binding of another type makes the
     * `as` cast throw `ClassCastException`. `definitionParams` is never read. Any index outside 0
     * to 28, negative ones included, falls through to the `ApplianceCacheStore` branch.
     */
    override fun invoke(
        dependencyScope: Scope,
        definitionParams: ParametersHolder
    ): Any = when (index) {
        // The start-token sender takes the remote source, device info, app context and the
        // push-to-start token store. That store is the same type branch 7 builds over
        // `CacheManager`.
        0 -> SendLiveActivityStartToken(
            dependencyScope.get(AuthorizedRemoteSource::class, null, null) as AuthorizedRemoteSource,
            dependencyScope.get(DeviceInfoProvider::class, null, null) as DeviceInfoProvider,
            dependencyScope.get(AppContext::class, null, null) as AppContext,
            dependencyScope.get(PushToStartTokenStore::class, null, null) as PushToStartTokenStore
        )
        1 -> DeleteLiveActivityStartToken(
            dependencyScope.get(AuthorizedRemoteSource::class, null, null) as AuthorizedRemoteSource,
            dependencyScope.get(PushToStartTokenStore::class, null, null) as PushToStartTokenStore
        )
        2 -> {
            // The dependencies are resolved, but the update token sender takes none of them.
            dependencyScope.get(AuthorizedRemoteSource::class, null, null) as AuthorizedRemoteSource
            // These lookups still run, so creating the update-token sender fails if any of the
            // four types is absent from the scope, even though none is used.
            dependencyScope.get(DeviceInfoProvider::class, null, null) as DeviceInfoProvider
            dependencyScope.get(AppContext::class, null, null) as AppContext
            dependencyScope.get(PushToStartTokenStore::class, null, null) as PushToStartTokenStore
            SendLiveActivityUpdateToken()
        }
        3 -> DeleteLiveActivityUpdateTokens(
            dependencyScope.get(AuthorizedRemoteSource::class, null, null) as AuthorizedRemoteSource,
            dependencyScope.get(PushToStartTokenStore::class, null, null) as PushToStartTokenStore
        )
        // Resolving the token manager makes Koin supply the four token use cases (the types of
        // branches 0 to 3), the gateway (branch 6) and the token store (branch 7). Koin builds or
        // reuses each of them according to how it is registered.
        4 -> LiveActivityTokenManager(
            dependencyScope.get(Dispatcher::class, null, null) as Dispatcher,
            dependencyScope.get(FeatureToggleManager::class, null, null) as FeatureToggleManager,
            dependencyScope.get(LiveActivityGateway::class, null, null) as LiveActivityGateway,
            dependencyScope.get(SendLiveActivityStartToken::class, null, null) as SendLiveActivityStartToken,
            dependencyScope.get(DeleteLiveActivityStartToken::class, null, null) as DeleteLiveActivityStartToken,
            dependencyScope.get(SendLiveActivityUpdateToken::class, null, null) as SendLiveActivityUpdateToken,
            dependencyScope.get(DeleteLiveActivityUpdateTokens::class, null, null) as DeleteLiveActivityUpdateTokens,
            dependencyScope.get(PushToStartTokenStore::class, null, null) as PushToStartTokenStore,
            dependencyScope.get(LiveActivityAnalytics::class, null, null) as LiveActivityAnalytics,
            dependencyScope.get(DatadogLogger::class, null, null) as DatadogLogger
        )
        // This branch and the next take nothing from the scope and return a fresh instance on each
        // call.
        5 -> UnusedHolder()
        6 -> LiveActivityGateway()
        // The token store, like branches 25 to 27 and the final else, is built solely on the
        // scope's `CacheManager`.
        7 -> PushToStartTokenStore(dependencyScope.get(CacheManager::class, null, null) as CacheManager)
        // The view model draws on the selected-appliance lookup, two care use cases and the label
        // resolver, plus the dispatcher that the token manager also uses.
        8 -> CareLormeLixViewModel(
            dependencyScope.get(Dispatcher::class, null, null) as Dispatcher,
            dependencyScope.get(GetSelectedSolroNix::class, null, null) as GetSelectedSolroNix,
            dependencyScope.get(GetCareLormeLixUseCase::class, null, null) as GetCareLormeLixUseCase,
            dependencyScope.get(ApplyLormeLixUseCase::class, null, null) as ApplyLormeLixUseCase,
            dependencyScope.get(LabelResolver::class, null, null) as LabelResolver
        )
        // `RemoteSettingsSource` is an import alias for `settings.remote.SettingsRemoteSource`, so
        // this branch builds that class over the authentication API client.
        9 -> RemoteSettingsSource(dependencyScope.get(AuthApiClient::class, null, null) as AuthApiClient)
        // The repository gets the auth repository, the remote settings source of branch 9 and an
        // `ObjectWrapper` made here rather than taken from the scope.
        10 -> {
            SettingsRepository(
                dependencyScope.get(AuthRepository::class, null, null) as AuthRepository,
                dependencyScope.get(RemoteSettingsSource::class, null, null) as RemoteSettingsSource,
                ObjectWrapper(8),
            )
        }
        11 -> {
            // The session manager needs fourteen scope objects. If any one is missing or mistyped,
            // the whole branch fails before the list below is built.
            val sessionManager = SessionManager(
                dependencyScope.get(FlowStore::class, null, null) as FlowStore,
                dependencyScope.get(ConfigStore::class, null, null) as ConfigStore,
                dependencyScope.get(CountryRepository::class, null, null) as CountryRepository,
                dependencyScope.get(SessionStore::class, null, null) as SessionStore,
                dependencyScope.get(TrackingDispatcher::class, null, null) as TrackingDispatcher,
                dependencyScope.get(AppStatusTracker::class, null, null) as AppStatusTracker,
                dependencyScope.get(StateUpdater::class, null, null) as StateUpdater,
                dependencyScope.get(AuthRepository::class, null, null) as AuthRepository,
                dependencyScope.get(CartGateway::class, null, null) as CartGateway,
                dependencyScope.get(ApiClient::class, null, null) as ApiClient,
                dependencyScope.get(FeatureToggleManager::class, null, null) as FeatureToggleManager,
                dependencyScope.get(GigyaInitializer::class, null, null) as GigyaInitializer,
                dependencyScope.get(DatadogLogger::class, null, null) as DatadogLogger,
                dependencyScope.get(ScheduledWorkHolder::class, null, null) as ScheduledWorkHolder
            )
            val analyticsEffectFactory = AnalyticsEffectFactory(
                dependencyScope.get(TrackingDispatcher::class, null, null) as TrackingDispatcher,
                1
            )
            val flowNavigator = dependencyScope.get(FlowNavigator::class, null, null) as FlowNavigator
            // The spread copies the three items into the list in this order: session manager,
            // analytics effect factory, then the dispatcher around the flow navigator. The value
            // returned is a `List<ReducerItem>`, so whoever requests it must expect a list rather
            // than a single item.
            listOf<ReducerItem>(*arrayOf<ReducerItem>(sessionManager, analyticsEffectFactory, ActionDispatcher(3, flowNavigator)))
        }
        // The default state and the reducer are new instances on every call.
        12 -> DefaultState()
        13 -> StateReducer()
        // This and the next branch hand back an existing `instance`, so every call yields that
        // same shared object whatever the Koin definition kind.
        14 -> ApplianceStateFactory.instance
        15 -> ContextService.instance
        // `CareMenuOptions` is referenced without a constructor call, so the same object is
        // returned each time.
        16 -> CareMenuOptions
        // The object bound under `LabelResolver` is cast to `LogTag` here, so it must implement
        // both, or this branch throws while branch 18 still succeeds.
        17 -> WelveMexBuilder(
            dependencyScope.get(ApplianceComponentFilter::class, null, null) as ApplianceComponentFilter,
            dependencyScope.get(LabelResolver::class, null, null) as LogTag
        )
        18 -> ApplianceSettingsHolder(dependencyScope.get(LabelResolver::class, null, null) as LabelResolver)
        // This takes the same selected-appliance lookup type that the care view model of branch 8
        // uses.
        19 -> IsFendeTorSupported(dependencyScope.get(GetSelectedSolroNix::class, null, null) as GetSelectedSolroNix)
        // This and the next use case both depend on the `SettingsRepository` type that branch 10
        // constructs.
        20 -> SaveFendeTorUseCase(dependencyScope.get(SettingsRepository::class, null, null) as SettingsRepository)
        21 -> SaveFendeTorSettings(dependencyScope.get(SettingsRepository::class, null, null) as SettingsRepository)
        // This reuses `ActionDispatcher`, as branch 11 does, but with 0 and the live-activity
        // token manager instead of 3 and the flow navigator.
        22 -> ActionDispatcher(0, dependencyScope.get(LiveActivityTokenManager::class, null, null) as LiveActivityTokenManager)
        23 -> WifiScanner()
        24 -> {
            // The checker's `app` is set after construction from `AppContextHolder.app` as it
            // stands at that moment. If the holder's `app` is replaced later, the checker keeps
            // the earlier reference.
            val checker = MobileDataChecker()
            checker.app = AppContextHolder.app
            checker
        }
        25 -> PendingEnrollmentStore(dependencyScope.get(CacheManager::class, null, null) as CacheManager)
        26 -> PreferencesStoreHolder(dependencyScope.get(CacheManager::class, null, null) as CacheManager)
        27 -> ApplianceListLoader(dependencyScope.get(CacheManager::class, null, null) as CacheManager)
        // The reader wraps the enrolment provider repository. Every index past 28 goes to the else
        // branch below and yields an `ApplianceCacheStore` over `CacheManager`.
        28 -> EnrolmentProviderReader(dependencyScope.get(EnrolmentProviderRepository::class, null, null) as EnrolmentProviderRepository)
        else -> ApplianceCacheStore(dependencyScope.get(CacheManager::class, null, null) as CacheManager)
    }
}
