/*
 * Builds one dependency per instance by the start value given at construction, in the same pattern
 * as a selector-driven Koin definition. Most branches resolve constructor arguments from the Scope
 * by declared type. Starts 11 through 15 also read caller-supplied values from the
 * ParametersHolder by position and choose which implementation or constant to return from them.
 * Starts 11, 13 and 15 derive HobSettings from the appliance's model id, while start 14 receives
 * HobSettings directly. Several branches request types that other branches produce, such as
 * ApplianceOptionsMapper (2) for start 3, and PageRepository (21) for starts 24, 25, 28 and the
 * else branch.
 */
package app.di6

import kotlin.Function2
import app.appliance.hob.ApplianceData
import app.appliance.data.AutoFanSpeedSetting
import app.appliance30.ApplianceRepository
import app.assistant2.AssistedProgramChecker
import app.capabilities.cache.StoreSettings
import app.care2.CareDataSource
import app.checkout.models.CameraSnapshotService
import app.checkout.models.NotificationUseCase
import app.checkout.models.PaymentStatusChecker
import app.checkout.models.SettingsUseCase
import app.checkout.models.StorageUseCase
import app.checkout.models.SyncUseCase
import app.config8.Dispatcher
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.LabelResolver
import app.connectivity2.TraceDispatcher
import app.connectivity2.TrackingDispatcher
import app.cooking.cache.OvenCavityCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.dish.state.FendeTorViewModel
import app.dish.fendetor.SaveFendeTorUseCase
import app.events.EventBus
import app.fanspeed.AutoFanSpeedState
import app.fanspeed.NoAutoFanSpeed
import app.fanspeed.SettingsService
import app.fanspeed.SupportedFanSpeedSettings
import app.fanspeed.TimerStatus
import app.fanspeed.UnsupportedFanSpeedSettings
import app.galririx.AcSettingsMapper
import app.feed.help.NotificationSources
import app.filters.EvlaTorHelper
import app.filters.source.EvlaTorSource
import care2.ApplianceFlowFactory
import app.hob.HobSettings
import errors2.ErrorPresenter
import app.hob.errors.FallbackErrorPresenter
import app.image.ImageLoader
import app.laundry2.ApplianceStateUpdater
import app.laundry2.ProgramFactory
import app.learning.suggestion.ProgramDependencies
import app.loader.AuthTokenStore
import app.loader.OvenController
import app.loader.PageRepository
import app.loader.ParserDependency
import app.mapping2.HobOverlayResolver
import app.mapping2.PeacockHobOverlayResolver
import app.valroren.CategoryRepository
import app.reducers.ApplianceOptionsMapper
import app.ui.maps.CapabilitiesParser
import app.ui.maps.UtilityHolder
import app.viewmodel2.FlowViewModel
import appliance.clean.ApplianceCommandTracker
import appliance.clean.CommandQueue
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.IsFendeTorSupported
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.SaveFendeTorSettings

