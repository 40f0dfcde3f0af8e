/*
 * Compose helpers draw a themed column of text elements, an uppercase badge label and a slider,
 * and a function turns a JSON object into an `ErrorEvent`. The slider keeps its own float state,
 * resets it whenever new `SliderParams` arrive, and updates it on every drag before calling back.
 * The `ColorValue` slider overload builds `SliderParams` and passes them to the main slider, and
 * the `CardContainer` overload passes its card on and drops the shape. `parseErrorEvent` reads
 * required keys directly and optional keys with null-safe calls, and turns three runtime exception
 * types into `JsonParseException`.
 */
@file:JvmName("ComposeUtilsKt")
package app.ui11

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import app.ui11.TextElementViews as SettingsScreens2
import app.slider.SliderParams
import app.transition.BadgeStyle
import com.datadog.android.rum.model.ErrorEvent
import com.datadog.android.rum.model.ErrorEvent.Application.Companion.fromJsonObject as parseApplication
import com.datadog.android.rum.model.ErrorEvent.ErrorEventSession.Companion.fromJsonObject as parseSession
import com.datadog.android.rum.model.ErrorEvent.ErrorEventView.Companion.fromJsonObject as parseView
import com.datadog.android.rum.model.ErrorEvent.Usr.Companion.fromJsonObject as parseUsr
import com.datadog.android.rum.model.ErrorEvent.Connectivity.Companion.fromJsonObject as parseConnectivity
import com.datadog.android.rum.model.ErrorEvent.Display.Companion.fromJsonObject as parseDisplay
import com.datadog.android.rum.model.ErrorEvent.Synthetics.Companion.fromJsonObject as parseSynthetics
import com.datadog.android.rum.model.ErrorEvent.CiTest.Companion.fromJsonObject as parseCiTest
import com.datadog.android.rum.model.ErrorEvent.Os.Companion.fromJsonObject as parseOs
import com.datadog.android.rum.model.ErrorEvent.Device.Companion.fromJsonObject as parseDevice
import com.datadog.android.rum.model.ErrorEvent.Dd.Companion.fromJsonObject as parseDd
import com.datadog.android.rum.model.ErrorEvent.Context.Companion.fromJsonObject as parseErrorEventContext
import com.datadog.android.rum.model.ErrorEvent.Action.Companion.fromJsonObject as parseAction
import com.datadog.android.rum.model.ErrorEvent.Error.Companion.fromJsonObject as parseError
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import theme.AppTheme.AppThemeDefaults
import theme.AppTheme
import androidx.compose.material3.Text
/**
 * Renders a list of [TextElement] items in a vertical arrangement
 */
@Composable
fun TextElementList(
    modifier: Modifier,
    textElements: List<TextElement>
) {
    // The spacing is read once from the theme and handed to `TextElements` as its gap value, while
    // the container padding comes from a separate theme value.
    val spacing = AppThemeDefaults.spacing.elementSpacing()
    ContentContainer(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        padding = AppThemeDefaults.spacing.containerPadding()
    ) {
        // `SettingsScreens2` is the import alias for `TextElementViews`.
        SettingsScreens2.TextElements(text = textElements, spacing = spacing)
    }
}

/**
 * Uppercase label on a background that follows its style.
 * @param style Defines the visual appearance of the container and text. Defaults to BadgeStyle.EMPHASIS
 *
 */
