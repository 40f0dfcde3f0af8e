/*
 * Builds two Compose screens, parses JSON into a RUM view event, and exposes small helpers; the
 * JvmName annotation makes Java see these top-level functions as static methods of a class named
 * AcceptHeader. ScanScreen feeds its state's title, top actions, banner actions and progress state
 * into AppScreen, and sends user actions either to the permission callbacks or to the view model.
 * PelrovoGuideScreen logs itself, then shows a header, an intro and a list of icon rows drawn by
 * ItemList. parseView stands apart from the UI: it reads a JsonObject field by field and turns any
 * access failure into a JsonParseException. The variant functions and AcceptHeaderContent each
 * return or delegate at once and hold no state.
 */
@file:JvmName("AcceptHeader")
package app.ui11

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import app.actions2.ActionViewModel
import app.api.Keys
import app.pelrovo.ui.PelrovoDosageGuideInfoDataItem2 as PelrovoDosageGuideInfoDataItem
import app.widgets.rememberScreenScrollState
import app.pelrovo.ui2.PelrovoScanViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.settings.pelrovo.PelrovoScreen
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import contenttype.ContentType
import org.koin.compose.koinInject
import com.datadog.android.rum.model.ViewEvent.ViewEventView as ViewEvent
import com.datadog.android.rum.model.ViewEvent.LoadingType as ViewLoadingTypePropertySerializer
import com.datadog.android.rum.model.ViewEvent.CustomTimings as ViewCustomTimingsSerializer
import com.datadog.android.rum.model.ViewEvent.Action as ViewEventsCountPropertySerializer
import com.datadog.android.rum.model.ViewEvent.Error as ViewErrorsCountPropertySerializer
import com.datadog.android.rum.model.ViewEvent.Crash as ViewCrashCountPropertySerializer
import com.datadog.android.rum.model.ViewEvent.LongTask as ViewLongTaskCountPropertySerializer
import com.datadog.android.rum.model.ViewEvent.FrozenFrame as ViewFrozenFrameCountPropertySerializer
import com.datadog.android.rum.model.ViewEvent.Resource as ViewResourceCountPropertySerializer
import com.datadog.android.rum.model.ViewEvent.Frustration as ViewFrustrationCountPropertySerializer
import com.datadog.android.rum.model.ViewEvent.InForegroundPeriod as IteratorValue
import com.datadog.android.rum.model.ViewEvent.FlutterBuildTime as FlutterBuildTimeSerializer
import scan.ScanScreenState
import theme.AppTheme

/**
 * The ScanScreen composable.
 *
 * @param screenState the state from which the UI should be built.
 * @param viewModel the ViewModel coupled to this screen.
 * @param requestLocationPermission callback invoked when the user presses the "Enable Location Permission" action
 * @param requestNearbyDevicesPermission callback invoked when the user presses the "Enable Nearby Devices Permission" action
 * @param requestEnableBluetooth callback invoked when the user presses the "Enable Bluetooth" action
 * @param requestCameraPermission callback invoked when the user presses the "Enable Camera Permission" action
 */
@Composable
fun ScanScreen(
    screenState: ScanScreenState,
    viewModel: ActionViewModel,
    requestLocationPermission: () -> Unit,
    requestNearbyDevicesPermission: () -> Unit,
    requestEnableBluetooth: () -> Unit,
    requestCameraPermission: () -> Unit
) {
    // One resolver instance is handed to both the top actions and the banner, so both resolve
    // labels through the same object during this composition.
    val labelResolver = LabelResolver()
    // Read once here so the topActions slot lambda captures the list rather than reading
    // screenState again when it runs.
    val topActions = screenState.topActions
    // The progress indicator state goes in as the placeholder, and content scrolls because
    // scrollable is true.
    AppScreen(
        title = screenState.title,
        scrollable = true,
        topActions = {
            AppTopActions(
                actions = topActions,
                visibleMaxNumber = TopActionVisibleMaxNumber(3),
                supportsNavigationHelpAction = screenState.supportsNavigationHelpAction,
                labelResolver = labelResolver,
                viewModel = viewModel
            )
        },
        placeholder = screenState.progressIndicatorState,
        content = {
            AppPelrovoEarlyAccessBanner(appActions = screenState.appActions, labelResolver = labelResolver)
            if (screenState.supportsLockedMode) {
                // Shown only when the state reports locked-mode support. The four permission
                // callbacks pass through unchanged, while the three start actions are bound
                // references to view model methods, so a tap reaches the view model with no extra
                // wiring.
                EnablePelrovoLockedModeInstructions(
                    pelrovoHardwareType = screenState.pelrovoHardwareType,
                    requestLocationPermission = requestLocationPermission,
                    requestNearbyDevicesPermission = requestNearbyDevicesPermission,
                    requestEnableBluetooth = requestEnableBluetooth,
                    requestCameraPermission = requestCameraPermission,
                    startLockedMode = viewModel::startLockedMode,
                    startNightMode = viewModel::startNightMode,
                    startFillLights = viewModel::startCalibrateFillLights
                )
            }
        }
    )
}


