/*
 * Builds one of 29 dependency objects for a Koin scope, picked by a fixed integer index. Each
 * instance stands for a single definition and is called as a two-argument function with the
 * resolving Scope and a ParametersHolder. On each call the chosen branch pulls the constructor
 * arguments from that scope by type and returns the new object. Several branches share
 * dependencies such as AuthRepository, CacheManager and ApplianceCommandClient, so these must be
 * resolvable in the scope before any branch that needs them runs.
 */
package app.di6

import app.appliance.CalneTecRepository
import app.appliance.ApplianceListLoader
import app.appliance.info.CalneTecSource
import app.appliance19.ApplianceCommandClient
import app.auth2.AuthRepository
import app.provisioning.ProvisioningRepository
import appliance.update.request.ApplianceFetcher
import app.care.featureflag.CareFeatureRepositoryImpl
import app.connectivity2.AppContext
import app.connectivity2.AssetJsonReader
import app.connectivity2.CacheManager
import app.connectivity2.FeatureToggleManager
import app.connectivity2.TraceDispatcher
import app.storage.StorageModeProvider
import wellbeing.ApplianceDataSource
import app.dashboard.DashboardRepository
import app.ac.EntityConverter
import app.ac.VacuumStateUpdater
import app.coroutines.HobManager
import app.coroutines.SourceHolder
import app.cache.StepCache
import app.cache.TimedCache
import app.chat.AuthConfig
import app.sync.AuthHeaderProvider
import app.drytime.DorreVoTimeRepository
import dwyw.repo.DwywParametersRepository
import app.capabilities.cache.CapabilitiesRepository
import app.capabilities.cache.StoreSettings
import app.advisor.network.AdvisorSearchClient
import app.advisor.network.ClothingRepository
import app.fridge.state.FridgeStateMapper
import fridge.FridgeFilterRepository
import fridge.FridgeRepository
import fridge.data.FridgeDataSource
import fridge.data.FridgeFilterDataSource
import memorymap.gordias.GordiasMemoryMapRepository
import app.cleaning.AltaRoRepository
import app.features.FeatureToggles
import app.flow.FlowDataSource
import app.store.VelriBexRepository
import app.recipe2.HoodApplianceManager
import hood.state.HoodStateMapper
import app.coroutine.HoodEvsaTecPreferences
import device.state.DeviceStateMapper
import app.appliance.adapter.MenuResources
import app.stepper.StepperLogger
import app.flow4.ProgramAssistantRepository
import app.velribex.suggestions.ProgramAssistant
import app.cooking.cache.ActionChannel
import Ui.UsageAdvisorApi
import Ui.UsageSummaryRepository
import app.recipe.AttestValidator
import app.recipe.AttestVerifier
import app.energy.hero.HeroRepository
import app.energy.hero.SchedulerRepository
import appliance.clean.CommandQueue
import app.suggestion.LormeLixPolicy
import app.cleaning2.CleaningMapBuilder
import app.cleaningmap.CleaningMapCache
import app.zalbelio.remote.ZalbeLioRemoteSource
import app.remote2.CleaningMapRepository
import app.taste.TasteStore
import app.routine.RoutineRepository
import app.routine.RoutineRepository2
import app.routines.RoutineGateway
import app.routines.RoutineRemoteSource
import app.routine2.RoutineStore
import app.tasks.effects.RoutineActionHandler
import app.socket2.SocketServiceImpl
import app.viewmodel2.FlowViewModel
import app.logging4.ApplianceIssueReporter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

/**
 * The index is fixed at construction and alone decides which object invoke returns, so one
 * dispatcher class can back many definitions; indexes 0 to 28 have their own branches and any
 * other value, negative ones included, falls through to the final branch.
 */
