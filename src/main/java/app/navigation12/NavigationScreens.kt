/*
 * Builds the home screen and a discount code screen in Jetpack Compose, adds small helpers for
 * appliance state, nav arguments and snackbars, and registers the routes of the navigation graph.
 * The screens get their services from Koin during composition and pass layout to Panel, which
 * takes a top bar action, an optional bottom bar, a snackbar host and a content slot. The discount
 * screen has two parts: a button part that copies the code and opens the shop link, and a content
 * part that shows the code and its dates. registerNavGraph maps each route string to a dispatcher
 * composable plus an integer index, and passes the back stack entry along so the dispatcher can
 * read the route arguments. filterStatus reads the app store once, while selectedAppliance
 * subscribes to it and recomposes when it changes.
 */
package app.navigation12

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.actions2.ActionViewModel
import app.analytics.AnalyticsTracker
import app.appliance.model.Appliance
import app.codec.CloudId as Flavor
import components.AppButton
import app.button.ButtonSize
import app.button.ButtonStyle
import app.config.BuildSettings
import localization.Localizer
import app.connectivity2.TrackingDispatcher
import app.coroutine.timed.ApplianceScreenContent
import app.coroutine.timed.ComposeDestinations
import app.navigation12.ExpandedApplianceDestinations
import app.navigation12.FilterCleaningDestinations
import app.navigation12.MapEditDestinations
import app.navigation12.PollenDestinations
import app.navigation12.RemoteScreenLambda
import app.coroutine.timed.ScreenContent
import app.coroutine.timed.ScreenContentLambda
import app.devices.FilterAppliance
import app.filters.FilterType
import app.navigation12.HomeContent
import app.navigation12.HomeHeader
import app.api.TextKey
import app.device.LinkOpener
import localization.Localization
import app.navigation.CopyCodeAction
import app.navigation.NavDestinationContent
import app.reader.FavoriteEditViewModel
import app.care.debugmenu.AppState
import app.styles.AppStyles
import app.ui11.AppText
import theme.AppTheme
import app.topbar.TopBarColors
import app.topbar.TopBarAction.Add as AddAction
import topbaractions.BackAction
import app.topbar.TopBarSize
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.navigation12.Panel
import app.snackbar.AppSnackbarHost
import app.widgets.AssetImage
import app.wellbeing.model.FilterStatus
import app.systembars.ApplyStatusBarStyle as SystemBarAppearance
import app.scroll.rememberCollapsingScrollBehavior as rememberLargeTopBarScrollBehavior
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.write
import java.nio.channels.ReadableByteChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.navigation12.currentState
import app.navigation12.home
import app.navigation12.asStateFlow

/**
 * Home screen with a large collapsing top bar. Its add action and its content both lead to
 * onAddAppliance, and it forwards the host lifecycle events to the view model. viewModel defaults
 * to the Koin-provided instance, so callers usually pass only the controller and the callbacks.
 */
