/*
 * Bundles many screen event handlers into one zero-argument function object, so a single class can
 * serve as an onClick or onBack lambda. Each instance holds three captured values plus an id;
 * invoke picks the branch for that id, casts the captures to the types that branch expects, and
 * then does one or more of these: dispatches actions to view models, updates Compose state,
 * navigates or logs analytics events. Within a branch the order of steps matters, since state is
 * usually changed or logged before the screen is popped or left. A capture whose class does not
 * match its id fails only when invoked, with a ClassCastException.
 */
package app.dispatch4

import app.account2.SetName
import actions.NavigateBack
import actions.OpenProgramSettings
import actions.OpenRunningProgram
import app.analytics.AnalyticsTracker as Tracker
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.util.Base64
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.appliance13.ApplianceDetails as ApplianceDetails
import appliance.ApplianceScreenState
import auth.resetpassword.ResetPassword
import app.pelrovo.ui2.PelrovoTankSettingsState
import app.pelrovo.ui2.PelrovoViewModel
import app.delivery.fieldvalue.BillingCountry
import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import app.care.actions.CareViewModel
import appliance.oven.CavityPosition
import app.billing.CheckoutAddressViewModel
import connected.ConnectedAppliance
import country.Country
import app.appliance.model.Appliance
import app.analytics.AnalyticsEvent
import app.reader.FavoriteEditViewModel
import app.dispatch4.FavoriteSaveRun as FavoriteSaveCoroutine
import feedback.CareFeedback
import filterevents.FilterUpdated
import filters.FilterItem
import filters.HobFilterState
import app.control.SaveViewModel
import hood.FilterGuideMode
import helpers.addProperties
import helpers.connectedAppliance
import app.help.HelpAction
import app.help.OvenCavityHeroViewState
import app.help.OvenExpandedHeroViewState
import hood.HoodFilterState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import library.FoodLibraryItem
import maps.MapsListState
import garnoria.GarnoRiaUrlViewState
import app.navigation15.RecipeOptimizerViewModel
import optimizersettings.RecipeOptimizerSettingsViewModel
import optimizersettings.RecipeOptimizerSettingsViewState
import app.appliance21.EmitRequestCoroutine
import app.appliance21.OvenViewModel
import app.appliance21.TurnOffCoroutine
import app.payment.ui.SharedPaymentsState
import payments.SharedPaymentsViewModel
import app.permissions.PermissionFlow
import pickers.TimeSetListener
import app.payment.ui.PaymentErrorState
import prefill.PrefillData
import programs.ProgramSelection
import promotions.PromotionSource
import region.SaveRegion
import scope.ApplicationScope
import app.verifyemail.SignOutEvent
import app.state.SettingsState
import setup.continueSetup
import app.care.debugmenu.AppState
import survey.SurveyTracker
import app.api.TextKey
import time.TimeValue
import tracking.ApplianceTracking
import tracking.PaymentEvents
import util.addAppliance
import util.buildScreenRoute
import app.util.currentInstant
import navigation.navigateTo
import util.openExpandedView
import util.setLabel
import util.toLocalDateTime
import app.actions2.ActionViewModel
import webshop.WebshopLauncher
// The members the cases read of other parts' classes stand in ActionDispatcherMembers.kt, in this package.
import app.dispatch4.activeProgram

