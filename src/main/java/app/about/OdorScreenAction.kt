/*
 * Bundles many unrelated click handlers into one callable class. The variant number chooses the
 * branch that invoke runs. The four untyped fields are reused by every branch and cast to whatever
 * that branch expects, so a wrong argument only fails at the cast when the click happens. The
 * secondary constructors fix the field mapping and variant for five of the handlers; the others
 * are built through the primary constructor. No state is kept between calls; every branch reads
 * and writes only the objects it was given.
 */
package app.about

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.api.Keys
import app.auth.SignInMethodSelected
import callbacks.CallbackAdapter
import app.care.actions.CareViewModel
import app.care.actions.SaveOptionsTask
import app.care.debugmenu.AppState
import app.care.time.TimeSettingState
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.connectivity2.TrackingDispatcher
import app.consent.TriggerEvent
import app.coroutines.launchTask
import app.datepicker.DateSetListener
import app.dispatch.CookerHoodFilter
import app.dispatch.FilterStateUpdate
import app.dispatch.HoodFilterViewModel
import app.dispatch.HoodFilterViewState
import app.legal.LegalInformation
import app.legal.groups.LegalGroup
import app.messaging.state.ShowNotificationEffect
import app.screens.TrackedScreens
import app.session.ConfigurationAction
import app.settings.SettingOption
import app.settings.SettingUpdateValue
import app.verifyemail.SignOutEvent
import app.elneto.ApplianceSettingsItem
import app.elneto.ApplianceSoundsContainer
import app.elneto.ApplianceSoundsContainerData
import app.elneto.WaterHardnessContainer
import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.navigation.navigateToRoute
import app.ui10.openLink
import app.ui10.openProductDetails
import app.ui10.toLocalInstant
import app.ui10.withScreenName
import app.ui9.trackButtonClick
import app.validation.InputValidation
import androidx.compose.material.SnackbarHostState

