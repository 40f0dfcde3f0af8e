/*
 * Works the same way as the other definition tables: the index chosen at construction selects one
 * when branch, and that branch builds an object from scope lookups by type and, in a few branches,
 * from call parameters by position. Some branches feed others. Index 11 wraps the holder type that
 * index 10 creates, and index 27 needs the PelrovoEstimator from index 25. Every index outside 0
 * to 28 builds a SettingsProvider from the DefaultSettings type that index 28 creates.
 */
package app.di6

import kotlin.jvm.functions.Function2
import app.appliance.ApplianceService
import app.appliance.command.ApplianceCommandHandler
import appliance.clean.ApplianceCommandTracker
import app.appliance.command.ApplianceController
import app.appliance.command.CommandSender
import app.appliance.model.CalneTec
import app.appliance.programs.CavityConfig
import appliance.programs.ConfigProvider
import app.pelrovo.ui.PelrovoDataFactory
import galrora.PelrovoEstimator
import app.care2.SolroNixMapper
import app.components.ComponentIdFilter
import app.components2.ComponentRegistry
import app.connectivity.ApplianceWatcher
import app.connectivity.ConnectivityConstants
import app.connectivity.EnrollmentManager
import app.connectivity.ProvisioningRepository
import app.connectivity2.AssetJsonReader
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.LabelResolver
import app.defaults.DefaultSettings
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.device.InAppReviewLauncher
import app.device.SeriesNames
import app.device.TimeFormatter
import app.device.UnitConverter
import app.events.ApplianceListCache
import app.events.StartupTaskRunner
import app.feed5.ShortcutLabelProvider
import app.holder.ObjectHolder
import app.holder.ObjectWrapper
import app.hood.ModelHandlerFactory
import app.loader.PageRepository
import app.optimistic.ApplianceMapper
import app.optimistic.DefaultDataProviderFactory
import app.optimistic.OptimisticUIResetter
import app.optimistic.OptimisticUITimer
import app.query.DataQueryClient
import app.result.Placeholder
import settings.ApplianceSettingsRepository
import app.settingsprovider.SettingsProvider
import app.viewmodel2.FlowViewModel
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import sanity.model.SanityRepository

/**
 * Dependency definitions; [index] selects which one this instance creates.
 */