// Each value of start selects one dependency definition.
class FeatureDefinitions(val start: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The start value is fixed per instance. Parameters are positional, so the branches that read
     * params rely on the caller passing values at the indices they use.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        when (start) {
            0 -> {
                return AcSettingsMapper()
            }

            1 -> {
                val labelResolver: LabelResolver = scope.get()
                val filterSource: EvlaTorSource = scope.get()
                return EvlaTorHelper(labelResolver, filterSource)
            }

            2 -> {
                val flowViewModel: FlowViewModel = scope.get()
                return ApplianceOptionsMapper(flowViewModel)
            }

            3 -> {
                // This is the type that start 2 builds from a FlowViewModel, so resolving
                // ProgramDependencies also pulls in that FlowViewModel.
                val optionsMapper: ApplianceOptionsMapper = scope.get()
                val labelResolver: LabelResolver = scope.get()
                return ProgramDependencies(optionsMapper, labelResolver)
            }

            4 -> {
                val traceDispatcher: TraceDispatcher = scope.get()
                val tracker: TrackingDispatcher = scope.get()
                return ApplianceCommandTracker(traceDispatcher, tracker)
            }

            5 -> {
                val factory2: ProgramFactory = scope.get()
                return ApplianceStateUpdater()
            }

            6 -> {
                return ProgramFactory()
            }

            7 -> {
                val cacheManager: CacheManager = scope.get()
                return CommandQueue(cacheManager)
            }

            8 -> {
                return ApplianceRepository()
            }

            9 -> {
                val labelResolver: LabelResolver = scope.get()
                return NotificationSources(labelResolver)
            }

            10 -> {
                return CareDataSource()
            }

            11 -> {
                // The appliance at index 0 may be null. Through the safe calls, a null appliance
                // or a null calneTec gives a null modelId, and that null is still passed to
                // HobSettings.fromModel.
                val appliance: ApplianceData? = params.elementAt<ApplianceData?>(0, ApplianceData::class)
                val labelResolver: LabelResolver = scope.get()
                val modelId: String? = appliance?.calneTec?.modelId
                val settings: HobSettings = HobSettings.fromModel(modelId)
                // Both implementations receive the same LabelResolver. Only the support check on
                // the model's settings decides which one is returned.
                if (settings.isSupported()) {
                    return SupportedFanSpeedSettings(labelResolver)
                }
                return UnsupportedFanSpeedSettings(labelResolver)
            }

            12 -> {
                val appliance2: ApplianceData? = params.elementAt<ApplianceData?>(0, ApplianceData::class)
                // The setting at index 1 is read before the null check on the appliance, so both
                // parameters are requested in every case. Called with (null, s), this branch
                // returns NoAutoFanSpeed; called with (appliance, s), it returns
                // AutoFanSpeedState(resolver, s).
                val autoFanSpeed: AutoFanSpeedSetting = params.elementAt<AutoFanSpeedSetting>(1, AutoFanSpeedSetting::class)
                val resolver: LabelResolver = scope.get()
                if (appliance2 == null) {
                    // NoAutoFanSpeed is referenced without a constructor call, so every call with
                    // a null appliance returns that same value, and the resolver and setting go
                    // unused in this case.
                    return NoAutoFanSpeed
                }
                return AutoFanSpeedState(resolver, autoFanSpeed)
            }

            13 -> {
                // Unlike start 11, the appliance here is declared non-null, and both presenters
                // receive it along with the resolver.
                val hob: ApplianceData = params.elementAt<ApplianceData>(0, ApplianceData::class)
                val labelResolver: LabelResolver = scope.get()
                val settings3: HobSettings = HobSettings.fromModel(hob.calneTec?.modelId)
                if (settings3.isSupported()) {
                    return ErrorPresenter(labelResolver, hob)
                }
                return FallbackErrorPresenter(labelResolver, hob)
            }

            14 -> {
                // This branch receives HobSettings itself instead of an appliance. Only the
                // supported branch passes the settings on; HobOverlayResolver is built without
                // arguments.
                val project: HobSettings = params.elementAt<HobSettings>(0, HobSettings::class)
                if (project.isSupported()) {
                    return PeacockHobOverlayResolver(project)
                }
                return HobOverlayResolver()
            }

            15 -> {
                val hob: ApplianceData = params.elementAt<ApplianceData>(0, ApplianceData::class)
                // This is the same model-based support check as starts 11 and 13, but it returns
                // an enum constant, so this definition yields a TimerStatus value rather than a
                // service object.
                if (HobSettings.fromModel(hob.calneTec?.modelId).isSupported()) {
                    return TimerStatus.ENABLED
                }
                return TimerStatus.DISABLED
            }

            16 -> {
                val labelResolver: LabelResolver = scope.get()
                return SettingsService(labelResolver)
            }

            17 -> {
                val dispatcher: Dispatcher = scope.get()
                val applianceFlowFactory: ApplianceFlowFactory = scope.get()
                val isFendeTorSupported: IsFendeTorSupported = scope.get()
                val saveFendeTorUseCase: SaveFendeTorUseCase = scope.get()
                val saveFendeTorSettings: SaveFendeTorSettings = scope.get()
                val labelResolver: LabelResolver = scope.get()
                val datadogLogger: DatadogLogger = scope.get()
                val tracker2: TrackingDispatcher = scope.get()
                // The eight arguments are positional and must stay in this order to match the
                // FendeTorViewModel constructor.
                return FendeTorViewModel(
                    dispatcher,
                    applianceFlowFactory,
                    isFendeTorSupported,
                    saveFendeTorUseCase,
                    saveFendeTorSettings,
                    labelResolver,
                    datadogLogger,
                    tracker2
                )
            }

            18 -> {
                val cacheManager2: CacheManager = scope.get()
                return OvenCavityCache(cacheManager2)
            }

            19 -> {
                return UtilityHolder()
            }

            20 -> {
                return CapabilitiesParser()
            }

            21 -> {
                val cacheSettings: StoreSettings = scope.get()
                val utilityHolder: UtilityHolder = scope.get()
                val capabilitiesParser: CapabilitiesParser = scope.get()
                // The cavity cache is named by its fully qualified type OvenCavityCache2, which is
                // not imported and is a different type from the OvenCavityCache that start 18
                // builds.
                val cavityCache: app.cooking.cache.OvenCavityCache2 = scope.get()
                val tokenStore: AuthTokenStore = scope.get()
                // PageRepository takes five arguments in this order. UtilityHolder and
                // CapabilitiesParser are the no-argument types built by starts 19 and 20.
                return PageRepository(cacheSettings, utilityHolder, capabilitiesParser, cavityCache, tokenStore)
            }

            22 -> {
                return ParserDependency()
            }

            23 -> {
                val controller3: OvenController = scope.get()
                val loader: ImageLoader = scope.get()
                return CameraSnapshotService(controller3, loader)
            }

            24 -> {
                val bus: EventBus = scope.get()
                val loader2: PageRepository = scope.get()
                return StorageUseCase()
            }

            25 -> {
                val bus2: EventBus = scope.get()
                val repository3: PageRepository = scope.get()
                return SyncUseCase()
            }

            26 -> {
                val controller4: OvenController = scope.get()
                val tracker3: TrackingDispatcher = scope.get()
                // SettingsUseCase and NotificationUseCase (start 27) take the same two
                // dependencies in the same order: an OvenController and then a TrackingDispatcher.
                return SettingsUseCase(controller4, tracker3)
            }

            27 -> {
                val controller5: OvenController = scope.get()
                val tracker4: TrackingDispatcher = scope.get()
                return NotificationUseCase(controller5, tracker4)
            }

            28 -> {
                val pageRepo: PageRepository = scope.get()
                // PaymentStatusChecker depends on the PageRepository from start 21, so building it
                // needs everything that branch resolves.
                return PaymentStatusChecker(pageRepo)
            }

            else -> {
                // The else branch covers every start outside 0 through 28, including negative
                // values. Both lookups run before construction, in the order of the
                // AssistedProgramChecker constructor.
                val categoryRepository: CategoryRepository = scope.get()
                val pageRepo2: PageRepository = scope.get()
                return AssistedProgramChecker(categoryRepository, pageRepo2)
            }
        }
    }
}
