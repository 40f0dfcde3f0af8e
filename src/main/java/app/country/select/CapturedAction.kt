/*
 * Bundles many different click callbacks into one invokable object: the constructor stores up to
 * five untyped captured values plus an integer kind, and invoke switches on that kind to decide
 * how to cast and use them. Most branches turn the click into actions sent through an
 * ActionDispatcher, navigation on a NavController, writes to Compose MutableState holders, or
 * tracking events. Several constructor overloads differ only in parameter order or declared types,
 * which lets callers fill the same slots from different positions; some of them fix the kind
 * themselves. Nothing is checked at construction, so a value of the wrong type for the chosen kind
 * fails with a ClassCastException only when the action is invoked.
 */
package app.country.select

import account.ContactViewState
import actions.ActionDispatcher
import analytics.FaqOpened
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import appliance.ActionKind
import appliance.ApplianceFeature
import appliance.ApplianceState
import appliance.Availability
import appliance.ButtonAction
import appliance.EducationItem
import appliance.FilterInfo
import appliance.FilterState
import appliance.FilterStatus
import appliance.FunctionAction
import appliance.HistorySource
import appliance.ModeState
import appliance.OptionGroup
import appliance.RecallType
import appliance.SelectionValue
import badges.BadgeType
import commands.ApplianceSelection
import commands.OpenSupport
import commands.ShowConnectionHelp
import common.navigateBackTo
import common.submitCredentials
import config.EducationConfig
import contact.CountrySelected
import contact.PhoneNumberChanged
import control.ControlHandler
import controls.DropdownControl
import controls.SliderControl
import controls.SwitchControl
import settings.OnOffState as SwitchState
import app.connectivity2.CacheManager as CacheStore
import core.CountryProvider
import localization.Localizer
import app.connectivity2.StorageMode as PersistenceType
import app.analytics.AnalyticsTracker as Tracker
import app.country.Country
import details.ApplianceDetails2 as ApplianceDetails
import app.appliance.model.Appliance
import favorites.FavoritesState
import favorites.FavoritesViewModel2 as FavoritesViewModel
import filters.FilterOptions
import forms.submitForm
import functions.FunctionState
import geofence.CloseLocationSearch
import geofence.GeofenceDetailState
import geofence.GeofenceUpdated
import handlers.CallbackGroup
import app.ui10.CacheHelper.putCached
import helpers.validateInput
import inspiration.SearchSettings
import intents.OptionSelected
import intents.ShowEducation
import intents.ShowFabMenu
import intents.ShowModeToggle
import intents.ShowRecall
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menus.FabMenuCallback
import modes.ModeHelpCallback
import options.OptionItem2 as OptionItem
import options.OptionType2 as OptionType
import org.koin.core.context.GlobalContext
import overlays.DismissSearch
import preferences.Setting
import repository.CountryRepository
import routines.GeofenceChanged
import rows.ApplianceRow
import rows.DrainPart
import rows.RowAction
import screens.ApplianceUiState
import screens.HistoryTracker
import search.SearchSubmitted
import service.openCustomerService
import settings.SettingsHandler
import shop.OpenShop
import shop.ShopSource
import sorting.OrderComparator
import sources.ChangeSource
import stepper.StepperConfig
import strings.pluralKey
import support.CustomerService
import tracking.TrackingEvent
import tracking.attachAppliance
import tracking.routeSegment
import app.tracking.setScreenName
import validation.NameHint
import appliance.config.ValidationResult
import widgets.CustomAction
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * Click handler whose behaviour is selected by [kind]; the captured values are
 * interpreted differently for each kind.
 */
@Suppress("UNCHECKED_CAST")
class CapturedAction : () -> Unit {
    /**
     * Branch selector read by invoke; each of the values 0 through 22 has its own branch, and
     * every other value falls through to the switch-control branch at the end.
     */
    @JvmField
    val kind: Int

