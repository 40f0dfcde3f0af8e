/*
 * Implements one Function1 whose fixed integer id selects one of many unrelated bodies. These
 * bodies declare Koin modules, set navigation argument types, configure JSON, rewrite a regex
 * match, move view state between steps and set Compose semantics. Every branch casts its untyped
 * input to the receiver it expects, so pairing an id with the wrong kind of input fails with
 * ClassCastException when invoke runs. Module branches only register definitions, each an indexed
 * definition object cast to Koin's Definition type, which Koin runs later when it resolves that
 * type. The profile module body is kept in a private helper that id 27 calls.
 */
package app.di

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder
import app.account.AccountRepository
import app.alerts.AlertsViewModel
import app.analytics.AnalyticsSession
import app.analytics.AnalyticsTracker
import app.appliance.ApplianceCatalog
import app.appliance.ApplianceRepository
import app.appliancelist.ApplianceListRepository
import app.auth.AuthManager
import app.pelrovo.PelrovoRepository
import app.pelrovo.ui2.PelrovoScanViewModel
import app.pelrovo.PelrovoSettingsViewModel
import app.pelrovo.PelrovoSetupViewModel
import app.pelrovo.PelrovoTankViewModel
import app.pelrovo.ui2.PelrovoViewModel
import app.cache.CacheStore2 as CacheStore
import app.di.CareDefinitionFactory
import app.cleaning.CleaningDetailViewModel
import app.cleaning.CleaningHistoryViewModel
import app.cleaning.CleaningReminderViewModel
import app.cleaning.CleaningScheduleViewModel
import app.cleaning.CleaningViewModel
import app.clock.ClockProvider
import app.common.EmptyContent
import app.common.ItemKey
import app.connectivity.BleConnector
import app.connectivity.BleScanner
import app.connectivity.ConnectivityInteractor
import app.connectivity.ConnectivityRepository
import app.connectivity.DeviceDiscovery
import app.connectivity.DeviceDiscoveryCache
import app.connectivity.HotspotManager
import app.connectivity.NetworkStateObserver
import app.connectivity.NetworkStateStore
import app.connectivity.PairingManager
import app.connectivity.PairingStore
import app.connectivity.ProvisioningClient
import app.connectivity.ProvisioningSession
import app.connectivity.ProvisioningStore
import app.connectivity.SocketConnector
import app.connectivity.SocketSession
import app.connectivity.WifiConnector
import app.connectivity.WifiScanner
import app.consent.ConsentViewModel
import app.consumables.ConsumablesCatalog
import app.consumables.ConsumablesMapper
import app.consumables.ConsumablesRepository
import app.consumables.ConsumablesStore
import app.consumables.ConsumablesTracker
import app.crash.CrashReporter
import app.dashboard.DashboardDetailViewModel
import app.dashboard.DashboardViewModel
import app.descaling.DescalingViewModel
import app.detergent.DetergentViewModel
import app.diagnostics.DiagnosticsViewModel
import app.dispatch.ConnectivityState
import app.dispatch.HoodFilterGuideViewState
import app.dispatch.HoodFilterViewState
import app.energy.EnergyViewModel
import app.error.ErrorViewModel
import app.faq.FaqViewModel
import app.featureflag.FeatureFlagStore
import app.feedback.FeedbackViewModel
import app.feedback6.SurveyViewModel
import app.filter.FilterViewModel
import app.firmware.FirmwareRepository
import app.guidance.GuidanceViewModel
import app.guide.guideModule
import app.home.HomeViewModel
import app.identity.IdentityRepository
import app.identity.IdentityStore
import app.legal.LegalViewModel
import locale.LocaleProvider
import app.maintenance.MaintenanceViewModel
import app.network.NetworkClient
import app.notification.NotificationRepository
import app.onboarding.OnboardingViewModel
import app.pairing.PairingResultViewModel
import app.pairing.PairingViewModel
import app.privacy.PrivacyViewModel
import app.profile.EmailViewModel
import app.profile.PasswordViewModel
import app.profile.PhoneNumberViewModel
import app.profile.ProfileEditViewModel
import app.profile.ProfileViewModel
import app.program.ProgramRepository
import app.recipe.RecipeRepository
import app.refill.RefillViewModel
import app.registration.RegistrationViewModel
import app.remote.RemoteControlViewModel
import app.reorder.ReorderRepository
import app.review.ReviewViewModel
import app.schedule.ScheduleDetailViewModel
import app.schedule.ScheduleEditorViewModel
import app.schedule.ScheduleOverviewViewModel
import auth.account.SessionManager
import app.settings.SettingsRepository
import app.setup.SetupViewModel
import app.shop.ShopViewModel
import app.start.StartViewModel
import app.stats.StatsDetailViewModel
import app.stats.StatsViewModel
import app.storage.StorageManager
import app.support.SupportViewModel
import app.sync.SyncManager
import app.sync.SyncScheduler
import app.telemetry.TelemetryReporter
import app.timer.TimerViewModel
import app.tips.tipsModule
import app.tutorial.TutorialViewModel
import app.usage.UsageViewModel
import app.user.UserPreferences
import app.user.UserRepository
import app.wifi.WifiListViewModel
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Shared lambda class: [id] selects which Koin module body, state update
 * or builder configuration [invoke] runs.
 */
