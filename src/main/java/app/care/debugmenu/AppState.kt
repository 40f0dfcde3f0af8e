package app.care.debugmenu

import app.account2.AccountFlowState
import app.account2.AccountState
import app.account2.PhoneNumberState
import app.analytics.AnalyticsState
import app.analytics5.StartupDestination
import app.appliance.location.ApplianceLocationState
import app.appliance.task.ConnectivityTrigger
import app.appliance13.ApplianceModel
import app.appliance13.asApplianceModel
import app.appliance32.WellbeingAcState
import app.appliance32.WellbeingRvcState
import app.appliance32.WellbeingSensorValueState
import app.appliance32.WellbeingPurifierState
import app.appliance32.SwitchRouter
import app.auth.AuthState
import app.build.BuildState
import app.connectivity2.DeviceInfoProvider
import app.coldstorage.FridgeAppliance
import app.feed3.FeedState
import app.feed9.FeedV2State
import app.fridge.control.FridgeApplianceState
import app.flags.PollenState
import app.flow9.NoOpFlowHandler
import app.home.HomeState
import app.invitation.ConnectivityState
import app.licenses.OpenSourceLicenses
import app.map.cleaning.ConnectivityApi
import app.notification.PushSettingState
import app.pages.RoutineReminderActionsState
import app.places.PlacesState
import app.progress2.SolroNixState
import app.provisioning3.AppCoreState
import app.routine.TimerConfig
import app.routine2.RoutineEventsState
import app.setup2.ApplianceState
import app.state.CoreState
import app.state.SettingsState
import app.tabs.AcTaskState
import app.tabs.AirPurifierTaskState
import app.tabs.DehumTaskState
import app.tabs.FeatureToggleUserSerializer
import app.taste.TasteFeatureFlagState
import app.tasks.effects.RoutineActionsState
import app.tasks.flow.LifetimeContinuation
import app.websocket.ApplianceListState
import app.wellbeing.AvailableLanguagesContinuation
import app.settings.commands.AppStorageState
import app.wrapper.SolroNixLocationState
import app.analytics5.AirPurifierFeatureFlagState
import app.account2.AccountScreenFlowState
import app.appliance.task.FeatureToggles
import faq.FaqState
import app.voice.VoiceControlState
import alexa.LinkStatus
import robotmap.MapRoomData
import app.map.cleaning.ZalbeLioState
import app.core.Preconditions

/**
 * Snapshot of every feature's state in one value; as a data class, an update is a copy with one
 * field replaced, so adding a field changes every constructor call and the generated equals,
 * hashCode and copy.
 */
