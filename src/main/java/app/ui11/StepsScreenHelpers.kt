/*
 * Builds a three-page step screen inside a full-size panel and adds a few parsing helpers. The
 * pager state drives both the header indicator and the title text. The title is passed into an
 * effect that restarts on every page change. The other functions map a media type to a Charset, a
 * JSON object to a Resource, and a TypeKey to a cached or newly created type.
 */
@file:JvmName("StepsScreenHelpers")
package app.ui11

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.api.Keys
import app.worker.StartServiceCoroutine
import app.pelrovo.ui2.PelrovoScanViewModel
import app.pelrovo.ui2.StepsContent
import app.pelrovo.ui2.StepsIndicator
import app.connectivity2.LabelResolver
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode
import com.datadog.android.rum.model.ViewEvent.Resource
import app.typecache.TypeCache
import app.types.CachedType
import app.types.TypeKey
import app.types.createType
import topbar.ActionHandler
import app.ui5.FullPanel
import app.ui5.NoInsets.INSTANCE as NoInsets
import topbar.TopBarType
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.nio.charset.Charset
import okhttp3.MediaType
import org.koin.compose.koinInject

@Composable
fun stepsScreen(
    labelResolver: LabelResolver = koinInject(),
    navController: NavController,
    viewModel: PelrovoScanViewModel
) {
    val onBack: () -> Unit = navController::popBackStack
    // The page count is fixed at 3, matching the literal total shown in the title.
    val steps = rememberPagerState { 3 }
    // currentPage is zero-based, so the first page produces the arguments "1" and "3".
    val title = labelResolver.getFormattedString(
        Keys.keyOf("Steps_Indicator"), (steps.currentPage + 1).toString(), "3"
    )
    val context = LocalContext.current
    // Keyed on context and currentPage, so the effect is cancelled and relaunched with the new
    // title on each page change.
    LaunchedEffect(context, steps.currentPage, StartServiceCoroutine(context, title, null))
    FullPanel(
        isScrollable = false,
        topBarType = TopBarType.CENTRED,
        title = title,
        backAction = ActionHandler(onBack),
        insets = NoInsets,
        mode = HighPowerMode,
        header = { StepsIndicator(steps) },
        content = { StepsContent(steps, viewModel, navController) },
    )
}

/**
 * Returns null when the charset parameter is absent or names an invalid or unsupported charset.
 */
internal fun MediaType.parseCharset(): Charset? {
    val charsetString: String? = parameter("charset")

    if (charsetString == null) {
        return null
    }

    return try {
        // IllegalCharsetNameException and UnsupportedCharsetException both extend
        // IllegalArgumentException, so the single catch below covers both.
        Charset.forName(charsetString)
    } catch (e: IllegalArgumentException) {
        // Not a valid or supported charset name
        null
    }
}

/**
 * Reads "count" as a long. A missing key throws NullPointerException, and each failure is rethrown
 * as JsonParseException with the cause attached.
 */
private fun parseResource(json: JsonObject): Resource {
    return try {
        val count = json.get("count").asLong
        val resource = Resource(count)
        resource
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Resource", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Resource", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Resource", e)
    }
}

/**
 * A cache hit is returned as is, and only a miss calls createType.
 */
fun TypeKey.getType2(): CachedType = TypeCache.types[this] as CachedType? ?: createType(this)
