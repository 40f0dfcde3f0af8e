/*
 * Defines one zero-argument function object that holds three untyped values and an integer
 * selector. When it is called, it casts those values to the types the selected branch needs and
 * carries out one UI action. The actions include dispatching commands or events to a
 * ConnectivityState, launching coroutines on view models, navigating with a NavController, opening
 * or hiding bottom sheets, sending tracking events and changing MutableState values. Each kind
 * reads the three slots in its own order, so callers must put the right type in the right slot for
 * the kind they pass. Every path, including the early exits in kind 17, returns Unit.
 */
package app.navigation

import advisor.ui.AdvisorStep
import advisor.ui.AdvisorStepCoroutine
import advisor.ui.CareAdvisorListItem
import advisor.ui.CareAdvisorViewModel
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ac.AcSetting
import wellbeing.RunState2 as RequestModel
import app.ac.SelfCleanMode
import app.ac.SettingStatus
import shortcut2.AppProgramStateUpdate as Action2
import app.appliance.base.BaseAppliance
import app.appliance.model.Appliance
import app.appliance.state.ApplianceViewModelState
import app.appliance21.ApplianceViewModel
import auth.resetpassword.ResetPassword
import app.care.debugmenu.ShowForgotPassword4 as ShowForgotPassword
import app.auth.forgot.ShowForgotPassword2
import app.transition.BadgeStyle
import app.capabilities2.WellbeingAc
import app.care.command.CareCommand
import app.care.cycle.SchedulerScreens
import app.care.debugmenu.AppState2 as AppState
import app.care.debugmenu.ShowForgotPassword3
import app.care.meatball.ApplianceActionHub
import app.collections.FormatterCallback
import commands.CommandType
import app.commands.ApplianceCommand2
import app.commands.SetIonizerCommand
import app.commands.SetOnOffCommand
import app.appliance32.SetSelectedTabIndex
import app.appliance32.SetSelfCleanAction
import app.commands.SetSelfCleanCommand
import app.appliance32.UpdateAirDirection
import app.viewmodel2.FlowViewModel as ConnectivityState
import app.core2.ApplianceFactoryReset
import app.core2.UpdateApplianceName
import app.coroutines.launchInScope
import app.coroutines.launchInViewModelContext
import app.country.select.StateSetterLambda
import app.dehumidifier.DehumidifierModel
import app.dehumidifier.ui.DehumidifierTab
import app.device.ui.ModeSwitchMap
import app.device.ui.ThermostatTab
import app.dispatch.FilterStateUpdate
import app.drying.sync.DorreVoSendCoroutine
import app.drying.sync.StateReducer as DorreVoState
import app.drying.sync.DorreVoViewModel
import app.editor.EditorMode
import app.effects.EffectStateDispatcher
import app.galririx.AirDirectionPresentable
import app.favorite.Favorite
import app.favorite.edit.FavoriteEditAction
import app.favorite.edit.FavoriteEditCoroutine
import app.reader.FavoriteEditViewModel
import app.features.RestrictedFeatureMode
import app.filter.CleaningOption
import app.filter.FilterType
import app.household.favorite.EventHolder
import app.household.favorite.SaveFavoriteEvent
import app.household.model.HouseholdUser
import app.tracking.screens.ScreenEventType
import meatball.MeatballOption
import app.button.ButtonSize as MenuOptionKindB
import app.messaging.state.ShowNotificationEffect2 as ShowNotificationEffect
import acs.AcsType as ProductLine
import app.progress2.ProgressStepE
import app.scheduler.info.CareSchedulerViewModel2 as CareSchedulerViewModel
import app.scheduler.info.CycleState2 as CycleState
import app.scheduler.info.SchedulerInfo2 as SchedulerInfo
import app.scheduler.info.SyncCycleCoroutine
import presets.PresetType as TimerType
import app.settings.pelrovo.DryingTimeState
import app.settings.pelrovo.ElectricityPriceAction
import app.settings.pelrovo.SettingsStateHolder
import shortcut2.SaveAppProgramContinuation
import shortcut2.SetAppProgramViewModel
import app.snackbar.SnackbarController
import app.analytics.AnalyticsEvent as SettingsState
import app.ui9.StringFormat
import app.connectivity2.TrackingDispatcher
import app.ui.actions.ApplianceLambda
import navigation.navigateTo
import app.ui.helpers.setAppliance
import app.tracking.setScreenName
import app.ui.helpers.showsEsHistory
import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import app.validation.EmailValidator
import wellbeing.AirQualityType
import app.wellbeing.FeatureToggleUserSerializer
import app.wellbeing.GlobalMessage
import wellbeing.WellbeingDehumidifier
import app.wellbeing.WellbeingOption
import app.scheduler.info.CycleStartWarning as CareStoreEffect
import appliance.oven.CavityPosition
import care.history.HistoryGraphViewModel
import cleaning.ApplianceWrapper
import cleaning.DesiredSelfClean
import warranty.WarrantyInfoViewModel
import app.progress2.ProgressStepE.INSTANCE as ProgressStepE

