/*
 * Declares the screen composable for the map-avoid action, a helper that turns a callback resolver
 * into a future, a list membership check, and an analytics sender for the expanded appliance view.
 * The screen reads the view model's store state once per recomposition, keeps a selection holder
 * and sign-in state across recompositions, and hands them to the panel content together with the
 * navigation controller. The analytics sender derives two name suffixes from the appliance model,
 * builds an event for the given event type, adds the appliance attributes to it, and sends it
 * through the tracker's client. No event is tracked when the input that type needs is missing.
 */
@file:JvmName("ExpandedViewUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.ui10

import app.appliance.filter.LightSettings
import app.appliance.filter.ScreenViewTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.ui11.ApplianceNavigation
import errors.AppError
import appliance.cooking.ui.LightControlEvent as FilterEventType
import app.ui9.StringFormat
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.ResolvableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture
import app.brightness.FilterKind
import app.brightness.HoodModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import app.connectivity2.getString
import maps.MapUtils2
import app.ui5.FullPanel
import selection.SelectionHolder
import auth.signin.SignInClientFactory.rememberSignInState
import navigation.backNavigationIcon as backNavigation
import app.analytics.AnalyticsEvent
import app.snackbar.AppSnackbarHost as PanelSnackbarHost

@Composable
fun MapAvoidScreen(action: String, viewModel: ActionViewModel, navController: NavController) {
    // The store state is collected on the immediate main dispatcher, and only the current value is
    // kept, so each new state triggers a recomposition that reads the selection again.
    val uiState = viewModel.store.state.asStateFlow().collectAsState(Dispatchers.Main.immediate).value
    // This is null when there is no selection; the content composable receives that null.
    val content = uiState.mapData.selection?.content
    val scope = rememberCoroutineScope()
    // The SelectionHolder is remembered so it survives recomposition.
    val selectionHolder = remember { SelectionHolder() }
    val state = rememberSignInState()
    val title2 = getString("Map_Avoid_Title")
    // Keying on the controller rebuilds the back action only when a different controller arrives.
    // Until then the same lambda instance is passed to the back icon.
    val lambdaValue: () -> Unit = remember(navController) { { navController.popBackStack() } }

    val contentLambda: @Composable () -> Unit = {
        OvenCavityContent(selectionHolder, viewModel, action, scope, state, navController, content)
    }

    // The snackbar host uses the same sign-in state object that the content receives.
    FullPanel(
        title = title2,
        navigationIcon = backNavigation(false, lambdaValue, null),
        snackbarHost = { PanelSnackbarHost(state) },
        content = contentLambda
    )
}

/**
 * The completer starts with its resolver's class as its tag, and a non-null value returned by
 * attachCompleter replaces that tag. If attachCompleter throws, the exception is set on the
 * returned future instead of being rethrown, so callers see the failure only through the future.
 */
fun <T> invokeSafely(callback: Resolver<T>): SafeFuture<T> {
    val completer = Completer<T>()
    // The cancellation future and the back reference to the future are set before the resolver
    // runs, so the resolver can use the completer right away.
    completer.cancellationFuture = ResolvableFuture<Void>()
    val safeFuture = SafeFuture(completer)
    completer.future = safeFuture
    completer.tag = callback.javaClass
    try {
        val tag = callback.attachCompleter(completer)
        if (tag != null) {
            completer.tag = tag
        }
    } catch (e: Exception) {
        safeFuture.delegate.setException(e)
    }
    return safeFuture
}

/**
 * The check relies on the elements' equals, so an equal but distinct error instance also counts as
 * contained.
 */
fun containsError(list: List<*>, error: AppError): Boolean {
    return list.contains(error)
}

fun sendApplianceEvent(
    tracker: ScreenViewTracker,
    appliance: HoodModel,
    eventIdType: FilterEventType,
    filterKind: FilterKind? = null,
    value: String? = null,
    lightSettings: LightSettings? = null
) {
    // Both suffixes come from the model name, one joined with an underscore and one with a dot.
    // The underscore form goes into the event names and the dot form into the formatted screen
    // keys.
    val type = appliance.type
    val underscoreSuffix = StringFormat.format("_", type.model.name)
    val dotSuffix = StringFormat.format(".", type.model.name)
    // The fan-timer and light events are built, and get their attributes, on every call, even when
    // the event type selects neither of them.
    val analyticsEvent = AnalyticsEvent(
        4,
        StringFormat.format("Remote_ExpandedView_FanTimer", underscoreSuffix),
        MapUtils2.format("Home.ExpandedView.FanTimer" + dotSuffix)
    )
    ApplianceNavigation.putApplianceAttributes(analyticsEvent, appliance)
    val lightEvent = AnalyticsEvent(
        4,
        StringFormat.format("Remote_ExpandedView_Light", underscoreSuffix),
        MapUtils2.format("Home.ExpandedView.HD")
    )
    ApplianceNavigation.putApplianceAttributes(lightEvent, appliance)

    // The when has no else branch, so it must cover every event type. Each branch yields either a
    // finished event or null.
    val event: AnalyticsEvent? = when (eventIdType) {
        // Without a filter kind the reset yields no event. Any kind other than ODOR or GREASE
        // falls back to the TVOC name, so GREASE gives the name "Meatball_GreaseResetFilter"
        // followed by the underscore suffix.
        FilterEventType.FILTER_RESET_MAIN -> if (filterKind != null) {
            val filterName = when (filterKind) {
                FilterKind.ODOR -> "CharcoalResetFilter"
                FilterKind.GREASE -> "GreaseResetFilter"
                else -> "TVOCResetFilter"
            }
            val resetEvent = AnalyticsEvent(
                4,
                "Meatball_" + filterName + underscoreSuffix,
                MapUtils2.format("Meatball." + filterName + dotSuffix)
            )
            ApplianceNavigation.putApplianceAttributes(resetEvent, appliance)
            resetEvent
        } else {
            null
        }

        // This follows the same filter-kind rule as the reset branch but uses the guide names.
        FilterEventType.FILTER_RESET_GUIDE -> if (filterKind != null) {
            val guideName = when (filterKind) {
                FilterKind.ODOR -> "CharcoalFilterGuide"
                FilterKind.GREASE -> "GreaseFilterGuide"
                else -> "TVOCFilterGuide"
            }
            val guideEvent = AnalyticsEvent(
                4,
                "Meatball_" + guideName + underscoreSuffix,
                MapUtils2.format("Meatball." + guideName + dotSuffix)
            )
            ApplianceNavigation.putApplianceAttributes(guideEvent, appliance)
            guideEvent
        } else {
            null
        }

        // The fan state string is added as the Fan_State attribute. Its screen key is the HD key,
        // with no model suffix.
        FilterEventType.FAN_TOGGLE -> if (value != null) {
            val fanEvent = AnalyticsEvent(
                4,
                "Remote_ExpandedView_" + "Fan" + underscoreSuffix,
                StringFormat.withAttribute("Fan_State", value, MapUtils2.format("Home.ExpandedView." + "HD"))
            )
            ApplianceNavigation.putApplianceAttributes(fanEvent, appliance)
            fanEvent
        } else {
            null
        }

        // The speed string is added as the Fan_Speed attribute on the model-specific fan-speed
        // key.
        FilterEventType.FAN_SPEED -> if (value != null) {
            val speedEvent = AnalyticsEvent(
                4,
                "Remote_ExpandedView_" + "FanSpeed" + underscoreSuffix,
                StringFormat.withAttribute("Fan_Speed", value, MapUtils2.format("Home.ExpandedView.FanSpeed" + dotSuffix))
            )
            ApplianceNavigation.putApplianceAttributes(speedEvent, appliance)
            speedEvent
        } else {
            null
        }

        FilterEventType.FAN_TIMER -> analyticsEvent

        FilterEventType.LIGHT_TOGGLE -> lightEvent

        // Mode, temperature and intensity are merged into the formatted key map under the three
        // Light_ keys.
        FilterEventType.LIGHT_SETTING_SELECTED -> if (lightSettings != null) {
            val settingsEvent = AnalyticsEvent(
                4,
                "Remote_ExpandedView_" + "LightSettings" + underscoreSuffix,
                MapUtils2.format("Home.ExpandedView.LightSettings" + dotSuffix) + mapOf(
                    "Light_Mode" to lightSettings.mode,
                    "Light_Temperature" to lightSettings.temperature,
                    "Light_Intensity" to lightSettings.intensity
                )
            )
            ApplianceNavigation.putApplianceAttributes(settingsEvent, appliance)
            settingsEvent
        } else {
            null
        }
    }

    // A null event, caused by a missing filter kind, value or light settings, sends nothing.
    if (event != null) {
        tracker.client.trackScreenView(event)
    }
}