// One callback per [id]; the captured values are cast to what the chosen case needs.
class ActionDispatcher(
    val captured2: Any?,
    val captured1: Any?,
    val captured3: Any?,
    val id: Int,
) : () -> Any? {

    /**
     * Puts the view model into the captured1 slot. The two other values go unchanged into
     * captured2 and captured3, and the caller still chooses the id.
     */
    constructor(vm: ActionViewModel, captured2: Any?, captured3: Any?, id: Int)
        : this(captured2 = captured2, captured1 = vm, captured3 = captured3, id = id)

    /**
     * Fixes the id to 21. The string state goes to captured1, seekState to captured2 and
     * bookmarkState to captured3, which are exactly the slots that branch clears.
     */
    constructor(bookmarkState: MutableState<Boolean>, seekState: MutableState<Boolean>,
                actionVm: MutableState<String>)
        : this(captured2 = seekState, captured1 = actionVm, captured3 = bookmarkState, id = 21)

    /**
     * The casts to generic types such as MutableState<Boolean> or function types check only the
     * erased class, so a wrong type argument surfaces later where the value is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Ids 0 to 28 have their own branches. Every other id, negative ones included, falls to
        // the hood filter route in else.
        when (id) {
            0 -> {
                // With unsaved changes it only raises the flag and does not navigate back;
                // NavigateBack is dispatched only when nothing is pending.
                if ((captured2 as ApplianceScreenState).hasUnsavedChanges()) {
                    (captured3 as MutableState<Boolean>).value = true
                } else {
                    (captured1 as ActionViewModel).dispatch(NavigateBack)
                }
            }
            1 -> {
                // A non-null active program means one is already running, so the running-program
                // screen opens instead of the settings screen.
                val program = (captured2 as ApplianceDetails).activeProgram
                val vm = captured1 as ActionViewModel
                val selection = captured3 as ProgramSelection
                if (program == null) {
                    vm.store.onAction(
                        OpenProgramSettings(selection.id, selection.kind, selection.options, selection.settings, true)
                    )
                } else {
                    // The argument order here is kind then id, the reverse of the
                    // OpenProgramSettings call above.
                    vm.store.onAction(OpenRunningProgram(selection.kind, selection.id))
                }
            }
            // The captured callback runs first, so the item press still takes effect even if
            // building or sending the event fails.
            2 -> {
                (captured2 as () -> Any?).invoke()
                val itemName = (captured3 as FoodLibraryItem).name
                val params = mapOf(
                    "screen_name" to "Guides.FoodLibrary.Main",
                    "screen_class" to "Guides.FoodLibrary.Main",
                    "FOOD_LIBRARY_ITEM_NAME" to itemName,
                )
                val event = AnalyticsEvent(4, "Guides_FoodLibrary_ItemPressed", params)
                (captured1 as Tracker).track(event)
            }
            // The promo code in captured2 is opened in the webshop before the event is logged. The
            // survey tracker supplies both the extra properties and the tracker that sends the
            // event.
            3 -> {
                val code = captured2 as String
                (captured1 as WebshopLauncher).open(code, PromotionSource.APFilterLifetimeDiscountWebshop)
                val survey = captured3 as SurveyTracker
                val properties = survey.surveyProperties()
                val event = AnalyticsEvent(6, "BelnoRia_Filter_Open_WebShop", null)
                // The survey properties are merged into the event before track, so the logged
                // event carries them.
                addProperties(event, properties)
                survey.tracker.track(event)
            }
            4 -> {
                // Unlike branch 3, the code comes from captured1 and is passed to the captured
                // callback rather than to the webshop.
                val code = captured1 as String
                (captured2 as (String) -> Any?).invoke(code)
                val survey = captured3 as SurveyTracker
                val properties = survey.surveyProperties()
                val event = AnalyticsEvent(6, "BelnoRia_Filter_Copy_Code", null)
                addProperties(event, properties)
                survey.tracker.track(event)
            }
            // Same call as branch 16. The context, view model and result launcher go to
            // PermissionFlow in that order.
            5 -> {
                PermissionFlow.request(
                    captured2 as Context,
                    captured1 as ActionViewModel,
                    captured3 as ActivityResultLauncher<*>
                )
            }
            // The text key is handed over first, so the sheet content is set before the sheet is
            // expanded.
            6 -> {
                (captured2 as (TextKey) -> Any?).invoke(captured1 as TextKey)
                (captured3 as (ModalBottomSheetState) -> Any?).invoke(
                    ModalBottomSheetState(SheetState.Expanded, false)
                )
            }
            7 -> {
                val countryCode = (captured3 as Country).countryCode
                val checkoutVm = captured1 as CheckoutAddressViewModel
                val billingCountry = checkoutVm.addressRepository.getCountry(countryCode)
                // The country, which may be null, is serialized as JSON, turned into UTF-8 bytes,
                // then Base64-encoded with the URL-safe alphabet and no line breaks. For example,
                // a missing country serializes to the 4 bytes of null, which encode to 8
                // characters including two padding signs. Any exception during this yields null,
                // and that null is what the callback receives.
                val encoded: String? = try {
                    val bytes = Json.encodeToString(BillingCountry.serializer().nullable, billingCountry)
                        .toByteArray(Charsets.UTF_8)
                    Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
                } catch (e: Exception) {
                    null
                }
                (captured2 as (String?) -> Any?).invoke(encoded)
            }
            // The keyboard is hidden only if a controller was captured. Country and region are
            // read from the store's current state and saved before continueSetup runs with the nav
            // host controller.
            8 -> {
                (captured2 as SoftwareKeyboardController?)?.hide()
                val vm = captured1 as ActionViewModel
                val settings = vm.store.currentState() as SettingsState
                val country = settings.profile().country
                val region = settings.preferences().region
                vm.dispatch(SaveRegion(country, region))
                continueSetup(vm, captured3 as NavHostController)
            }
            // The branch does nothing if no cavity state exists for the position or that cavity
            // has no action.
            9 -> {
                val ovenVm = captured2 as OvenViewModel
                val heroState = captured1 as OvenExpandedHeroViewState
                val position = captured3 as CavityPosition
                val cavityState = heroState.cavities[position] as OvenCavityHeroViewState?
                if (cavityState != null) {
                    val action = cavityState.action
                    if (action != null) {
                        if (action == HelpAction.STOP_ALARM) {
                            val stopping = ovenVm.isStoppingAlarm
                            // The flag is set synchronously before the launch, so a second tap
                            // sees it and starts no second turn-off coroutine. Nothing is turned
                            // off while no appliance is active.
                            if (!stopping.value && ovenVm.activeAppliance != null) {
                                stopping.value = true
                                ovenVm.viewModelScope.launch { TurnOffCoroutine(ovenVm, position).run() }
                            }
                        }
                        // The request is emitted for every non-null action, STOP_ALARM included,
                        // in its own coroutine next to any turn-off coroutine.
                        ovenVm.viewModelScope.launch { EmitRequestCoroutine(ovenVm, action, position).run() }
                    }
                }
            }
            10 -> {
                // The name is read from the state at tap time, dispatched as SetName, and only
                // then does the next-step callback run.
                val name = (captured3 as MutableState<String>).value
                val vm = captured1 as ActionViewModel
                val onStepNext = captured2 as () -> Any?
                vm.dispatch(SetName(name))
                onStepNext.invoke()
            }
            11 -> {
                val context = captured2 as Context
                val is24HourFormat = DateFormat.is24HourFormat(context)
                // The picker starts at the current local time unless a time was captured. For
                // example, a captured 07:30 opens at hour 7, minute 30 whatever the clock says.
                // The 24-hour choice follows the system setting.
                val now = toLocalDateTime(currentInstant()).dateTime
                var hour = now.hour
                var minute = now.minute
                val initialTime = captured1 as TimeValue?
                if (initialTime != null) {
                    hour = initialTime.time.hour
                    minute = initialTime.time.minute
                }
                // The captured callback is wrapped so it receives the picked time as a TimeValue.
                val listener = TimeSetListener(captured3 as (TimeValue) -> Unit)
                TimePickerDialog(context, 2131886522, listener, hour, minute, is24HourFormat).show()
            }
            // This is the only branch that returns buildScreenRoute's result instead of Unit.
            12 -> return buildScreenRoute(captured2 as String, captured1 as String, captured3 as String)
            13 -> {
                val vm = captured1 as ActionViewModel
                val store = vm.store
                // The selected appliance is read from the current AppState. Without one, the code
                // skips straight to the logging below.
                val selected = (store.currentState() as AppState).selectedAppliance()
                if (selected != null) {
                    val expandedView = selected.features().expandedView()
                    if (expandedView.isEnabled) {
                        openExpandedView(expandedView.destination, vm, selected, captured2 as NavController)
                        return Unit
                    }
                }
                // Runs only when the expanded view did not open, so this event is logged only when
                // the view was not enabled and shown.
                val connected = connectedAppliance(store.currentState() as AppState)
                if (connected != null) {
                    val modelName = connected.info()?.model()?.name()
                    // The event name and label are the same string: the prefix plus the model
                    // name, or the bare prefix when info, model or name is null. A model named X1
                    // gives Remote_ExpandedView_Disabled_X1.
                    val event = AnalyticsEvent(6, "Remote_ExpandedView_Disabled_" + (modelName ?: ""), null)
                    setLabel(event, "Remote_ExpandedView_Disabled_" + (connected.info()?.model()?.name() ?: ""))
                    addAppliance(event, connected)
                    (captured3 as Tracker).track(event)
                }
            }
            14 -> {
                val appliance = captured1 as Appliance
                // The safe cast passes null to ApplianceTracking when the appliance is not a
                // ConnectedAppliance, and the event is still logged.
                val tracking = ApplianceTracking(appliance as? ConnectedAppliance)
                val event = AnalyticsEvent(6, "Remote_ExpandedView_DryingTimeOpened", null)
                setLabel(event, tracking.label)
                addAppliance(event, tracking.appliance)
                (captured2 as Tracker).track(event)
                (captured3 as NavController).navigate("toDorreVoScreen")
            }
            15 -> {
                // While the error is shown, back only hides it by copying the current state with
                // the flag cleared; only a later back press pops the screen.
                if ((captured2 as GarnoRiaUrlViewState).isErrorVisible) {
                    val vm = captured1 as RecipeOptimizerViewModel
                    vm.uiState.value = vm.currentState().copy(isErrorVisible = false)
                } else {
                    (captured3 as NavController).popBackStack()
                }
            }
            16 -> {
                PermissionFlow.request(
                    captured2 as Context,
                    captured1 as ActionViewModel,
                    captured3 as ActivityResultLauncher<*>
                )
            }
            // Feedback is submitted before the screen is popped.
            17 -> {
                (captured2 as CareViewModel).submitFeedback(captured1 as CareFeedback)
                (captured3 as NavController).popBackStack()
            }
            18 -> {
                val onSaved = captured1 as (Any?) -> Unit
                val favoriteVm = captured3 as FavoriteEditViewModel
                (captured2 as ApplicationScope).launch { FavoriteSaveCoroutine(onSaved, favoriteVm).run() }
            }
            19 -> {
                val vm = captured2 as SaveViewModel
                val filterId = captured1 as String
                val cache = vm.filterRepository.cache
                // The filter is marked visited even when it is not in the cache.
                cache.visitedFilters.markVisited(filterId)
                val filter = cache.filtersById[filterId] as FilterItem?
                if (filter != null) {
                    // A copy with isUnsaved cleared is published, and only for a cached filter.
                    // The pop below happens in every case.
                    cache.events.publish(FilterUpdated(filter.copy(isUnsaved = false)))
                }
                (captured3 as NavController).popBackStack()
            }
            20 -> {
                // The value is read when tapped, dispatched as ResetPassword, and then focus is
                // cleared.
                val value = (captured3 as MutableState<String>).value
                (captured1 as ActionViewModel).dispatch(ResetPassword(value))
                (captured2 as FocusManager).clearFocus()
            }
            21 -> {
                (captured1 as MutableState<String>).value = ""
                (captured3 as MutableState<Boolean>).value = false
                (captured2 as MutableState<Boolean>).value = false
            }
            22 -> {
                (captured1 as ActionViewModel).dispatch(SignOutEvent)
                (captured2 as FocusManager).clearFocus()
                (captured3 as NavController).popBackStack()
            }
            // For example, a captured id h1 and a filter named grease give the route
            // hobFilterGuideViewRoute/h1/grease.
            23 -> {
                val filterName = (captured3 as HobFilterState).name
                val route = "hobFilterGuideViewRoute/" + (captured1 as String) + "/" + filterName
                (captured2 as NavController).navigate(route)
            }
            24 -> {
                // This mirrors branch 15: a visible dialog is dismissed first, and only when none
                // is shown does back pop the screen.
                if ((captured2 as RecipeOptimizerSettingsViewState).isDialogVisible) {
                    val vm = captured1 as RecipeOptimizerSettingsViewModel
                    vm.uiState.value = vm.currentState().copy(isDialogVisible = false)
                } else {
                    (captured3 as NavController).popBackStack()
                }
            }
            25 -> {
                (captured2 as SnackbarHostState).currentSnackbarData?.dismiss()
                val route = "rvcMapsListViewRoute/" + (captured3 as MapsListState).appliance.id()
                (captured1 as NavController).navigateTo(route)
            }
            26 -> {
                // Toggles the flag and fills the field only when it was off before.
                val toggled = captured2 as Ref.BooleanRef
                // If the flag is off, it turns on and the field gets the prefill text, or an empty
                // string when that text is null. If it is on, it turns off and the field is set to
                // an empty string.
                val wasOn = toggled.element
                toggled.element = !wasOn
                var text = ""
                if (!wasOn) {
                    val prefill = (captured1 as PrefillData).text
                    if (prefill != null) {
                        text = prefill
                    }
                }
                (captured3 as MutableState<String>).value = text
            }
            27 -> {
                // When the tank state has changes only the flag is raised; save is called only
                // when it reports none.
                if ((captured2 as PelrovoTankSettingsState).tankState.hasChanges) {
                    (captured3 as MutableState<Boolean>).value = true
                } else {
                    (captured1 as PelrovoViewModel).save()
                }
            }
            28 -> {
                (captured2 as SharedPaymentsViewModel).errorState.update { SharedPaymentsState(null, null, null) }
                val event = PaymentEvents.RETRY.event
                (captured1 as PaymentErrorState).tracker.track(event)
                (captured3 as (ModalBottomSheetState) -> Any?).invoke(
                    ModalBottomSheetState(SheetState.Expanded, false)
                )
            }
            else -> {
                // The route has three segments after the prefix: the captured id, the filter type
                // and the CHANGE_FILTER mode.
                val hoodFilter = captured3 as HoodFilterState
                val route = "hoodFilterGuideViewRoute/" + (captured1 as String) + "/" +
                    hoodFilter.filterType + "/" + FilterGuideMode.CHANGE_FILTER
                (captured2 as NavController).navigate(route)
            }
        }
        // Every branch except 12 reaches this point, or returns Unit early as in branch 13.
        return Unit
    }
}