@Composable
fun HomeView(
    viewModel: ActionViewModel = koinViewModel(),
    navController: NavController,
    onAddAppliance: () -> Unit,
    onSignIn: () -> Unit
) {
    // Remembered across recompositions so the collapse state survives. Its nested scroll
    // connection is attached to the Panel modifier below, which is how scrolling the content is
    // reported to this behavior.
    val scrollBehavior = rememberLargeTopBarScrollBehavior()
    val settings = koinInject<BuildSettings>()
    // Non-production flavors get a marker after the title
    val title = when (settings.config.flavor) {
        // Only these two flavors get a suffix. Every other flavor falls through to else and shows
        // the plain translated title.
        Flavor.BackendDevs -> Localization.current().translate("Home_Home") + " \ud83d\udee0"
        Flavor.TestRegression -> Localization.current().translate("Home_Home") + " \ud83d\udc40"
        else -> Localization.current().translate("Home_Home")
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Called during composition, so the home system bar style is applied whenever this screen is
    // composed.
    SystemBarAppearance(AppStyles.home.systemBars)
    // Keyed on the lifecycle owner. If the owner changes, onDispose removes the old observer
    // before a new one is added, so one owner never feeds two observers. Adding an observer to a
    // lifecycle replays the events up to its current state, so the view model also receives events
    // that already happened, such as ON_CREATE and ON_START on an already started screen.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> viewModel.onLifecycleEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The test tag is the handle UI tests use to find this scaffold. showDivider false and
    // NoInsets leave separation and spacing to the header and content slots.
    Panel(
        modifier = Modifier
            .testTag("HomeView Scaffold")
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        showDivider = false,
        topBarSize = TopBarSize.LARGE,
        title = title,
        topBarAction = AddAction(onClick = { onAddAppliance() }),
        headerContent = { HomeHeader(navController) },
        insets = NoInsets,
        content = { HomeContent(onAddAppliance, onSignIn) }
    )
}

/**
 * Discount code destination. The back action pops this entry off the stack. The snackbar host
 * state created here is passed to the buttons, so copy feedback appears in this screen's own host.
 * The top bar colors combine the theme's top bar background, content color and title text style.
 */
@Composable
fun DiscountCodeView(navController: NavController, discountCode: String, expiryDate: String, shopUrl: String) {
    // Remembered so the same host survives recomposition. A new instance on each pass would lose
    // any snackbar currently shown.
    val snackbarHostState = remember { SnackbarHostState() }
    val contentColor = AppTheme.colors.topBarContent
    val backgroundColor = AppTheme.colors.topBarBackground
    val colors = TopBarColors(backgroundColor, contentColor, AppTheme.textStyles.topBarTitle)
    Panel(
        topBarAction = BackAction(onClick = navController::popBackStack),
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        colors = colors,
        insets = NoInsets,
        bottomBar = { DiscountCodeButtons(snackbarHostState, shopUrl, discountCode) },
        content = { DiscountCodeContent(discountCode, expiryDate) }
    )
}

/**
 * Two stacked buttons. The first opens shopUrl through LinkOpener and then records a buy filter
 * event. The second passes discountCode to the copy action and then records a copy event.
 * CopyCodeAction receives copiedText as shared state, and the LaunchedEffect below watches that
 * state and writes it to the clipboard.
 */
@Composable
internal fun DiscountCodeButtons(snackbarHostState: SnackbarHostState, shopUrl: String, discountCode: String) {
    // Starts empty, and the effect below skips empty text, so nothing reaches the clipboard before
    // a copy.
    val copiedText = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val localizer = koinInject<Localizer>()
    val tracker = koinInject<AnalyticsTracker>()
    val linkOpener = koinInject<LinkOpener>()
    // Remembered on its inputs, so one action instance is kept while the scope, host and localizer
    // stay the same. copiedText is a remembered state object, so it stays the same without being a
    // key.
    val onCopyCode: (String) -> Unit = remember(scope, snackbarHostState, localizer) {
        CopyCodeAction(scope, snackbarHostState, localizer, copiedText)
    }
    // Puts the copied code on the clipboard once it has been set
    val clipboardManager = LocalClipboardManager.current
    // Runs on first composition and again each time copiedText holds a different string. The first
    // run sees the empty initial text and does nothing.
    LaunchedEffect(copiedText.value) {
        if (copiedText.value.isNotEmpty()) {
            clipboardManager.setText(AnnotatedString(copiedText.value))
        }
    }
    Column {
        // Each onClick lambda is remembered on the values it captures, so the button gets the same
        // lambda across recompositions unless those values change. The link is opened before the
        // event is tracked.
        AppButton(
            modifier = Modifier.padding(start = 12.dp),
            text = localizer.text(TextKey.of("BuyFilter_CTA")),
            style = ButtonStyle.EMPHASIS,
            size = ButtonSize.LARGE,
            onClick = remember(shopUrl, linkOpener, tracker) {
                { linkOpener.open(shopUrl); tracker.trackBuyFilter() }
            }
        )
        // The tracker call runs right after onCopyCode returns. Any clipboard write happens in the
        // effect above, not in this click handler.
        AppButton(
            modifier = Modifier.padding(start = 12.dp, top = 24.dp),
            text = localizer.text(TextKey.of("CopyCode_CTA")),
            style = ButtonStyle.SUBTLE,
            size = ButtonSize.LARGE,
            onClick = remember(onCopyCode, discountCode, tracker) {
                { onCopyCode(discountCode); tracker.trackCopyCode() }
            }
        )
    }
}

/**
 * Shows a centered column with the image, thank-you header, body text, the code, the validity
 * line, the redeem hint and the expiry line. validUntil is read from the build configuration's
 * discount offer, while expiryDate comes from the caller, so the two dates come from separate
 * sources.
 */
@Composable
private fun DiscountCodeContent(discountCode: String, expiryDate: String) {
    val localizer = koinInject<Localizer>()
    val settings = koinInject<BuildSettings>()
    // Resolved through localizer.text first, then inserted into the FilterDiscount_Valid template
    // by format below.
    val validUntil = localizer.text(settings.config.discountOffer().validUntil())
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Full width with a fixed width-to-height ratio. On a column 320dp wide, the image box is
        // 320 / 2.2857144 = 140dp tall. ContentScale.Fit keeps the whole asset visible inside that
        // box.
        AssetImage(
            1,
            Modifier.fillMaxWidth().aspectRatio(2.2857144f),
            "success_center",
            contentScale = ContentScale.Fit
        )
        AppText(
            text = localizer.text(TextKey.of("Form_ThankYou_Header")),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline,
            color = AppTheme.colors.textPrimary
        )
        AppText(
            modifier = Modifier.padding(top = 16.dp),
            text = localizer.text(TextKey.of("DiscountCode_Body")),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary
        )
        // The raw code is shown as passed in, not localized, in the title style.
        AppText(
            modifier = Modifier.padding(top = 12.dp),
            text = discountCode,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary
        )
        AppText(
            modifier = Modifier.padding(top = 12.dp),
            text = localizer.format(TextKey.of("FilterDiscount_Valid"), validUntil),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary
        )
        AppText(
            modifier = Modifier.padding(top = 8.dp),
            text = localizer.text(TextKey.of("DiscountCode_Redeem")),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary
        )
        // The 128dp bottom padding is applied only to this last text and adds space below the
        // column's content.
        AppText(
            modifier = Modifier.padding(bottom = 128.dp),
            text = localizer.format(TextKey.of("DiscountCode_Expires"), expiryDate),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary
        )
    }
}

