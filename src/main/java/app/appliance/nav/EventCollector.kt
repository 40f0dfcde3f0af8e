/*
 * Collects flow values and reacts in one of four modes chosen by kind, reusing seven untyped
 * fields whose meaning changes with the mode. Kinds 0 and 1 turn an appliance location result into
 * status state, a location permission request or a snackbar. Kind 2 restarts a status update job
 * whose handle and cancel flag are shared through Ref holders. Any other kind handles notification
 * effects: it navigates when the notification was opened, or otherwise shows a snackbar backed by
 * a stored action callback. In that last case emit suspends until the snackbar closes, so later
 * values wait.
 */
package app.appliance.nav

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.animation.LogLevel
import app.text.TextKeys
import app.appliance.location.ApplianceLocationEffect
import app.appliance.location.StatusMessage
import app.care.model.CareActionNavState
import app.care.model.CareActionType
import app.channels.OutputChannel
import app.config2.AppFeatureKeys
import app.connectivity2.LabelResolver
import app.connectivity2.StringProvider
import app.connectivity2.getLocalizedString
import app.core2.SelectAppliance
import app.feed.help.NotificationTopics2 as NotificationTopics
import app.messaging.model.NotificationKind
import app.messaging.model.NotificationType
import app.messaging.state.ShowNotificationEffect
import app.navigation.applianceCardRoute
import app.navigation.navigateToRoute
import app.navigation.navigateToTab
import app.navigation.openApplianceCard
import app.navigation.openWelveVia
import app.progress2.SetPushNotificationNavState
import app.snackbar.SnackbarController
import app.snackbar.actions.SnackbarActionCallback
import app.snackbar.activity.ActivityCallback
import app.snackbar.learnmore.LearnMoreCallback
import app.status.StatusSource
import app.status.StatusUpdateJob
import app.voice.routing.VoiceRouting
import app.wellbeing.reducer.CareStoreEffect
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Every field is typed Any? and cast inside emit according to kind. In kind 2, for example,
 * snackbarHost holds the job Ref and permissionCallback holds the cancel flag, while in
 * notification mode they hold the NavController and the view model. A field of the wrong type for
 * the chosen kind throws ClassCastException on the first matching emission.
 */
