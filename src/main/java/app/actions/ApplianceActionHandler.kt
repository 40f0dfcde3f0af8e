package app.actions

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import app.api.WelveViaSettings
import app.connectivity2.LabelResolver as ConstructorTag
import app.api.Keys
import app.api.TextKey
import app.core2.SelectAppliance
import app.appliance.model.Appliance
import app.appliance.model.ApplianceName as ApplianceType
import app.nortevio.WelveViaLoadSettingsViewModel
import app.nortevio.WelveViaLoadSettingsViewModel as WelveViaLoadSettingsViewModelImpl
import app.automation.ReminderSuggestionGroup2 as ReminderSuggestionGroup
import app.automation.ReminderSuggestionItem
import app.appliance17.ControlCommand as ApplianceCommand
import app.commands.CommandRepository
import app.commands.CommandContext as CommandSelection
import app.commands.applianceCommands
import app.commands.sendCommands
import app.wellbeing.reducer.CareStoreEffect as UiEffect
import app.result.CallErrorKind as ErrorType
import faq.FaqEffectType as FaqKind
import faq.FaqSideEffects
import app.config2.FeatureCardTopics as AppFeatureKeys
import app.feed.help.NotificationTopics
import app.home.assisted
import app.home.navigateToLoadSettings
import app.home.navigateToTab
import app.home.popScreen
import app.home.refill
import app.household.HouseholdJoin
import app.learnmore.LearnMoreAction
import app.messaging.state.ShowNotificationEffect
import app.snackbar.SnackbarController
import app.notifications.HouseholdJoinRequestNotification
import notifications.MessageType as NotificationType
import notifications.NotificationCategory as SubType
import app.pages.ReminderErrorMsg
import app.pages.RoutineErrorType
import app.pages.RoutineReminderActionsSideEffects2 as RoutineReminderActionsSideEffects
import app.progress2.SetPushNotificationNavState
import app.care.model.CareActionType as NavTarget
import app.care.model.CareActionNavState as PushNotificationNavState
import kotlinx.coroutines.CoroutineScope as ActionHandler
import app.result.DataResult
import app.result.ErrorResult
import app.result.FailureResult
import app.result.SuccessResult
import app.routine.RoutineEvent
import app.ui11.buildExpandedRoute as applianceRoute
import app.routing.navigateTo
import app.routing.navigateToRoute
import app.routing.navigateToTopLevel
import app.setup2.RegisterApplianceAfterCloudAgentEnrolled
import app.snackbar.SnackbarActionContent
import app.snackbar.SnackbarType as SnackbarKind
import app.snackbar.actions.NotificationAction
import app.snackbar.showMessage
import app.snackbar.showSnackbar
import app.actions2.ActionViewModel
import app.voice.routing.CommandChannel
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * Routes every value emitted into it to one of several behaviours picked by kind, from
 * notification navigation and snackbars to FAQ results, indication state, scoped launches and text
 * input sessions. The four Any? fields hold whatever objects that behaviour needs, and emit casts
 * them back at use time. So the objects placed in each field by the constructor must match the
 * casts in the branch that kind selects, or the first emit fails with a ClassCastException.
 */
class ApplianceActionHandler : FlowCollector<Any?> {
    // Selects which collector behaviour emit runs.
    val kind: Int
    /**
     * navigator, payload, state and holder carry different objects per kind. For example,
     * navigator is a NavController in kinds 0, 1 and 10, a Semaphore in 8, a CoroutineScope in 9
     * and a TextInputService in the fallback branch.
     */
    val navigator: Any?
    val payload: Any?
    val state: Any?
    val holder: Any?

    constructor(
        navController: androidx.navigation.NavController,
        snackbarHostState: SnackbarController,
        tag: ConstructorTag,
        actionViewModel: MutableState<Boolean>,
        resourceStrings: MutableState<Boolean>
    ) {
        // Sets up the routine-event collector. navController is used by popScreen,
        // snackbarHostState is the SnackbarController that shows warnings, and actionViewModel and
        // resourceStrings are the two Boolean states that branch writes and reads.
        kind = 10
        navigator = navController
        payload = snackbarHostState
        state = actionViewModel
        holder = resourceStrings
    }