data class AppState(
    val deviceInfoService: DeviceInfoProvider,
    @JvmField val openSourceLicenses: OpenSourceLicenses,
    val isWebsocketMocked: Boolean,
    val mockedApis: List<String>,
    val showForgotPassword: Boolean,
    val signInSource: StartupDestination,
    val privacyAndTermsApprovedByGuestUser: Boolean,
    val coreState: CoreState,
    val applianceLocationState: ApplianceLocationState,
    val webshopState: FeatureToggles,
    val wellbeingSensorValueState: WellbeingSensorValueState,
    val wellbeingRvcState: WellbeingRvcState,
    val wellbeingPurifierState: WellbeingPurifierState,
    val pollenState: PollenState,
    val homeState: HomeState,
    val moreState: NoOpFlowHandler,
    val rvcCaldatiaState: AvailableLanguagesContinuation,
    val sytanixCaldaTiaState: ConnectivityApi,
    val zalbeLioState: ZalbeLioState,
    val sytanixMapState: MapRoomData,
    val faqStates: FaqState,
    val voiceControlState: VoiceControlState,
    @JvmField val provisioningState: ApplianceState,
    val feedV2State: FeedV2State,
    val feedState: FeedState,
    val buildState: BuildState,
    val analyticsState: AnalyticsState,
    val pushSettingState: PushSettingState,
    val taskState: LifetimeContinuation,
    val airPurifierTaskState: AirPurifierTaskState,
    val rvcTaskState: FeatureToggleUserSerializer,
    val acTaskState: AcTaskState,
    val dehumTaskState: DehumTaskState,
    val jalreFenState: ConnectivityTrigger,
    val solroNixState: SolroNixState,
    val solroNixLocationState: SolroNixLocationState,
    val tasteFeatureFlagState: TasteFeatureFlagState,
    val airPurifierFeatureFlagState: AirPurifierFeatureFlagState,
    val appStorageState: AppStorageState,
    val wellbeingAcState: WellbeingAcState,
    val wellbeingDehumidifierState: SwitchRouter,
    val fridgeApplianceState: FridgeApplianceState,
    val alexaState: LinkStatus,
    val phoneNumberState: PhoneNumberState,
    val householdState: ConnectivityState,
    val routinesState: TimerConfig,
    val routineActionsState: RoutineActionsState,
    val routineEventsState: RoutineEventsState,
    val placesState: PlacesState,
    val accountScreenFlowState: AccountScreenFlowState,
    val routineReminderActionsState: RoutineReminderActionsState
) : SettingsState {
    // The SettingsState members below are not stored separately; they read through coreState, so
    // replacing coreState in a copy is the only way to change them and they can never disagree
    // with it.
    override val preconditions: Preconditions
        get() = coreState.preconditions

    override val accountFlowState: AccountFlowState
        get() = coreState.accountFlowState

    override val authState: AuthState
        get() = coreState.authState

    override val appCoreState: AppCoreState
        get() = coreState.appCoreState

    override val accountState: AccountState
        get() = coreState.accountState

    // Not part of SettingsState; it forwards to coreState in the same way, so the appliance list
    // has a single owner.
    val applianceListState: ApplianceListState
        get() = coreState.applianceListState

    // The aliases from here on return the matching constructor field unchanged, giving a second
    // name for the same value; both names always read the same object.
    val sytanixCaldaTia: ConnectivityApi
        get() = sytanixCaldaTiaState

    val sytanixMap: MapRoomData
        get() = sytanixMapState

    val places: PlacesState
        get() = placesState

    val routineActions: RoutineActionsState
        get() = routineActionsState

    val routineEvents: RoutineEventsState
        get() = routineEventsState

    /** The routine-events state under the short name that hand-compiled screens read. */
    val a1: RoutineEventsState
        get() = routineEventsState

    /** The core state (its appliance list) under the short name that hand-compiled screens read. */
    val X: CoreState
        get() = coreState

    val routineReminderActions: RoutineReminderActionsState
        get() = routineReminderActionsState

    val rvcCaldatia: AvailableLanguagesContinuation
        get() = rvcCaldatiaState

    // Null when the appliance list's current source is not an appliance model.
    val applianceModel: ApplianceModel?
        get() = coreState.applianceListState.currentSource?.asApplianceModel()

    // Null unless the current source that ScreenHelpers picks for this state is a FridgeAppliance,
    // so callers must handle null on every other screen.
    val floorplanState: FridgeAppliance?
        get() = coreState.applianceListState.currentSource as? FridgeAppliance

    // The name the appliance middlewares and use cases give [applianceModel]: the same value, the
    // appliance the screens work on now, or null.
    val phCoreState: ApplianceModel?
        get() = applianceModel

    // [phCoreState] and [floorplanState] in the call form that some Kotlin callers use; the JVM
    // names differ from the property getters, which Java callers reach under getPhCoreState and
    // getFloorplanState.
    @JvmName("currentPhCoreState")
    fun getPhCoreState(): ApplianceModel? = phCoreState

    @JvmName("currentFloorplanState")
    fun getFloorplanState(): FridgeAppliance? = floorplanState

    // The auth flow's views of this state: the user is the account's id; an account is being
    // created while the account flow holds a registration token.
    val userState: UserState
        get() = UserState(accountState.userId)

    val authFlow: AuthFlow
        get() = AuthFlow(null, if (accountFlowState.regToken != null) "CREATE_ACCOUNT" else null)

    val connectivity: ConnectivityReporting
        get() = ConnectivityReporting(null)

    // The setup and account-name screens' views of this state: the account's name form (loading
    // while the account loads or saves) and its full name, the appliance being set up (its name and the category of
    // the setup's model) and the brand the app is built for.
    val account: AccountView
        get() = AccountView(
            accountui.NameForm(accountState.name, accountState.loadProgress || accountState.saveProgress),
            AccountUser(applianceListState.selectedAppliance()?.isOwner == true),
            home.HomeProfile(listOfNotNull(accountState.name, accountState.familyName).joinToString(" ")),
        )

    val appliance: SetupApplianceView
        get() = SetupApplianceView(
            SetupApplianceView.Details(
                SetupApplianceView.Info(
                    provisioningState.appliances.current.appliance?.name?.let { SetupApplianceView.Profile(it) }
                )
            ),
            SetupApplianceView.Type(
                provisioningState.model.categoryConfig.codeName.takeIf { it.isNotEmpty() }?.let { SetupApplianceView.Category(it) }
            ),
        )

    val brand: BrandView
        get() = BrandView(buildState.brandName)

    // The product screens' views of this state: the appliance list's selection
    // (applianceState.selection.current(): the appliance the screens work on now, or null), the
    // firmware update (OTA) states by appliance id (the core state keeps none, so the map is empty,
    // as CoreState.otaStates has it) and the state the screen scaffold hands to its banners (the
    // appliance list, whose current appliance they are about).
    val applianceState: ApplianceSelectionView
        get() = ApplianceSelectionView(ApplianceSelection(applianceListState), applianceListState)

    val otaState: OtaStateView
        get() = OtaStateView(emptyMap())

    val statusBar: ApplianceListState
        get() = applianceListState
}
