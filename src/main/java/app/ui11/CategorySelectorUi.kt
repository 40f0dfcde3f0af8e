/*
 * Builds a category picker screen in Compose. CategorySelectorScreen passes the state's overlay
 * data, plus a lambda that draws CategorySelectorContent, to j1_2.a. CategoryHeader lays out the
 * title text, and CategoryList draws one button bar per category group. ModalBottomSheetHost owns
 * a bottom sheet's state, reports open and close transitions through callbacks, and gives the
 * sheet and the main content the same open flag and show/hide setter; BottomSheetContainer only
 * forwards to it. The file also has a query-string builder for ktor Parameters and a Gson-based
 * viewport parser.
 */
@file:JvmName("CategorySelectorUi")
package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.metrics.DensityMetrics
import app.setup.Category
import app.setup.CategoryScreenState
import theme.AppTheme
import app.ui.header.SectionHeader
import app.ui10.ScreenMetrics
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import io.ktor.http.Parameters
import io.ktor.http.formUrlEncodeTo
import kotlinx.coroutines.launch
import com.datadog.android.rum.model.ViewEvent

/**
 * The default screenMetrics reads the display density from the current Context, so previews or
 * tests can pass their own ScreenMetrics instead.
 */
@Composable
fun CategorySelectorScreen(
    screenState: CategoryScreenState,
    viewModel: ActionViewModel,
    screenMetrics: ScreenMetrics =
        DensityMetrics(
            density =
                LocalContext
                    .current.resources.displayMetrics.density,
        ),
) {
    // A new LabelResolver is built on every recomposition because it is not remembered; within one
    // composition the content lambda shares this instance.
    val labelResolver = LabelResolver()
    // True only when at least one category group exists; it is passed as showOverlay, with the top
    // bar always disabled here.
    val hasOverlays = screenState.categoryGroups.isNotEmpty()
    val overlayState = screenState.progressState()

    com.google.android.gms.internal.measurement.j1_2.a(
        showTopBar = false,
        showOverlay = hasOverlays,
        overlayStack = screenState.overlayStack,
        overlayState = overlayState,
        content = {
            CategorySelectorContent(
                screenState,
                labelResolver,
                viewModel,
                screenMetrics,
            )
        },
    )
}

@Composable
internal fun CategorySelectorList(
    modifier: Modifier,
    categories: List<Category>,
    labelResolver: LabelResolver?,
    onCategorySelected: (Category) -> Unit,
) {
    // Each call draws one group as a single ButtonBar and forwards the selection callback
    // unchanged to CategoryItems.
    ButtonBar(
        modifier = modifier,
        params = ButtonParams(CardDefaults.standard, null, 6),
        content = { CategoryItems(categories, labelResolver, onCategorySelected) },
    )
}

@Composable
fun CategoryHeader(screenState: CategoryScreenState, labelResolver: LabelResolver?) {
    // Title and subtitle are looked up through ResourceStrings from the state's references before
    // layout.
    val titleText = ResourceStrings.getString2(screenState.title)
    val description = ResourceStrings.getString2(screenState.subtitle)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 1f and 2f spacers split the leftover height 1:2 around the texts, so 300dp free
        // gives 100dp above and 200dp below, which puts the text block above the centre.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = titleText,
            modifier = Modifier.padding(AppTheme.defaults.spacing.titlePadding),
            color = AppTheme.colors().text,
            textAlign = TextAlign.Center,
            style = AppTheme.defaults.typography.title,
        )
        Text(
            text = description,
            color = AppTheme.colors().text,
            textAlign = TextAlign.Center,
            style = AppTheme.defaults.typography.subtitle,
        )
        Spacer(modifier = Modifier.weight(2f))
    }
}

