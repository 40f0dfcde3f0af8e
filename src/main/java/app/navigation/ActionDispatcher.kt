/*
 * Turns a click or callback into a single action, chosen by `kind` and applied to the two captured
 * values `first` and `second`. `invoke` casts both values to the types that branch expects. It
 * then either forwards a value derived from them to a captured callback, drives a view model,
 * opens a URL or navigates, builds a logger, records analytics, or restarts session observation.
 * Callers must pair each kind with values of the matching types, because a mismatch throws
 * `ClassCastException` when the dispatcher is invoked. Any kind not listed falls into the final
 * branch.
 */
package app.navigation

import advisor.ui.AdvisorStep
import advisor.ui.CareAdvisorViewModel
import advisor.ui.StepSelectionTask
import analytics.DefaultAnalyticsScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import oneapp.border.Brand2 as Brand
import choice.ChoiceItem
import choice.ChoiceViewModel
import consent.ConsentItem
import consent.ConsentStatus
import content.ContentViewModel
import content.PairComparator
import country.Country
import countrypicker.CountryOption
import device.Device
import edit.EditViewModel
import app.analytics.AnalyticsEvent
import events.OpenSection
import eventutil.withProperty
import ext.normalizeText
import filter.FilterOption
import flowops.FlowMapper
import form.FormViewModel
import formfield.FormField
import history.HistoryEntry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import linknav.DefaultLinkNavigator
import links.LinkItem
import listing.ListEntry
import co.touchlab.kermit.LoggerConfig as LogConfig
import co.touchlab.kermit.Logger as TaggedLogger
import app.analytics.AnalyticsTracker
import navactions.NavControllerAction
import app.elneto.MaintenanceGuideContainer
import orders.OrdersState
import picker.PickerItem
import picker.PickerViewModel
import product.ProductDetails
import product.ProductSection
import productdetail.ProductDetailState
import reducer.StateReducer
import router.Router
import session.SessionReducer
import session.SessionScreenActions
import session.SessionStateHandler
import session.SessionViewModel
import sessionevents.SessionRestarted
import setup.SetupContext
import setup.SetupResult
import setup.SetupStep
import sheet.SheetController
import snackbar.FadeInFadeOutState
import terms.TermsViewModel
import termsui.TermsContent
import app.hood.ui.ListItem as ToggleOption
import tracking.ScreenTracker
import trigger.EventTrigger
import updates.StateUpdate
import viewmodel.BaseViewModel
import warranty.WarrantyItem
import app.device.UrlOpener