class EventCollector(
    val permissionCallback: Any?,
    val snackbarHost: Any?,
    val navigator: Any?,
    val scope: Any?,
    val stateValue: Any?,
    val callback: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Builds the callback-driven location mode, always with kind 1. The status and error callbacks
     * come first here, unlike in the primary constructor, so the arguments are rearranged into the
     * matching fields.
     */
    constructor(
        stateValue: (StatusMessage) -> Unit,
        callback: (Boolean) -> Unit,
        permissionCallback: ActivityResultLauncher<String>,
        snackbarHost: SnackbarController,
        navigator: LabelResolver,
        scope: () -> Unit
    ) : this(permissionCallback, snackbarHost, navigator, scope, stateValue, callback, 1)

    // kind selects which of the collected flows this instance handles
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 assigns results straight to Compose state: stateValue receives the
            // StatusMessage and callback receives its error flag, so anything reading them
            // recomposes.
            0 -> {
                // The value is cast to CareStoreEffect first, so any other emitted type throws;
                // effects other than ApplianceLocationEffect are ignored.
                val effect = value as CareStoreEffect
                if (effect is ApplianceLocationEffect) {
                    val statusMessage = effect.resultType
                    (stateValue as MutableState<StatusMessage>).value = statusMessage
                    (callback as MutableState<Boolean>).value = statusMessage.isError

                    // A missing permission launches the fine-location permission request instead
                    // of a snackbar. SUCCESS stops after the state updates. Every other status
                    // shows an info snackbar whose message and action label come from the status's
                    // string keys, resolved through the LabelResolver, and tapping the action
                    // invokes the lambda stored in scope.
                    if (statusMessage == StatusMessage.PERMISSION_NOT_GRANTED) {
                        (permissionCallback as ActivityResultLauncher<String>)
                            .launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    } else if (statusMessage != StatusMessage.SUCCESS) {
                        val resolver = navigator as LabelResolver
                        (snackbarHost as SnackbarController).showSnackbarWithDefaults(
                            LogLevel.INFO,
                            resolver.getString(statusMessage.msgStringKey),
                            actionLabel = resolver.getString(statusMessage.actionLabelStringKey),
                            onActionClick = scope as () -> Unit
                        )
                    }
                }
            }
            // Follows the same decision order as kind 0 but reports through the callbacks passed
            // to the secondary constructor instead of assigning MutableState values.
            1 -> {
                val effect = value as CareStoreEffect
                if (effect is ApplianceLocationEffect) {
                    val statusMessage = effect.resultType
                    (stateValue as (StatusMessage) -> Unit).invoke(statusMessage)
                    (callback as (Boolean) -> Unit).invoke(statusMessage.isError)

                    if (statusMessage == StatusMessage.PERMISSION_NOT_GRANTED) {
                        (permissionCallback as ActivityResultLauncher<String>)
                            .launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    } else if (statusMessage != StatusMessage.SUCCESS) {
                        val resolver = navigator as LabelResolver
                        (snackbarHost as SnackbarController).showSnackbarWithDefaults(
                            LogLevel.INFO,
                            resolver.getString(statusMessage.msgStringKey),
                            actionLabel = resolver.getString(statusMessage.actionLabelStringKey),
                            onActionClick = scope as () -> Unit
                        )
                    }
                }
            }
            // Kind 2 receives a Boolean and keeps at most one StatusUpdateJob in jobRef. The same
            // Ref holders for the job handle and the cancel flag are passed into the job itself.
            2 -> {
                val shown = value as Boolean
                val jobRef = snackbarHost as Ref.ObjectRef<Job?>
                val cancelled = permissionCallback as Ref.BooleanRef

                // The first "shown" signal cancels the running job once and restarts it
                if (shown && !cancelled.element) {
                    jobRef.element?.cancel(null)
                    jobRef.element = null
                    cancelled.element = true
                }
                // Trace: with jobRef empty and the flag false, emitting false launches a job with
                // shown false. Emitting true then cancels that job, sets the flag and launches a
                // new one with shown true. A later true skips the cancel because the flag is set,
                // and launches only if jobRef has been emptied meanwhile.
                if (jobRef.element == null) {
                    // Here navigator is the CoroutineScope, scope the StatusSource, stateValue the
                    // OutputChannel and callback a String; each is handed to the job along with
                    // the current shown value.
                    jobRef.element = (navigator as CoroutineScope).launch(
                        block = StatusUpdateJob(
                            scope as StatusSource,
                            stateValue as OutputChannel,
                            callback as String,
                            shown,
                            jobRef,
                            cancelled
                        )
                    )
                }
            }
            else -> {
                // In notification mode, permissionCallback is the ActionViewModel, snackbarHost
                // the possibly null NavController and navigator the StringProvider; effects other
                // than ShowNotificationEffect are ignored.
                val effect = value as CareStoreEffect
                if (effect is ShowNotificationEffect) {
                    val isOpened = effect.message.isOpened
                    val notification = effect.message
                    val viewModel = permissionCallback as ActionViewModel
                    val navController = snackbarHost as NavController?

                    if (isOpened) {
                        val routeBlank = notification.route.isBlank()
                        val appliance = effect.appliance
                        // A non-blank route skips the category switch. Even so, RefillWater still
                        // opens the appliance card, and the ovenWelveViaViewRoute route goes
                        // through openWelveVia instead of being navigated to literally.
                        if (!routeBlank) {
                            if (notification.type == NotificationType.RefillWater) {
                                openApplianceCard(viewModel, navController, appliance)
                            } else if (notification.route == "ovenWelveViaViewRoute") {
                                openWelveVia(viewModel, navController, effect, navigator as StringProvider)
                            } else {
                                // Any other non-blank route is used as the destination exactly as
                                // given.
                                navController.navigateToRoute(notification.route)
                            }
                        } else {
                            // With a blank route, the destination is chosen from the category and
                            // then the notification type.
                            when (notification.category()) {
                                NotificationKind.Info, NotificationKind.Reminder -> {
                                    when (notification.type) {
                                        NotificationType.CareEndOfCycle,
                                        NotificationType.CareErrors,
                                        NotificationType.CareSuggestions -> {
                                            // The appliance is selected in the store before
                                            // navigating, and its id is substituted into the route
                                            // template: applianceId "A1" gives
                                            // appliance_card_expanded/braviLinScreenView/A1.
                                            viewModel.dispatch(SelectAppliance(notification.applianceId))
                                            val applianceId = notification.applianceId
                                            navController.navigateToRoute(
                                                "appliance_card_expanded/braviLinScreenView/{applianceId}"
                                                    .replace("{applianceId}", applianceId, false)
                                            )
                                        }
                                        NotificationType.AntiCreaseExtend, NotificationType.AntiCreaseStarts -> {
                                            viewModel.dispatch(SelectAppliance(notification.applianceId))
                                            // Besides selecting the appliance, this stores a
                                            // CareActionNavState aimed at the anti-crease extend
                                            // action. It is dispatched before navigating to the
                                            // same expanded care card route that care
                                            // notifications use.
                                            viewModel.dispatch(
                                                SetPushNotificationNavState(
                                                    CareActionNavState(
                                                        notification.applianceId,
                                                        CareActionType.ToAntiCreaseExtend
                                                    )
                                                )
                                            )
                                            val applianceId = notification.applianceId
                                            navController.navigateToRoute(
                                                "appliance_card_expanded/braviLinScreenView/{applianceId}"
                                                    .replace("{applianceId}", applianceId, false)
                                            )
                                        }
                                        // The id is appended directly rather than replaced into a
                                        // template, which gives the fridge expanded route.
                                        NotificationType.FridgeDrinksChillTimerFinish -> {
                                            viewModel.dispatch(SelectAppliance(notification.applianceId))
                                            navController.navigateToRoute(
                                                "appliance_card_expanded/fridgeExpandedViewRoute/" + notification.applianceId
                                            )
                                        }
                                        // These types only switch to the feed tab and push no
                                        // detail screen.
                                        NotificationType.WellbeingPurifierFilterLife,
                                        NotificationType.FridgeMDR4FilterFinish -> {
                                            navigateToTab(navController, "feed")
                                        }
                                        // Opens the feed tab first, then pushes the notification's
                                        // detail screen on top, keyed by notificationId.
                                        NotificationType.HobFilters, NotificationType.HoodFilters -> {
                                            navigateToTab(navController, "feed")
                                            navController?.navigateToRoute("feedExtended/" + notification.notificationId)
                                        }
                                        NotificationType.Other -> {
                                            navController.navigateToRoute("feedExtended/" + notification.notificationId)
                                        }
                                        // Uses the appliance object carried by the effect instead
                                        // of the notification's applianceId. If the appliance is
                                        // null or applianceCardRoute returns null, nothing
                                        // happens; otherwise the card opens and the food library
                                        // list route is pushed over it.
                                        NotificationType.FoodStorageGuide -> {
                                            if (appliance != null) {
                                                viewModel.dispatch(SelectAppliance(appliance.id))
                                                val route = applianceCardRoute(appliance, null)
                                                if (route != null) {
                                                    navController.navigateToRoute(route)
                                                    navController.navigateToRoute("foodLibraryListRoute/true")
                                                }
                                            }
                                        }
                                        // Event names from the water or oil log topic lists go to
                                        // the feed detail, as HobFilters does; any other event
                                        // name opens the expanded care card.
                                        NotificationType.CareMaintenance, NotificationType.CarePelrovo -> {
                                            val eventName = notification.eventName
                                            if (eventName !in NotificationTopics.logWaterTopicList &&
                                                eventName !in NotificationTopics.logOilTopicList
                                            ) {
                                                val applianceId = notification.applianceId
                                                navController.navigateToRoute(
                                                    "appliance_card_expanded/braviLinScreenView/{applianceId}"
                                                        .replace("{applianceId}", applianceId, false)
                                                )
                                            } else {
                                                navigateToTab(navController, "feed")
                                                navController?.navigateToRoute(
                                                    "feedExtended/" + notification.notificationId
                                                )
                                            }
                                        }
                                        // Unlike most appliance routes here, no SelectAppliance
                                        // dispatch comes before this navigation.
                                        NotificationType.RvcNewMapCreated, NotificationType.RvcTaskStarted -> {
                                            navController.navigateToRoute(
                                                "appliance_card_expanded/rvcI9ExpandedViewRoute/" + notification.applianceId
                                            )
                                        }
                                        NotificationType.RefillWater -> {
                                            viewModel.dispatch(SelectAppliance(notification.applianceId))
                                            openApplianceCard(viewModel, navController, appliance)
                                        }
                                        // Only switches to the tasks tab.
                                        NotificationType.JalreFenFinish -> {
                                            navigateToTab(navController, "tasks")
                                        }
                                        NotificationType.HoodEvsaTecInitialSetup -> {
                                            navigateToTab(navController, "feed")
                                        }
                                        NotificationType.TasteEndOfCycle -> {
                                            viewModel.dispatch(SelectAppliance(notification.applianceId))
                                            navController.navigateToRoute(
                                                "appliance_card_expanded/ovenExpandedViewRoute/" + notification.applianceId
                                            )
                                        }
                                        // The two topic checks are independent. An event name in
                                        // both lists switches to the feed tab twice and pushes the
                                        // detail route twice, the second time with singleTop set.
                                        NotificationType.MassPush -> {
                                            if (notification.eventName in VoiceRouting.PROACTIVE_NOTIFICATION_ROUTE_TOPICS) {
                                                navigateToTab(navController, "feed")
                                                // One event name from the proactive list gets only
                                                // the feed tab, without its detail screen.
                                                if (notification.eventName != "APFilterLifeBelnoRia") {
                                                    navController.navigateToRoute(
                                                        "feedExtended/" + notification.notificationId
                                                    )
                                                }
                                            }
                                            if (notification.eventName in AppFeatureKeys.featureCardActivitySupportedTopics) {
                                                navigateToTab(navController, "feed")
                                                navController.navigateToRoute(
                                                    "feedExtended/" + notification.notificationId,
                                                    singleTop = true
                                                )
                                            }
                                        }
                                        // Same oven route as TasteEndOfCycle with a query flag
                                        // added: applianceId "A1" gives
                                        // appliance_card_expanded/ovenExpandedViewRoute/A1?checkWaterStatus=true.
                                        NotificationType.OvenReminders -> {
                                            viewModel.dispatch(SelectAppliance(notification.applianceId))
                                            navController.navigateToRoute(
                                                "appliance_card_expanded/ovenExpandedViewRoute/" +
                                                    notification.applianceId + "?checkWaterStatus=true"
                                            )
                                        }
                                        else -> {}
                                    }
                                }
                                // Alerts and activities open the appliance card whatever their
                                // type.
                                NotificationKind.Alert, NotificationKind.Activity -> {
                                    openApplianceCard(viewModel, navController, appliance)
                                }
                            }
                        }
                    } else {
                        // Unopened notifications never navigate here. They set actionVisible and
                        // the snackbarAction holder that the snackbar's action runs, then show the
                        // snackbar through SnackbarHostState.
                        val routeBlank = notification.route.isBlank()
                        val hasRoute = !routeBlank
                        val snackbarHostState = scope as SnackbarHostState
                        val actionVisible = stateValue as MutableState<Boolean>
                        val snackbarAction = callback as MutableState<() -> Unit>
                        // Each of the first three kinds shows a differently configured snackbar
                        when (notification.category().ordinal) {
                            // The title is the message unless it is blank, in which case the body
                            // is used; actionVisible is cleared.
                            0 -> {
                                var message = notification.title
                                if (message.isBlank()) {
                                    message = notification.body
                                }
                                var duration = SnackbarDuration.Short
                                actionVisible.value = false
                                val actionLabel: String?
                                if (notification.mapId.length > 0) {
                                    message = notification.title
                                    duration = SnackbarDuration.Long
                                    actionLabel = getLocalizedString(TextKeys.fromName("ViewMap_Button"))
                                    snackbarAction.value =
                                        SnackbarActionCallback(snackbarHostState, navController, effect, 25)
                                } else {
                                    // Without a map, a learn-more label appears only when the
                                    // route is non-blank; a null label shows the snackbar with no
                                    // action button.
                                    actionLabel = if (!routeBlank) {
                                        getLocalizedString(TextKeys.fromName("LearnMore_Button"))
                                    } else {
                                        null
                                    }
                                    snackbarAction.value =
                                        LearnMoreCallback(hasRoute, snackbarHostState, navController, effect, 1)
                                }
                                // showSnackbar suspends until the snackbar is dismissed or its
                                // action is taken. That is why snackbarAction is set beforehand,
                                // and why this emit, and with it the collection, waits until then.
                                snackbarHostState.showSnackbar(message, actionLabel, duration)
                            }
                            // This category always shows the body with a learn-more label at the
                            // default Short duration, and routes the action through
                            // ActivityCallback, which also gets the view model.
                            2 -> {
                                actionVisible.value = false
                                snackbarAction.value =
                                    ActivityCallback(snackbarHostState, effect, navController, viewModel)
                                snackbarHostState.showSnackbar(
                                    notification.body,
                                    getLocalizedString(TextKeys.fromName("LearnMore_Button"))
                                )
                            }
                            // Unlike the other two categories, this one sets actionVisible to
                            // true. As in the first category, the message is the title unless
                            // blank, and the learn-more label depends on a non-blank route.
                            1 -> {
                                actionVisible.value = true
                                snackbarAction.value =
                                    LearnMoreCallback(hasRoute, snackbarHostState, navController, effect, 0)
                                val title = notification.title
                                snackbarHostState.showSnackbar(
                                    if (title.isBlank()) notification.body else title,
                                    if (!routeBlank) getLocalizedString(TextKeys.fromName("LearnMore_Button")) else null
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
