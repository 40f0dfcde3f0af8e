/*
 * Builds one dependency per instance: a scope calls invoke with its Scope and the call's
 * ParametersHolder, and the index fixed at construction picks the one when branch that runs. Each
 * branch returns a new object. It takes collaborators from the scope by type, with no qualifier,
 * and a few branches also take values from the call parameters by position. Lookups happen only
 * when invoke runs, so each collaborator type must be registered in the scope by then or that get
 * call fails.
 */
package app.di6

import kotlin.jvm.functions.Function2
import app.analytics4.AnalyticsHelper
import app.appliance.model.CalneTec
import app.appliance.programs.CavitySetup
import app.appliance20.ApplianceRequestHandler
import app.appliance5.DishAdvisorBuilder
import app.evlator.ApplianceComponentFilter
import albevex.ApplianceHandlers
import app.attestation.AttestationReporter
import app.attestation.AttestationStore
import app.care.featureflag.CareFeatureRepository
import app.solronix.mapping.HandlerSelector
import app.cleaning5.CleaningStrategyFactory
import app.cleaning5.GordiasCleaningStrategy
import app.cleaning5.MidasCleaningStrategy
import app.connectivity.AllJoynEnroller
import app.connectivity.BluetoothScanHolder
import app.connectivity.ConnectivityUtils
import app.connectivity.WifiHolder
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.cooking.status.ApplianceFootnote
import app.dehumidifier.DehumidifierController
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di4.ApplianceFormatter
import app.events.ApplianceCacheReader
import app.events.ObtaZoCache
import app.appliance12.ApplianceListSource
import app.events.ApplianceListState
import app.events.ApplianceListSync
import app.favorites2.FavoritesCache
import app.flow2.HandlerProvider
import app.hood.EmptyHolder
import app.labels.ApplianceLabels
import app.loader.PageRepository
import app.request.ApplianceRequestBuilder
import app.sanity.SanityChecker
import app.suggestion.LormeLixPolicy
import app.usermanual.UserManualProvider
import app.viewmodel2.FlowViewModel
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus

/**
 * Dependency definitions; [index] selects which one this instance creates.
 */
class CoreDefinitions(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Same scheme as the other definition tables: each index yields one type, and any index above
     * 28 falls to the else branch, which needs an CalneTec parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
        // Branches with no collaborators, like this one, build their object without touching the
        // scope or the parameters.
        0 -> BluetoothScanHolder()
        // Each scope.get here passes null for both the qualifier and the parameters, so it matches
        // the unnamed definition registered for that type.
        1 -> AllJoynEnroller(scope.get<DatadogLogger>(null, null), scope.get<CacheManager>(null, null))
        2 -> ApplianceComponentFilter(scope.get<HandlerSelector>(null, null), scope.get<HandlerProvider>(null, null))
        // Resolves the ApplianceComponentFilter type that branch 2 builds, so that definition has
        // to be reachable from the same scope.
        3 -> FavoritesCache(scope.get<CacheManager>(null, null), scope.get<ApplianceComponentFilter>(null, null), scope.get<FlowViewModel>(null, null))
        4 -> WifiHolder(scope.get<FlowViewModel>(null, null))
        5 -> ApplianceListSource(scope.get<TrackingDispatcher>(null, null), scope.get<FlowViewModel>(null, null))
        // AllJoynEnroller, FavoritesCache, ApplianceListState, ObtaZoCache and
        // ApplianceCacheReader all resolve CacheManager, so a missing CacheManager definition
        // breaks each of these branches.
        6 -> ApplianceListState(scope.get<CacheManager>(null, null))
        7 -> {
            val model: OvenStatus = parameters.get<OvenStatus>(0)
            val cavity: OvenCavity = parameters.get<OvenCavity>(1)
            val pageRepository: PageRepository = scope.get<PageRepository>(null, null)
            CavitySetup()
        }
        8 -> ApplianceListSync(scope.get<FlowViewModel>(null, null))
        9 -> {
            val requestBuilder: ApplianceRequestBuilder = scope.get<ApplianceRequestBuilder>(null, null)
            ApplianceRequestHandler()
        }
        10 -> ApplianceRequestBuilder()
        11 -> LormeLixPolicy(scope.get<CareFeatureRepository>(null, null))
        12 -> ObtaZoCache(scope.get<CacheManager>(null, null))
        13 -> ApplianceFormatter()
        14 -> CleaningStrategyFactory()
        // Built with a fixed constructor argument of 0; nothing from the scope or the parameters
        // reaches it.
        15 -> MidasCleaningStrategy(0)
        16 -> GordiasCleaningStrategy()
        17 -> ConnectivityUtils()
        18 -> EmptyHolder()
        19 -> DishAdvisorBuilder(scope.get<LabelResolver>(null, null))
        20 -> AttestationReporter(scope.get<TrackingDispatcher>(null, null))
        21 -> AttestationStore()
        22 -> SanityChecker()
        23 -> DehumidifierController()
        24 -> ApplianceCacheReader(scope.get<CacheManager>(null, null))
        25 -> AnalyticsHelper()
        26 -> UserManualProvider()
        27 -> ApplianceHandlers()
        28 -> ApplianceFootnote()
        else -> {
            // Unlike every other branch in this table, this one needs a call parameter: an
            // CalneTec at position 0.
            val model: CalneTec = parameters.get<CalneTec>(0)
            val labelResolver: LabelResolver = scope.get<LabelResolver>(null, null)
            // Any index outside 0 to 28 ends here, including negative ones: CoreDefinitions(29)
            // and CoreDefinitions(-1) both produce ApplianceLabels from the CalneTec at parameter
            // 0 and the scope's LabelResolver.
            ApplianceLabels(model, labelResolver)
        }
    }
}
