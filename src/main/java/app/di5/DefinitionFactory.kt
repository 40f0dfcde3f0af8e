/*
 * Supplies the bodies of Koin definitions through one class: its invoke takes the resolving Scope
 * and the caller's ParametersHolder and builds the object picked by the index fixed at
 * construction. Most branches pull every constructor dependency from the scope by type with no
 * qualifier and pass them straight into a constructor, and two branches also read positional
 * call-time parameters. Each index must stay paired with the class it is registered under, as in
 * AppModules, where index 1 is declared as StateReducer and index 0 is kept in coreDefinitions.
 * Any index without its own branch, such as a negative one or one above 28, builds a
 * ModeSettingsIconMapper.
 */
package app.di5

import app.ac.AcFactory
import app.ac.AirPurifierModeMapper
import app.ac.AirPurifierStateMapper
import app.ac.ApplianceStateMapper
import app.ac.DeviceStateMapper
import app.ac.EntityConverter
import app.ac.MapDataConverter
import app.dalvolia.AirDimensionAdapter
import app.dalvolia.DalvoLiaStateMapper
import app.dalvolia.ApplianceDisplayProvider
import app.dalvolia.ClimateStateFactory
import app.dalvolia.RobotStateMapper
import app.dalvolia.VacuumStatusHelper
import app.appliance.ApplianceEventStore as Appliance
import app.appliance.ApplianceListLoader
import app.appliance.ApplianceService
import app.appliance.ApplianceSource as AvailableLanguagesContinuation
import app.appliance.PreferencesStoreHolder
import app.appliance.ScopedRepositoryA as ScopedRepository
import app.appliance.SettingsStoreHolder
import app.appliance.WifiService
import appliance.clean.ApplianceCommandTracker
import app.appliance.state.ApplianceStateConverter
import app.appliance28.ApplianceIconList
import app.appliance28.BasicIconMapper
import app.appliance28.CleanSettingsItems
import app.appliance28.DeviceFavoriteMapper
import app.appliance28.ModeSettingsIconMapper
import app.appliance30.ApplianceRepository
import app.evlator.ApplianceComponentFilter
import appliance.oven.CavityPosition as ApplianceArgs
import appliance.oven.OvenStatus as ProgramArgs
import app.auth2.AuthRepository
import app.checkout.models.HoodCavity
import app.cleaning2.CleaningMapBuilder
import app.components.OmComponent
import app.connectivity.ConnectivityListener
import app.connectivity.EnrolmentProviderRepository
import app.connectivity.ErrorActionResolver
import app.connectivity.LogWriter
import app.connectivity.ProvisioningLoader
import app.connectivity.ProvisioningRepository
import app.connectivity.ProvisioningStateLoader
import app.connectivity.RetryProvisioningStore
import app.connectivity2.ApiClient
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.cooking.status.AddWaterStatus
import org.koin.core.scope.Scope
import activity.ActivityProvider as DeviceSettingsHolder
import app.device.TimeFormatter
import app.device.UnitConverter
import app.device.mapping.FanStateMapper
import app.device.mapping.RvcTaskMapper
import app.device.state.DeviceStateFormatter
import app.galririx.GalriRixRules as GalriRixSettings
import app.fridge.state.FridgeStateMapper
import app.fridge.state.HandlerResolver
import kotlin.Function2
import app.helpers.ModuleHelper
import app.home.HomeViewModel
import app.laundry2.ApplianceStateUpdater
import app.laundry2.ProgramFactory
import app.lists.ListFactory
import org.koin.core.parameter.ParametersHolder
import app.payments.ops.ProgramItemMerger
import app.recipe.update.RecipeUpdateStep
import app.reducers.ApplianceOptionsMapper
import app.requests.ApplianceRequest
import app.sensor.CookingRepository
import app.setup2.SetupActionProcessor
import app.setup2.StateReducer
import app.serialization.JsonCodec2 as ApplianceStateSource
import app.stepper.StepperLogger
import app.ui.maps.MapItemFactory
import app.ui.maps.ProgramMapper
import app.viewmodel2.FlowViewModel
import app.wellbeing.WellbeingScheduleEditor