// Each variant is a separate click handler sharing this class.
class OdorScreenAction(
    private val target: Any?,
    private val value: Any?,
    private val callback: Any?,
    private val source: Any?,
    private val variant: Int,
) :
    () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // The click is tracked on the sign-in screen before the selection is dispatched
                // and the route is pushed. The value string goes along as the last tracking
                // argument.
                val screenName = TrackedScreens.SIGN_IN.screen.name as String
                (target as TrackingDispatcher).trackButtonClick(screenName, "EMAIL", null, null, value as String)
                val action = SignInMethodSelected("EMAIL")
                (callback as ActionViewModel).dispatch(action)
                (source as NavHostController).navigateToRoute("sign_in_email")
            }

            1 -> {
                // The acceptance is only tracked when the legal information has a country. The
                // callback runs in both cases.
                val country = (value as LegalInformation?)?.country
                if (country != null) {
                    val triggeredByEvent = source as TriggerEvent
                    AnalyticsEvent("screen_view").withScreenName("TermsAndConditions")
                    val event = AnalyticsEvent("TermsAndConditions_Accepted")
                    // Each plus returns a new map that replaces params. If params is null, the
                    // safe call leaves it null and the parameter is dropped.
                    event.params = event.params?.plus(mapOf("CountryCode" to country.code))
                    val legalGroup = LegalGroup.fromCountry(country)
                    event.params = event.params?.plus(mapOf("LegalGroup" to legalGroup.trackingName()))
                    event.params = event.params?.plus(mapOf("TriggeredByEvent" to triggeredByEvent.trackingName()))
                    (target as TrackingDispatcher).sendEvent(event)
                }

                (callback as () -> Unit).invoke()
            }

            2 -> {
                (target as (Boolean) -> Unit).invoke(true)
                val settings = callback as TimeSettingState
                // A negative stored index is clamped, so -1 selects option 0.
                val index = (source as MutableIntState).intValue.coerceAtLeast(0)
                val viewModel = value as CareViewModel
                // selectIndex may yield null. Then no setting is sent, but target has already been
                // called with true.
                settings.option.selectIndex(index)?.let {
                    viewModel.updateSetting(it)
                }
            }

            3 -> {
                // The current switch value picks the setting. If settingFor gives null, nothing is
                // sent, yet source is still set to true.
                val enabled = (value as MutableState<Boolean>).value
                (target as ApplianceSettingsItem).settingFor(enabled)?.let {
                    (callback as (SettingUpdateValue) -> Unit).invoke(it)
                }
                (source as MutableState<Boolean>).value = true
            }

            4 -> {
                // A null container yields an empty list. Changed options without a schedule are
                // dropped by mapNotNull. For example, three changes with one null schedule save
                // two.
                val updatedSounds = ((target as ApplianceSoundsContainer?)
                    ?.findChangedOptions((source as MutableState<List<ApplianceSoundsContainerData>>).value)
                    ?: emptyList())
                    .mapNotNull { it.getSchedule() }

                val viewModel = callback as CareViewModel
                val optionsName = value as String

                // No task is launched when nothing changed.
                if (updatedSounds.isNotEmpty()) {
                    launchTask(viewModel, SaveOptionsTask(viewModel, updatedSounds, optionsName, null))
                }
            }

            5 -> {
                // Country and environment are read from the current app state at click time.
                val coreState = (source as MutableState<AppState>).value.coreState
                val event = ConfigurationAction(
                    coreState.legal.country,
                    coreState.config.environment,
                )
                val viewModel = callback as ActionViewModel
                // The configuration action is dispatched before sign-out on the same view model,
                // and focus is cleared only after both.
                viewModel.dispatch(event)
                viewModel.dispatch(SignOutEvent)
                (target as FocusManager).clearFocus()
                (value as NavController).u()
            }

            6 -> {
                // The validator returns null for an accepted address, so any non-null result marks
                // the input invalid.
                val isValid = InputValidation.EMAIL.validator((source as MutableState<String>).value) == null
                (target as MutableState<Boolean>).value = isValid
                val message = ResourceStrings
                    .getString2(Keys.keyOf("ValidationError_Email"))
                // The error text is looked up on every click but only announced when the address
                // is invalid.
                if (!isValid) (value as View).announceForAccessibility(message)
            }

            7 -> {
                (target as (String) -> Unit).invoke(value as String)
                val coreState = (source as MutableState<AppState>).value.coreState
                val event = ConfigurationAction(
                    coreState.legal.country,
                    coreState.config.environment,
                )
                (callback as ActionViewModel).dispatch(event)
            }

            8 -> {
                // Decrementing stops at 1, so 3 becomes 2 and 1 stays 1.
                val quantity = source as MutableIntState
                if (quantity.intValue > 1) {
                    quantity.intValue = quantity.intValue - 1
                }

                // The deselect call only happens if the quantity was already 0 before the click,
                // since the step above never lowers it to 0.
                if (quantity.intValue == 0) {
                    (target as (Boolean) -> Unit).invoke(false)
                }

                // The plural form and the shown number both come from the updated quantity. For
                // example, 2 gives the plural text with "2".
                val message = (callback as LabelResolver).getPluralString(
                    Keys.textKey("ReaderLabel_QuantityItems"),
                    quantity.intValue,
                    quantity.intValue.toString(),
                )
                (value as View).announceForAccessibility(message)
            }

            9 -> {
                // An index outside the range's indices leaves option null, so nothing is sent.
                val index = (value as MutableIntState).intValue
                val container = target as WaterHardnessContainer
                var option: SettingOption? = null
                if (index in container.range.indices) {
                    // Index 0 picks the auto-sensor setting set to true, but only when the
                    // container has an auto sensor. Otherwise, index 2 for example sends the
                    // hardness setting with the name of orderedRange[2].
                    option = if (index == 0 && container.hasAutoSensor) {
                        (container.autoSensorSetting as? SettingOption)?.withValue(true)
                    } else {
                        container.hardnessSetting?.withValue(container.orderedRange[index].name)
                    }
                }
                option?.let {
                    (callback as (SettingUpdateValue) -> Unit).invoke(it)
                }

                (source as MutableState<Boolean>).value = true
            }

            10 -> {
                // The source callback is wrapped so the date listener can hand the picked date
                // back to it.
                val onDateSelected = CallbackAdapter(9, source as (Any?) -> Unit)
                val selectedDate = value as DateTimeValue
                val year = selectedDate.value.year
                val dateTime = selectedDate.value
                // DatePickerDialog counts months from 0, so the 1-based month is lowered by one.
                // For example, March (3) is passed as 2.
                val monthValue = dateTime.monthValue
                val dayOfMonth = dateTime.dayOfMonth
                val listener = DateSetListener(selectedDate, onDateSelected, 1)
                DatePickerDialog(
                    (target as Context),
                    (2131886522),
                    listener,
                    year,
                    monthValue - 1,
                    dayOfMonth,
                ).apply {
                    // Dates before the callback date cannot be picked. That date is converted to
                    // epoch milliseconds before the dialog is shown.
                    datePicker.minDate = (callback as DateTimeValue).toLocalInstant().toEpochMilliseconds()
                    show()
                }
            }

            11 -> {
                (target as SnackbarHostState).currentSnackbarData?.dismiss()
                val effect = value as ShowNotificationEffect
                val isBlank = effect.link.url().isBlank()
                val navController = source as NavController
                // A non-blank link URL wins. Only a blank one falls back to the product details
                // screen.
                if (!isBlank) {
                    navController.openLink(effect.link.url())
                } else
                    (callback as ActionViewModel).openProductDetails(
                        navController,
                        effect.product,
                    )
            }

            else -> {
                // While the hood is running, a filter update is dispatched instead of navigating.
                // Otherwise, the route is built with the filter id as its path segment.
                if ((target as HoodFilterViewState).isHoodRunning)
                    (callback as HoodFilterViewModel).dispatch(FilterStateUpdate(0, true))
                else (source as NavController).navigate("HoodEvsaTecTabViewRoute/${value as String}?isEvsaTecInitialSetup=false")
            }
        }
    }

    /**
     * Maps viewState to target, filterId to value, filter to callback and navController to source,
     * selecting the fallback branch through variant 12.
     */
    constructor(
        viewState: HoodFilterViewState,
        filter: CookerHoodFilter,
        navController: NavController,
        filterId: String,
    ) : this(viewState, filterId, filter, navController, 12)

    /**
     * Maps the tracker to target, the legal information to value, onAccepted to callback and the
     * trigger event to source, for variant 1.
     */
    constructor(
        legalInformation: LegalInformation?,
        onAccepted: () -> Unit,
        tracker: TrackingDispatcher,
        triggeredByEvent: TriggerEvent,
    ) : this(tracker, legalInformation, onAccepted, triggeredByEvent, 1)

    /**
     * Maps the focus manager to target, navController to value, the view model to callback and the
     * app state to source, for variant 5.
     */
    constructor(
        viewModel: ActionViewModel,
        focusManager: FocusManager,
        navController: NavController,
        state: MutableState<AppState>,
    ) : this(focusManager, navController, viewModel, state, 5)

    /**
     * Maps the container to target, optionsName to value, the view model to callback and the
     * sounds state to source, for variant 4.
     */
    constructor(
        container: ApplianceSoundsContainer?,
        viewModel: CareViewModel,
        optionsName: String,
        sounds: MutableState<List<ApplianceSoundsContainerData>>,
    ) : this(container, optionsName, viewModel, sounds, 4)

    /**
     * Maps the snackbar host to target, the effect to value, the view model to callback and
     * navController to source, for variant 11.
     */
    constructor(
        snackbarHost: SnackbarHostState,
        effect: ShowNotificationEffect,
        navController: NavController,
        viewModel: ActionViewModel,
    ) : this(snackbarHost, effect, viewModel, navController, 11)

}
