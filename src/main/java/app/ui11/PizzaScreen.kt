/*
 * Shows a horizontally scrolling row of pizza recipe cards and connects snackbar effects from view
 * models to a snackbar controller. It also holds helpers that run a Ktor engine request in its own
 * call context, parse a connectivity JSON object into a RUM view event, and map snackbar
 * severities. Card width is computed once from the widest measured label text, so every card in
 * the row has the same width. Snackbar collection runs inside LaunchedEffect blocks keyed on the
 * current lifecycle owner. dispatchEffect turns a ShowSnackbarEffect into a controller call and
 * ignores every other effect.
 */
package app.ui11

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.actions2.ActionViewModel
import app.animation.LogLevel2
import app.animation.SnackbarIcon
import app.appliance.viewmodel.LifecycleEventViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.localizedText
import app.core.ShowSnackbarEffect
import app.core.SnackbarEffect
import app.core.SnackbarSeverity
import io.ktor.client.engine.HttpClientEngine as HttpEngine
import app.image.ImageSize
import app.network.CALL_COROUTINE
import app.network.CallContextElement
import io.ktor.client.request.HttpRequestData as RequestData
import app.screens2.OnLifecycleEvent
import app.screens2.ScreenTitle
import app.snackbar.SnackbarController
import theme.AppTheme
import app.ui10.IconView
import app.ui.image.RemoteImage
import bf.PizzaRecipeViewState
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import com.datadog.android.rum.model.ViewEvent

/**
 * Starts collecting view model effects once per lifecycle owner; the collection stops when this
 * leaves composition and restarts when the owner changes.
 */
@Composable
fun ObserveSnackbarEffects(
    snackbarPresenter: SnackbarController,
    handleEffect: (SnackbarEffect) -> Unit,
    languageService: LabelResolver = koinInject(),
    viewModel: ActionViewModel = koinViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed only on lifecycleOwner, so passing a new handleEffect or presenter alone does not
    // restart collection; the values captured at launch stay in use.
    LaunchedEffect(lifecycleOwner) {
        viewModel.collectEffects(handleEffect, snackbarPresenter, languageService)
    }
}

/**
 * Same pattern as ObserveSnackbarEffects, but hands each snackbar to a suspending callback instead
 * of a presenter.
 */
@Composable
fun ShowSnackBar(
    showSnackBar: suspend (SnackbarEffect) -> Unit,
    languageService: LabelResolver = koinInject(),
    viewModel: ActionViewModel = koinViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // As above, a new showSnackBar lambda is not picked up until the lifecycle owner changes.
    LaunchedEffect(lifecycleOwner) {
        viewModel.collectSnackbars(showSnackBar, languageService)
    }
}

/**
 * Forwards every lifecycle event from OnLifecycleEvent to the view model and ignores the owner
 * argument.
 */
@Composable
fun BindSnackbarState(viewModel: LifecycleEventViewModel) {
    // Remembered per viewModel so the same lambda instance reaches OnLifecycleEvent across
    // recompositions; a new one is built only when the view model changes.
    val handleLifecycleEvent = remember(viewModel) {
        { _: LifecycleOwner, event: Lifecycle.Event -> viewModel.onLifecycleEvent(event) }
    }
    OnLifecycleEvent(handleLifecycleEvent)
}

