/*
 * Each property below reads one slice of the app store's state from a screen that holds it only as
 * a State. Every getter casts the receiver to AppState and returns the field of the same name, so
 * a State that is not an AppState throws ClassCastException on any of these reads. Nothing is
 * cached: each read casts again and returns the field's value at call time. After the slices, the
 * CoreState slice leads to the appliance list, where find looks an appliance up by id, and the
 * adapter's target is read as camera characteristics.
 */
package app.ui11

import app.care.debugmenu.AppState
import alexa.LinkStatus
import app.account2.AccountScreenFlowState
import app.account2.PhoneNumberState
import app.analytics.AnalyticsState
import app.analytics5.AirPurifierFeatureFlagState
import app.analytics5.StartupDestination
import app.appliance.location.ApplianceLocationState
import app.appliance.task.ConnectivityTrigger
import app.appliance.task.FeatureToggles
import app.appliance32.SwitchRouter
import app.appliance32.WellbeingAcState
import app.appliance32.WellbeingPurifierState
import app.appliance32.WellbeingRvcState
import app.appliance32.WellbeingSensorValueState
import app.build.BuildState
import app.connectivity2.DeviceInfoProvider
import app.feed3.FeedState
import app.feed9.FeedV2State
import app.flags.PollenState
import app.flow9.NoOpFlowHandler
import app.fridge.control.FridgeApplianceState
import app.home.HomeState
import app.invitation.ConnectivityState
import app.licenses.OpenSourceLicenses
import app.map.cleaning.ConnectivityApi
import app.map.cleaning.ZalbeLioState
import app.notification.PushSettingState
import app.pages.RoutineReminderActionsState
import app.places.PlacesState
import app.progress2.SolroNixState
import app.routine.TimerConfig
import app.routine2.RoutineEventsState
import app.settings.commands.AppStorageState
import app.setup2.ApplianceState
import app.state.CoreState
import app.tabs.AcTaskState
import app.tabs.AirPurifierTaskState
import app.tabs.DehumTaskState
import app.tabs.FeatureToggleUserSerializer
import app.tasks.effects.RoutineActionsState
import app.tasks.flow.LifetimeContinuation
import app.taste.TasteFeatureFlagState
import app.voice.VoiceControlState
import app.wellbeing.AvailableLanguagesContinuation
import app.wrapper.SolroNixLocationState
import faq.FaqState
import robotmap.MapRoomData
import app.wellbeing.reducer.State

// The slices of the app store's state, read where a screen holds it as a State (the store holds an AppState).
val State.deviceInfoService: DeviceInfoProvider
    get() = (this as AppState).deviceInfoService
/**
 * Like every slice here, this declares no setter, so screens can read the field through State but
 * never replace it.
 */
val State.openSourceLicenses: OpenSourceLicenses
    get() = (this as AppState).openSourceLicenses
/**
 * The mock flag and the mocked API list sit directly on AppState rather than inside a nested slice
 * state.
 */
val State.isWebsocketMocked: Boolean
    get() = (this as AppState).isWebsocketMocked
/**
 * The list is returned as AppState holds it, with no filtering or sorting on the way.
 */
val State.mockedApis: List<String>
    get() = (this as AppState).mockedApis
val State.showForgotPassword: Boolean
    get() = (this as AppState).showForgotPassword
/**
 * The declared type is StartupDestination even though the name says source; it must match
 * AppState's field for the cast read to compile.
 */
val State.signInSource: StartupDestination
    get() = (this as AppState).signInSource
val State.privacyAndTermsApprovedByGuestUser: Boolean
    get() = (this as AppState).privacyAndTermsApprovedByGuestUser
/**
 * This CoreState is the receiver that applianceRegistry, further down, reads; find then looks an
 * appliance up in that registry by its id.
 */
val State.coreState: CoreState
    get() = (this as AppState).coreState
val State.applianceLocationState: ApplianceLocationState
    get() = (this as AppState).applianceLocationState
/**
 * The name and the type (FeatureToggles) differ in wording; both stand as AppState declares them,
 * and renaming either breaks callers.
 */
val State.webshopState: FeatureToggles
    get() = (this as AppState).webshopState
val State.wellbeingSensorValueState: WellbeingSensorValueState
    get() = (this as AppState).wellbeingSensorValueState
val State.wellbeingRvcState: WellbeingRvcState
    get() = (this as AppState).wellbeingRvcState
val State.wellbeingPurifierState: WellbeingPurifierState
    get() = (this as AppState).wellbeingPurifierState
val State.pollenState: PollenState
    get() = (this as AppState).pollenState
val State.homeState: HomeState
    get() = (this as AppState).homeState
/**
 * Typed NoOpFlowHandler; the getter hands the value on as is and never invokes it.
 */