@Composable
fun UppercaseLabel (
    modifier: Modifier = Modifier,
    style: BadgeStyle = BadgeStyle.EMPHASIS,
    text: String
) {
    // Merging descendants into this box's semantics node lets the label be read as one element,
    // not as a box and a separate text node.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .tactile2(
                shape = RoundedCornerShape(AppThemeDefaults.shapes.labelCornerRadius())
            )
            .background(
                color = when (style) {
                    // This `when` is used as a value with no else branch, so a new `BadgeStyle`
                    // constant needs a branch here and in the text colour below.
                    BadgeStyle.EMPHASIS -> AppTheme.colors.accent()
                    BadgeStyle.SUBTLE -> AppTheme.colors.primary()
                    BadgeStyle.OTHER -> AppTheme.colors.surface()
                }
            )
    ) {
        // The text is shown in uppercase, but `clearAndSetSemantics` gives accessibility services
        // the original casing. `Int.MAX_VALUE` lines let long labels wrap instead of being cut
        // off.
        Text(
            text = text.uppercase(),
            modifier = Modifier
                .clearAndSetSemantics { contentDescription = text }
                .padding(
                    horizontal = AppThemeDefaults.spacing.labelHorizontalPadding(),
                    vertical = AppThemeDefaults.spacing.labelVerticalPadding()
                ),
            style = AppThemeDefaults.typography.labelStyle(),
            maxLines = Int.MAX_VALUE,
            textAlign = TextAlign.Center,
            color = when (style) {
                // Each text colour is the "on" pair of the background chosen above: `accent` goes
                // with `onAccent`, `primary` with `onPrimary`, and `surface` with `onSurface`.
                BadgeStyle.EMPHASIS -> AppTheme.colors.onAccent()
                BadgeStyle.SUBTLE -> AppTheme.colors.onPrimary()
                BadgeStyle.OTHER -> AppTheme.colors.onSurface()
            }
        )
    }
}

/**
 * Themed slider driven by `SliderParams`. With null params it is disabled and dimmed through
 * `alpha2`, starts at 0f with range `0f..Float.MAX_VALUE` and has no steps.
 */
@Composable
fun SliderComponent(
    modifier: Modifier,
    sliderParams: SliderParams?,
    isDisabled: Boolean,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    stateDescription: String
) {
    // `remember` has no key, so this keeps its first value across recompositions, and only the
    // `LaunchedEffect` below moves the thumb when new params arrive.
    val sliderValue = remember { mutableFloatStateOf(sliderParams?.value ?: 0f) }

    // Keep the local value in sync when new parameters arrive
    LaunchedEffect(sliderParams) {
        // The effect restarts when `sliderParams` differs from the previous key. For example,
        // params with value 3f followed by params with value 7f set the thumb to 7f, and params
        // changing to null reset it to 0f.
        sliderValue.floatValue = sliderParams?.value ?: 0f
    }

    // The local value is updated inside `onValueChange` before the caller is told, so the thumb
    // follows the drag before new params come back. A disabled thumb gets alpha 0f, and with null
    // params the disabled active track colour is `Color.Unspecified`.
    Slider(
        value = sliderValue.floatValue,
        enabled = !isDisabled && sliderParams != null,
        modifier = modifier
            .alpha2(isDisabled || sliderParams == null)
            .semantics { this.stateDescription = stateDescription },
        valueRange = if (sliderParams != null) sliderParams.min..sliderParams.max else 0f..Float.MAX_VALUE,
        steps = sliderParams?.steps ?: 0,
        colors = SliderDefaults.colors(
            thumbColor = AppTheme.colors.primary(),
            activeTrackColor = AppTheme.colors.primary(),
            activeTickColor = AppTheme.colors.onPrimary().copy(alpha = 0.8f),
            inactiveTrackColor = AppTheme.colors.secondary(),
            inactiveTickColor = AppTheme.colors.primary(),
            disabledThumbColor = AppTheme.colors.outline().copy(alpha = 0f),
            disabledActiveTrackColor = if (sliderParams == null) Color.Unspecified else AppTheme.colors.outline(),
            disabledActiveTickColor = AppTheme.colors.onPrimary(),
            disabledInactiveTickColor = AppTheme.colors.outline(),
            disabledInactiveTrackColor = AppTheme.colors.secondary()
        ),
        onValueChange = { newValue ->
            sliderValue.floatValue = newValue
            onValueChange(newValue)
        },
        onValueChangeFinished = { onValueChangeFinished() }
    )
}

/**
 * Builds an [ErrorEvent] from its JSON form
 */
