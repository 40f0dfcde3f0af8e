/*
 * Turns one no-argument click callback into one of many screen actions, picked by an integer
 * opcode fixed when the object is built. Each constructor stores the opcode and up to four untyped
 * values (sessionHelper, handler, state, payload), and invoke casts them back to whatever the
 * chosen branch expects. A branch may flip Compose MutableState flags, dispatch action objects
 * through the Dispatcher view model, navigate with string routes on a NavController, or send
 * analytics events, often in a set order. The caller must pass values whose runtime types match
 * the opcode's casts, or a ClassCastException is thrown only when the click fires. Opcodes 0 to 28
 * have their own branches, and any other value runs the hob popup branch.
 */
package app.account

import actions.ApplianceDetailsAction
import actions.ContactUsAction
import actions.SelectApplianceAction
import aircon.AirConditioner
import analytics.Analytics
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import appliances.AlertKind
import appliances.ApplianceAlert
import appliances.ApplianceSummary
import appliances.AltaRo
import appliances.HistoryMonth
import appliances.HistoryYear
import appliances.I9AltaRo
import appliances.MidasAltaRo
import appliances.RobotI9
import appliances.RobotVacuum
import callbacks.ActionCallback
import care.CareNavigation
import care.CareNavigationType
import careui.CareScreenState
import commands.CommandState
import app.ui10.AnalyticsParams
import common.OvenActions
import common.RouteDates
import consents.ConsentItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import dialogs.DialogAction
import editor.NameEditorState
import app.viewmodel2.FlowViewModel as Dispatcher
import faq.FaqOpenedEvent
import feedback.FeedbackState
import feedback.SendFeedbackAction
import filteractions.OpenFilterAction
import filtercards.FilterCardState
import filterformat.FilterLifetimeFormatter
import app.brightness.FilterKind2 as FilterKind
import format.BooleanFormat
import guides.CareGuide
import helpers.LocationServices
import helpers.ProfileActions
import historyactions.OpenHistoryDetailsAction
import hob.HobCommand
import hob.HobCommandTask
import hob.HobPopup
import hob.HobState
import hob.HobViewModel
import hood.FilterGuideMode
import hood.HoodFilterStatus
import hood.HoodFilterType
import input.InputController
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import location.OpenLocationAction
import mapactions.SelectMapAction
import maps.MapScreenModel
import mapselection.MapSelection
import meatball.MeatballMenuHandler
import menu.MeatballMenuItem
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import navigation.NavOptionsSetup
import notifications.OpenNotificationSettings
import org.koin.core.context.GlobalContext
import appliance.oven.Oven
import ovens.OvenScreenState
import permissions.LocationPermissionState
import placeactions.SavePlaceAction
import placepicker.PlacePickerScreen
import places.Place
import popups.PopupController
import popups.PopupState
import popups.PopupType
import profile.EditNameAction
import profile.ProfileForm
import programs.ProgramSelector
import refresh.RefreshAppliancesAction
import app.analytics.AnalyticsTracker
import robotactions.ApplyCommandAction
import robotactions.RenameAction
import robotactions.SendCommandAction
import robots.RobotVacuumState
import routes.Route
import scheduling.ActionScheduler
import core.ScreenController
import search.SearchAction
import selection.SelectedProgram
import sheets.SheetRequest
import sheets.SheetValue
import sheettasks.SheetTask
import stateupdates.StateUpdater
import app.analytics.AnalyticsEvent
import util.mapping.MapFactory
import viewmodels.RobotViewModel
import webshop.OpenWebshopAction
import webshop.WebshopSource

/**
 * Click callback shared by several screens; [opcode] selects the action that [invoke] performs
 * with the captured values.
 */
class ActionDispatcher : () -> Unit {
    /**
     * Chooses the branch in invoke. The typed constructors fix it to 27, 14, 11, 16 or 1, and the
     * five generic constructors take it as their last argument.
     */
    val opcode: Int
    /**
     * The four value fields are Any? because their meaning changes per opcode. For example,
     * sessionHelper is a FocusManager for opcode 27, a NavController for opcode 1 and an
     * AnalyticsTracker for opcode 5.
     */
    val sessionHelper: Any?
    val handler: Any?
    val state: Any?
    val payload: Any?

    constructor(sessionHelper: FocusManager, handler: Dispatcher, state: MutableState<*>, payload: MutableState<*>) {
        // Opcode 27 is the search submit: it clears focus, raises the state flag and dispatches a
        // SearchAction with the query held in payload.
        opcode = 27
        this.sessionHelper = sessionHelper
        this.handler = handler
        this.state = state
        this.payload = payload
    }

    /**
     * Opcode 14 saves an edited Place. sessionHelper is the place being edited, state holds the
     * newly selected place, and payload is the NavController that is popped afterwards.
     */
    constructor(payload: NavController, state: MutableState<*>, sessionHelper: Place?, handler: Dispatcher) {
        opcode = 14
        this.payload = payload
        this.state = state
        this.sessionHelper = sessionHelper
        this.handler = handler
    }

