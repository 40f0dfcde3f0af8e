/*
 * Builds Compose screens for the GalriRix (fan swing) setting, hero item rows, a header, a
 * warranty detail list and the warranties screen, and adds suspend helpers that send GET and POST
 * requests and turn the JSON replies into model objects. The screens get their view models,
 * localizer and selection mapper from Koin, then hand callbacks and state to content lambdas given
 * to AppScreenScaffold or AppCard. Each network helper follows the same order: log the request,
 * call the client, log and rethrow any HttpException, parse the bytes as UTF-8 JSON, log the
 * parsed reply, then deserialize it with the given ModelSerializer. Logging is checked level by
 * level, so tag strings and pretty-printed bodies are built only when that level is enabled.
 */
package app.screens2

import components.AppDivider
import acmodel.GalriRix
import acmodel.GalriRixMode
import acmodel.GalriRixSelectionType
import acmodel.SwingDirection
import app.analytics.AnalyticsEvent
import analyticsscreens.AnalyticsScreens
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.capabilities.Capabilities
import cards.AppCard
import cards.CardStyle as CardSpec
import cards.DefaultCardStyle
import care.CareHeroItem
import care.HeroItemSemantics
import com.adyen.checkout.core.internal.data.model.ErrorResponseBody
import common.HeaderText
import common.SettingsListItem
import common.parseModelList
import app.ui10.ScreenHelpers.prettyPrint
import app.ui11.AppText
import design.SelectionCard
import app.analytics.TrackScreenView
import app.widgets.iconResId
import design.putScreenName
import detailui.DetailItemContent
import app.divider.DividerOrientation
import app.divider.DividerSize
import galririx.GalriRixViewModel
import fanswingscreen.GalriRixChangeAction
import fanswingscreen.GalriRixContent
import fanswingscreen.ToggleChangeAction
import header.HeaderSemantics
import io.ktor.client.HttpClient
import httperror.HttpException
import listsemantics.IndexedItemSemantics
import localization.Localizer
import logging.AppLogger
import logging.LogLevel
import mapper.FanSwingSelectionMapper
import model.ModelObject
import model.ModelSerializer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import project.AcProject
import scaffold.AppScreenScaffold
import app.navigation4.ScreenType
import semantics.ContentSemantics
import snackbar.SnackbarHostContent
import strings.StringKeys
import app.connectivity2.localize
import theme.AppTheme
import toggle.toggleTrailing
import topbar.TitleMode
import topbar.BackHandlerState as TopBarNavigation
import topbarstyle.DefaultTopBarStyle
import topbarstyle.ListTopBarStyle
import uistate.collectUiState
import warrantiescontent.WarrantiesContent
import warrantiesui.CardSemantics
import warrantiesui.WarrantiesLoadEffect
import warranty.WarrantiesLoadingState
import warranty.WarrantiesViewModel
import warranty.WarrantyDetail
import java.util.ArrayList
import androidx.compose.foundation.layout.wrapContentHeight

@Composable
fun GalriRixScreen(
    acId: String,
    galriRix: GalriRix,
    capabilities: Capabilities,
    acProject: AcProject,
    screenType: ScreenType,
    subtitle: String?,
    onNavBack: () -> Unit,
) {
    // The view model comes from Koin's Compose scope, so recompositions reuse the same instance.
    val vm: GalriRixViewModel = koinViewModel()
    val localizer: Localizer = koinInject()
    val galriRixSelectionMapper: FanSwingSelectionMapper = koinInject()
    // Keyed on screenType, vm, acId and subtitle, so the same change action survives recomposition
    // and is rebuilt only when one of these keys changes.
    val onSelectionChange = remember(screenType, vm, acId, subtitle) {
        GalriRixChangeAction(screenType, vm, acId, subtitle, 0)
    }

    // hasFooter is true only when capabilities lists no components; the content lambda gets the
    // mapper, the current GalriRix, project, capabilities and the remembered change action.
    AppScreenScaffold(
        topBar = localizer.localize("GalriRix_Header"),
        onBack = TopBarNavigation(6, onNavBack, null),
        hasFooter = capabilities.components.isEmpty(),
        content =
            rememberComposableLambda(
                -2076759015,
                true,
                GalriRixContent(
                    galriRixSelectionMapper,
                    galriRix,
                    acProject,
                    capabilities,
                    onSelectionChange,
                ),
            ),
        topBarStyle = DefaultTopBarStyle,
    )
}