/**
 * The resolver defaults to a Koin-injected instance, so callers may omit it; only the header text
 * below uses it.
 */
@Composable
fun PelrovoGuideScreen(
    state: PelrovoScanViewModel,
    labelResolver: LabelResolver = koinInject()

) {
    // The list is rebuilt on each composition and holds exactly two entries, each pairing an icon
    // name with a title and body resolved through ResourceStrings.
    val items = listOf(
        PelrovoDosageGuideInfoDataItem(
            iconNamePathWithoutSvg = "ic_care_load",
            title = ResourceStrings.resolve(Keys.of("Weight_Header")),
            content = ResourceStrings.resolve(Keys.of("DoseCalculation_Weight"))
        ),
        PelrovoDosageGuideInfoDataItem(
            iconNamePathWithoutSvg = "ic_care_dirtiness_low",
            title = ResourceStrings.resolve(Keys.of("Remote_Program_Header")),
            content = ResourceStrings.resolve(Keys.of("DoseCalculation_Program"))
        )
    )
    // Runs in the composable body, so the screen is logged each time this function composes or
    // recomposes, not just once.
    state.logger.logScreen(screen = PelrovoScreen.PelrovoGuideCalculation)
    // The scroll state is remembered, so the scroll position survives recomposition; the bottom
    // padding uses a separate spacing value from the other three sides.
    Column(
        modifier = Modifier
            .padding(
                start = AppTheme.spacing.screenPadding,
                top = AppTheme.spacing.screenPadding,
                end = AppTheme.spacing.screenPadding,
                bottom = AppTheme.spacing.screenBottomPadding
            )
            .screenScroll(rememberScreenScrollState())
            .fillMaxWidth()
    ) {

        // Unlike the intro and the items, the header comes from the passed resolver, so swapping
        // the resolver changes only this text.
        AppText(
            modifier = Modifier.padding(bottom = AppTheme.spacing.itemSpacing),
            style = AppTheme.typography.header,
            color = AppTheme.colors.headerText,
            text = labelResolver("Pelrovo_HowCalculated_Header")
        )
        AppText(
            style = AppTheme.typography.body,
            color = AppTheme.colors.bodyText,
            modifier = Modifier.padding(bottom = AppTheme.spacing.introBottomPadding),
            text = ResourceStrings.resolve(Keys.of("Pelrovo_HowCalculated_Intro"))
        )
        // Items follow the intro in list order.
        ItemList(items)
    }
}

/**
 * Draws each item as a row: a tinted icon on the left and a column holding the title above the
 * body text.
 */
@Composable
private fun ItemList(items:List<PelrovoDosageGuideInfoDataItem>) {
    Column(modifier = Modifier.padding(vertical = AppTheme.spacing.itemSpacing)) {
        items.forEach { item ->
            Row(modifier = Modifier.padding(bottom = AppTheme.spacing.itemSpacing)) {
                // A null content description leaves the icon out of accessibility output, and the
                // tint gives it the same color as the body text.
                Image(
                    painter = painterResource(iconResourceId(item.iconNamePathWithoutSvg)),
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.spacing.iconSize),
                    colorFilter = ColorFilter.tint(color = AppTheme.colors.bodyText)
                )
                // Merging descendants makes the title and body one accessibility node, so a screen
                // reader reads them together.
                Column(modifier = Modifier
                    .padding(start = AppTheme.spacing.itemSpacing)
                    .semantics(mergeDescendants = true) { }) {
                    AppText(
                        modifier = Modifier.padding(bottom = AppTheme.spacing.titleBottomPadding),
                        style = AppTheme.typography.itemTitle,
                        color = AppTheme.colors.bodyText,
                        text = item.title
                    )
                    AppText(
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.bodyText,
                        text = item.content
                    )
                }
            }
        }
    }
}

/**
 * Keys read with plain access are required: id, url, time_spent, action, error and resource. Every
 * other key uses safe calls, so when it is absent the field is null. The result is a ViewEvent or
 * a thrown JsonParseException.
 */
