/*
 * Builds the objects behind a set of Koin definitions, with the integer index picking which type a
 * given instance constructs. Each branch pulls its constructor arguments from the resolving Scope
 * with scope.get and returns the new object as Any, so whoever registers a definition must pair
 * the right index with the type it expects. Several branches need types that other branches of
 * this class construct, so one resolution can set off others in a chain. Only the oven cavity
 * branch reads caller-supplied parameters; every other branch depends on the scope alone.
 */
package app.di6

import kotlin.jvm.functions.Function2
import app.appliance25.ApplianceFlowFactory
import app.appliance25.ClientHolder
import app.appliance25.CommandRunner
import app.appliance25.ExecutorHolder
import app.appliance25.FanLevelResolver
import app.appliance25.FilterEventTracker
import app.appliance25.ScheduledExecutorHolder
import com.ixretra.oneapp.care.appliance.feed.domain.usecases.UserFeedbackUseCase
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCycleDetails
import com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase.GetWarrantyDetailsCacheUseCase
import com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase.WarrantyInterstitialTriggerUseCase
import app.connectivity2.CacheManager
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import org.koin.core.scope.Scope
import app.cooking.cache.RecipeCache
import app.cooking.cache.RecipeInProgressCache
import app.device.TimeFormatter
import feed.FeedRepository
import app.feedback2.FeedbackRepository
import app.appliance.filter.ApplianceDataSource
import filter.ApplianceFilterSource
import filter.ApplianceFilterState
import app.appliance.filter.EvlaTorUpdater
import app.appliance.filter.ApplianceStateSource
import app.appliance.filter.DishSettingsSource
import filter.FilterTypeSource
import app.appliance.filter.RemoteStatusRepository
import app.appliance.filter.ScreenViewTracker
import hob.HobClient
import app.coroutines.HobManager
import app.hood.CavityComponent
import app.hood.ContextProvider
import hood.SourceHolder
import app.recipe2.HoodApplianceManager
import interstitial.WarrantyInterstitialCache
import app.loader.OvenController
import app.loader.RecipeRepository
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import org.koin.core.parameter.ParametersHolder
import appliance.programs.OvenProgramsUseCase
import app.recipes.CommandSender
import recipes.RecipeListUseCase
import recipes.RecipeStateRepository
import app.usage.CareLabelFormatter
import app.usage.ModeConfig
import app.usage.MonthHistoryFormatter
import Ui.UsageSummaryRepository
import app.viewmodel2.FlowViewModel
import cn.WarrantyDetailLoader

/**
 * The index is fixed at construction, so one instance always builds the same type on every call.
 * Registering several definitions means creating one instance per index.
 */
class ServiceDefinition2(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Dependencies are looked up at call time, not at registration, so the order in which
     * definitions are declared does not matter. Whether scope.get hands back a shared or a fresh
     * object depends on how each dependency is declared.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            // Needs a ModeConfig, which index 1 builds, so resolving this type first resolves that
            // one.
            0 -> {
                MonthHistoryFormatter(scope.get<TimeFormatter>(),
                        scope.get<LabelResolver>(),
                            scope.get<ModeConfig>())
            }
            1 -> {
                ModeConfig(scope.get<LabelResolver>(),
                        scope.get<TimeFormatter>())
            }
            2 -> {
                RecipeStateRepository(scope.get<RecipeCache>(),
                        scope.get<RecipeInProgressCache>())
            }
            // Forms a chain: GetCycleDetails needs MonthHistoryFormatter (index 0), and that needs
            // ModeConfig (index 1).
            3 -> {
                GetCycleDetails(scope.get<UsageSummaryRepository>(),
                        scope.get<MonthHistoryFormatter>())
            }
            4 -> {
                // Resolved in this order, passed in the opposite one
                val timeFormatter = scope.get<TimeFormatter>()
                val labelResolver = scope.get<LabelResolver>()
                CareLabelFormatter(labelResolver, timeFormatter)
            }
            5 -> {
                UserFeedbackUseCase(scope.get<FeedbackRepository>())
            }
            6 -> {
                SourceHolder(scope.get<TimeFormatter>())
            }
            7 -> {
                GetWarrantyDetailsCacheUseCase(scope.get<WarrantyDetailLoader>())
            }
            // Its dependencies include GetWarrantyDetailsCacheUseCase (index 7) and
            // WarrantyInterstitialCache (index 9), both of which this class builds.
            8 -> {
                WarrantyInterstitialTriggerUseCase(scope.get<FlowViewModel>(),
                        scope.get<GetWarrantyDetailsCacheUseCase>(),
                            scope.get<FeatureToggleManager>(),
                                scope.get<WarrantyInterstitialCache>())
            }
            9 -> {
                WarrantyInterstitialCache(scope.get<CacheManager>())
            }
            // Indices 10 to 13 and 16 each wrap the same HobManager type in a different holder.
            10 -> {
                ApplianceFlowFactory(scope.get<HobManager>())
            }
            11 -> {
                FanLevelResolver(scope.get<HobManager>())
            }
            12 -> {
                CommandRunner(scope.get<HobManager>())
            }
            13 -> {
                ScheduledExecutorHolder(scope.get<HobManager>())
            }
            14 -> {
                CommandSender(scope.get<OvenController>())
            }
            15 -> {
                FilterEventTracker(scope.get<TrackingDispatcher>())
            }
            16 -> {
                ExecutorHolder(scope.get<HobManager>())
            }
            // The SourceHolder argument is the type that index 6 builds from a TimeFormatter.
            17 -> {
                ContextProvider(scope.get<OvenProgramsUseCase>(),
                        scope.get<SourceHolder>())
            }
            18 -> {
                ClientHolder(scope.get<HobClient>())
            }
            19 -> {
                ApplianceStateSource(scope.get<HoodApplianceManager>())
            }
            20 -> {
                DishSettingsSource(scope.get<HoodApplianceManager>())
            }
            // Although FilterTypeSource takes no arguments, this branch still fails when no
            // HoodApplianceManager can be resolved, because of the lookup below.
            21 -> {
                // The manager is resolved but not passed to the constructor
                scope.get<HoodApplianceManager>()
                FilterTypeSource()
            }
            22 -> {
                ScreenViewTracker(scope.get<TrackingDispatcher>())
            }
            23 -> {
                ApplianceFilterState(scope.get<FlowViewModel>())
            }
            24 -> {
                ApplianceFilterSource(scope.get<HoodApplianceManager>())
            }
            25 -> {
                ApplianceDataSource(scope.get<FlowViewModel>())
            }
            26 -> {
                RecipeListUseCase(scope.get<RecipeRepository>())
            }
            // EvlaTorUpdater depends on ApplianceDataSource (index 25) and DishSettingsSource
            // (index 20).
            27 -> {
                EvlaTorUpdater(scope.get<ApplianceDataSource>(),
                        scope.get<DishSettingsSource>())
            }
            28 -> {
                // The caller must pass both parameters by position, status first and cavity
                // second, for example parametersOf(status, cavity). If either is missing, or the
                // two are swapped, resolution fails here instead of building a component.
                val status = params.elementAt<OvenStatus>(0, OvenStatus::class)
                val cavity = params.elementAt<OvenCavity>(1, OvenCavity::class)
                CavityComponent(scope.get<LabelResolver>(),
                        scope.get<TimeFormatter>(),
                            status,
                                cavity)
            }
            else -> {
                // This branch catches index 29 and also every other value, including negative or
                // oversized ones. A mistyped index therefore yields a RemoteStatusRepository
                // instead of an error.
                RemoteStatusRepository(scope.get<FeedRepository>())
            }
        }
    }
}