/**
 * Renders one GalriRix entry in one of two ways, chosen by its selection type: a toggle row for
 * TOGGLE, or a checkable SelectionCard for single or multi selection.
 */
@Composable
fun GalriRixOption(
    modifier: Modifier,
    screenType: ScreenType,
    checked: Boolean,
    galriRix: GalriRix,
    onToggleCheckedChange: (GalriRix, Boolean) -> Unit,
    onClick: () -> Unit,
) {
    val localizer = koinInject<Localizer>()
    val galriRixSelectionMapper = koinInject<FanSwingSelectionMapper>()
    when (galriRix.selectionType()) {
        GalriRixSelectionType.TOGGLE -> {
            // In the toggle row, the mapper's description of the current state sits under the
            // localized header, and the trailing icon comes from screenType.
            SettingsListItem(
                modifier = modifier,
                label = localizer.localize(StringKeys.of("GalriRix_Header")),
                description = galriRixSelectionMapper.describe(galriRix),
                trailingIcon = screenType.icon(),
                trailingContent = toggleTrailing(
                    false,
                    galriRix.status?.toggle?.isActive() ?: false,
                    checked,
                    remember(onToggleCheckedChange) { ToggleChangeAction(onToggleCheckedChange, 0) }
                ),
            )
        }

        GalriRixSelectionType.SINGLE_SELECTION,
        GalriRixSelectionType.MULTI_SELECTION,
            -> {
            // Single and multi selection share one card; only the way the icon name is chosen
            // differs.
            SelectionCard(
                modifier = modifier.fillMaxWidth(1.0f),
                imageVector = iconResId(
                    when (galriRix.selectionType()) {
                        GalriRixSelectionType.TOGGLE,
                        GalriRixSelectionType.MULTI_SELECTION,
                            -> when (galriRix.swingMode()) {
                            GalriRixMode.OFF -> "ac_fan_swing_no_swing"
                            GalriRixMode.VERTICAL -> "ac_fan_swing_vertical"
                            GalriRixMode.HORIZONTAL -> "ac_fan_swing_horizontal"
                            GalriRixMode.DIFFUSE -> "ac_fan_swing_diffuse"
                            GalriRixMode.HORIZONTAL_PLUS_VERTICAL -> "ac_fan_swing_horizontal_plus_vertical"
                            GalriRixMode.HORIZONTAL_PLUS_DIFFUSE -> "ac_fan_swing_horizontal_plus_diffuse"
                        }

                        // For single selection only OFF, VERTICAL and DIFFUSE map to a
                        // SwingDirection; the mapper then picks the icon name from that direction
                        // plus the options and settings. For example, HORIZONTAL gives null here,
                        // skips the mapper and falls back to the empty name.
                        GalriRixSelectionType.SINGLE_SELECTION -> galriRix.swingMode().let {
                            when (it) {
                                GalriRixMode.OFF -> SwingDirection.NO_SWING
                                GalriRixMode.VERTICAL -> SwingDirection.VERTICAL
                                GalriRixMode.DIFFUSE -> SwingDirection.DIFFUSE
                                else -> null
                            }
                        }?.let {
                            galriRixSelectionMapper.iconName(
                                it,
                                galriRix.options,
                                galriRix.settings
                            )
                        } ?: ""
                    }
                ),
                title = localizer.localize("GalriRix_Header"),
                description = galriRixSelectionMapper.describe(galriRix),
                checked = checked,
                onClick = onClick,
            )
        }
    }
}

/**
 * Draws a hero row: a tinted image over an optional tinted base image, then optional text, then an
 * optional vertical divider.
 */
