/*
 * Registers the app's dependency graph in one Koin module. Its centre is a singleton AppStore
 * built from a combined reducer, a fully spelled-out initial MainState and a long ordered list of
 * middlewares. Building that store pulls in dozens of reducers, repositories and services through
 * get, so each of them needs a definition in the graph before the store is first requested. The
 * other entries are mostly factories for use cases, mappers and formatters. Several use cases take
 * the AppStore itself, so they read the same store instance, while a few helpers are singles so
 * that every lookup shares one object.
 */
package app.di6

import about.AppInfoState
import account.AccountMiddleware
import account.AccountReducer
import app.account2.AccountState
import accountdata.AccountDataSource
import airquality.AirQualityRepository
import alerts.AlertsReducer
import alerts.AlertsState
import alerts.MessagesReducer
import alerts.MessagesState
import alerts.TipsReducer
import alerts.TipsState
import alerts.WarningsReducer
import alerts.WarningsState
import analytics.AnalyticsService
import android.os.Build
import android.provider.Settings
import app.ui10.AppContextHolder
import appliance.ApplianceEventSource
import app.core2.ApplianceReducer
import app.setup2.ApplianceState
import auth.AuthService
import billing.BillingRepository
import ble.BleConfig
import ble.BleScanState
import app.bluetooth2.BluetoothState
import bluetooth.BluetoothStatus
import brand.BrandReducer
import brand.BrandState
import brand.FeatureMiddleware
import brandconfig.BrandSettingsRepository
import branddata.BrandRepository
import brands.BrandList
import oneapp.border.Brand2 as Brand
import calendar.CalendarReducer
import calendarbuilder.CalendarFactory
import calendaroptions.CalendarOptions
import calendarstate.CalendarState
import capabilities.Capability
import care.CareLocationMiddleware
import care.CareReducer
import care.CareSchedulerReducer
import care.CareState
import carestore.CareRepository
import careusecases.GetSolroNixUseCase
import careusecases.GetCareDataUseCase
import careusecases.GetCareProgramsUseCase
import careusecases.GetCareStateUseCase
import careusecases.LoadCareDataUseCase
import careusecases.ObserveCareStateUseCase
import cleaning.CleaningCommandService
import cleaning.CleaningHistoryRepository
import cleaning.CleaningScheduleRepository
import app.cleaning.AltaRoRepository
import cleaning.CleaningStatusService
import cleaning.CleaningZonesRepository
import cleaningflow.CleaningMiddleware
import cleaningstatus.CleaningStatusMiddleware
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixLoadLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixSaveLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixZoneLoadLocationUseCase
import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.GetCareLormeLixUseCase
import connectivity.ConnectivityReducer
import connectivity.ConnectivityState
import connectivity.PairingPhase
import consent.ConsentReducer
import consent.ConsentState
import consumabledata.ConsumableRepository
import consumabledata.FilterRepository
import consumables.ConsumablesMiddleware
import consumables.ConsumablesReducer
import consumables.ConsumablesState
import consumableusecases.CareCache
import consumableusecases.ConsumablesPoller
import consumableusecases.GetConsumablesUseCase
import contacts.ContactRepository
import cooking.CookingReducer
import cooking.CookingSessionState
import cooking.CookingSetupState
import cooking.CookingState
import cookingdata.CookingRepository
import cookingextras.CookingMiddlewares
import app.analytics.AnalyticsTracker
import core.AppInfoProvider
import core.ApplianceCapabilitiesRepository
import core.ApplianceCommandRepository
import core.AppliancesRepository
import core.ConnectionStatus
import core.CountryRepository
import app.config8.DispatcherProvider
import core.FeatureFlagsRepository
import core.NotificationsRepository
import app.profile.ProfileRepository
import core.SessionRepository
import core.UserRepository
import coroutines.CoroutineContextProvider
import dashboard.DashboardBanner
import dashboard.DashboardReducer
import dashboard.DashboardState
import dashboard.DashboardStatus
import data.ApplianceDataSource
import data.CatalogDataSource
import data.LocationDataSource
import data.ProgramDataSource
import deeplinks.DeepLinkHandler
import devicedata.DeviceRepository
import devices.DeviceList
import devicesync.DeviceMiddleware
import app.care.dryer.KoinLocator
import diagnostics.DiagnosticsReducer
import diagnostics.DiagnosticsState
import energy.EnergyReducer
import energy.EnergyState
import errors.ErrorsState
import eventflow.EventMiddleware
import events.EventRepository
import favorites.FavoritesDataSource
import favorites.FavoritesReducer
import favorites.FavoritesRepository
import favorites.FavoritesService
import favorites.FavoritesState
import app.feedback2.FeedbackRepository
import filterapi.FilterApi
import filterconfig.FilterConfig
import filterflow.FilterMiddleware
import filters.FilterOptions
import filterstatus.FilterStatusMapper
import filterusecases.FilterLifetimeCalculator
import filterusecases.GetFilterStatusUseCase
import filterusecases.ResetFilterUseCase
import firmware.FirmwareState
import formatters.DateFormatter
import formatters.DurationFormatter
import formatters.PercentageFormatter
import app.device.TimeFormatter
import formatters.UnitFormatter
import formatters.VolumeFormatter
import fridge.FridgeState
import geo.GeoService
import geofence.GeofenceReducer
import geofence.GeofenceRepository
import geofence.GeofenceState
import geofence.RadiusOption
import hints.HintsReducer
import hints.HintsRepository
import hints.HintsState
import home.HomeBanner
import home.HomeLayoutRepository
import home.HomeMiddleware
import home.HomeReducer
import home.HomeRepository
import app.home.HomeState
import home.HomeStatus
import home.MigrationStatus
import homedata.HomeCache
import language.LanguageMiddleware
import language.LanguageReducer
import language.LanguageState
import legal.PrivacyRepository
import legal.TermsRepository
import lifecycle.LifecycleMiddleware
import light.LightState
import locale.LocaleProvider
import localization.LocalizationRepository
import location.LocationRepository
import locations.LocationInfo
import logging.LoggingMiddleware
import main.MainMiddleware
import main.MainReducer
import main.MainState
import maintenance.MaintenanceRepository
import map.MapReducer
import map.MapState
import mapdata.MapRepository
import mappers.ProfileMapper
import mapview.MapDisplayMode
import mapview.MapLayerData
import middleware.SimpleMiddleware
import models.ApplianceModel
import navdata.NavigationRepository
import navigation.NavigationReducer
import navigation.NavigationSource
import navigation.NavigationState
import network.NetworkMonitor
import news.NewsReducer
import news.NewsState
import notifications.NotificationSettingsRepository
import notifications.NotificationsReducer
import notifications.NotificationsState
import onboarding.OnboardingReducer
import onboarding.OnboardingState
import onboardingdata.OnboardingRepository
import org.koin.core.module.Module
import org.koin.dsl.module
import oven.OvenMode
import oven.OvenProbeStatus
import oven.OvenState
import pairing.ApplianceKind
import pairing.PairingAppliance
import pairing.PairingError
import pairing.PairingMethod
import pairing.PairingMode
import screens.PairingProgress
import pairing.PairingResult
import pairing.PairingStage
import pairing.PairingState
import pairingextras.PairingMiddlewares
import platform.Platform
import presets.Presets
import privatedata.placeholder
import probe.ProbeMiddleware
import probe.ProbeState
import probes.ProbeRepository
import profile.ProfileReducer
import profile.ProfileState
import program.ProgramDefinition
import programdata.ProgramRepository
import programs.ProgramsMiddleware
import programs.ProgramsReducer
import programs.ProgramsState
import provisioning.ProvisioningDefaults
import provisioning.ProvisioningHelper
import purifier.PurifierRepository
import hood.entity.QrCodeData
import hood.entity.QrCodeType
import hood.entity.QrCredentials
import hood.entity.QrScanState
import app.loader.RecipeRepository
import recipes.RecipeDetailState
import recipes.RecipeFilterState
import recipes.RecipesMiddleware
import recipes.RecipesReducer
import recipes.RecipesState
import reducers.CombinedReducer
import remote.RemoteMiddleware
import remoteconfig.RemoteConfig
import robot.RobotRepository
import roomapi.RoomApi
import roomdata.RoomRepository
import rooms.RoomsMiddleware
import rooms.RoomsReducer
import rooms.RoomsState
import scheduler.CareSchedulerState
import selection.SelectionMiddleware
import selection.SelectionReducer
import selection.SelectionState
import service.ServiceHistoryMiddleware
import service.ServiceMiddleware
import service.ServiceReducer
import service.ServiceState
import servicecalls.ServiceCallRepository
import servicecalls.ServiceHistoryRepository
import servicedata.ServiceRepository
import servicedata.ServiceTicketRepository
import session.LoginState
import settings.SettingsMiddleware
import settings.SettingsReducer
import settings.SettingsRepository
import settings.SettingsState
import sharing.SharingMiddleware
import sharing.SharingReducer
import sharing.SharingState
import sharingdata.SharingRepository
import shop.ShopContent
import spareparts.SparePartsCatalog
import spareparts.SparePartsRepository
import startup.StartupMiddleware
import stats.UsageStats
import status.StatusState
import steam.SteamState
import storeapi.Middleware
import storelog.StoreLogger
import support.SupportMiddleware
import support.SupportReducer
import support.SupportState
import supportdata.SupportRepository
import tabs.Tab
import taskdata.TaskDetailRepository
import taskdata.TaskHistoryRepository
import app.tasks2.TaskRepository
import taskdata.TaskSettingsRepository
import taskdata.TaskSyncService
import taskdata.TaskTemplateRepository
import tasks.ScheduleReducer
import tasks.ScheduleState
import tasks.TaskDetailMiddleware
import tasks.TaskDetailReducer
import tasks.TaskDetailState
import tasks.TaskHistoryMiddleware
import tasks.TaskHistoryReducer
import tasks.TaskHistoryState
import tasks.TaskListMiddleware
import tasks.TaskListReducer
import tasks.TaskListState
import tasks.TaskSettingsMiddleware
import tasks.TaskSettingsReducer
import tasks.TaskSettingsState
import timer.TimerState
import tokens.TokenStore
import app.analytics.AnalyticsTracker as Tracker
import appstore.AppStore
import vacuum.VacuumRepository
import warranty.WarrantyRepository
import webshop.WebshopReducer
import webshop.WebshopState
import webshopapi.WebshopApi
import webshopconfig.WebshopConfig
import webshopusecases.GetWebshopStateUseCase
import webshopusecases.LoadWebshopUseCase
import wifi.WifiState
import zonedata.ZoneService
import zones.ZonesMiddleware
import zones.ZonesReducer
import zones.ZonesState
import zonestore.ZoneRepository