    constructor(
        navController: androidx.navigation.NavController,
        applianceId: String,
        holder: String,
        dispatcher: WelveViaLoadSettingsViewModel
    ) {
        // Sets up the load-settings collector. The two strings and the view model are handed to
        // navigateToLoadSettings on each emit.
        kind = 1
        navigator = navController
        state = applianceId
        this.holder = holder
        payload = dispatcher
    }

    constructor(
        state: Any?,
        navigator: Any?,
        holder: Any?,
        payload: Any?,
        kind: Int
    ) {
        // Generic form for every other kind. The arguments come in the order state, navigator,
        // holder, payload, kind, which differs from the field declaration order, so callers must
        // match each argument to the casts of the branch they select.
        this.kind = kind
        this.state = state
        this.navigator = navigator
        this.holder = holder
        this.payload = payload
    }

    constructor(
        actionHandler: ActionHandler,
        snackbarHostState: androidx.compose.material3.SnackbarHostState,
        tag: ConstructorTag,
        favoritesInit: MutableState<Boolean>,
        initTrigger: MutableState<Boolean>
    ) {
        // Sets up the FAQ snackbar collector. The scope (imported under the alias ActionHandler)
        // launches messages on the SnackbarHostState, while favoritesInit and initTrigger are the
        // Boolean states set from each result.
        kind = 5
        state = actionHandler
        navigator = snackbarHostState
        holder = favoritesInit
        payload = initTrigger
    }

