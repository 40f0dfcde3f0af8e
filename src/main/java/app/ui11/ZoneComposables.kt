/*
 * Builds the appliance zone cards and the app's navigation host, and provides helpers for routes,
 * snackbars, external links and value conversion. ZoneCard picks top and bottom images and one
 * ZoneSection branch from the zone model and its flags; ZoneSection then lays out TimerText and
 * ZoneTitle. ApplianceNavHost reads the store's home state to choose the start route and feeds the
 * same state, injected services and several snackbar hosts into homeNavGraph. buildExpandedRoute
 * produces the routes under APPLIANCE_CARD_ROUTE that NavigateToRoute opens. entityToValue and
 * objectToValue convert inputs to o_2 results by walking nested children or collections
 * recursively.
 */
package app.ui11

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.internal.measurement.a1_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.r_2
import io.ktor.http.Parameters
import io.ktor.http.formUrlEncode
import io.ktor.http.decodeURLQueryComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import account.UserAddress
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import events.NoNavigationEvent
import firmware.FirmwareFeatureManager
import app.appliance12.ApplianceListSource
import app.connectivity2.LabelResolver
import app.connectivity2.AppContext
import logging.DestinationLogger
import app.actions2.ActionViewModel
import app.snackbar.SnackbarType
import migration.MigratingAppliance
import app.snackbar.AppSnackbarHost
import navigation.HomeEffects
import navigation.NavigationEffects
import navigation.homeNavGraph
import navigation.navigateTo
import notices.SnackbarKind
import modifiers.screenPadding
import app.appliance15.OcpAppliance
import app.common.model.TasksRoute.instance as TasksRoute
import serials.serialNumbersByModel
import app.connectivity2.ConnectionState
import app.connectivity2.FeatureToggleManager
import app.ui11.NavigationCallbacks2 as NavigationCallbacks
import auth.account.SessionManager
import app.connectivity2.TrackingDispatcher
import app.snackbar.SnackbarController
import app.snackbar.rememberSnackbarController
import app.tasks.ApplianceUtils
import app.tasks.flow.TaskAddEvent
import app.tasks.screen.TasksViewModel
import theme.AppTheme
import tips.TipsProvider
import app.ui10.isFlagSet
import user.UserProfile
import weblinks.ExternalLink
import zones.ApplianceZone

@JvmName("ZoneCard")
@Composable
fun ZoneCard(
    modifier: Modifier,
    zoneModel: ApplianceZone,
    selected: Boolean,
    color: Color?,
    showTimer: Boolean = false,
    showHeader: Boolean = false,
    isOn: Boolean,
    isCompact: Boolean = false,
    showAction: Boolean = false,
) {
    // With no color given, the theme's primary color tints the zone title icon through
    // colorFilter.
    val runningColor = color ?: AppTheme.colors.primary
    val colorFilter = ColorFilter.tint(runningColor)
    // Index 0 holds the active image and index 1 the inactive one, so activeIndex selects between
    // them for animated zones.
    val zoneTop = listOf(ImageResources.fromId("zone_top_active"), ImageResources.fromId("zone_top_inactive"))
    val zoneBottom = listOf(ImageResources.fromId("zone_bottom_active"), ImageResources.fromId("zone_bottom_inactive"))
    // On the first composition these states read 0, true and true. The effects below then write
    // the real values, which triggers a recomposition.
    var activeIndex by remember { mutableStateOf(0) }
    var outerActive = remember { mutableStateOf(true) }
    var middleActive = remember { mutableStateOf(true) }

    DisposableEffect(selected) {
        // selected gives index 0 (active images); otherwise lastIndex, which is 1 with these
        // two-item lists (inactive images).
        activeIndex = if (selected) 0 else zoneTop.lastIndex
        onDispose { }
    }
    DisposableEffect(showTimer) {
        outerActive.value = showTimer
        onDispose { }
    }
    DisposableEffect(isOn) {
        middleActive.value = isOn
        onDispose { }
    }

    // A zone with no indicator draws it at position 0f.
    val indicatorPosition = zoneModel.indicator?.position ?: 0f

    Box(modifier = modifier.drawBehind { drawZoneIndicator(zoneModel, indicatorPosition) }) {
        if (zoneModel.showOverlay) {
            ZoneOverlay(zoneModel.overlay, Modifier)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = if (isCompact) Arrangement.SpaceEvenly else Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ResourceText(
                if (zoneModel.isAnimated) zoneTop[activeIndex] else ImageResources.fromId(zoneModel.topImage)
            )

            // Only the first matching branch renders. A zone with no title and an empty statusText
            // renders no section at all.
            when {
                zoneModel.isAnimated && zoneModel.showTitle -> {
                    // An animated zone shows its title only while selected. When it is not
                    // selected, activeIndex is 1 and only the inactive images remain.
                    if (activeIndex == 0) {
                        ZoneSection(zoneModel, colorFilter, outerActive.value, showTimer, showHeader, zoneModel.timerText, true, showAction)
                    }
                }
                zoneModel.isActive && zoneModel.showTitle -> {
                    ZoneSection(zoneModel, colorFilter, outerActive.value, showTimer, showHeader, zoneModel.timerText, true, showAction)
                }
                zoneModel.statusText.isNotEmpty() && zoneModel.statusBlinks -> {
                    // For a blinking status, the enabled flag follows isOn, so the status text
                    // appears only while isOn is true.
                    ZoneSection(zoneModel, colorFilter, false, false, false, zoneModel.statusText, middleActive.value, showAction)
                }
                zoneModel.statusText.isNotEmpty() -> {
                    ZoneSection(zoneModel, colorFilter, false, false, false, zoneModel.statusText, true, showAction)
                }
            }

            ResourceText(
                if (zoneModel.isAnimated) zoneBottom[activeIndex] else ImageResources.fromId(zoneModel.bottomImage)
            )
        }
    }
}