/**
 * Koin module definition for the app dependency graph.
 */
object ModuleDefinition {
    /**
     * Factory entries create a fresh instance on every get. Single entries create their instance
     * on the first request and hand back that same object afterwards.
     */
    val module: Module = module {

        // Each request gets a new load-location use case built on the LocationRepository
        // definition.
        factory { SolroNixLoadLocationUseCase(get<LocationRepository>()) }

        // The lambda runs once, on the first request for AppStore. Every reducer, repository and
        // middleware resolved inside it is created or fetched at that moment, and a missing
        // definition for any one of them makes the whole store fail to build.
        single {
            // Reducers are resolved eagerly; only two are kept on the combined reducer.
            get<MainReducer>()
            // Held in a variable so it can be assigned onto the combined reducer below. The
            // reducer lookups that are not held still force their definitions to resolve.
            val applianceReducer = get<ApplianceReducer>()
            get<OnboardingReducer>()
            get<ProfileReducer>()
            get<ConsentReducer>()
            get<ScheduleReducer>()
            get<TaskListReducer>()
            get<TaskDetailReducer>()
            get<FavoritesReducer>()
            // LanguageReducer is a single in this module, so this lookup creates the shared
            // instance if it does not exist yet.
            get<LanguageReducer>()
            // Same for RecipesReducer, which is also registered as a single further down.
            get<RecipesReducer>()
            get<MapReducer>()
            get<ZonesReducer>()
            get<NewsReducer>()
            get<NavigationReducer>()
            // The second reducer held for the combined reducer, alongside the appliance reducer.
            val connectivityReducer = get<ConnectivityReducer>()
            get<BrandReducer>()
            get<WebshopReducer>()
            get<SelectionReducer>()
            get<RoomsReducer>()
            get<DashboardReducer>()
            get<AlertsReducer>()
            get<WarningsReducer>()
            get<TipsReducer>()
            get<MessagesReducer>()
            get<ConsumablesReducer>()
            get<SupportReducer>()
            get<CareReducer>()
            get<CareSchedulerReducer>()
            get<DiagnosticsReducer>()
            get<EnergyReducer>()
            get<TaskSettingsReducer>()
            get<TaskHistoryReducer>()
            get<ServiceReducer>()
            get<AccountReducer>()
            get<CookingReducer>()
            get<ProgramsReducer>()
            get<SharingReducer>()
            get<HomeReducer>()
            get<NotificationsReducer>()
            get<SettingsReducer>()
            get<GeofenceReducer>()
            get<CalendarReducer>()
            get<HintsReducer>()
            // CombinedReducer is built with no arguments and gets its two reducers through
            // property assignment. These assignments must run before the reducer is passed to
            // AppStore at the end of the block.
            val rootReducer = CombinedReducer()
            rootReducer.applianceReducer = applianceReducer
            rootReducer.connectivityReducer = connectivityReducer

            // This resolved provider instance becomes the first argument of MainState. The static
            // AppInfoProvider calls further down are separate from it.
            val appInfoProvider = get<AppInfoProvider>()
            val loginState = LoginState(3, null)
            val tab = Tab.HOME
            // The same NOTSET mode fills both of the first two OvenState arguments.
            val ovenMode = OvenMode.NOTSET
            val ovenState = OvenState(ovenMode, ovenMode, false, false, emptyList(), "", false, null, null, null)
            // The cooking session state, like the setup state below, starts from
            // ProgramDefinition.empty() and Presets.defaultTemperature() rather than from literal
            // values.
            val cookingSessionState = CookingSessionState(
                false, false, null, null, ArrayList(), "", "", null, null, null,
                ProgramDefinition.empty(), false, null, Presets.defaultTemperature(), null, null, false, null,
            )
            val cookingSetupState = CookingSetupState(
                false, null, "", "", "", "", false, null, null, Presets.defaultTemperature(), null, false, false,
                null, emptyList(), emptyList(), null, false, false,
            )
            val probeState = ProbeState(true, false, null)
            val timerState = TimerState(false, "", "", null, null, null, null)
            val lightState = LightState(false, null, false)
            val firmwareState = FirmwareState(false, "", "", "", false, false)
            val fridgeState = FridgeState(null, null, false, false, false, false)
            val statusState = StatusState(ConnectionStatus.Unknown)
            val steamState = SteamState(false, false, "", OvenProbeStatus.NOTSET, emptyList())
            val errorsState = ErrorsState(false, emptyMap(), null)
            // Nests the eleven appliance sub-states built above in the constructor's positional
            // order. Two sub-states of the same type could be swapped without a compile error, so
            // the order must follow the constructor.
            val applianceState = ApplianceState(
                ovenState, cookingSessionState, cookingSetupState, probeState, timerState, lightState,
                firmwareState, fridgeState, statusState, steamState, errorsState,
            )
            val profileState = ProfileState(null, null, null, null, null, false)
            val consentState = ConsentState(null, false)
            val scheduleState = ScheduleState()
            val taskListState = TaskListState(false, false, false, false, 0, emptyList(), false, false)
            val taskDetailState = TaskDetailState()
            val favoritesState = FavoritesState(emptyMap(), false, false)
            val onboardingState = OnboardingState(false, false, emptyMap(), false)
            val languageState = LanguageState()
            val recipeDetailState = RecipeDetailState("", "", null, false, null, null, null, null, "", emptyList(), false)
            val filterOptions = FilterOptions(emptyList(), emptyList())
            // The filter state wraps empty filter options. The recipes state then nests both the
            // detail state and this filter state.
            val recipeFilterState = RecipeFilterState(filterOptions, emptyList(), "", "", false)
            val recipesState = RecipesState(false, false, null, recipeDetailState, recipeFilterState)
            val programsState = ProgramsState(null, null, LocationInfo.empty(), null, false)
            val mapLayerData = MapLayerData(null, null, null, null, 0.0F, null, null, null, null, 4095)
            // One display-mode value is passed to both the map state and the zones state, so both
            // start in Normal.
            val mapDisplayMode = MapDisplayMode.Normal
            val mapState = MapState(false, mapLayerData, mapDisplayMode, null, null, null)
            val zonesState = ZonesState(null, null, null, null, null, mapDisplayMode, false, false)
            val navigationState = NavigationState(false, emptyList(), NavigationSource.APP, null)
            val newsState = NewsState(emptyList())

            // The initial Wi-Fi state comes from ProvisioningDefaults rather than from a literal
            // constructor call like its neighbours.
            val wifiState: WifiState = ProvisioningDefaults.wifiState()
            val deviceList = DeviceList(emptyList())
            // The pairing appliance starts with PairingMethod.NONE, PairingError.NONE,
            // ApplianceModel.DEFAULT, empty lists and mostly false flags.
            val pairingAppliance = PairingAppliance(
                PairingMethod.NONE, PairingError.NONE, "ApplianceIdentifierNone", ApplianceModel.DEFAULT,
                emptyList(), false, false, false, false, false, 0L, false, null, null, null, false, false,
                emptyList(), false, false, false, false, false, false, false,
            )
            // This BLE config is embedded in the pairing state below. Its last argument is the
            // value of Platform.MUSKETEER.
            val bleConfig = BleConfig(30, null, null, Platform.MUSKETEER.value)
            val pairingState = PairingState(
                0, null, null, null, null, null, false, null, false, PairingResult.NONE, false, bleConfig,
                false, false, null, false, 0, 0, 0, Capability.NOT_DEFINED, PairingMode.NONE, 0, false, false,
                null, PairingProgress(0, false), false, 0, 0, 0, false, false, false, false, 0, true,
                ApplianceKind.OTHER, false, BleScanState(), PairingStage.NONE, null, null, null, null, null,
                PairingPhase.INITIAL,
            )
            // Device name from the system settings, falling back to the model name.
            var deviceName: String? = try {
                // The context holder can be null here, in which case the try yields null and the
                // model-name fallback below applies. The lookups run in this order: Global
                // device_name, System device_name, System bluetooth_name, then Secure
                // bluetooth_name, stopping at the first non-empty value. For example, null, then
                // "", then "Kitchen tab" stops at the third lookup. If all four are empty, the
                // last result is kept: an empty string stays, while null falls through to the
                // model name.
                val context = AppContextHolder.context
                if (context != null) {
                    val contentResolver = context.contentResolver
                    var name = Settings.Global.getString(contentResolver, "device_name")
                    if (name.isNullOrEmpty()) {
                        name = Settings.System.getString(contentResolver, "device_name")
                        if (name.isNullOrEmpty()) {
                            name = Settings.System.getString(contentResolver, "bluetooth_name")
                            if (name.isNullOrEmpty()) {
                                name = Settings.Secure.getString(contentResolver, "bluetooth_name")
                            }
                        }
                    }
                    name
                } else {
                    null
                }
            } catch (e: SecurityException) {
                // Reading the settings can throw SecurityException. In that case the device model
                // is used, or an empty string if the model is null.
                Build.MODEL ?: ""
            }
            // Only null triggers this fallback. That happens when there is no context or when the
            // last settings lookup returned null.
            if (deviceName == null) {
                deviceName = Build.MODEL ?: ""
            }
            val usageStats = UsageStats(0L, 0L, 0L, 0L, 0, emptyList(), false)
            val bluetoothState = BluetoothState(false, BluetoothStatus.NONE, false, true)
            val qrCodeData = QrCodeData(null, null, null, QrCodeType.NONE, -1)
            val qrScanState = QrScanState(qrCodeData, QrCredentials(null, null), null)
            // The resolved device name is stored in the connectivity state, next to the Wi-Fi,
            // device list, pairing, Bluetooth and QR sub-states built above.
            val connectivityState = ConnectivityState(
                wifiState, deviceList, pairingAppliance, pairingState, deviceName, ConnectionStatus.Unknown,
                usageStats, null, null, bluetoothState, qrScanState, false,
            )
            val webshopState = WebshopState(ShopContent(7, null, null), false)
            // Brand here is the imported alias for oneapp.border.Brand2, so the starting brand is
            // Brand2.Ixretra.
            val brandState = BrandState(
                true, BrandList(emptyList(), emptyList()), null, "", Brand.Ixretra,
                false, false, false, false, false,
            )

            // These three values come from static calls on AppInfoProvider, not from the instance
            // resolved near the top of the block.
            val appVersion = AppInfoProvider.appVersion()
            val buildNumber = AppInfoProvider.buildNumber()
            val environment = AppInfoProvider.environment()
            val appContext = AppContextHolder.context
            // Splits the running package name on dots. A missing context, package manager, package
            // info or package name each yields an empty list instead.
            val packageParts: List<String> = if (appContext != null) {
                val packageManager = appContext.packageManager
                if (packageManager != null) {
                    val packageName = AppContextHolder.context?.packageName ?: ""
                    val packageInfo = packageManager.getPackageInfo(packageName, 0)
                    if (packageInfo != null) {
                        packageInfo.packageName?.split(".") ?: emptyList()
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
            // Package segment right before "android".
            val brandSegment = if (packageParts.isNotEmpty()) packageParts[packageParts.indexOf("android") - 1] else ""
            // The brand segment becomes the fourth field of the app info state, after version,
            // build number and environment.
            val appInfoState = AppInfoState(appVersion, buildNumber, environment, brandSegment)

            val selectionState = SelectionState(-1)
            val roomsState = RoomsState(emptyList(), false)
            // The dashboard state, like the home state below, starts with status NO_APPLIANCES and
            // empty lists.
            val dashboardState = DashboardState(
                true, DashboardStatus.NO_APPLIANCES, emptyList(), false, emptyList(), emptyList(), false, null,
                false, DashboardBanner(null, null),
            )
            val alertsState = AlertsState(emptyList())
            val warningsState = WarningsState(emptyList(), false)
            val tipsState = TipsState(emptyList())
            val messagesState = MessagesState(emptyList())
            val consumablesState = ConsumablesState(emptyList())
            val careState = CareState(false, null, false, null)
            val careSchedulerState = CareSchedulerState(null, false)
            val diagnosticsState = DiagnosticsState(false, null)
            val energyState = EnergyState(emptyList())
            val supportState = SupportState(null, false)
            val taskSettingsState = TaskSettingsState(false, false, false)
            val taskHistoryState = TaskHistoryState()
            val serviceState = ServiceState(null, null, false)
            val accountState = AccountState("", "", "", false, false, false, false, false, false, false, false, null)
            val cookingState = CookingState(null, null)
            val sharingState = SharingState(
                false, false, ArrayList(), null, ArrayList(), null, null, ArrayList(), null, emptyList(),
            )
            val homeState = HomeState(
                true, HomeStatus.NO_APPLIANCES, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                emptyList(), null, HomeBanner(null), false, false, false, false, false, false,
                MigrationStatus.MIGRATED, false, false, false, false,
            )
            val settingsState = SettingsState(true, null, false)
            val notificationsState = NotificationsState(true, null, false, false)
            // Radius options from 200 m to 10 km in 100 m steps.
            val radiusOptions = ArrayList<RadiusOption>()
            var position = 0.0F
            // The range yields 99 values, from 200 to 10000 inclusive, and position counts from
            // 0.0 to 98.0 alongside them. Values under 1000 are labelled in metres, e.g. "200m".
            // Larger values are divided by 1000.0F, so 1000 becomes "1.0km", 1500 becomes "1.5km"
            // and 10000 becomes "10.0km".
            for (meters in 200..10000 step 100) {
                val label = if (meters < 1000) "${meters}m" else "${meters / 1000.0F}km"
                radiusOptions.add(RadiusOption(position, meters, label))
                position += 1.0F
            }
            // The generated radius options are the last argument of the geofence state.
            val geofenceState = GeofenceState(true, emptyList(), null, null, false, false, emptyList(), false, radiusOptions)
            // Resolves CalendarFactory through KoinLocator's current container rather than through
            // this definition's scope. That container must already exist and hold a
            // CalendarFactory when the store is built. The calendar model itself comes from the
            // static create call below.
            KoinLocator.current().koin.get<CalendarFactory>()
            val calendarModel = CalendarFactory.create(CalendarOptions(21))
            val calendarState = CalendarState(calendarModel, emptyList(), false, false)
            val hintsState = HintsState(emptyList(), false)
            // Every sub-state goes positionally into MainState. Several arguments are plain
            // booleans or lists, so a mismatch in order would not be caught by the compiler; the
            // order must match the constructor exactly.
            val mainState = MainState(
                appInfoProvider, loginState, false, emptyList(), false, tab, false, applianceState, profileState,
                consentState, scheduleState, taskListState, taskDetailState, favoritesState, onboardingState,
                languageState, recipesState, programsState, mapState, zonesState, navigationState, newsState,
                connectivityState, webshopState, brandState, appInfoState, selectionState, roomsState,
                dashboardState, alertsState, warningsState, tipsState, messagesState, consumablesState, careState,
                careSchedulerState, diagnosticsState, energyState, supportState, taskSettingsState,
                taskHistoryState, serviceState, accountState, cookingState, sharingState, homeState, settingsState,
                notificationsState, geofenceState, calendarState, hintsState,
            )

            // Each middleware is built here from resolved dependencies and collected into the list
            // below. None is registered in Koin on its own, so a new middleware has to be
            // constructed here and also added to that list.
            val mainMiddleware = MainMiddleware(
                get<AppliancesRepository>(), get<NotificationsRepository>(), get<AnalyticsService>(),
                get<Tracker>(), get<ApplianceEventSource>(),
            )
            // FeatureMiddleware is constructed with different argument sets throughout this block,
            // and each call selects the constructor that matches its arguments.
            val profileMiddleware = FeatureMiddleware(
                get<ProfileRepository>(), get<AppliancesRepository>(), get<BrandSettingsRepository>(),
            )
            val startupMiddleware = StartupMiddleware(
                get<RemoteConfig>(), get<AuthService>(), get<TokenStore>(), get<CountryRepository>(),
                get<ApplianceDataSource>(), get<TermsRepository>(), get<ApplianceCapabilitiesRepository>(),
            )
            val probeMiddleware = ProbeMiddleware(
                get<ProbeRepository>(), get<LocationDataSource>(), get<DispatcherProvider>(),
                get<ProgramDataSource>(), 3,
            )
            val localizationMiddleware = FeatureMiddleware(
                get<LocalizationRepository>(), get<ApplianceDataSource>(), get<CountryRepository>(), 6,
            )
            val taskListMiddleware = TaskListMiddleware(
                get<TaskRepository>(), get<MaintenanceRepository>(), get<RecipeRepository>(), get<MapRepository>(),
                get<SupportRepository>(), get<AltaRoRepository>(), get<CleaningHistoryRepository>(),
                get<CleaningScheduleRepository>(), get<ApplianceCommandRepository>(), get<AnalyticsTracker>(),
                get<RobotRepository>(), get<DispatcherProvider>(),
            )
            val taskDetailMiddleware = TaskDetailMiddleware(
                get<TaskDetailRepository>(), get<TokenStore>(), get<ApplianceCommandRepository>(),
                get<ApplianceDataSource>(), get<UserRepository>(), get<CleaningZonesRepository>(),
                get<FavoritesRepository>(),
            )
            val favoritesMiddleware = FeatureMiddleware(
                get<FavoritesService>(), get<FavoritesDataSource>(), get<FavoritesRepository>(), 3,
            )
            val taskTemplateMiddleware = FeatureMiddleware(
                get<TaskTemplateRepository>(), get<TaskSyncService>(), get<AnalyticsTracker>(), 7,
            )
            val recipesMiddleware = RecipesMiddleware(
                get<RecipeRepository>(), get<SupportRepository>(), get<CleaningHistoryRepository>(),
                get<PrivacyRepository>(), get<TermsRepository>(), get<FeatureFlagsRepository>(),
            )
            val programsMiddleware = ProgramsMiddleware(
                get<ProgramRepository>(), get<TaskRepository>(), get<ZoneService>(), get<DispatcherProvider>(),
                get<ProfileRepository>(),
            )
            val mapMiddleware = SimpleMiddleware(4, get<MapRepository>())
            val zonesMiddleware = ZonesMiddleware(get<ZoneRepository>(), get<ZoneService>())
            // SettingsMiddleware is built five times in this block, over different dependencies:
            // country data, rooms, zones, general settings and geofences.
            val countrySettingsMiddleware = SettingsMiddleware(2, get<ApplianceDataSource>(), get<CountryRepository>())
            val navigationMiddleware = FeatureMiddleware(
                get<NavigationRepository>(), get<DeepLinkHandler>(), get<AppliancesRepository>(), 5,
            )
            val brandMiddleware = FeatureMiddleware(
                get<BrandRepository>(), get<ProfileRepository>(), get<AppliancesRepository>(), 0,
            )
            val selectionMiddleware = SelectionMiddleware(get<DispatcherProvider>(), 0)
            // RemoteMiddleware wraps the cooking repository here, and the remote config further
            // down.
            val cookingMiddleware = RemoteMiddleware(get<CookingRepository>())
            val roomSettingsMiddleware = SettingsMiddleware(1, get<RoomRepository>(), get<DispatcherProvider>())
            val consumablesMiddleware = ConsumablesMiddleware(
                get<ServiceRepository>(), get<ServiceTicketRepository>(), get<DeviceRepository>(),
                get<FeatureFlagsRepository>(), get<ContactRepository>(),
            )
            val cleaningZonesMiddleware = SimpleMiddleware(7, get<CleaningZonesRepository>())
            val zoneSettingsMiddleware = SettingsMiddleware(4, get<ZoneRepository>(), get<ZoneService>())
            val cleaningCommandMiddleware = CleaningMiddleware(get<CleaningCommandService>(), 1)
            val cleaningStatusMiddleware = CleaningStatusMiddleware(get<CleaningStatusService>(), 1)
            val roomsMiddleware = RoomsMiddleware(
                get<RoomApi>(), get<DispatcherProvider>(), get<CoroutineContextProvider>(),
            )
            val supportMiddleware = SupportMiddleware(get<SupportRepository>())
            val catalogMiddleware = FeatureMiddleware(
                get<CatalogDataSource>(), get<DispatcherProvider>(), get<AppliancesRepository>(), 2,
            )
            val remoteConfigMiddleware = RemoteMiddleware(get<RemoteConfig>())
            val careLocationMiddleware = CareLocationMiddleware(
                get<LocationRepository>(), get<LocationDataSource>(), get<SolroNixSaveLocationUseCase>(),
                get<SolroNixZoneLoadLocationUseCase>(), get<GeoService>(),
            )
            val feedbackMiddleware = EventMiddleware(get<FeedbackRepository>(), 2)
            val loggingMiddleware = LoggingMiddleware(3)
            val appliancesMiddleware = SimpleMiddleware(8, get<AppliancesRepository>())
            val taskSettingsMiddleware = TaskSettingsMiddleware(
                get<TaskSettingsRepository>(), get<ProfileRepository>(), get<AnalyticsTracker>(),
                get<CleaningCommandService>(),
            )
            val taskHistoryMiddleware = TaskHistoryMiddleware(get<TaskHistoryRepository>())
            val serviceMiddleware = ServiceMiddleware(
                get<ProfileRepository>(), get<UserRepository>(), get<BillingRepository>(), get<GeoService>(),
                get<WarrantyRepository>(), get<ServiceCallRepository>(), get<SparePartsRepository>(),
                get<SparePartsCatalog>(), get<ApplianceCommandRepository>(),
            )
            val serviceHistoryMiddleware = ServiceHistoryMiddleware(
                get<ProfileRepository>(), get<UserRepository>(), get<ServiceHistoryRepository>(),
            )
            val accountMiddleware = AccountMiddleware(get<AccountDataSource>(), get<DispatcherProvider>())
            val startLifecycleMiddleware = LifecycleMiddleware(0)
            val networkMiddleware = SimpleMiddleware(1, get<NetworkMonitor>())
            val languageMiddleware = LanguageMiddleware(
                get<ApplianceDataSource>(), get<AppInfoProvider>(), get<SessionRepository>(), get<LocaleProvider>(),
                get<AnalyticsTracker>(),
            )
            val eventMiddleware = EventMiddleware(get<EventRepository>(), 0)
            val homeMiddleware = HomeMiddleware(
                get<HomeRepository>(), get<HomeLayoutRepository>(), get<DispatcherProvider>(),
                get<AppliancesRepository>(), get<HomeCache>(), get<LocationDataSource>(),
            )
            val notificationsMiddleware = FeatureMiddleware(
                get<NotificationSettingsRepository>(), get<DispatcherProvider>(), get<ProfileRepository>(),
            )
            val settingsMiddleware = SettingsMiddleware(0, get<SettingsRepository>(), get<DispatcherProvider>())
            // A second pair built on the same command and status services as the earlier pair,
            // passing 0 where those passed 1.
            val cleaningCommandStartMiddleware = CleaningMiddleware(get<CleaningCommandService>(), 0)
            val cleaningStatusStartMiddleware = CleaningStatusMiddleware(get<CleaningStatusService>(), 0)
            val basicLoggingMiddleware = LoggingMiddleware(1)
            // Unlike the two LoggingMiddleware instances that take a number, this one is built
            // from the analytics tracker.
            val trackingMiddleware = LoggingMiddleware(get<Tracker>())
            val sharingMiddleware = SharingMiddleware(
                get<SharingRepository>(), get<AppliancesRepository>(), get<ApplianceDataSource>(),
                get<DispatcherProvider>(),
            )
            val deviceMiddleware = DeviceMiddleware(
                get<FeatureFlagsRepository>(), get<DeviceRepository>(), get<PurifierRepository>(),
                get<VacuumRepository>(),
            )
            val filterMiddleware = FilterMiddleware(
                get<AirQualityRepository>(), get<ConsumableRepository>(), get<AppliancesRepository>(),
            )
            val geofenceMiddleware = SettingsMiddleware(get<GeofenceRepository>())
            val hintsMiddleware = SimpleMiddleware(2, get<HintsRepository>())
            val endLifecycleMiddleware = LifecycleMiddleware(3)
            // The onboarding repository is used only for the final inline entry of the list.
            val onboardingRepository = get<OnboardingRepository>()
            // The list's order is the order handed to AppStore. The cooking and pairing
            // definitions are invoked with this Koin scope and the single's parameters. Their
            // middlewares are appended after the inline entries, cooking first and then pairing.
            // CookingMiddlewares.definitions is invoked directly as a property, while
            // PairingMiddlewares.definitions() is called first to obtain the function.
            val middlewares = listOf<Middleware>(
                mainMiddleware, profileMiddleware, startupMiddleware, probeMiddleware, localizationMiddleware,
                taskListMiddleware, taskDetailMiddleware, favoritesMiddleware, taskTemplateMiddleware,
                recipesMiddleware, programsMiddleware, mapMiddleware, zonesMiddleware, countrySettingsMiddleware,
                navigationMiddleware, brandMiddleware, selectionMiddleware, cookingMiddleware,
                roomSettingsMiddleware, consumablesMiddleware, cleaningZonesMiddleware, zoneSettingsMiddleware,
                cleaningCommandMiddleware, cleaningStatusMiddleware, roomsMiddleware, supportMiddleware,
                catalogMiddleware, remoteConfigMiddleware, careLocationMiddleware, feedbackMiddleware,
                loggingMiddleware, appliancesMiddleware, taskSettingsMiddleware, taskHistoryMiddleware,
                serviceMiddleware, serviceHistoryMiddleware, accountMiddleware, startLifecycleMiddleware,
                networkMiddleware, languageMiddleware, eventMiddleware, homeMiddleware, notificationsMiddleware,
                settingsMiddleware, cleaningCommandStartMiddleware, cleaningStatusStartMiddleware,
                basicLoggingMiddleware, trackingMiddleware, sharingMiddleware, deviceMiddleware, filterMiddleware,
                geofenceMiddleware, hintsMiddleware, endLifecycleMiddleware, SimpleMiddleware(0, onboardingRepository),
            ) + CookingMiddlewares.definitions.invoke(this, it) + PairingMiddlewares.definitions().invoke(this, it)
            // Koin caches this store as the AppStore single. Every later get<AppStore>() in this
            // module, such as in the care and webshop use cases, receives this same instance.
            AppStore(rootReducer, mainState, middlewares, get<StoreLogger>())
        }

        // Each request gets a new save-location use case. One of these is consumed by
        // CareLocationMiddleware inside the store block.
        factory { SolroNixSaveLocationUseCase(get<LocationRepository>()) }

        factory { GetConsumablesUseCase(get<ConsumableRepository>()) }

        // Getting this use case builds the AppStore if it does not exist yet. Each request also
        // creates a new GetCareStateUseCase from its factory.
        factory { ObserveCareStateUseCase(get<AppStore>(), get<GetCareStateUseCase>()) }

        factory { GetSolroNixUseCase(get<AppStore>()) }

        // Reads from the shared store and also from the appliance data source.
        factory { GetCareProgramsUseCase(get<AppStore>(), get<ApplianceDataSource>()) }

        factory { GetCareStateUseCase(get<AppStore>()) }

        // Depends on the GetCareDataUseCase factory, so each load use case gets its own instance
        // of it.
        factory { LoadCareDataUseCase(get<DispatcherProvider>(), get<GetCareDataUseCase>()) }

        factory { GetCareDataUseCase(get<CareRepository>()) }

        // Registered as a factory, so each request gets a new data source, including the favorites
        // middleware's lookup in the store block.
        factory { FavoritesDataSource(get<DispatcherProvider>(), get<ProfileRepository>()) }

        factory { LoadWebshopUseCase(get<WebshopApi>(), get<ProfileRepository>(), get<WebshopConfig>()) }

        // One shared reducer instance; the store block's lookup receives this same object.
        single { LanguageReducer() }

        factory { GetWebshopStateUseCase(get<AppStore>()) }

        factory { GetCareLormeLixUseCase(get<AppStore>()) }

        // A single, so all callers share one poller and the dispatcher provider it was built with.
        single { ConsumablesPoller(get<DispatcherProvider>()) }

        factory { ProfileMapper() }

        factory { GetFilterStatusUseCase(get<FilterRepository>(), get<FilterConfig>()) }

        factory { ResetFilterUseCase(get<FilterApi>()) }

        factory { FilterLifetimeCalculator() }

        factory { DateFormatter() }

        factory { DurationFormatter() }

        factory { PercentageFormatter() }

        single { RecipesReducer() }

        factory { VolumeFormatter() }

        // The mapper uses the same FilterRepository definition as GetFilterStatusUseCase.
        factory { FilterStatusMapper(get<FilterRepository>()) }

        factory { UnitFormatter() }

        // One care cache for the whole graph, built on the CareRepository definition.
        single { CareCache(get<CareRepository>()) }

        factory { TimeFormatter() }

        // ProvisioningHelper takes no arguments. The two lookups before it still have to resolve,
        // so the request fails if either definition is missing. Because UnitFormatter is a
        // factory, a new one is created on every request.
        factory {
            get<FeatureFlagsRepository>()
            get<UnitFormatter>()
            ProvisioningHelper()
        }
    }
}