val State.moreState: NoOpFlowHandler
    get() = (this as AppState).moreState
val State.rvcCaldatiaState: AvailableLanguagesContinuation
    get() = (this as AppState).rvcCaldatiaState
val State.sytanixCaldaTiaState: ConnectivityApi
    get() = (this as AppState).sytanixCaldaTiaState
val State.zalbeLioState: ZalbeLioState
    get() = (this as AppState).zalbeLioState
val State.sytanixMapState: MapRoomData
    get() = (this as AppState).sytanixMapState
val State.faqStates: FaqState
    get() = (this as AppState).faqStates
val State.voiceControlState: VoiceControlState
    get() = (this as AppState).voiceControlState
/**
 * The provisioning slice is typed ApplianceState from app.setup2, not an appliance model type.
 */
val State.provisioningState: ApplianceState
    get() = (this as AppState).provisioningState
val State.feedV2State: FeedV2State
    get() = (this as AppState).feedV2State
val State.feedState: FeedState
    get() = (this as AppState).feedState
val State.buildState: BuildState
    get() = (this as AppState).buildState
val State.analyticsState: AnalyticsState
    get() = (this as AppState).analyticsState
val State.pushSettingState: PushSettingState
    get() = (this as AppState).pushSettingState
/**
 * Typed LifetimeContinuation, unlike the device task slices below, which each have their own task
 * state type.
 */
val State.taskState: LifetimeContinuation
    get() = (this as AppState).taskState
val State.airPurifierTaskState: AirPurifierTaskState
    get() = (this as AppState).airPurifierTaskState
/**
 * Typed FeatureToggleUserSerializer; as with the other slices, the type is taken from AppState's
 * field.
 */
val State.rvcTaskState: FeatureToggleUserSerializer
    get() = (this as AppState).rvcTaskState
val State.acTaskState: AcTaskState
    get() = (this as AppState).acTaskState
val State.dehumTaskState: DehumTaskState
    get() = (this as AppState).dehumTaskState
val State.jalreFenState: ConnectivityTrigger
    get() = (this as AppState).jalreFenState
val State.solroNixState: SolroNixState
    get() = (this as AppState).solroNixState
val State.solroNixLocationState: SolroNixLocationState
    get() = (this as AppState).solroNixLocationState
val State.tasteFeatureFlagState: TasteFeatureFlagState
    get() = (this as AppState).tasteFeatureFlagState
val State.airPurifierFeatureFlagState: AirPurifierFeatureFlagState
    get() = (this as AppState).airPurifierFeatureFlagState
val State.appStorageState: AppStorageState
    get() = (this as AppState).appStorageState
val State.wellbeingAcState: WellbeingAcState
    get() = (this as AppState).wellbeingAcState
/**
 * The dehumidifier's wellbeing slice is typed SwitchRouter, while the AC and purifier slices have
 * wellbeing state types of their own.
 */
val State.wellbeingDehumidifierState: SwitchRouter
    get() = (this as AppState).wellbeingDehumidifierState
val State.fridgeApplianceState: FridgeApplianceState
    get() = (this as AppState).fridgeApplianceState
/**
 * Typed LinkStatus from the alexa package; no linking happens here, only the read.
 */
val State.alexaState: LinkStatus
    get() = (this as AppState).alexaState
val State.phoneNumberState: PhoneNumberState
    get() = (this as AppState).phoneNumberState
val State.householdState: ConnectivityState
    get() = (this as AppState).householdState
/**
 * Typed TimerConfig, while the routine actions and events slices below have their own state types.
 */
val State.routinesState: TimerConfig
    get() = (this as AppState).routinesState
val State.routineActionsState: RoutineActionsState
    get() = (this as AppState).routineActionsState
val State.routineEventsState: RoutineEventsState
    get() = (this as AppState).routineEventsState
val State.placesState: PlacesState
    get() = (this as AppState).placesState
val State.accountScreenFlowState: AccountScreenFlowState
    get() = (this as AppState).accountScreenFlowState
/**
 * This is the last AppState slice; a new AppState field needs its own getter added in this same
 * pattern before screens can read it through State.
 */
val State.routineReminderActionsState: RoutineReminderActionsState
    get() = (this as AppState).routineReminderActionsState

/** The account's appliances, as the screens look one up by its id ([find]). */
val CoreState.applianceRegistry: app.websocket.ApplianceListState
    get() = applianceListState

/** The appliance with [id], where the list holds one. */
fun app.websocket.ApplianceListState.find(id: String?): app.appliance.model.Appliance? = findAppliance(id)

/** The camera characteristics that the adapter hands on (its target), as the flash check reads them. */
val app.dispatch11.DispatchAdapter.characteristics: Any?
    get() = target
