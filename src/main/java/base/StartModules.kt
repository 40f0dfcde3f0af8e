// The start's Koin modules, as branch 13 of app.di.lambdas.SemanticsBlock names them; OneApp loads
// them in that order (app.di.modules.StartModules). Each definition builds a class of the program.
package base

import app.appliance.filter.ApplianceCache
import app.appliance.filter.HoodRepository
import app.camera.snapshot.DetailViewModel
import app.checkout.models.CameraSnapshotService
import app.light.LightViewModel
import app.services.BillingService
import app.setup2.BleController
import links.LinkViewModel
import app.connectivity.PlatformBluetoothService
import app.image.ImageLoader
import app.recipe2.HoodApplianceManager
import sanity.model.SanityRepository
import account.AccountManager
import app.ac.commands.ApplianceController
import app.ac.commands.ProfileViewModel
import app.actions6.OvenProgramsViewModel2
import app.alarms.AlarmController
import app.analytics.Analytics
import app.analytics3.ApplianceRepository
import app.api.AppEnvironment
import app.appliance.ApplianceListLoader
import app.appliance.filter.ApplianceDataSource
import app.appliance.filter.OdorSource
import app.appliance.model.EvlaTor
import app.appliance21.MessageViewModel
import app.appliance21.OvenViewModel
import app.appliance25.CommandRunner
import app.appliance25.FilterEventTracker
import app.appliance25.ScheduledExecutorHolder
import app.articles.ArticleRepository
import app.auth.gigya.GigyaInitializer
import app.calletec.SavingTemperatureViewModel
import app.camera.control.CameraController
import app.camera.data.CameraRepository
import app.capabilities.CavityCapabilityChecker
import app.capabilities.CavityModeProvider
import app.capabilities.cache.CapabilitiesRepository
import app.cavity.CavityCommandRepository
import app.checkout.models.AccountUseCase
import app.comments.TaskViewModel
import app.connectivity.ApplianceWatcher
import app.connectivity.EnvironmentRepository
import app.config.BuildSettings
import autobreeze.AutoBreezeSettings
import hob.Hob
import app.connectivity.MobileDataChecker
import app.provisioning4.LocalNetworkPermissionChecker
import app.connectivity.ProvisioningLoader
import app.connectivity2.StringResolver
import app.cooking.CookingService
import app.cooking.RecipeProgressProvider
import app.cooking.lookup.ProbeRangeSource
import app.cooking.lookup.ProgramFilter
import app.cooking.lookup.ProgramLookup
import app.cooking.lookup.ProteinTypeFilter
import app.cooking.status.ServiceCodeText
import app.core.AppConfig
import app.coroutine.HoodEvsaTecPreferences
import app.coroutine4.HouseholdScreenState
import app.dalvolia.ApplianceStateMapper
import app.data.RecipeOptimizerRepository
import app.dehumidifier.FilterGuideFactory
import app.dehumidifier.FilterSetFactory
import app.device.ProfileService
import app.devices.DeviceSource
import app.events.StoredAppliancesCache
import app.execution.CommandStateMachine
import app.fan.data.FanDetailsRepository
import app.fan.data.FanSettingsRepository
import app.fan.data.FanStatusRepository
import app.flow3.ApplianceFetcher
import app.flow8.DetailViewModel as Flow8DetailViewModel
import app.flow8.SearchViewModel
import app.flow8.SourceResolver
import app.flow8.SplashViewModel
import app.holiday.HolidayModeFormatter
import app.holiday.HolidayModeTextProvider
import app.home.HomeViewModel
import app.hood.ContextProvider
import app.hood.OvenCavityScope
import app.imprint.ImprintViewModel
import app.map3.RoomMapEditorB
import app.mapping2.HobOverlayResolver
import app.monitoring.UsageTracker
import app.optimistic.MelroZaUpdater
import app.optimistic.OptimisticApplianceUpdater
import app.optimistic.OptimisticUIResetter
import app.optimistic.OptimisticUITimer
import app.oven.cavity.BannerViewModel
import app.oven.cavity.OvenCavityBottomViewModel
import app.oven.cavity.OvenSettingsViewModel
import app.pickers.DurationOptionsFactory
import app.programs.ProgramChecker
import app.provisioning5.ProvisioningDispatcher
import app.refresh2.ActionHandler
import app.result.StateMachineValidator
import app.room.lookup.ProbeRepository
import app.rvc.RvcSettings
import app.rvc.SelfCleanSupport
import app.screens2.CavityControlsViewModel2
import app.screens2.DurationFactory
import app.sensor.CookingRepository
import app.settings.OvenSettingsRepository
import app.settings.OvenSettingsStore
import app.sorting.ApplianceSortOrder
import app.tasks.screen.TasksViewModel
import app.texts.CavityImageProvider
import app.texts.CavitySubtitleProvider
import app.timer2.OvenApiClient
import app.timer2.SearchRepository
import app.token.cache.SourcesFetcher
import app.tuple.Preferences
import app.ui.webshop.WebShopViewModel
import app.ui11.SessionRepository
import app.zones.ZoneSupportResolver
import appliance.oven2.DwGuideLoader
import appliance.oven2.OvenSetupCoordinator
import appliance.programs.CavityChecker
import appliance.programs.CavityController
import appliance.programs.CavityStateHolder
import appliance.programs.Holder
import assistant.NavigationViewModel
import checkout.SettingsService
import checkouthelper.AddressFieldHelper
import common.FeatureFlags
import common.PreferencesStore
import config.RemoteConfig
import cookingsearch.SearchUseCase
import core.TextResolver
import dates.DateLabelFormatter
import filterformat.FilterLifetimeFormatter
import firmware.FirmwareFeatureManager
import formatting.ApplianceInfoHolder
import formatting.AreaFormatter
import galririx.GalriRixViewModel
import garnoria.GarnoRiaViewModel
import helpers.ApplianceStateHelper
import imaging.ImageCache
import instructions.DrainInstructionsProvider
import localization.AppServices
import localization.ConfigHolder
import mapper.FanSwingSelectionMapper
import mappers.DishwasherTaskMapper
import mappers.DryerTaskMapper
import mappers.OvenTaskMapper
import mappers.WasherTaskMapper
import media.ImageRepository
import modeoptions.ModeOptionsFactory
import purifier.AirPurifierTaskMapper
import remote.ExpandedRemoteViewModel
import remote.RemoteViewModel
import repository.AssistedCookingRepository
import repository.CartRepository
import repository.PaymentRepository
import selfcleantext.SelfCleanTextProvider
import selfcleanvm.SelfCleanViewModel
import services.AppConfig as ServicesAppConfig
import services.FeatureToggleService
import settings.ApplianceSettingsService
import settings.SettingsViewModel
import tips.TipsProvider
import tutorials.DataStoreService
import viewmodel.TaskViewModel as ViewmodelTaskViewModel
import welvemex.WelveMexViewModelImpl
import cart.CartViewModel
import app.productdetails.ProductDetailsViewModel
import com.ixretra.oneapp.common.inAppPurchase.productDetails.domain.usecase.GetProductDetailsUseCase
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.AddItemToShoppingCartUseCase
import payment.PaymentErrorViewModel
import warranty.WarrantyViewModel
import app.cooking.status.OvenCavityPair
import app.cooking.summary.CavityOptionsChecker
import app.hood.ModelHandlerFactory
import app.hood.OvenComponent
import app.names.ModeCatalogProvider
import app.resources.FunctionIconsFactory
import app.resources.FunctionTextsFactory
import app.texts.CavityTitleProvider
import appliance.programs.CavityHolder
import app.landing.LandingViewModel
import landing.LandingViewModel as LandingViewModel2
import landing.LandingActivityViewModel
import app.modes.ModeViewModel
import app.location.AddLocationViewModel
import update.UpdateViewModel
import remote.RemoteViewModel2
import app.shipping.ShippingViewModel
import checkout.StatefulViewModel5
import app.scheduler.info.CareSchedulerViewModel3
import device.ExtendedWarrantySource
import auth.AuthHeaderProvider
import app.sync.AuthHeaderProvider as SyncAuthHeaderProvider
import app.store.AppStore
import store.AppStore as StoreAppStore
import app.connectivity2.CommandSource
import app.cooking.cache.OvenCavityCache2
import app.flow8.RecipeOptimizerApi
import app.dispatch.HoodViewModel
import hood.HoodRemoteViewModel
import ovens.OvenCavityLocator
import app.appliance.model.Appliance
import api.ApplianceClient
import app.ac.commands.AcCommandSender
import app.ac.commands.ApplianceCommandSender
import app.actions.SettingsStore
import app.appliance33.ApplianceStore
import app.appliance7.ApplianceLoader
import app.appliance8.ElementFinder
import app.care2.SolroNixMapper
import app.config7.ConfigPair
import app.connectivity2.ApiClient
import app.connectivity2.AssetJsonReader
import app.cooking.cache.VisitCounterCache
import app.coroutines.HobManager
import app.di4.ApplianceFormatter
import app.dish.fendetor.SaveFendeTorUseCase
import app.energy.hero.SchedulerRepository
import app.evlator.ApplianceComponentFilter
import app.flow2.HandlerProvider
import app.foodprobe.FoodProbeIntroRepository
import app.hood.SourceHolder
import app.loader.AuthTokenStore
import app.loader.ParserDependency
import app.loader.RecipeRepository
import app.localization.CountryRepository
import app.options.LoggerProvider
import app.options.OptionConverter
import app.schedule.ScheduleRegistry
import app.session2.StoreHolder
import app.solronix.mapping.HandlerSelector
import app.timer2.ProfileRepository
import app.timer2.TargetDurationUpdater
import app.ui.maps.CapabilitiesParser
import app.ui.maps.UtilityHolder
import app.usage.CareLabelFormatter
import app.usage.MonthHistoryFormatter
import app.wellbeing.network.ApplianceApi
import appliance.config.GeometryOps
import client.CapabilitiesClient
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.AdvisorAnalyticsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.CareAdvisorSupportedUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchAdvisorSuggestedSettingsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingColorsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingDirtinessUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingTypesUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.SendAdvisorSuggestedSettingsUseCase
import com.ixretra.oneapp.care.appliance.antiCrease.useCases.SendSnoozeAntiCreaseUseCase
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.IsFendeTorSupported
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.SaveFendeTorSettings
import com.ixretra.oneapp.care.appliance.dish.programassistant.domain.usecases.GetDishProgramAssistantNextStep
import com.ixretra.oneapp.care.appliance.dish.programassistant.domain.usecases.SendDishProgramAssistantSettingsUseCase
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.FetchDorreVoTimesUseCase
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.GetDorreVoConfigUseCase
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.SendDorreVoToDryerUseCase
import com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase.ChangeToEcoProgramWithDelayStartUsecase
import com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase.ResumeStartOrDelayStartUseCase
import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.ChangeProgramTemperatureUseCase
import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.ResumeProgramTemperatureUseCase
import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.ApplyLormeLixUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ChangeTankModeUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ChangeTankStandardDose
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.CheckScanLiquidBottleFeatureEnabled
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.EditPelrovoLabelUseCase
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.LMDefaultProgramSettingsUseCase
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.UpdateLMSuggestionStatusUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.DeleteShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.GetShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetAppProgramUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetShortcutUseCase
import com.ixretra.oneapp.common.inAppPurchase.productsList.domain.usecase.GetProductsListUseCase
import command.PessimisticCommandSender
import controller.ProgramSaver
import database.DatabaseTransactor
import dehumidifier.FillElementCompanion
import events.ConnectivityRepository
import favorites.LoadApplianceFavorites
import favorites.LoadFavorites
import hood.state.HoodStateMapper
import mapper.ApplianceMapper
import mapper.ArticleMapper
import mapping.StateMapper
import pelrovo.ObservePelrovoAction
import app.advisor.network.ClothingRepository
import app.continuation.SettingsRepository
import app.continuation3.ProductRepository
import app.cooking.cache.CacheConfig
import app.cooking.cache.FoodProbeIntroCache
import app.cooking.cache.RecipeCache
import app.favorites2.FavoritesRemoteRepository
import app.feedback2.FeedbackRepository
import app.labels.LabelCache
import app.laundry2.ApplianceStateUpdater
import app.recommendation.RecommendedSettingsMapper
import app.shortcuts.CycleShortcutProvider
import app.store.VelriBexRepository
import app.velribex.suggestions.ProgramAssistant
import com.ixretra.oneapp.care.appliance.domain.usecases.ApplyOptimisticChange
import com.ixretra.oneapp.care.appliance.domain.usecases.SendPessimisticCommandUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsOptimisticUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsPessimisticUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.wd.SendWDShortcutCommandsUseCase
import pelrovo.PelrovoLabelStore
import syncdryrepository.DorreVoTimeRepository
import app.advisor.network.AdvisorSearchClient
import app.flow.FlowDataSource
import app.flow4.ProgramAssistantRepository
import app.labels.remote.RemoteLabelSource
import app.purchase.products.ProductApi
import app.sync2.SyncRepository
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendWDUserSelectionsPessimisticUseCase
import dwyw.repo.DwywParametersRepository
import settings.remote.SettingsRemoteSource
import repository.OvenRepository
import repository.OvenCavityRepository
import repository.OptimizedRecipeSettingsStore
import strings.RepositoryStringResolver
import tracking.RecipeSource
import service.RecipeOptimizerDifferenceService
import modetexts.CookModeTextsFactory
import app.appliance.model.CalneTec
import app.storage.StorageModeProvider
import app.storage.PermissionRequestStore
import advisor.ui.CareAdvisorViewModel
import app.actions2.ActionViewModel
import app.actions6.OvenProgramsViewModel
import app.actions7.StateViewModel
import app.appliance.command.CommandSender
import app.appliance.filter.ApplianceStateSource
import app.appliance.state2.ApplianceStateFactory
import app.appliance14.ApplianceDetailViewModel
import app.appliance2.ProductsViewModel
import app.appliance21.ApplianceDetailsViewModel
import app.appliance21.ApplianceViewModel
import app.appliance21.CavityControlsViewModel
import app.appliance21.ExpandedCameraViewModel
import app.appliance21.OvenAssistantViewModel
import app.appliance25.FanLevelResolver
import app.appliance5.DishAdvisorBuilder
import app.appliance5.DishProgramAssistantViewModel
import app.appliance8.ApplianceValues
import app.assist.WelveViaCategoriesViewModel
import app.assistant2.CoroutineLauncher
import app.auth2.AuthRepository
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import services.AuthorizationService
import services.GigyaAuthService
import services.PasswordService
import services.TokenProvider
import services.TokenStore
import app.boost4.HoodFanSpeedViewModel
import app.care.acsnooze.AcSnoozeViewModel
import app.care.ecodishwasher.EcoDishwasherExperimentViewModel
import app.care.lormelix.CareLormeLixViewModel
import app.care.lowertemperature.LowerTemperatureViewModel
import app.checkout.models.ApplianceLookup
import app.checkout.models.CalneTecLoader
import app.checkout.models.CavityPositionMapper
import app.config8.Dispatcher
import app.connectivity2.FeatureToggleManager
import app.continuation4.ValueHolder
import app.cooking.GarnoRiaRepository
import app.cooking.ProgramRepository
import app.cooking.lookup.ProgramAvailabilityChecker
import app.cooking.status.CavityStatusProvider
import app.cooking.status.TemperatureTextProvider
import app.core.Translator
import app.dalvolia.AirDimensionAdapter
import app.dalvolia.ApplianceDisplayProvider
import app.dalvolia.ClimateStateFactory
import app.dalvolia.RobotDisplayHelper
import app.dalvolia.RobotStateMapper
import app.dalvolia.VacuumStatusHelper
import app.data.SingleChildPath
import app.dehumidifier.DrainSetBuilder
import app.dish.state.FendeTorViewModel
import app.drying.sync.DorreVoViewModel
import app.events.ApplianceListSync
import app.fan.SessionViewModel
import app.fan.control.FanViewModel
import app.filter3.HobFilterViewModel
import app.flow6.FlowFactory
import app.galririx.AcStatusPresenter
import app.hood.autofan.HoodAutoFanSpeedViewModel
import app.hood2.ProvisioningViewModel
import app.learning.suggestion.LearningSuggestionActionHandler
import app.loader.OvenController
import app.loader.PageRepository
import app.localization.CountryRepository2
import app.map.transform.TransformFetcher
import app.meatball.ViewModelLoader
import app.model.StateBundle
import app.modules.StepHolder
import app.navigation13.ReservedDestinationFive
import app.navigation13.ReservedDestinationFour
import app.navigation13.ReservedDestinationOne
import app.navigation13.ReservedDestinationThree
import app.navigation15.RecipeOptimizerViewModel
import app.navigation5.ShortcutNavigator
import app.nudge.DishwasherEcoNudgeController
import app.oven.WelveViaChecker
import app.oven2.OvenExpandedViewModel
import app.pelrovo.ui.PelrovoDataFactory
import app.pelrovo.ui2.PelrovoInstructionsViewModel
import app.pelrovo.ui2.PelrovoScanViewModel
import app.pelrovo.ui2.PelrovoStateViewModel
import app.pelrovo.ui2.PelrovoViewModel
import app.pelrovo.ui2.TankSelectionViewModel
import app.placeholder.EmptyStub
import app.presets.PresetListMapper
import app.recipes.CommandSender as RecipesCommandSender
import app.recipes.RecipeDataSource
import app.resume.WarrantyRepository
import app.scheduler.info.CareSchedulerViewModel
import app.scheduler.info.SchedulerInfoAggregatorViewModel
import app.sound.settings.SoundSettingsViewModel
import app.state.StateHolder
import app.state.jobs.LuxFoodCheck
import app.state.jobs.NaGalleryPizzaCheck
import app.suggestion.LormeLixPolicy
import app.tasks2.TaskRepository
import app.temperature2.OvenTemperatureViewModel
import app.timeline.PelrovoTimelineFeature
import app.timer2.StopResetCommand
import app.tuple.RnPair
import app.usage.CareRepositoryProvider
import app.usage.UsageAdvisorPresenter
import app.valroren.CategoryRepository
import app.valroren.FeatureGate
import app.welvevia.RecentlyUsedDishesViewModel
import app.welvevia.search.WelveViaSearchViewModel
import appliance.clean.CommandQueue
import appliance.nudge.CareLowerTempNudge
import appliance.programs.OvenProgramsUseCase
import auth.token.AccessTokenManager
import care.history.HistoryGraphViewModel
import care.history.HistorySummaryViewModel
import care.history.MonthHistoryViewModel
import care.scheduler.LowPriceMapper
import care.scheduler.ProgramMapper
import care.scheduler.preset.CareSchedulerPresetDetailViewModel
import care.scheduler.preset.PresetsViewModel
import care.scheduler.preset.ScheduleEditViewModel
import wheelpicker.WheelPickerLambda
import care.scheduler.preset.ScheduleListViewModel
import care.scheduler.preset.ScheduleViewModel
import care2.ApplianceFlowFactory
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand
import com.ixretra.oneapp.care.appliance.domain.usecases.SetApplianceDelayStart
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheCondenserTDContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterLATAMContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheSecondaryFluffFilterUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetDWCleanSprayArmUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetDWCleanTheDrainFilterContentUseCase
import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.GetCareLormeLixUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.GetEnablePelrovoInstructions
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ToggleTankEnabledUseCase
import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.GetProgramPersonalizationUseCase
import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.SendProgramPersonalizationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareCheckCountryMultipleZoneUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetFirstLowPriceTierUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetPriceTiersUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerLoadPresetsUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerSavePresetUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerUpdatePresetsUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerUpdateSelectedTimeUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixLoadLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixSaveLocationUseCase
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCareHistoryGraph
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCycleDetails
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetMonthHistory
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetProgramHistorySummary
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.IsHistoryEnabled
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.ClearCyclePersonalizationUseCase
import elratix.ElraTixViewModel
import galrora.PelrovoEstimator
import kotlinx.serialization.json.Json
import labels.Labels
import localization.Localizer
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import org.koin.dsl.bind
import androidx.compose.runtime.MutableState
import app.connectivity2.ConnectivityApi
import app.connectivity2.ConnectivityClient
import app.connectivity2.ConnectivityMonitor
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.TrackingMarker
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.first
import reducers.CombinedReducer
import startup.StartupService
import oven.waterhardness.WaterHardnessViewModel
import ovens.CavityValidator
import restoredefaults.RestoreDefaultsViewModel
import shortcut2.SaveFavoriteViewModel
import shortcut2.SetAppProgramViewModel
import shortcut2.SetShortcutViewModel
import shortcut2.ShortcutEditViewModel
import strings.TextRepository
import app.appliance24.ContentModule
import app.connectivity.ProvisioningRepository
import app.device.ContactRepository
import app.device.LinkOpener
import app.expert.tips.ExpertTipsViewModel
import app.mappers.ApplianceMappers
import app.ovenchecks.OvenChecks
import app.ovenstatus.OvenSmartStatus
import app.ovenstatus.OvenStatusProvider
import app.ovenstatus.OvenTitleProvider
import app.programs.ProgramNames
import app.reader.FavoriteEditViewModel
import app.status.AirStatusTexts
import app.status.RvcAvailability
import app.watertank.WaterTankChecker
import app.zoneconfig.ZoneConfig
import app.zonestatus.ZoneStatusProvider
import com.ixretra.oneapp.care.appliance.favorite.domain.usecase.UpdateCareFavoriteUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.RenameShortcutUseCase
import dispatch.CommandSender as DispatchCommandSender
import favorites.CreateFavorite
import favorites.DeleteFavorite
import favorites.UpdateFavorites
import lookup.ItemRepository
import app.device.SeriesNames
import app.appliance.command.ApplianceController as CommandApplianceController
import app.connectivity2.AppConfig as ConnectivityAppConfig
import app.favorites.FavoritesApi
import app.favorites2.api.FavoritesClient
import app.shortcut2.ApplianceShortcutProvider
import tracking.FavoritesAnalytics
import usecases.ApplyFavorite
import usecases.RenameFavorite
import usecases.ReorderFavorites
import strings.BrandSettings
import warranty.ExtendedWarrantyViewModel2
import app.tasks.TasksPromoViewModel
import app.main.MainViewModel
import app.filter.details.FilterDetailsMapper
import devmenu.DevMenuViewModel
import services.DebugEnvironmentService
import services.DebugSettingsService
import services.DebugToolsService
import services.MapInteractionService
import rendering.MapRenderer
import app.appliance.screen.ApplianceViewModel as ScreenApplianceViewModel
import app.feedback6.SurveyViewModel
import personalization.PersonalizationViewModel
import editlocation.EditLocationViewModel
import app.care.actions.CareViewModel
import app.care.control.CareControlViewModel
import com.ixretra.oneapp.care.appliance.feed.domain.usecases.UserFeedbackUseCase
import com.ixretra.oneapp.care.appliance.domain.usecases.ReloadSolroNix
import com.ixretra.oneapp.care.appliance.domain.usecases.ShouldReloadSolroNix
import com.ixretra.oneapp.care.appliance.domain.usecases.LoadCareQualeRo
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeMultipleApplianceOption
import com.ixretra.oneapp.care.appliance.domain.usecases.GetCareUserManualUrl
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.ShouldPresentCareInAppReviewUseCase
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.HandleCareInAppReviewPresentationUseCase
import com.ixretra.oneapp.common.favorites.domain.usecase.ShouldShowSuggestAddToFavoriteUseCase
import com.ixretra.oneapp.common.favorites.domain.usecase.ProcessFavoriteSuggestionUseCase
import com.ixretra.oneapp.common.favorites.domain.usecase.ProcessFavoriteSuggestionUseCaseImpl
import com.ixretra.oneapp.common.favorites.domain.usecase.GetFavoriteSuggestionUseCase
import repository.ApplianceRepository as CareApplianceRepository
import app.device.InAppReviewLauncher
import app.care.featureflag.CareFeatureRepository
import app.care.featureflag.CareFeatureRepositoryImpl
import contact.ContactInformationViewModel
import app.recipe.update.CloudRecipeUpdater
import app.recipe.update.RecipeUpdater
import app.recipe.update.RecipeUpdateStep
import shop.ShopAvailability
import shop.InAppPurchasesAvailability
import app.settings.SettingsRepository as SettingsRepository2
import app.settings.PreferenceSettingsRepository
import app.preference.PreferenceState
import org.koin.dsl.binds
import app.logging.LogSink
import app.connectivity.LogWriter as ProvisioningLogWriter
import app.appliance.command.ApplianceCommandHandler
import Ui.UsageAdvisorApi
import Ui.UsageSummaryRepository
import shipping.DeliveryModeClient
import app.price.UnitPriceLabel
import app.coroutine2.ShippingRepository
import shoppingcart.CartIdentifier
import payment.PaymentRepository as PaymentMethodsRepository
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.GetPaymentMethodsUseCase
import app.payment.ui.PaymentErrorState
import app.payment.ui.PaymentMethodsState
import app.payment.ui.PaymentMethodsViewModel
import app.payment.ui.SharedPaymentsState
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.GetShoppingCartUseCase
import app.cart.ShoppingCartGateway
import albevex.ApplianceHandlers
import app.ac.AcFactory
import app.ac.AirPurifierStateMapper
import app.ac.AirPurifierStateMapper2
import app.ac.DeviceStateMapper
import app.ac.EntityConverter
import app.ac.MapDataConverter
import app.ac.VacuumStateUpdater
import app.cleaning2.CleaningMapBuilder
import app.dalvolia.FilterErrorFactory
import app.fridge.state.FridgeStateMapper
import app.galririx.GalriRixRules
import app.payments.ops.ProgramItemMerger
import app.ui.maps.MapStateMapper
import app.boost3.BoostViewModel
import app.boost3.FreezeViewModel
import app.consent.onboarding.PollenViewModel
import app.coroutine.HoodEvsaTecRecirculationViewModel
import app.dispatch.HoodFilterViewModel

