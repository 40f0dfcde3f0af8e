/*
 * Holds a navigation entry point that draws an appliance flow in a full panel, a JSON reader for
 * an event provider record, and text-selection helpers for TextFieldValue. NavHostContent takes a
 * view model from PollenViewModel, collects its UI state and passes both to the onboarding step
 * content in the panel's bottom bar and main area. parseProvider turns Gson failures into
 * JsonParseException. The selection helpers take slices of the annotated text around the current
 * selection, clamped to the text bounds.
 */
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.consent.onboarding.OnboardingStepsLambda
import app.ui11.PollenViewModels as PollenViewModel
import app.display.mode.HighPowerMode
import app.panel.computePanelPadding
import app.ui11.PanelCalls as PanelKt
import com.datadog.android.rum.model.ResourceEvent.Provider
import com.datadog.android.rum.model.ResourceEvent.ProviderType
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.koin.compose.koinInject
import kotlin.math.max
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode

@Composable
fun NavHostContent(
    navController: NavController,
    showInfoSnackbar: (String) -> Unit,
    showErrorSnackbar: (String) -> Unit,
) {
    val labelResolver = koinInject<LabelResolver>()
    // If no view model is returned, nothing is composed for this destination.
    val viewModel =
        PollenViewModel.rememberApplianceViewModel(
            navController = navController,
        ) ?: return
    val uiState by viewModel.uiState.collectAsState()
    // Called on every recomposition, before the panel is drawn.
    showScreen(viewModel, navController, showInfoSnackbar, showErrorSnackbar, null)
    PanelKt.FullPanel(
        contentPadding = computePanelPadding(false, navController::popBackStack, null),
        highPowerMode = HighPowerMode,
        bottomBar = { values ->
            OnboardingStepsLambda(labelResolver, viewModel, uiState)
        },
        content = { values ->
            OnboardingStepsLambda(labelResolver, uiState, viewModel)
        },
    )
}

fun areIntsEqual(first: Int, second: Int): Boolean = first == second

/**
 * Every field is optional: a missing key yields null through the safe calls instead of failing.
 */
private fun parseProvider(
    jsonObject: JsonObject,
): Provider =
    try {
        Provider(
            domain = jsonObject.get("domain")?.asString,
            name = jsonObject.get("name")?.asString,
            type =
            jsonObject.get("type")?.asString?.let { value ->
                ProviderType.fromJson(value)
            },
        )
    } catch (illegalStateException: IllegalStateException) {
        // Each of the three failure kinds is rethrown as JsonParseException with the original as
        // the cause.
        throw JsonParseException("Unable to parse json into type Provider", illegalStateException)
    } catch (numberFormatException: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Provider", numberFormatException)
    } catch (npe: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Provider", npe)
    }

fun TextFieldValue.selectedText(): AnnotatedString =
    with(annotatedString) {
        // min and max are used so that a selection dragged backwards still gives a valid range.
        subSequence(selection.min, selection.max)
    }

/**
 * Get text after currently selected text by including as many characters provided.
 */
fun TextFieldValue.textAfterSelection(maxChars: Int): AnnotatedString =
    with(annotatedString) {
        subSequence(
            selection.max,
            text.length.coerceAtMost(selection.max + maxChars),
        )
    }

/**
 * Get text before currently selected text by including as many characters provided.
 */
fun TextFieldValue.textBeforeSelection(maxChars: Int): AnnotatedString =
    with(annotatedString) {
        // With selection start 2 and maxChars 5, the start is clamped to 0 and two characters are
        // returned.
        subSequence(max(0, selection.min - maxChars), selection.min)
    }
