/*
 * Gathers many click and event handlers for appliance screens into one zero-argument function,
 * with an integer kind choosing the handler. Six untyped fields carry the handler's inputs, and
 * their real types differ per kind. Each branch therefore casts before use, and a wrong pairing
 * throws ClassCastException. The handlers dispatch actions to an ActionViewModel, navigate with a
 * RouteNavigator, flip MutableState flags, report tracking events or launch coroutines in a
 * supplied scope. Some constructors fix the kind while others take it as an argument.
 */
package app.cooking.ui

import app.appliance32.SendCleaningCommand
import app.appliance32.SetHasUsedDryMode
import app.appliance32.SetHasUsedHeatMode
import activity.PermissionLauncher
import aircon.AcMode
import app.dalvolia.model.Instruction as DrainMode
import app.analytics4.ExpandedViewAnalytics
import android.content.Context
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import appliancesettings.ApplianceDisconnect
import app.connectivity2.SessionEvent2 as SessionEvent
import app.cleaning.ui.SuspendedStartup2 as SuspendedStartup
import app.care.debugmenu.AppState
import callbacks.CompletionLambda
import cleaning.CommandSentCoroutine
import app.codec.CloudId
import cloud.Cloud
import app.ui10.AnalyticsParams
import common.RouteEncoding
import config.AppConfig
import dialogs.DismissAction
import app.analytics.AnalyticsEvent
import app.ui.risk.AddedButtonFlashCoroutine
import app.appliance24.CookingSession
import guides.LearnHowState
import app.appliance24.RecipeStepViewState
import app.appliance24.StartSessionCoroutine
import history.CleaningHistoryEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.StepUpdateLambda
import lifecycle.ScopeLauncher
import app.about.LoadAndDisplayCoroutine2 as LoadAndDisplayCoroutine
import material.PanelState
import navigation.RouteNavigator
import app.permission.PermissionRequester
import robot.CleaningButtonState
import wellbeing.ListItemState
import wellbeing.PlaybackCommand
import robot.RobotAppliance
import robotmap.CleanResult
import app.checkout.models.SessionModelSerializer
import app.connectivity2.ApiClient
import app.connectivity2.SessionEvent as ApiClientEvent
import services.ConfigurationKey
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.StorageMode
import app.connectivity2.TrackingDispatcher
import app.actions2.ActionViewModel
import app.ui10.CacheHelper
import support.ExtraAnalytics
import app.capabilities2.WellbeingAc
import widgets.LocationChecks
import widgets.LocationDialogs
import app.capabilities2.applianceId
import app.analytics4.applianceHolder
import app.analytics4.appliance
import app.analytics4.historyDetailsEvent
import app.actions2.services
import app.actions2.stateHolder
import cloud.id
import app.connectivity2.updateUser
import app.connectivity2.setEnabled
import app.permission.shouldShowRationale
import app.appliance24.update