    /**
     * The five slots primary, secondary, handler, state and extra hold whatever the chosen branch
     * expects, so their names fix no role: kind 11 keeps a NavController in handler, while kind 2
     * keeps an OptionItem there.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val handler: Any?

    @JvmField
    val state: Any?

    @JvmField
    val extra: Any?

    constructor(kind: Int, handler: ActionDispatcher?, primary: Any?, secondary: Any?, state: Any?, extra: Any?) {
        // Stores the arguments as given, with the kind supplied by the caller, so this overload
        // can serve any branch whose values fit its parameter types.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.handler = handler
        this.state = state
        this.extra = extra
    }

    /**
     * Fixes kind 1, placing the appliance in handler, the two flag states in state and extra, the
     * settings handler in primary and the favorites view model in secondary, where branch 1 casts
     * them.
     */
    constructor(
        handler: Appliance?,
        state: MutableState<*>?,
        extra: MutableState<*>?,
        primary: SettingsHandler?,
        secondary: FavoritesViewModel?,
    ) {
        this.kind = 1
        this.handler = handler
        this.state = state
        this.extra = extra
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Target of the view-model constructor below; the FocusManager goes to secondary and extra
     * receives the NavController, matching the casts in branch 18.
     */
    constructor(primary: Any?, handler: ActionDispatcher?, secondary: androidx.compose.ui.focus.FocusManager?, extra: Any?, state: MutableState<*>?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.handler = handler
        this.secondary = secondary
        this.extra = extra
        this.state = state
    }

    /** The form's submit (kind 18) from a screen holding the store's view model: its actions go to [app.actions2.ActionViewModel.dispatch]. */
    constructor(primary: CoroutineScope?, handler: app.actions2.ActionViewModel, secondary: androidx.compose.ui.focus.FocusManager?, extra: NavController?, state: MutableState<*>?, kind: Int) :
        this(primary, ActionDispatcher { handler.dispatch(it) }, secondary, extra, state, kind)

    /**
     * Differs from the previous overload by taking state fourth and extra fifth, so the declared
     * types and argument order at the call site pick between them.
     */
    constructor(primary: Any?, handler: ActionDispatcher?, secondary: Any?, state: MutableState<*>?, extra: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.handler = handler
        this.secondary = secondary
        this.state = state
        this.extra = extra
    }

    /**
     * Fully untyped overload: every argument is stored unchecked, with handler first and kind
     * last.
     */
    constructor(handler: Any?, primary: Any?, secondary: Any?, state: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.handler = handler
        this.primary = primary
        this.secondary = secondary
        this.state = state
        this.extra = extra
    }

    /**
     * Same untyped slots as the overload above, but state is typed as MutableState and comes
     * fifth, which gives this overload a distinct signature.
     */
    constructor(handler: Any?, primary: Any?, secondary: Any?, extra: Any?, state: MutableState<*>?, kind: Int) {
        this.kind = kind
        this.handler = handler
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
        this.state = state
    }

    /**
     * Takes three MutableState holders, as needed by branches such as 17, which writes to state,
     * extra and secondary.
     */
    constructor(
        handler: Any?,
        primary: Any?,
        state: MutableState<*>?,
        extra: MutableState<*>?,
        secondary: MutableState<*>?,
        kind: Int,
    ) {
        this.kind = kind
        this.handler = handler
        this.primary = primary
        this.state = state
        this.extra = extra
        this.secondary = secondary
    }

    /**
     * Puts the MutableState second and stores it in state; the other slots stay untyped.
     */
    constructor(handler: Any?, state: MutableState<*>?, primary: Any?, secondary: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.handler = handler
        this.state = state
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    /**
     * Fixes kind 15, placing the geofence detail state, the NavController, the flag state, the
     * dispatcher and the name text state where branch 15 reads them.
     */
    constructor(
        primary: GeofenceDetailState?,
        secondary: NavController?,
        state: MutableState<*>?,
        handler: ActionDispatcher?,
        extra: MutableState<*>?,
    ) {
        this.kind = 15
        this.primary = primary
        this.secondary = secondary
        this.state = state
        this.handler = handler
        this.extra = extra
    }

    /**
     * Fixes kind 7: secondary holds an optional custom action that overrides everything, state
     * holds the filter state whose status chooses the action, extra holds the reset callback and
     * primary holds the string passed to OpenShop.
     */
    constructor(
        secondary: CustomAction?,
        state: FilterState?,
        handler: ActionDispatcher?,
        extra: (() -> Unit)?,
        primary: String?,
    ) {
        this.kind = 7
        this.secondary = secondary
        this.state = state
        this.handler = handler
        this.extra = extra
        this.primary = primary
    }

    /**
     * Typed overload with a CustomAction in primary; branches 3, 8, 10 and 12 run that action and
     * ignore the other slots whenever primary is non-null.
     */
    constructor(
        primary: CustomAction?,
        secondary: ApplianceFeature?,
        state: (() -> Unit)?,
        extra: Enum<*>?,
        handler: ActionDispatcher?,
        kind: Int,
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.state = state
        this.extra = extra
        this.handler = handler
    }

    /**
     * Fixes kind 4, which needs a CoroutineScope because opening customer service runs inside
     * launch.
     */
    constructor(
        primary: CoroutineScope?,
        secondary: Context?,
        extra: CustomerService?,
        handler: ActionDispatcher?,
        state: MutableState<*>?,
    ) {
        this.kind = 4
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
        this.handler = handler
        this.state = state
    }

    /**
     * Runs on each click and casts only the slots its branch uses; a slot cast to a non-null type
     * throws if it is null, so only slots cast with a nullable type, such as an optional
     * CustomAction, may be left empty.
     */
    override fun invoke() {
        when (kind) {
            // Reads the selection at click time, so OptionSelected carries the current value, and
            // it is dispatched before DismissSearch.
            0 -> {
                val selection = (state as MutableState<SelectionValue>).value
                val onClear = StateUpdater(1, extra as MutableState<*>)
                val selected = OptionSelected(primary as String, secondary as OptionGroup, selection, onClear)
                val dispatcher = handler as ActionDispatcher
                dispatcher.dispatch(selected)
                dispatcher.dispatch(DismissSearch)
            }

            // Both flags are set to true even when the appliance is null; ApplianceSelection is
            // sent only for a non-null appliance, with the programs read from the favorites view
            // model's current state.
            1 -> {
                (state as MutableState<Boolean>).value = true
                (extra as MutableState<Boolean>).value = true
                val appliance = handler as Appliance?
                if (appliance != null) {
                    val applianceId = appliance.id
                    // The cast throws if the view model's state value is not a FavoritesState.
                    val programs = ((secondary as FavoritesViewModel).state().value as FavoritesState).programs
                    val settings = primary as SettingsHandler
                    settings.onEvent(ApplianceSelection(applianceId, programs))
                }
            }

            // Enable and Disable call the two plain callbacks directly; every other option type
            // asks the settings handler for an action, passing extra as its callback, and invokes
            // the returned function at once.
            2 -> {
                val type = (handler as OptionItem).type
                when (type) {
                    OptionType.Enable -> (primary as () -> Unit)()
                    OptionType.Disable -> (secondary as () -> Unit)()
                    else -> (state as SettingsHandler).actionFor(type, extra as (Any?) -> Unit)()
                }
            }

            // A non-null custom action replaces the row's own behaviour entirely; otherwise the
            // row's action decides, and a null row or RowAction.None does nothing.
            3 -> {
                val custom = primary as CustomAction?
                if (custom != null) {
                    custom.onClick()
                } else {
                    when ((secondary as ApplianceRow?)?.action) {
                        null, RowAction.None -> Unit
                        RowAction.Connect -> (handler as ActionDispatcher).dispatch(ShowConnectionHelp)
                        // Navigation happens only when the details carry drain info; the route
                        // joins the details id and the water-tank id, e.g. id 42 and part id 7
                        // give acDrainInfoDetailsView/42/7.
                        RowAction.DrainInfo -> {
                            val details = state as ApplianceDetails
                            val drainInfo = details.drainInfo
                            if (drainInfo != null) {
                                NavController.s(
                                    extra as NavController,
                                    "acDrainInfoDetailsView/${details.id}/${drainInfo.idFor(DrainPart.WaterTank)}",
                                    null,
                                    6,
                                )
                            }
                        }

                        // FaqOpened is dispatched first, then the NavController moves to
                        // faqViewRoute.
                        RowAction.Faq -> {
                            (handler as ActionDispatcher).dispatch(FaqOpened())
                            (extra as NavController).navigate("faqViewRoute", null, null)
                        }

                        RowAction.Support -> {
                            // state must hold the ApplianceDetails here as well, because
                            // OpenSupport carries its id.
                            val details = state as ApplianceDetails
                            (handler as ActionDispatcher).dispatch(OpenSupport(details.id))
                        }
                    }
                }
            }

            // All values are cast before launch, so a wrong type fails on the click itself rather
            // than inside the coroutine; the state holder is passed to openCustomerService as
            // availabilityState.
            4 -> {
                val context = secondary as Context
                val service = extra as CustomerService
                val dispatcher = handler as ActionDispatcher
                val availabilityState = state as MutableState<Boolean>
                (primary as CoroutineScope).launch {
                    openCustomerService(context, service, dispatcher, availabilityState)
                }
            }

            // ShowEducation is dispatched for the item only when education is enabled and the
            // badge is Particle; every other combination pops the back stack instead.
            5 -> {
                if ((primary as EducationConfig).enabled) {
                    if (secondary as BadgeType == BadgeType.Particle) {
                        val itemId = (state as EducationItem).id
                        (handler as ActionDispatcher).dispatch(ShowEducation(itemId, CallbackGroup(18)))
                    } else {
                        (extra as NavController).popBackStack()
                    }
                } else {
                    (extra as NavController).popBackStack()
                }
            }

            6 -> {
                val modeState = secondary as ModeState
                // isIdle is true for Off or DelayedStart and isOn only for On, so any other mode
                // state gives false for both; e.g. Off gives isIdle true and isOn false.
                val isIdle = listOf(ModeState.Off, ModeState.DelayedStart).contains(modeState)
                val isOn = modeState == ModeState.On
                val onHelp = ModeHelpCallback(extra as (Any?) -> Unit, state as MutableState<*>, 0)
                (handler as ActionDispatcher).dispatch(ShowModeToggle(primary as String, isIdle, isOn, onHelp))
            }

            // OrderFilter opens the shop with the string in primary, Recalled shows the recall,
            // Disconnected shows connection help and Reset calls extra; any other status, or a
            // null filter state, does nothing.
            7 -> {
                val custom = secondary as CustomAction?
                if (custom != null) {
                    custom.onClick()
                } else {
                    when ((state as FilterState?)?.status) {
                        FilterStatus.OrderFilter ->
                            (handler as ActionDispatcher).dispatch(OpenShop(primary as String, ShopSource.FilterWebshop))

                        FilterStatus.Recalled ->
                            (handler as ActionDispatcher).dispatch(ShowRecall(RecallType.RECALLED_FUJI_TW))

                        FilterStatus.Disconnected -> (handler as ActionDispatcher).dispatch(ShowConnectionHelp)
                        FilterStatus.Reset -> (extra as () -> Unit)()
                        else -> Unit
                    }
                }
            }

            // Makes the same choice as kind 7 without a Recalled case; here the shop URL comes
            // from the FilterInfo in extra, and the reset callback is kept in state.
            8 -> {
                val custom = primary as CustomAction?
                if (custom != null) {
                    custom.onClick()
                } else {
                    when ((secondary as FilterState?)?.status) {
                        FilterStatus.OrderFilter ->
                            (handler as ActionDispatcher).dispatch(
                                OpenShop((extra as FilterInfo).shopUrl, ShopSource.FilterWebshop),
                            )

                        FilterStatus.Disconnected -> (handler as ActionDispatcher).dispatch(ShowConnectionHelp)
                        FilterStatus.Reset -> (state as () -> Unit)()
                        else -> Unit
                    }
                }
            }

            // Derives the selected country and the local number from the contact's phone number,
            // then returns to the contact information screen.
            9 -> {
                val viewState = state as MutableState<ContactViewState>
                val number = viewState.value.contact.phone.number()
                val countries = (primary as CountryRepository).countries()
                val dispatcher = handler as ActionDispatcher
                // With no number entered, the country code comes from the phone's country or,
                // failing that, the provider's default; first throws NoSuchElementException if no
                // country's isoCode matches it, compared case-insensitively.
                if (number.isEmpty()) {
                    val countryCode = viewState.value.contact.phone.country?.code
                        ?: (extra as CountryProvider).defaultCountryCode()
                    val country = countries.first {
                        it.isoCode.equals(countryCode.uppercase(Locale.ROOT), ignoreCase = true)
                    }
                    dispatcher.dispatch(CountrySelected(country))
                    dispatcher.dispatch(PhoneNumberChanged(""))
                } else {
                    // When a country is found it is selected and its dial code is removed, e.g.
                    // "+49 1512" with dial code "+49" gives "1512"; when none is found, no
                    // CountrySelected is sent and the number is only trimmed.
                    val country = Country.fromPhoneNumber(number, countries)
                    if (country != null) {
                        dispatcher.dispatch(CountrySelected(country))
                    }
                    val dialCode = country?.dialCode
                    // The dial code is shown separately, so it is stripped from the number.
                    val phoneNumber = if (dialCode != null) {
                        number.removePrefix(dialCode).trim()
                    } else {
                        number.trim()
                    }
                    dispatcher.dispatch(PhoneNumberChanged(phoneNumber))
                }
                // Both paths end here, so the screen is left even when no country matched a
                // non-empty number.
                navigateBackTo(secondary as NavHostController, "accountEditContactInformation")
            }

            // An unavailable function always takes the fallback; otherwise Connect shows
            // connection help, Info takes the same fallback, and a null or other action kind does
            // nothing.
            10 -> {
                val custom = primary as CustomAction?
                if (custom != null) {
                    custom.onClick()
                } else {
                    val fallback = state as () -> Unit
                    if ((secondary as FunctionState).availability == Availability.Unavailable) {
                        fallback()
                    } else {
                        when ((extra as FunctionAction?)?.kind()) {
                            ActionKind.Connect -> (handler as ActionDispatcher).dispatch(ShowConnectionHelp)
                            ActionKind.Info -> fallback()
                            else -> Unit
                        }
                    }
                }
            }

            11 -> {
                // Navigation runs before tracking, so the details event is tracked after the route
                // is opened; the route joins the segment derived from the history source's
                // appliance id with the item id.
                val segment = routeSegment((primary as HistorySource).applianceId())
                val item = secondary as ApplianceState
                (handler as NavController).navigate("rvcI9HistoryDetailedView/$segment/${item.id}", null, null)
                val event = (extra as HistoryTracker).detailsEvent()
                (state as Tracker).track(event)
            }

            // Same decision as kind 10, but availability comes from an ApplianceState and the
            // action kind from a ButtonAction.
            12 -> {
                val custom = primary as CustomAction?
                if (custom != null) {
                    custom.onClick()
                } else {
                    val fallback = state as () -> Unit
                    if ((secondary as ApplianceState).availability == Availability.Unavailable) {
                        fallback()
                    } else {
                        when ((extra as ButtonAction?)?.kind()) {
                            ActionKind.Connect -> (handler as ActionDispatcher).dispatch(ShowConnectionHelp)
                            ActionKind.Info -> fallback()
                            else -> Unit
                        }
                    }
                }
            }

            13 -> {
                val viewModel = handler as FavoritesViewModel
                val favorites = viewModel.state().value as FavoritesState
                val nameState = state as MutableState<String>
                // isCurrentName is checked against the untrimmed text, while saveFavorite receives
                // it trimmed. A match clears the hint and resets the label to the program name
                // held in primary, without saving anything.
                val isCurrentName = favorites.isCurrentName(nameState.value)
                val hintState = extra as MutableState<NameHint>
                val labelState = secondary as MutableState<String>
                if (isCurrentName) {
                    hintState.value = NameHint.NONE
                    labelState.value = (primary as FavoritesState).program.name
                } else {
                    // On a new name the hint becomes NAMING_24CHARS and the label is emptied
                    // before the favorite is saved.
                    hintState.value = NameHint.NAMING_24CHARS
                    labelState.value = ""
                    viewModel.saveFavorite(nameState.value.trim())
                }
            }

            14 -> {
                // The menu callback captures the scope, the state and the filter options, and
                // ShowFabMenu is dispatched with the string held in primary.
                val onClick = FabMenuCallback(
                    secondary as CoroutineScope,
                    state as MutableState<*>,
                    extra as FilterOptions,
                    4,
                )
                (handler as ActionDispatcher).dispatch(ShowFabMenu(primary as String, onClick))
            }

            // The flag is set first, and the pop back to GEOFENCE_DETAIL_ROUTINE_VIEW_ROUTE runs
            // even when there is no geofence; with inclusive false, that destination stays on the
            // stack.
            15 -> {
                (state as MutableState<Boolean>).value = true
                val geofence = (primary as GeofenceDetailState).geofence
                if (geofence != null) {
                    val location = geofence.location
                    // copy keeps every other field, replaces the location's name with the typed
                    // text and sets needNameInput; a null location stays null.
                    val updated = geofence.copy(
                        location = location?.copy(name = (extra as MutableState<String>).value),
                        needNameInput = true,
                    )
                    // The three actions are dispatched only when a geofence exists, in the order
                    // update, close search, then changed.
                    val dispatcher = handler as ActionDispatcher
                    dispatcher.dispatch(GeofenceUpdated(updated))
                    dispatcher.dispatch(CloseLocationSearch)
                    dispatcher.dispatch(GeofenceChanged(updated))
                }
                (secondary as NavController).popBackStack("GEOFENCE_DETAIL_ROUTINE_VIEW_ROUTE", false)
            }

            // Hides the keyboard only if a controller was captured, then submits the current term
            // together with the needNameInput flag and the showInspiration value from the search
            // settings.
            16 -> {
                (primary as androidx.compose.ui.platform.SoftwareKeyboardController?)?.hide()
                val searchTerm = (state as MutableState<String>).value
                val needNameInput = (extra as MutableState<Boolean>).value
                val showInspiration = (secondary as SearchSettings).showInspiration
                (handler as ActionDispatcher).dispatch(SearchSubmitted(searchTerm, needNameInput, showInspiration))
            }

            // Clears the text field and sets the extra flag, then validates empty input; the
            // result goes to primary, and secondary becomes true only for a non-null valid result.
            17 -> {
                (state as MutableState<androidx.compose.ui.text.input.TextFieldValue>).value = androidx.compose.ui.text.input.TextFieldValue("")
                (extra as MutableState<Boolean>).value = true
                val result = validateInput("", "", handler as (Any?) -> Unit)
                (primary as (ValidationResult?) -> Unit)(result)
                (secondary as MutableState<Boolean>).value = result != null && result.isValid
            }

            18 -> {
                val dispatcher = handler as ActionDispatcher
                val formState = state as MutableState<*>
                val focus = secondary as androidx.compose.ui.focus.FocusManager
                val navigation = extra as NavController
                (primary as CoroutineScope).launch {
                    submitForm(dispatcher, focus, navigation, formState)
                }
            }

            19 -> {
                val clientId = primary as String
                // The cache comes from Koin's global context, so Koin must already be started when
                // the click happens.
                val cache = GlobalContext.get().get<CacheStore>()
                // Stores false under authenticatedUserWithOtpCacheKey followed by the client id
                // before submitting, e.g. client id abc gives authenticatedUserWithOtpCacheKeyabc.
                putCached(
                    cache,
                    PersistenceType.PersistentForever,
                    "authenticatedUserWithOtpCacheKey$clientId",
                    false,
                    Boolean::class,
                )
                val value = (state as MutableState<String>).value
                submitCredentials(handler as ActionDispatcher, clientId, value, secondary as androidx.compose.ui.focus.FocusManager, extra as Tracker)
            }

            20 -> {
                val position = (primary as androidx.compose.runtime.MutableFloatState).floatValue
                val slider = handler as SliderControl
                // The position's index in values() picks the level at that index after sorting the
                // levels with OrderComparator(18); e.g. values [0, 1, 2] and position 1 pick the
                // second sorted level.
                val updated = slider.setting?.withValue(
                    slider.levels.sortedWith(OrderComparator(18))[slider.values().indexOf(position)].name,
                )
                // The change callback runs only when the slider has a setting, but the flag in
                // state is set to true either way.
                if (updated != null) {
                    (secondary as (Setting, ChangeSource?) -> Unit)(updated, extra as ChangeSource?)
                }
                (state as MutableState<Boolean>).value = true
            }

            21 -> {
                val count = extra as MutableIntState
                // Increments only below the stepper's max, e.g. with max 5 a count of 5 stays 5
                // and a count of 2 becomes 3; primary(true) then runs whenever the resulting count
                // is positive.
                if (count.intValue < (handler as StepperConfig).max) {
                    count.intValue = count.intValue + 1
                }
                if (count.intValue > 0) {
                    (primary as (Boolean) -> Unit)(true)
                }
                val key = pluralKey("ReaderLabel_QuantityItems")
                // The plural form is chosen by the count, and the count is also passed as the
                // format argument; the text is then announced for accessibility on the view in
                // secondary.
                val message = (state as Localizer).plural(key, count.intValue, arrayOf(count.intValue.toString()))
                (secondary as View).announceForAccessibility(message)
            }

            22 -> {
                val active = (state as MutableState<Boolean>).value
                val selectedIndex = (primary as MutableIntState).intValue
                val dropdown = handler as DropdownControl
                val setting = dropdown.setting
                var updated: Setting? = null
                // An inactive dropdown writes DISABLED; an active one writes the option at the
                // selected index only when that index lies within the items list, so a negative
                // index writes nothing.
                if (!active) {
                    updated = setting?.withValue("DISABLED")
                } else if (selectedIndex >= 0 && selectedIndex < dropdown.items.size) {
                    updated = setting?.withValue(dropdown.options[selectedIndex].name)
                }
                // The callback fires only for a non-null update, but the extra flag is set to true
                // in every case.
                if (updated != null) {
                    (secondary as (Setting) -> Unit)(updated)
                }
                (extra as MutableState<Boolean>).value = true
            }

            else -> {
                // Every unlisted kind lands here: the switch's setting gets ON or OFF from the
                // current enabled state, and a null control or a missing setting produces no
                // update.
                val switchControl = handler as SwitchControl?
                val enabledState = state as MutableState<Boolean>
                val updated = if (switchControl != null) {
                    val enabled = enabledState.value
                    switchControl.setting?.withValue((if (enabled) SwitchState.ON else SwitchState.OFF).name)
                } else {
                    null
                }
                // Only when an update exists is it sent to the control handler and a
                // Meatball_StandbyMode event tracked, with Standby_Mode set to "true" or "false".
                if (updated != null) {
                    (primary as ControlHandler).update(updated)
                    // The UI state is read from the Lazy only after an update exists and has been
                    // sent.
                    val uiState = (extra as Lazy<ApplianceUiState>).value
                    val enabled = enabledState.value
                    val appliance = uiState.appliance
                    // model is null when the appliance, its details or its model is missing, and
                    // string interpolation then gives the screen name Meatball.StandbyMode.null.
                    val model = appliance?.details()?.model()?.name()
                    val screenName = "Meatball.StandbyMode.$model"
                    val event = TrackingEvent(4, "Meatball_StandbyMode", mapOf("Standby_Mode" to enabled.toString()))
                    setScreenName(event, screenName)
                    attachAppliance(event, appliance)
                    (secondary as Tracker).track(event)
                }
            }
        }
    }
}