    /**
     * The generic constructors differ only in parameter order and in which parameters are typed.
     * Values are stored by parameter name, so argument order decides which field gets which value.
     * Overload resolution picks among them by the static types at the call site.
     */
    constructor(state: Any?, handler: Dispatcher, payload: Any?, sessionHelper: Any?, opcode: Int) {
        this.opcode = opcode
        this.state = state
        this.handler = handler
        this.payload = payload
        this.sessionHelper = sessionHelper
    }

    /**
     * Like the one above, except handler comes third. This lets call sites that hold the
     * Dispatcher in that position reach the same fields.
     */
    constructor(state: Any?, payload: Any?, handler: Dispatcher, sessionHelper: Any?, opcode: Int) {
        this.opcode = opcode
        this.state = state
        this.payload = payload
        this.handler = handler
        this.sessionHelper = sessionHelper
    }

    /**
     * The fully untyped form. Overload resolution uses it when no argument is statically a
     * Dispatcher or a MutableState in the positions the other constructors require.
     */
    constructor(handler: Any?, state: Any?, payload: Any?, sessionHelper: Any?, opcode: Int) {
        this.opcode = opcode
        this.handler = handler
        this.state = state
        this.payload = payload
        this.sessionHelper = sessionHelper
    }

    /**
     * state must be a MutableState here, which separates this overload from the fully untyped one.
     */
    constructor(handler: Any?, payload: Any?, sessionHelper: Any?, state: MutableState<*>, opcode: Int) {
        this.opcode = opcode
        this.handler = handler
        this.payload = payload
        this.sessionHelper = sessionHelper
        this.state = state
    }

    /**
     * Both state and payload must be MutableState, as used by branches that read one state and
     * write another.
     */
    constructor(handler: Any?, sessionHelper: Any?, state: MutableState<*>, payload: MutableState<*>, opcode: Int) {
        this.opcode = opcode
        this.handler = handler
        this.sessionHelper = sessionHelper
        this.state = state
        this.payload = payload
    }

    /**
     * The MapScreenModel argument is taken but not stored. Opcode 11 calls
     * MapScreenModel.selectedMap on the companion instead, and payload is the fallback callback
     * run when the robot has no maps.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        mapScreenModel: MapScreenModel,
        state: RobotVacuumState,
        payload: () -> Any?,
        handler: Dispatcher,
        sessionHelper: NavController
    ) {
        opcode = 11
        this.state = state
        this.payload = payload
        this.handler = handler
        this.sessionHelper = sessionHelper
    }

    /**
     * Opcode 16 is the back action of the name editor: handler supplies the stored user name, and
     * payload holds the edited text.
     */
    constructor(handler: NameEditorState, state: MutableState<*>, sessionHelper: NavController, payload: MutableState<*>) {
        opcode = 16
        this.handler = handler
        this.state = state
        this.sessionHelper = sessionHelper
        this.payload = payload
    }

    /**
     * Opcode 1 submits the profile form and then leaves the screen.
     */
    constructor(payload: ProfileForm, state: MutableState<*>, handler: Dispatcher, sessionHelper: NavController) {
        opcode = 1
        this.payload = payload
        this.state = state
        this.handler = handler
        this.sessionHelper = sessionHelper
    }