@Composable
fun BraviLinHeroItem(item: CareHeroItem) {
    // Colors from the item win; the theme's secondary and primary icon colors are used only when
    // the item gives none.
    val baseImageBackgroundColor = item.baseImageColor ?: AppTheme.colors.iconSecondary()
    val heroImageBackgroundColor = item.imageColor ?: AppTheme.colors.iconPrimary()
    val paddingModifier = Modifier.padding(end = AppTheme.dimensions.spacingMedium())
    // Highlighted and plain items get different HeroItemSemantics variants, each remembered per
    // item and merged into the row's semantics.
    val semanticsModifier = if (item.isHighlighted) {
        val properties = remember(item) { HeroItemSemantics(item, 0) }
        Modifier.semantics(true, properties)
    } else {
        val properties = remember(item) { HeroItemSemantics(item, 1) }
        Modifier.semantics(true, properties)
    }
    Row(
        modifier = paddingModifier.then(semanticsModifier)
    ) {
        // The resource id is converted once, so the painter and the test tag use the same number,
        // e.g. id 123 gives the tag "BraviLinView Hero Image_123".
        val imageRes = item.imageRes.toInt()
        // Both images inside the Box have the same hero size, so the base image, when present,
        // lies exactly under the hero image.
        Box {
            item.baseImageRes?.let {
                val baseImageRes = it.toInt()
                Image(
                    painterResource(baseImageRes),
                    null,
                    Modifier.size(AppTheme.dimensions.heroImageSize())
                        .testTag("BraviLinView Hero Base Image_$baseImageRes"),
                    colorFilter = ColorFilter.tint(baseImageBackgroundColor),
                )
            }
            val heroImageModifier = Modifier.size(AppTheme.dimensions.heroImageSize())
                .testTag("BraviLinView Hero Image_$imageRes")
            val heroImageSemantics = remember { ContentSemantics(4) }
            Image(
                painterResource(imageRes),
                null,
                heroImageModifier.semantics(false, heroImageSemantics),
                colorFilter = ColorFilter.tint(heroImageBackgroundColor),
            )
        }
        val text = item.text
        // Blank or whitespace-only text drops both the spacer and the text, so no stray gap is
        // left beside the image.
        if (!text.isBlank()) {
            // Size modifier from the shrunk layout library, spacing taken from the theme
            Spacer(
                modifier = Modifier.size(AppTheme.dimensions.spacingSmall(), 1.dp)
            )
            // The test tag holds the full text, e.g. "Cool" becomes "BraviLinView Hero Text_Cool".
            val textModifier = Modifier.testTag("BraviLinView Hero Text_$text")
            val textSemantics = remember { ContentSemantics(5) }
            AppText(
                modifier = textModifier.semantics(false, textSemantics),
                text = text,
                textStyle = AppTheme.typography.bodyMedium(),
                color = AppTheme.colors.textPrimary(),
            )
        }
        // The divider runs vertically and has the large spacing as its height, with medium padding
        // on its start side.
        if (item.showDivider) {
            AppDivider(
                Modifier.height(AppTheme.dimensions.spacingLarge())
                    .padding(start = AppTheme.dimensions.spacingMedium()),
                DividerOrientation.Vertical,
                DividerSize.Small,
            )
        }
    }
}

/**
 * Shows header text at full width with a fixed height of 280dp and large bottom padding, carrying
 * remembered header semantics.
 */
@Composable
fun ScreenHeaderText(text: String) {
    val modifier = Modifier.fillMaxWidth(1.0f)
        .height(280.dp)
        .padding(bottom = AppTheme.dimensions.spacingLarge())
    val headerSemantics = remember { HeaderSemantics(10) }
    HeaderText(
        text,
        null,
        modifier.semantics(false, headerSemantics),
    )
}

/**
 * Emits one column per warranty detail: a secondary-colored label above a card whose content shows
 * the detail and passes clicks on to onItemClick.
 */
@Composable
fun DetailList(list: ArrayList<WarrantyDetail>, onItemClick: (WarrantyDetail) -> Unit) {
    for ((index, detail) in list.withIndex()) {
        val columnModifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
        // The semantics are remembered per index, so each row keeps its position-based semantics
        // across recompositions; an empty list emits nothing.
        val itemSemantics = remember(index) { IndexedItemSemantics(index, 5) }
        Column(
            modifier = columnModifier.semantics(false, itemSemantics),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = detail.label,
                modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
                    .padding(vertical = AppTheme.dimensions.spacingExtraSmall()),
                color = AppTheme.colors.textSecondary(),
                style = AppTheme.typography.bodySmall(),
            )
            val cardSemantics = remember { CardSemantics(0) }
            AppCard(
                Modifier.semantics(false, cardSemantics),
                CardSpec(DefaultCardStyle, null, 6),
                content = rememberComposableLambda(-1860863920, true, DetailItemContent(22, detail, onItemClick)),
            )
        }
    }
}

/**
 * Shows the warranties list screen: it tracks a screen view, starts loading once, and lets the
 * shared scaffold and WarrantiesContent render whatever state the view model reports.
 */