@Composable
fun CategoryList(
    screenState: CategoryScreenState,
    labelResolver: LabelResolver?,
    onCategorySelected: (Category) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .testTag("CategorySelectorScreen category list")
                .padding(bottom = AppTheme.defaults.spacing.listBottomPadding),
    ) {
        SectionHeader(
            title = ResourceStrings.getString2(screenState.listTitle),
            progressState = screenState.progressState(),
        )
        // Groups are drawn in list order, one CategorySelectorList per group; with no groups only
        // the section header appears.
        for (categories in screenState.categoryGroups) {
            CategorySelectorList(
                modifier = Modifier.padding(vertical = AppTheme.defaults.spacing.rowPadding),
                categories = categories,
                labelResolver = labelResolver,
                onCategorySelected = { onCategorySelected(it) },
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheetHost(
    sheetContent: @Composable (Boolean, (Boolean) -> Unit) -> Unit,
    content: @Composable (Boolean, (Boolean) -> Unit) -> Unit,
    sheetOpen: Boolean = false,
    onSheetCreated: () -> Unit = {},
    onSheetDisposed: () -> Unit = {},
) {
    // When sheetOpen is false, the half-expanded stop is skipped, so show() goes straight to fully
    // expanded; the sheet always starts Hidden.
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = !sheetOpen,
        )

    // Remembers whether a composition has already seen the sheet away from Hidden, so the Hidden
    // branch can tell a closing sheet from one that was never opened.
    val isModalSheetOpen = remember { mutableStateOf(false) }
    // Callbacks are reported on every composition that sees the sheet state.
    when {
        // A sheet reaching Hidden after being open reports onSheetDisposed once; a sheet resting at
        // Hidden reports nothing.
        sheetState.currentValue == ModalBottomSheetValue.Hidden -> {
            if (isModalSheetOpen.value) {
                onSheetDisposed()
            }
            isModalSheetOpen.value = false
        }

        else -> {
            isModalSheetOpen.value = true
            // While the sheet animates back to Hidden, currentValue is not yet Hidden but
            // targetValue is, so the flag stays true and onSheetCreated is not reported during the
            // close.
            if (sheetState.targetValue != ModalBottomSheetValue.Hidden) {
                onSheetCreated()
            }
        }
    }

    val scope = rememberCoroutineScope()
    // show() and hide() are suspending animations, so they run in a coroutine from the
    // composition's scope; this one setter goes to both the sheet content and the main content.
    val setSheetVisible: (Boolean) -> Unit = { visible ->
        scope.launch {
            if (visible) sheetState.show() else sheetState.hide()
        }
    }

    // With gestures off, swiping does not move the sheet; it changes state through
    // setSheetVisible.
    ModalBottomSheetLayout(
        sheetContent = { sheetContent(isModalSheetOpen.value, setSheetVisible) },
        modifier =
            Modifier
                .testTag("ModalBottomSheetLayout")
                .fillMaxSize(),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape =
            RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
            ),
        sheetElevation = 0.dp,
        sheetBackgroundColor = AppTheme.colors().surface,
        sheetContentColor = Color.Transparent,
        scrimColor = AppTheme.colors().scrim,
        content = { content(isModalSheetOpen.value, setSheetVisible) },
    )
}

@Composable
fun BottomSheetContainer(
    sheetContent: @Composable (Boolean, (Boolean) -> Unit) -> Unit,
    content: @Composable (Boolean, (Boolean) -> Unit) -> Unit,
    sheetOpen: Boolean = false,
    onSheetCreated: () -> Unit = {},
    onSheetDisposed: () -> Unit = {},
) {
    // Forwards every argument to ModalBottomSheetHost, wrapping the two callbacks in new lambdas
    // that call them.
    ModalBottomSheetHost(
        sheetContent,
        content,
        sheetOpen,
        { onSheetCreated() },
        { onSheetDisposed() },
    )
}

/**
 * Joins every key and value pair with "&".
 */
fun Parameters.toQueryString(): String {
    // A key with several values becomes one pair per value, so a=[1, 2] and b=[3] give
    // a=1&a=2&b=3; a key with no values adds nothing.
    val pairs =
        entries().flatMap { entry ->
            entry.value.map { entry.key to it }
        }
    return buildString {
        // Each pair is form-URL-encoded and the pairs are joined with "&", with no leading "?".
        pairs.formUrlEncodeTo(this)
    }
}

/**
 * Parse Viewport from a json object.
 *
 * @throws JsonParseException Unable to parse json into type Viewport
 */
fun parseViewport(jsonObject: JsonObject): ViewEvent.Viewport =
    try {
        // A missing key makes get return null, so reading asNumber throws NullPointerException,
        // which is rethrown below as JsonParseException.
        val width = jsonObject.get("width").asNumber
        val height = jsonObject.get("height").asNumber
        ViewEvent.Viewport(width, height)
    } catch (
        @Suppress("SwallowedException") e: IllegalStateException,
    ) {
        // Each catch block keeps the original exception as the cause under the same message, so
        // callers handle only JsonParseException for these failures.
        throw JsonParseException("Unable to parse json into type Viewport", e)
    } catch (
        @Suppress("SwallowedException") e: NumberFormatException,
    ) {
        throw JsonParseException("Unable to parse json into type Viewport", e)
    } catch (
        @Suppress("SwallowedException") e: NullPointerException,
    ) {
        throw JsonParseException("Unable to parse json into type Viewport", e)
    }