// Fills the channel once from [channel] and returns the number of bytes read
internal suspend fun ByteWriteChannel.writeFrom(channel: ReadableByteChannel): Int {
    var bytesRead = 0
    // write(1) asks for a buffer with room for at least one byte, and the block stores
    // channel.read's result in bytesRead. Under the ReadableByteChannel contract, that result is
    // -1 at end of stream and can be 0 when nothing is available, so callers must tell these two
    // cases apart.
    write(1) { buffer -> bytesRead = channel.read(buffer) }
    return bytesRead
}

/**
 * Finds applianceId among the home appliances in the store's current snapshot. Returns null when
 * no appliance matches or the match is not a FilterAppliance. Otherwise it picks dustFilter for
 * DUST and hepaFilter for HEPA. It is not composable, so the result does not follow later store
 * changes and callers must call it again to refresh.
 */
internal fun filterStatus(viewModel: ActionViewModel, applianceId: String, filterType: FilterType): FilterStatus? {
    val appliance = viewModel.appStore.currentState().home.appliances.find(applianceId) as? FilterAppliance
    return appliance?.let {
        when (filterType) {
            FilterType.DUST -> it.dustFilter
            FilterType.HEPA -> it.hepaFilter
        }
    }
}

internal fun applianceIdArgument(entry: NavBackStackEntry): String {
    // Returns the "id" argument, or "" when the entry has no arguments bundle, has no "id" key, or
    // holds a value there that is not a String (Bundle.getString gives null in that case).
    return entry.arguments?.getString("id") ?: ""
}

@Composable
internal fun selectedAppliance(viewModel: ActionViewModel): Appliance? {
    // collectAsState subscribes while the caller stays composed and recomposes it on each new
    // state. Reading state through the delegate is what registers that dependency.
    val state by viewModel.appStore.state.asStateFlow().collectAsState()
    return state.home.appliances.selected()
}

internal fun CoroutineScope.showSnackbar(message: String, snackbarHostState: SnackbarHostState) {
    // Launched so callers need not suspend. showSnackbar suspends until the snackbar is dismissed
    // or times out, and the Material3 host queues further calls until the current one ends.
    launch { snackbarHostState.showSnackbar(message) }
}

