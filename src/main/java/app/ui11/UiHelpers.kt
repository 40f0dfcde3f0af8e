/*
 * Holds Compose screens and helpers for an icon label, a location screen and a
 * brightness/colour-temperature picker, plus Ktor URL copying and a Bundle-to-map conversion. The
 * picker keeps one selected temperature index per brightness level in remembered state. It passes
 * the same three state objects both to ColorTemperatureSync and to its content, so they share one
 * selection. toTemperature maps such an index back to a temperature, and emptyChartData supplies
 * the chart items for each level.
 */
package app.ui11

import android.os.Bundle
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import app.actions2.ActionViewModel
import app.brightness.BrightnessLevel
import app.brightness.ColorTemperature
import app.connectivity2.LabelResolver
import app.ui11.LabelSemantics as SemanticsTextLambda
import app.ui11.locationScreenBottomBar as ComposeScreenLambda
import app.ui.provisioning.ProvisioningBody
import app.ui11.locationScreenContent as ScreenContentLambda
import chart.ChartDataCollection
import chart.ChartItem
import chart.ColorTemperatureContent
import chart.ColorTemperatureSync
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.util.appendAll

import theme.AppTheme
@Composable
fun showLabel(iconRes: Int, text: String, modifier: Modifier) {
    // Remembered per text, so the semantics block is rebuilt only when the label changes.
    val semanticsBlock = remember(text) {
        SemanticsTextLambda(
            typeId = 26,
            outer = text
        )
    }
    // mergeDescendants makes the icon and text one accessibility node, and because the icon's
    // description is null, the text is what gets announced.
    val displayModifier = modifier.semantics(
        mergeDescendants = true,
        properties = semanticsBlock
    )

    Row(modifier = displayModifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(end = AppTheme.dimensions.iconSpacing)
                .size(AppTheme.dimensions.iconSize),
            tint = AppTheme.colors.onSurface
        )
        ProvisioningBody(text = text)
    }
}

@Composable
fun showLocationScreen(
    screenState: LocationScreenState,
    viewModel: ActionViewModel,
    requestLocationPermission: () -> Unit
) {
    val labelResolver = LabelResolver()
    val toolbarState = screenState.toolbarState
    // Both lambdas receive the same labelResolver and screenState. The content lambda also gets
    // the permission request callback, and the bottom bar gets the view model.
    com.google.android.gms.internal.measurement.j1_2.a(
        title = screenState.title,
        scrollable = true,
        content = ScreenContentLambda(labelResolver, screenState, requestLocationPermission, 15),
        toolbarState = toolbarState,
        bottomBar = ComposeScreenLambda(labelResolver, screenState, viewModel, 11)
    )
}

@Composable
fun showThemedSurface(
    modifier: Modifier,
    colorPair: Pair<BrightnessLevel, ColorTemperature> = Pair(BrightnessLevel.UNKNOWN, ColorTemperature.UNKNOWN),
    enabled: Boolean = true,
    onClick: (Any) -> Unit
) {
    // Selected temperature index for each brightness level, -1 when the pair is on another level
    val minimumIndex = remember {
        // remember has no key here, so each index is computed only on the first composition. For
        // example, (MEDIUM, COOL) starts the three levels at -1, 1 and -1, and (UNKNOWN, WARM)
        // starts all three at -1.
        mutableStateOf(
            if (colorPair.first == BrightnessLevel.MINIMUM) {
                when (colorPair.second) {
                    ColorTemperature.WARM -> 0
                    ColorTemperature.COOL -> 1
                    ColorTemperature.NEUTRAL -> 2
                    else -> -1
                }
            } else -1
        )
    }
    val mediumIndex = remember {
        mutableStateOf(
            if (colorPair.first == BrightnessLevel.MEDIUM) {
                when (colorPair.second) {
                    ColorTemperature.WARM -> 0
                    ColorTemperature.COOL -> 1
                    ColorTemperature.NEUTRAL -> 2
                    else -> -1
                }
            } else -1
        )
    }
    val maximumIndex = remember {
        mutableStateOf(
            if (colorPair.first == BrightnessLevel.MAXIMUM) {
                when (colorPair.second) {
                    ColorTemperature.WARM -> 0
                    ColorTemperature.COOL -> 1
                    ColorTemperature.NEUTRAL -> 2
                    else -> -1
                }
            } else -1
        )
    }
    // Rebuilt whenever colorPair changes and handed all three index states; it and the pair
    // together key the effect on the next line.
    val syncEffect = remember(colorPair) {
        ColorTemperatureSync(colorPair, minimumIndex, mediumIndex, maximumIndex)
    }
    LaunchedEffect(colorPair, syncEffect)
    // When disabled, the whole surface is drawn at ContentAlpha.disabled, and the enabled flag is
    // also passed on to the content.
    val alpha = if (enabled) 1f else ContentAlpha.disabled
    val finalModifier = modifier.alpha(alpha)

    // The content receives the same three MutableState objects created above, so both sides read
    // and write one shared selection.
    BoxWithConstraints(
        modifier = finalModifier,
        content = ColorTemperatureContent(colorPair, enabled, onClick, minimumIndex, mediumIndex, maximumIndex)
    )
}