/**
 * The start's base definitions: the JSON codec, the text lookups, the feature flags and the
 * app-wide helpers that the start's screens look up.
 */
val baseModule = module {
    single {
        // The server's and the caches' JSON is read leniently and fields it does not know are
        // skipped, as the JSON configuration of the module bodies (ModuleLambda branch 10) sets it.
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
    single { FeatureToggleManager(getOrNull(), getOrNull(), androidContext()) }
    singleOf(::VacuumStatusHelper)
    // The mopping tutorial's step provider, which the robot's before-mop sheet resolves.
    single { mopping.MoppingStepsProvider() }
    singleOf(::Localizer)
    singleOf(::RobotStateMapper)
    singleOf(::AirDimensionAdapter)
    singleOf(::Translator)
    // The brand settings of the account linking screen, the filter details mapper of the meatball
    // menu, the developer menu's services, and the floor plan's renderer and tap handling, which
    // the start's screens look up. BrandSettings keeps its default brand setting.
    single { BrandSettings() }
    singleOf(::FilterDetailsMapper)
    singleOf(::DebugSettingsService)
    singleOf(::DebugToolsService)
    singleOf(::DebugEnvironmentService)
    singleOf(::MapInteractionService)
    singleOf(::MapRenderer)
    // The in-app review launcher that the care screen's review use case asks for, handed
    // the store's review dialog (stand-in in stubs/).
    single { InAppReviewLauncher().apply { inAppReviewNativeService = checkout.model.ReviewServiceStandIn } }
    single { Labels }
    singleOf(::Dispatcher)
    singleOf(::CommandSender)
    singleOf(::OvenController)
    single { ApplianceStateFactory }
    singleOf(::CoroutineLauncher)
    singleOf(::WelveViaChecker)
    singleOf(::ProgramAvailabilityChecker)
    singleOf(::ApplianceValues)
    single { CavityValidator }
    singleOf(::ReservedDestinationFive)
    singleOf(::ReservedDestinationThree)
    singleOf(::UsageAdvisorPresenter)
    singleOf(::CareLowerTempNudge)
    singleOf(::DishwasherEcoNudgeController)
    // The preset list's mapper: its second part (a merged lambda of the first commit's) is not read.
    single { PresetListMapper(get(), WheelPickerLambda(3, null)) }
    singleOf(::LormeLixPolicy)
    singleOf(::CommandQueue)
    singleOf(::ProgramMapper)
    singleOf(::LowPriceMapper)
    singleOf(::ReservedDestinationOne)
    singleOf(::PelrovoEstimator)
    singleOf(::PelrovoDataFactory)
    singleOf(::ApplianceFlowFactory)
    singleOf(::ShortcutNavigator)
    singleOf(::ReservedDestinationFour)
    singleOf(::DishAdvisorBuilder)
    singleOf(::FlowFactory)
    singleOf(::StateHolder)
    singleOf(::ValueHolder)
    singleOf(::LuxFoodCheck)
    singleOf(::FeatureGate)
    singleOf(::NaGalleryPizzaCheck)
    // The WelveVia programs screen's food check.
    single { app.state.jobs.SupexFoodCheck(get()) }
    singleOf(::StopResetCommand)
    singleOf(::EmptyStub)
    singleOf(::TransformFetcher)
    singleOf(::RecipesCommandSender)
    singleOf(::ApplianceStateSource)
    singleOf(::AcStatusPresenter)
    single { RobotDisplayHelper() }
    singleOf(::ClimateStateFactory)
    singleOf(::AccessTokenManager)
    singleOf(::StepHolder)
    singleOf(::ApplianceListSync)
    singleOf(::RnPair)
    // The pair's menu option (the tree has no implementation of it): one that binds nothing.
    single<timepicker.MenuOptionKindD> { timepicker.NoMenuOption }
    singleOf(::FanLevelResolver)
    singleOf(::LearningSuggestionActionHandler)
    singleOf(::DrainSetBuilder)
    singleOf(::CavityPositionMapper)
    single { SingleChildPath }
    singleOf(::StateBundle)
    // The experiment exposure lookup that CareFeatureRepositoryImpl is built with.
    singleOf(::StorageModeProvider)
    // Looked up by the start's screens and view models; each is built from its constructor.
    singleOf(::AccountManager)
    singleOf(::ApplianceController)
    singleOf(::AlarmController)
    single { Analytics }
    // Built with its own flavour (the app's brand); nothing defines the flavour on its own.
    single { AppEnvironment() }
    singleOf(::EvlaTor)
    singleOf(::CommandRunner)
    singleOf(::FilterEventTracker)
    singleOf(::ScheduledExecutorHolder)
    singleOf(::GigyaInitializer)
    singleOf(::CameraController)
    singleOf(::CavityCapabilityChecker)
    singleOf(::ApplianceWatcher)
    singleOf(::MobileDataChecker)
    single { LocalNetworkPermissionChecker(androidContext()) }
    singleOf(::StringResolver)
    singleOf(::ProgramFilter)
    single { ProgramLookup }
    single { ProteinTypeFilter }
    factory { params -> ServiceCodeText(get(), get(), params.get()) }
    singleOf(::AppConfig)
    singleOf(::HouseholdScreenState)
    single { ApplianceStateMapper(get<ApplianceDisplayProvider>(), get<app.device.TimeFormatter>()) }
    singleOf(::FilterGuideFactory)
    singleOf(::FilterSetFactory)
    singleOf(::CommandStateMachine)
    singleOf(::SourceResolver)
    singleOf(::HolidayModeFormatter)
    // Built per lookup for the oven and cavity passed (app.hood.OvenComponent2 passes both).
    factory { params -> OvenCavityScope(params.get(), params.get()) }
    singleOf(::RoomMapEditorB)
    singleOf(::HobOverlayResolver)
    singleOf(::UsageTracker)
    singleOf(::MelroZaUpdater)
    singleOf(::OptimisticApplianceUpdater)
    singleOf(::OptimisticUIResetter)
    singleOf(::OptimisticUITimer)
    singleOf(::DurationOptionsFactory)
    singleOf(::ProgramChecker)
    singleOf(::ProvisioningDispatcher)
    singleOf(::ActionHandler)
    factoryOf(::StateMachineValidator)
    singleOf(::RvcSettings)
    singleOf(::SelfCleanSupport)
    single { DurationFactory }
    singleOf(::ApplianceSortOrder)
    single { ZoneSupportResolver }
    factory { params -> OvenSetupCoordinator(get(), get(), params.get(), params.get()) }
    singleOf(::CavityChecker)
    singleOf(::CavityController)
    factory { params -> CavityStateHolder(params.get(), params.get()) }
    singleOf(::Holder)
    singleOf(::AddressFieldHelper)
    singleOf(::FeatureFlags)
    singleOf(::RemoteConfig)
    singleOf(::TextResolver)
    // Built with its default locale: a constructor reference would look the locale up in Koin. The
    // other classes of these modules that are built with their constructor's defaults are so for
    // the same reason.
    single { DateLabelFormatter() }
    singleOf(::FilterLifetimeFormatter)
    singleOf(::FirmwareFeatureManager)
    singleOf(::ApplianceInfoHolder)
    singleOf(::AreaFormatter)
    singleOf(::ApplianceStateHelper)
    singleOf(::AppServices)
    singleOf(::ConfigHolder)
    singleOf(::FanSwingSelectionMapper)
    singleOf(::DishwasherTaskMapper)
    singleOf(::DryerTaskMapper)
    singleOf(::OvenTaskMapper)
    singleOf(::WasherTaskMapper)
    singleOf(::ModeOptionsFactory)
    singleOf(::AirPurifierTaskMapper)
    singleOf(::ServicesAppConfig)
    // Built per lookup from the oven, cavity or cloud details the caller passes (parametersOf).
    factory { params -> OvenCavityPair(params.get(), params.get()) }
    factory { params -> CavityOptionsChecker(params.get(), params.get()) }
    factory { params -> ModelHandlerFactory(params.getOrNull()) }
    // The oven favorites' program names and icons (app.appliance28.ApplianceIconList): app.di6.DefinitionFactory2's kind 0.
    factory { params -> app.hood.DeviceFactory(params.getOrNull()) }
    factory { params -> OvenComponent(params.get()) }
    factory { params -> ModeCatalogProvider(params.get()) }
    factory { params -> CavityTitleProvider(params.get(), params.get()) }
    factory { params -> CavityHolder(params.get()) }
    factory { FunctionIconsFactory() }
    factory { FunctionTextsFactory() }
    // The app store's facades, the command source and the oven cavity cache that the start's
    // screens look up.
    singleOf(::AppStore)
    singleOf(::StoreAppStore)
    singleOf(::CommandSource)
    single { OvenCavityCache2() }
    // Where an oven's cavity stands (the add-water status), for the oven and position passed.
    factory { params -> OvenCavityLocator(params.get(), params.get()) }
    // What the definitions above are built with.
    singleOf(::ApplianceCommandSender)
    // The air conditioner's command sender (KoinDefinitionSwitch kind 8, beside ApplianceCommandSender's kind 9).
    singleOf(::AcCommandSender)
    // The air purifiers' and dehumidifiers' command sender (its transports: the appliance updater and the
    // command client), the controller its remote actions share, and the store's middleware for the air
    // appliances' remote actions (purifier, dehumidifier, air conditioner; FlowViewModel's list).
    single { app.ac.commands.DeviceCommandSender(app.wellbeing.network.ApplianceUpdater(get<app.auth.network.AuthApiClient>()), get<app.appliance19.ApplianceCommandClient>(), get<app.auth2.AuthRepository>()) }
    single { app.appliance32.ApplianceActionController(get<app.ac.commands.DeviceCommandSender>()) }
    single { app.appliance32.WellbeingApplianceMiddleware(get<app.appliance32.ApplianceActionController>(), get<AcCommandSender>()) }
    // The robots' middleware (start, pause, send home through app.appliance32.CleaningCommandHandler); the history's data source is not in the build.
    single { app.appliance32.WellbeingRvcMiddleware(get<ApplianceController>(), null, maps.MapStore(), device.DeviceInfoSource(), remote.CommandSource(), get<RobotDisplayHelper>(), get<RobotStateMapper>(), get<VacuumStatusHelper>(), get<app.connectivity2.TraceDispatcher>(), getOrNull<app.connectivity2.DatadogLogger>() ?: app.connectivity2.DatadogLogger(), app.cleaning5.CleaningStrategyFactory, get<app.connectivity2.TrackingDispatcher>()) }
    singleOf(::ElementFinder)
    singleOf(::SolroNixMapper)
    singleOf(::ConfigPair)
    singleOf(::AssetJsonReader)
    singleOf(::HobManager)
    // Reads an appliance again from the cloud into the store once the appliance screens' commands were taken.
    single { app.appliance11.ApplianceStateReader(get(), get(), get()) }
    singleOf(::ApplianceFormatter)
    singleOf(::ApplianceComponentFilter)
    singleOf(::SourceHolder)
    singleOf(::ParserDependency)
    singleOf(::OptionConverter)
    singleOf(::ScheduleRegistry)
    singleOf(::StoreHolder)
    singleOf(::HandlerSelector)
    singleOf(::TargetDurationUpdater)
    singleOf(::CapabilitiesParser)
    singleOf(::UtilityHolder)
    singleOf(::CareLabelFormatter)
    single { MonthHistoryFormatter(get<app.device.TimeFormatter>(), get<app.connectivity2.LabelResolver>()) }
    singleOf(::GeometryOps)
    singleOf(::IsFendeTorSupported)
    // The care appliances' meatball menu producers' parts (app.meatball.MeatballStateCollector), as app/di3/DefinitionFactory.kt (16 to 18) builds them.
    single { app.ui.mapping.CareMenuOptions }
    factory { app.ui.mapping.WelveMexBuilder(get(), app.connectivity2.LogTag()) }
    factory { app.ui.mapping.ApplianceSettingsHolder(get()) }
    // The care screen's warranty interstitial trigger and its parts, as app/di6/AppModules.kt and ServiceDefinition2 (7 to 9) build them.
    single { app.warranty.storage.NotificationScheduler() }
    factory { cn.WarrantyDetailLoader(get(), get()) }
    factory { com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase.GetWarrantyDetailsCacheUseCase(get()) }
    factory { warrantyvisibility.ApplianceRemoval(get()) }
    factory { com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase.WarrantyInterstitialTriggerUseCase(get(), get(), get(), get()) }
    // The interstitial's view model (as app/di/lambdas/LambdaDispatcher.kt kind 8 defines it); its extended warranty use case as ExtendedWarrantyViewModel2's definition builds it.
    viewModel { app.warranty.interstitial.WarrantyInterstitialViewModel(get(), get(), get(), get(), get(), get(), get(), com.ixretra.oneapp.common.warranty.domain.usecase.GetExtendedWarrantyConfigUseCase(get(), get(), get(), getOrNull<app.connectivity2.AppContext>() ?: app.connectivity2.AppContext(), get()), app.warranty.data.WarrantyConfig()) }
    singleOf(::SaveFendeTorSettings)
    singleOf(::GetDishProgramAssistantNextStep)
    singleOf(::ChangeApplianceOption)
    singleOf(::ChangeToEcoProgramWithDelayStartUsecase)
    singleOf(::ChangeTankStandardDose)
    singleOf(::CheckScanLiquidBottleFeatureEnabled)
    singleOf(::PessimisticCommandSender)
    singleOf(::ProgramSaver)
    single { DatabaseTransactor() }
    singleOf(::FillElementCompanion)
    singleOf(::LoadApplianceFavorites)
    singleOf(::LoadFavorites)
    singleOf(::HoodStateMapper)
    // The state mappers that albevex.ApplianceHandlers hands out per appliance type, for the
    // appliance list's capabilities (app.ui11.resolveApplianceAdapter, which takes the handlers
    // object itself from Koin), each built from its constructor as the program's own definitions
    // build it (app.di5.DefinitionFactory, app.di6.DispatchingLambda): the OCP appliances' mapper
    // is of kind 0 (DefinitionFactory branch 15), and each robot mapper gets a map builder of its
    // own (the Midas converter sets its builder to the Midas preset).
    single { ApplianceHandlers }
    singleOf(::AcFactory)
    factory { GalriRixRules() }
    singleOf(::AirPurifierStateMapper)
    factoryOf(::FilterErrorFactory)
    singleOf(::AirPurifierStateMapper2)
    singleOf(::DeviceStateMapper)
    single { app.ac.ApplianceStateMapper() }
    factoryOf(::CleaningMapBuilder)
    singleOf(::VacuumStateUpdater)
    singleOf(::EntityConverter)
    singleOf(::MapDataConverter)
    singleOf(::MapStateMapper)
    singleOf(::FridgeStateMapper)
    single { ProgramItemMerger(0) }
    singleOf(::ApplianceMapper)
    singleOf(::ArticleMapper)
    singleOf(::StateMapper)
    singleOf(::ObservePelrovoAction)
    singleOf(::CacheConfig)
    singleOf(::ApplianceStateUpdater)
    single { RecommendedSettingsMapper }
    singleOf(::ProgramAssistant)
    singleOf(::ApplyOptimisticChange)
    // The app store, one for the app, as the code's own store module builds it (a root reducer, the
    // initial app state, the middlewares and the store's logger); the first state is a user who is
    // not signed in. Each action is reduced, then handed to every middleware of the list, and what a
    // middleware emits is dispatched (app.wellbeing.reducer.MiddlewareCoroutine): the auth group of
    // AuthFlowDispatcher (kind 0), its e-mail verification group (kind 2) and its location group (3),
    // and the handlers below them.
    single {
        // The root reducer hands the core state (sign-in, account, guest, app core) to the tree's
        // StateReducer, and the appliance list through it to the tree's ApplianceReducer.
        val applianceReducer = app.core2.ApplianceReducer(
            wellbeing.WellbeingStateStore(), get<ApplianceListLoader>(), get<VacuumStateUpdater>(), get<EntityConverter>(),
        )
        val stateReducer = app.state.StateReducer(
            app.provisioning3.AppCoreReducer(), app.account2.AccountUpdater(), app.account2.AccountFlowReducer(),
            app.auth.AuthReducer(), app.state.ConnectivityDetailsReducer(), app.state.ResetPasswordReducer(),
            app.verifyemail.VerifyEmailReducer, applianceReducer,
            app.state.ConnectivityLogger(lazy { get<ProvisioningLogWriter>() }), app.messaging.state.HistoryReducer(),
            app.state.ContinuationReducer,
        )
        FlowViewModel(CombinedReducer(stateReducer).also { it.applianceReducer = applianceReducer }, initialAppState(get(), androidContext()), arrayListOf<Any>(
            app.auth.AuthFlowDispatcher(get<app.auth2.AuthRepository>(), get<app.connectivity2.TimerService>(), get<app.connectivity2.ConnectivityChecker>(), get<app.connectivity2.TrackingDispatcher>()),
            app.auth.AuthFlowDispatcher(get<app.auth2.AuthRepository>(), get<app.connectivity2.TraceDispatcher>(), get<app.connectivity2.TrackingDispatcher>(), get<app.connectivity2.ScheduledWorkHolder>(), 2),
            app.verifyemail.VerifyCodeMiddleware(smarthome.SmartHomeStore(get<app.connectivity2.TraceDispatcher>(), get<auth.account.AccountAuthenticator>(), get<app.connectivity2.TrackingDispatcher>(), services.GigyaConfigProvider()), get<auth.account.AccountAuthenticator>()),
            app.auth.AuthFlowDispatcher(app.appliance.location2.ApplianceLocationUseCase(app.airquality.AirQualityRepository(get<app.auth.network.AuthApiClient>()), get()), app.device.LocationResolver(), get<app.connectivity2.TrackingDispatcher>(), get<app.device.UnitConverter>(), 3),
            // The app core's effects (app.provisioning3.ProvisioningRepository2): the service-unavailable kill switch
            // read on the signed-in user's timer (ServiceUnavailable), the countries' load, the app's lifecycle.
            app.provisioning3.ProvisioningRepository2(),
            // dispatch.ActionDispatcher: kind 1 opens the appliance socket for the account's appliances
            // when the user signs in or the app's lifecycle is set; kind 4 hands a care effect on.
            dispatch.ActionDispatcher(1, get<app.socket2.SocketServiceImpl>()),
            dispatch.ActionDispatcher(4, null),
            // kind 0: messaging switched on or off (the live activity's start and update tokens), its payload
            // the token manager, as app/di3/DefinitionFactory.kt (index 22) builds it.
            dispatch.ActionDispatcher(0, get<app.di3.LiveActivityTokenManager>()),
            // kind 2: the routine reminders (a reminder opened or changed, the list loaded, a
            // reminder's suggestions asked for, through its page loader).
            dispatch.ActionDispatcher(2, app.pages.PageLoader(app.routines.SuggestionBuilder())),
            // The core handler: the appliance list's load (LoadAppliances), an appliance's rename and removal.
            get<app.core2.ApplicationDependencies>(),
            // The pollen step (app.flags.PollenStateSync): an appliance's pollen mode read, stored, dropped.
            app.flags.PollenStateSync(get()),
            // The Tasks tab's list (app.tasks.effects.TaskListSync: the tasks loaded, a task switched on or off).
            app.tasks.effects.TaskListSync(get<app.tasks2.TaskRepository>()),
            // The routines list (app.routine.RoutineListSync: the routines loaded with the appliances, a routine switched on or off),
            // and the routines' sync with the user's places and the OS geofences, through the tree's routine steps (app.routine.RoutineGeofenceSync,
            // app.routine.AddGeofencesLambda, run with a MigrationDispatcher built of the services it names).
            app.routine.RoutineListSync(get<app.routines.RoutineGateway>(), app.routine.MigrationDispatcher(
                app.routine.AdvisorSearchResponse(app.routine.RoutineRepository(get<app.routines.RoutineGateway>())), get<app.routine.RoutineRepository2>(),
                get<app.connectivity2.TrackingDispatcher>(), get<app.connectivity2.FeatureToggleManager>(),
                routines.RoutineAcknowledgementCache(get<app.connectivity2.CacheManager>()), app.device.LocationResolver(),
            )),
            // Not the tree's app.routine.MigrationDispatcher in its place: with this AppState's routine defaults its steps
            // never load the list on ItemListHolder, create a routine for a switch, delete through the OCP task service
            // (selectedRoutine, never set), and re-dispatch its own LoadingEvent without end (README Routines).
            // The add-event screen's save (app.routine2.RoutineEventsSync: SetOrCreateModifiableEvents, the routine's time trigger).
            app.routine2.RoutineEventsSync(),
            // A routine's appliance action added or changed (app.sync.flow.SyncStepHandler kind 0), a dehumidifier task's settings changed (kind 1).
            app.sync.flow.SyncStepHandler(get<app.dalvolia.AirDimensionAdapter>(), 0),
            app.sync.flow.SyncStepHandler(get<app.dalvolia.AirDimensionAdapter>(), 1),
            // The routine editor's appliance pick (app.tasks.effects.RoutineActionEffects: SetOrCreateModifiableAction).
            app.tasks.effects.RoutineActionEffects(get<app.tasks.effects.RoutineActionHandler>(), get<app.connectivity2.TrackingDispatcher>()),
            // The routine location map's place search (app.tasks.effects.TaskEffectHandler kind 3: SearchRequest, ClearSearchAction).
            app.tasks.effects.TaskEffectActions(app.tasks.effects.TaskEffectHandler(get<app.places.PlaceRepository>())),
            // The voice assistants' account link (alexa.AlexaEffectHandler: the link steps of alexa/LinkAccountHandler.kt).
            alexa.AlexaEffectHandler(get<repository.AlexaRepository>(), get<app.connectivity2.TrackingDispatcher>()),
            // The account's side effects (app.account2.AccountEffectFlow): its details, name, deletion, sign-out tile.
            app.account2.AccountEffectHandler(store.StoreProvider(), get(), get(), get(), get(), getOrNull<app.connectivity2.AppContext>() ?: app.connectivity2.AppContext(), get()),
            // The app's FAQ request (faq.FaqEffects, through the FAQ repository).
            faq.FaqEffects(lazy { get<app.faq.FaqRepository>() }),
            // The household screens' actions (app.invitation.HouseholdEffects, through the household service).
            app.invitation.HouseholdEffects(lazy { get<app.invitation.HouseholdClient>() }),
            // The fridge's settings and commands (app/fridge/control) and the air appliances' remote actions.
            get<app.fridge.control.ApplianceSettingsSync>(),
            get<app.appliance32.WellbeingApplianceMiddleware>(),
            get<app.appliance32.WellbeingRvcMiddleware>(),
            // The app storage per appliance (app.settings.commands.StorageMiddleware: its fetch, started once
            // the user is signed in by app.settings.commands.AppStorageStart, and its writes).
            app.settings.commands.AppStorageStart(),
            get<app.settings.commands.StorageMiddleware>(),
            // The appliance socket's changes, through each type's state mapper (app.appliance32.ApplianceSocketUpdates).
            app.appliance32.ApplianceSocketUpdates(get<app.socket2.SocketServiceImpl>()),
            // The appliances' firmware updates (firmware.FirmwareUpdatesMiddleware): which have one, and their start.
            firmware.FirmwareUpdatesMiddleware(get<FirmwareFeatureManager>(), get<app.auth.network.AuthApiClient>(), get<app.auth2.AuthRepository>()),
            // The add-appliance flow (app.setup2.SetupFlowHandler): the code read, the connection, the registration.
            app.setup2.SetupFlowHandler(get<app.appliance.ApplianceService>(), androidContext()),
            // The setup's firmware update steps and the setup's kept appliances (app.firmware.SetupOtaMiddleware, app.connect.SetupApplianceEvents).
            app.firmware.SetupOtaMiddleware(),
            app.connect.SetupApplianceEvents(),
            // The account's firmware update consent (app.account2.FirmwareUpdatesHandler): read and set.
            app.account2.FirmwareUpdatesHandler(get<app.auth2.AuthRepository>()),
            // The home feed (app.feed3.FeedEffects: FeedEffectHandler's kind 0): its load through the feed service.
            app.feed3.FeedEffects(
                app.feed3.FeedEffectHandler2(get<app.connectivity2.CacheManager>(), get<app.connectivity2.FeatureToggleManager>(), monitoring.ResourceMonitor(androidContext(), get<app.connectivity2.TrackingDispatcher>())),
                feed.FeedRepository(app.feed4.FeedRepository(get<app.auth.network.AuthApiClient>()), get<app.auth2.AuthRepository>()),
            ),
            // The in-app review prompts (app.review.InAppReviewEffects: FeedEffectHandler's kind 2).
            app.review.InAppReviewEffects(app.feed3.FeedEffectHandler5(get<InAppReviewLauncher>(), get<app.connectivity2.TrackingDispatcher>(), get<app.connectivity2.FeatureToggleManager>())),
            // The air quality (app.appliance32.AirQualityEffects: FeedEffectHandler's kind 7): a sensor's history, an outdoor value.
            app.appliance32.AirQualityEffects(app.feed3.FeedEffectHandler6(app.feed3.FeedEffectHandler6.OaqSource(get<app.auth2.AuthRepository>()), app.feed3.FeedEffectHandler6.ConsoleLog(getOrNull<app.connectivity2.DatadogLogger>() ?: app.connectivity2.DatadogLogger()))),
            // The notification settings (app.notification.NotificationMiddleware): the groups' load and switch.
            app.notification.NotificationMiddleware(app.notification2.NotificationGroupRepository(app.continuation5.SubscribedGroupsClient(get<app.auth.network.AuthApiClient>(), get<app.connectivity2.ScheduledWorkHolder>()), get<app.auth2.AuthRepository>()), get<app.connectivity2.TrackingDispatcher>(), analytics.Analytics),
            // The debug menu's mocks (app.care.debugmenu.MockEffectHandler): the mock store's state at the start, the
            // mocked APIs and websocket, the websocket dropped while an appliance is set up and the list reloaded after.
            app.care.debugmenu.MockEffectHandler(get<app.connectivity2.FeatureToggleManager>(), get<app.connectivity2.ListenerRegistry>(), get<app.socket2.SocketServiceImpl>(), attestation.EventSource(), state.NetworkClient()),
            // The support actions (app.flow9.FlowHandler): e-mail to the app team, the support site, the accessibility statement.
            get<app.flow9.FlowHandler>(),
            // The fridge programs' task effects (app.appliance.task.JalreFenHandler): a program's finish notification
            // scheduled and taken back, those of appliances no longer listed dropped, the user's like and comment on a
            // program's food type sent to the feedback service.
            app.appliance.task.JalreFenHandler(storage.SourceProvider(), storage.SettingsStore(), notification.NotificationHelper(), get<app.connectivity2.LabelResolver>(), get<app.feedback2.FeedbackRepository>()),
            // The analytics effects (app.analytics.AnalyticsEffectFactory): kind 0 reports the loaded appliance list's
            // summary, kind 1 is the one that app/di3/DefinitionFactory.kt's store list (index 11) builds.
            app.analytics.AnalyticsEffectFactory(get<app.connectivity2.TrackingDispatcher>(), 0),
            app.analytics.AnalyticsEffectFactory(get<app.connectivity2.TrackingDispatcher>(), 1),
            // dispatch.ActionDispatcher kind 7: an air purifier task's setting changed gives the edited task
            // (app.tabs.AirPurifierTaskUpdate); no file gives its payload, which that step reads and never uses.
            dispatch.ActionDispatcher(7, null),
            // app.lifecycle2.LifecycleCoroutineFactory kind 0: the timed cache's jobs cancelled when the app goes to the
            // background and for appliances no longer listed; its interstitial kind (2): a care appliance's suggested
            // interstitials (ShouldShowInterstitial) through the LormeLix policy.
            app.lifecycle2.LifecycleCoroutineFactory(get<app.cache.TimedCache>(), 0),
            app.lifecycle2.LifecycleCoroutineFactory(get<app.suggestion.LormeLixPolicy>(), 2),
            // The robot's favorites that lose a zone (app.wellbeing.FavoritesEffectHandler: SetFavoritesToDelete).
            app.wellbeing.FavoritesEffectHandler(getOrNull<app.favorites.FavoritesStore>() ?: app.favorites.FavoritesStore(), app.api.Dispatcher(), get<RobotStateMapper>(), get<favorites.CreateFavorite>(), get<favorites.RemoveFavorite>(), get<app.connectivity2.LabelResolver>()),
        ), get())
    }
    // The live activity's tokens (app.di3.LiveActivityTokenManager and its parts, as app/di3/DefinitionFactory.kt's
    // indexes 0-7 build them; its analytics as app.config.ApplianceModuleDefinitions kind 7 builds them).
    single { app.liveactivity.tokens.PushToStartTokenStore(get<app.connectivity2.CacheManager>()) }
    single {
        val tokens = get<app.liveactivity.tokens.PushToStartTokenStore>()
        val remote = app.auth.remote.AuthorizedRemoteSource(get<app.auth2.AuthRepository>(), app.platform.PlatformInfo(get<app.auth.network.AuthApiClient>()))
        app.di3.LiveActivityTokenManager(
            get<Dispatcher>(), get<app.connectivity2.FeatureToggleManager>(), app.di3.LiveActivityGateway(),
            com.ixretra.oneapp.prileno.domain.usecases.SendLiveActivityStartToken(remote, get<DeviceInfoProvider>(), getOrNull<app.connectivity2.AppContext>() ?: app.connectivity2.AppContext(), tokens),
            com.ixretra.oneapp.prileno.domain.usecases.DeleteLiveActivityStartToken(remote, tokens),
            com.ixretra.oneapp.prileno.domain.usecases.SendLiveActivityUpdateToken(),
            com.ixretra.oneapp.prileno.domain.usecases.DeleteLiveActivityUpdateTokens(remote, tokens), tokens,
            analytics.LiveActivityAnalytics(listOf(app.json.BoxedHandler(app.json.JsonFlattener(get<app.connectivity2.TrackingDispatcher>())))),
            getOrNull<app.connectivity2.DatadogLogger>() ?: app.connectivity2.DatadogLogger(),
        )
    }
    // The feed V2's layouts and items (app.feed3.FeedV2Continuation): the feed V2 client (feed.repo.FeedRepository)
    // through its repository (coroutine.steps.FeedRepository), the kept layouts, the cards' components.
    factory { feed.layout.FeedLayoutRepository(coroutine.steps.FeedRepository(feed.repo.FeedRepository(get<app.auth.network.AuthApiClient>()), get<app.auth2.AuthRepository>(), getOrNull<app.connectivity2.AppContext>() ?: app.connectivity2.AppContext()), get<app.connectivity2.CacheManager>(), feed.component.MacroComponentFactory(get<app.connectivity2.LabelResolver>())) }
    // The profile screen's account repository (app.screens2 SettingsScreen injects it).
    single<app.account.AccountRepository> { auth.account.AccountRepository(get()) }
    single { app.account2.AccountDetailsClient(get<app.auth.network.AuthApiClient>(), get<app.auth2.AuthRepository>()) }
    single { remote.FaqApi(get<app.auth.network.AuthApiClient>()) }
    single { app.faq.FaqRepository(get(), get(), get(), get<app.connectivity2.CacheManager>(), getOrNull<app.connectivity2.AppContext>() ?: app.connectivity2.AppContext()) }
    single { app.invitation.HouseholdClient(get<app.auth.network.AuthApiClient>(), get<app.auth2.AuthRepository>()) }
    // The store's core handler (app.core2.ApplicationDependencies) and what its appliance list's loader
    // (app.websocket.ApplianceHeaderLoader) reads: the list's repository and the federation flag's cache.
    single { app.core2.ApplicationDependencies(get(), get(), get(), get(), get(), get(), get()) }
    single { coroutine.ApplianceRepositoryImpl() }
    single { coroutine.FederationApiFlagCache(get()) }
    // The appliance info's webshop features (app.ui11.ProductInfoScreen): the store's webshop state now.
    factory { (get<app.viewmodel2.FlowViewModel>().getState() as app.care.debugmenu.AppState).webshopState }
    single { favorites.RemoveFavorite(get()) }
    // The cached appliance list that the list's load reconciles (app.events.ApplianceListSync).
    single { app.events.ApplianceListState() }
    // The connectivity monitor: ActionViewModel holds it as its request source (TrackingMarker).
    single { ConnectivityMonitor(get(), get(), get(), get()) } bind TrackingMarker::class
    // The cloud's service-state endpoint, which is not rebuilt here (stand-in in stubs/).
    single<ConnectivityApi> { ConnectivityClient(get()) }
    // The landing screen's start-up step (app.screens2.AppNavigation.LandingScreen).
    single<StartupService> { StoreStartupService() }
    // The home cards' helpers that app.transform.ApplianceUiMapper looks up: an oven's
    // status, title and smart status and a dual-zone appliance's status and options are built per
    // lookup from the appliance (and cavity or configuration) passed; the translators are the
    // app's own, the rest is built from its constructor.
    factory { params -> OvenStatusProvider(params.get(), params.get()) }
    factory { params -> OvenTitleProvider(params.get(), params.get()) }
    factory { params -> OvenSmartStatus(params.get(), get()) }
    factory { params -> ZoneStatusProvider(params.get()) }
    factory { params -> ZoneConfig(params.get()) }
    single { ApplianceMappers(get()) }
    singleOf(::AirStatusTexts)
    singleOf(::RvcAvailability)
    singleOf(::OvenChecks)
    singleOf(::WaterTankChecker)
    single { ProgramNames(get()) }
    // The web link opener of the discount screen, and the store's command sender that the
    // favorites' view model sends with.
    singleOf(::LinkOpener)
    singleOf(::DispatchCommandSender)
    singleOf(::FavoritesAnalytics)
    // The series labels of product setup (app.feature2.CookingCatalog's lookup 20).
    singleOf(::SeriesNames)
    // The API clients' server settings (its defaults: the configured base address and API key),
    // and the appliance command controller that the option and favorite use cases send with.
    single { ConnectivityAppConfig() }
    singleOf(::CommandApplianceController)
    // The shortcut card mapper that HandlerSelector hands out for appliance models: of kind 0, as
    // HandlerSelector builds its blank mapper (no file gives the kind; placeholder).
    single { ApplianceShortcutProvider(0) }
    // What the definitions above are built with and what the start's screens and view models look
    // up besides: the laundry program factory of the SolroNix mapper, the robot's
    // settings store and state repository, the oven setup's context, the appliance cloud's command
    // client (stand-in in stubs/, built with the API client and the work holder as the wiring does),
    // the event bus of the status titles, the hob filter's flow factory, the drawing overlay, the
    // string provider of the mopping and product card screens, the event tracker, the food probe
    // support of the oven, and the duration formatter in the phone's locale.
    single { app.laundry2.ProgramFactory() }
    single { settings.SettingsStore() }
    single { app.dalvolia.RobotStateRepository() }
    single { app.setup.SetupContext() }
    single { app.appliance19.ApplianceCommandClient(get<app.auth.network.AuthApiClient>(), get<app.connectivity2.ScheduledWorkHolder>()) }
    single { settings.ApplianceSettingsRepository(get<app.appliance19.ApplianceCommandClient>(), get<app.auth2.AuthRepository>()) }
    // The fridge middleware (app/fridge/control/ApplianceSettingsSync.kt) and what it takes: the cloud's command
    // service and the appliance registry (an interface with no member, so its binding has none).
    single<app.appliance.registry.ApplianceRegistry> { object : app.appliance.registry.ApplianceRegistry {} }
    single { app.appliance.registry.ApplianceApi(app.appliance.registry.ApplianceCommandService(get<app.appliance19.ApplianceCommandClient>(), get<app.auth2.AuthRepository>())) }
    single { app.fridge.control.ApplianceSettingsSync(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { app.events.EventBus() }
    single { app.appliance25.ApplianceFlowFactory(get()) }
    single { display.OverlayRenderer() }
    single { app.connectivity2.StringProvider() }
    // The add-appliance block of the home screen's empty state (app.settings4.HomeEmptyState).
    single { appliances.AddApplianceController(get()) }
    single { app.connectivity2.EventTracker() }
    single { app.probe.FoodProbeSupport() }
    single { app.device.DurationFormatter(java.util.Locale.getDefault()) }
    // The dehumidifier card texts that ClimateStateFactory is built with, and the app facts and the
    // command handler that the payment and care use cases take.
    single { app.dehumidifier.DehumidifierSettings() }
    single { app.connectivity2.AppInfo() }
    // The support actions' middleware (app/flow9/FlowHandler.java: e-mail to the app team, the support site, the
    // accessibility statement) and what it takes.
    single { app.accessibility.AccessibilityClient(get<app.auth.network.AuthApiClient>()) }
    single { app.device.DeviceRepository() }
    single { app.flow9.FlowHandler(get(), get(), getOrNull<app.connectivity2.AppContext>() ?: app.connectivity2.AppContext(), get(), getOrNull<app.connectivity2.DatadogLogger>() ?: app.connectivity2.DatadogLogger()) }
    singleOf(::ApplianceCommandHandler)
    // The per-appliance job registry that the appliance state converter is built with, the converter
    // that the fan, hob and command sources take, and the appliance detail screen's store reader.
    single { app.serialization.JsonCodec2() }
    single { app.appliance.state.ApplianceStateConverter(get()) }
    single { app.appliance14.ApplianceStore(get()) }
    single { app.appliance14.InterstitialTracker() }
    single { app.appliance14.ApplianceRepository(app.appliance14.StoreReader(get())) }
    // The timed cache of the fan, hob and command sources' converter.
    single { app.cache.TimedCache() }
    // The oven controller's program cache, with its own program store (its default).
    single { app.loader.CacheManager() }
    // The program timeouts of the recipe optimiser's sources, the option summary of the oven
    // assistant, the recently used dishes' texts and list, the expanded oven view's cavity sync and
    // program store (their definitions make the event bus and the page repository ready first), the
    // water hardness screen's oven controller holder and label builder, and the oven assistant's
    // program check, summary, weight inputs and item lookup, and the oven view's settings,
    // notifications, feed item, payment status and sign-in repository.
    single { app.flow8.SettingsViewModel() }
    single { app.cooking.status.OptionSummaryFormatter() }
    single { app.assistant2.ComplicationMapper(get(), get()) }
    single {
        get<app.events.EventBus>()
        get<PageRepository>()
        app.checkout.models.SyncUseCase()
    }
    single { app.alvimex.ConfigHolder(get()) }
    single {
        get<app.events.EventBus>()
        get<PageRepository>()
        app.checkout.models.StorageUseCase()
    }
    single { app.alvimex.LabelBuilder(get()) }
    single { app.assistant2.AssistedProgramChecker(get(), get()) }
    single { app.oven.DishListFetcher(get()) }
    single { summary.CookingSummaryBuilder(get(), get()) }
    single { app.assistant2.WeightInputs() }
    single { app.checkout.models.SettingsUseCase(get(), get()) }
    single { app.checkout.models.NotificationUseCase(get(), get()) }
    single { app.room.lookup.ItemLookup(get(), get()) }
    single { app.recipes.FeedItem(get()) }
    single { app.checkout.models.PaymentStatusChecker(get()) }
    single { app.checkout.models.LoginRepository(get(), get()) }
    // The backend environment configuration that provisioning's cloud actions read: the one the
    // scheduled work holder keeps.
    single { get<app.connectivity2.ScheduledWorkHolder>().scheduler }
    // The coroutine scope of the running OCP provisioning session (app.appliance16.ApplianceSync).
    single { app.provisioning.SessionStateHolder() }
    // The feed cards' texts, which the feed entry builder takes from Koin for each feed type, and
    // their sources.
    single { app.feed12.FeedTextResolver(get(), get(), get(), get(), get(), get()) }
    single { app.feed2.FeedContentFactory(get(), get()) }
    single { app.feed5.ShortcutLabelProvider(get(), get()) }
    single { app.feed.help.NotificationScreenProvider(get(), get()) }
    single { app.feed.help.NotificationSources(get()) }
    single { app.feed.FeedContentProvider(get(), get()) }
    // The feed's notification cards of a fridge's filters (app.consent.text.RoutineListState's lookup 18) (t3).
    single { app.feed.NotificationFactory() }
    // The pollen screens' timestamps (as app/di6/AppModules.kt defines it, t3).
    factory { app.flags.PollenRepository(get(), get()) }
    // The pollen service's client (as app/di6/FirstDependencyFactory.kt kind 26 builds it, t3).
    single { app.flags.PollenApiImpl(get()) }
    // The pollen repository over the pollen service (app/di6/SecondDependencyFactory.kt kind 16).
    single { app.flags.ButtonVariant(get(), get<app.auth2.AuthRepository>()) }
    single { app.voice.routing.VoiceRouter() }
    // The Alexa account link: its cloud calls, the linker (auth2.AlexaAccountLinker) and the repository of the link steps.
    single { alexa.AlexaLinkClient(get(), get()) }
    single<platform.WebNavigator> { platform.IntentWebNavigator(androidContext()) }
    single { auth2.AlexaAccountLinker() }
    single {
        val state = get<app.account.AccountRepository>().stateBinding.value
        repository.AlexaRepository(
            app.translate.DictionaryLookup(), app.translate.Translator(), get(), get(),
            repository.AlexaRepository.TokenStore(state.cacheManager.value, state.key),
            repository.AlexaRepository.AppLauncher(get(), getOrNull<app.connectivity2.DatadogLogger>() ?: app.connectivity2.DatadogLogger()),
        )
    }
    // What the start's screens and helpers take from Koin besides: the string formatter of
    // the pager, the filter's EvlaTor updater, the favorite mappers of the oven, robot, care and hood
    // cards, the appliance service of the appliance repository, the warranty terms, the Gordias
    // cleaning strategy, the program lookups of program selection and of the WelveVia view, the food
    // probe data of the oven, the radio option screen's program controller, the checkout's session,
    // the shop, routine and settings interactors of their screens, the time picker's state, the
    // navigation state of the screen helpers, and the hood's auto fan speed label (the one
    // implementation of it in the tree).
    single { J8.StringFormat() }
    single { app.appliance.filter.EvlaTorUpdater(get(), get()) }
    single { app.appliance28.ApplianceIconList(get(), get(), get(), get()) }
    single { app.appliance28.CleanSettingsItems(get(), get()) }
    single { app.appliance28.DeviceFavoriteMapper(get(), get(), get()) }
    single { app.reducers.ApplianceOptionsMapper(get()) }
    single { app.appliance28.HoodIconMapper(get()) }
    single { app.appliance11.ApplianceService(get()) }
    single { app.cache.TermsResponse() }
    single { app.cleaning5.GordiasCleaningStrategy() }
    single { app.cooking.lookup.ProgramRepository() }
    single { app.options.ComposerHost() }
    single { app.probe.data.FoodProbeRepository() }
    single { app.program.ProgramController() }
    single { app.session2.SessionProvider(get()) }
    single { app.shop.ShopInteractor() }
    single { app.tasks.effects.RoutineActionHandler() }
    single { services.SettingsInteractor() }
    factory { picker.PickerState() }
    single { app.navigation2.HomeNavState() }
    single { transform.SettingsProvider(get()) }
    factory<app.hob.SettingsRepository> { app.hob.NullAutoFanSpeed.INSTANCE }
    // The delayed start's settings hand-over, which its view model takes at construction.
    single { app.checkout.models.RouterHelper() }
    // The secure activity's payment redirect relay (its field takes it from the root scope).
    single { app.intent.AdyenRedirectHandler() }
    // The assisted-cooking steps that the oven card and the load settings screen open
    // (app.screens2.getWelveViaSteps).
    single<app.state.AccountSettings> { app.state.AssistedCookingSteps(get(), get()) }
    // The product details screen's link opener and its shop country and brand (the brand is
    // RegionPricing's default).
    single { app.device.ExternalLinkOpener() }
    single { app.billing.product.RegionPricing() }
    // What the home screen (app.screens2.HomeScreen, the home graph's "home" route) hands its
    // navigation states to: the app's navigation handler over its handlers in the order the
    // program's own definitions give them (app.config.ApplianceModuleDefinitions), the appliance
    // request flow's first, built from its store, repository, removal and state update.
    single { app.navigation2.AppNavigationHandler(listOf(get<app.appliance.request.ApplianceRequest>(), get<app.navigation10.NavigationDestinationHandler>(), get<app.navigation11.FavoritesDestinationNavigator>(), get<app.navigation.reserved.ReservedNavigationHandler>())) }
    single { app.appliance.request.ApplianceRequest(app.appliance.request.ApplianceFlowStore(), app.appliance.request.ApplianceFlowRepository(), app.appliance.request.ApplianceRemoval(), app.appliance.request.ApplianceStateUpdate()) }
    single { app.navigation10.NavigationDestinationHandler() }
    single { app.navigation11.FavoritesDestinationNavigator(get()) }
    single { app.navigation.reserved.ReservedNavigationHandler() }
}

/**
 * The repositories and data providers the start's screens look up.
 */
val repositoryModule = module {
    // The recipe optimiser's data (the optimised recipe screen, app.dispatch7.OptimizedRecipeViewModel).
    factoryOf(::OvenRepository)
    factoryOf(::OvenCavityRepository)
    factoryOf(::OptimizedRecipeSettingsStore)
    factoryOf(::RepositoryStringResolver)
    factoryOf(::RecipeSource)
    factoryOf(::RecipeOptimizerDifferenceService)
    factory { params -> CookModeTextsFactory(params.getOrNull<CalneTec>()) }
    singleOf(::ApplianceLookup)
    singleOf(::AuthRepository)
    // AuthRepository's sign-in collaborators, and the services AccountAuthenticator looks up
    // (one of each, shared by its flows).
    singleOf(::AccountAuthenticator)
    singleOf(::CountryProvider)
    singleOf(::SessionManager)
    singleOf(::GigyaAuthService)
    singleOf(::AuthorizationService)
    singleOf(::TokenStore)
    singleOf(::PasswordService)
    singleOf(::TokenProvider)
    // The account service's token calls (the client token that TokenProvider's cache fetches).
    single { authentication.api.OneAccountApi(get()) }
    singleOf(::CategoryRepository)
    singleOf(::PageRepository)
    singleOf(::ApplianceDisplayProvider)
    // A cavity's status and temperature texts, per lookup, for the oven status and cavity position
    // the caller passes (parametersOf).
    factory { params -> CavityStatusProvider(get(), params.get(), params.get()) }
    factory { params -> TemperatureTextProvider(get(), params.get(), params.get()) }
    singleOf(::CareRepositoryProvider)
    singleOf(::WarrantyRepository)
    singleOf(::CalneTecLoader)
    singleOf(::TaskRepository)
    singleOf(::RecipeDataSource)
    singleOf(::CountryRepository2)
    single { TextRepository }
    singleOf(::ProgramRepository)
    // The oven timer's (dorraLio.DorraLioViewModel, dorraLioViewRoute) cavity, timer picker and timer setting.
    factory { app.appliance18.CavityResolver(get(), get()) }
    factory { app.appliance18.ApplianceCompatibilityChecker(get(), get()) }
    factory { app.timer2.ShortcutSyncUseCase(get(), get(), get<ProgramRepository>()) }
    // The oven's options section (app.appliance21.OvenViewModel2: its timer and food probe cards, its light), per
    // oven status and cavity passed.
    single { app.repository.CavityRepository(get()) }
    factory { params -> app.cooking.status.CookingStatusTextProvider(get(), get(), params.get(), params.get()) }
    factory { params -> app.cooking.status.TemperatureText(get(), params.get(), params.get()) }
    factory { params -> app.probe.settings.FoodProbeSettings(params.get(), params.get()) }
    factory { params -> summary.OvenCavitySafety(params.get(), params.get()) }
    factory { app.continuation4.ItemPredicateThird(get()) }
    singleOf(::GarnoRiaRepository)
    // The hood's appliance cache and repository (the hood fan speed screen), the oven camera's
    // snapshots, the Bluetooth controller of appliance setup, and the oven temperatures of a
    // program (the temperature screen resolves one per oven status; it needs no parameter).
    singleOf(::ApplianceCache)
    singleOf(::HoodRepository)
    singleOf(::CameraSnapshotService)
    singleOf(::BleController)
    factory { BillingService() }
    // What those are built with: the hood manager, the camera's image loader, the phone's
    // Bluetooth and the snapshot records of the camera's detail screen.
    singleOf(::HoodApplianceManager)
    singleOf(::ImageLoader)
    singleOf(::PlatformBluetoothService)
    singleOf(::SanityRepository)
    // Looked up by the start's screens and view models.
    singleOf(::ApplianceRepository)
    singleOf(::ApplianceListLoader)
    singleOf(::ApplianceDataSource)
    singleOf(::OdorSource)
    singleOf(::ArticleRepository)
    singleOf(::CameraRepository)
    factory { params -> CavityModeProvider(params.get(), params.get()) }
    // The capabilities store is also the store settings that the hood, hob and page sources take.
    singleOf(::CapabilitiesRepository) bind app.capabilities.cache.StoreSettings::class
    singleOf(::CavityCommandRepository)
    single { EnvironmentRepository() }
    singleOf(::BuildSettings)
    factory { (hob: Hob) -> AutoBreezeSettings(hob) }
    singleOf(::ProvisioningLoader)
    singleOf(::CookingService)
    singleOf(::RecipeProgressProvider)
    singleOf(::ProbeRangeSource)
    singleOf(::HoodEvsaTecPreferences)
    singleOf(::RecipeOptimizerRepository)
    singleOf(::ProfileService)
    singleOf(::DeviceSource)
    singleOf(::StoredAppliancesCache)
    singleOf(::FanDetailsRepository)
    singleOf(::FanSettingsRepository)
    singleOf(::FanStatusRepository)
    singleOf(::ApplianceFetcher)
    singleOf(::HolidayModeTextProvider)
    singleOf(::ContextProvider)
    singleOf(::ProbeRepository)
    singleOf(::CookingRepository)
    singleOf(::OvenSettingsRepository)
    singleOf(::OvenSettingsStore)
    factory { params -> CavityImageProvider(params.get(), params.get()) }
    factory { params -> CavitySubtitleProvider(params.get(), params.get()) }
    singleOf(::OvenApiClient)
    singleOf(::SearchRepository)
    singleOf(::SourcesFetcher)
    singleOf(::Preferences)
    single { SessionRepository() }
    factory { params -> DwGuideLoader(params.getOrNull()) }
    singleOf(::SettingsService)
    singleOf(::PreferencesStore)
    single { PermissionRequestStore(androidContext()) }
    singleOf(::ImageCache)
    singleOf(::DrainInstructionsProvider)
    singleOf(::ImageRepository)
    single { AssistedCookingRepository() }
    singleOf(::CartRepository)
    singleOf(::PaymentRepository)
    singleOf(::SelfCleanTextProvider)
    singleOf(::FeatureToggleService)
    singleOf(::ApplianceSettingsService)
    singleOf(::TipsProvider)
    singleOf(::DataStoreService)
    // The auth headers of the API clients, the extended warranty source and the recipe optimizer's
    // API.
    singleOf(::AuthHeaderProvider)
    singleOf(::SyncAuthHeaderProvider)
    singleOf(::ExtendedWarrantySource)
    singleOf(::RecipeOptimizerApi)
    // What the definitions above are built with.
    singleOf(::ApplianceClient)
    singleOf(::SettingsStore)
    singleOf(::ApplianceStore)
    singleOf(::ApplianceLoader)
    singleOf(::ApiClient)
    singleOf(::VisitCounterCache)
    singleOf(::SchedulerRepository)
    singleOf(::HandlerProvider)
    singleOf(::FoodProbeIntroRepository)
    singleOf(::AuthTokenStore)
    singleOf(::RecipeRepository)
    singleOf(::CountryRepository)
    singleOf(::LoggerProvider)
    singleOf(::ProfileRepository)
    singleOf(::ApplianceApi)
    singleOf(::CapabilitiesClient)
    singleOf(::ConnectivityRepository)
    singleOf(::ClothingRepository)
    singleOf(::SettingsRepository)
    singleOf(::ProductRepository)
    singleOf(::FoodProbeIntroCache)
    singleOf(::RecipeCache)
    singleOf(::FavoritesRemoteRepository)
    singleOf(::FeedbackRepository)
    singleOf(::LabelCache)
    singleOf(::CycleShortcutProvider)
    singleOf(::VelriBexRepository)
    factory { com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.FetchLMSuggestionsUseCase(get()) }
    singleOf(::PelrovoLabelStore)
    singleOf(::DorreVoTimeRepository)
    singleOf(::AdvisorSearchClient)
    singleOf(::FlowDataSource)
    singleOf(::ProgramAssistantRepository)
    singleOf(::RemoteLabelSource)
    singleOf(::ProductApi)
    singleOf(::SyncRepository)
    singleOf(::DwywParametersRepository)
    singleOf(::SettingsRemoteSource)
    // What the home graph (navigation.homeNavGraph) takes from Koin: the contact
    // details source, the phone prefixes of appliance setup, and the item record lookup of the
    // updating appliance's screen, which finds no stored record (no file gives a store of them).
    singleOf(::ContactRepository)
    singleOf(::ProvisioningRepository)
    single<ItemRepository> { ItemRepository { _, _ -> null } }
    // The care screen's appliance refresh and its care feature flags.
    singleOf(::CareApplianceRepository)
    singleOf(::CareFeatureRepositoryImpl) bind CareFeatureRepository::class
    // The cloud's favorites API, which is not rebuilt here (stand-in in stubs/).
    single<FavoritesApi> { FavoritesClient(get()) }
    single { app.service.RoutineService(get()) }
    single { app.routines.RoutineGateway(get(), get()) }
    // The OCP appliances' routines over the task service (app.routine.RoutineRepository2, which the routine
    // migration dispatcher's OCP branches call).
    single { app.routines.RoutineRemoteSource(get(), get()) }
    single { app.routine.RoutineRepository2(get()) }
    // The user's places (the locations of routines): the routine service's places client, the places
    // text search, their source and the repository that the routine screens' effects load and save
    // places with (t3).
    single { app.places.remote.PlacesRemoteSource(get()) }
    single { app.flow11.PlacesSearchApi(get()) }
    single { app.placedata.PlaceDataSource(get(), get(), get()) }
    single { app.places.PlaceRepository(get()) }
    // The recipe update step that the care screen's user manual, the appliance store, the command
    // dispatcher and appliance setup take from Koin: the cloud's API at the configured base address.
    single { CloudRecipeUpdater(get(), get()) } binds arrayOf(RecipeUpdater::class, RecipeUpdateStep::class)
    // Whether the shop tab is offered: the shop's cloud is not rebuilt (stand-in in stubs/).
    single<ShopAvailability> { InAppPurchasesAvailability(get()) }
    // The settings repository, over the preference state (as the first commit's wiring builds it).
    single<SettingsRepository2> { PreferenceSettingsRepository(PreferenceState()) }
    // Where the API clients' HTTP logging writes (AuthApiClient's log writer): the app's provisioning
    // log writer, which the connectivity module defines as its own class.
    single<LogSink> { get<ProvisioningLogWriter>() }
    // The care scheduler's energy prices (the cloud's price service: stand-in in stubs/, built with
    // the API client as the wiring does), the care history's usage summaries, the appliance
    // repository of the optimistic updates and the SolroNix mapper, the checkout's shipping and
    // the shopping cart's id.
    single { app.energy.hero.HeroRepository(get<app.auth.network.AuthApiClient>()) }
    singleOf(::UsageAdvisorApi)
    singleOf(::UsageSummaryRepository)
    single { app.appliance30.ApplianceRepository() }
    singleOf(::DeliveryModeClient)
    singleOf(::UnitPriceLabel)
    singleOf(::ShippingRepository)
    // The account's app storage in the cloud and the store middleware that keeps it in the state (t45).
    single { app.storage.StorageApi(get(), get()) }
    single { app.settings.commands.StorageMiddleware(get()) }
    single { shoppingcart.CartIdStore() } binds arrayOf(shoppingcart.CartIdProvider::class, shoppingcart.ApplianceDisconnect::class)
    singleOf(::CartIdentifier)
    singleOf(::PaymentMethodsRepository)
    // The oven camera's snapshots through the cloud, which the oven controller takes.
    single { camera.CameraSnapshotService(get()) }
    // The checkout address form's data (app.billing.CheckoutAddressViewModel): the delivery
    // address calls over the API client and their repository, the cart's addresses with the
    // account's and the client holder, and the form helper (a new one for each form, as the
    // checkout's definitions build it).
    single { app.deliveryaddress.api.DeliveryAddressClient(get()) }
    single { app.deliveryaddress.DeliveryAddressRepository(get(), get()) }
    single { session.AddressProvider(get()) }
    single { app.session2.ClientHolder(get(), get()) }
    factory { checkout2.CheckoutCartLoader(get(), get(), get()) }
    factory { app.address2.ProfileFormHelper(get(), get(), get()) }
}

/**
 * The use cases the start's screens look up; each lookup builds a new one.
 */
val useCaseModule = module {
    factoryOf(::OvenProgramsUseCase)
    factoryOf(::GetCleanTheDrainFilterContentUseCase)
    factoryOf(::GetCleanTheSecondaryFluffFilterUseCase)
    factoryOf(::GetCleanTheCondenserTDContentUseCase)
    factoryOf(::GetCleanTheDrainFilterLATAMContentUseCase)
    factoryOf(::GetDWCleanTheDrainFilterContentUseCase)
    factoryOf(::GetDWCleanSprayArmUseCase)
    factoryOf(::ToggleTankEnabledUseCase)
    factoryOf(::GetSelectedSolroNix)
    factoryOf(::GetCareHistoryGraph)
    factoryOf(::GetMonthHistory)
    factoryOf(::GetCycleDetails)
    factoryOf(::IsHistoryEnabled)
    factoryOf(::GetProgramHistorySummary)
    factoryOf(::CareSchedulerUpdateSelectedTimeUseCase)
    factoryOf(::SetApplianceDelayStart)
    factoryOf(::CareSchedulerLoadPresetsUseCase)
    factoryOf(::CareSchedulerGetPriceTiersUseCase)
    factoryOf(::CareSchedulerGetFirstLowPriceTierUseCase)
    factoryOf(::SolroNixLoadLocationUseCase)
    factoryOf(::SolroNixSaveLocationUseCase)
    factoryOf(::CareCheckCountryMultipleZoneUseCase)
    factoryOf(::GetProgramPersonalizationUseCase)
    factoryOf(::SendProgramPersonalizationUseCase)
    factoryOf(::CareSchedulerSavePresetUseCase)
    factoryOf(::CareSchedulerUpdatePresetsUseCase)
    factoryOf(::GetEnablePelrovoInstructions)
    factoryOf(::ClearCyclePersonalizationUseCase)
    factoryOf(::SendExecuteCommand)
    factoryOf(::GetCareLormeLixUseCase)
    // Looked up by the start's screens and view models.
    factoryOf(::AccountUseCase)
    factoryOf(::SearchUseCase)
    // What the definitions above are built with.
    factoryOf(::SaveFendeTorUseCase)
    factoryOf(::AdvisorAnalyticsUseCase)
    factoryOf(::CareAdvisorSupportedUseCase)
    factory { FetchAdvisorSuggestedSettingsUseCase(get(), get()) }
    factoryOf(::FetchClothingColorsUseCase)
    factoryOf(::FetchClothingDirtinessUseCase)
    factoryOf(::FetchClothingTypesUseCase)
    factoryOf(::SendAdvisorSuggestedSettingsUseCase)
    factoryOf(::SendSnoozeAntiCreaseUseCase)
    factoryOf(::SendDishProgramAssistantSettingsUseCase)
    factoryOf(::FetchDorreVoTimesUseCase)
    factoryOf(::GetDorreVoConfigUseCase)
    factoryOf(::SendDorreVoToDryerUseCase)
    factoryOf(::ResumeStartOrDelayStartUseCase)
    factoryOf(::ChangeProgramTemperatureUseCase)
    factoryOf(::ResumeProgramTemperatureUseCase)
    factoryOf(::ApplyLormeLixUseCase)
    factoryOf(::ChangeTankModeUseCase)
    factoryOf(::EditPelrovoLabelUseCase)
    factoryOf(::LMDefaultProgramSettingsUseCase)
    factoryOf(::UpdateLMSuggestionStatusUseCase)
    factoryOf(::DeleteShortcutUseCase)
    factoryOf(::GetShortcutUseCase)
    factoryOf(::SetAppProgramUseCase)
    factoryOf(::SetShortcutUseCase)
    factoryOf(::GetProductsListUseCase)
    // The shop's access token (auth.ApplianceRequest): the signed-in session's, as AuthRepository
    // gives it (empty without a session).
    single<auth.ApplianceRequest> {
        val session: AuthRepository = get()
        object : auth.ApplianceRequest {
            override suspend fun token(): String = session.getAccessToken()
        }
    }
    factoryOf(::SendPessimisticCommandUseCase)
    // What the care screen's view model and the survey take.
    factoryOf(::UserFeedbackUseCase)
    factoryOf(::ReloadSolroNix)
    factoryOf(::ShouldReloadSolroNix)
    factoryOf(::LoadCareQualeRo)
    factoryOf(::ChangeMultipleApplianceOption)
    factoryOf(::GetCareUserManualUrl)
    factoryOf(::ShouldPresentCareInAppReviewUseCase)
    factoryOf(::HandleCareInAppReviewPresentationUseCase)
    factoryOf(::ShouldShowSuggestAddToFavoriteUseCase)
    factoryOf(::GetFavoriteSuggestionUseCase)
    factory<ProcessFavoriteSuggestionUseCase> { ProcessFavoriteSuggestionUseCaseImpl(get()) }
    factoryOf(::SendUserSelectionsOptimisticUseCase)
    factoryOf(::SendUserSelectionsPessimisticUseCase)
    factoryOf(::SendWDShortcutCommandsUseCase)
    factoryOf(::SendWDUserSelectionsPessimisticUseCase)
    // The favorites' use cases, which the favorite editing view model is built with.
    factoryOf(::CreateFavorite)
    factoryOf(::ApplyFavorite)
    factoryOf(::DeleteFavorite)
    factoryOf(::UpdateFavorites)
    factoryOf(::RenameFavorite)
    factoryOf(::ReorderFavorites)
    factoryOf(::UpdateCareFavoriteUseCase)
    factoryOf(::RenameShortcutUseCase)
    // The payment methods screen's list of the cart's payment methods.
    factory { GetPaymentMethodsUseCase(get(), get(), get(), get(), get()) }
    // The checkout's shipping method step: the cart's id and the set-method use case (t45).
    factory { shoppingcart.CartProvider(get()) }
    factory { com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.SetShippingMethodsUseCase(get(), get(), get(), get()) }
    factory { com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.GetShippingMethodsUseCase(get(), get(), get(), get()) }
    factory { com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.GetCheckoutCountryUseCase(get(), get(), get()) }
    // The id the payment and address calls send (appliance.ApplianceRequest.serialId): the
    // signed-in user's id.
    single<appliance.ApplianceRequest> {
        val users: user.UserIdProvider = get()
        object : appliance.ApplianceRequest {
            override val serialId: String get() = users.getUserId()
        }
    }
    // The shopping cart screen's cart, over the cart's gateway.
    factory { GetShoppingCartUseCase(get(), get(), get(), get(), get()) }
    // The cart owner's id: the signed-in user's, from the session.
    single<user.UserIdProvider> { user.SessionUserIdProvider(get()) }
    // The cart screen's removal of a cart entry.
    factory { com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.RemoveItemFromShoppingCartUseCase(get(), get(), get(), get()) }
    singleOf(::ShoppingCartGateway)
    // The fridge food program's task use cases of the store screens' view model factory.
    factory { app.usecases.AddFridgeFoodProgramTaskUseCase(get()) }
    factory { app.usecases.UpdateFridgeFoodProgramTaskUseCase(get()) }
    factory { app.usecases.RemoveFridgeFoodProgramTaskUseCase(get()) }
    // The product details screen's product and its add-to-cart.
    factoryOf(::GetProductDetailsUseCase)
    factoryOf(::AddItemToShoppingCartUseCase)
    // The checkout address form's fields and its saving of the address.
    factory { com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.GetSelleZaFieldsUseCase(get(), get(), get()) }
    factory { com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.SetCheckoutAddressUseCase(get(), get(), get(), get()) }
}

/**
 * The view models of the start's screens: MainActivity's own (the app store's actions)
 * first. Those that take an appliance or a session id get it as a definition parameter.
 */
val viewModelModule = module {
    viewModel { ActionViewModel(get(), get(), get(), get()) }
    // The account's country selector (ACCOUNT_COUNTRY_SELECTOR): the tree's own definition (app.di8.DefinitionFactory 28).
    factory<app.spaces.ui.HomeViewModel> { params -> app.di8.DefinitionFactory(28)(this, params) as app.spaces.ui.HomeViewModel }
    // The other account, household and linked-services destinations (app.navigation8.ScreenDestination): the tree's definitions too.
    factory<app.spaces.ui.PlayerViewModel> { params -> app.di8.DefinitionFactory(12)(this, params) as app.spaces.ui.PlayerViewModel }
    factory<app.shell.ShellWrapperPrimary> { params -> app.di8.DefinitionFactory(13)(this, params) as app.shell.ShellWrapperPrimary }
    factory<app.shell.ShellWrapperFinal> { params -> app.di8.DefinitionFactory(14)(this, params) as app.shell.ShellWrapperFinal }
    factory<app.shell.ShellWrapperSecondary> { params -> app.di8.DefinitionFactory(15)(this, params) as app.shell.ShellWrapperSecondary }
    factory<app.coroutine4.HouseholdPrototypeScreen> { params -> app.di8.DefinitionFactory(16)(this, params) as app.coroutine4.HouseholdPrototypeScreen }
    factory<app.coroutine4.CleaningCardsScreen> { params -> app.di8.DefinitionFactory(18)(this, params) as app.coroutine4.CleaningCardsScreen }
    factory<app.coroutine4.RoomCleaningScreen> { params -> app.di8.DefinitionFactory(19)(this, params) as app.coroutine4.RoomCleaningScreen }
    factory<app.coroutine4.DorreVoScreen> { params -> app.di8.DefinitionFactory(20)(this, params) as app.coroutine4.DorreVoScreen }
    factory<app.coroutine4.HouseholdMemberDetailsScreen> { params -> app.di8.DefinitionFactory(21)(this, params) as app.coroutine4.HouseholdMemberDetailsScreen }
    factory<app.spaces.ui.MissingCountryPicker> { params -> app.di8.DefinitionFactory(22)(this, params) as app.spaces.ui.MissingCountryPicker }
    factory<app.coroutine4.HouseholdDeleteScreen> { params -> app.di8.DefinitionFactory(24)(this, params) as app.coroutine4.HouseholdDeleteScreen }
    factory<app.galbevel.LinkServicesAction> { params -> app.di8.DefinitionFactory(26)(this, params) as app.galbevel.LinkServicesAction }
    factory<app.galbevel.UnlinkServiceAction> { params -> app.di8.DefinitionFactory(27)(this, params) as app.galbevel.UnlinkServiceAction }
    factory<app.spaces.ui.DetailViewModel> { params -> app.di8.DefinitionFactory(29)(this, params) as app.spaces.ui.DetailViewModel }
    // The generic appliance screen's view model (NavDestinationContent's screen 7 resolves product.ProductViewModel).
    factory<product.ProductViewModel> { product.ProductScreenViewModel() }
    viewModelOf(::DishProgramAssistantViewModel)
    viewModelOf(::OvenProgramsViewModel)
    viewModelOf(::SaveFavoriteViewModel)
    viewModelOf(::ShortcutEditViewModel)
    viewModelOf(::SetShortcutViewModel)
    viewModelOf(::SetAppProgramViewModel)
    viewModelOf(::CareSchedulerPresetDetailViewModel)
    viewModelOf(::DorreVoViewModel)
    viewModelOf(::ScheduleViewModel)
    viewModelOf(::ScheduleEditViewModel)
    viewModelOf(::LowerTemperatureViewModel)
    viewModelOf(::FendeTorViewModel)
    viewModelOf(::CareLormeLixViewModel)
    viewModelOf(::EcoDishwasherExperimentViewModel)
    viewModelOf(::PelrovoTimelineFeature)
    viewModelOf(::CareAdvisorViewModel)
    viewModelOf(::TankSelectionViewModel)
    viewModelOf(::PelrovoScanViewModel)
    viewModelOf(::PelrovoViewModel)
    viewModelOf(::PelrovoInstructionsViewModel)
    // Its first state and its mode as the care definitions build it (app.di.CareDefinitionFactory,
    // index 25); the tank settings screen passes nothing (app.ui10.TankScreens).
    viewModel { PelrovoStateViewModel(app.pelrovo.ui2.PelrovoScanLiquidBottleViewState(), get(), 1) }
    viewModelOf(::AcSnoozeViewModel)
    viewModelOf(::HistoryGraphViewModel)
    viewModelOf(::MonthHistoryViewModel)
    viewModelOf(::HistorySummaryViewModel)
    viewModelOf(::CareSchedulerViewModel)
    viewModelOf(::SchedulerInfoAggregatorViewModel)
    viewModelOf(::ScheduleListViewModel)
    viewModelOf(::ViewModelLoader)
    viewModelOf(::StateViewModel)
    viewModelOf(::ApplianceDetailViewModel)
    viewModelOf(::OvenExpandedViewModel)
    viewModelOf(::CavityControlsViewModel)
    viewModelOf(::ApplianceViewModel)
    viewModelOf(::ExpandedCameraViewModel)
    viewModelOf(::OvenAssistantViewModel)
    viewModelOf(::ApplianceDetailsViewModel)
    viewModelOf(::RecipeOptimizerViewModel)
    // The hob filter screen passes the filter's id and type (app.screens2.ScreenRouter).
    viewModel { params -> HobFilterViewModel(get(), params.get(), params.get()) }
    viewModelOf(::RecentlyUsedDishesViewModel)
    viewModel { params -> ProvisioningViewModel(get(), params.get()) }
    viewModel { params -> SessionViewModel(get(), params.get()) }
    viewModelOf(::SoundSettingsViewModel)
    viewModel { params -> FanViewModel(get(), params.get()) }
    viewModelOf(::OvenTemperatureViewModel)
    viewModel { params -> HoodAutoFanSpeedViewModel(get(), params.get()) }
    viewModelOf(::ProductsViewModel)
    viewModel { params -> HoodFanSpeedViewModel(get(), params.get()) }
    // The hob's screen, fan speed and running timer screens, for the hob's appliance id.
    viewModel { params -> hob.HobRemoteViewModel(params.get()) }
    viewModel { params -> hob.fanspeed.HobFanSpeedViewModel(get(), params.get()) }
    // The hood fan timer screen's view model (app.screens2.TimerScreens), for the hood's appliance id.
    viewModel { params -> app.fan.SessionViewModel2(params.get()) }
    single { app.appliance24.StateCollector2() }
    viewModel { params -> app.timer3.TimerViewModel((get<app.viewmodel2.FlowViewModel>().getState() as app.care.debugmenu.AppState).provisioningState, params.get()) }
    viewModelOf(::RestoreDefaultsViewModel)
    viewModelOf(::ElraTixViewModel)
    viewModelOf(::WelveViaCategoriesViewModel)
    viewModelOf(::WelveViaSearchViewModel)
    viewModelOf(::WaterHardnessViewModel)
    viewModel { params -> LightViewModel(params.get()) }
    viewModelOf(::DetailViewModel)
    viewModelOf(::LinkViewModel)
    // Looked up by the start's screens.
    factoryOf(::ProfileViewModel)
    viewModelOf(::OvenProgramsViewModel2)
    viewModelOf(::MessageViewModel)
    viewModelOf(::OvenViewModel)
    viewModelOf(::SavingTemperatureViewModel)
    viewModelOf(::TaskViewModel)
    factoryOf(::Flow8DetailViewModel)
    factoryOf(::SearchViewModel)
    factoryOf(::SplashViewModel)
    viewModelOf(::HomeViewModel)
    viewModelOf(::ImprintViewModel)
    viewModelOf(::BannerViewModel)
    viewModelOf(::OvenCavityBottomViewModel)
    viewModelOf(::OvenSettingsViewModel)
    viewModelOf(::CavityControlsViewModel2)
    viewModelOf(::TasksViewModel)
    viewModelOf(::WebShopViewModel)
    viewModelOf(::NavigationViewModel)
    viewModelOf(::GalriRixViewModel)
    viewModelOf(::GarnoRiaViewModel)
    viewModelOf(::ExpandedRemoteViewModel)
    viewModelOf(::RemoteViewModel)
    viewModelOf(::SelfCleanViewModel)
    viewModelOf(::SettingsViewModel)
    viewModel { ViewmodelTaskViewModel(get(), get()) }
    viewModelOf(::WelveMexViewModelImpl)
    // The shopping cart's, the payment error's and the warranty screen's view models.
    // Its cart entries are removed by the cart's remove use case (as the checkout's definitions
    // build the cart screen's view model, app.checkout.di.CheckoutDefinitions).
    viewModel {
        CartViewModel(
            get(),
            get<com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.RemoveItemFromShoppingCartUseCase>(),
            get(),
        )
    }
    viewModelOf(::PaymentErrorViewModel)
    // The shopping cart's payment screen (screens2.ShoppingCartPaymentScreen): the payment stand-in's view model.
    viewModel { payment.PaymentViewModel() }
    // The payment screen's submit path (app.payment.ui.submitPaymentCoroutine, payPalSubmitCoroutine): the shop
    // cart's payment use cases over the payment client, and the shared service that a payment request is built
    // with (app.kitchen.DelegateHolder kind 21).
    single { services.SharedService() }
    factory { payment.PaymentRepositoryImpl(app.payment.remote.PaymentRemoteDataSource(get<app.auth.network.AuthApiClient>()), get<app.auth2.AuthRepository>()) }
    factory { transaction.CartTransactionContext(get()) }
    factory { merchant.MerchantAccountProvider() }
    factory { com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.MakePaymentUseCase(get(), get(), get(), get(), get(), get()) }
    factory { com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.SubmitPaymentDetailsUseCase(get(), get(), get(), get(), get()) }
    // The payment methods screen's view models, as the checkout's definitions build them
    // (app.checkout.di.CheckoutDefinitions): one shared payment error state that starts empty, its
    // access view model over it, and the payment methods list.
    single { PaymentErrorState(SharedPaymentsState(null, null, null), get(), 0) }
    viewModelOf(::PaymentMethodsViewModel)
    viewModel { PaymentMethodsState(get(), get(), get()) }
    // The view models that the start's screens take with koinViewModel() and no module defined:
    // the region choice of the landing screens, the appliance screens', the detail,
    // map and warranties screens', and, per appliance id passed, the hood auto breeze and sound
    // settings view models.
    viewModel { region.RegionSelectViewModel(get()) }
    viewModel { screen.ApplianceScreenViewModel(get()) }
    viewModel { appliance.ApplianceViewModel(get()) }
    viewModel { app.detail.DetailViewModel() }
    viewModel { viewmodels.MapViewModel() }
    viewModel { val source = warranty.WarrantyListSource(get(), get()); warranty.WarrantiesViewModel { source.details() } }
    // The warranty details' view model and its two use cases (as app/di6/AppModules.kt defines them).
    viewModel { warranty.WarrantyDetailsViewModel(get(), com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyDetailsUseCase(get(), get(), get(), get()), com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyTermsAndConditionsUseCase(get(), get(), get()), get(), get(), get(), get()) }
    viewModel { params -> app.hoodautobreeze.HoodAutoBreezeViewModel(get(), params.get()) }
    viewModel { params -> settings.sound.SoundSettingsViewModel(get(), params.get()) }
    // The WelveVia programs and load settings screens' view models (their saved state is the
    // route's), and the hob's guide view model for the guide id passed, as the default definitions
    // build them (app.defaults.FactoryDefinitionLambda).
    viewModel { app.sysavan.WelveViaProgramsV2ViewModel(get()) }
    viewModel { app.nortevio.WelveViaLoadSettingsViewModel(get()) }
    // The food probe's running program screen's view model (its saved state is the route's).
    viewModel { app.oven.viewmodel.ApplianceViewModel(get()) }
    // Assisted cooking's suggested settings (app.composables.OvenCookingViewModel, its bundle from the route's saved state,
    // as app.di.definitions.DefinitionDispatcher kind 27 builds it) and what its base WelveViaViewModel takes from Koin.
    viewModel { val h = get<androidx.lifecycle.SavedStateHandle>(); app.composables.OvenCookingViewModel(get(), app.zallemex.WelveViaOptionsSectionDelegateBundle(h.get<String>("applianceId"), h.get<String>("welveViaPath"), h.get<String>("cavityId"), h.get<String>("welveViaSelectedProgram"), h.get<String>("welveViaViewOpenedFrom"))) }
    single { app.features.FeatureFlags() }
    factory { app.assistant2.ProgramDispatcher(get(), get(), app.provider.LoggerProvider()) }
    factory { app.assistant2.PathComparator(app.coroutine8.PathSource(app.coroutine8.NavigationPathProvider(get()))) }
    single { app.consent.ConsentRepository() }
    single { app.consent.ConsentDialogState() }
    single { app.consent.SettingsDataSource() }
    single { app.feedback.WeightAutomaticStore() }
    factory<app.programs.ProgramCatalog> { app.programs.catalog.ApplianceProgramCatalog(app.appliance.model.ApplianceType.Oven, "") }
    viewModel { params -> app.renlerix.RenleRixGuideViewModel(get(), params.get<String>()) }
    viewModelOf(::WarrantyViewModel)
    // The landing, mode, location, update, remote, shipping and scheduler screens' view models;
    // those whose constructor has defaults are built with them.
    viewModelOf(::LandingViewModel)
    viewModelOf(::LandingViewModel2)
    viewModelOf(::LandingActivityViewModel)
    viewModel { ModeViewModel() }
    viewModelOf(::AddLocationViewModel)
    viewModel { UpdateViewModel() }
    viewModelOf(::RemoteViewModel2)
    viewModel { ShippingViewModel(get(), get(), setShippingMethod = get(), getShippingMethods = get()) }
    viewModelOf(::StatefulViewModel5)
    viewModelOf(::CareSchedulerViewModel3)
    viewModelOf(::PresetsViewModel)
    // The hood screens' view models: the hood sheet passes its appliance (the view model keeps its
    // id), the hood remote its appliance id.
    // Per appliance; the feed's expanded item (app.ui11.expandedDeviceList) names it by the item's appliance.
    viewModel { params -> HoodViewModel(get(), params.getOrNull<Appliance>()?.id() ?: params.get<app.feed12.FeedItem>().pncId) }
    // The feed V2 section (feedV2ViewRoute, NavGraphLambda kind 4): app.di.CareDefinitionFactory's kind 21; no
    // module gives its section and layout, so they are the scope's where it has them.
    viewModel { app.feed8.SectionLoader(get(), getOrNull(), getOrNull(), get()) }
    // A feed V2 item's expanded view (feedV2ExpandedViewRoute, NavRouteBuilder kind 24): CareDefinitionFactory's kind 20.
    viewModel { app.feed8.ItemLoader(get(), getOrNull(), getOrNull(), get()) }
    viewModel { params -> HoodRemoteViewModel(params.getOrNull()) }
    // The recipe library's view model (app.ui11.RecipeRoute passes the route's two keys; its
    // constructor takes neither), and the favorite editing and expert tips view models that the
    // home graph takes from Koin.
    viewModelOf(::ContentModule)
    // The recipe details screen's model, for the route's appliance, cavity and recipe (app.ui11.RecipeScreen).
    viewModel { (recipeId: String, applianceId: String, cavity: String) -> recipe.RecipeViewModel(recipeId, applianceId, cavity, get(), get(), get()) }
    viewModelOf(::FavoriteEditViewModel)
    viewModelOf(::ExpertTipsViewModel)
    // The view models that the start's screens, the navigation routes and the developer menu look
    // up; the location editor gets the app's context, its store its default.
    // The extended warranty offer's screen: the offer from the warranty service through the tree's use case.
    viewModel {
        ExtendedWarrantyViewModel2(
            get(),
            com.ixretra.oneapp.common.warranty.domain.usecase.GetExtendedWarrantyConfigUseCase(get(), get(), get(), getOrNull<app.connectivity2.AppContext>() ?: app.connectivity2.AppContext(), get()),
            get(),
        )
    }
    viewModelOf(::TasksPromoViewModel)
    viewModelOf(::MainViewModel)
    viewModelOf(::DevMenuViewModel)
    viewModelOf(::ScreenApplianceViewModel)
    viewModelOf(::SurveyViewModel)
    viewModelOf(::PersonalizationViewModel)
    viewModelOf(::CareViewModel)
    // The care screens' control of the selected dishwasher, washer or dryer (app/ui11/CareControlScreens.kt).
    viewModelOf(::CareControlViewModel)
    // The app's error logger as the screens inject it (the robot's expanded views).
    single<app.core.Logger> { app.core.DatadogErrorLogger(getOrNull<app.connectivity2.DatadogLogger>() ?: app.connectivity2.DatadogLogger()) }
    // The messaging service's live activity push handler (ServiceDependencies kind 15); its state
    // mapper is resolved when a live activity push first needs it.
    single { liveactivity.LiveActivityPushManager(liveactivity.LiveActivityPushStates(get(), liveactivity.LiveActivityStartMetrics(get()), lazy { get<app.liveactivity.LiveActivityStateMapper>() }, liveactivity.LiveActivityErrorLog(get()))) }
    viewModel { EditLocationViewModel(androidContext()) }
    // The contact information screen's default view model (the routes' bridges pass none); its
    // session repository is its default.
    viewModel { ContactInformationViewModel(client = get<app.account2.AccountDetailsClient>()) }
    // The product details screen's view model (app.productdetails.ui.ProductDetailsViews), and the
    // shopping cart route's checkout view model (app.ui11.ShoppingCartUi), which reads the app's
    // state and the app's brand.
    viewModelOf(::ProductDetailsViewModel)
    viewModel {
        app.payment.ui.CheckoutViewModel(
            get(), get(),
            app.checkout.CheckoutEmitter(app.checkout.CheckoutAppState(get()), app.checkout.CheckoutBrandSettings()),
        )
    }
    // The hood screens' view models for the hood's appliance id: the odor filter menu
    // (app.ui11.ShowMenuScreen passes the screen key) and the filter screen (app.ui11.FilterScreen
    // passes the appliance id and the filter's kind).
    viewModel { params -> HoodEvsaTecRecirculationViewModel(get(), params.get()) }
    viewModel { params -> HoodFilterViewModel(get(), params.get(), params.get()) }
    viewModel { params -> app.dispatch.HoodFilterGuideViewModel(get(), params.get(), params.get()) }
    // The odor filter tab (app.ui11.showChangeToDuctDialog passes the appliance id, the initial setup's and the
    // feed's flags), with the analytics tracker first, as the merged definitions build it (DefinitionDispatcher kind 24).
    viewModel { params -> app.coroutine.HoodEvsaTecViewModel2(get<app.analytics.AnalyticsTracker>(), params.get<String>(), params.get<Boolean>(), params.get<Boolean>()) }
    // The pollen screens' view model for the appliance id passed (app.ui11.PollenViewModels), and
    // the feature gate and the analytics it takes.
    viewModel { params -> PollenViewModel(params.get()) }
    single { app.flags.FeatureGate(get()) }
    single { app.flags.PollenAnalytics(get()) }
    // The fridge's boost sheet (app.ui10.BoostBottomSheet) asks for its freeze view model with the
    // store's action view model: the boost view model, the one implementation of it.
    viewModel<FreezeViewModel> { params -> BoostViewModel(params.get()) }
    // The checkout's address and country screens' view model (app.screens2.CheckoutScreen,
    // CheckoutAddressScreen, CountrySelectionScreen: the home graph's billing country route).
    viewModel { app.billing.CheckoutAddressViewModel(get(), get(), get(), get(), get(), get(), get()) }
}

/**
 * The app state the store starts with: a user who is neither signed in nor a guest, no account
 * loaded, no appliances, no setup running, and every feature slice empty and not loading. The app
 * and build numbers are the installed package's; the brand is the one the app runs as
 * ([branding.TopBarConfig.currentBrand]). No file gives a start state for a few slices; they take
 * their first entry (placeholders: the setup screen, the fridge drink size and temperature, the
 * FAQ view).
 */
private fun initialAppState(deviceInfo: DeviceInfoProvider, context: android.content.Context): app.care.debugmenu.AppState {
    // The account's legal links, as the core state's reducer resets the account with them.
    val legalUrls = app.payment.PaymentModelAdapter.getLegalLinks()
    val coreState = app.state.CoreState(
        preconditions = app.core.Preconditions(),
        accountFlowState = app.account2.AccountFlowState(
            saveProgress = false, country = null, email = "", name = "", familyName = null, password = "",
            isValid = false, errorTitle = null, errorDescription = null, legalInformationUrls = legalUrls,
            legalInformation = null, isLegalInformationProgress = false, isUserAlreadyExists = false,
            regToken = null, missingFields = emptyList<Any>(), alreadyAddedMarketingChannels = emptyList<Any>(),
            isMarketingAlreadyChecked = null, actionsPerformedForCountry = false, gigyaInitialized = false,
        ),
        authState = app.auth.AuthState(progress = false, userIsAuthenticated = false, userIsGuest = false),
        appCoreState = app.provisioning3.AppCoreState(
            lifecycle = app.provisioning3.ProcessState.NOTSET,
            previousLifecycle = app.provisioning3.ProcessState.NOTSET,
            serviceUnavailable = false, loadCountries = false, countries = emptyList<Any>(),
            showAccountDeleted = "", showGoogleLinkingConsent = false, googleLinkingData = null, authCode = null,
            accountAlertState = null,
        ),
        accountState = app.account2.AccountState(
            loadProgress = false, saveProgress = false, email = null, country = null,
            enabledMarketingChannels = null, name = "", familyName = null, phoneNumbers = null, address = null,
            identities = null, measurementUnits = null, firmwareUpdates = false, terms = null,
            legalInformationUrls = legalUrls, errorTitle = null, errorDescription = null,
            showRefreshScreen = false, userId = null,
        ),
        applianceListState = app.websocket.ApplianceListState(),
    )
    val screenFlow = app.appliance.model2.ScreenFlowState(
        flowType = app.appliance.model2.ApplianceCategory.NONE,
        applianceType = app.appliance.model2.SetupPhase.NONE,
        applianceIdentifier = "",
        state = app.setup.IdleStep.INSTANCE,
        previousStates = emptyList(),
        isLocalOTA = false, isWaitingForNetwork = false, isConnectivityStateUpdating = false,
        isWaitingForBLEConnectivity = false, isWaitingForWifiConnectivity = false, delayTime = 0L,
        isMovingBack = false, amberScreenContents = null, amberScreenIdentifier = null,
        yellowScreenContents = null, isLoadingYellow = false, permissionsWereAccepted = false,
        onboardingConnectionErrors = emptyList(), isRefreshNetworkList = false, isGuestFlow = false,
        signInRequired = false, signInStarted = false, signinInProgress = false, signInFinished = false,
        startedFromHomeScreen = false,
    )
    val provisioningState = app.setup2.ApplianceState(
        appliances = app.model4.ProvisioningAppliances(
            current = app.model4.CurrentProvisioningAppliances(null, null, emptyList<Any>()),
            persistent = app.model4.PersistentProvisioningAppliances(emptyList(), emptyList()),
            magicAppliance = null,
        ),
        screenFlow = screenFlow,
    )
    val brand = branding.TopBarConfig.currentBrand
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    @Suppress("DEPRECATION")
    val buildState = app.build.BuildState(
        appVersion = packageInfo.versionName ?: "",
        buildNumber = packageInfo.versionCode.toString(),
        brandName = brand.name,
        appType = "",
    )
    return app.care.debugmenu.AppState(
        deviceInfoService = deviceInfo,
        openSourceLicenses = app.licenses.OpenSourceLicenses(),
        isWebsocketMocked = false,
        mockedApis = emptyList(),
        showForgotPassword = false,
        signInSource = app.analytics5.StartupDestination.HOME,
        privacyAndTermsApprovedByGuestUser = false,
        coreState = coreState,
        applianceLocationState = app.appliance.location.ApplianceLocationState(null, null, null, null, null, false),
        webshopState = app.appliance.task.FeatureToggles(),
        wellbeingSensorValueState = app.appliance32.WellbeingSensorValueState(),
        wellbeingRvcState = app.appliance32.WellbeingRvcState(
            isAltaRoDataLoading = false, isHistoryDataLoading = false, isProcessingCleaningCommand = false,
            showTimelineProgress = false, selectedTabIndex = 0, availableLanguages = null,
            isLoadingLanguages = false, isChangingLanguage = false,
        ),
        wellbeingPurifierState = app.appliance32.WellbeingPurifierState(),
        pollenState = app.flags.PollenState(),
        homeState = app.home.HomeState(
            progress = false, shouldShowDeprecationDialog = false, configCatFlags = emptyMap(), hasProductsInCart = false,
        ),
        moreState = app.flow9.NoOpFlowHandler(),
        rvcCaldatiaState = app.wellbeing.AvailableLanguagesContinuation(),
        sytanixCaldaTiaState = app.map.cleaning.ConnectivityApi(),
        zalbeLioState = app.map.cleaning.ZalbeLioState(),
        sytanixMapState = robotmap.MapRoomData(),
        faqStates = faq.FaqState(progress = false, faqs = emptyList(), faqViewType = faq.FaqViewType.APP, titleStringKey = null),
        voiceControlState = app.voice.VoiceControlState(),
        provisioningState = provisioningState,
        feedV2State = app.feed9.FeedV2State(app.feed7.FeedV2(), false),
        feedState = app.feed3.FeedState(
            progress = false, feedItems = app.feed12.FeedItemGroups(emptyList(), emptyList()), expandedFeedItem = null,
            url = null, brand = brand, feedFetched = false, showInfoMessage = false, hasNewItems = false,
            isActionButtonProcessing = false, isFeedV2FlagEnabled = false,
        ),
        buildState = buildState,
        analyticsState = app.analytics.AnalyticsState(0),
        pushSettingState = app.notification.PushSettingState(emptyList(), false),
        taskState = app.tasks.flow.LifetimeContinuation(),
        airPurifierTaskState = app.tabs.AirPurifierTaskState(emptyList()),
        rvcTaskState = app.tabs.FeatureToggleUserSerializer(),
        acTaskState = app.tabs.AcTaskState(),
        dehumTaskState = app.tabs.DehumTaskState(),
        jalreFenState = app.appliance.task.ConnectivityTrigger(),
        solroNixState = app.progress2.SolroNixState(
            progress = false, loadingButton = null, isInternalError = false, pushNotificationNavState = null,
        ),
        solroNixLocationState = app.wrapper.SolroNixLocationState(),
        tasteFeatureFlagState = app.taste.TasteFeatureFlagState(itsFirstTime = false, applianceId = null),
        airPurifierFeatureFlagState = app.analytics5.AirPurifierFeatureFlagState(),
        appStorageState = app.settings.commands.AppStorageState(null, false),
        wellbeingAcState = app.appliance32.WellbeingAcState(false, false, false),
        wellbeingDehumidifierState = app.appliance32.SwitchRouter(),
        fridgeApplianceState = app.fridge.control.FridgeApplianceState(
            app.coldstorage.CavitySize.Small, app.coldstorage.TempLevel.LightlyChilled, false,
        ),
        alexaState = alexa.LinkStatus(),
        phoneNumberState = app.account2.PhoneNumberState(null, null),
        householdState = app.invitation.ConnectivityState(),
        routinesState = app.routine.TimerConfig(),
        routineActionsState = app.tasks.effects.RoutineActionsState(false, null, false),
        routineEventsState = app.routine2.RoutineEventsState(),
        placesState = app.places.PlacesState(),
        accountScreenFlowState = app.account2.AccountScreenFlowState(),
        routineReminderActionsState = app.pages.RoutineReminderActionsState(false, emptyList()),
    )
}

/**
 * The landing screen's start-up step: it waits until the store's state no longer shows a sign-in
 * in progress, then ends the splash ([showSplash] false), so the landing graph opens on the route
 * that the state gives (for a user who is not signed in, the landing page).
 */
private class StoreStartupService : StartupService {
    override suspend fun start(viewModel: Any?, showSplash: Any?) {
        val store = (viewModel as ActionViewModel).store
        // The store's start action: the handlers that read the app's start-up flags on it run
        // (app.feed3.FeedEffects: the feed V2 flag).
        store.dispatch(app.setup2.StartAction)
        store.state.first { state -> !(state as app.care.debugmenu.AppState).coreState.authState.progress }
        @Suppress("UNCHECKED_CAST")
        (showSplash as MutableState<Boolean?>).value = false
    }
}
