/*
 * Builds the product guide screen for one appliance, and holds helpers that turn parsed JSON
 * metrics into typed question components. ProductGuideScreen reads the ParserProvider state on
 * each composition and shows any pending snackbar. It also records a screen-view analytics event
 * and gives one scroll-offset state to both the scaffold and the top bar. flattenToQuestions walks
 * a JSON tree recursively, sending primitives to toQuestion and arrays to alertToQuestions.
 */
@file:JvmName("ProductGuideKt")
package app.ui10

import app.actions2.ActionViewModel
import componentvalue.OptionKey as AlarmType
import alertstate.AlertSeverity as AlertCategory
import app.alerts.AlertEntry
import alertstate.AcknowledgeStatus as AlertPriority
import app.alerts.AlarmType as AlertState
import app.alerts.ReportComponent as AlertComponent
import app.alerts.AlertEntity
import alerts.AlertListComponent
import app.alerts.BooleanComponent
import app.alerts.DoubleComponent
import app.alerts.IntegerComponent
import app.alerts.StringComponent
import app.analytics.AnalyticsEvent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.appliance.model.Appliance
import app.ui11.ProductInfoScaffold
import app.analytics.TrackScreenView
import app.ui11.ApplianceNavigation.applyApplianceCode
import codec.JsonCodec.Companion.instance as JsonProvider
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import oneapp.providers.MetricParser2 as MetricParser
import org.koin.androidx.compose.koinViewModel
import app.progress.MaterialTheme as ColorRole
import productguide.ParserProvider
import kotlin.math.roundToInt
import app.ui10.accountStore

@Composable
fun ProductGuideScreen(
    navController: NavController,
    applianceId: String,
    appliance: Appliance,
    showSnackbar: (String) -> Unit,
) {
    val viewModel: ParserProvider = viewModel()
    val viewState = viewModel.state.value

    // This runs on every recomposition of the screen, but it only acts while the snackbar state is
    // pending.
    ObserveSnackbarEvents(viewModel, showSnackbar)

    val scrollState = rememberScrollState()
    val scrollOffsetState = rememberScrollOffsetState()

    // Screen view analytics with appliance code
    val contentName = "Meatball.ProductGuide.${appliance.calneTec?.modelCode}.$applianceId"
    // screen_name and screen_class both get contentName. A missing calneTec or modelCode is
    // printed as "null" by the string template. For example, modelCode "X1" with applianceId "42"
    // gives "Meatball.ProductGuide.X1.42".
    val screenViewEvent = AnalyticsEvent(
        4,
        "screen_view",
        mapOf(
            "screen_name" to contentName,
            "screen_class" to contentName,
        ),
    )
    applyApplianceCode(screenViewEvent, appliance)
    TrackScreenView(screenViewEvent)

    // The same scrollOffsetState feeds the nested-scroll connection and the top bar, so the top
    // bar reads the offset that the content's scrolling produces.
    ProductInfoScaffold(
        modifier = Modifier.nestedScroll(scrollOffsetState.nestedScrollConnection),
        navController = navController,
        topBar = { ProductGuideTopBar(navController, viewState, scrollOffsetState) },
        backgroundColor = ColorRole.OnSurface,
        content = { ProductGuideContent(viewState, scrollState) },
    )
}

@Composable
fun VerifiedGate(viewModel: ActionViewModel = koinViewModel(), onNotVerified: () -> Unit) {
    val verifiedState = viewModel.accountStore.isVerified
    val lifecycleOwner = LocalLifecycleOwner.current

    // Side effect that reports when the gate is "not verified"
    LaunchedEffect(lifecycleOwner) {
        // Collection restarts if the lifecycle owner changes and stops when the gate leaves
        // composition. Every false value calls onNotVerified, not only the first one.
        verifiedState.collect { verified ->
            if (!verified) onNotVerified()
        }
    }

}

/**
 * Every "-" in each key is replaced by "/", so "a-b-c" becomes "a/b/c", and values are kept. If
 * two keys normalize to the same string, mapKeys keeps the later entry's value.
 */
fun normalizeKeys(metrics: MetricParser): MetricParser {
    fun String.normalizeKey(): String = replace("-", "/")
    return MetricParser(
        metrics.values.mapKeys { (k, _) -> k.normalizeKey() }
    )


}

/**
 * Only an array under the alert key is decoded. An array under any other key gives an empty list,
 * so it is dropped from the flattened result.
 */
fun alertToQuestions(key: String, array: JsonArray): List<AlertComponent> {
    val alertType = AlarmType.Alert
    return if (key == alertType.key) {
        // A serialization exception thrown here, for an element that does not match AlertEntity,
        // propagates out through flattenToQuestions.
        val entities = JsonProvider.json.decodeFromJsonElement<Array<AlertEntity>>(array)
        val parentKey = alertType.key
        val entries = entities.map { entity ->
            AlertEntry(
                AlertCategory.from(entity.severity),
                AlertPriority.from(entity.acknowledgeStatus),
                AlertState.from(entity.code),
            )
        }
        // The whole array becomes one AlertListComponent, not one component per entry, and its
        // parent key and key are both the alert key.
        listOf(AlertListComponent(entries, parentKey, AlarmType.Alert.key))
    } else {
        emptyList()
    }
}

/**
 * The walk is depth-first, and each object child gets the current key as its parent. For example,
 * {"a":{"b":1}} with key "root" yields IntegerComponent("b", 1, "a"), and "a" itself yields
 * nothing.
 */
fun flattenToQuestions(key: String, parentKey: String, element: JsonElement): List<AlertComponent> {
    return when (element) {
        is JsonPrimitive -> listOfNotNull(toQuestion(key, parentKey, element))
        is JsonObject -> element.flatMap { (childKey, childValue) ->
            flattenToQuestions(childKey, key, childValue)
        }
        is JsonArray -> alertToQuestions(key, element)
    }
}

/**
 * The first check that matches wins. 5 becomes an Integer and 5.5 a Double. 3000000000 is beyond
 * Int range, so it also becomes a Double. JsonNull fails all four checks and returns null, which
 * listOfNotNull drops.
 */
fun toQuestion(key: String, parentKey: String, primitive: JsonPrimitive): AlertComponent? {
    return when {
        primitive.intOrNull != null -> IntegerComponent(key, primitive.int, parentKey)
        primitive.content.toDoubleOrNull() != null -> DoubleComponent(key, primitive.content.toDouble(), parentKey)
        primitive.booleanOrNull != null -> BooleanComponent(key, primitive.boolean, parentKey)
        primitive.isString -> StringComponent(key, primitive.content, parentKey)
        else -> null
    }
}

/**
 * An exact Int is tried first, then a decimal is rounded. "7" gives 7, "7.5" gives 8, and null or
 * non-numeric text gives null.
 */
fun String?.parseIntOrNull(): Int? =
    this?.toIntOrNull() ?: this?.toDoubleOrNull()?.roundToInt()

/**
 * Negatives clamp to 0, while null and non-negative values pass through unchanged. For example, -5
 * gives 0.
 */
fun Int?.toMinutesFloor(): Int? = this?.let { if (it < 0) 0 else it }

@Composable
fun ObserveSnackbarEvents(viewModel: ParserProvider, showSnackbar: (String) -> Unit) {
    val snackbarState = viewModel.snackbar
    // A pending message is shown once and then marked as handled
    if (snackbarState.value.pending) {
        showSnackbar(snackbarState.value.message)
        // The copy keeps the message and clears only pending. The write triggers a recomposition
        // where the check above is false, so the message is not shown twice.
        snackbarState.value = snackbarState.value.copy(pending = false)
    }
}