// Definition bodies of the dependency modules; [index] selects which one is built.
class DefinitionFactory(
  private val index: Int
) : Function2<Scope, ParametersHolder, Any?> {
  /**
   * Evaluates a single when over index, so one call yields one object. Nothing is cached here, so
   * whether repeated resolutions share an instance depends on how the definition is registered,
   * not on this method. Each scope.get resolves the default definition of the requested type, and
   * Koin throws if none is registered. Arguments are evaluated left to right, so a branch fails at
   * its first missing dependency, before its constructor runs.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Any? {
      return when (index) {
          // The returned object is whatever ListFactory.create yields for the
          // SetupActionProcessor, not the processor itself, so the class this index is registered
          // under has to match create's result.
          0 -> {
              // Several dependencies here are imported under aliases, and scope.get looks them up
              // by the real class: DeviceSettingsHolder, for example, needs a definition
              // registered for activity.ActivityProvider.
              ListFactory.create(
                  SetupActionProcessor(
                      scope.get<SettingsStoreHolder>(SettingsStoreHolder::class, null, null) as SettingsStoreHolder,
                      scope.get<RecipeUpdateStep>(RecipeUpdateStep::class, null, null) as RecipeUpdateStep,
                      scope.get<DeviceSettingsHolder>(DeviceSettingsHolder::class, null, null) as DeviceSettingsHolder,
                      scope.get<WifiService>(WifiService::class, null, null) as WifiService,
                      scope.get<ScopedRepository>(ScopedRepository::class, null, null) as ScopedRepository,
                      scope.get<TrackingDispatcher>(TrackingDispatcher::class, null, null) as TrackingDispatcher,
                      scope.get<AvailableLanguagesContinuation>(AvailableLanguagesContinuation::class, null, null) as AvailableLanguagesContinuation,
                      scope.get<ApplianceService>(ApplianceService::class, null, null) as ApplianceService,
                      scope.get<FeatureToggleManager>(FeatureToggleManager::class, null, null) as FeatureToggleManager
                  )
              )
          }
          // Takes nothing from the scope. AppModules registers this index for StateReducer with
          // ServiceScope.Singleton.
          1 -> {
              StateReducer()
          }
          // Branches 2, 3, 5 and 6 all draw on FlowViewModel, and branches 3 and 4 both take
          // CacheManager, so changing either registration reaches several of these objects at
          // once.
          2 -> {
              ProvisioningStateLoader(
                  scope.get<FlowViewModel>(FlowViewModel::class, null, null) as FlowViewModel,
                  scope.get<PreferencesStoreHolder>(PreferencesStoreHolder::class, null, null) as PreferencesStoreHolder,
                  scope.get<ApplianceListLoader>(ApplianceListLoader::class, null, null) as ApplianceListLoader,
                  scope.get<Appliance>(Appliance::class, null, null) as Appliance,
                  scope.get<ProvisioningRepository>(ProvisioningRepository::class, null, null) as ProvisioningRepository
              )
          }
          3 -> {
              LogWriter(
                  scope.get<FlowViewModel>(FlowViewModel::class, null, null) as FlowViewModel,
                  scope.get<CacheManager>(CacheManager::class, null, null) as CacheManager
              )
          }
          4 -> {
              RetryProvisioningStore(
                  scope.get<CacheManager>(CacheManager::class, null, null) as CacheManager
              )
          }
          5 -> {
              ProvisioningLoader(
                  scope.get<FlowViewModel>(FlowViewModel::class, null, null) as FlowViewModel
              )
          }
          6 -> {
              ErrorActionResolver(
                  scope.get<FlowViewModel>(FlowViewModel::class, null, null) as FlowViewModel
              )
          }
          // ConnectivityListener and AuthRepository are used by no other branch, so their
          // registrations matter only to this object.
          7 -> {
              EnrolmentProviderRepository(
                  scope.get<ConnectivityListener>(ConnectivityListener::class, null, null) as ConnectivityListener,
                  scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository
              )
          }
          // VacuumStatusHelper is shared with branches 10 and 11, and LabelResolver together with
          // TimeFormatter also feeds branches 19 and 26.
          8 -> {
              RvcTaskMapper(
                  scope.get<VacuumStatusHelper>(VacuumStatusHelper::class, null, null) as VacuumStatusHelper,
                  scope.get<LabelResolver>(LabelResolver::class, null, null) as LabelResolver,
                  scope.get<TimeFormatter>(TimeFormatter::class, null, null) as TimeFormatter
              )
          }
          // Branch 21 asks the scope for an AcFactory and a ClimateStateFactory, so it resolves
          // only if definitions for those types are registered, for example one backed by this
          // index for AcFactory.
          9 -> {
              AcFactory(
                  scope.get<ClimateStateFactory>(ClimateStateFactory::class, null, null) as ClimateStateFactory,
                  scope.get<GalriRixSettings>(GalriRixSettings::class, null, null) as GalriRixSettings,
                  scope.get<DatadogLogger>(DatadogLogger::class, null, null) as DatadogLogger
              )
          }
          10 -> {
              EntityConverter(
                  scope.get<CleaningMapBuilder>(CleaningMapBuilder::class, null, null) as CleaningMapBuilder,
                  scope.get<VacuumStatusHelper>(VacuumStatusHelper::class, null, null) as VacuumStatusHelper,
                  scope.get<DatadogLogger>(DatadogLogger::class, null, null) as DatadogLogger
              )
          }
          // Takes the same CleaningMapBuilder, VacuumStatusHelper and DatadogLogger as branch 10,
          // plus HomeViewModel and ApiClient placed between them.
          11 -> {
              MapDataConverter(
                  scope.get<CleaningMapBuilder>(CleaningMapBuilder::class, null, null) as CleaningMapBuilder,
                  scope.get<VacuumStatusHelper>(VacuumStatusHelper::class, null, null) as VacuumStatusHelper,
                  scope.get<HomeViewModel>(HomeViewModel::class, null, null) as HomeViewModel,
                  scope.get<ApiClient>(ApiClient::class, null, null) as ApiClient,
                  scope.get<DatadogLogger>(DatadogLogger::class, null, null) as DatadogLogger
              )
          }
          // ApplianceRepository is also the only dependency of branch 18, so both objects receive
          // whatever that single unqualified definition yields.
          12 -> {
              ApplianceRequest(
                  scope.get<ApplianceCommandTracker>(ApplianceCommandTracker::class, null, null) as ApplianceCommandTracker,
                  scope.get<StepperLogger>(StepperLogger::class, null, null) as StepperLogger,
                  scope.get<ApplianceStateUpdater>(ApplianceStateUpdater::class, null, null) as ApplianceStateUpdater,
                  scope.get<ProgramFactory>(ProgramFactory::class, null, null) as ProgramFactory,
                  scope.get<ApplianceRepository>(ApplianceRepository::class, null, null) as ApplianceRepository
              )
          }
          13 -> {
              MapItemFactory(
                  scope.get<HandlerResolver>(HandlerResolver::class, null, null) as HandlerResolver
              )
          }
          14 -> {
              // Position 0 of the call-time parameters must hold an ApplianceArgs. A HoodCavity
              // can therefore only come from a request that passes parametersOf with that value
              // first. Koin's elementAt throws when fewer values are passed, and the cast throws
              // when another type sits in that position.
              val applianceArgs = params.elementAt(0, ApplianceArgs::class) as ApplianceArgs
              HoodCavity(
                  scope.get<UnitConverter>(UnitConverter::class, null, null) as UnitConverter,
                  applianceArgs
              )
          }
          // Takes no dependencies, and every instance this branch builds gets the same constant
          // argument.
          15 -> {
              ProgramItemMerger(0)
          }
          16 -> {
              // Returns the existing ProgramMapper instance rather than constructing one, so every
              // resolution of this index yields that same object whatever the registration scope.
              ProgramMapper
          }
          17 -> {
              OmComponent()
          }
          18 -> {
              FridgeStateMapper(
                  scope.get<ApplianceRepository>(ApplianceRepository::class, null, null) as ApplianceRepository
              )
          }
          19 -> {
              FanStateMapper(
                  scope.get<LabelResolver>(LabelResolver::class, null, null) as LabelResolver,
                  scope.get<TimeFormatter>(TimeFormatter::class, null, null) as TimeFormatter
              )
          }
          20 -> {
              // Resolved but not passed on.
              scope.get<LabelResolver>(LabelResolver::class, null, null) as LabelResolver
              ModuleHelper()
          }
          // ApplianceStateMapper is requested for the first, fourth and fifth arguments. All three
          // come from the same unqualified definition, so they are distinct objects only if that
          // definition builds a new one per request.
          21 -> {
              WellbeingScheduleEditor(
                  scope.get<ApplianceStateMapper>(ApplianceStateMapper::class, null, null) as ApplianceStateMapper,
                  scope.get<AirPurifierStateMapper>(AirPurifierStateMapper::class, null, null) as AirPurifierStateMapper,
                  scope.get<AirPurifierModeMapper>(AirPurifierModeMapper::class, null, null) as AirPurifierModeMapper,
                  scope.get<ApplianceStateMapper>(ApplianceStateMapper::class, null, null) as ApplianceStateMapper,
                  scope.get<ApplianceStateMapper>(ApplianceStateMapper::class, null, null) as ApplianceStateMapper,
                  scope.get<ApplianceDisplayProvider>(ApplianceDisplayProvider::class, null, null) as ApplianceDisplayProvider,
                  scope.get<AcFactory>(AcFactory::class, null, null) as AcFactory,
                  scope.get<DeviceStateMapper>(DeviceStateMapper::class, null, null) as DeviceStateMapper,
                  scope.get<ClimateStateFactory>(ClimateStateFactory::class, null, null) as ClimateStateFactory,
                  scope.get<AirDimensionAdapter>(AirDimensionAdapter::class, null, null) as AirDimensionAdapter,
                  scope.get<DalvoLiaStateMapper>(DalvoLiaStateMapper::class, null, null) as DalvoLiaStateMapper
              )
          }
          22 -> {
              ApplianceStateConverter(
                  scope.get<ApplianceStateSource>(ApplianceStateSource::class, null, null) as ApplianceStateSource
              )
          }
          // UnitConverter also feeds branches 14 and 27, so all three objects see the same
          // unqualified definition.
          23 -> {
              DeviceStateFormatter(
                  scope.get<UnitConverter>(UnitConverter::class, null, null) as UnitConverter
              )
          }
          24 -> {
              DeviceFavoriteMapper(
                  scope.get<FlowViewModel>(FlowViewModel::class, null, null) as FlowViewModel,
                  scope.get<ApplianceComponentFilter>(ApplianceComponentFilter::class, null, null) as ApplianceComponentFilter,
                  scope.get<ApplianceOptionsMapper>(ApplianceOptionsMapper::class, null, null) as ApplianceOptionsMapper
              )
          }
          // RobotStateMapper is taken only here. LabelResolver is the most shared dependency in
          // this method, resolved by branches 8, 19, 20, 25, 26, 27 and 28 and by the fallback.
          25 -> {
              CleanSettingsItems(
                  scope.get<RobotStateMapper>(RobotStateMapper::class, null, null) as RobotStateMapper,
                  scope.get<LabelResolver>(LabelResolver::class, null, null) as LabelResolver
              )
          }
          26 -> {
              ApplianceIconList(
                  scope.get<LabelResolver>(LabelResolver::class, null, null) as LabelResolver,
                  scope.get<FlowViewModel>(FlowViewModel::class, null, null) as FlowViewModel,
                  scope.get<CookingRepository>(CookingRepository::class, null, null) as CookingRepository,
                  scope.get<TimeFormatter>(TimeFormatter::class, null, null) as TimeFormatter
              )
          }
          27 -> {
              BasicIconMapper(
                  scope.get<LabelResolver>(LabelResolver::class, null, null) as LabelResolver,
                  scope.get<UnitConverter>(UnitConverter::class, null, null) as UnitConverter
              )
          }
          28 -> {
              // Two positional parameters are read: position 0 must be a ProgramArgs and position
              // 1 an ApplianceArgs. This is the reverse of how branch 14 uses position 0, so
              // callers must pass them in exactly this order, as in parametersOf(programArgs,
              // applianceArgs). Swapping them makes the first cast throw.
              val programArgs = params.elementAt(0, ProgramArgs::class) as ProgramArgs
              val applianceArgs = params.elementAt(1, ApplianceArgs::class) as ApplianceArgs
              AddWaterStatus(
                  scope.get<LabelResolver>(LabelResolver::class, null, null) as LabelResolver,
                  programArgs,
                  applianceArgs
              )
          }
          else -> {
              // Resolved but not passed on.
              scope.get<LabelResolver>(LabelResolver::class, null, null) as LabelResolver
              ModeSettingsIconMapper()
          }
      }
  }
}