@Composable
fun PizzaRecipeList(
    languageService: LabelResolver,
    pizzaRecipes: List<PizzaRecipeViewState>,
    onRecipeClick: (String, String) -> Unit
) {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()

    // Measures every servings and durations string in label style and keeps the widest pixel
    // width, or 0 for an empty list; labels of 80px and 120px give 120. It is keyed only on the
    // list, so a density or typography change alone does not remeasure.
    val maxLabelWidth = remember(pizzaRecipes) {
        pizzaRecipes
            .flatMap { recipe ->
                listOf(
                    recipe.servings,
                    recipe.durations
                )
            }
            .maxOfOrNull { text ->
                textMeasurer.measure(AnnotatedString(text), style = AppTheme.typography.label).size.width
            } ?: 0
    }

    // Both labels sit side by side on the card, each with its spacing
    val labelsWidth = (maxLabelWidth + with(density) { AppTheme.dimens.labelSpacing.toPx() }) * 2

    // Adds 60dp to both labels in pixels, then converts back; with maxLabelWidth 120px, spacing
    // 8px and density 2, labelsWidth is (120+8)*2=256px, plus 120px gives 376px, which is 188dp.
    val baseCardWidth = with(density) { (60.dp.toPx() + labelsWidth).toDp() }
    // Sets a floor of 155dp, so a computed 140dp becomes 155dp while 188dp stays unchanged.
    val fixedCardWidth = maxOf(baseCardWidth, 155.dp)

    Column(
        modifier = Modifier.padding(
            start = AppTheme.dimens.screenHorizontalPadding,
            top = AppTheme.dimens.screenTopPadding,
            end = AppTheme.dimens.screenHorizontalPadding,
            bottom = AppTheme.dimens.screenBottomPadding
        )
    ) {
        ScreenTitle(title = localizedText("navigation_pizza"))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing)
        ) {
            for (recipe in pizzaRecipes) {
                val itemDensity = LocalDensity.current
                // The image is requested at the card width and at width divided by 1.2, matching
                // aspectRatio(1.2f) below; 188dp at density 2 gives 376 by 313 pixels.
                val imageWidthPx = with(itemDensity) { fixedCardWidth.roundToPx() }
                val imageHeightPx = with(itemDensity) { (fixedCardWidth / 1.2f).roundToPx() }

                // clearAndSetSemantics replaces the image, chip and title semantics with the title
                // alone, so accessibility reads each card as one item; a click passes the recipe
                // id and title.
                Column(
                    modifier = Modifier
                        .width(fixedCardWidth)
                        .clickable { onRecipeClick(recipe.id, recipe.title) }
                        .clearAndSetSemantics { contentDescription = recipe.title },
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.cardContentSpacing)
                ) {
                    Box {
                        RemoteImage(
                            url = recipe.imageUrl,
                            contentDescription = recipe.title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.2f)
                                .clip(RoundedCornerShape(AppTheme.shapes.cornerRadius)),
                            size = ImageSize(imageWidthPx, true, imageHeightPx)
                        )
                        // Overlays the chips at the image's bottom-start corner; the vertical
                        // padding adds the chip padding to the overlay padding.
                        Row(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(
                                    horizontal = AppTheme.dimens.overlayHorizontalPadding,
                                    vertical = AppTheme.dimens.chipVerticalPadding + AppTheme.dimens.overlayVerticalPadding
                                ),
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.labelSpacing),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Servings chip, then durations chip, each with its own icon resource.
                            RecipeLabel(2131166899, recipe.servings)
                            RecipeLabel(2131165784, recipe.durations)
                        }
                    }
                    AppText(
                        text = recipe.title,
                        style = AppTheme.typography.title,
                        color = AppTheme.colors.textPrimary
                    )
                }
            }
        }
    }
}

/** [RecipeLabel] in the compiled form that app.ui7.DialogLambda (kind 1) replays, its changed flags second. */
fun RecipeLabel(iconRes: Int, changed: Int, label: String, composer: androidx.compose.runtime.Composer) =
    app.navigation9.composeInto(composer, changed) { RecipeLabel(iconRes, label) }

/**
 * Draws a rounded chip on the overlay color at 40% alpha, with a tinted icon followed by the label
 * text.
 */
@Composable
fun RecipeLabel(iconRes: Int, label: String) {
    val spacing = AppTheme.dimens

    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(AppTheme.shapes.cornerRadius))
            .background(AppTheme.colors.overlayBackground.copy(alpha = 0.4f))
            .padding(horizontal = spacing.chipHorizontalPadding, vertical = spacing.chipVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(spacing.chipIconSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both the icon and the text carry the label as their description; inside PizzaRecipeList
        // the card's clearAndSetSemantics discards them.
        IconView(
            size = spacing.chipIconSize,
            painter = painterResource(iconRes),
            contentDescription = label,
            tint = AppTheme.colors.overlayContent
        )
        AppText(
            modifier = Modifier.semantics { contentDescription = label },
            text = label,
            style = AppTheme.typography.label,
            color = AppTheme.colors.overlayContent
        )
    }
}