@Composable
fun emptyChartData(level: BrightnessLevel): ChartDataCollection {
    // Each known level yields three fixed chart items, and any other level, such as UNKNOWN,
    // yields an empty collection.
    return when (level) {
        BrightnessLevel.MINIMUM -> ChartDataCollection(
            listOf(
                ChartItem(Color(4293642583L)),
                ChartItem(Color(4284971152L)),
                ChartItem(Color(4290427839L))
            )
        )
        BrightnessLevel.MEDIUM -> ChartDataCollection(
            listOf(
                ChartItem(Color(4294039945L)),
                ChartItem(Color(4286813091L)),
                ChartItem(Color(4291480782L))
            )
        )
        BrightnessLevel.MAXIMUM -> ChartDataCollection(
            listOf(
                ChartItem(Color(4294370994L)),
                ChartItem(Color(4287733934L)),
                ChartItem(Color(4292401627L))
            )
        )
        else -> ChartDataCollection(emptyList())
    }
}

// Utility functions
fun toTemperature(value: Int): ColorTemperature {
    // Reverses the index mapping used in showThemedSurface, so -1 or any value outside 0 to 2
    // gives UNKNOWN.
    return when (value) {
        0 -> ColorTemperature.WARM
        1 -> ColorTemperature.COOL
        2 -> ColorTemperature.NEUTRAL
        else -> ColorTemperature.UNKNOWN
    }
}

fun buildUrl(builder: URLBuilder): Url {
    // The copied fields go into a fresh builder, so the returned Url is built from a separate
    // builder that gets its own parameter set.
    val newBuilder = URLBuilder()
    newBuilder.copyUrlBuilder(builder)
    return newBuilder.build()
}

fun buildUrlFromString(urlString: String): Url {
    val builder = URLBuilder()
    // takeFrom fills the new, empty builder from the string before build turns it into a Url.
    builder.takeFrom(urlString)
    return builder.build()
}

fun URLBuilder.copyUrlBuilder(url: URLBuilder) {
    protocol = url.protocol
    host = url.host
    port = url.port
    encodedPathSegments = url.encodedPathSegments
    encodedUser = url.encodedUser
    encodedPassword = url.encodedPassword
    // Parameters go into a new ParametersBuilder rather than reusing url's, so appending to this
    // builder's parameters later leaves the source's set unchanged. The other fields are assigned
    // as they are.
    encodedParameters = ParametersBuilder().apply {
        appendAll(url.encodedParameters)
    }
    encodedFragment = url.encodedFragment
    trailingQuery = url.trailingQuery
}

fun bundleToMap(bundle: Bundle): LinkedHashMap<String, String> {
    val keys = bundle.keySet()
    // LinkedHashMap keeps the keySet iteration order, with a capacity of at least 16. getString
    // returns the passed default for any key whose value is null or not a String.
    return keys.associateWithTo(LinkedHashMap(maxOf(keys.size, 16))) { bundle.getString(it, "") }
}