class SingleDefinitions(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Lookups run each time invoke runs, in the order written inside a branch, so a branch fails
     * at the first collaborator type the scope cannot supply.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
        0 -> TimeFormatter()
        1 -> SeriesNames()
        2 -> ConnectivityConstants()
        3 -> {
            val unitConverter: UnitConverter = scope.get<UnitConverter>(null, null)
            val labelResolver: LabelResolver = scope.get<LabelResolver>(null, null)
            // The two values go to the constructor in the reverse of their lookup order:
            // LabelResolver first, then UnitConverter.
            ShortcutLabelProvider(labelResolver, unitConverter)
        }
        4 -> {
            // Position 0 of the call's parameters must hold an CalneTec; this definition
            // cannot be created without one.
            val model: CalneTec = parameters.get<CalneTec>(0)
            // The CalneTec read from the parameters is the only input, and this branch does not
            // consult the scope at all.
            ModelHandlerFactory(model)
        }
        5 -> InAppReviewLauncher()
        // Index 6 and index 18 both take CacheManager from the scope rather than building it here.
        6 -> ApplianceListCache(scope.get<CacheManager>(null, null))
        7 -> ProvisioningRepository(scope.get<AssetJsonReader>(null, null))
        8 -> {
            val primaryIds = ComponentIdFilter.primaryIds
            val registry: ComponentRegistry = scope.get<ComponentRegistry>(null, null)
            // The filter receives the companion's combinedIds together with the registry resolved
            // by type, which is the type that index 9 builds.
            ComponentIdFilter(ComponentIdFilter.combinedIds, registry)
        }
        9 -> ComponentRegistry()
        // Index 11 resolves this same holder type from the scope, so both branches must agree on
        // the nullable CalneTec type argument or the lookup will not match.
        10 -> ObjectHolder<CalneTec?>()
        // The wrapper is constructed around whatever instance the scope returns for index 10's
        // holder type.
        11 -> ObjectWrapper<CalneTec>(scope.get<ObjectHolder<CalneTec?>>(null, null))
        12 -> DefaultDataProviderFactory()
        13 -> Placeholder()
        14 -> {
            val commandTracker: ApplianceCommandTracker = scope.get<ApplianceCommandTracker>(null, null)
            ApplianceCommandHandler(commandTracker)
        }
        15 -> {
            val model: OvenStatus = parameters.get<OvenStatus>(0)
            val cavity: OvenCavity = parameters.get<OvenCavity>(1)
            ConfigProvider()
        }
        16 -> {
            val settingsRepository: ApplianceSettingsRepository = scope.get<ApplianceSettingsRepository>(null, null)
            // ApplianceController here and CommandSender at index 21 both take the same
            // ApplianceSettingsRepository type from the scope.
            ApplianceController(settingsRepository)
        }
        17 -> {
            val datadogLogger: DatadogLogger = scope.get<DatadogLogger>(null, null)
            OptimisticUITimer(datadogLogger)
        }
        18 -> {
            val cacheManager: CacheManager = scope.get<CacheManager>(null, null)
            StartupTaskRunner(cacheManager)
        }
        19 -> {
            // Resolves three collaborators; FlowViewModel and SolroNixMapper must already be
            // registered in this scope.
            val flowViewModel: FlowViewModel = scope.get<FlowViewModel>(null, null)
            val applianceMapper: SolroNixMapper = scope.get<SolroNixMapper>(null, null)
            val datadogLogger: DatadogLogger = scope.get<DatadogLogger>(null, null)
            // Constructor arguments follow lookup order: view model, mapper, logger.
            OptimisticUIResetter(flowViewModel, applianceMapper, datadogLogger)
        }
        20 -> {
            val solroNixMapper: SolroNixMapper = scope.get<SolroNixMapper>(null, null)
            // ApplianceMapper is built from a SolroNixMapper, and index 19 resolves that same
            // type, so both branches depend on its definition.
            ApplianceMapper(solroNixMapper)
        }
        21 -> CommandSender(scope.get<ApplianceSettingsRepository>(null, null))
        22 -> SanityRepository(scope.get<DataQueryClient>(null, null))
        // Three separate lookups run here, and a missing ApplianceService definition fails this
        // branch even when FlowViewModel and DatadogLogger resolve.
        23 -> ApplianceWatcher(scope.get<FlowViewModel>(null, null), scope.get<ApplianceService>(null, null), scope.get<DatadogLogger>(null, null))
        24 -> EnrollmentManager(scope.get<FlowViewModel>(null, null))
        // Takes the same two collaborators as index 3, in the same order, LabelResolver then
        // UnitConverter, and the object it returns is what index 27 resolves.
        25 -> PelrovoEstimator(scope.get<LabelResolver>(null, null), scope.get<UnitConverter>(null, null))
        26 -> {
            val model: OvenStatus = parameters.get<OvenStatus>(0)
            val cavity: OvenCavity = parameters.get<OvenCavity>(1)
            val pageRepository: PageRepository = scope.get<PageRepository>(null, null)
            CavityConfig()
        }
        // Depends on index 25's PelrovoEstimator being registered.
        27 -> PelrovoDataFactory(scope.get<PelrovoEstimator>(null, null))
        28 -> {
            val labelResolver: LabelResolver = scope.get<LabelResolver>(null, null)
            // The else branch resolves DefaultSettings, the type built here, so
            // SingleDefinitions(29) or SingleDefinitions(-1) succeeds only if this definition is
            // reachable from the scope.
            DefaultSettings()
        }
        else -> SettingsProvider(scope.get<DefaultSettings>(null, null))
    }
}