/**
 * Runs execute in an async coroutine whose context carries a dedicated call Job, CALL_COROUTINE
 * and a CallContextElement, then suspends until the result or an exception arrives.
 */
@OptIn(InternalCoroutinesApi::class, io.ktor.utils.io.InternalAPI::class)
suspend fun HttpEngine.executeInCallContext(requestData: RequestData): Any? {
    // The call Job is a child of the request's execution context, so cancelling that context also
    // cancels the call.
    val callJob = Job(requestData.executionContext)
    // callJob is added after coroutineContext, so it replaces any Job already in that context and
    // becomes the parent of the async coroutine.
    val callContext = coroutineContext + callJob + CALL_COROUTINE

    // Cancel the call when the caller's job is cancelled, and drop that link once the call completes
    val userJob = currentCoroutineContext()[Job]
    if (userJob != null) {
        // onCancelling makes the handler fire as soon as the caller starts cancelling, and
        // invokeImmediately runs it at once if the caller is already finished; the cause is null
        // on normal completion, so only cancellation or failure cancels the call.
        val cleanupHandle = userJob.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            if (cause != null) callJob.cancel()
        }
        // Removes the handler when the call ends, so a long-lived caller job keeps no reference to
        // finished calls.
        callJob.invokeOnCompletion { cleanupHandle.dispose() }
    }

    return async(callContext + CallContextElement(callContext)) {
        execute(requestData)
    }.await()
}

/**
 * Reads the required status and interfaces fields and an optional cellular object. Only the three
 * caught exception types are rewrapped as JsonParseException with the original as cause; any other
 * exception passes through unchanged.
 */
private fun parseConnectivity(json: JsonObject): ViewEvent.Connectivity {
    try {
        // A missing status key makes get return null, so asString throws NullPointerException,
        // which is then wrapped.
        val status = ViewEvent.ConnectivityStatus.fromJson(json.get("status").asString)
        val interfacesJson = json.get("interfaces").asJsonArray
        // Presized to the array length, because each element adds exactly one interface.
        val interfaces = ArrayList<ViewEvent.Interface>(interfacesJson.size())
        for (element in interfacesJson) {
            interfaces.add(ViewEvent.Interface.fromJson(element.asString))
        }
        // An absent cellular key yields null cellular, but an explicit JSON null is a JsonNull, so
        // asJsonObject throws IllegalStateException.
        val cellular = json.get("cellular")?.let { ViewEvent.Cellular.fromJsonObject(it.asJsonObject) }
        return ViewEvent.Connectivity(status, interfaces, cellular = cellular)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Connectivity", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Connectivity", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Connectivity", e)
    }
}

/**
 * Maps each severity to the LogLevel2 entry of the same name; because this when has no else
 * branch, it must list every severity to compile.
 */
fun SnackbarSeverity.toSnackbarSeverity(): LogLevel2 {
    return when (this) {
        SnackbarSeverity.SUCCESS -> LogLevel2.SUCCESS
        SnackbarSeverity.INFO -> LogLevel2.INFO
        SnackbarSeverity.WARNING -> LogLevel2.WARNING
    }
}

/**
 * Handles only ShowSnackbarEffect and does nothing when the presenter is null. The message key is
 * resolved through localizedText, and only WARNING gets an icon.
 */
fun dispatchEffect(
    effect: SnackbarEffect,
    snackbarPresenter: SnackbarController?,
    languageService: LabelResolver
) {
    when (effect) {
        is ShowSnackbarEffect -> {
            snackbarPresenter?.let {
                val snackBarIcon = if (effect.severity == SnackbarSeverity.WARNING) {
                    SnackbarIcon.Warning
                } else {
                    null
                }
                it.showSnackbar(
                    effect.severity.toSnackbarSeverity(),
                    localizedText(effect.message),
                    icon = snackBarIcon
                )
            }
        }

        else -> {}
    }
}