internal fun parseView(json: JsonObject) = try {
    // Example: input without "url" makes json.get return null, so .asString throws a
    // NullPointerException, which the third handler rewraps.
    ViewEvent(
        id = json.get("id").asString,
        referrer = json.get("referrer")?.asString,
        url = json.get("url").asString,
        name = json.get("name")?.asString,
        loadingTime = json.get("loading_time")?.asLong,
        loadingType = json.get("loading_type")?.asString?.let {
            // Only a present string is converted; absent loading_type leaves the field null.
            ViewLoadingTypePropertySerializer.fromJson(it)
        },
        timeSpent = json.get("time_spent").asLong,
        firstContentfulPaint = json.get("first_contentful_paint")?.asLong,
        largestContentfulPaint = json.get("largest_contentful_paint")?.asLong,
        firstInputDelay = json.get("first_input_delay")?.asLong,
        firstInputTime = json.get("first_input_time")?.asLong,
        cumulativeLayoutShift = json.get("cumulative_layout_shift")?.asNumber,
        domComplete = json.get("dom_complete")?.asLong,
        domContentLoaded = json.get("dom_content_loaded")?.asLong,
        domInteractive = json.get("dom_interactive")?.asLong,
        loadEvent = json.get("load_event")?.asLong,
        firstByte = json.get("first_byte")?.asLong,
        customTimings = json.get("custom_timings")?.asJsonObject?.let {
            // The custom timings object is passed whole to its own parser.
            ViewCustomTimingsSerializer.fromJson(it)
        },
        isActive = json.get("is_active")?.asBoolean,
        isSlowRendered = json.get("is_slow_rendered")?.asBoolean,
        action = ViewEventsCountPropertySerializer.fromJson(
            json.get("action").asJsonObject
        ),
        error = ViewErrorsCountPropertySerializer.fromJson(
            json.get("error").asJsonObject
        ),
        crash = json.get("crash")?.asJsonObject?.let {
            // The crash, long task and frozen frame counts are each optional and parsed only when
            // their key is present.
            ViewCrashCountPropertySerializer.fromJson(it)
        },
        longTask = json.get("long_task")?.asJsonObject?.let {
            ViewLongTaskCountPropertySerializer.fromJson(it)
        },
        frozenFrame = json.get("frozen_frame")?.asJsonObject?.let {
            ViewFrozenFrameCountPropertySerializer.fromJson(it)
        },
        resource = ViewResourceCountPropertySerializer.fromJson(
            json.get("resource").asJsonObject
        ),
        frustration = json.get("frustration")?.asJsonObject?.let {
            // Frustration is optional, unlike the required action, error and resource counts
            // above.
            ViewFrustrationCountPropertySerializer.fromJson(it)
        },
        inForegroundPeriods = json.get("in_foreground_periods")?.asJsonArray?.map {
            // Each array element must be an object; asJsonObject on any other element throws
            // IllegalStateException, which is wrapped below.
            IteratorValue.fromJson(it.asJsonObject)
        },
        memoryAverage = json.get("memory_average")?.asNumber,
        memoryMax = json.get("memory_max")?.asNumber,
        cpuTicksCount = json.get("cpu_ticks_count")?.asNumber,
        cpuTicksPerSecond = json.get("cpu_ticks_per_second")?.asNumber,
        refreshRateAverage = json.get("refresh_rate_average")?.asNumber,
        refreshRateMin = json.get("refresh_rate_min")?.asNumber,
        // All three timing objects share the same serializer
        flutterBuildTime = json.get("flutter_build_time")?.asJsonObject?.let {
            FlutterBuildTimeSerializer.fromJson(it)
        },
        flutterRasterTime = json.get("flutter_raster_time")?.asJsonObject?.let {
            // Raster time is built as the same type as build time, since it uses the same parser.
            FlutterBuildTimeSerializer.fromJson(it)
        },
        jsRefreshRate = json.get("js_refresh_rate")?.asJsonObject?.let {
            // This is the last field; like the two before it, an absent key leaves it null.
            FlutterBuildTimeSerializer.fromJson(it)
        }
    )
} catch (e: IllegalStateException) {
    // Raised, for example, when asJsonObject meets a value that is not an object; the message is
    // fixed and the original exception is kept as the cause.
    throw JsonParseException("Unable to parse json into type View", e)
} catch (e: NumberFormatException) {
    // Raised, for example, when asLong meets a string such as "abc" for time_spent.
    throw JsonParseException("Unable to parse json into type View", e)
} catch (e: NullPointerException) {
    // Comes from a missing required key, as in the url example above; all three handlers give
    // callers one exception type to catch.
    throw JsonParseException("Unable to parse json into type View", e)
}
/**
 * Each of these four functions returns one fixed ContentType constant, with the return type taken
 * from the expression body.
 */
fun variantF() = ContentType.VariantF

fun variantB() = ContentType.VariantB

fun variantC() = ContentType.VariantC

fun variantD() = ContentType.VariantD

/**
 * The header of the detergent dosing's scan in the compiled form app.coroutine7.DispatchLambda
 * (its default kind) calls. No file gives its body, so it is the plain destination under its name.
 */
fun AcceptHeaderContent(
    viewModel: app.pelrovo.ui2.PelrovoScanViewModel,
    labels: app.connectivity2.LabelResolver,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = app.navigation9.showPlainDestination("AcceptHeaderContent", null, composer, changed)