@Composable
fun WarrantiesScreen(
    onBack: () -> Unit,
    hostState: SnackbarHostState,
    openWarrantyDetails: (WarrantyDetail) -> Unit,
    viewModel: WarrantiesViewModel = koinViewModel(),
) {
    // screenState is read again on each recomposition, and both the footer flag and the content
    // lambda depend on it.
    val screenState = collectUiState(viewModel)
    // Unlike the other screens here, the localizer is built directly and not injected, so a new
    // one is made on each composition.
    val localizer = Localizer()
    val coroutineScope = rememberCoroutineScope()

    // The event is rebuilt and tagged with the warranties screen name on every composition;
    // TrackScreenView decides when it is actually sent.
    val screenViewEvent = AnalyticsEvent(6, "screen_view", null)
    screenViewEvent.putScreenName(AnalyticsScreens.WARRANTIES.screenName)
    TrackScreenView(screenViewEvent)

    val loadEffect = remember(viewModel) { WarrantiesLoadEffect(viewModel, null) }
    // With Unit as the key the load effect starts once when the screen enters composition and is
    // not restarted by recomposition.
    LaunchedEffect(Unit, loadEffect)

    AppScreenScaffold(
        isScrollable = true,
        hasFooter = screenState.value is WarrantiesLoadingState,
        hasFillMaxHeightBefore = TitleMode.INLINE,
        topBar = localizer.localize(StringKeys.of("Warranties_Label")),
        onBack = TopBarNavigation(6, onBack, null),
        snackbarHost = rememberComposableLambda(-364901645, true, SnackbarHostContent(hostState, 19)),
        topBarStyle = ListTopBarStyle,
        content =
            rememberComposableLambda(
                1000494466,
                true,
                WarrantiesContent(
                    viewModel,
                    coroutineScope,
                    hostState,
                    localizer,
                    openWarrantyDetails,
                    screenState,
                    13
                )
            ),
    )
}

/**
 * Fetches one JSON object with GET and deserializes it into T; HTTP failures are logged and
 * rethrown unchanged, so callers still receive the HttpException.
 */
suspend fun <T : Any> getJsonObject(
    client: HttpClient,
    path: String,
    responseSerializer: ModelSerializer<T>,
    queryParameters: Map<String, String?>,
): T {
    if (AppLogger.logger.isLoggable(LogLevel.DEBUG)) {
        // Log tag derived from the client's class name
        val className = client.javaClass.name
        // Worked example: "a.b.FooKt$bar" becomes "FooKt", then "Foo", giving tag "CO.Foo"; if the
        // part after the last dot is empty, the full class name is used.
        val simpleName = className.substringBefore('$').substringAfterLast('.')
        val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else className)
        AppLogger.logger.log(LogLevel.DEBUG, tag, "GET - $path", null)
    }
    val result = try {
        client.performGet(path, queryParameters)
    } catch (e: HttpException) {
        if (AppLogger.logger.isLoggable(LogLevel.ERROR)) {
            val className = client.javaClass.name
            val simpleName = className.substringBefore('$').substringAfterLast('.')
            val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else className)
            AppLogger.logger.log(LogLevel.ERROR, tag, "API error - " + e.errorMessage(), null)
        }
        throw e
    }
    // An empty reply body becomes an empty JSONObject, so the serializer gets {} instead of a
    // parse error; non-empty bodies that are not a JSON object still throw JSONException.
    val jsonObject = if (result.isEmpty()) {
        JSONObject()
    } else {
        JSONObject(String(result, Charsets.UTF_8))
    }
    if (AppLogger.logger.isLoggable(LogLevel.VERBOSE)) {
        val className = client.javaClass.name
        val simpleName = className.substringBefore('$').substringAfterLast('.')
        val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else className)
        AppLogger.logger.log(LogLevel.VERBOSE, tag, "response - " + prettyPrint(jsonObject), null)
    }
    // Any failure from deserialize reaches the caller directly and is not logged here.
    return responseSerializer.deserialize(jsonObject)
}

/**
 * Fetches a JSON array with GET and turns each element into T through parseModelList.
 */