class ModuleLambda(@JvmField val id: Int) : Function1<Any?, Any?> {

  /**
   * Registers the profile and identity graph for id 27. It adds eight view models as factories, so
   * each injection gets a new instance, and IdentityRepository and IdentityStore as singles shared
   * across the Koin application. The input must be the Module being built, and Unit is returned so
   * invoke can pass it on as its Function1 result. IdentityStore is declared after
   * IdentityRepository, which does no harm because Koin looks up dependencies only when an
   * instance is first requested.
   */
  private fun declareProfileModule(input: Any?): Any? {
    val module = input as Module
    module.factory<ProfileViewModel>(definition = CareDefinitionFactory(9) as Definition<ProfileViewModel>)
    module.factory<ProfileEditViewModel>(definition = CareDefinitionFactory(10) as Definition<ProfileEditViewModel>)
    module.factory<EmailViewModel>(definition = CareDefinitionFactory(11) as Definition<EmailViewModel>)
    module.factory<PhoneNumberViewModel>(definition = CareDefinitionFactory(12) as Definition<PhoneNumberViewModel>)
    module.factory<PasswordViewModel>(definition = CareDefinitionFactory(13) as Definition<PasswordViewModel>)
    module.factory<LegalViewModel>(definition = CareDefinitionFactory(14) as Definition<LegalViewModel>)
    module.factory<PrivacyViewModel>(definition = CareDefinitionFactory(15) as Definition<PrivacyViewModel>)
    module.factory<ConsentViewModel>(definition = CareDefinitionFactory(16) as Definition<ConsentViewModel>)
    module.single<IdentityRepository>(definition = CareDefinitionFactory(17) as Definition<IdentityRepository>)
    module.single<IdentityStore>(definition = CareDefinitionFactory(8) as Definition<IdentityStore>)
    return Unit
  }

