/*
 * Assembles a navigation-driven screen and supplies small helpers for timing JSON, scrolling and
 * text ranges. BuildTemplate takes a view model and a label resolver from Koin and collects the
 * view model's UI state. It resolves the current screen from the NavController and then feeds the
 * screen and state into ShowSteps, a refresh timer and a SheetPanel whose top bar and content are
 * rebuilt as the state changes. The remaining functions are stateless apart from
 * rememberScrollState, which keeps a scroll position in saveable state.
 */
package app.ui11

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.navigation.NavController
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import effects.TimerCard
import indicator.PageIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import app.connectivity2.LabelResolver
import navigation.rememberCurrentScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import panel.SheetPanel
import com.datadog.android.rum.model.ResourceEvent.FirstByte as FirstByteTiming
import toolbar.rememberCreateComposable
import topbar.TopBarType
import app.actions2.ActionViewModel

object ScreenHelpers {

    @Composable
    fun BuildTemplate(
        navController: NavController,
        showInfoSnackbar: (String) -> Unit,
        showErrorSnackbar: (String) -> Unit,
    ) {
        val actionViewModel = koinViewModel<ActionViewModel>()
        val labelResolver = koinInject<LabelResolver>()

        // Each new state value triggers recomposition of the readers below, which include the top
        // bar and content lambdas.
        val screenState by actionViewModel.stateHolder.uiState.asStateFlow().collectAsState(Dispatchers.Main)

        // With no current screen the function returns before ShowSteps, the timer and the panel,
        // so nothing is drawn for that composition.
        val screen = rememberCurrentScreen(navController) ?: return

        ShowSteps(
            screen,
            navController,
            showInfoSnackbar,
            showErrorSnackbar,
            null,
        )

        // Keyed on the view model, so TimerCard receives the same callback instance across
        // recompositions.
        val refreshCallback: suspend () -> Unit = remember(actionViewModel) {
            { actionViewModel.refresh() }
        }
        TimerCard(refreshCallback)

        // The Boolean returned by popBackStack is discarded, which fits the () -> Unit type.
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val side = rememberCreateComposable(false, onBack, null)

        SheetPanel(
            topBarType = TopBarType.CENTRED,
            navigation = side,
            indicator = PageIndicator.List,
            topBar = { ScreenTopBar(labelResolver, screen, screenState) },
            content = { ScreenContent(labelResolver, navController, screenState) },
        )
    }

    /**
     * Both fields are required; a missing key ends in NullPointerException, and a non-numeric
     * string ends in NumberFormatException, and both are rethrown as JsonParseException.
     */
    fun parseFirstByte(json: JsonObject): FirstByteTiming {
        try {
            return FirstByteTiming(
                duration = json.get("duration").asLong,
                start = json.get("start").asLong,
            )
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type FirstByte", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type FirstByte", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type FirstByte", e)
        }
    }

    /**
     * Only horizontal scrolling is applied; the caller owns scrollState and must pass the same
     * instance to anything that reads the position.
     */
    fun withOverscroll(
        modifier: Modifier,
        scrollState: ScrollState,
    ): Modifier = modifier.horizontalScroll(scrollState)

    @Composable
    fun rememberScrollState(): ScrollState {
        // The Saver lets the position survive configuration changes; a new state starts at offset
        // 0.
        return rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
    }

    // Moves the target range so that it stays valid after the deleted range is removed from the text.
    fun subtractRange(target: TextRange, deleted: TextRange): TextRange {
        var start = target.start
        var end = target.end
        // Ranges are half-open, so a deleted range that ends exactly at target.start counts as no
        // overlap and falls through to the shift branch.
        if (deleted.start < target.end && target.start < deleted.end) {
            // When the deletion covers the target, it collapses to the deletion start: target 3 to
            // 5 with deleted 2 to 6 gives 2 to 2.
            if (deleted.start <= target.start && target.end <= deleted.end) {
                start = deleted.start
                end = start
            } else if (target.start <= deleted.start && deleted.end <= target.end) {
                // When the target contains the deletion, it shrinks by the deleted length: target
                // 2 to 10 with deleted 4 to 6 gives 2 to 8.
                end -= deleted.length
            } else if (start >= deleted.end || deleted.start > start) {
                // The deletion overlaps the tail of the target: target 2 to 6 with deleted 4 to 8
                // gives 2 to 4.
                end = deleted.start
            } else {
                // The deletion overlaps the head of the target: target 4 to 8 with deleted 2 to 6
                // gives 2 to 4.
                start = deleted.start
                end -= deleted.length
            }
        } else if (end > deleted.start) {
            start -= deleted.length
            end -= deleted.length
        }
        return TextRange(start, end)
    }

    /**
     * Vertical counterpart of withOverscroll, with the same rule about sharing scrollState.
     */
    fun withOverscrollReverse(
        modifier: Modifier,
        scrollState: ScrollState,
    ): Modifier = modifier.verticalScroll(scrollState)
}