// One callback object serving many call sites; kind selects the action to run.
class ActionDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    /**
     * Every branch yields `Unit` except kind 8, which returns the filtered list of title/entry
     * pairs, and kind 26, which returns a new logger.
     */
    override operator fun invoke(): Any? = when (kind) {

        0 -> {
            val viewModel = first as CareAdvisorViewModel
            val type = second as AdvisorStep
            // The state update is requested before the step-selection task is launched on the view
            // model, and the task receives the chosen step and the view model.
            viewModel.updateState(StateReducer(11))
            BaseViewModel.launch(viewModel, StepSelectionTask(type, viewModel, null))
            Unit
        }

        1 -> {
            val option = second as ToggleOption
            // The callback gets the option and the inverted flag, so a checked option passes
            // `false`; the option object itself is not modified here.
            val checked = !option.isChecked
            (first as (Any?, Any?) -> Any?)(option, checked)
            Unit
        }

        2 -> {
            val value = (second as MaintenanceGuideContainer).action
            (first as (Any?) -> Any?)(value)
            Unit
        }

        3 -> {
            val selectedValue = (second as PickerItem).value
            val viewModel = first as PickerViewModel
            // The selected value and the view model go into the `StateUpdate` that the view model
            // applies to its state.
            viewModel.updateState(StateUpdate(12, selectedValue, viewModel))
            Unit
        }

        4 -> {
            // One brand value picks the first orders URL, and every other brand falls through to
            // the second.
            val url = when ((second as OrdersState).config.appConfig.brand()) {
                Brand.AEG -> "https://shop.brand-a.example/my-account?tab=orders"
                else -> "https://shop.brand-b.example/my-account?tab=orders"
            }
            (first as UrlOpener).open(url)
            Unit
        }

        5 -> {
            // The state is read when invoked, not when the dispatcher is created; nothing opens if
            // either the manual link or its url is null.
            val link = ((first as MutableState<*>).value as ProductDetailState).manual.link
            if (link != null) {
                val url = link.url
                if (url != null) {
                    (second as UrlOpener).open(url)
                }
            }
            Unit
        }

        6 -> {
            val option = first as FilterOption
            // `copy` leaves the original option untouched, and only the toggled copy reaches the
            // callback.
            val toggled = option.copy(selected = !option.selected)
            (second as (Any?) -> Any?)(toggled)
            Unit
        }

        7 -> {
            val item = second as LinkItem
            val viewModel = first as ContentViewModel
            val url = item.url
            val navigator = viewModel.linkNavigator
            // This requires the navigator's delegate to be a `DefaultLinkNavigator`; any other
            // delegate type throws here.
            val delegate = navigator.delegate as DefaultLinkNavigator
            delegate.browser.openUrl(url)
            Unit
        }

        8 -> {
            // Entries sorted by title, then filtered by the search query
            val entries = first as List<ListEntry>
            val query = second as MutableState<String>
            // Pairs are keyed by title so `PairComparator` can order them, while the filter
            // matches on the entry's name. An empty query keeps every entry. Because `ignoreCase`
            // is false, any case folding has to come from `normalizeText`.
            entries.map { Pair(it.title, it) }
                .sortedWith(PairComparator())
                .filter {
                    query.value.length == 0 ||
                        normalizeText(it.second.name).contains(normalizeText(query.value), ignoreCase = false)
                }
        }

        9 -> {
            val value = (second as Pair<*, *>).second
            (first as (Any?) -> Any?)(value)
            Unit
        }

        10 -> {
            (first as Ref.BooleanRef).element = true
            val flag = second as MutableState<Boolean>
            flag.value = !flag.value
            Unit
        }

        11 -> {
            (first as SoftwareKeyboardController?)?.hide()
            (second as FormViewModel).submit()
            Unit
        }

        12 -> {
            (first as EditViewModel).startEditing()
            (second as SoftwareKeyboardController?)?.show()
            Unit
        }

        13 -> {
            (first as FormViewModel).selectField(second as FormField)
            Unit
        }

        14 -> {
            val item = second as ConsentItem
            val status = item.status
            // A null status counts as not accepted, so it flips to accepted, and an accepted
            // status flips to not accepted.
            val accepted = !(status != null && status.isAccepted())
            val newStatus = ConsentStatus.of(accepted)
            (first as (Any?, Any?) -> Any?)(item.key, newStatus)
            Unit
        }

        15 -> {
            val country = (second as CountryOption).country
            (first as (Any?) -> Any?)(country)
            Unit
        }

        16 -> {
            val item = second as ChoiceItem
            (first as ChoiceViewModel).select(item.value)
            Unit
        }

        17 -> {
            // The route is the prefix plus the id, for example id 42 gives
            // "warrantyDetailsViewRoute/42".
            val route = "warrantyDetailsViewRoute/" + (second as WarrantyItem).warrantyId
            (first as NavController).navigate(route)
            Unit
        }

        18 -> {
            (first as (Any?) -> Any?)(second as HistoryEntry)
            Unit
        }

        19 -> {
            // The float is read when the action is invoked, so the callback sees the latest value.
            val value = (second as FloatState).floatValue
            (first as (Any?) -> Any?)(value)
            Unit
        }

        20 -> {
            val deviceId = (second as Device).deviceId
            (first as (Any?) -> Any?)(deviceId)
            Unit
        }

        21 -> {
            val stepId = (second as SetupStep).stepId
            (first as (Any?) -> Any?)(stepId)
            Unit
        }

        22 -> {
            val device = (second as SetupContext).device
            // Both the context's device and its id must be non-null, otherwise `!!` throws
            // `NullPointerException` before the callback runs.
            val deviceId = if (device != null) device.deviceId else null
            (first as (Any?) -> Any?)(deviceId!!)
            Unit
        }

        23 -> {
            val resultId = (second as SetupResult).resultId
            (first as (Any?) -> Any?)(resultId)
            Unit
        }

        24 -> {
            // The product-information section opens only once product details are loaded.
            if ((first as ProductDetails?) != null) {
                val action = OpenSection(ProductSection.ProductInformation)
                (second as Router).dispatch(action)
            }
            Unit
        }

        25 -> {
            // Drops the dismissed snackbar's animation item unless it is still the current one
            val state = second as FadeInFadeOutState<SnackbarData?>
            // Only a snackbar that is no longer the current one is removed.
            val current = state.current
            val data = first as SnackbarData?
            if (data != current) {
                // This removes every animation item keyed by the dismissed data, then invalidates
                // the stored scope, if one is set, so the removal is redrawn.
                state.items.removeAll { it.key == data }
                state.scope?.invalidate()
            }
            Unit
        }

        26 -> {
            val companion = TaggedLogger.Companion
            // An explicit tag wins; without one, `second` must be non-null, and its class's simple
            // name is used, or an empty string when it has none.
            var tag = first as String?
            if (tag == null) {
                // Falls back to the owner's class name
                tag = second!!::class.simpleName
                if (tag == null) {
                    tag = ""
                }
            }
            // The new logger shares the companion logger's configuration.
            TaggedLogger(companion.config as LogConfig, tag)
        }

        27 -> {
            val viewModel = first as TermsViewModel
            // Acceptance happens first and unconditionally; the analytics below are sent only when
            // both a scope and a session for this content state exist.
            viewModel.accept()
            val contentState = (second as TermsContent).contentState
            val screenTracker = viewModel.screenTracker as ScreenTracker
            val scope = screenTracker.analyticsScope()
            if (scope != null) {
                val analyticsScope = scope as DefaultAnalyticsScope
                val session = analyticsScope.sessionFor(contentState)
                if (session != null) {
                    val event = AnalyticsEvent(6, "TermsAndConditions_Accepted", null)
                    val properties = event.properties as Map<*, *>?
                    event.properties = if (properties != null) {
                        withProperty("CountryCode", (session.country as Country).code, properties)
                    } else {
                        null
                    }
                    // Common properties go in between the two additions, so `TriggeredByEvent` is
                    // added after them.
                    session.addCommonProperties(event)
                    val updated = event.properties as Map<*, *>?
                    event.properties = if (updated != null) {
                        withProperty("TriggeredByEvent", (session.trigger as EventTrigger).eventName(), updated)
                    } else {
                        null
                    }
                    ((analyticsScope.tracker as Lazy<*>).value as AnalyticsTracker).track(event)
                }
            }
            Unit
        }

        28 -> {
            // The dismissal carries a navigation action that wraps the controller, which the sheet
            // controller receives.
            val action = NavControllerAction(second as NavController, 14)
            (first as SheetController).dismiss(action)
            Unit
        }

        else -> {
            // Restarts observation of the session state
            val viewModel = first as SessionViewModel
            // The old collection job is cancelled before a new one is assigned, so only one
            // collector updates the view model at a time.
            viewModel.updateState(SessionReducer(3))
            viewModel.stateJob?.cancel(null)
            val source = viewModel.sessionRepository.state
            // Null states are dropped, the remaining states are mapped, and consecutive equal
            // results are skipped, so the handler runs only on real changes.
            val changes = FlowMapper(source.filterNotNull(), 9).distinctUntilChanged()
            val handler = SessionStateHandler(viewModel, null)
            // The collection is wrapped by the view model's error handling and launched in
            // `viewModelScope`, so it ends with the view model.
            viewModel.stateJob = viewModel.withErrorHandling(changes.onEach(handler))
                .launchIn(viewModel.viewModelScope)
            val actions = second as SessionScreenActions
            // `SessionRestarted` is posted after the new collection has been launched.
            actions.events.post(SessionRestarted())
            Unit
        }
    }
}