suspend fun <T : Any> getJsonArray(
    client: HttpClient,
    path: String,
    responseSerializer: ModelSerializer<T>,
    queryParameters: Map<String, String?>,
): List<T> {
    if (AppLogger.logger.isLoggable(LogLevel.DEBUG)) {
        val className = client.javaClass.name
        val simpleName = className.substringBefore('$').substringAfterLast('.')
        val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else className)
        AppLogger.logger.log(LogLevel.DEBUG, tag, "GET - $path", null)
    }
    val result = try {
        client.performGet(path, queryParameters)
    } catch (e: HttpException) {
        if (AppLogger.logger.isLoggable(LogLevel.ERROR)) {
            val className = client.javaClass.name
            val simpleName = className.substringBefore('$').substringAfterLast('.')
            val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else className)
            AppLogger.logger.log(LogLevel.ERROR, tag, "API error - " + e.errorMessage(), null)
        }
        throw e
    }
    // Unlike the object helpers, an empty body is not special-cased here: the text goes straight
    // to JSONArray, which throws JSONException unless it starts with an array.
    val jsonArray = JSONArray(String(result, Charsets.UTF_8))
    if (AppLogger.logger.isLoggable(LogLevel.VERBOSE)) {
        val className = client.javaClass.name
        val simpleName = className.substringBefore('$').substringAfterLast('.')
        val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else className)
        // The array is formatted with an indent of 4; if formatting throws, the log line reads
        // "response - PARSING_ERROR" and the request still goes on.
        val formatted = try {
            jsonArray.toString(4)
        } catch (e: JSONException) {
            "PARSING_ERROR"
        }
        AppLogger.logger.log(LogLevel.VERBOSE, tag, "response - $formatted", null)
    }
    // A null result from parseModelList turns into an empty list, so callers never get null.
    val value = parseModelList(jsonArray, responseSerializer) ?: return emptyList()
    return value
}

/**
 * Prefers the server's error body, serialized and pretty-printed; without one it falls back to
 * code and message, e.g. code 404 with message "Not Found" gives "[404] Not Found".
 */
fun HttpException.errorMessage(): String =
    errorBody?.let { prettyPrint(ErrorResponseBody.SERIALIZER.serialize(it)) } ?: "[$code] $message"

/**
 * Sends a request model as a JSON POST body and deserializes the reply into U, with the same
 * logging and rethrow rules as the GET helpers.
 */
suspend fun <T : ModelObject, U : Any> postJsonObject(
    client: HttpClient,
    path: String,
    request: T,
    requestSerializer: ModelSerializer<T>,
    responseSerializer: ModelSerializer<U>,
    queryParameters: Map<String, String?>,
): U {
    if (AppLogger.logger.isLoggable(LogLevel.DEBUG)) {
        val className = client.javaClass.name
        val simpleName = className.substringBefore('$').substringAfterLast('.')
        val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else className)
        AppLogger.logger.log(LogLevel.DEBUG, tag, "POST - $path", null)
    }
    // The request is serialized before the network call, so the verbose log shows exactly the
    // object that is sent, and a serializer failure stops the call before any request goes out.
    val jsonObject = requestSerializer.serialize(request)
    if (AppLogger.logger.isLoggable(LogLevel.VERBOSE)) {
        val className = client.javaClass.name
        val simpleName = className.substringBefore('$').substringAfterLast('.')
        val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else className)
        AppLogger.logger.log(LogLevel.VERBOSE, tag, "request - " + prettyPrint(jsonObject), null)
    }
    val result = try {
        // The body is the compact toString form of the object, not the pretty-printed text used
        // for logging.
        val body = jsonObject.toString()
        client.performPost(path, body, queryParameters)
    } catch (e: HttpException) {
        if (AppLogger.logger.isLoggable(LogLevel.ERROR)) {
            val className = client.javaClass.name
            val simpleName = className.substringBefore('$').substringAfterLast('.')
            val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else className)
            AppLogger.logger.log(LogLevel.ERROR, tag, "API error - " + e.errorMessage(), null)
        }
        throw e
    }
    // As in getJsonObject, an empty reply turns into {}, so endpoints that return no body can
    // still be deserialized into U.
    val resultObject =
        if (result.isEmpty()) JSONObject() else JSONObject(String(result, Charsets.UTF_8))
    if (AppLogger.logger.isLoggable(LogLevel.VERBOSE)) {
        val className = client.javaClass.name
        val simpleName = className.substringBefore('$').substringAfterLast('.')
        val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else className)
        AppLogger.logger.log(LogLevel.VERBOSE, tag, "response - " + prettyPrint(resultObject), null)
    }
    return responseSerializer.deserialize(resultObject)
}