    /**
     * Each branch casts value to the type it expects, so a value of another type throws instead of
     * being skipped. The exceptions are kind 4, which tests with is, and kinds 0 and 5, which cast
     * to UiEffect and then ignore subtypes they do not handle.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only ShowNotificationEffect is acted on. Blocking notifications navigate or
                // dispatch at once, while the others only show a snackbar whose dismiss action may
                // act later.
                val effect = value as UiEffect
                when (effect) {
                    is ShowNotificationEffect -> {
                        // isBlocking splits the whole branch. Nothing in the blocking path shows a
                        // snackbar, and nothing in the non-blocking path navigates directly.
                        val isBlocking = effect.message.isBlocking()
                        val notificationModel = effect.message

                        val actionVM = state as ActionViewModel
                        // The controller may be null here. Only the applianceDataViewRoute case
                        // and a few let blocks guard against it; the other calls pass it on as is,
                        // so navigateToRoute is an extension whose receiver accepts null.
                        val navigator = navigator as androidx.navigation.NavController?

                        if (isBlocking) {
                            // RegisterAppliance is checked before the route. Such a notification
                            // only dispatches the registration action and never navigates,
                            // whatever route it carries.
                            if (notificationModel.kind == SubType.RegisterAppliance) {
                                val applianceId = notificationModel.applianceId()
                                actionVM.dispatch(RegisterApplianceAfterCloudAgentEnrolled(applianceId))
                            } else {
                                // A non-blank route selects the destination by route string. A
                                // blank route falls through to selection by category and then by
                                // kind.
                                if (notificationModel.route().isNotBlank()) {
                                    // RefillWater with a route goes to refill before any route
                                    // string comparison, so its route text is never navigated to
                                    // directly.
                                    if (notificationModel.kind == SubType.RefillWater) {
                                        refill(
                                            navController = navigator,
                                            actionVModel = actionVM,
                                            appliance = effect.appliance
                                        )
                                    } else if (notificationModel.route() == "ovenWelveViaViewRoute") {
                                        // In kind 0, holder carries the WelveViaSettings (or null)
                                        // that is passed on to assisted.
                                        assisted(
                                            navController = navigator,
                                            actionVModel = actionVM,
                                            notificationEffect = effect,
                                            settingsParam = holder as WelveViaSettings?
                                        )
                                    } else if (notificationModel.route() == "applianceDataViewRoute") {
                                        // Pushes three destinations in order, starting from the
                                        // profile top level. With a null controller nothing
                                        // happens.
                                        if (navigator != null) {
                                            navigator.navigateToTopLevel("profile")
                                            navigator.navigateTo("account")
                                            navigator.navigateTo("applianceDataViewRoute")
                                        }
                                    } else if (notificationModel.route() == "householdJoinRequestViewRoute") {
                                        // The safe cast means only
                                        // HouseholdJoinRequestNotification instances dispatch a
                                        // join. Any other notification with this route does
                                        // nothing.
                                        val joinRequest = notificationModel as? HouseholdJoinRequestNotification
                                        if (joinRequest != null) {
                                            actionVM.dispatch(
                                                HouseholdJoin(joinRequest.joinRequestId)
                                            )
                                        }
                                    } else {
                                        // Any other non-blank route is navigated to verbatim.
                                        navigator.navigateToRoute(notificationModel.route())
                                    }
                                } else {
                                    // With a blank route, Info and Reminder notifications are
                                    // dispatched by kind, while Activity and Alert notifications
                                    // all go to refill.
                                    when (notificationModel.category()) {
                                        NotificationType.Info, NotificationType.Reminder -> {
                                            when (notificationModel.kind) {
                                                // Acts only when the effect carries an appliance.
                                                // The selection is dispatched first; if
                                                // applianceRoute returns null, neither route is
                                                // pushed, but the selection remains.
                                                SubType.FoodStorageGuide -> {
                                                    effect.appliance?.let {
                                                        actionVM.dispatch(SelectAppliance(it.id))
                                                        applianceRoute(it, null)?.let { notifRoute ->
                                                            navigator.navigateToRoute(notifRoute)
                                                            navigator.navigateToRoute("foodLibraryListRoute/true")
                                                        }
                                                    }
                                                }

                                                // Selects the appliance and then opens the oven card
                                                // with a query flag; applianceId "A1" yields
                                                // "appliance_card_expanded/ovenExpandedViewRoute/A1?checkWaterStatus=true".
                                                SubType.OvenReminders -> {
                                                    actionVM.dispatch(
                                                        SelectAppliance(
                                                            notificationModel.applianceId()
                                                        )
                                                    )
                                                    navigator.navigateToRoute(
                                                        "appliance_card_expanded/ovenExpandedViewRoute/" + notificationModel.applianceId() + "?checkWaterStatus=true"
                                                    )
                                                }

                                                // Same oven card as OvenReminders, but without the
                                                // checkWaterStatus query.
                                                SubType.TasteEndOfCycle -> {
                                                    actionVM.dispatch(
                                                        SelectAppliance(
                                                            notificationModel.applianceId()
                                                        )
                                                    )
                                                    navigator.navigateToRoute(
                                                        "appliance_card_expanded/ovenExpandedViewRoute/" + notificationModel.applianceId()
                                                    )
                                                }

                                                // Unlike the route-based RefillWater path, this one
                                                // dispatches SelectAppliance before calling refill.
                                                SubType.RefillWater -> {
                                                    actionVM.dispatch(
                                                        SelectAppliance(
                                                            notificationModel.applianceId()
                                                        )
                                                    )
                                                    refill(
                                                        navController = navigator,
                                                        actionVModel = actionVM,
                                                        appliance = effect.appliance
                                                    )
                                                }

                                                // Switches to the feed tab first, then opens the
                                                // notification's own feed entry by notificationId.
                                                // The second step is skipped when the controller is
                                                // null.
                                                SubType.HobFilters, SubType.HoodFilters -> {
                                                    navigateToTab(navigator, "feed")
                                                    navigator?.let { navController ->
                                                        navController.navigateToRoute(
                                                            "feedExtended/" + notificationModel.notificationId()
                                                        )
                                                    }
                                                }

                                                // Only switches to the feed tab; no specific entry
                                                // is opened.
                                                SubType.HoodEvsaTecInitialSetup -> navigateToTab(
                                                    navigator,
                                                    "feed"
                                                )

                                                // Only switches to the feed tab.
                                                SubType.WellbeingPurifierFilterLife -> navigateToTab(
                                                    navigator,
                                                    "feed"
                                                )

                                                // Opens the feed entry directly, without switching
                                                // to the feed tab first.
                                                SubType.Other -> navigator.navigateToRoute(
                                                    "feedExtended/" + notificationModel.notificationId()
                                                )

                                                // The three care kinds share one path: select the
                                                // appliance, then open its braviLinScreenView card.
                                                SubType.CareEndOfCycle, SubType.CareErrors, SubType.CareSuggestions -> {
                                                    actionVM.dispatch(
                                                        SelectAppliance(
                                                            notificationModel.applianceId()
                                                        )
                                                    )
                                                    navigator.navigateToRoute(
                                                        "appliance_card_expanded/braviLinScreenView/" + notificationModel.applianceId()
                                                    )
                                                }

                                                SubType.CareMaintenance, SubType.CarePelrovo -> {
                                                    // The event name decides the target. Names in either
                                                    // NotificationTopics set open the feed entry; every
                                                    // other name opens the appliance's
                                                    // braviLinScreenView card, and no appliance
                                                    // selection is dispatched on either path.
                                                    val eventName = notificationModel.eventName()
                                                    if (eventName in NotificationTopics.saltNotifications || eventName in NotificationTopics.feedNames) {
                                                        navigateToTab(navigator, "feed")
                                                        navigator?.let { nav ->
                                                            nav.navigateToRoute(
                                                                "feedExtended/" + notificationModel.notificationId()
                                                            )
                                                        }
                                                    } else {
                                                        navigator.navigateToRoute(
                                                            "appliance_card_expanded/braviLinScreenView/" + notificationModel.applianceId()
                                                        )
                                                    }
                                                }

                                                // The route is built from three parts; applianceId
                                                // "F7" gives
                                                // "appliance_card_expanded/fridgeExpandedViewRoute/F7".
                                                SubType.FridgeDrinksChillTimerFinish -> {
                                                    actionVM.dispatch(
                                                        SelectAppliance(
                                                            notificationModel.applianceId()
                                                        )
                                                    )
                                                    navigator.navigateToRoute(
                                                        "appliance_card_expanded/" + "fridgeExpandedViewRoute" + "/" + notificationModel.applianceId()
                                                    )
                                                }

                                                // Only switches to the feed tab.
                                                SubType.FridgeMDR4FilterFinish -> navigateToTab(
                                                    navigator,
                                                    "feed"
                                                )

                                                // Switches to the tasks tab instead of feed.
                                                SubType.JalreFenFinish -> navigateToTab(
                                                    navigator,
                                                    "tasks"
                                                )

                                                // Opens the rvcI9 card without dispatching
                                                // SelectAppliance, unlike the oven, fridge and care
                                                // kinds.
                                                SubType.RvcNewMapCreated, SubType.RvcTaskStarted -> {
                                                    navigator.navigateToRoute(
                                                        "appliance_card_expanded/rvcI9ExpandedViewRoute/" + notificationModel.applianceId()
                                                    )
                                                }

                                                // Three steps in order: select the appliance, store
                                                // a PushNotificationNavState pairing its id with
                                                // NavTarget.ToAntiCreaseExtend, then open the same
                                                // braviLinScreenView card the care kinds use.
                                                SubType.AntiCreaseStarts, SubType.AntiCreaseExtend -> {
                                                    actionVM.dispatch(
                                                        SelectAppliance(
                                                            notificationModel.applianceId()
                                                        )
                                                    )
                                                    actionVM.dispatch(
                                                        SetPushNotificationNavState(
                                                            PushNotificationNavState(
                                                                notificationModel.applianceId(),
                                                                NavTarget.ToAntiCreaseExtend
                                                            )
                                                        )
                                                    )
                                                    navigator.navigateToRoute(
                                                        "appliance_card_expanded/braviLinScreenView/" + notificationModel.applianceId()
                                                    )
                                                }

                                                // The two membership tests are independent. An event
                                                // name found in both CommandChannel.eventNames and
                                                // AppFeatureKeys.eventNames switches tab and opens
                                                // the feed entry twice, and a name in neither set
                                                // does nothing.
                                                SubType.MassPush -> {
                                                    if (notificationModel.eventName() in CommandChannel.eventNames) {
                                                        navigateToTab(navigator, "feed")
                                                        // This one event name switches to the feed tab but
                                                        // skips opening its entry.
                                                        if (notificationModel.eventName() != "APFilterLifeBelnoRia") {
                                                            navigator.navigateToRoute(
                                                                "feedExtended/" + notificationModel.notificationId()
                                                            )
                                                        }
                                                    }
                                                    // The same feed entry is opened here, but with
                                                    // isRefreshCallbackAvailable set to true.
                                                    if (notificationModel.eventName() in AppFeatureKeys.eventNames) {
                                                        navigateToTab(navigator, "feed")
                                                        navigator.navigateToRoute(
                                                            "feedExtended/" + notificationModel.notificationId(),
                                                            isRefreshCallbackAvailable = true
                                                        )
                                                    }
                                                }

                                                else -> Unit
                                            }
                                        }

                                        // Activity and Alert ignore the kind and always go through
                                        // refill with the effect's appliance, which may be null.
                                        NotificationType.Activity, NotificationType.Alert -> {
                                            refill(
                                                navController = navigator,
                                                actionVModel = actionVM,
                                                appliance = effect.appliance
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // hasRoute decides whether a LearnMore label is offered in the Info
                            // and Alert snackbars.
                            val hasRoute = notificationModel.route().isNotBlank()
                            // In kind 0, payload must be the SnackbarController; only this
                            // non-blocking path reads it.
                            val snackbarController = payload as SnackbarController

                            when (notificationModel.category()) {
                                // Info text falls back to description() when message() is blank.
                                NotificationType.Info -> {
                                    var dashboardMessage = notificationModel.message()
                                    if (dashboardMessage.isBlank()) {
                                        dashboardMessage = notificationModel.description()
                                    }

                                    val buttonLabel: String?
                                    val actionComposable: SnackbarActionContent?
                                    val action: () -> Unit
                                    // A non-empty buttonText reassigns the text from message(), so
                                    // the description fallback applies only when there is no
                                    // button. This case also uses the ViewMap label, a
                                    // SnackbarActionContent and NotificationAction variant 4.
                                    if (notificationModel.buttonText().isNotEmpty()) {
                                        dashboardMessage = notificationModel.message()
                                        actionComposable = SnackbarActionContent()
                                        buttonLabel = TextKey.format(Keys.textKey("ViewMap_Button"))
                                        action = NotificationAction(
                                            snackbarController,
                                            navigator,
                                            effect,
                                            4
                                        )
                                    } else {
                                        // Without a button, the LearnMore label appears only when
                                        // a route exists, and ConditionalAction receives hasRoute
                                        // so it can act on the same condition.
                                        buttonLabel = if (hasRoute) {
                                            TextKey.format(Keys.textKey("LearnMore_Button"))
                                        } else {
                                            null
                                        }
                                        actionComposable = null
                                        action = ConditionalAction(
                                            hasRoute,
                                            snackbarController,
                                            navigator,
                                            effect,
                                            0
                                        )
                                    }

                                    // The Info snackbar is not dismissible by the user, and the
                                    // chosen action is passed as onSnackbarDismiss rather than as
                                    // a click handler.
                                    snackbarController.showSnackbar(
                                        category = SnackbarKind.INFO,
                                        message = dashboardMessage,
                                        actionLabel = buttonLabel,
                                        actionComposable = actionComposable,
                                        dismissible = false,
                                        onSnackbarDismiss = action
                                    )
                                }

                                // Alerts use the WARNING style with the same
                                // message-then-description fallback. LearnMoreAction gets hasRoute
                                // and variant 2.
                                NotificationType.Alert -> {
                                    val message = notificationModel.message()
                                    snackbarController.showSnackbar(
                                        category = SnackbarKind.WARNING,
                                        message = if (message.isBlank()) notificationModel.description() else message,
                                        actionLabel = if (hasRoute) {
                                            TextKey.format(
                                                Keys.textKey("LearnMore_Button")
                                            )
                                        } else {
                                            null
                                        },
                                        onSnackbarDismiss = LearnMoreAction(
                                            hasRoute,
                                            navigator,
                                            effect,
                                            2
                                        )
                                    )
                                }

                                // Activity snackbars always show the LearnMore label and use
                                // description() only, ignoring message(). Their dismiss action is
                                // NotificationAction variant 3, built with the action view model.
                                NotificationType.Activity ->
                                    snackbarController.showSnackbar(
                                        category = SnackbarKind.INFO,
                                        message = notificationModel.description(),
                                        actionLabel =
                                            TextKey.format(
                                                Keys.textKey(
                                                    "LearnMore_Button"
                                                )
                                            ),
                                        onSnackbarDismiss = NotificationAction(effect, navigator, actionVM, 3)
                                    )

                                else -> Unit
                            }
                        }
                    }

                    else -> Unit
                }
            }

            // Kind 1: the emitted list goes to navigateToLoadSettings together with the view
            // model's dialogState and selectedProgram, both read fresh on every emit.
            1 -> {
                val applianceData = value as List<*>
                val viewModel = payload as WelveViaLoadSettingsViewModelImpl
                val dialogState = viewModel.dialogState
                val selectedProgram = viewModel.selectedProgram
                navigateToLoadSettings(
                    navigator as androidx.navigation.NavController,
                    state as String,
                    holder as String,
                    applianceData,
                    dialogState,
                    selectedProgram
                )
            }

            // Kind 2 hands the result to emitReminderSuggestions, which reads navigator, holder
            // and payload.
            2 -> {
                val routineReminderActionsSideEffects = value as DataResult
                emitReminderSuggestions(routineReminderActionsSideEffects)
            }

            // Kind 3 turns an appliance result into a command send. navigator is the command
            // selection, holder the repository, payload the string id passed to sendCommands, and
            // state the downstream collector that receives the outcome.
            3 -> {
                val result = value as DataResult
                val downstream = state as FlowCollector<Any?>
                val mapped = if (result is SuccessResult) {
                    val commands = applianceCommands(result.data as Appliance)
                        .commandsFor(navigator as CommandSelection) as Collection<ApplianceCommand>
                    // Whatever sendCommands returns is emitted downstream. An empty command list
                    // and a non-success result both emit the same FailureResult with "Commands not
                    // updated".
                    if (!commands.isEmpty()) {
                        (holder as CommandRepository).api.sendCommands(
                            payload as String,
                            *commands.toTypedArray()
                        )
                    } else {
                        FailureResult(ErrorType.GENERAL.withMessage("Commands not updated"))
                    }
                } else {
                    FailureResult(ErrorType.GENERAL.withMessage("Commands not updated"))
                }
                downstream.emit(mapped)
            }

            // Kind 4 ignores anything that is not a FaqSideEffects. The checks compare action
            // codes rather than enum identity.
            4 -> {
                if (value is FaqSideEffects) {
                    // A comment action clears both Boolean flags and empties the text state,
                    // whether or not it succeeded.
                    if (value.action.code() == FaqKind.COMMENT_FAQ.code()) {
                        (state as MutableState<Boolean>).value = false
                        (navigator as MutableState<Boolean>).value = false
                        (holder as MutableState<String>).value = ""
                    }

                    // A like action changes payload only on failure, setting it to false; a
                    // successful like leaves it untouched.
                    if (value.action.code() == FaqKind.LIKE_FAQ.code() && !value.success) {
                        (payload as MutableState<Boolean>).value = false
                    }
                }
            }

            // Kind 5 casts to UiEffect and acts only on FaqSideEffects.
            5 -> {
                val event = value as UiEffect
                when (event) {
                    is FaqSideEffects -> {
                        (holder as MutableState<Boolean>).value = !event.success

                        // holder and payload both become the inverse of success. A failed result
                        // sets both to true, a successful one sets both to false.
                        val success = event.success
                        (payload as MutableState<Boolean>).value = !success

                        // Show snackbar message
                        val messageKey = event.messageKey
                        // A snackbar is shown only when messageKey is non-null. success chooses
                        // the SUCCESS or WARNING style, and the same key is formatted in both
                        // cases.
                        if (messageKey != null) {
                            val actionHandler = state as ActionHandler
                            if (success) {
                                actionHandler.showMessage(
                                    navigator as androidx.compose.material3.SnackbarHostState,
                                    SnackbarKind.SUCCESS,
                                    TextKey.format(messageKey)
                                )
                            } else {
                                actionHandler.showMessage(
                                    navigator as androidx.compose.material3.SnackbarHostState,
                                    SnackbarKind.WARNING,
                                    TextKey.format(messageKey)
                                )
                            }
                        }
                    }

                    else -> Unit
                }
            }

            // Kind 6 deserializes the channel in payload with the converter received as value, the
            // Charset in navigator and the TypeInfo in holder. The decoded object is emitted to
            // the collector in state.
            6 -> {
                val connectionOptions = value as ContentConverter
                val downstream = state as FlowCollector<Any?>
                val typeInfo = holder as TypeInfo
                val input = payload as ByteReadChannel
                downstream.emit(connectionOptions.deserialize(navigator as Charset, typeInfo, input))
            }

            // Kind 7 keeps one counter per interaction type instead of a flag, so overlapping
            // interactions are tracked. Two Press events followed by one Release leave the press
            // count at 1, so the node stays pressed.
            7 -> {
                val interaction = value as Interaction
                val focusCount = holder as Ref.IntRef
                val hoverCount = navigator as Ref.IntRef
                val pressCount = state as Ref.IntRef
                if (interaction is PressInteraction.Press) {
                    pressCount.element++
                } else if (interaction is PressInteraction.Release) {
                    // Release and Cancel both end a press, so both decrement the count.
                    pressCount.element--
                } else if (interaction is PressInteraction.Cancel) {
                    pressCount.element--
                } else if (interaction is HoverInteraction.Enter) {
                    hoverCount.element++
                } else if (interaction is HoverInteraction.Exit) {
                    hoverCount.element--
                } else if (interaction is FocusInteraction.Focus) {
                    focusCount.element++
                } else if (interaction is FocusInteraction.Unfocus) {
                    focusCount.element--
                }
                // Each flag is true while its count is above zero. Interaction types not tested
                // above leave every count unchanged.
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                // The node's fields are written only when a flag actually changes.
                // invalidateNeeded collects the three comparisons, so one emit requests at most
                // one redraw.
                val node = payload as IndicationStateNode
                var invalidateNeeded = false
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    invalidateNeeded = true
                }
                if (node.isHovered != hovered) {
                    node.isHovered = hovered
                    invalidateNeeded = true
                }
                if (node.isFocused != focused) {
                    node.isFocused = focused
                    invalidateNeeded = true
                }
                if (invalidateNeeded) {
                    node.invalidateDraw()
                }
            }

            // Kind 8 receives whole flows and hands each to collectInner, which collects it
            // concurrently.
            8 -> {
                val effect = value as Flow<Any?>
                collectInner(effect)
            }

            // Kind 9 cancels the job started for the previous value and waits for it with join
            // before launching the next. So the block for the previous value has finished before
            // the one for the new value starts.
            9 -> {
                val previousFlow = state as Ref.ObjectRef<Job?>
                val previous = previousFlow.element
                if (previous != null) {
                    previous.cancel(kotlinx.coroutines.CancellationException("Child of the scoped flow was cancelled"))
                    previous.join()
                }
                // UNDISPATCHED runs the block in the current thread up to its first suspension.
                // holder is a suspend lambda with a FlowCollector receiver, invoked with payload
                // as that receiver and the new value as its argument.
                previousFlow.element = (navigator as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = {
                        (holder as suspend FlowCollector<Any?>.(Any?) -> Unit).invoke(
                            payload as FlowCollector<Any?>,
                            value
                        )
                    }
                )
            }

            // Kind 10 branches on the position of the event status in its enum, not on its name.
            // state and holder are the two Boolean states, and payload is the SnackbarController
            // used for warnings.
            10 -> {
                val event = value as RoutineEvent
                val status = event.status
                val actionViewModel = state as MutableState<Boolean>
                val navController = navigator as androidx.navigation.NavController
                val snackbarController = holder as MutableState<Boolean>
                val errorMessageKey = event.message

                when (status.ordinal) {
                    // Position 2 sets the state flag to true and pops the screen; position 3 sets
                    // it to false and shows the event message as a warning.
                    2 -> {
                        actionViewModel.value = true
                        popScreen(navController)
                    }

                    3 -> {
                        actionViewModel.value = false
                        (payload as SnackbarController).showSnackbar(
                            category = SnackbarKind.WARNING,
                            message = TextKey.format(errorMessageKey)
                        )
                    }

                    // Positions 5 and 6 pop the screen only while the holder flag is true, so a
                    // preceding position 4 event, which clears that flag, keeps the screen open.
                    5 -> {
                        if (snackbarController.value) {
                            popScreen(navController)
                        }
                    }

                    // Position 4 clears the holder flag and shows the formatted event message as a
                    // warning.
                    4 -> {
                        snackbarController.value = false
                        (payload as SnackbarController).showSnackbar(
                            category = SnackbarKind.WARNING,
                            message = TextKey.format(errorMessageKey)
                        )
                    }

                    6 -> {
                        if (snackbarController.value) {
                            popScreen(navController)
                        }
                    }

                    // Positions 0, 1, 7 and 8 are ignored, and any position not listed throws
                    // NoWhenBranchMatchedException.
                    0, 1, 7, 8 -> Unit

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Any kind not matched above lands here, and value must be a Boolean. A session is
                // started only when value is true and the field has focus; every other combination
                // ends the session.
                val successOrFailure = value as Boolean
                val loginViewModel = state as TextFieldInputState
                if (successOrFailure && loginViewModel.hasFocus) {
                    val manager = holder as TextFieldInputManager
                    val fieldValue = manager.value
                    val mapping = manager.offsetMapping
                    startInputSession(navigator as TextInputService, loginViewModel, fieldValue, payload as ImeOptions, mapping)
                } else {
                    endInputSession(loginViewModel)
                }
            }
        }
    }

    /**
     * Groups the reminder suggestions by appliance type and emits the groups to holder. Dual ovens
     * count as ovens, types are deduplicated in order of first appearance, and types left with no
     * suggestions are dropped.
     */
    suspend fun emitReminderSuggestions(result: DataResult) {
        val collector = holder as FlowCollector<Any?>
        when (result) {
            is SuccessResult -> {
                val reminderSuggestions = result.data as List<ReminderSuggestionItem>
                // Appliances [DUAL_OVEN, OVEN, FRIDGE] map to [OVEN, OVEN, FRIDGE] and dedupe to
                // [OVEN, FRIDGE]. If only oven suggestions exist, a single OVEN group is emitted,
                // and a suggestion listing several types appears in each matching group.
                val modeledAppliances = (navigator as List<Appliance>)
                    .map {
                        val applianceType = it.info().type()
                        if (applianceType == ApplianceType.DUAL_OVEN) {
                            ApplianceType.OVEN
                        } else {
                            applianceType
                        }
                    }
                val flattenedModeledAppliances = modeledAppliances.distinct()
                    .map { modeledAppliance ->
                        ReminderSuggestionGroup(
                            applianceType = modeledAppliance,
                            items = reminderSuggestions
                                .filter { reminderSuggestion ->
                                    reminderSuggestion.applianceTypes.contains(modeledAppliance)
                                }
                        )
                    }
                    .filter { it.items.isNotEmpty() }

                // An empty group list is emitted when no appliance type matches any suggestion,
                // the same shape the error path emits.
                collector.emit(
                    RoutineReminderActionsSideEffects(
                        reminderSuggestionItems = flattenedModeledAppliances
                    )
                )
            }

            is ErrorResult -> {
                // On error, an empty suggestion list is emitted to holder first, and only then is
                // the error message emitted to the shared flow in payload, so the list is cleared
                // before the error is reported.
                collector.emit(
                    RoutineReminderActionsSideEffects(
                        reminderSuggestionItems = emptyList()
                    )
                )
                (payload as MutableSharedFlow<Any>).emit(
                    ReminderErrorMsg(
                        RoutineErrorType.REMINDER_SUGGESTIONS_NOT_FETCHED,
                        Keys.textKey(
                            "Error_SomethingWentWrong_Title"
                        )
                    )
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Launches a collection of each inner flow while limiting how many run at once with the
     * semaphore in navigator. state is an optional job checked first, holder is the producer scope
     * that launches, and payload is the collector that receives every inner value.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    suspend fun collectInner(inner: Flow<Any?>) {
        val job = state as Job?
        if (job != null && !job.isActive) {
            // A cancelled outer job stops any new inner collection from starting by rethrowing its
            // cancellation cause. A null job skips this check.
            throw job.getCancellationException()
        }
        val semaphore = navigator as Semaphore
        // The permit is taken before launching, so emit suspends once every permit is held, until
        // a running collection ends.
        semaphore.acquire()
        (holder as ProducerScope<Any?>).launch(
            block = {
                try {
                    inner.collect(payload as FlowCollector<Any?>)
                } finally {
                    // The permit is released in finally, so a collection that fails or is
                    // cancelled still frees its slot.
                    semaphore.release()
                }
            }
        )
    }
}