internal fun CoroutineScope.replaceSnackbar(message: String, snackbarHostState: SnackbarHostState) {
    launch {
        // Dismissing first lets the new message show right away instead of waiting behind the
        // current one. When nothing is shown, currentSnackbarData is null and only showSnackbar
        // runs.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(message)
    }
}

// ── extension for the nav host ──

fun NavGraphBuilder.registerNavGraph(
    navController: NavHostController,
    viewModel: ActionViewModel,
    appState: AppState,
    trackingDispatcher: TrackingDispatcher,
    snackbarHostState: SnackbarHostState,
    snackbarHostStateError: SnackbarHostState,
    coroutineScope: CoroutineScope,
    editViewModel: FavoriteEditViewModel
) {

    // ── appliance language ──

    composable(route = "appliance_language") {
        // Every destination below follows one pattern. composable registers a route template, and
        // its content lambda passes the NavBackStackEntry (it) to a dispatcher with an index. An
        // index only has meaning inside the dispatcher it is passed to: ComposeDestinations 8 here
        // and ScreenContent 8 further down are separate selections. Editing a number changes which
        // content the route shows.
        ComposeDestinations(viewModel, navController, 8, it)
    }

    // ── filter screens ──

    composable(route = "particle_filter") {
        ComposeDestinations(viewModel, navController, 18, it)
    }

    composable(route = "odor_filter") {
        ComposeDestinations(viewModel, navController, 27, it)
    }

    // The filter and how-to routes have no placeholders, so their entries carry no path arguments
    // and applianceIdArgument returns "" for them.
    composable(route = "humidity_filter") {
        ScreenContent(viewModel, navController, 7, it)
    }

    composable(route = "multi_layer_filter") {
        ScreenContent(viewModel, navController, 13, it)
    }

    composable(route = "pre_filter") {
        ScreenContent(viewModel, navController, 14, it)
    }

    // ── howto screens ──

    composable(route = "howToChangeHumidityFilterViewRoute") {
        ScreenContent(viewModel, navController, 20, it)
    }

    composable(route = "howToChangeFujiHumidityFilterViewRoute") {
        ScreenContent(viewModel, navController, 28, it)
    }

    composable(route = "howToChangeEvsaTecViewRoute") {
        ScreenContent(viewModel, navController, 29, it)
    }

    composable(route = "howToResetMujuMultiLayerFilterViewRoute") {
        ComposeDestinations(viewModel, navController, 0, it)
    }

    composable(route = "howToChangeParticleFilterViewRoute") {
        ComposeDestinations(viewModel, navController, 1, it)
    }

    composable(route = "howToCleanHumidityFilterViewRoute") {
        ComposeDestinations(viewModel, navController, 2, it)
    }

    composable(route = "howToChangeMujuFilterViewRoute") {
        ComposeDestinations(viewModel, navController, 3, it)
    }

    composable(route = "howToCleanMujuPreFilterViewRoute") {
        ComposeDestinations(viewModel, navController, 4, it)
    }

    // ── misc screens ──

    composable(route = "appliance_location") {
        ComposeDestinations(viewModel, navController, 5, it)
    }

    // Unlike the plain dispatchers, this one also receives appState, trackingDispatcher and
    // editViewModel from the caller of registerNavGraph. Every destination given one of these
    // objects shares the same instance rather than creating its own.
    composable(route = "appliance_card_expanded/rvcI9ExpandedViewRoute/{id}") {
        ApplianceScreenContent(viewModel, navController, appState, trackingDispatcher, editViewModel, 0, it)
    }

    composable(route = "appliance_card_expanded/rvcGeneralExpandedViewRoute/{id}") {
        RemoteScreenLambda(viewModel, navController, appState, trackingDispatcher, 0, it)
    }

    // The path placeholders hasStartButton and isSpotClean must be present for the route to match,
    // and id comes after "?" as a query argument. None of them is declared in an argument list, so
    // the entry holds them as strings. For example, ".../true/false?id=A1" gives hasStartButton
    // "true" and isSpotClean "false".
    composable(route = "rvcFirstCleaningViewRoute/{hasStartButton}/{isSpotClean}?id={id}") {
        ComposeDestinations(viewModel, navController, 6, it)
    }

    composable(route = "rvcMidasFirstTimeMoppingViewRoute/{hasStartButton}?id={id}") {
        ComposeDestinations(viewModel, navController, 7, it)
    }

    composable(route = "midasVoiceSettingsMenuViewRoute/{id}") {
        ComposeDestinations(viewModel, navController, 9, it)
    }

    composable(route = "acVoiceSettingsMenuViewRoute/{id}") {
        // NavDestinationContent receives no view model, only the controller, an index and the
        // entry.
        NavDestinationContent(navController, 5, it)
    }

    composable(route = "gordiasVoiceSettingsMenuViewRoute/{id}") {
        ComposeDestinations(viewModel, navController, 10, it)
    }

    composable(route = "rvcMapsListViewRoute/{id}") {
        ComposeDestinations(viewModel, navController, 11, it)
    }

    // This group names its argument applianceId rather than id, so applianceIdArgument, which
    // reads "id", returns "" for these entries.
    composable(route = "rvcHistoryExpandedViewRoute/{applianceId}") {
        ComposeDestinations(viewModel, navController, 12, it)
    }

    composable(route = "rvcHistoryCleaningListingView/{applianceId}") {
        ComposeDestinations(viewModel, navController, 13, it)
    }

    // year and monthNumber are undeclared, so they reach the screen as strings. Any numeric use of
    // them needs parsing there.
    composable(route = "rvcHistoryCleaningListingMonthlyView/{applianceId}/{year}/{monthNumber}") {
        ComposeDestinations(viewModel, navController, 14, it)
    }

    composable(route = "rvcI9HistoryDetailedView/{id}/{applianceId}") {
        // Here the "id" slot and the "applianceId" slot are separate values. applianceIdArgument
        // returns the first one.
        ComposeDestinations(viewModel, navController, 15, it)
    }

    composable(route = "rvcMidasHistoryDetailedView/{id}/{applianceId}") {
        ComposeDestinations(viewModel, navController, 16, it)
    }

    composable(route = "rvcSaveFirstMapViewRoute/{mapId}/{applianceId}") {
        // No "id" placeholder, so applianceIdArgument gives "" here. The screen has to read mapId
        // and applianceId by their own names.
        ComposeDestinations(viewModel, navController, 17, it)
    }

    composable(route = "rvcEditMapNameViewRoute/{mapId}/{applianceId}") {
        ComposeDestinations(viewModel, navController, 19, it)
    }

    composable(route = "zalbeLioDetailedViewRoute/{mapId}/{applianceId}") {
        ComposeDestinations(viewModel, navController, 20, it)
    }

    composable(route = "sytanixMapsListViewRoute/{id}") {
        ComposeDestinations(viewModel, navController, 21, it)
    }

    composable(route = "sytanixMapDetailedViewRoute/{applianceId}") {
        ComposeDestinations(viewModel, navController, 22, it)
    }

    composable(route = "avoidZoneTypeViewRoute/{id}") {
        ComposeDestinations(viewModel, navController, 23, it)
    }

    composable(route = "roomNameViewRoute/{id}") {
        ComposeDestinations(viewModel, navController, 24, it)
    }

    composable(route = "roomFloorMaterialViewRoute/{id}") {
        ComposeDestinations(viewModel, navController, 25, it)
    }

    composable(route = "sytanixMapNameViewRoute/{id}") {
        ComposeDestinations(viewModel, navController, 26, it)
    }

    // The only explicit argument list in this graph. Each name must match a placeholder in the
    // route it is passed to, or it is not filled from the path. All three are StringType, the same
    // type undeclared placeholders get.
    val navArgs = listOf(
        navArgument("id") { type = NavType.StringType },
        navArgument("mapId") { type = NavType.StringType },
        navArgument("roomId") { type = NavType.StringType }
    )
    composable(
        route = "gordiasRoomCleaningSettingsViewRoute/{id}/{mapId}/{roomId}",
        arguments = navArgs
    ) {
        ComposeDestinations(viewModel, navController, 28, it)
    }

    composable(route = "spotCleaningMapViewRoute/{id}") {
        ComposeDestinations(viewModel, navController, 29, it)
    }

    composable(route = "gordiasInclineCalibrationViewRoute/{id}") {
        ScreenContent(viewModel, navController, 0, it)
    }

    composable(route = "cybeleSelfCleanSettingsViewRoute/{id}") {
        ScreenContent(viewModel, navController, 1, it)
    }

    composable(route = "EmptyDustbinSettingsViewRoute/{id}") {
        ScreenContent(viewModel, navController, 2, it)
    }

    composable(route = "WashMopSettingsViewRoute/{id}") {
        ScreenContent(viewModel, navController, 3, it)
    }

    composable(route = "DryMopSettingsViewRoute/{id}") {
        ScreenContent(viewModel, navController, 4, it)
    }

    composable(route = "CarpetSettingsMenuViewRoute/{id}") {
        ScreenContent(viewModel, navController, 5, it)
    }

    composable(route = "MopEdgeSettingsMenuViewRoute/{id}") {
        ScreenContent(viewModel, navController, 6, it)
    }

    composable(route = "ObstacleSettingsViewRoute/{id}") {
        NavDestinationContent(navController, 6, it)
    }

    composable(route = "DirtSettingsMenuViewRoute/{id}") {
        ScreenContent(viewModel, navController, 8, it)
    }

    composable(route = "MapLayersMenuViewRoute/{id}") {
        ScreenContent(viewModel, navController, 9, it)
    }

    composable(route = "gordiasMapTestViewRoute/{applianceId}") {
        // Receives no navController, so this screen gets no controller from this registration.
        ScreenContentLambda(viewModel, 0, it)
    }

    // ── misc remote screens ──

    composable(route = "rvcEditMapViewRoute/{mapId}/{applianceId}") {
        // Gets editViewModel, the same instance passed to ApplianceScreenContent above, so both
        // destinations work on one edit view model.
        MapEditDestinations(viewModel, navController, editViewModel, 0, it)
    }

    composable(route = "rvcEditZoneViewRoute") {
        // The zone routes here have no placeholders, so their entries carry no path arguments.
        MapEditDestinations(viewModel, navController, editViewModel, 1, it)
    }

    composable(route = "rvcZoneCategoryViewRoute") {
        ScreenContent(viewModel, navController, 10, it)
    }

    composable(route = "rvcZoneNameViewRoute") {
        ScreenContent(viewModel, navController, 11, it)
    }

    composable(route = "rvcZonePowerModeViewRoute") {
        ScreenContent(viewModel, navController, 12, it)
    }

    // ── pureA9 ──

    composable(route = "appliance_card_expanded/pureA9ExpandedViewRoute/{applianceId}") {
        // ExpandedApplianceDestinations indices 0, 1 and 2 are spread over the pureA9, A5/A7 and
        // dehumidifier groups.
        ExpandedApplianceDestinations(viewModel, navController, appState, 0, it)
    }

    // ── A5/A7 ──

    composable(route = "appliance_card_expanded/wellA5A7ExpandedViewRoute/{id}") {
        ExpandedApplianceDestinations(viewModel, navController, appState, 1, it)
    }

    composable(route = "appliance_card_expanded/airPurifierExpandedViewRoute/{id}") {
        // This expanded route is dispatched by MapEditDestinations with index 2, not by
        // ExpandedApplianceDestinations like the routes around it.
        MapEditDestinations(viewModel, navController, editViewModel, 2, it)
    }

    // ── pollen ──

    composable(route = "pollenOnboardingViewRoute/{applianceId}") {
        // Each pollen destination gets coroutineScope and both snackbar host states from the
        // caller of registerNavGraph rather than its own. Coroutines launched with that scope
        // therefore end with the caller's scope, not when this entry leaves.
        PollenDestinations(navController, coroutineScope, snackbarHostState, snackbarHostStateError, 0, it)
    }

    composable(route = "pollenOnboardingSuccessViewRoute/{applianceId}") {
        PollenDestinations(navController, coroutineScope, snackbarHostState, snackbarHostStateError, 1, it)
    }

    composable(route = "pollenViewRoute/{applianceId}") {
        PollenDestinations(navController, coroutineScope, snackbarHostState, snackbarHostStateError, 2, it)
    }

    composable(route = "pollenLegendViewRoute/{applianceId}") {
        PollenDestinations(navController, coroutineScope, snackbarHostState, snackbarHostStateError, 3, it)
    }

    composable(route = "pollenManageConsentViewRoute/{applianceId}") {
        PollenDestinations(navController, coroutineScope, snackbarHostState, snackbarHostStateError, 4, it)
    }

    composable(route = "pollenOnboardingLocationViewRoute/{applianceId}") {
        PollenDestinations(navController, coroutineScope, snackbarHostState, snackbarHostStateError, 5, it)
    }

    // ── OCP / AC ──

    composable(route = "appliance_card_expanded/ocpApplianceExpandedViewRoute/{id}") {
        // Uses NavDestinationContent again. Across the graph it is given indices 5 to 14, and the
        // controller and entry are its only other inputs.
        NavDestinationContent(navController, 7, it)
    }

    composable(route = "airNerdViewRoute/{valueType}/{id}") {
        NavDestinationContent(navController, 8, it)
    }

    composable(route = "sensorValueInfoViewRoute/{valueType}/{id}") {
        NavDestinationContent(navController, 9, it)
    }

    composable(route = "appliance_card_expanded/acExpandedViewRoute/{id}") {
        NavDestinationContent(navController, 10, it)
    }

    // ── dehumidifier ──

    composable(route = "appliance_card_expanded/dehumidifierExpandedViewRoute/{id}") {
        ExpandedApplianceDestinations(viewModel, navController, appState, 2, it)
    }

    // ── AC filters ──

    composable(route = "acDustFilterViewRoute/{id}") {
        ScreenContent(viewModel, navController, 15, it)
    }

    composable(route = "dehumidifierDustFilterViewRoute/{id}/{type}") {
        // Both filter cleaning routes carry a "type" placeholder next to "id". Being undeclared,
        // it reaches the dispatcher as a string.
        FilterCleaningDestinations(viewModel, navController, coroutineScope, snackbarHostState, 0, it)
    }

    composable(route = "dehumidifierDustFilterCleaningViewRoute/{id}/{type}") {
        FilterCleaningDestinations(viewModel, navController, coroutineScope, snackbarHostState, 1, it)
    }

    composable(route = "acAdvancedFilterViewRoute/{id}") {
        ScreenContent(viewModel, navController, 16, it)
    }

    composable(route = "acDustFilterCleaningViewRoute/{id}") {
        ScreenContent(viewModel, navController, 17, it)
    }

    composable(route = "acAdvancedFilterCleaningViewRoute/{id}") {
        ScreenContent(viewModel, navController, 18, it)
    }

    composable(route = "acDustFilterLastStepRoute/{id}") {
        ScreenContent(viewModel, navController, 19, it)
    }

    composable(route = "acHepaFilterLastStepRoute/{id}") {
        ScreenContent(viewModel, navController, 21, it)
    }

    // ── AC drain ──

    composable(route = "acDrainInfoMainView/{id}") {
        NavDestinationContent(navController, 11, it)
    }

    composable(route = "acDrainInfoDetailsView/{id}/{stepIndex}") {
        // stepIndex is undeclared, so it reaches the screen as a string.
        NavDestinationContent(navController, 12, it)
    }

    // ── dehumidifier misc ──

    composable(route = "dehumidifierDrainWaterTankInfoView/{project}") {
        // The only placeholder is "project", so applianceIdArgument returns "" for this entry.
        ScreenContent(viewModel, navController, 22, it)
    }

    composable(route = "dehumidifierDrainInfoMainView/{id}") {
        ScreenContent(viewModel, navController, 23, it)
    }

    composable(route = "dehumidifierDryInfoView/{id}/{stepIndex}") {
        ScreenContent(viewModel, navController, 24, it)
    }

    composable(route = "dehumidifierDrainInfoView/{id}/{stepIndex}") {
        ScreenContent(viewModel, navController, 25, it)
    }

    composable(route = "FUJI_RESERVOIR_CLEANING_ROUTE") {
        // No placeholders, so the entry holds no path arguments.
        ScreenContent(viewModel, navController, 26, it)
    }

    composable(route = "ToMaintenanceGuidesScreen") {
        ScreenContent(viewModel, navController, 27, it)
    }

    // ── webshop ──

    composable(route = "webShopPromotionInterstitialRoute/{applianceId}") {
        // Both webshop routes use applianceId rather than id, so applianceIdArgument returns ""
        // for their entries.
        NavDestinationContent(navController, 13, it)
    }

    composable(route = "webShopInterstitialLearnMoreRoute/{applianceId}") {
        NavDestinationContent(navController, 14, it)
    }
}