    /**
     * The casts to generic types such as MutableState<Boolean> or (Any?) -> Any? are unchecked for
     * their type arguments. A wrong element type fails only later, where the value is used, not at
     * the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (opcode) {
            // Opcode 0 hides the dialog before dispatching the rename. The name is always trimmed,
            // while a null description stays null instead of becoming an empty string.
            0 -> {
                (state as MutableState<Boolean>).value = false
                val name = (payload as MutableState<String>).value.trim()
                val description = (sessionHelper as MutableState<String?>).value
                val trimmedDescription = description?.trim()
                (handler as Dispatcher).dispatch(EditNameAction(name, trimmedDescription))
            }
            // ProfileActions.submit runs before popBackStack, so the submission happens first and
            // only then does the screen leave.
            1 -> {
                ProfileActions.submit(payload as ProfileForm, state as MutableState<*>, handler as Dispatcher)
                (sessionHelper as NavController).popBackStack()
            }
            // Opcode 2 dismisses the screen, clears the input and hides the keyboard when a
            // controller is present. It then clears focus without forcing it, because the argument
            // is false.
            2 -> {
                (handler as ScreenController).dismiss()
                (state as InputController).clear()
                val keyboardController = payload as SoftwareKeyboardController?
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                (sessionHelper as FocusManager).clearFocus(false)
            }
            // Opcode 3 opens the filter action and returns early only when the card is visible and
            // its kind is Particle. Every other case hides the sheet; for example, a visible Odor
            // card, or a hidden Particle card, leads to SheetRequest(Hidden, false).
            3 -> {
                val filterCard = state as FilterCardState
                if (filterCard.isVisible) {
                    if (filterCard.kind == FilterKind.Particle) {
                        val id = (payload as ApplianceSummary).id
                        (handler as Dispatcher).dispatch(OpenFilterAction(id, ActionCallback(18)))
                        return
                    }
                }
                (sessionHelper as (Any?) -> Any?).invoke(SheetRequest(SheetValue.Hidden, false))
            }
            // Opcode 4 handles a meatball menu item: handler is the item, payload the appliance
            // id, and state the MeatballMenuHandler that provides navController, onAction, tracker
            // and appliance. Items not listed go to the sessionHelper callback unchanged.
            4 -> {
                val item = handler as MeatballMenuItem
                val applianceId = payload as String?
                val menu = state as MeatballMenuHandler
                when (item) {
                    MeatballMenuItem.EDIT_NAME ->
                        (menu.navController as NavController).navigate("edit_appliance_name")
                    // The settings action is sent to onAction before the navigation.
                    MeatballMenuItem.NOTIFICATION_SETTINGS -> {
                        (menu.onAction as (Any?) -> Any?).invoke(OpenNotificationSettings)
                        (menu.navController as NavController).navigate("notificationSettingRoute")
                    }
                    // Analytics is sent only when the handler knows the appliance, but the
                    // navigation to appliance_info happens in both cases.
                    MeatballMenuItem.PRODUCT_INFORMATION -> {
                        val appliance = menu.appliance as Appliance?
                        if (appliance != null) {
                            val event = AnalyticsEvent(6, "MeatballMenu_ProductInformation", null)
                            AnalyticsParams.addCalneTec(event, appliance)
                            AnalyticsParams.addApplianceCode(event, appliance)
                            (menu.tracker as AnalyticsTracker).track(event)
                        }
                        (menu.navController as NavController).navigate("appliance_info")
                    }
                    // The FAQ event carries a literal "[applianceCode]" value and an empty model
                    // name when the model is unknown. It also gets the CalneTec, code, model and
                    // type parameters before it is tracked.
                    MeatballMenuItem.FAQ -> {
                        val appliance = menu.appliance as Appliance?
                        if (appliance != null) {
                            val modelName = appliance.model()?.name
                            // linkedMapOf keeps the insertion order of the two keys.
                            val params = linkedMapOf(
                                "APPLIANCE_CODE" to "[applianceCode]",
                                "APPLIANCE_MODEL" to (modelName ?: "")
                            )
                            val event = AnalyticsEvent(4, "Meatball_FAQ", params)
                            AnalyticsParams.addCalneTec(event, appliance)
                            AnalyticsParams.addApplianceCode(event, appliance)
                            AnalyticsParams.addApplianceModel(event, appliance)
                            AnalyticsParams.addApplianceType(event, appliance)
                            (menu.tracker as AnalyticsTracker).track(event)
                        }
                        (menu.onAction as (Any?) -> Any?).invoke(FaqOpenedEvent())
                        (menu.navController as NavController).navigate("faqViewRoute")
                    }
                    MeatballMenuItem.APPLIANCE_DETAILS ->
                        (menu.onAction as (Any?) -> Any?).invoke(ApplianceDetailsAction(applianceId))
                    // The Contact Us event is tracked only for a known appliance, but
                    // ContactUsAction is always sent to onAction.
                    MeatballMenuItem.CONTACT_US -> {
                        val appliance = menu.appliance as Appliance?
                        if (appliance != null) {
                            val typeName = appliance.type().analyticsName()
                            val modelName = appliance.model()?.name
                            val pnc = appliance.pnc()
                            // A null appliance type falls back to ApplianceType.Unsupported before
                            // its family code is read.
                            val type = appliance.type() ?: ApplianceType.Unsupported
                            val params = mapOf(
                                "APPLIANCE_TYPE" to typeName,
                                "APPLIANCE_MODEL" to (modelName ?: ""),
                                "APPLIANCE_PNC" to pnc,
                                "APPLIANCE_CODE" to type.family().code()
                            )
                            val event = AnalyticsEvent(4, "Meatball_ContactUs", params)
                            AnalyticsParams.addCalneTec(event, appliance)
                            AnalyticsParams.setScreenClass(event, "Meatball.ContactUs")
                            (menu.tracker as AnalyticsTracker).track(event)
                        }
                        (menu.onAction as (Any?) -> Any?).invoke(ContactUsAction)
                    }
                    // No analytics here: the id in payload goes straight into the webshop action
                    // with source ApplianceWebshop.
                    MeatballMenuItem.WEBSHOP ->
                        (menu.onAction as (Any?) -> Any?).invoke(
                            OpenWebshopAction(applianceId, WebshopSource.ApplianceWebshop)
                        )
                    MeatballMenuItem.LOCATION -> {
                        (menu.onAction as (Any?) -> Any?).invoke(OpenLocationAction)
                        (menu.navController as NavController).navigate("appliance_location")
                    }
                    // The appliance is cast to RobotVacuum without a check, so this item relies on
                    // appearing only for robot appliances.
                    MeatballMenuItem.VOICE_MESSAGES -> {
                        val appliance = menu.appliance as Appliance?
                        if (appliance != null) {
                            val robot = appliance as RobotVacuum
                            // A null isMuted counts as not muted through the == true comparison,
                            // and a missing language is sent as an empty string.
                            val params = mapOf(
                                "Mute" to BooleanFormat.asText(robot.isMuted == true),
                                "Language" to (robot.language ?: "")
                            )
                            val event = AnalyticsEvent(4, "Meatball_VoiceMessage_RVC", params)
                            AnalyticsParams.addCalneTec(event, robot)
                            (menu.tracker as AnalyticsTracker).track(event)
                        }
                        (menu.navController as NavController).navigate("appliance_language")
                    }
                    // The four filter items pass only the filter kind and leave the rest to
                    // MeatballMenuHandler.openFilter.
                    MeatballMenuItem.PARTICLE_FILTER -> menu.openFilter(FilterKind.Particle)
                    MeatballMenuItem.ODOR_FILTER -> menu.openFilter(FilterKind.Odor)
                    MeatballMenuItem.HUMIDITY_FILTER -> menu.openFilter(FilterKind.Humidity)
                    MeatballMenuItem.MULTI_LAYER_FILTER -> menu.openFilter(FilterKind.MultiLayer)
                    // The safe cast means a non-air-conditioner appliance produces neither an
                    // event nor navigation for this item.
                    MeatballMenuItem.DUST_FILTER -> {
                        val airConditioner = menu.appliance as? AirConditioner
                        if (airConditioner != null) {
                            val params = MapFactory.singleEntry(
                                "DUSTFILTERSTATE",
                                airConditioner.dustFilter.state.toString()
                            )
                            val event = AnalyticsEvent(4, "Meatball_DustFilter_[applianceCode]", params)
                            AnalyticsParams.addCalneTec(event, airConditioner)
                            AnalyticsParams.addApplianceCode(event, airConditioner)
                            (menu.tracker as AnalyticsTracker).track(event)
                            val route = "acDustFilterViewRoute/" + airConditioner.applianceKey
                            (menu.navController as NavController).navigate(route)
                        }
                    }
                    // As with the dust filter, nothing happens unless the appliance is an
                    // AirConditioner. The route is built from its applianceKey.
                    MeatballMenuItem.ADVANCED_FILTER -> {
                        val airConditioner = menu.appliance as? AirConditioner
                        if (airConditioner != null) {
                            val advancedFilter = airConditioner.advancedFilter
                            // The event stays null when there is no advanced filter, and track is
                            // still called with that null. Navigation follows in either case.
                            val event: AnalyticsEvent?
                            if (advancedFilter == null) {
                                event = null
                            } else {
                                val params = MapFactory.singleEntry(
                                    "ADVANCEFILTERLIFETIME",
                                    GlobalContext.get().get<FilterLifetimeFormatter>().format(advancedFilter, false)
                                )
                                event = AnalyticsEvent(4, "Meatball_AdvanceFilter_[applianceCode]", params)
                                AnalyticsParams.addCalneTec(event, airConditioner)
                                AnalyticsParams.addApplianceCode(event, airConditioner)
                            }
                            (menu.tracker as AnalyticsTracker).track(event)
                            val route = "acAdvancedFilterViewRoute/" + airConditioner.applianceKey
                            (menu.navController as NavController).navigate(route)
                        }
                    }
                    // The drain info screen is opened only for a known appliance, with its id as
                    // the route argument.
                    MeatballMenuItem.AC_DRAIN_INFO -> {
                        val appliance = menu.appliance as Appliance?
                        if (appliance != null) {
                            val route = "acDrainInfoMainView/" + appliance.id
                            (menu.navController as NavController).navigate(route)
                        }
                    }
                    // The event sets both screen_name and screen_class to the current screen name
                    // from Analytics.events before adding the appliance code.
                    MeatballMenuItem.PRODUCT_GUIDE -> {
                        val appliance = menu.appliance as Appliance?
                        if (appliance != null) {
                            val eventFactory = Analytics.events
                            val screenName = eventFactory.screenName
                            val params = mapOf(
                                "screen_name" to screenName,
                                "screen_class" to screenName
                            )
                            val event = AnalyticsEvent(4, "Meatball_ProductGuide", params)
                            AnalyticsParams.addApplianceCode(event, appliance)
                            (menu.tracker as AnalyticsTracker).track(event)
                            val route = "articlesListViewRoute/" + appliance.id
                            (menu.navController as NavController).navigate(route)
                        }
                    }
                    // Food library needs no appliance. The event comes from the shared factory,
                    // and the route argument is the literal false.
                    MeatballMenuItem.FOOD_LIBRARY -> {
                        val event = Analytics.events.foodLibraryEvent()
                        (menu.tracker as AnalyticsTracker).track(event)
                        (menu.navController as NavController).navigate("foodLibraryListRoute/false")
                    }
                    MeatballMenuItem.DEHUMIDIFIER_DRAIN_INFO -> {
                        val appliance = menu.appliance as Appliance?
                        if (appliance != null) {
                            val route = "dehumidifierDrainInfoMainView/" + appliance.id
                            (menu.navController as NavController).navigate(route)
                        }
                    }
                    // The appliance is passed to openEvlaTor even when it is null, together with
                    // the filter kind.
                    MeatballMenuItem.APPLIANCE_DUST_FILTER ->
                        menu.openEvlaTor(menu.appliance as Appliance?, FilterKind.Dust)
                    MeatballMenuItem.APPLIANCE_PARTICLE_FILTER ->
                        menu.openEvlaTor(menu.appliance as Appliance?, FilterKind.Particle)
                    MeatballMenuItem.PRE_FILTER -> menu.openFilter(FilterKind.PreFilter)
                    MeatballMenuItem.SHORTCUTS ->
                        (menu.navController as NavController).navigate("ToApplianceShortcutScreen/MeatBall")
                    else -> (sessionHelper as (Any?) -> Any?).invoke(item)
                }
            }
            // Opcode 5 logs a filter analytics event when the type and kind are known, then always
            // opens the filter webshop for the appliance.
            5 -> {
                val appliance = state as Appliance
                val kind = payload as FilterKind
                var event: AnalyticsEvent? = null
                AnalyticsParams.setScreenClass(AnalyticsEvent(6, "screen_view", null), "Meatball")
                val type = appliance.type()
                // Screen class and event name depend on the appliance type and the selected filter.
                val screenPart = when (type) {
                    ApplianceType.PurifierMultiLayer, ApplianceType.PurifierMultiLayerCompact ->
                        ".MeatballMenuMultiLayerFilter."
                    ApplianceType.PurifierOdor, ApplianceType.PurifierOdorCompact -> when (kind) {
                        FilterKind.Odor -> ".MeatballMenuEvsaTec."
                        FilterKind.Particle -> ".MeatballMenuParticleFilter."
                        else -> null
                    }
                    ApplianceType.PurifierHumidity -> when (kind) {
                        FilterKind.Odor -> ".MeatballMenuEvsaTec."
                        FilterKind.Particle -> ".MeatballMenuParticleFilter."
                        FilterKind.Humidity -> ".MeatballMenuHumidityFilter."
                        else -> null
                    }
                    else -> null
                }
                // The screen class wraps the type part as "Meatball" + part + "[applianceCode]",
                // for example "Meatball.MeatballMenuEvsaTec.[applianceCode]".
                val screenClass = if (screenPart != null) {
                    "Meatball" + screenPart + "[applianceCode]"
                } else {
                    null
                }
                // Has the same shape as screenPart. Example: a PurifierHumidity with kind Humidity
                // gives the event "Meatball_HumidityFilter_[applianceCode]" and the screen class
                // "Meatball.MeatballMenuHumidityFilter.[applianceCode]".
                val eventName = when (appliance.type()) {
                    ApplianceType.PurifierMultiLayer, ApplianceType.PurifierMultiLayerCompact ->
                        "Meatball_MultiLayerFilter_[applianceCode]"
                    ApplianceType.PurifierOdor, ApplianceType.PurifierOdorCompact -> when (kind) {
                        FilterKind.Odor -> "Meatball_EvsaTec_[applianceCode]"
                        FilterKind.Particle -> "Meatball_ParticleFilter_[applianceCode]"
                        else -> null
                    }
                    ApplianceType.PurifierHumidity -> when (kind) {
                        FilterKind.Odor -> "Meatball_EvsaTec_[applianceCode]"
                        FilterKind.Particle -> "Meatball_ParticleFilter_[applianceCode]"
                        FilterKind.Humidity -> "Meatball_HumidityFilter_[applianceCode]"
                        else -> null
                    }
                    else -> null
                }
                // A null event name, such as a Dust kind on an odor purifier, skips the tracking
                // but not the webshop dispatch.
                if (eventName != null) {
                    event = AnalyticsEvent(6, eventName, null)
                    if (screenClass != null) {
                        AnalyticsParams.setScreenClass(event, screenClass)
                    }
                    AnalyticsParams.addCalneTec(event, appliance)
                    AnalyticsParams.addFilterInfo(event, appliance)
                }
                if (event != null) {
                    (sessionHelper as AnalyticsTracker).track(event)
                }
                // The webshop action uses FilterWebshop as its source, which marks the entry point
                // apart from the meatball WEBSHOP item.
                val id = appliance.id
                (handler as Dispatcher).dispatch(OpenWebshopAction(id, WebshopSource.FilterWebshop))
            }
            // Opcode 6 raises the state flag before passing the consent key and the current text
            // value to the two-argument handler.
            6 -> {
                (state as MutableState<Boolean>).value = true
                val key = (sessionHelper as ConsentItem).key
                val value = (payload as MutableState<String?>).value
                (handler as (Any?, Any?) -> Any?).invoke(key, value)
            }
            // Opcode 7 sends a null comment as an empty string, together with the optional id. The
            // dialog flag is lowered only after the dispatch.
            7 -> {
                val comment = (payload as FeedbackState).comment
                val text = comment ?: ""
                val id = sessionHelper as String?
                (handler as Dispatcher).dispatch(SendFeedbackAction(text, id))
                (state as MutableState<Boolean>).value = false
            }
            // Opcode 8 gives a pending DialogAction priority over the alert. Without one, only
            // CONTACT_SERVICE and CUSTOM_ACTION alerts do anything; a null alert or any other kind
            // is ignored.
            8 -> {
                val dialogAction = state as DialogAction?
                if (dialogAction != null) {
                    dialogAction.onConfirm.invoke()
                } else {
                    val alert = payload as ApplianceAlert?
                    val alertKind = alert?.kind
                    when (alertKind) {
                        AlertKind.CONTACT_SERVICE -> (handler as Dispatcher).dispatch(ContactUsAction)
                        AlertKind.CUSTOM_ACTION -> (sessionHelper as () -> Any?).invoke()
                        else -> {}
                    }
                }
            }
            // Opcode 9 re-selects the stored program with the second argument true only for the
            // ADD_WATER popup. Every popup is then closed by showing PopupType.NONE.
            9 -> {
                val popup = handler as PopupState
                if (popup.type == PopupType.ADD_WATER) {
                    val program = (state as MutableState<SelectedProgram?>).value
                    (payload as ProgramSelector).select(program, true)
                }
                (sessionHelper as PopupController).show(PopupType.NONE)
            }
            // Opcode 10 does nothing when the selection has no index. Otherwise it dispatches the
            // map choice for the robot and opens the detailed map view for that id.
            10 -> {
                val selection = state as MapSelection
                val index = selection.index
                if (index != null) {
                    val intValue = index.toInt()
                    val robot = payload as RobotVacuumState
                    val mapName = selection.name
                    val id = robot.id
                    (handler as Dispatcher).dispatch(SelectMapAction(id, intValue, mapName))
                    (sessionHelper as NavController).navigate("sytanixMapDetailedViewRoute/" + id)
                }
            }
            // Opcode 11: when the robot has at least one map, it selects the current one and opens
            // spot cleaning. With null or empty maps, it runs the payload callback instead.
            11 -> {
                val robot = state as RobotVacuumState
                val mapInfo = robot.mapInfo
                val maps = (mapInfo?.maps) as Collection<*>?
                if (maps != null && !maps.isEmpty()) {
                    // If maps exist but no map is selected, or the selection has no index, neither
                    // the dispatch nor the navigation nor the fallback runs.
                    val selection = MapScreenModel.selectedMap(robot)
                    if (selection != null) {
                        val index = selection.index
                        if (index != null) {
                            val intValue = index.toInt()
                            val mapName = selection.name
                            val id = robot.id
                            (handler as Dispatcher).dispatch(SelectMapAction(id, intValue, mapName))
                            (sessionHelper as NavController).navigate("spotCleaningMapViewRoute/" + id)
                        }
                    }
                } else {
                    (payload as () -> Any?).invoke()
                }
            }
            // Opcode 12 dispatches OpenHistoryDetailsAction before navigating. The route prefix
            // depends on the AltaRo subclass, and any other subclass gets an empty prefix, so the
            // route then begins with "/".
            12 -> {
                (handler as Dispatcher).dispatch(OpenHistoryDetailsAction)
                val session = state as AltaRo
                val prefix = when (session) {
                    is I9AltaRo -> "rvcI9HistoryDetailedView"
                    is MidasAltaRo -> "rvcMidasHistoryDetailedView"
                    else -> ""
                }
                // The encoded start time and sessionHelper are joined with "/". Example: an
                // I9AltaRo gives "rvcI9HistoryDetailedView/<encoded start>/<sessionHelper>", and a
                // null sessionHelper is written as the text null by string concatenation.
                val route = prefix + "/" + RouteDates.encode(session.startTime()) + "/" + (sessionHelper as String?)
                (payload as NavController).navigate(route)
            }
            13 -> {
                val year = payload as HistoryYear
                val month = sessionHelper as HistoryMonth
                // The route is built from state, the year number and the month number. A null
                // state is written as the text null.
                val route = "rvcHistoryCleaningListingMonthlyView/" + (state as String?) + "/" + year.year + "/" + month.month
                (handler as NavController).navigate(route)
            }
            // Opcode 14 saves only when both a selection and the edited place exist, and it always
            // pops the back stack afterwards.
            14 -> {
                val selected = (state as MutableState<Place?>).value
                if (selected != null) {
                    val place = sessionHelper as Place?
                    if (place != null) {
                        val placeLocation = place.location
                        // The selection's address and coordinates replace those of the place's
                        // existing location, and missing values become "" and 0.0. A place with no
                        // location keeps a null location. Example: a selection without a location
                        // turns the place's location into address "" at 0.0, 0.0.
                        val updatedLocation = if (placeLocation != null) {
                            val selectedLocation = selected.location
                            val address = selectedLocation?.address ?: ""
                            placeLocation.copy(
                                address = address,
                                latitude = selectedLocation?.latitude ?: 0.0,
                                longitude = selectedLocation?.longitude ?: 0.0
                            )
                        } else {
                            null
                        }
                        val updatedPlace = place.copy(location = updatedLocation)
                        (handler as Dispatcher).dispatch(SavePlaceAction(updatedPlace))
                    }
                }
                (payload as NavController).popBackStack()
            }
            // Opcode 15 treats a null mapInfo, or an isComplete that is not true, as incomplete.
            15 -> {
                val mapInfo = (handler as RobotVacuumState).mapInfo
                val isComplete = if (mapInfo != null) {
                    mapInfo.isComplete == true
                } else {
                    false
                }
                val dialogVisible = state as MutableState<Boolean>
                // With a complete map, it hides the dialog and runs payload and then
                // sessionHelper, in that order. Otherwise it only shows the dialog.
                if (isComplete) {
                    dialogVisible.value = false
                    (payload as () -> Any?).invoke()
                    (sessionHelper as () -> Any?).invoke()
                } else {
                    dialogVisible.value = true
                }
            }
            // Opcode 16: when the edited text differs from the stored name, the discard dialog is
            // shown instead of leaving. If the user is null and the text is null too, the two
            // count as equal and the screen pops.
            16 -> {
                val user = (handler as NameEditorState).user
                if (user?.name != (payload as MutableState<String?>).value) {
                    (state as MutableState<Boolean>).value = true
                } else {
                    (sessionHelper as NavController).popBackStack()
                }
            }
            // Opcode 17 sends a null command as an empty string. StateUpdater wraps the state so
            // that the ApplyCommandAction can report back into it.
            17 -> {
                val robot = payload as RobotVacuum
                val command = (sessionHelper as CommandState).value
                val text = command ?: ""
                val updater = StateUpdater(3, state as MutableState<*>)
                val id = robot.applianceId
                (handler as Dispatcher).dispatch(ApplyCommandAction(id, text, true, updater))
            }
            // The rename is dispatched before the refresh, so the refresh runs after the rename
            // has been queued. Then the screen pops.
            18 -> {
                val robot = state as RobotVacuum
                val dispatcher = handler as Dispatcher
                val name = payload as String?
                val id = robot.applianceId
                dispatcher.dispatch(RenameAction(id, name))
                dispatcher.dispatch(RefreshAppliancesAction)
                (sessionHelper as NavController).popBackStack()
            }
            // Opcode 19 sends the command, then opens the expanded I9 card for the same id with
            // NavOptionsSetup(5).
            19 -> {
                val robot: Appliance = state as RobotI9
                val id = robot.id
                val command = (payload as CommandState).value
                val text = command ?: ""
                (handler as Dispatcher).dispatch(SendCommandAction(id, text, ActionCallback(18)))
                val route = "appliance_card_expanded/rvcI9ExpandedViewRoute/" + robot.id
                (sessionHelper as NavController).navigate(route, NavOptionsSetup(5))
            }
            // Opcode 20: a liquid change selects the appliance before opening the left or right
            // Pelrovo screen. The five cleaning types open the care pager guide named after the
            // CareGuide, and any other type does nothing.
            20 -> {
                val careNavigation = state as CareNavigation
                val type = careNavigation.type
                val dispatcher = handler as Dispatcher
                val careState = payload as CareScreenState
                val navController = sessionHelper as NavController
                when (type) {
                    CareNavigationType.CHANGE_LIQUID_RIGHT -> {
                        dispatcher.dispatch(SelectApplianceAction(careState.applianceId))
                        navController.navigate("ToPelrovoChangeLiquidScreen/RIGHT")
                    }
                    CareNavigationType.CHANGE_LIQUID_LEFT -> {
                        dispatcher.dispatch(SelectApplianceAction(careState.applianceId))
                        navController.navigate("ToPelrovoChangeLiquidScreen/LEFT")
                    }
                    CareNavigationType.CLEAN_HEAT_EXCHANGE_AREA,
                    CareNavigationType.CLEAN_DRAIN_FILTER,
                    CareNavigationType.CLEAN_SECONDARY_FLUFF_FILTER,
                    CareNavigationType.DW_CLEAN_FILTER,
                    CareNavigationType.DW_CLEAN_SPRAY_ARMS -> {
                        // This inner mapping covers only the five outer cases, so the null branch
                        // is not taken from here.
                        val guide = when (type) {
                            CareNavigationType.CLEAN_HEAT_EXCHANGE_AREA -> CareGuide.CLEAN_THE_CONDENSER
                            CareNavigationType.CLEAN_DRAIN_FILTER -> CareGuide.CLEAN_THE_DRAIN_FILTER
                            CareNavigationType.CLEAN_SECONDARY_FLUFF_FILTER -> CareGuide.CLEAN_SECONDARY_FLUFF_FILTER
                            CareNavigationType.DW_CLEAN_FILTER -> CareGuide.DW_CLEAN_THE_DRAIN_FILTER
                            CareNavigationType.DW_CLEAN_SPRAY_ARMS -> CareGuide.DW_CLEAN_SPRAY_ARMS
                            else -> null
                        }
                        if (guide != null) {
                            navController.navigate(Route.CarePagerGuideView.toString() + "/" + guide.name)
                        }
                    }
                    else -> {}
                }
            }
            // Opcode 21: only the three hood notification keys map to a filter type, and any other
            // or null key ends the branch with no navigation.
            21 -> {
                val notificationKey = handler as String?
                val filterType = when (notificationKey) {
                    "notification_hd_clean_filter" -> HoodFilterType.GREASE
                    "notification_hd_charcoal_clean_filter" -> HoodFilterType.ODOR
                    "notification_hd_tvoc_clean_filter" -> HoodFilterType.AUTO_SENSE
                    else -> null
                }
                if (filterType != null) {
                    // A null filter status is treated as UNAVAILABLE before it is passed to
                    // shouldRegenerate.
                    val status = state as HoodFilterStatus?
                    val filterStatus = status ?: HoodFilterStatus.UNAVAILABLE
                    // When regeneration is needed, the route always names ODOR with
                    // CLEAN_AND_REGENERATE, whatever the mapped type. Otherwise it names the
                    // mapped type with CHANGE_FILTER; for example, the grease key without
                    // regeneration gives "hoodFilterGuideViewRoute/<id>/GREASE/CHANGE_FILTER" when
                    // the enums print their names.
                    val regenerate = HoodFilterType.shouldRegenerate(filterType, filterStatus)
                    val navController = payload as NavController
                    val applianceId = sessionHelper as String?
                    if (regenerate) {
                        navController.navigate(
                            "hoodFilterGuideViewRoute/" + applianceId + "/" + HoodFilterType.ODOR + "/" +
                                FilterGuideMode.CLEAN_AND_REGENERATE
                        )
                    } else {
                        navController.navigate(
                            "hoodFilterGuideViewRoute/" + applianceId + "/" + filterType + "/" +
                                FilterGuideMode.CHANGE_FILTER
                        )
                    }
                }
            }
            // Opcode 22 reads the robot from the RobotViewModel state, but the route id comes from
            // the RobotVacuumState in sessionHelper.
            22 -> {
                val robot = (handler as RobotViewModel).state as RobotVacuumState
                // Four maps are required, or five for WellbeingGordias. Null maps count as zero.
                // Example: a regular robot with 3 maps sets the flag to false and opens the first
                // cleaning route; one with 4 maps sets it to true and stays.
                var requiredMaps = 4
                when (robot.type) {
                    ApplianceType.WellbeingGordias -> requiredMaps = 5
                    else -> {}
                }
                val maps = robot.mapInfo?.maps
                val size = (maps ?: emptyList<Any>()).size
                val hasEnoughMaps = state as MutableState<Boolean>
                if (size >= requiredMaps) {
                    hasEnoughMaps.value = true
                } else {
                    hasEnoughMaps.value = false
                    val route = "rvcFirstCleaningViewRoute/0/0?id=" + (sessionHelper as RobotVacuumState).id
                    (payload as NavController).navigate(route)
                }
            }
            // Opcode 23 works like opcode 10, but the appliance id arrives directly as a non-null
            // String in payload.
            23 -> {
                val selection = state as MapSelection
                val index = selection.index
                if (index != null) {
                    val intValue = index.toInt()
                    val applianceId = payload as String
                    val mapName = selection.name
                    (handler as Dispatcher).dispatch(SelectMapAction(applianceId, intValue, mapName))
                    (sessionHelper as NavController).navigate("sytanixMapDetailedViewRoute/" + applianceId)
                }
            }
            // Opcode 24 does not change the sheet at once. It hands the callback, the request and
            // the change listener to the ActionScheduler inside a SheetTask.
            24 -> {
                val callback = state as () -> Any?
                val request = payload as SheetRequest
                val onSheetChange = sessionHelper as (Any?) -> Any?
                (handler as ActionScheduler).schedule(SheetTask(callback, request, onSheetChange, 28))
            }
            // The value is flipped first and then read. Example: false becomes true and payload
            // gets the handler text; true becomes false and payload gets the sessionHelper text.
            25 -> {
                val toggle = state as MutableState<Boolean>
                toggle.value = !toggle.value
                val text = (if (toggle.value) handler else sessionHelper) as String?
                (payload as MutableState<String?>).value = text
            }
            // Opcode 26 shows the place selector and half-expands the sheet before any permission
            // check.
            26 -> {
                (handler as (Any?) -> Any?).invoke(PlacePickerScreen.PlaceSelector)
                (state as (Any?) -> Any?).invoke(SheetRequest(SheetValue.HalfExpanded, true))
                val permission = payload as LocationPermissionState
                // The location permission is requested only when it has not been requested yet,
                // location services are on and no rationale has to be shown.
                if (!(permission.requested.value as Boolean) &&
                    LocationServices.isEnabled(sessionHelper as Context) &&
                    !permission.shouldShowRationale()
                ) {
                    permission.launchRequest()
                }
            }
            27 -> {
                (sessionHelper as FocusManager).clearFocus(false)
                (state as MutableState<Boolean>).value = true
                val query = (payload as MutableState<String?>).value
                (handler as Dispatcher).dispatch(SearchAction(query))
            }
            // Opcode 28 passes the cavity from the oven screen state, with the oven, dispatcher
            // and NavController, to OvenActions.open.
            28 -> {
                val cavity = (state as OvenScreenState).cavity
                val oven = payload as Oven
                OvenActions.open(cavity, handler as Dispatcher, oven, sessionHelper as NavController)
            }
            else -> {
                // Any opcode outside 0 to 28 reaches this branch, so a wrong opcode ends up
                // casting handler to HobState.
                val hob = handler as HobState
                when (hob.popup) {
                    HobPopup.STOP_ZONE_ALARM -> {
                        val command = HobCommand.STOP_ALARM
                        val viewModel = state as HobViewModel
                        // HobCommandTask is cast to a suspend block and launched in the view
                        // model's scope, so the stop-alarm command runs asynchronously and follows
                        // that scope's lifetime.
                        viewModel.viewModelScope.launch(block = HobCommandTask(command, viewModel, null) as suspend CoroutineScope.() -> Unit)
                    }
                    HobPopup.CHILD_LOCK_GUIDE -> {
                        // The child lock guide opens only when an appliance id is present. Popups
                        // other than the two listed are ignored.
                        val applianceId = payload as String?
                        if (applianceId != null) {
                            (sessionHelper as NavController).navigate("renleRixGuideViewRoute/" + applianceId)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
