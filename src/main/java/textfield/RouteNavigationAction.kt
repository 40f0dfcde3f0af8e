/*
 * A no-argument action whose behavior is chosen by kind. Kinds 0 and 1 clear a text field: they
 * store an empty value, mark the field touched, validate the empty string, and write the error
 * message and error flag back to the shared states. Any other kind, set by the second constructor,
 * optionally tracks a tap event and then navigates to an appliance route built from the appliance
 * and the list item.
 */
package textfield

import app.analytics.AnalyticsEvent
import app.analytics4.ExpandedViewAnalytics
import app.websocket.ApplianceListState2 as ApplianceListState
import validation.ConfigHolder as ValidationConfig
import app.analytics.AnalyticsTracker
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import kotlin.jvm.internal.Ref
import wellbeing.ListItemState
import app.ui10.EventTags
import app.ui10.FieldValidation
import app.ui10.FieldValidation as LinkAccountKt
import tracking.params.EventParams
import app.ui11.ApplianceNavigation
import androidx.compose.runtime.MutableState

import androidx.navigation.NavController
/**
 * The fields are loosely typed because the two constructors store different objects in them;
 * invoke casts each one according to kind.
 */
class RouteNavigationAction : () -> Any? {
    @JvmField val kind: Int
    @JvmField val dependency: Any?
    @JvmField val callback: (Any?) -> Any?
    @JvmField val option: Boolean
    @JvmField val receiver: Any?
    @JvmField val subject: Any?
    @JvmField val handle: Any?
    @JvmField val extra: Any?

    constructor(
        config: ValidationConfig,
        formatter: (Any?) -> Any?,
        keepErrorText: Boolean,
        labelResolver: LabelResolver,
        hasError: Ref.BooleanRef,
        valueState: MutableState<*>,
        touchedState: MutableState<*>,
        errorState: MutableState<*>,
        kind: Int,
    ) {
        // Only kinds 0 and 1 read what this constructor stores; any other kind casts the fields to
        // navigation types.
        this.kind = kind
        dependency = config
        callback = formatter
        option = keepErrorText
        receiver = hasError
        subject = valueState
        handle = touchedState
        extra = errorState
    }

    constructor(
        trackTap: Boolean,
        tracker: AnalyticsTracker,
        analytics: ExpandedViewAnalytics,
        onNavigate: (Any?) -> Any?,
        appliance: ApplianceListState,
        navController: NavController,
        listItem: ListItemState,
    ) {
        // Kind 2 falls into the else branch of invoke.
        kind = 2
        option = trackTap
        dependency = tracker
        receiver = analytics
        callback = onNavigate
        subject = appliance
        handle = navController
        extra = listItem
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Clearing replaces the whole value with empty text, which also resets the
                // selection.
                val value = androidx.compose.ui.text.input.TextFieldValue("")
                (subject as MutableState<Any?>).value = value
                val touched = true
                (handle as MutableState<Any?>).value = touched
                val result = FieldValidation.validate("", dependency as ValidationConfig, callback)
                // When keepErrorText is true, the error message state keeps its previous content,
                // but the flag below is still updated.
                if (!option) {
                    val message = ResourceStrings.resolve(result?.error)
                    (extra as MutableState<Any?>).value = message
                }
                // A null result counts as no error.
                val isError = result != null && result.isError
                (receiver as Ref.BooleanRef).element = isError
                Unit
            }
            1 -> {
                val value = androidx.compose.ui.text.input.TextFieldValue("")
                (subject as MutableState<Any?>).value = value
                val touched = true
                (handle as MutableState<Any?>).value = touched
                // LinkAccountKt is an alias of the same FieldValidation import here, so this
                // branch calls the same validator as kind 0.
                val result = LinkAccountKt.validate("", dependency as ValidationConfig, callback)
                if (!option) {
                    val message = ResourceStrings.resolve(result?.error)
                    (extra as MutableState<Any?>).value = message
                }
                val isError = result != null && result.isError
                (receiver as Ref.BooleanRef).element = isError
                Unit
            }
            else -> {
                val appliance = subject as ApplianceListState
                val trackTap = option
                val applianceId = appliance.applianceId
                // The tap event and the callback with the appliance id run only when trackTap is
                // set; the navigation below happens either way.
                if (trackTap) {
                    val analytics = receiver as ExpandedViewAnalytics
                    val event = AnalyticsEvent(4, "Home_ExpandedView_[applianceCode]", EventParams.of("map_nav_tap", ""))
                    val session = analytics.session
                    // The tag helpers run before track, so whatever they add to the event is in
                    // place when it is tracked.
                    ApplianceNavigation.appendPrimaryTags(event, session.details())
                    ApplianceNavigation.appendSecondaryTags(event, session.details())
                    EventTags.append(event, session.details())
                    (dependency as AnalyticsTracker).track(event)
                    // The callback runs after tracking and receives the appliance id rather than
                    // the whole appliance state.
                    callback(applianceId)
                }
                // An appliance without a map goes to the save-first-map route. For appliance "A1"
                // and item "7" with a map, the route is "zalbeLioDetailedViewRoute/A1/7".
                val route = (if (!appliance.hasMap) "rvcSaveFirstMapViewRoute" else "zalbeLioDetailedViewRoute") + "/" + applianceId + "/" +
                    (extra as ListItemState).id
                (handle as NavController).navigate(route)
                Unit
            }
        }
    }
}