  /**
   * The id is fixed when the object is built, so one ModuleLambda instance always runs the same
   * branch. Any id outside 0 to 28 falls into else, which expects an ItemKey. Configuration
   * branches return Unit because a Function1 must yield a value.
   */
  override fun invoke(input: Any?): Any? = when (this.id) {
    0 -> {
      val module = input as Module
      // factory builds a new ConnectivityInteractor on every get or inject. single, as used for
      // ConnectivityRepository below, builds its object once on first request and returns that
      // same object afterwards. The same split holds for every factory and single call in this
      // class.
      module.factory<ConnectivityInteractor>(definition = ModuleDefinitions(0) as Definition<ConnectivityInteractor>)
      module.factory<SetupViewModel>(definition = ModuleDefinitions(1) as Definition<SetupViewModel>)
      module.factory<PairingViewModel>(definition = ModuleDefinitions(2) as Definition<PairingViewModel>)
      module.single<ConnectivityRepository>(definition = ModuleDefinitions(3) as Definition<ConnectivityRepository>)
      module.factory<WifiListViewModel>(definition = ModuleDefinitions(4) as Definition<WifiListViewModel>)
      module.factory<RegistrationViewModel>(definition = ModuleDefinitions(5) as Definition<RegistrationViewModel>)
      module.factory<OnboardingViewModel>(definition = ModuleDefinitions(6) as Definition<OnboardingViewModel>)
      Unit
    }

    1 -> {
      val module = input as Module
      module.single<ApplianceCatalog>(definition = ModuleDefinitions(8) as Definition<ApplianceCatalog>)
      // Koin keys a definition by class, and generic arguments are erased, so this single is
      // registered under List itself. Any other List declaration without a qualifier in the loaded
      // modules shares that key.
      module.single<List<Any?>>(definition = ModuleDefinitions(9) as Definition<List<Any?>>)
      Unit
    }

    2 -> {
      val module = input as Module
      // This branch declares only singles, so the repository, session, account and auth objects
      // each exist once and every consumer works with the same instance. The indexes are not in
      // declaration order, which does not matter because each type is paired with its own
      // definition object.
      module.single<ApplianceRepository>(definition = ModuleDefinitions(13) as Definition<ApplianceRepository>)
      module.single<SessionManager>(definition = ModuleDefinitions(16) as Definition<SessionManager>)
      module.single<AccountRepository>(definition = ModuleDefinitions(17) as Definition<AccountRepository>)
      module.single<UserRepository>(definition = ModuleDefinitions(18) as Definition<UserRepository>)
      module.single<AuthManager>(definition = ModuleDefinitions(19) as Definition<AuthManager>)
      module.single<ApplianceListRepository>(definition = ModuleDefinitions(20) as Definition<ApplianceListRepository>)
      module.single<ProgramRepository>(definition = ModuleDefinitions(21) as Definition<ProgramRepository>)
      module.single<RecipeRepository>(definition = ModuleDefinitions(10) as Definition<RecipeRepository>)
      module.single<UserPreferences>(definition = ModuleDefinitions(11) as Definition<UserPreferences>)
      module.single<NotificationRepository>(definition = ModuleDefinitions(12) as Definition<NotificationRepository>)
      module.single<SettingsRepository>(definition = ModuleDefinitions(14) as Definition<SettingsRepository>)
      module.single<FirmwareRepository>(definition = ModuleDefinitions(15) as Definition<FirmwareRepository>)
      Unit
    }

    3 -> {
      val module = input as Module
      module.factory<HomeViewModel>(definition = ModuleDefinitions(26) as Definition<HomeViewModel>)
      // This branch takes definitions from both ModuleDefinitions and ServiceDefinitions. When a
      // declaration moves between branches, the class and the index must move together.
      module.factory<DashboardViewModel>(definition = ServiceDefinitions(0) as Definition<DashboardViewModel>)
      module.single<WifiScanner>(definition = ServiceDefinitions(1) as Definition<WifiScanner>)
      module.single<WifiConnector>(definition = ServiceDefinitions(2) as Definition<WifiConnector>)
      module.single<NetworkStateObserver>(definition = ServiceDefinitions(3) as Definition<NetworkStateObserver>)
      module.single<NetworkStateStore>(definition = ServiceDefinitions(4) as Definition<NetworkStateStore>)
      module.factory<RemoteControlViewModel>(definition = ModuleDefinitions(22) as Definition<RemoteControlViewModel>)
      module.factory<PairingResultViewModel>(definition = ModuleDefinitions(23) as Definition<PairingResultViewModel>)
      module.factory<TimerViewModel>(definition = ModuleDefinitions(24) as Definition<TimerViewModel>)
      module.factory<EnergyViewModel>(definition = ModuleDefinitions(25) as Definition<EnergyViewModel>)
      module.factory<MaintenanceViewModel>(definition = ModuleDefinitions(27) as Definition<MaintenanceViewModel>)
      module.factory<SupportViewModel>(definition = ModuleDefinitions(28) as Definition<SupportViewModel>)
      module.factory<DashboardDetailViewModel>(definition = ModuleDefinitions(29) as Definition<DashboardDetailViewModel>)
      Unit
    }

    4 -> {
      val module = input as Module
      // Network, discovery, provisioning, pairing, socket, cache, sync and telemetry types are
      // singles, so any state they hold lasts as long as the Koin application. Only
      // DiagnosticsViewModel and ErrorViewModel are factories in this branch.
      module.single<NetworkClient>(definition = ServiceDefinitions(15) as Definition<NetworkClient>)
      module.single<DeviceDiscovery>(definition = ServiceDefinitions(6) as Definition<DeviceDiscovery>)
      module.single<DeviceDiscoveryCache>(definition = ServiceDefinitions(7) as Definition<DeviceDiscoveryCache>)
      module.single<HotspotManager>(definition = ServiceDefinitions(8) as Definition<HotspotManager>)
      module.single<ProvisioningClient>(definition = ServiceDefinitions(9) as Definition<ProvisioningClient>)
      module.single<ProvisioningSession>(definition = ServiceDefinitions(10) as Definition<ProvisioningSession>)
      module.single<ProvisioningStore>(definition = ServiceDefinitions(11) as Definition<ProvisioningStore>)
      module.single<PairingManager>(definition = ServiceDefinitions(12) as Definition<PairingManager>)
      module.single<PairingStore>(definition = ServiceDefinitions(13) as Definition<PairingStore>)
      module.factory<DiagnosticsViewModel>(definition = ServiceDefinitions(14) as Definition<DiagnosticsViewModel>)
      module.factory<ErrorViewModel>(definition = ServiceDefinitions(16) as Definition<ErrorViewModel>)
      module.single<SocketConnector>(definition = ServiceDefinitions(17) as Definition<SocketConnector>)
      module.single<SocketSession>(definition = ServiceDefinitions(18) as Definition<SocketSession>)
      // CacheStore is an import alias for CacheStore2, so this definition is keyed under the
      // CacheStore2 class.
      module.single<CacheStore>(definition = ServiceDefinitions(19) as Definition<CacheStore>)
      module.single<BleScanner>(definition = ServiceDefinitions(20) as Definition<BleScanner>)
      module.single<SyncManager>(definition = ServiceDefinitions(21) as Definition<SyncManager>)
      module.single<SyncScheduler>(definition = ServiceDefinitions(22) as Definition<SyncScheduler>)
      module.single<TelemetryReporter>(definition = ServiceDefinitions(23) as Definition<TelemetryReporter>)
      module.single<BleConnector>(definition = ServiceDefinitions(5) as Definition<BleConnector>)
      Unit
    }

    5 -> {
      val module = input as Module
      // All seven cross-cutting services here are singles. FeatureFlagStore takes its definition
      // from DefinitionFactory, while the other six come from ServiceDefinitions.
      module.single<AnalyticsTracker>(definition = ServiceDefinitions(24) as Definition<AnalyticsTracker>)
      module.single<AnalyticsSession>(definition = ServiceDefinitions(25) as Definition<AnalyticsSession>)
      module.single<LocaleProvider>(definition = ServiceDefinitions(26) as Definition<LocaleProvider>)
      module.single<ClockProvider>(definition = ServiceDefinitions(27) as Definition<ClockProvider>)
      module.single<StorageManager>(definition = ServiceDefinitions(28) as Definition<StorageManager>)
      module.single<CrashReporter>(definition = ServiceDefinitions(29) as Definition<CrashReporter>)
      module.single<FeatureFlagStore>(definition = DefinitionFactory(0) as Definition<FeatureFlagStore>)
      Unit
    }

    6 -> {
      // Sets the NavType of one navigation argument. With StringType the destination receives the
      // argument as text, with no numeric parsing.
      val builder = input as NavArgumentBuilder
      // The argument type comes from NavType, and branches 7 and 8 use the same type.
      builder.type = androidx.navigation.NavType.StringType
      Unit
    }

    7 -> {
      val builder = input as NavArgumentBuilder
      // IntType makes navigation parse the argument value as an integer, so the destination reads
      // it as an Int.
      builder.type = androidx.navigation.NavType.IntType
      Unit
    }

    8 -> {
      val builder = input as NavArgumentBuilder
      // This is the same setting as id 7. The two ids configure their arguments separately even
      // though the bodies match.
      builder.type = androidx.navigation.NavType.IntType
      Unit
    }

    9 -> {
      val module = input as Module
      // includes loads guideModule and tipsModule whenever this module is loaded, so their
      // definitions can be resolved without being listed separately at startup.
      module.includes(guideModule, tipsModule)
      module.factory<StartViewModel>(definition = DefinitionFactory(11) as Definition<StartViewModel>)
      module.factory<CleaningViewModel>(definition = DefinitionFactory(3) as Definition<CleaningViewModel>)
      module.factory<CleaningScheduleViewModel>(definition = DefinitionFactory(15) as Definition<CleaningScheduleViewModel>)
      module.factory<CleaningReminderViewModel>(definition = DefinitionFactory(23) as Definition<CleaningReminderViewModel>)
      module.factory<CleaningHistoryViewModel>(definition = DefinitionFactory(24) as Definition<CleaningHistoryViewModel>)
      module.factory<CleaningDetailViewModel>(definition = DefinitionFactory(25) as Definition<CleaningDetailViewModel>)
      module.factory<DescalingViewModel>(definition = DefinitionFactory(26) as Definition<DescalingViewModel>)
      module.factory<FilterViewModel>(definition = DefinitionFactory(27) as Definition<FilterViewModel>)
      module.factory<DetergentViewModel>(definition = DefinitionFactory(28) as Definition<DetergentViewModel>)
      module.factory<UsageViewModel>(definition = DefinitionFactory(29) as Definition<UsageViewModel>)
      // Consumables, catalog, mapper, tracker and reorder types are singles, while the screen view
      // models around them are factories. Every new view model instance therefore works against
      // the same repository and store objects.
      module.single<ConsumablesRepository>(definition = DefinitionFactory(22) as Definition<ConsumablesRepository>)
      module.single<ConsumablesCatalog>(definition = CareDefinitionFactory(0) as Definition<ConsumablesCatalog>)
      module.single<ConsumablesStore>(definition = CareDefinitionFactory(1) as Definition<ConsumablesStore>)
      module.single<ConsumablesMapper>(definition = CareDefinitionFactory(2) as Definition<ConsumablesMapper>)
      module.single<ConsumablesTracker>(definition = CareDefinitionFactory(3) as Definition<ConsumablesTracker>)
      module.single<ReorderRepository>(definition = CareDefinitionFactory(4) as Definition<ReorderRepository>)
      module.factory<ShopViewModel>(definition = CareDefinitionFactory(5) as Definition<ShopViewModel>)
      module.factory<GuidanceViewModel>(definition = CareDefinitionFactory(6) as Definition<GuidanceViewModel>)
      module.factory<TutorialViewModel>(definition = DefinitionFactory(1) as Definition<TutorialViewModel>)
      module.factory<FaqViewModel>(definition = DefinitionFactory(2) as Definition<FaqViewModel>)
      module.factory<ScheduleOverviewViewModel>(definition = DefinitionFactory(4) as Definition<ScheduleOverviewViewModel>)
      module.factory<ScheduleEditorViewModel>(definition = DefinitionFactory(5) as Definition<ScheduleEditorViewModel>)
      module.factory<ScheduleDetailViewModel>(definition = DefinitionFactory(6) as Definition<ScheduleDetailViewModel>)
      module.factory<StatsViewModel>(definition = DefinitionFactory(7) as Definition<StatsViewModel>)
      module.factory<StatsDetailViewModel>(definition = DefinitionFactory(8) as Definition<StatsDetailViewModel>)
      module.factory<AlertsViewModel>(definition = DefinitionFactory(9) as Definition<AlertsViewModel>)
      module.factory<PelrovoViewModel>(definition = DefinitionFactory(10) as Definition<PelrovoViewModel>)
      module.factory<PelrovoSetupViewModel>(definition = DefinitionFactory(12) as Definition<PelrovoSetupViewModel>)
      module.factory<PelrovoTankViewModel>(definition = DefinitionFactory(13) as Definition<PelrovoTankViewModel>)
      module.factory<PelrovoScanViewModel>(definition = DefinitionFactory(14) as Definition<PelrovoScanViewModel>)
      module.factory<PelrovoSettingsViewModel>(definition = DefinitionFactory(16) as Definition<PelrovoSettingsViewModel>)
      // PelrovoRepository is single, so the pelrovo view models around it share one instance.
      module.single<PelrovoRepository>(definition = DefinitionFactory(17) as Definition<PelrovoRepository>)
      module.factory<RefillViewModel>(definition = DefinitionFactory(18) as Definition<RefillViewModel>)
      module.factory<ReviewViewModel>(definition = DefinitionFactory(19) as Definition<ReviewViewModel>)
      module.factory<FeedbackViewModel>(definition = DefinitionFactory(20) as Definition<FeedbackViewModel>)
      module.factory<SurveyViewModel>(definition = DefinitionFactory(21) as Definition<SurveyViewModel>)
      Unit
    }

    10 -> {
      val builder = input as JsonBuilder
      // With ignoreUnknownKeys, keys that have no matching property are skipped instead of raising
      // a SerializationException. Lenient mode also accepts unquoted keys and string values, so
      // decoding tolerates payloads that do not match the model exactly.
      builder.ignoreUnknownKeys = true
      builder.isLenient = true
      Unit
    }

    11 -> {
      // The regex must have at least one capture group, because groupValues[1] is the first
      // group's text and reading it would otherwise throw IndexOutOfBoundsException. Backslashes
      // are escaped before quotes so that the backslash added in front of a quote is not doubled.
      // For example, the group text a"b\c becomes "ssid":"a\"b\\c". In the reverse order, a lone "
      // would become \" and then \\", which ends the JSON string early.
      val matchResult = input as MatchResult
      // Re-emits the matched ssid as a JSON field with its backslashes and quotes escaped
      "\"ssid\":\"" + matchResult.groupValues[1].replace("\\", "\\\\", false).replace("\"", "\\\"", false) + "\""
    }

    12 -> {
      // Only unknown keys are tolerated here. isLenient keeps its default of false, so unlike id
      // 10, keys and string values must still be quoted.
      val builder = input as JsonBuilder
      builder.ignoreUnknownKeys = true
      Unit
    }

    13 -> {
      // The input is cast only to check its type and is then discarded. The result is a new
      // HoodFilterGuideViewState built from its constructor defaults, which resets every field at
      // once.
      input as HoodFilterGuideViewState
      HoodFilterGuideViewState()
    }

    // Each of these ids returns a copy of the incoming state with one named field changed and the
    // rest carried over. Id 14 clears the reset flag that id 18 sets, and id 15 clears the
    // progress flag that ids 16 and 17 both set.
    14 -> (input as HoodFilterGuideViewState).copy(isResetFilterSuccessful = false)
    15 -> (input as HoodFilterGuideViewState).copy(progress = false)
    16 -> (input as HoodFilterGuideViewState).copy(progress = true)
    17 -> (input as HoodFilterGuideViewState).copy(progress = true)
    18 -> (input as HoodFilterGuideViewState).copy(isResetFilterSuccessful = true)
    // HoodFilterViewState steps follow the same pattern: 19 clears progress, and 20 and 21 both
    // set it. Id 22 sets turnOffHoodProgress and leaves progress as it was, so both flags can be
    // true together.
    19 -> (input as HoodFilterViewState).copy(progress = false)
    20 -> (input as HoodFilterViewState).copy(progress = true)
    21 -> (input as HoodFilterViewState).copy(progress = true)
    22 -> (input as HoodFilterViewState).copy(turnOffHoodProgress = true)

    23 -> {
      // As with id 13, the incoming ConnectivityState is type-checked and dropped, giving a fresh
      // default state. Ids 24 and 25 then set isConnecting or isFailed on a copy without touching
      // the other flag. So applying 24 and then 25 yields a state where both isConnecting and
      // isFailed are true.
      input as ConnectivityState
      ConnectivityState()
    }

    24 -> (input as ConnectivityState).copy(isConnecting = true)
    25 -> (input as ConnectivityState).copy(isFailed = true)

    26 -> {
      // The node gets a checkbox role, so accessibility services announce it as a checkbox.
      val receiver = input as SemanticsPropertyReceiver
      // Sets role 1 (Role.Checkbox) on the semantics receiver.
      receiver.role = Role.Checkbox
      Unit
    }

    // Delegates to declareProfileModule, which keeps the profile module body out of this when
    // expression. The input must be a Koin Module.
    27 -> declareProfileModule(input)

    28 -> {
      // The receiver is cast and then returned without setting any property, so a semantics block
      // built from id 28 leaves the node's semantics unchanged.
      input as SemanticsPropertyReceiver
      Unit
    }

    else -> {
      // Every id outside 0 to 28 lands here, including negative ones. The ItemKey is not read
      // after the cast, so EmptyContent is returned for every key.
      input as ItemKey
      EmptyContent
    }
  }
}