@Composable
fun TrackScreenView(
    analyticsItemsProvider: NavHostController?,
    analyticsService: TrackingDispatcher,
) {
    // Returning before the effect means no listener is registered until a controller is passed in.
    if (analyticsItemsProvider == null) return // nothing to track without a nav controller

    // Keying on the controller removes the old listener and adds a new one when the controller
    // changes. Destinations without a route are not tracked.
    DisposableEffect(analyticsItemsProvider) {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            destination.route?.let { analyticsService.trackScreenView(it) }
        }
        analyticsItemsProvider.addOnDestinationChangedListener(listener)
        onDispose { analyticsItemsProvider.removeOnDestinationChangedListener(listener) }
    }
}

@Composable
fun ApplianceNavHost(
    applianceViewModel: ActionViewModel = koinViewModel(),
) {
    val navController = rememberNavController()

    // Forwards destination changes to the logger while the lifecycle owner is around
    val loggingEnabled by rememberUpdatedState(true)
    val destinationLogger by rememberUpdatedState(DestinationLogger())
    val lifecycleOwner = LocalLifecycleOwner.current
    // Re-registers only when the lifecycle owner or the controller changes. onDispose removes the
    // listener so it never fires after this host leaves the composition.
    DisposableEffect(lifecycleOwner, navController) {
        val listener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
            if (loggingEnabled) destinationLogger.onDestinationChanged(controller, destination, arguments)
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    val homeState = applianceViewModel.store.homeState.asStateFlow().collectAsState(Dispatchers.Main.immediate)
    val navigationEvent = applianceViewModel.store.navigationEvents.collectAsState(NoNavigationEvent)
    val user = homeState.value.session.user
    val connectionState = homeState.value.session.connectivity.state

    // Example: InternetUnavailable starts at "offlineRoute", InternetOKCloudCrucialUnavailable
    // starts at "serviceUnavailableRoute", and any other state starts at "home".
    val startRoute = when (connectionState) {
        ConnectionState.InternetUnavailable -> "offlineRoute"
        ConnectionState.InternetOKCloudCrucialUnavailable -> "serviceUnavailableRoute"
        else -> "home"
    }

    val analyticsService = koinInject<TrackingDispatcher>()
    val visibilityManager = koinInject<FeatureToggleManager>()

    val appliances = homeState.value.session.appliances
    val updates = homeState.value.session.updates
    // Null items become an empty list. Appliances that ApplianceUtils rejects are left out of
    // applianceList but stay in appliances, which is also passed to the graph.
    val applianceList = appliances.items?.filter {
        ApplianceUtils.isApplianceSupported(it)
    } ?: emptyList()

    val tasksViewModel = koinViewModel<TasksViewModel>()
    val labelResolver = koinInject<LabelResolver>()

    TrackScreenView(
        analyticsItemsProvider = navController,
        analyticsService = analyticsService
    )

    val currentNavigationEvent = navigationEvent.value
    // The effect restarts only when the event value changes. A new event equal to the previous one
    // is not handled again.
    LaunchedEffect(currentNavigationEvent) {
        navigationEvent.value.handle(navController)
    }

    NavigationEventsHandler(navController, null)

    val appContext = koinInject<AppContext>()
    val navigationCallbacks = NavigationCallbacks()
    val snackbarHostState = remember { SnackbarHostState() }
    val pendingDialogs = remember { mutableStateListOf<Any>() }
    val errorSnackbarHostState = remember { SnackbarHostState() }
    val infoSnackbarHostState = remember { SnackbarHostState() }
    val snackbarController = rememberSnackbarController()
    val scope = rememberCoroutineScope()
    val firmwareFeatureManager = koinInject<FirmwareFeatureManager>()
    val sessionManager = koinInject<SessionManager>()
    val tipsProvider = koinInject<TipsProvider>()

    NavigationEffects(navController, null, null)
    HomeEffects(navController, applianceViewModel, snackbarController, analyticsService)

    NavHost(
        navController = navController,
        startDestination = startRoute,
        modifier = Modifier.background(AppTheme.colors.background),
    ) {
        homeNavGraph(
            navController,
            applianceViewModel,
            analyticsService,
            snackbarHostState,
            errorSnackbarHostState,
            scope,
            tasksViewModel,
            labelResolver,
            snackbarController,
            pendingDialogs,
            appliances,
            updates,
            tipsProvider,
            navigationCallbacks,
            homeState,
            appContext,
            applianceList,
            user,
            firmwareFeatureManager,
            sessionManager,
            visibilityManager,
        )
    }

    NavigationDialogs(navController, null)

    // All the hosts share the bottom-centre slot of one Box, so a host declared later draws over
    // an earlier one.
    Box(Modifier.fillMaxSize().screenPadding()) {
        AppSnackbarHost(
            hostState = infoSnackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            isError = false,
            kind = SnackbarKind.Info,
            showIcon = true,
        )
        AppSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            isError = false,
            showIcon = true,
            onDismiss = remember { { snackbarHostState.currentSnackbarData?.dismiss() } },
        )
        AppSnackbarHost(
            hostState = errorSnackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            isError = true,
            showIcon = true,
        )
        // This overlay shows the controller's own host state, inset by the theme's large spacing
        // at the sides and its medium spacing at the bottom.
        SnackbarOverlay(
            Modifier.align(Alignment.BottomCenter).padding(
                start = AppTheme.spacing.large,
                top = 0.dp,
                end = AppTheme.spacing.large,
                bottom = AppTheme.spacing.medium,
            ),
            snackbarController.hostState,
        )
    }
}

