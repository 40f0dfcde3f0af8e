/*
 * Builds the onboarding screen and supplies three standalone helpers. toExtractedText turns a
 * Compose TextFieldValue into the platform ExtractedText that an input method reads. parseOs maps
 * a Gson JsonObject onto OsInfo. scrollableContainer wraps a modifier with clipping, an overscroll
 * effect and scrollable handling that all share one OverscrollEffect. OnboardingScreen gets a
 * LabelResolver through Koin and an appliance view model, wires the view model's events, and
 * renders a FullPanel whose body and footer read labels from that resolver.
 */
package app.ui11

import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.NoOpOverscrollEffect
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import app.ui11.PollenOnboardingModels as DeleteAccountConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.connectivity2.LabelResolver
import models.OsInfo
import org.koin.compose.koinInject
import app.ui5.FullPanel
import app.display.mode.HighPowerMode
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode

/**
 * Always reports the whole text, never a partial range: startOffset 0 with partialStartOffset -1
 * marks full content, and partialEndOffset is the text length.
 */
fun toExtractedText(value: TextFieldValue): ExtractedText {
    val extractedText = ExtractedText()
    val text = value.annotatedString.text
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    extractedText.partialStartOffset = -1
    val selection = value.selection
    // min and max put a backward selection in order, so TextRange(4, 1) gives selectionStart 1 and
    // selectionEnd 4.
    extractedText.selectionStart = selection.min
    extractedText.selectionEnd = selection.max
    // 1 is ExtractedText.FLAG_SINGLE_LINE
    extractedText.flags = if (value.annotatedString.text.contains('\n')) 0 else 1
    return extractedText
}

/**
 * All three fields are required. A missing key makes get return null, so asString throws
 * NullPointerException. That exception, or an IllegalStateException or NumberFormatException from
 * a conversion, is rethrown as JsonParseException with the original as its cause.
 */
private fun parseOs(jsonObject: JsonObject): OsInfo {
    return try {
        OsInfo(
            jsonObject.get("name").asString,
            jsonObject.get("version").asString,
            jsonObject.get("version_major").asString
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun scrollableContainer(
    modifier: Modifier,
    state: ScrollableState,
    orientation: Orientation,
    enabled: Boolean,
    reverseScrolling: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?,
    bringIntoViewSpec: BringIntoViewSpec? = null
): Modifier {
    val bringIntoViewSpec2 = bringIntoViewSpec
    val context = LocalContext.current
    val overscrollConfig = LocalOverscrollConfiguration.current
    // The effect is remembered per context and configuration, so the same instance survives
    // recomposition. When no overscroll configuration is provided, overscroll is turned off with
    // NoOpOverscrollEffect.
    val overscrollEffect: OverscrollEffect = if (overscrollConfig != null) {
        remember(context, overscrollConfig) { AndroidEdgeEffectOverscrollEffect(context, overscrollConfig) }
    } else {
        NoOpOverscrollEffect
    }
    val isVertical = orientation == Orientation.Vertical

    // Only a horizontal container under right-to-left layout keeps reverseScrolling as given.
    // Every other case inverts it, so a vertical container with reverseScrolling false passes true
    // to scrollable.
    val isReversed = if (LocalLayoutDirection.current == LayoutDirection.Rtl && !isVertical) {
        reverseScrolling
    } else {
        !reverseScrolling
    }

    // The same overscrollEffect instance draws through effectModifier here and receives scroll
    // deltas in scrollable below, so both calls must get that one object.
    val scrollModifier = modifier
        .clipScrollableContainer(orientation)
        .then(overscrollEffect.effectModifier)

    return scrollModifier.scrollable(
        state,
        orientation,
        overscrollEffect,
        enabled,
        isReversed,
        flingBehavior,
        interactionSource,
        bringIntoViewSpec2
    )
}

@Composable
fun OnboardingScreen(navController: NavHostController, showInfoSnackbar: (String) -> Unit, showErrorSnackbar: (String) -> Unit) {

    val labelResolver: LabelResolver = koinInject()

    // When rememberApplianceViewModel returns null, nothing is composed. Otherwise the events are
    // wired before the panel is built.
    DeleteAccountConfig.rememberApplianceViewModel(navController)?.let { applianceViewModel ->
        OnboardingEvents(applianceViewModel, navController, showInfoSnackbar, showErrorSnackbar, null)
        val onboardingUiState = HighPowerMode
        // Keying remember on the view model keeps the onClose reference stable across
        // recompositions until the view model itself changes.
        val onClose = remember(applianceViewModel) { applianceViewModel::closeOnboardingSuccessView }

        FullPanel(
            onClose = onClose,
            onboardingUiState = onboardingUiState,
            content = {
                OnboardingContent(labelResolver, applianceViewModel)
            },
            bottomContent = {
                OnboardingFooter(labelResolver)
            }
        )
    }
}