class DefinitionDispatcher2(val index: Int) : Function2<Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any): Any {
        val `$this$single` = p1 as Scope
        val it = p2 as ParametersHolder
        // Every get call passes a null qualifier and null parameters, so it resolves the
        // unqualified definition for that class in this scope; if no such definition exists Koin
        // throws and nothing is built for that index.
        return when (index) {
            // For example, index 0 resolves ApplianceCommandClient and then AuthRepository, in
            // that order, and passes them to ProvisioningRepository in the same order.
            0 -> ProvisioningRepository(`$this$single`.get(ApplianceCommandClient::class, null, null), `$this$single`.get(AuthRepository::class, null, null))
            1 -> CalneTecRepository(`$this$single`.get(CalneTecSource::class, null, null), `$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(ApplianceFetcher::class, null, null))
            2 -> {
                // reads the class's static field before the instance is built
                CareFeatureRepositoryImpl.lock
                CareFeatureRepositoryImpl(`$this$single`.get(CacheManager::class, null, null), `$this$single`.get(FeatureToggleManager::class, null, null), `$this$single`.get(StorageModeProvider::class, null, null))
            }
            3 -> DashboardRepository(`$this$single`.get(ApplianceDataSource::class, null, null), `$this$single`.get(ApplianceListLoader::class, null, null), `$this$single`.get(VacuumStateUpdater::class, null, null), `$this$single`.get(EntityConverter::class, null, null))
            // The first five arguments here, from AuthRepository through FlowViewModel, are
            // resolved in the same order as the first five of HoodApplianceManager at index 16,
            // followed by StoreSettings.
            4 -> HobManager(`$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(ApplianceCommandClient::class, null, null), `$this$single`.get(SocketServiceImpl::class, null, null), `$this$single`.get(TraceDispatcher::class, null, null), `$this$single`.get(FlowViewModel::class, null, null), `$this$single`.get(StoreSettings::class, null, null))
            5 -> SourceHolder(`$this$single`.get(FeatureToggleManager::class, null, null))
            // This branch and indexes 25, 28 and the final branch call no-argument constructors,
            // so they never touch the scope and cannot fail on resolution.
            6 -> TimedCache()
            7 -> AuthHeaderProvider(`$this$single`.get(AuthConfig::class, null, null), `$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(CacheManager::class, null, null), `$this$single`.get(AppContext::class, null, null))
            8 -> DorreVoTimeRepository(`$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(DwywParametersRepository::class, null, null))
            // The explicit type argument names the same class as the first argument, so the result
            // type matches the ApplianceIssueReporter constructor parameter.
            9 -> CapabilitiesRepository(`$this$single`.get(ApplianceFetcher::class, null, null), `$this$single`.get(CacheManager::class, null, null), `$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(FeatureToggleManager::class, null, null), `$this$single`.get(AssetJsonReader::class, null, null), `$this$single`.get<ApplianceIssueReporter>(ApplianceIssueReporter::class, null, null))
            10 -> ClothingRepository(`$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(AdvisorSearchClient::class, null, null))
            11 -> FridgeRepository(`$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(FridgeStateMapper::class, null, null), `$this$single`.get(FridgeDataSource::class, null, null))
            12 -> AltaRoRepository(`$this$single`.get(GordiasMemoryMapRepository::class, null, null), `$this$single`.get(AuthRepository::class, null, null))
            13 -> FridgeFilterRepository(`$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(FridgeStateMapper::class, null, null), `$this$single`.get(FridgeFilterDataSource::class, null, null))
            // The argument is a literal and not taken from the scope, so every call with this
            // index builds FeatureToggles from the same value.
            14 -> FeatureToggles(0)
            15 -> VelriBexRepository(`$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(FlowDataSource::class, null, null))
            // StepCache is one of the dependencies resolved here, and this dispatcher builds
            // StepCache itself at index 18 from a StepperLogger, so that definition must be
            // resolvable whenever index 16 runs.
            16 -> HoodApplianceManager(`$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(ApplianceCommandClient::class, null, null), `$this$single`.get(SocketServiceImpl::class, null, null), `$this$single`.get(TraceDispatcher::class, null, null), `$this$single`.get(FlowViewModel::class, null, null), `$this$single`.get(HoodStateMapper::class, null, null), `$this$single`.get(StoreSettings::class, null, null), `$this$single`.get(StepCache::class, null, null), `$this$single`.get(HoodEvsaTecPreferences::class, null, null))
            17 -> {
                // dependencies are resolved but only the resources instance is returned
                val authRepository: AuthRepository = `$this$single`.get(AuthRepository::class, null, null)
                // Each lookup in this block can still throw if its definition is missing, so all
                // eight types must resolve even though none of them reaches the returned
                // MenuResources.
                val commandClient: ApplianceCommandClient = `$this$single`.get(ApplianceCommandClient::class, null, null)
                val socketService: SocketServiceImpl = `$this$single`.get(SocketServiceImpl::class, null, null)
                val traceDispatcher: TraceDispatcher = `$this$single`.get(TraceDispatcher::class, null, null)
                val flowViewModel: FlowViewModel = `$this$single`.get(FlowViewModel::class, null, null)
                val storeSettings: StoreSettings = `$this$single`.get(StoreSettings::class, null, null)
                val stepCache: StepCache = `$this$single`.get(StepCache::class, null, null)
                val deviceStateMapper: DeviceStateMapper = `$this$single`.get(DeviceStateMapper::class, null, null)
                // MenuResources is built from a literal and takes nothing from the scope, so the
                // lookups above do not change the object returned.
                val menuResources = MenuResources(0)
                HashMap<Any, Any>()
                HashMap<Any, Any>()
                menuResources
            }
            // StepCache needs only a StepperLogger from the scope, which keeps it cheap to build
            // ahead of the managers at indexes 16 and 17 that resolve it.
            18 -> StepCache(`$this$single`.get(StepperLogger::class, null, null))
            19 -> ProgramAssistantRepository(`$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(ProgramAssistant::class, null, null))
            20 -> ActionChannel(`$this$single`.get(CacheManager::class, null, null))
            21 -> UsageSummaryRepository(`$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(UsageAdvisorApi::class, null, null), `$this$single`.get(CacheManager::class, null, null))
            22 -> AttestValidator(`$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(AttestVerifier::class, null, null))
            23 -> SchedulerRepository(`$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(HeroRepository::class, null, null), `$this$single`.get(CommandQueue::class, null, null), `$this$single`.get(LormeLixPolicy::class, null, null))
            24 -> CleaningMapRepository(`$this$single`.get(ZalbeLioRemoteSource::class, null, null), `$this$single`.get(AuthRepository::class, null, null), `$this$single`.get(CleaningMapCache::class, null, null), `$this$single`.get(CleaningMapBuilder::class, null, null))
            25 -> TasteStore()
            // RoutineRepository takes a RoutineGateway while RoutineRepository2 at the next index
            // takes a RoutineRemoteSource, so the two classes draw on different scope definitions.
            26 -> RoutineRepository(`$this$single`.get(RoutineGateway::class, null, null))
            27 -> RoutineRepository2(`$this$single`.get(RoutineRemoteSource::class, null, null))
            // RoutineStore is constructed empty at index 28, in the same way as TasteStore at 25.
            28 -> RoutineStore()
            else -> RoutineActionHandler()
        }
    }
}