@Composable
fun ColumnScope.ZoneTitle(zoneModel: ApplianceZone, colorFilter: ColorFilter, isOn: Boolean) {
    // The title sits closer to the icon (compactIconSpacing) when isOn is true, and farther away
    // (iconSpacing) otherwise.
    val startPadding = if (isOn) AppTheme.spacing.compactIconSpacing else AppTheme.spacing.iconSpacing

    Row(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(ImageResources.fromId(zoneModel.icon)),
            contentDescription = "",
            contentScale = ContentScale.Inside,
            colorFilter = colorFilter,
        )
        AppText(
            modifier = Modifier.padding(start = startPadding),
            text = zoneModel.title,
            style = AppTheme.typography.title,
            color = AppTheme.colors.onBackground,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ColumnScope.TimerText(timerText: String, showBadge: Boolean = false) {
    // ZoneSection passes zoneModel.showTitle as showBadge, so the timer gets more bottom space
    // when a title follows it.
    val bottomPadding = if (showBadge) AppTheme.spacing.medium else AppTheme.spacing.small
    AppText(
        modifier = Modifier.padding(bottom = bottomPadding).align(Alignment.CenterHorizontally),
        text = timerText,
        style = AppTheme.typography.timer,
        color = AppTheme.colors.onBackground,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun ResourceText(resId: Int) {
    Image(painter = painterResource(resId), contentDescription = null)
}

@Composable
fun ZoneSection(
    zoneModel: ApplianceZone,
    color: ColorFilter,
    showTimer: Boolean,
    selected: Boolean,
    expanded: Boolean,
    timerText: String,
    enabled: Boolean,
    showAction: Boolean
) {
    // Example from ZoneCard's first branch: showTimer arrives as selected and showHeader as
    // expanded, so the timer layout is used only when both are true and the timer text is
    // non-empty.
    val showTimerZone = selected && timerText.isNotEmpty() && expanded
    val showHeaderZone = !showTimer && enabled
    // Animated zones never show timer text in the fallback layout. Disabled sections (a blinking
    // status while isOn is false) hide it as well.
    val showTimerText = !zoneModel.isAnimated && timerText.isNotEmpty() && enabled

    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        if (showTimerZone) {
            // This branch shows zoneModel.timerText rather than the timerText argument.
            if (showHeaderZone) TimerText(zoneModel.timerText)
            if (showTimer) ZoneTitle(zoneModel, color, showAction)
        } else {
            if (showTimerText) TimerText(timerText, zoneModel.showTitle)
            if (zoneModel.showTitle) ZoneTitle(zoneModel = zoneModel, colorFilter = color, isOn = showAction)
        }
    }
}

/**
 * Sends the message to the controller's default snackbar presentation with the given type.
 */
fun ShowSnackbar(snackbar: SnackbarController, message: String, kind: SnackbarType) {
    snackbar.showSnackbarWithDefaults(
        type = kind,
        text = message,
    )
}

/**
 * showSnackbar suspends until the snackbar is dismissed, so it runs in a launched coroutine and
 * this function returns at once. Cancelling the scope cancels the pending snackbar.
 */
fun LaunchStateSet(scope: CoroutineScope, snackbarState: SnackbarHostState, message: String) {
    scope.launch {
        snackbarState.showSnackbar(message)
    }
}


fun NavigateToAddAppliance(navController: NavHostController, appliances: List<Appliance>, actionViewModel: ActionViewModel) {
    // The current screen is popped first. Navigating to tasks then pops up to the graph's start
    // destination but keeps it, so back from tasks leads there.
    navController.popBackStack()
    navController.navigate(TasksRoute.routeId) {
        popUpTo(navController.graph.startDestinationId)
    }
    val onlyAppliance = appliances.firstOrNull()
    // Together the two conditions mean exactly one appliance. Example: with 0 or 2 appliances the
    // user goes to the appliance picker; with 1, a task-add event for that appliance's id is
    // dispatched before the add-task screen opens.
    if (appliances.size <= 1 && onlyAppliance != null) {
        // add a task for the only appliance
        actionViewModel.dispatch(
            TaskAddEvent(null, onlyAppliance.id)
        )
        navController.navigateTo("addTaskViewRoute")
    } else {
        // let the user pick an appliance first
        navController.navigateTo("selectApplianceRoute")
    }
}

/**
 * Every route from buildExpandedRoute starts with this prefix, and NavigateToRoute uses it by
 * default to detect moves inside the same section.
 */
const val APPLIANCE_CARD_ROUTE = "appliance_card_expanded"

// Opens the link with the user's details prefilled as query parameters
fun OpenExternalUrl(link: ExternalLink, user: UserProfile, context: AppContext) {
    val url = link.url ?: ""
    val model = link.appliance?.info?.model
    val firstName = user.firstName
    val email = user.email ?: ""
    val phone = user.phoneNumber()
    val address: UserAddress? = user.address
    val street = address?.street
    val addressLine2 = address?.addressLine2
    val zip = address?.zip
    val city = address?.city
    val state = address?.state

    // Splitting with limit 2 cuts only at the first "?", so any later "?" stays inside the query
    // part.
    val urlParts = Regex("\\?").split(url, 2)
    val baseUrl = urlParts[0]
    val queryParams: Map<String, String> = if (urlParts.size > 1) {
        // Empty items from "&&" or a trailing "&" are dropped. If a key repeats in the link,
        // associate keeps its last value.
        urlParts[1].split("&").filter { it.isNotEmpty() }.associate {
            val pair = it.split("=", limit = 2)
            // A query item with no "=" gets an empty value.
            pair[0] to (pair.getOrNull(1) ?: "")
        }
    } else {
        emptyMap()
    }

    // A model with no serial entry gives "", and a missing model gives null; both leave out the
    // serial parameter. Example: prefix "AB" and number "123" give "AB123", and a null prefix
    // gives just "123".
    val serial = if (model != null) {
        val info = serialNumbersByModel[model]
        if (info == null) "" else info.prefix?.plus(info.number) ?: info.number
    } else {
        null
    }

    val address1 = listOfNotNull(street, addressLine2).joinToString(", ")

    // A LinkedHashMap keeps the parameters in insertion order. toMutableMap keeps that order, and
    // overwriting an existing key later keeps its original position.
    val params = LinkedHashMap<String, String>()
    model?.takeIf { it.isNotEmpty() }?.let { params["model"] = it }
    serial?.takeIf { it.isNotEmpty() }?.let { params["serial"] = it }
    // first_name and email are always sent, even when empty (a missing email becomes ""). The
    // other user fields are sent only when non-empty.
    params["first_name"] = firstName
    user.lastName?.takeIf { it.isNotEmpty() }?.let { params["last_name"] = it }
    params["email"] = email
    phone.takeIf { it.isNotEmpty() }?.let { params["phone"] = it }
    address1.takeIf { it.isNotEmpty() }?.let { params["address1"] = it }
    addressLine2?.takeIf { it.isNotEmpty() }?.let { params["address2"] = it }
    zip?.takeIf { it.isNotEmpty() }?.let { params["zip"] = it }
    city?.takeIf { it.isNotEmpty() }?.let { params["city"] = it }
    state?.takeIf { it.isNotEmpty() }?.let { params["state"] = it }

    val allParams = params.toMutableMap()
    allParams["utm_source"] = "app"
    // Parameters already in the link's own query overwrite the prefilled user fields and
    // utm_source when the keys match.
    // A malformed escape (a lone "%") is kept as written rather than failing the whole link.
    val decode = { s: String -> runCatching { s.decodeURLQueryComponent(plusIsSpace = true) }.getOrDefault(s) }
    allParams.putAll(queryParams.map { (key, value) -> decode(key) to decode(value) })

    val query = Parameters.build {
        for ((key, value) in allParams) {
            append(key, value)
        }
    }.formUrlEncode()
    // formUrlEncode writes spaces as "+", and replacing them gives "%20". Example: city "New York"
    // is sent as "New%20York". The query is never empty, because first_name, email and utm_source
    // are always present.
    context.openUrl("$baseUrl?${query.replace("+", "%20")}")
}

fun buildExpandedRoute(appliance: Appliance?, ocpViewModel: ApplianceListSource?): String? {
    var linkURI: String? = null

    // Checks run in order and the first match wins, so an appliance matching several type checks
    // gets the earlier route. A null appliance, or one matching no check, returns null.
    if (appliance != null) {
        if (appliance is MigratingAppliance) {
            // The migrating route carries no appliance id, and the OCP route uses applianceId
            // rather than id.
            linkURI = "$APPLIANCE_CARD_ROUTE/migratingApplianceExtendedViewRoute"
        } else if (appliance is OcpAppliance) {
            linkURI = "$APPLIANCE_CARD_ROUTE/ocpApplianceExpandedViewRoute/${appliance.applianceId}"
        } else if (ocpViewModel?.get(appliance).isFlagSet()) {
            linkURI = "$APPLIANCE_CARD_ROUTE/updatingApplianceExtendedViewRoute/${appliance.id}"
        } else if (appliance.type.isWell()) {
            linkURI = "$APPLIANCE_CARD_ROUTE/wellA5A7ExpandedViewRoute/${appliance.id}"
        } else if (appliance.type.isPure()) {
            linkURI = "$APPLIANCE_CARD_ROUTE/pureA9ExpandedViewRoute/${appliance.id}"
        } else if (appliance.type.isAirPurifier()) {
            linkURI = "$APPLIANCE_CARD_ROUTE/airPurifierExpandedViewRoute/${appliance.id}"
        } else if (appliance.type.isRvcI9()) {
            linkURI = "$APPLIANCE_CARD_ROUTE/rvcI9ExpandedViewRoute/${appliance.id}"
        } else if (appliance.type.isRvcGeneral()) {
            linkURI = "$APPLIANCE_CARD_ROUTE/rvcGeneralExpandedViewRoute/${appliance.id}"
        } else if (appliance.type.isAc()) {
            linkURI = "$APPLIANCE_CARD_ROUTE/acExpandedViewRoute/${appliance.id}"
        } else if (appliance.type.isCare() || appliance.type.isDishwasher()) {
            val applianceId = appliance.id
            // Replacing the placeholder gives the same form as the other routes. Example: id "42"
            // gives "appliance_card_expanded/braviLinScreenView/42".
            linkURI = "$APPLIANCE_CARD_ROUTE/braviLinScreenView/{applianceId}".replace("{applianceId}", applianceId)
        } else if (appliance.type.isOven()) {
            linkURI = "$APPLIANCE_CARD_ROUTE/ovenExpandedViewRoute/${appliance.id}"
        } else if (appliance.type.isFridge()) {
            linkURI = "$APPLIANCE_CARD_ROUTE/fridgeExpandedViewRoute/${appliance.id}"
        } else if (appliance.type.isHob()) {
            linkURI = "$APPLIANCE_CARD_ROUTE/hobExpandedViewRoute/${appliance.id}"
        } else if (appliance.type.isDehumidifier()) {
            linkURI = "$APPLIANCE_CARD_ROUTE/dehumidifierExpandedViewRoute/${appliance.id}"
        } else if (appliance.type == ApplianceType.Hood) {
            linkURI = "$APPLIANCE_CARD_ROUTE/hoodExpandedViewRoute/${appliance.id}"
        }
    }

    return linkURI
}

fun NavigateToRoute(navController: NavController, route: String, routeBase: String? = APPLIANCE_CARD_ROUTE) {
    // Passing null for routeBase skips the replace step, so the route is always pushed.
    if (routeBase != null) {
        // Moving between two screens of the same section replaces the current one
        val currentRoute = navController.currentBackStackEntry?.destination?.route
        // startsWith is a plain prefix test. Example: going from an expanded oven route to an
        // expanded fridge route pops the oven first, so back skips it.
        if (currentRoute != null && currentRoute.startsWith(routeBase) && route.startsWith(routeBase)) {
            navController.popBackStack()
        }
    }
    navController.navigate(route) {
        // launchSingleTop prevents a second copy when the route is already on top of the stack.
        launchSingleTop = true
    }
}

/**
 * A null entity gives o_2.U. Otherwise the case is chosen by y() minus 1, so y() values 2 to 5 map
 * to cases 1 to 4, and any other value throws.
 */
fun entityToValue(entity: a1_2?): o_2 {
    if (entity == null) {
        return o_2.U
    }
    return when (entity.y() - 1) {
        1 -> {
            // When the flag is false, case 1 returns o_2.e0, while cases 2 and 3 wrap null.
            if (entity.x()) {
                r_2(entity.s())
            } else {
                o_2.e0
            }
        }

        2 -> {
            if (entity.w()) {
                h_2(entity.q())
            } else {
                h_2(null)
            }
        }

        3 -> {
            if (entity.v()) {
                f_2(entity.u())
            } else {
                f_2(null)
            }
        }

        4 -> {
            val decodedList = ArrayList<o_2>()
            // Each child is converted recursively in order, so nesting depth sets the recursion
            // depth. An unknown child type makes the whole conversion throw.
            for (child in entity.t()) {
                decodedList.add(entityToValue(child))
            }
            p_2(entity.r(), decodedList)
        }

        else -> {
            throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        }
    }
}

fun objectToValue(value: Any?): o_2 {
    if (value == null) {
        // A null value gives o_2.V, which differs from the o_2.U that entityToValue returns for a
        // null entity.
        return o_2.V
    }
    if (value is String) {
        return r_2(value)
    }
    if (value is Double) {
        return h_2(value)
    }
    // Long and Int are widened to Double. A Long above 2^53 loses precision: 9007199254740993
    // becomes 9007199254740992.0.
    if (value is Long) {
        return h_2(value.toDouble())
    }
    if (value is Int) {
        return h_2(value.toDouble())
    }
    if (value is Boolean) {
        return f_2(value)
    }
    if (value is Map<*, *>) {
        val struct = l_2()
        for (key in value.keys) {
            // The value is converted before the key is checked, so an unsupported value under a
            // null key still throws even though that entry is skipped.
            val converted = objectToValue(value[key])
            if (key != null) {
                // non-string keys are stored by their string form
                val name = if (key !is String) key.toString() else key
                struct.o(name, converted)
            }
        }
        return struct
    }
    // Types not tested above, such as Float, Short, Set or arrays, reach this check and throw.
    if (value !is List<*>) {
        throw IllegalArgumentException("Invalid value type")
    }
    val list = e_2()
    for (element in value) {
        val converted = objectToValue(element)
        // Each converted element is inserted at the position given by list.y(), in iteration
        // order.
        list.E(list.y(), converted)
    }
    return list
}