class ViewActionFunction : () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The drain info page is shown once per mode before the callback runs
                val appState = (owner as MutableState<*>).value as AppState

                val wellBeing = payload as WellbeingAc
                // Dry mode needs drain instructions with a DryMode entry and an unset
                // hasUsedDryMode flag. Only then does it navigate, record the use, run the
                // callback and return early, so the callback still runs exactly once.
                if (wellBeing.mode.value == AcMode.DRY) {
                    wellBeing.drainInstructions?.let { drainInstructions ->
                        drainInstructions.entries.find { it.mode == DrainMode.DryMode }
                            ?.let {
                                if (appState.wellbeingAcState.hasUsedDryMode.not()) {
                                    (this.navigator as RouteNavigator).navigate(
                                        "acDrainInfoDetailsView/${wellBeing.applianceId}/${drainInstructions.routeArgFor(DrainMode.DryMode)}"
                                    )
                                    (this.dispatcher as ActionViewModel).dispatch(SetHasUsedDryMode(wellBeing.applianceId))
                                    (this.callback as () -> Any?).invoke()
                                    return Unit
                                }
                            }
                    }
                }

                // App state is read again from the owner before the heat check instead of reusing
                // the earlier value.
                val appState1 = (owner as MutableState<*>).value as AppState

                // Heat and auto share one HeatAutoMode entry. Unlike the dry path, this path does
                // not return, so the callback below runs after the navigation and the dispatch.
                if (wellBeing.mode.value in listOf(AcMode.HEAT, AcMode.AUTO)) {
                    wellBeing.drainInstructions?.let { drainInstructions ->
                        drainInstructions.entries.find { it.mode == DrainMode.HeatAutoMode }
                            ?.let {
                                if (appState1.wellbeingAcState.hasUsedHeatMode.not()) {
                                    (this.navigator as RouteNavigator).navigate(
                                        "acDrainInfoDetailsView/${wellBeing.applianceId}/${drainInstructions.routeArgFor(DrainMode.HeatAutoMode)}"
                                    )
                                    (this.dispatcher as ActionViewModel).dispatch(SetHasUsedHeatMode(wellBeing.applianceId))
                                }
                            }
                    }
                }

                (this.callback as () -> Any?).invoke()
            }

            // Kind 1 opens a cleaning history entry. It dispatches CleanResult first, then
            // navigates with the route-encoded robot id and the entry id, and finally reports the
            // history details event built from the owner.
            1 -> {
                (this.dispatcher as ActionViewModel).dispatch(CleanResult)
                val applianceId = RouteEncoding.encode((this.source as RobotAppliance).id)
                val entry = this.payload as CleaningHistoryEntry
                (this.navigator as RouteNavigator).navigate(
                    "rvcMidasHistoryDetailedView/$applianceId/${entry.id}"
                )

                (this.callback as TrackingDispatcher).track((this.owner as ExpandedViewAnalytics).historyDetailsEvent())
            }

            // Kind 2 dispatches a cleaning command built from source as a String, the mapped
            // playback command, the button's own command and callback as a list. Only after that
            // does it launch CommandSentCoroutine in the owner scope, with navigator used as a
            // PanelState.
            2 -> {
                val buttonState = payload as CleaningButtonState
                (this.dispatcher as ActionViewModel).dispatch(
                    SendCleaningCommand(
                        this.source as String,
                        when (buttonState) {
                            // START and RESUME both map to Play, PAUSE maps to Pause and STOP maps
                            // to Cancel. Because this when is an expression, it must cover every
                            // button state.
                            CleaningButtonState.START, CleaningButtonState.RESUME -> PlaybackCommand.Play
                            CleaningButtonState.PAUSE -> PlaybackCommand.Pause
                            CleaningButtonState.STOP -> PlaybackCommand.Cancel
                        },
                        buttonState.command,
                        this.callback as List<*>
                    )
                )
                (owner as CoroutineScope).launch(
                    block = CommandSentCoroutine(navigator as PanelState, null)
                )
            }

            3 -> {
                // When confirmation is required, this only sets the owner flag to true and stays
                // on screen. Otherwise it dispatches the session event built from the appliance id
                // and the callback string, then DismissAction, and navigates back.
                if ((this.source as SuspendedStartup).requiresConfirmation) {
                    (this.owner as MutableState<Boolean>).value = true
                } else {
                    (this.dispatcher as ActionViewModel)
                        .apply {
                            dispatch(
                                SessionEvent(
                                    (payload as ListItemState).applianceId,
                                    callback as String
                                )
                            )
                            dispatch(DismissAction)
                        }
                    (this.navigator as RouteNavigator).navigateBack()
                }
            }

            4 -> {
                // Kind 4 disconnects the appliance named by source. It falls back to an empty name
                // when the config has no display name and hides the server response, then tracks
                // the event and navigates back.
                val applianceName = (this.source as ListItemState).applianceId
                val appConfig = this.payload as AppConfig

                (this.dispatcher as ActionViewModel).dispatch(
                    ApplianceDisconnect(
                        applianceId = applianceName,
                        applianceName = appConfig.displayName
                            ?: "",
                        showServerResponse = false,
                        onResult = CompletionLambda(18)
                    )
                )

                (this.callback as TrackingDispatcher).track(
                    AnalyticsEvent(
                        4,
                        "Home_ExpandedView_[applianceCode]",
                        mapOf("delete_map" to "")
                    ).apply {
                        // Before the event is tracked, the owner's appliance holder adds the
                        // appliance code, the type and extra details to it.
                        with((this@ViewActionFunction.owner as ExpandedViewAnalytics).applianceHolder) {
                            AnalyticsParams.addApplianceCode(this@apply, appliance())
                            AnalyticsParams.addApplianceType(this@apply, appliance())
                            ExtraAnalytics.addDetails(this@apply, appliance())
                        }
                    }
                )

                (this.navigator as RouteNavigator).navigateBack()
            }

            5 -> {
                // Checks run in order. If location services are off, the owner flag is set.
                // Otherwise, when permission is missing, a rationale dialog opens if the requester
                // asks for one, and fine location is requested if not. A granted permission
                // triggers nothing here.
                if (!LocationChecks.isLocationEnabled(this.source as Context)) {
                    (this.owner as MutableState<Boolean>).value = true
                } else {
                    val permissionRequester = this.payload as PermissionRequester
                    if (permissionRequester.isGranted().not()) {
                        if (permissionRequester.shouldShowRationale.value as Boolean) {
                            LocationDialogs.show(
                                (this.navigator as MutableState<*>),
                                true
                            )
                        } else {
                            (this.callback as PermissionLauncher)
                                .launch("android.permission.ACCESS_FINE_LOCATION")
                        }
                    }
                }
                (this.dispatcher as MutableState<Boolean>).value = true
            }

            6 -> {
                (this.dispatcher as ActionViewModel)
                    .let { viewModel ->
                        // Persist the newly selected cloud
                        viewModel.services.configurationService.let { serviceImpl ->
                            val cloudId = (source as Cloud).id
                            // The id is stored in the service and written to its cache in
                            // persistent mode before any listener is told, so listeners reading
                            // the service see the new cloud.
                            serviceImpl.selectedCloudId = cloudId
                            CacheHelper.put(
                                cache = serviceImpl.cache,
                                mode = StorageMode.PersistentForever,
                                key = "ConfigurationServiceImplSelectedCloudIdCacheKey",
                                value = cloudId,
                                type = CloudId::class,
                            )
                        }

                        // Every configuration listener receives CURRENT_CLOUD, after the stored id
                        // has been updated.
                        viewModel.services.configurationService.listeners.forEach {
                            it.onConfigurationChanged(ConfigurationKey.CURRENT_CLOUD)
                        }

                        (this.payload as ApiClient).post(ApiClientEvent.CleanUpAfterSignedOutUser)
                        // A missing user id becomes an empty string before the toggle user is
                        // updated. The analytics flag read from the toggles then switches tracking
                        // on or off, and the screen closes.
                        val currentUserId =
                            ((viewModel.stateHolder.current() as AppState).coreState.accountState.userId
                                ?: "")

                        (this.callback as FeatureToggleManager)
                            .updateUser(currentUserId, true)
                        (this.callback as FeatureToggleManager)
                            .isEnabled(FeatureFlag.FLAG_CA_FIREBASE_ANALYTICS_ENABLED)
                            .let { (this.owner as TrackingDispatcher).setEnabled(it) }
                        (this.navigator as RouteNavigator).navigateBack()
                    }

            }

            7 -> {
                val context = this.source as LearnHowState
                // Kind 7 steps through a guided session. With an active session and more steps
                // left, it updates the session and runs the callback. On the last step it launches
                // StartSessionCoroutine with the step id. With no active session, a payload of abc
                // gives the route norteRexViewRoute/abc?isAutoDismiss=true.
                if (context.isSessionActive) {
                    val session = this.owner as CookingSession
                    val step = this.dispatcher as RecipeStepViewState
                    if (context.isLastStep.not()) {
                        session.update(StepUpdateLambda(21, step))
                        (callback as () -> Any?).invoke()
                    } else {
                        ScopeLauncher.launch(
                            session,
                            StartSessionCoroutine(session, step.stepId, null)
                        )
                    }
                } else {
                    (this.navigator as RouteNavigator).navigate(
                        "norteRexViewRoute/" + (this.payload as String) + "?isAutoDismiss=true"
                    )
                }

            }

            8 -> {
                // Kind 8 only launches LoadAndDisplayCoroutine in the source scope, handing it the
                // context, the serializer, a one-argument navigator function, the view model and
                // the owner state. All further work happens inside that coroutine.
                val sessionModelSerializer = this.callback as SessionModelSerializer

                (source as CoroutineScope).launch(
                    block = LoadAndDisplayCoroutine(
                        payload as Context,
                        sessionModelSerializer,
                        navigator as (Any?) -> Any?,
                        dispatcher as ActionViewModel,
                        owner as MutableState<*>,
                        null
                    )
                )

            }

            else -> {
                // Any other kind reads the current int state and passes it to the source function.
                // It then launches AddedButtonFlashCoroutine in the payload scope with the
                // resolver, the dispatcher string and the owner state.
                val value = (this.callback as IntState).value
                (this.source as (Int) -> Any?).invoke(value)
                (payload as CoroutineScope).launch(
                    block = AddedButtonFlashCoroutine(
                        navigator as LabelResolver,
                        dispatcher as String,
                        owner as MutableState<*>,
                        null
                    )
                )

            }

        }
        // Every kind returns Unit, so the result carries no outcome.
        return Unit
    }

    /**
     * Selects the handler in invoke. The remaining fields are typed Any? because each kind stores
     * different types in them.
     */
    val kind: Int
    val owner: Any?
    val dispatcher: Any?
    val navigator: Any?
    val source: Any?
    val payload: Any?
    val callback: Any?

    constructor(
        dispatcher: ActionViewModel,
        navigator: RouteNavigator,
        source: RobotAppliance,
        payload: CleaningHistoryEntry,
        callback: TrackingDispatcher,
        owner: ExpandedViewAnalytics
    ) {
        // Typed arguments fix this constructor to the kind 1 history handler.
        this.kind = 1
        this.dispatcher = dispatcher
        this.navigator = navigator
        this.source = source
        this.payload = payload
        this.callback = callback
        this.owner = owner
    }

    constructor(
        dispatcher: ActionViewModel,
        source: Any?,
        payload: Any?,
        callback: Any?,
        owner: Any?,
        navigator: Any?,
        kind: Int
    ) {
        // The caller supplies the kind, and it must match the types passed in, because invoke
        // casts every field by kind.
        this.kind = kind
        this.dispatcher = dispatcher
        this.source = source
        this.payload = payload
        this.callback = callback
        this.owner = owner
        this.navigator = navigator
    }

    constructor(
        source: SuspendedStartup,
        owner: MutableState<*>,
        dispatcher: ActionViewModel,
        payload: ListItemState,
        callback: String,
        navigator: RouteNavigator
    ) {
        // Typed arguments fix this constructor to the kind 3 session handler.
        this.kind = 3
        this.source = source
        this.owner = owner
        this.dispatcher = dispatcher
        this.payload = payload
        this.callback = callback
        this.navigator = navigator
    }

    constructor(
        source: LearnHowState,
        navigator: RouteNavigator,
        payload: String,
        owner: CookingSession,
        dispatcher: RecipeStepViewState,
        callback: () -> Any?
    ) {
        // Typed arguments fix this constructor to the kind 7 step handler.
        this.kind = 7
        this.source = source
        this.navigator = navigator
        this.payload = payload
        this.owner = owner
        this.dispatcher = dispatcher
        this.callback = callback
    }

    /**
     * This constructor and the next one differ only in the order of owner, navigator and
     * dispatcher. Arguments are matched by position, so callers must follow the order of the one
     * they pick.
     */
    constructor(
        source: Any?,
        payload: Any?,
        callback: Any?,
        navigator: Any?,
        dispatcher: Any?,
        owner: MutableState<*>,
        kind: Int
    ) {
        this.kind = kind
        this.source = source
        this.payload = payload
        this.callback = callback
        this.navigator = navigator
        this.dispatcher = dispatcher
        this.owner = owner
    }

    constructor(
        source: Any?,
        payload: Any?,
        callback: Any?,
        owner: MutableState<*>,
        navigator: Any?,
        dispatcher: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.source = source
        this.payload = payload
        this.callback = callback
        this.owner = owner
        this.navigator = navigator
        this.dispatcher = dispatcher
    }

}