fun parseErrorEvent(jsonObject: JsonObject): ErrorEvent {
    // Keys `date`, `application`, `session`, `view`, `_dd` and `error` are required. A missing one
    // makes `get` return null, and the following `asLong` or `asJsonObject` throws
    // `NullPointerException`, which is caught below. Optional keys use `?.`, so when one is absent
    // its field is null.
    try {
        // `date` must be a JSON number or a numeric string. A non-numeric string throws
        // `NumberFormatException`, which is rethrown below as `JsonParseException`.
        val date = jsonObject.get("date").asLong
        val application = parseApplication(jsonObject.get("application").asJsonObject)
        val service = jsonObject.get("service")?.asString
        val version = jsonObject.get("version")?.asString
        val session = parseSession(jsonObject.get("session").asJsonObject)
        // `source` stays null when the key is absent. Otherwise its string goes to
        // `ErrorEventSource.fromJson`.
        val source = jsonObject.get("source")?.asString?.let {
            ErrorEvent.ErrorEventSource.fromJson(it)
        }
        val view = parseView(jsonObject.get("view").asJsonObject)
        // A key that is present with JSON null holds a `JsonNull`, and `asJsonObject` on it throws
        // `IllegalStateException`, which becomes `JsonParseException`.
        val usr = jsonObject.get("usr")?.let { parseUsr(it.asJsonObject) }
        val connectivity = jsonObject.get("connectivity")?.let { parseConnectivity(it.asJsonObject) }
        val display = jsonObject.get("display")?.let { parseDisplay(it.asJsonObject) }
        val synthetics = jsonObject.get("synthetics")?.let { parseSynthetics(it.asJsonObject) }
        val ciTest = jsonObject.get("ci_test")?.let { parseCiTest(it.asJsonObject) }
        val os = jsonObject.get("os")?.let { parseOs(it.asJsonObject) }
        val device = jsonObject.get("device")?.let { parseDevice(it.asJsonObject) }
        val dd = parseDd(jsonObject.get("_dd").asJsonObject)
        val context = jsonObject.get("context")?.let { parseErrorEventContext(it.asJsonObject) }
        val action = jsonObject.get("action")?.let { parseAction(it.asJsonObject) }
        val error = parseError(jsonObject.get("error").asJsonObject)
        // `feature_flags` is parsed with the same `Context` parser as `context`, so both fields
        // have the same map form.
        val featureFlags = jsonObject.get("feature_flags")?.let { parseErrorEventContext(it.asJsonObject) }
        return ErrorEvent(
            date = date, application = application, service = service, version = version, session = session, source = source, view = view, usr = usr, connectivity = connectivity, display = display,
            synthetics = synthetics, ciTest = ciTest, os = os, device = device, dd = dd, context = context, action = action, error = error, featureFlags = featureFlags
        )
    } catch (e: java.lang.IllegalStateException) {
        // Each of the three caught types is rethrown with the original exception as the cause, so
        // callers can catch `JsonParseException` alone for these failures. Exceptions of other
        // types pass through unchanged.
        throw JsonParseException("Unable to parse json into type ErrorEvent", e)
    } catch (e: java.lang.NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ErrorEvent", e)
    } catch (e: java.lang.NullPointerException) {
        throw JsonParseException("Unable to parse json into type ErrorEvent", e)
    }
}

/**
 * The empty-state card container ([CardContainer] of [app.di.lambdas.EmptyCard]) in the form
 * app.lambdas.MultiArgContent kind 6 calls under this file's name; the [shape] has no fields to
 * read, so the card keeps its own look.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CardContainer(modifier: Modifier = Modifier, card: app.di.lambdas.EmptyCard, shape: shapes.CardShape) {
    // Naming the argument `m` makes this call go to the other `CardContainer` overload, not back
    // into this one, and `shape` is dropped.
    CardContainer(modifier = modifier, m = card)
}

/**
 * The slider as ComposeCallBridge (kind 9) calls it, with a colour value's place in its range: the same slider
 * ([SliderComponent]) over that value, range and steps.
 */
@Composable
fun SliderComponent(
    modifier: Modifier,
    colorValue: app.color.ColorValue?,
    isDisabled: Boolean,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    stateDescription: String
) {
    // The four fields are passed by position as `value`, `rangeStart`, `rangeEnd` and `steps`. A
    // null `colorValue` gives null params, and the delegate then shows the disabled fallback
    // slider.
    val params = colorValue?.let { SliderParams(it.value, it.rangeStart, it.rangeEnd, it.steps) }
    // `params` has the type `SliderParams?`, so this call goes to the `SliderParams` overload and
    // not back into this one.
    SliderComponent(modifier, params, isDisabled, onValueChange, onValueChangeFinished, stateDescription)
}