/**
 * Shared callback that runs one of several UI actions, selected by [kind],
 * on the captured [first], [second] and [third] values.
 */
class ActionDispatcher2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : () -> Any {
    /** The air conditioner's timer button (kind 8): the timer setting, then what a tap does while it is not set and while it is. */
    constructor(first: Any?, second: Any?, third: Any?) : this(first, second, third, 8)

    /**
     * A value in the wrong slot throws ClassCastException here, when the callback runs rather than
     * when it is built. Casts to function types are unchecked, so a lambda with the wrong
     * parameter type fails only when it is called.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val item = second as CareAdvisorListItem
                val viewModel = first as CareAdvisorViewModel
                val type = third as AdvisorStep
                val cID = item.id
                // The advisor step runs for the list item's id, which is read when the tap
                // happens.
                viewModel.launchInViewModelContext(AdvisorStepCoroutine(type, viewModel, cID, null))
            }
            1 -> {
                // A null appliance skips the factory reset, but the flag below is still set to
                // false, so it is cleared on both paths.
                val appliance = first as Appliance?
                if (appliance != null) {
                    val hub = second as ApplianceActionHub
                    (hub.onEvent as (ApplianceFactoryReset) -> Unit).invoke(ApplianceFactoryReset(appliance))
                }
                (third as MutableState<Boolean>).value = false
            }
            2 -> {
                val option = second as MeatballOption
                val hub = first as ApplianceActionHub
                val successAction = third as (Any?) -> Unit
                // The hub returns a handler for the option's action and it runs at once, with the
                // success callback from third passed through unchanged.
                hub.getMeatballActionHandler(option.action, successAction).invoke()
            }
            3 -> {
                val notification = first as ShowNotificationEffect
                // A blank route hands the effect to EffectStateDispatcher with third and the nav
                // controller. A non-blank route is navigated to directly and third is never read.
                val isBlank = notification.content.route().isBlank()
                val navController = second as NavController
                if (isBlank) {
                    EffectStateDispatcher(
                        third as ConnectivityState,
                        navController,
                        notification.effect
                    )
                } else {
                    navController.navigateTo(notification.content.route())
                }
            }
            4 -> {
                val it = first as SnackbarController
                // The snackbar is dismissed before navigating. The route is the fixed prefix plus
                // the target id, so target "42" gives "rvcMapsListViewRoute/42".
                it.dismissSnackbar()
                val notification = (third as ShowNotificationEffect)
                val uri = StringFormat.concat("rvcMapsListViewRoute/", notification.content.targetId())
                (second as NavController).navigateTo(uri)
            }
            5 -> {
                val mutableCurrentSelfClean = third as MutableState<Boolean>
                // Whichever command is chosen below carries this onSuccess, which writes into the
                // self-clean MutableState through StateSetterLambda.
                val onSuccess: ApplianceLambda = ApplianceLambda(7, StateSetterLambda(9, mutableCurrentSelfClean as MutableState<Any?>))
                val ac: WellbeingAc = first as WellbeingAc
                val self = ac
                // Branches are tried in order, so an AC where canSelfClean is true always gets
                // SetSelfCleanCommand OFF, even if selfCleanLatam is enabled. Only units that
                // cannot self-clean fall through to the project checks for Emmanuelle, then
                // Daiane.
                val cmd: ApplianceCommand2 = if (self.canSelfClean()) {
                    SetSelfCleanCommand(ac.applianceId, SelfCleanMode.OFF, onSuccess)
                } else if (self.selfCleanLatam.isEnabled() && self.getAcProject() == ProductLine.Emmanuelle) {
                    SetIonizerCommand(ac.applianceId, SelfCleanMode.OFF, onSuccess)
                } else if (self.selfCleanLatam.isEnabled() && self.getAcProject() == ProductLine.Daiane) {
                    SetOnOffCommand(ac.applianceId, RequestModel.On, onSuccess)
                } else {
                    // The last branch toggles power. Off sends On, and any other power value sends
                    // Off.
                    if (ac.power == RequestModel.Off) SetOnOffCommand(
                        ac.applianceId,
                        RequestModel.On,
                        onSuccess
                    ) else SetOnOffCommand(ac.applianceId, RequestModel.Off, onSuccess)
                }
                val holder = second as ConnectivityState
                // One command is dispatched per tap, whichever branch built it.
                holder.dispatch(cmd)
            }
            6 -> {
                val onTabChange = first as (ThermostatTab) -> Unit
                // The tab switches to Sleep before the sheet opens.
                onTabChange.invoke(ThermostatTab.Sleep)
                val wellbeingAc = second as WellbeingAc
                // When sleep is supported for the AC's project the sheet opens fully expanded;
                // otherwise it opens half expanded. Both states are built with true as the second
                // argument.
                val isNewUi = wellbeingAc.sleep.isSupported(wellbeingAc.getAcProject())
                val onShowBottomSheet = third as (ModalBottomSheetState) -> Unit
                if (isNewUi) {
                    onShowBottomSheet.invoke(ModalBottomSheetState(SheetState.Expanded, true))
                } else {
                    onShowBottomSheet.invoke(ModalBottomSheetState(SheetState.HalfExpanded, true))
                }
            }
            7 -> {
                val dispatcher = second as WellbeingAc
                val id = dispatcher.applianceId
                val direction = third as AirDirectionPresentable
                // The air-direction update is keyed by the id of the AC in second and dispatched
                // through first.
                val command = UpdateAirDirection(id, direction)
                val api = first as ConnectivityState
                api.dispatch(command)
            }
            8 -> {
                val setting = first as AcSetting
                if (setting.status == SettingStatus.NotSet) {
                    (second as () -> Unit).invoke()
                } else {
                    (third as () -> Unit).invoke()
                }
            }
            9 -> {
                val viewModel: WellbeingDehumidifier = first as WellbeingDehumidifier
                // A null calneTec gives a null project, which never equals the Yushan code, so the
                // Mode tab is used.
                val acProject = viewModel.calneTec?.project
                val onTabChange = second as (DehumidifierTab) -> Unit
                if (acProject == DehumidifierModel.Yushan.code()) {
                    // Only the Yushan model opens OperativeMode. After either tab change, the
                    // sheet opens Expanded with false as the second argument.
                    onTabChange.invoke(DehumidifierTab.OperativeMode)
                } else onTabChange.invoke(DehumidifierTab.Mode)

                (third as (ModalBottomSheetState) -> Unit).invoke(ModalBottomSheetState(SheetState.Expanded, false))
            }
            10 -> {
                val filterType = first as FilterType
                // Only the dust filter types have a cleaning route; any other type keeps Unit as the route base
                val navigationBase: Any = when (ModeSwitchMap.map[filterType.ordinal]) {
                    1, 2 -> "dehumidifierDustFilterCleaningViewRoute"
                    else -> Unit
                }
                // The id in the route comes from the WellbeingDehumidifier in third.
                val viewModel = (third as WellbeingDehumidifier).applianceId
                (second as NavController).navigate("$navigationBase/$viewModel/$filterType")
            }
            11 -> {
                // This is a fallback chain. A non-null state runs its onAction. Otherwise the
                // message from second is passed to the callback, but only if both second and its
                // message are non-null. In any other case nothing happens.
                val viewModel = first as ApplianceViewModelState?
                if (viewModel != null) {
                    viewModel.onAction.invoke()
                } else {
                    val uiState = second as FeatureToggleUserSerializer?
                    if (uiState != null) {
                        val message = uiState.message
                        if (message != null) {
                            val callback = third as (GlobalMessage) -> Unit
                            callback.invoke(message)
                        }
                    }
                }
            }
            12 -> {
                val dispatcher = first as WellbeingDehumidifier
                // If either alert holds a value, second runs; only when both are null does third
                // run.
                if (dispatcher.primaryAlert.value != null || dispatcher.secondaryAlert.value != null) {
                    (second as () -> Unit).invoke()
                } else {
                    (third as () -> Unit).invoke()
                }
            }
            13 -> {
                val viewModel = first as WarrantyInfoViewModel
                val eventType = ScreenEventType.OPEN_DETAILS
                // The OPEN_DETAILS event is sent before the string in third is handed to the
                // callback in second.
                viewModel.events.send(eventType, null)
                val safeId = second as (String) -> Unit
                val warrantyExists = third as String
                safeId.invoke(warrantyExists)
            }
            14 -> {
                val appliance = second as Appliance
                val state = third as MutableState<String>
                val applianceId = appliance.id
                // The name is read from the state when the tap happens, so the text currently held
                // is what UpdateApplianceName carries.
                val value = state.value
                val command = UpdateApplianceName(applianceId, value)
                val holder = first as ConnectivityState
                holder.dispatch(command)
            }
            15 -> {
                val viewModel = first as (String, WellbeingOption) -> Unit
                val applianceId = second as String
                val action = third as WellbeingOption
                // Passes the id and option straight to the callback, with no checks.
                viewModel.invoke(applianceId, action)
            }
            16 -> {
                val selectedLevel = third as AirQualityType
                val viewModel = first as (String, AirQualityType) -> Unit
                val id = second as String
                // Like kind 15, but passing the selected air-quality level.
                viewModel.invoke(id, selectedLevel)
            }
            17 -> {
                val state = second as CycleState
                val initDeviceHandleId = state.deviceHandle
                val stateId = state.stateId
                // A negative state id is clamped to 0, so -1 becomes 0 when looking up the start
                // stage.
                val safeStateId = if (stateId >= 0) stateId else 0
                val route = SchedulerScreens.route
                val schedulerInfo = (third as MutableState<SchedulerInfo>).value
                // The program at the selected index supplies the timer type. When getOrNull yields
                // null, no price tracking happens.
                val setupState = FormatterCallback.getOrNull(schedulerInfo.selectedIndex, schedulerInfo.programs)
                val timerType = setupState?.timerType

                val viewModel = first as CareSchedulerViewModel
                if (timerType != null) {
                    val priceAction =
                        when (timerType) {
                            TimerType.READY_WHEN_WAKEUP -> null
                            TimerType.START_WHEN_ENERGY_IS_CHEAPEST -> ElectricityPriceAction.LOW_ELECTRICITY_PRICE_START
                        }
                    if (priceAction != null) {
                        val stateFactory = DryingTimeState(viewModel.getDeviceConfig() as Appliance)
                        viewModel.tracker.track(stateFactory.buildTrackingEvent(priceAction, viewModel.getStringProvider()))
                    }
                }

                // There are three early exits, each returning Unit without touching state: no
                // device handle, no start command, or no stage at the clamped index.
                if (initDeviceHandleId == null) {
                    return Unit
                }
                val command = initDeviceHandleId.config.startCommand ?: return Unit
                val initialStage = command.stageAt(safeStateId) ?: return Unit
                val commandType = CommandType.START
                val isStartingProgram =
                    viewModel.startBlockedRule.matches(viewModel.getDeviceConfig(), commandType, initialStage)
                // The blocked rule is checked first and sends ProgressStepE. Only when it does not
                // match is the warning rule tried, which sends CareStoreEffect. Only when neither
                // matches is the state updated and the sync coroutine launched, in that order.
                if (isStartingProgram) {
                    viewModel.sendEffect(ProgressStepE)
                } else if (viewModel.startWarningRule.matches(viewModel.getDeviceConfig(), commandType, initialStage)) {
                    viewModel.sendEffect(CareStoreEffect)
                } else {
                    viewModel.setState(FilterStateUpdate(24, true))
                    viewModel.launchInViewModelContext(
                        SyncCycleCoroutine(
                            viewModel,
                            initialStage,
                            null
                        )
                    )
                }
            }
            18 -> {
                val state = third as MutableState<AppState>
                // The email is read again from state.value before each use, and a null email
                // becomes "". If a dispatch changes the state, later reads see the new value.
                val userEmail = state.value.content.form.email ?: ""
                val action = first as ConnectivityState
                action.dispatch(ResetPassword(userEmail))
                val userEmailForNavigation = state.value.content.form.email ?: ""
                action.dispatch(ShowForgotPassword(userEmailForNavigation))
                val isValidEmail = EmailValidator.isValid(state.value.content.form.email ?: "")
                // The tracking event is sent only for an address that passes EmailValidator. All
                // four dispatches happen either way.
                if (isValidEmail) {
                    (second as TrackingDispatcher).track(RestrictedFeatureMode.instance.trackingEvent)
                }
                // The status code may be null and is passed to ShowForgotPassword2 as is.
                val status = state.value.content.form.status?.code
                action.dispatch(ShowForgotPassword2(status))
                action.dispatch(ShowForgotPassword3(true))
            }
            19 -> {
                val state = third as MutableState<Boolean>
                // The flag is toggled before the callback runs, so the callback gets the new
                // value: a stored false makes it receive true.
                state.value = !state.value
                val careCommand = second as CareCommand
                val viewModel = first as (String, Boolean) -> Unit
                viewModel.invoke(careCommand.id, state.value)
            }
            20 -> {
                // If the state is null or holds something other than an Appliance,
                // SettingsStateHolder is built with null.
                val appliance = (second as MutableState<*>?)?.value as? Appliance
                val helper = SettingsStateHolder(appliance)
                val settings = SettingsState(6, "Remote_ExpandedView_DorreVo_Download", null).apply {
                    setScreenName(this, helper.screenName)
                    setAppliance(this, helper.appliance)
                }
                val viewModel = first as TrackingDispatcher
                viewModel.track(settings)
                val callback = third as DorreVoViewModel
                // The view model's state is set before the send coroutine is launched.
                callback.setState(DorreVoState(callback, 0))
                callback.launchInViewModelContext(DorreVoSendCoroutine(callback, null))
            }
            21 -> {
                val shortcutViewModel = first as SetAppProgramViewModel
                val favorite = second as Favorite
                val applianceShortcutViewMode = third as EditorMode
                // The state update with Action2(17) comes before the save coroutine that takes the
                // favorite and editor mode.
                shortcutViewModel.setState(
                    Action2(17)
                )
                shortcutViewModel.launchInViewModelContext(
                    SaveAppProgramContinuation(
                        shortcutViewModel,
                        favorite,
                        applianceShortcutViewMode,
                        null
                    )
                )
            }
            22 -> {
                // A missing event name or user name becomes "" in the saved event.
                val eventName = (second as EventHolder).eventName ?: ""
                val favoriteName = (third as MutableState<HouseholdUser?>).value?.name
                    ?: ""
                val favoriteEvent = SaveFavoriteEvent(eventName, favoriteName)
                val viewModel = first as ConnectivityState
                viewModel.dispatch(favoriteEvent)
                val user = third as MutableState<HouseholdUser?>
                // The user state is cleared only after dispatch, so the event keeps the name read
                // before clearing.
                user.value = null
            }
            23 -> {
                val viewModel = first as HistoryGraphViewModel
                val uiState = second as BaseAppliance?
                val settings = if (uiState != null && showsEsHistory(uiState)) {
                    SettingsState(6, "Remote_ExpandedView_ES_HistoryAll", null).apply {
                        setScreenName(this, "Remote_ExpandedView_ES_HistoryAll")
                        setAppliance(
                            this,
                            uiState as? Appliance
                        )
                    }
                } else {
                    SettingsState(6, "Remote_ExpandedView_UAHistory_DW", null).apply {
                        setScreenName(this, "Home.ExpandedView.UAHistory.DW")
                        setAppliance(
                            this,
                            uiState as? Appliance
                        )
                    }
                }

                // Tracking is sent before navigating to the history view.
                viewModel.tracker.track(settings)
                val navController = third as NavController
                navController.navigate("careProgramHistoryView")
            }
            24 -> {
                val state = first as FavoriteEditViewModel
                // The edit coroutine is started with launchInScope. The cavity is then selected
                // from the current MutableState value with false as the second argument.
                state.launchInScope(
                    FavoriteEditCoroutine(
                        state,
                        null
                    )
                )
                val callback = second as ApplianceViewModel
                callback.selectCavity(
                    (third as MutableState<CavityPosition>).value,
                    false
                )
            }
            25 -> {
                val callback = first as (ModalBottomSheetState) -> Unit
                // The sheet is set to Hidden before navigating to the self-clean settings route
                // for the wrapper's appliance id.
                callback.invoke(ModalBottomSheetState(SheetState.Hidden, true))
                (second as NavController).navigate(
                    "cybeleSelfCleanSettingsViewRoute/${(third as ApplianceWrapper).applianceId}"
                )
            }
            26 -> {
                val dispatcher = (second as ApplianceWrapper).applianceId
                val setSelfCleanAction =
                    SetSelfCleanAction(dispatcher, (third as CleaningOption).value as DesiredSelfClean)
                val viewModel = first as ConnectivityState
                viewModel.dispatch(setSelfCleanAction)
            }
            27 -> {
                val state = first as FavoriteEditViewModel
                // The order is: edit state update, tab index reset to 0, then pop the back stack.
                state.setState(FavoriteEditAction(state, 4))
                val command = SetSelectedTabIndex(0)
                val dispatcher = second as ConnectivityState
                dispatcher.dispatch(command)
                val navController = third as NavController
                navController.popBackStack()
            }
            28 -> {
                val callback = first as (BadgeStyle) -> Unit
                // The badge style goes to the callback first; only then is the flag set to false.
                callback.invoke(second as BadgeStyle)
                val state = third as MutableState<Boolean>
                state.value = false
            }
            else -> {
                // Every kind outside 0 to 28, including negative ones, ends up here and passes the
                // menu option to the callback before clearing the flag.
                val callback = first as (MenuOptionKindB) -> Unit
                callback.invoke(second as MenuOptionKindB)
                val state = third as MutableState<Boolean>
                state.value = false
            }
        }
        return Unit
    }
}
